/*
 * ListView that keeps a reference to its owning PullToRefreshListView. Empty-view requests from
 * outside go to that owner, while click callbacks set the empty view on the list itself.
 */
package com.mivorio.dev355173.app361545;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextMenu;
import android.view.View;
import android.widget.ListView;

final class InternalListView extends ListView implements ViewClickCallback {

	private final PullToRefreshListView pullToRefreshListView;

	public InternalListView(PullToRefreshListView pullToRefreshListView, final Context context, final AttributeSet attrs) {
		super(context, attrs);
        this.pullToRefreshListView = pullToRefreshListView;
	}

	/**
	 * Calls ListView's own setEmptyView and bypasses the override below, so the clicked view
	 * becomes this list's empty view directly.
	 */
	@Override
	public void onViewClicked(final View view) {
		super.setEmptyView(view);
	}

	@Override
	public ContextMenu.ContextMenuInfo getContextMenuInfo() {
		return super.getContextMenuInfo();
	}

	/**
	 * Forwards to the owner instead of the superclass, so outside callers that set an empty view
	 * reach the PullToRefreshListView.
	 */
	@Override
	public void setEmptyView(final View emptyView) {
		pullToRefreshListView.setEmptyView(emptyView);
	}
}
