/*
 * Applies a loaded drawable to an ImageView only while the view still exists and its tag still
 * equals the position the request was made for.
 */
package com.mivorio.dev355173.app361545;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.lang.ref.SoftReference;

/**
 * Callback that sets a loaded drawable on an ImageView whose tag still matches the position.
 */
public final class ViewTagDrawableCallback implements DrawableCallback {
	private final SoftReference viewRef;
	private final int position;
	
	public ViewTagDrawableCallback(ImageView view, int position) {
		// A soft reference, so a queued callback doesn't keep the view alive on its own.
		viewRef = new SoftReference(view);
		this.position = position;
	}

	@Override
	public final void onDrawableLoaded(Drawable drawable) {
		ImageView view = (ImageView) viewRef.get();
		
		if (view != null) {
			final Object tag = view.getTag();
			
			// A null or non-Integer tag means the row already has its icon or was rebound, so the
			// drawable is dropped.
			if (tag != null && tag instanceof Integer) {
				if (((Integer) tag).intValue() == position) {
					view.setTag(null);
					view.setImageDrawable(drawable);
				}
			}
		}
	}
}
