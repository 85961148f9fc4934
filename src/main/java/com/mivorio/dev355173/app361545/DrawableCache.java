package com.mivorio.dev355173.app361545;

import android.graphics.drawable.Drawable;

/**
 * Minimal interface for a drawable cache, to be used as a backing store by the IconLoader.
 */
public interface DrawableCache {
	/**
	 * Attempts to retrieve a drawable with the specified ID
	 * @param iconId - an integer index that may be used as a key to look up the icon.
	 * @return - a drawable, or null if ID isn't found in the cache.
	 */
	public Drawable getDrawable(int iconId);
	
	/**
	 * Stores a drawable in the cache, replacing any drawable already associated with iconId.
	 */
	public void putDrawable(int iconId, Drawable icon);
	
	/**
	 * Checks the cache for the specified drawable.
	 * @return - true if the item appears to be in the cache.
	 */
	public boolean containsDrawable(int iconId);
}
