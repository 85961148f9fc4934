/*
 * A pull gesture is split between two handlers. onInterceptTouchEvent takes it from the child once
 * the view is at its top and the finger has moved down more than the touch slop. onTouchEvent then
 * scrolls the layout through pullEvent and, on release, either starts a refresh or springs back.
 * The header moves in through scrolling, not resizing. onRefreshComplete must be called after the
 * listener's work, to hide the header and accept touches again.
 */
package com.mivorio.dev355173.app361545;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * A vertical layout with a PullToRefreshHeader above a refreshable view. Pulling the view down
 * from its top brings the header in; letting go past the header's height starts a refresh.
 */
public abstract class PullToRefreshBase extends LinearLayout {
    /**
     * The header moves half as far as the finger.
     */
    private static final float FRICTION = 2.0f;

    final PullToRefreshHeader header;
    final View refreshableView;
    private final Handler handler = new Handler();
    private final int touchSlop;
    /**
     * Measured once here with unspecified specs; both the negative top padding and the refreshing
     * scroll use it.
     */
    private final int headerHeight;
    private RefreshListener refreshListener;
    private HeaderScroller scroller;
    private float initialY;
    private float lastY;
    private boolean dragging;
    private boolean pastHeader;
    private boolean refreshing;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        header = new PullToRefreshHeader(context, 1, context.getString(R.string.pull_to_refresh_release_label),
                context.getString(R.string.pull_to_refresh_pull_label), context.getString(R.string.pull_to_refresh_refreshing_label));
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        header.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        headerHeight = header.getMeasuredHeight();
        // The header sits above the top edge until it is pulled in.
        setPadding(0, -headerHeight, 0, 0);
        header.showPullState();

        refreshableView = createRefreshableView(context, attrs);
        // Height 0 with weight 1 gives the refreshable view all the space left below the header.
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1.0f));
    }

    protected abstract View createRefreshableView(Context context, AttributeSet attrs);

    /**
     * True while the refreshable view shows its top, so a drag down pulls the header.
     */
    protected abstract boolean isReadyForPull();

    public final void setOnRefreshListener(RefreshListener listener) {
        refreshListener = listener;
    }

    public final boolean isRefreshing() {
        return refreshing;
    }

    final void setHeaderScroll(int y) {
        scrollTo(0, y);
    }

    public final void onRefreshComplete() {
        refreshing = false;
        pastHeader = false;
        header.showPullState();
        smoothScrollTo(0);
    }

    private void smoothScrollTo(int y) {
        // Any earlier scroller gets cancel() before the new one is posted.
        if (scroller != null) {
            scroller.cancel();
        }
        scroller = new HeaderScroller(this, handler, getScrollY(), y);
        handler.post(scroller);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // While refreshing, every touch is taken here and consumed in onTouchEvent, so the child
        // gets none until onRefreshComplete.
        if (refreshing) {
            return true;
        }
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                dragging = false;
                if (isReadyForPull()) {
                    initialY = lastY = event.getY();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Only a downward move of more than touchSlop counts; an upward move leaves the
                // gesture with the child.
                if (isReadyForPull() && event.getY() - lastY > touchSlop) {
                    lastY = event.getY();
                    dragging = true;
                }
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (refreshing) {
            return true;
        }
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                if (isReadyForPull()) {
                    initialY = lastY = event.getY();
                    return true;
                }
                return false;
            case MotionEvent.ACTION_MOVE:
                // dragging keeps a started pull going even after the view stops reporting ready.
                if (dragging || isReadyForPull()) {
                    dragging = true;
                    lastY = event.getY();
                    pullEvent();
                    return true;
                }
                return false;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    if (pastHeader) {
                        refreshing = true;
                        header.showRefreshing();
                        // Scrolls to -headerHeight, which leaves the header fully in view while
                        // the listener works.
                        smoothScrollTo(-headerHeight);
                        if (refreshListener != null) {
                            refreshListener.onRefresh();
                        }
                    } else {
                        smoothScrollTo(0);
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    private void pullEvent() {
        // Example: with the finger 150 px below initialY, scrollY = round(-150 / 2) = -75; with a
        // 60 px header, 75 > 60 switches to the release state. The min keeps upward drags at 0.
        int scrollY = Math.round(Math.min(initialY - lastY, 0) / FRICTION);
        setHeaderScroll(scrollY);
        if (!pastHeader && -scrollY > headerHeight) {
            pastHeader = true;
            header.showReleaseState();
        } else if (pastHeader && -scrollY <= headerHeight) {
            pastHeader = false;
            header.showPullingState();
        }
    }
}
