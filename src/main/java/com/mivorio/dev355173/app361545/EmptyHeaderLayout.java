/*
 * SlideInPanel variant that never appears: it creates a null view, fails configuration, says it
 * should not show and reports layout resource 0.
 */
package com.mivorio.dev355173.app361545;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class EmptyHeaderLayout extends SlideInPanel {

    @Override
    public final View createView(LayoutInflater inflater) {
        return null;
    }

    @Override
    protected final boolean configureView(View view) {
        return false;
    }

    @Override
    protected final boolean shouldShow() {
        return false;
    }

    /**
     * Returns false without touching the activity or the container, so callers get a refusal in
     * every direction.
     */
    @Override
    public final boolean show(Activity activity, ViewGroup main, SlideDirection direction) {
        return false;
    }

    @Override
    protected final int getLayoutResId() {
        return 0;
    }
}
