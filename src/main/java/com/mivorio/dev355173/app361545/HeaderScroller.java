package com.mivorio.dev355173.app361545;

import android.os.Handler;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

/**
 * Scrolls the header from fromY to toY over 190 ms, reposting itself on the handler every 16 ms
 * until it reaches toY or is cancelled.
 */
final class HeaderScroller implements Runnable {

	private long startTime;
	private int currentY;

	final PullToRefreshBase target;
	private final Handler handler;
	private final Interpolator interpolator;
	private final int fromY;
	private final int toY;
    private boolean running;

    public HeaderScroller(final PullToRefreshBase target, final Handler handler, final int fromY, final int toY) {
        this.target = target;

		startTime = -1;
		currentY = -1;

		this.handler = handler;
		this.fromY = fromY;
		this.toY = toY;
		interpolator = new AccelerateDecelerateInterpolator();
        this.running = true;
	}

	/**
	 * Clearing running stops a run already in progress from reposting; removeCallbacks drops the
	 * one still queued.
	 */
	public void cancel() {
        running = false;
		handler.removeCallbacks(this);
	}

	@Override
	public void run() {
		// The first run only records the start time and does not scroll. If toY is -1, currentY
		// already matches, and nothing is posted.
		if (startTime == -1) {
			startTime = System.currentTimeMillis();
		} else {

			// Elapsed time scaled to 0..1000 over a 190 ms scroll
			long normalizedTime = (1000 * (System.currentTimeMillis() - startTime)) / 190;
			// Past 190 ms the value stays at 1000, so the interpolation is 1 and currentY lands
			// exactly on toY, ending the loop.
			normalizedTime = Math.max(Math.min(normalizedTime, 1000), 0);

			// Example: fromY 0, toY -100, at 95 ms the time is 500 and the interpolation 0.5, so
			// deltaY is 50 and currentY is -50.
			final int deltaY = Math.round((fromY - toY) * interpolator.getInterpolation(normalizedTime / 1000f));
			currentY = fromY - deltaY;
            target.setHeaderScroll(currentY);
        }

        // If we're not at the target Y, keep going...
        if (running && toY != currentY) {
            // if the animator has not been stopped, and we're not at the target Y,
            // post a delayed runnable
            handler.postDelayed(this, /* ONE_FRAME_DURATION */ 16);
        }
    }
}
