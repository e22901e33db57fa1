/*
 * Animates the pull-to-refresh header scroll from scrollStart to scrollEnd over 190 ms with
 * accelerate-decelerate easing. It reposts itself on the handler every 16 ms until it reaches
 * scrollEnd or stop is called. The first run only records the start time.
 */
package com.mivorio.dev236075.app240534;

import android.os.Handler;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

final class SmoothScrollRunnable implements Runnable {
    final PullToRefreshBase pullBase;
    private boolean running;
    private long startTime = -1L;
    private int currentScroll = -1;
    private final Handler handler;
    private final int scrollStart;
    private final int scrollEnd;
    private final Interpolator interpolator = new AccelerateDecelerateInterpolator();

    public SmoothScrollRunnable(PullToRefreshBase pullBase, Handler handler, int scrollStart, int scrollEnd) {
        this.pullBase = pullBase;
        running = true;
        this.handler = handler;
        this.scrollStart = scrollStart;
        this.scrollEnd = scrollEnd;
    }

    public final void stop() {
        running = false;
        handler.removeCallbacks(this);
    }

    public final void run() {
        if (startTime == -1L) {
            startTime = System.currentTimeMillis();
        } else {
            // Elapsed time is scaled to 0..1000; e.g. scrolling from -120 to 0, at 95 ms this
            // gives 500, the easing gives 0.5, deltaY is -60, and the header scroll becomes -60.
            long normalizedTime = Math.max(Math.min(
                    (System.currentTimeMillis() - startTime) * 1000L / 190L, 1000L), 0L);

            int deltaY = Math.round((scrollStart - scrollEnd)
                    * interpolator.getInterpolation(normalizedTime / 1000.0F));
            currentScroll = scrollStart - deltaY;
            pullBase.setHeaderScroll(currentScroll);
        }
        if (this.running && scrollEnd != currentScroll) {
            handler.postDelayed(this, 16L);
        }
    }
}
