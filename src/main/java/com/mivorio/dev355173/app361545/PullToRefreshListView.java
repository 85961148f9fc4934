/*
 * Puts a ListView inside the pull-to-refresh base and tells the base when a pull may begin: only
 * when the list is empty or scrolled fully to its top. The base keeps the view made in
 * createRefreshableView in refreshableView. getRefreshableView and setEmptyView cast that field
 * back, so it must stay the list made here.
 */
package com.mivorio.dev355173.app361545;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

/**
 * A pull-to-refresh container around an InternalListView.
 */
public class PullToRefreshListView extends PullToRefreshBase {

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected View createRefreshableView(Context context, AttributeSet attrs) {
        InternalListView listView = new InternalListView(this, context, attrs);
        // android.R.id.list is the platform's usual list id, so lookups by that id find this list.
        listView.setId(android.R.id.list);
        return listView;
    }

    public final ListView getRefreshableView() {
        return (ListView) refreshableView;
    }

    @Override
    protected boolean isReadyForPull() {
        ListView listView = getRefreshableView();
        if (listView.getCount() == 0) {
            return true;
        }
        View first = listView.getChildAt(0);
        // The first row's top must be at or below the top edge; a top of -12 means the row is
        // partly scrolled off, so no pull starts.
        return listView.getFirstVisiblePosition() == 0 && first != null && first.getTop() >= 0;
    }

    /**
     * Places the empty view below the header, in the list's place, and hands it to the list.
     */
    public final void setEmptyView(View emptyView) {
        // A view can have only one parent, so it is detached first; addView would throw otherwise.
        if (emptyView.getParent() instanceof ViewGroup) {
            ((ViewGroup) emptyView.getParent()).removeView(emptyView);
        }
        // Zero height with weight 1 lets the empty view take the height left after the header.
        addView(emptyView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1.0f));
        ((InternalListView) refreshableView).onViewClicked(emptyView);
    }
}
