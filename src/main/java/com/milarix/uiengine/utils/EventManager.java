package com.milarix.uiengine.utils;

import java.util.ArrayList;

/**
 * Named events between parts of the engine's users. An observer registered for an event receives
 * the user object it was registered with, or, if none, the object posted with the event.
 */
public class EventManager {
    private static final EventManager instance = new EventManager();

    private static class Entry {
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
        e.observer = observer;
        e.event = event;
        e.userObject = userObject;
        entries.add(e);
    }

    public void postEvent(String event, Object data) {
        for (Entry e : new ArrayList<Entry>(entries)) {
            if (e.event.equals(event)) {
                e.observer.onReceive(e.userObject != null ? e.userObject : data);
            }
        }
    }
}
