package com.mivorio.dev355173.app361545;

import android.graphics.drawable.Drawable;

/**
 * Delivers an icon from the loader thread to the UI thread, using the callback.
 */
final class DeliverDrawableTask implements Runnable {
	final IconLoadTask loader;
	final IconRequest request;
	final Drawable drawable;
	
	DeliverDrawableTask(IconLoadTask loader, IconRequest request, Drawable drawable) {
		this.loader = loader;
		this.request = request;
		this.drawable = drawable;
	}

	/**
	 * Runs on the handler's thread. With a null callback the drawable is dropped.
	 */
	public final void run() {
		if (request.callback != null) {
			request.callback.onDrawableLoaded(drawable);
		}
	}
}
