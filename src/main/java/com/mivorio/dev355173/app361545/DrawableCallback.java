package com.mivorio.dev355173.app361545;

import android.graphics.drawable.Drawable;

/**
 * Invoked by the delivery tasks that are posted to the loader's uiHandler.
 */
public interface DrawableCallback {
	/**
	 * Called when a drawable has been loaded, so that the callback may take
	 * appropriate actions.
	 */
	public void onDrawableLoaded(Drawable drawable);
}
