/*
 * Turns a TopicResource into the list of its themes, converting each one through
 * ThemeManager.toItem.
 */
package com.melrelix.live.store.logic;

import android.content.Context;

import com.nq.interfaces.launcher.ThemeResource;
import com.nq.interfaces.launcher.TopicResource;
import com.melrelix.live.store.module.ThemeItem;

import java.util.ArrayList;
import java.util.List;

/**
 * A topic of the store is a list of themes.
 */
public class TopicManager {
    private static TopicManager instance;

    private Context context;

    private TopicManager(Context context) {
        this.context = context;
    }

    public synchronized static TopicManager getInstance(Context context) {
        if (instance == null) {
            instance = new TopicManager(context.getApplicationContext());
        }
        return instance;
    }

    /** The topic's themes; null for a null topic. */
    public List<ThemeItem> parseTopic(TopicResource topic) {
        if (topic == null) {
            return null;
        }
        List<ThemeItem> themes = new ArrayList<ThemeItem>();
        // A topic with no theme array gives an empty list, so null is returned only for a null
        // topic.
        if (topic.themes != null) {
            for (ThemeResource theme : topic.themes) {
                // A null entry becomes a null element, because toItem returns null for it.
                themes.add(ThemeManager.getInstance(context).toItem(theme));
            }
        }
        return themes;
    }
}
