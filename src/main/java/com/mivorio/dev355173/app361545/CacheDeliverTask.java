/*
 * Runs on the UI handler once the loader thread finds an icon already cached, and hands that icon
 * to the request's callback.
 */
package com.mivorio.dev355173.app361545;

import android.graphics.drawable.Drawable;

/**
 * Delivers a previously-loaded icon from the cache on the UI thread.
 */
final class CacheDeliverTask implements Runnable {
	final IconLoadTask loader;
	final IconRequest request;
	
	CacheDeliverTask(IconLoadTask loader, IconRequest request) {
		this.loader = loader;
		this.request = request;
	}

	public final void run() {
		if (request.callback != null) {
			// The drawable is read from the cache again here, so a null result skips the callback
			// instead of delivering nothing.
			final Drawable drawable = loader.owner.cache.getDrawable(request.iconIndex);
			if (drawable != null) {
				request.callback.onDrawableLoaded(drawable);
			}
		}
	}
}
