/*
 * Runs on the loader thread and drains IconLoader.pendingRequests from the front. A request whose
 * icon is already cached gets a CacheDeliverTask posted to the UI handler. Otherwise the icon is
 * read from the TypedArray, stored in the cache and delivered with a DeliverDrawableTask. When the
 * list is empty the loop ends and the thread finishes, which is why the adapter creates a new
 * thread for later requests.
 */
package com.mivorio.dev355173.app361545;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

/**
 * Icon Loader task implementation. Runs on a worker thread, loading icons from resources
 * and invoking callbacks on the UI handler.
 */
final class IconLoadTask implements Runnable {
	
	final IconLoader owner;
	
	IconLoadTask(IconLoader owner) {
		this.owner = owner;
	}
	
	public void run() {
		// The lock is the task object itself, so only one thread at a time drains the list through
		// this task.
		synchronized(this) {
			while (owner.pendingRequests.size() > 0) {
				final IconRequest request = (IconRequest) owner.pendingRequests.remove(0);
				
				if (request != null) {
					if (owner.cache.containsDrawable(request.iconIndex) && owner.cache.getDrawable(request.iconIndex) != null) {
						owner.uiHandler.post(new CacheDeliverTask(this, request)); 
					} else {
						final Context context = owner.contextRef != null ? (Context) owner.contextRef.get() : null;
						TypedArray icons = owner.typedArrayRef != null ? (TypedArray) owner.typedArrayRef.get() : null;
						
						// If the weak reference to the array has been cleared, the array is
						// obtained again from the context before loading.
						if (icons == null && context != null) {
							owner.reloadIcons(context.getResources());
							icons = owner.typedArrayRef != null ? (TypedArray) owner.typedArrayRef.get() : null;
						}
						
						if (context != null && icons != null) {
							if (request != null) {
								// Only indexes from 0 up to below 0xFFFFFF, and below the array
								// length, are loaded; any other request is dropped without a
								// callback.
								if (request.iconIndex >= 0 && request.iconIndex < 0xFFFFFF) {
									if (request.iconIndex < icons.length()) {
										try {
											Drawable drawable = icons.getDrawable(request.iconIndex);
											if (drawable != null) {
												// The drawable is cached before delivery so later
												// getView calls find it without queuing a request.
												owner.cache.putDrawable(request.iconIndex, drawable);
												owner.uiHandler.post(new DeliverDrawableTask(this, request, drawable));
											}
										} catch (Resources.NotFoundException e) {
								        // Missing icon resources are skipped
									    }
									}
								}
							}
						}
					}
				}
			}
		}
	}
}
