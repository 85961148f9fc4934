package com.mivorio.dev355173.app361545;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Implementation of {@link SlideInPanel} where default values are fixed to always return false when
 * executing. It never creates or shows a view.
 */
public final class NullBannerAd extends SlideInPanel {
    @Override
    protected final int getLayoutResId() {
        // Returns 0, which Android never assigns as a resource id, so there is no layout to
        // inflate.
        return 0;
    }

    @Override
    public final View createView(LayoutInflater inflater) {
        return null;
    }

    @Override
    protected final boolean shouldShow() {
        return false;
    }

    @Override
    protected final boolean configureView(View view) {
        return false;
    }

    @Override
    public final boolean show(Activity activity, ViewGroup parent, SlideDirection direction) {
        return false;
    }
}
