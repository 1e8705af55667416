package com.milarix.uiengine.utils;

import com.milarix.uiengine.nodes.Node;

import java.util.ArrayList;

/**
 * Named events between parts of the engine's users. An observer registered for an event receives
 * the user object it was registered with, or, if none, the object posted with the event. An
 * observer whose target is a disposed node is dropped.
 */
public class EventManager {
    private static final EventManager instance = new EventManager();

    private static class Entry {
        Object target;
        EventObserver observer;
        String event;
        Object userObject;
    }

    private final ArrayList<Entry> entries = new ArrayList<Entry>();

    public static EventManager getInstance() {
        return instance;
    }

    public void addObserver(Object target, EventObserver observer, String event, Object userObject) {
        Entry e = new Entry();
        e.target = target;
        e.observer = observer;
        e.event = event;
        e.userObject = userObject;
        entries.add(e);
    }

    public void postEvent(String event, Object data) {
        for (Entry e : new ArrayList<Entry>(entries)) {
            if (e.target instanceof Node && ((Node) e.target).isDisposed()) {
                entries.remove(e);
            } else if (e.event.equals(event)) {
                e.observer.onReceive(e.userObject != null ? e.userObject : data);
            }
        }
    }
}
