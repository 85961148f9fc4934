/*
 * Builds the pull-to-refresh indicator by inflating a layout that holds a label, an arrow image
 * and a progress bar. The state methods then rewrite the label and switch visibility or arrow
 * rotation as a pull moves from idle to ready-to-release and on to refreshing. The arrow turns
 * through two precomputed half-turn animations, one in each direction. Label strings are held in
 * fields, so replacing them changes only later state calls.
 */
package com.mivorio.dev355173.app361545;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

public final class PullToRefreshHeader extends FrameLayout {

    private TextView labelView;
    private ImageView arrowView;
    private ProgressBar progressView;

    private final Animation flipAnimation;
    private final Animation flipBackAnimation;

    private String pullLabel;
    private String refreshingLabel;
    private String releaseLabel;

    public PullToRefreshHeader(Context context, int mode, String releaseLabel, String pullLabel, String refreshingLabel) {
        super(context);

        final LayoutInflater inflater = LayoutInflater.from(context);
        // With this FrameLayout as root the layout attaches to it and inflate returns this, so the
        // lookups search the new children.
        final ViewGroup wrap = (ViewGroup) inflater.inflate(R.layout.pull_to_refresh_header, this);
        labelView = (TextView) wrap.findViewById(R.id.pull_to_refresh_text);
        arrowView = (ImageView) wrap.findViewById(R.id.pull_to_refresh_image);
        progressView = (ProgressBar) wrap.findViewById(R.id.pull_to_refresh_progress);

        final LinearInterpolator interpolator = new LinearInterpolator();
        // Both rotations turn about the arrow's centre for 150 ms at constant speed; fillAfter
        // holds the end angle, so after flipAnimation the arrow stays reversed until
        // flipBackAnimation runs.
        flipAnimation = new RotateAnimation(0, -180, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        flipAnimation.setInterpolator(interpolator);
        flipAnimation.setDuration(150);
        flipAnimation.setFillAfter(true);

        flipBackAnimation = new RotateAnimation(-180, 0, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        flipBackAnimation.setInterpolator(interpolator);
        flipBackAnimation.setDuration(150);
        flipBackAnimation.setFillAfter(true);

        this.pullLabel = pullLabel;
        this.refreshingLabel = refreshingLabel;
        this.releaseLabel = releaseLabel;

        // Mode 2 picks the up arrow; 1 and every other value pick the down arrow.
        switch (mode) {
            case 2:
                arrowView.setImageResource(R.drawable.pulltorefresh_up_arrow);
                break;
            case 1:
            default:
                arrowView.setImageResource(R.drawable.pulltorefresh_down_arrow);
                break;
        }
    }

    /**
     * Undoes showRefreshing by restoring the arrow and hiding the progress bar; it leaves any
     * arrow animation in place.
     */
    public void showPullState() {
        labelView.setText(pullLabel);
        arrowView.setVisibility(View.VISIBLE);
        progressView.setVisibility(View.GONE);
    }

    public void showReleaseState() {
        labelView.setText(releaseLabel);
        // Clearing first drops any rotation still running or held by fillAfter, so the new flip
        // starts cleanly.
        arrowView.clearAnimation();
        arrowView.startAnimation(flipAnimation);
    }

    public void showRefreshing() {
        labelView.setText(refreshingLabel);
        arrowView.clearAnimation();
        // INVISIBLE rather than GONE keeps the arrow's space in the layout while the progress bar
        // shows.
        arrowView.setVisibility(View.INVISIBLE);
        progressView.setVisibility(View.VISIBLE);
    }

    public void showPullingState() {
        labelView.setText(pullLabel);
        arrowView.clearAnimation();
        arrowView.startAnimation(flipBackAnimation);
    }

    /**
     * Label setters only store the text; it appears on the next state call that sets the label.
     */
    public void setPullLabel(String pullLabel) {
        this.pullLabel = pullLabel;
    }

    public void setRefreshingLabel(String refreshingLabel) {
        this.refreshingLabel = refreshingLabel;
    }

    public void setReleaseLabel(String releaseLabel) {
        this.releaseLabel = releaseLabel;
    }

    public void setTextColor(int textColor) {
        labelView.setTextColor(textColor);
    }
}
