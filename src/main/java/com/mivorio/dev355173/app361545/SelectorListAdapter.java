/*
 * Takes each item view from DashboardAdapter and gives it a background chosen by position. Rows
 * either all share one plain selector, or draw as a grouped panel with separate top, middle,
 * bottom and single-item drawables. A stretched variant uses only top and middle pieces.
 */
package com.mivorio.dev355173.app361545;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public final class SelectorListAdapter extends DashboardAdapter {

	private int selectorMode = 0;
	private int itemLimit = 3;
	private int defaultBackground = R.drawable.dash_list_selector_holo_light_000;
	private int firstStretchedBackground = R.drawable.selector_panel_list_top_when_stretched_000;
	private int middleStretchedBackground = R.drawable.selector_panel_list_middle_when_stretched_000;

	private int singleBackground = R.drawable.selector_panel_list_single_000;
	private int topBackground = R.drawable.selector_panel_list_top_000;
	private int middleBackground = R.drawable.selector_panel_list_middle_000;
	private int bottomBackground = R.drawable.selector_panel_list_bottom_000;

	private boolean stretched;

    public SelectorListAdapter(Context context) {
		super(context);
	}

    @Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = super.getView(position, convertView, parent);
		if (view == null) return null;
		// As initialised, selectorMode is 0, so this branch takes every row; the panel drawables
		// apply only when selectorMode and itemLimit are both nonzero.
		if (selectorMode == 0 || itemLimit == 0) {
			view.setBackgroundResource(defaultBackground);
		} else {
			// Stretched mode has no bottom piece: row 0 gets the top drawable and every later row
			// the middle one.
			if (stretched) {
				if (position == 0) {
					view.setBackgroundResource(firstStretchedBackground);
				} else {
					view.setBackgroundResource(middleStretchedBackground);
				}
			} else {
				// Example with 3 rows: row 0 top, row 1 middle, row 2 bottom; with a single row,
				// row 0 gets the single drawable.
				if (position == 0) {
					if (super.getCount() == 1) {
						view.setBackgroundResource(singleBackground);
					} else {
						view.setBackgroundResource(topBackground);
					}
				} else if (position == super.getCount() - 1) {
					view.setBackgroundResource(bottomBackground);
				} else {
					view.setBackgroundResource(middleBackground);
				}
			}
		}
		return view;
	}
}
