package com.mivorio.dev355173.app361545;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.squareup.picasso.LruCache;

import java.lang.ref.WeakReference;

/**
 * Note that it might not be possible to create proper BitmapDrawable objects
 * if no Context is available. 
 */
public final class BitmapDrawableCache implements DrawableCache {

	private final LruCache lruCache;
	private WeakReference contextRef = null;

	public BitmapDrawableCache(Context context) {
		// Keys are icon ids as decimal strings, e.g. id 12 is stored under "12".
		lruCache = new LruCache(context);
		contextRef = new WeakReference(context);
	}

	/**
	 * Creates the drawable with the current context's resources, so it uses the
	 * screen density of those resources.
	 */
	@Override
	public final Drawable getDrawable(int iconId) {
		Drawable result = null;
		
		Bitmap bm = lruCache.get(Integer.toString(iconId));

		Context context = null;
		if (contextRef != null) {
			context = (Context) contextRef.get();
		}
		// Without a live context no drawable can be built, so null is returned even when the
		// bitmap is cached.
		Resources resources = context != null ? context.getResources() : null;
		
		if (bm != null && resources != null) {
			result = new BitmapDrawable(resources, bm);
		}

		return result;
	}

	@Override
	public final void putDrawable(int iconId, Drawable icon) {
		Bitmap bm = null;
		
		if (icon instanceof BitmapDrawable) {
			bm = ((BitmapDrawable) icon).getBitmap();
		} else {
			// A non-bitmap drawable is drawn at its intrinsic size. A size of zero or less, such
			// as the -1 a colour drawable reports, becomes 1 so createBitmap gets a positive size.
			int width = icon.getIntrinsicWidth();				
			if (width <= 0) {
				width = 1;
			}

			int height = icon.getIntrinsicHeight();
			if (height <= 0) {
				height = 1;
			}
			
			bm = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			
			// Create a canvas to draw on the bitmap
			Canvas canvas = new Canvas(bm);
			
			// The bounds must cover the whole bitmap, or draw paints only part of it or nothing.
			icon.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
			icon.draw(canvas);
		}
		
		if (bm != null) {
			lruCache.set(Integer.toString(iconId), bm);
		}
	}

	@Override
	public final boolean containsDrawable(int iconId) {
		// True whenever a bitmap is cached, even when getDrawable would return null for lack of a
		// context.
		return lruCache.get(Integer.toString(iconId)) != null;
	}
}
