/*
 * Keeps, per name, a share intent, the context used to query the package manager, and an optional
 * visibility checker. get creates the factory for a name on first use and returns that same one
 * afterwards, so state set by one caller is seen by all. setIntent must run before getTargets
 * finds anything. createIntent resolves the targets anew and returns an explicit copy aimed at one
 * of them.
 */
package com.mivorio.dev355173.app361545;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds a share intent and the activities that answer it, one factory per name.
 */
final class ShareIntentFactory {
    /**
     * Static, so factories outlive the callers that made them; the map is reached only through the
     * synchronized get.
     */
    private static final HashMap<String, ShareIntentFactory> factories = new HashMap<String, ShareIntentFactory>();

    private Context context;
    private Intent intent;
    private VisibilityChecker visibilityChecker;

    private ShareIntentFactory(Context context) {
        this.context = context;
    }

    static synchronized ShareIntentFactory get(Context context, String name) {
        ShareIntentFactory factory = factories.get(name);
        if (factory == null) {
            factory = new ShareIntentFactory(context);
            factories.put(name, factory);
        }
        // Replaced on each get, so the context of the latest caller is the one used.
        factory.context = context;
        return factory;
    }

    void setIntent(Intent intent) {
        this.intent = intent;
    }

    void setVisibilityChecker(VisibilityChecker visibilityChecker) {
        this.visibilityChecker = visibilityChecker;
    }

    /**
     * The activities that answer the share intent, in the package manager's order.
     */
    List<ResolveInfo> getTargets() {
        if (intent == null) {
            // A fresh empty list when no intent is set, so callers can loop without a null check.
            return new ArrayList<ResolveInfo>();
        }
        return context.getPackageManager().queryIntentActivities(intent, 0);
    }

    /**
     * A copy of the share intent aimed at target {@code index}; null when there is no such target
     * or the visibility checker reports the choice as handled.
     */
    Intent createIntent(int index) {
        List<ResolveInfo> targets = getTargets();
        // The targets are queried afresh, so index must match the current list: with two targets,
        // index 2 gives null.
        if (index < 0 || index >= targets.size()) {
            return null;
        }
        if (visibilityChecker != null && visibilityChecker.isVisible()) {
            return null;
        }
        ActivityInfo target = targets.get(index).activityInfo;
        // The copy constructor keeps the stored intent free of a component, so it can serve later
        // calls.
        Intent result = new Intent(intent);
        result.setComponent(new ComponentName(target.packageName, target.name));
        return result;
    }
}
