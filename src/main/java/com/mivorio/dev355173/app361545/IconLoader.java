package com.mivorio.dev355173.app361545;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Handler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Icon loader that owns the loader thread.
 */
public final class IconLoader {
	
	final Handler uiHandler = new Handler();
	final IconLoadTask loaderTask = new IconLoadTask(this);
	final ArrayList pendingRequests;
	
	WeakReference contextRef = null;
	WeakReference typedArrayRef = null;
	final DrawableCache cache;
	private int iconArrayRes = 0;
	Thread loaderThread = null;
	
	/**
	 * Constructor
	 * @param cache - the cache to use for storage.
	 * @param context - used to retrieve icon drawables.
	 */
	IconLoader(DrawableCache cache, Context context) {
		super();
		// The thread is created but not started here. The adapter starts it on the first queued
		// request and replaces it once it has terminated, because a Thread can run only once.
		loaderThread = new Thread(loaderTask);
		this.cache = cache;
		this.pendingRequests = new ArrayList();
		this.iconArrayRes = R.array.activity_000_icons;
		
		contextRef = new WeakReference(context);
		
		final Resources resources = context.getResources();
		
		if (resources != null) {
			// Held weakly, so the array may be collected. The loader task then obtains it again
			// through reloadIcons when get returns null.
			typedArrayRef = new WeakReference(resources.obtainTypedArray(R.array.activity_000_icons));
		}
	}
	
	/**
	 * Call to recycle the TypedArray
	 */
	public final void recycleTypedArray() {
		if (typedArrayRef != null) {
			TypedArray array = (TypedArray) typedArrayRef.get();
			
			if (array != null) {
				array.recycle();
			}
		}
	}
	
	/**
	 * Recycles the current icon array and obtains it again from the given resources.
	 */
	public final void reloadIcons(Resources resources) {
		// The old array is recycled before its reference is replaced.
		recycleTypedArray();
		if (resources != null) {
			typedArrayRef = new WeakReference(resources.obtainTypedArray(iconArrayRes));
		}
	}

}
