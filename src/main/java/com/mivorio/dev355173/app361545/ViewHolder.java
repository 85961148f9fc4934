package com.mivorio.dev355173.app361545;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds the views of a dashboard row.
 */
final class ViewHolder {
	/**
	 * Cached lookups of a row's views, stored as the row view's tag.
	 */
	TextView titleView = null;
	TextView subtitleView = null;
	ImageView thumbnailView = null;
	int position = 0;
	
	ViewHolder() {
		super();
	}
}
