/*
 * Wraps a subclass's view in a vertical layout under a hidden header, and turns a downward drag
 * from the view's top into scrolling of the whole layout. Three states, pull, release and
 * refreshing, set the header text. Lifting the finger in the release state calls the
 * RefreshListener, and onRefreshComplete scrolls back. onInterceptTouchEvent takes a drag away
 * from the child, and onTouchEvent moves the header and ends the gesture.
 */
package com.mivorio.dev236075.app240534;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * A header above a refreshable view. A pull that starts where the view can't scroll further up
 * draws the header in; pulled past the header's height and released it refreshes.
 */
public abstract class PullToRefreshBase extends LinearLayout {
    private static final int PULL_TO_REFRESH = 0;
    private static final int RELEASE_TO_REFRESH = 1;
    private static final int REFRESHING = 2;
    /** The header moves half as far as the finger. */
    private static final float FRICTION = 2.0F;

    final View refreshableView;
    private final PullToRefreshHeaderLayout headerLayout;
    /**
     * The header's natural height, measured once; it is both the pull threshold and the scroll
     * offset held while refreshing.
     */
    private final int headerHeight;
    private final int touchSlop;
    /**
     * Bound to the looper of the thread that built the view; smooth-scroll steps are posted to it.
     */
    private final Handler handler = new Handler();
    private SmoothScrollRunnable currentSmoothScroll;
    private RefreshListener refreshListener;
    private int state = PULL_TO_REFRESH;
    private float initialY;
    private float lastY;
    private boolean beingDragged = false;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        headerLayout = new PullToRefreshHeaderLayout(context, 1,
                context.getString(R.string.pull_to_refresh_release_label),
                context.getString(R.string.pull_to_refresh_pull_label),
                context.getString(R.string.pull_to_refresh_refreshing_label));
        addView(headerLayout, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Measured without bounds before any layout pass, so the height is known in time for the
        // padding and the thresholds.
        headerLayout.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        headerHeight = headerLayout.getMeasuredHeight();
        // The header rests above the top edge; scrolling up by its height shows it.
        setPadding(0, -headerHeight, 0, 0);
        headerLayout.showPullState();

        refreshableView = createRefreshableView(context, attrs);
        // Height 0 with weight 1 gives the view all the space below the header.
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1.0F));
    }

    protected abstract View createRefreshableView(Context context, AttributeSet attrs);

    /** True when the refreshable view shows its top, so a pull down is for the header. */
    protected abstract boolean isReadyForPull();

    public final void setOnRefreshListener(RefreshListener listener) {
        refreshListener = listener;
    }

    public final boolean isRefreshing() {
        return state == REFRESHING;
    }

    /** Hides the header again once the refresh it started has ended. */
    public final void onRefreshComplete() {
        // Only a refreshing or release state is reset, so a second call does nothing.
        if (state != PULL_TO_REFRESH) {
            state = PULL_TO_REFRESH;
            headerLayout.showPullState();
            smoothScrollTo(0);
        }
    }

    final void setHeaderScroll(int y) {
        // Scrolls the whole layout: a negative y moves the content down and shows the header, and
        // 0 is the rest position.
        scrollTo(0, y);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        // While refreshing, nothing is intercepted, so touches go straight to the child.
        if (state == REFRESHING) {
            return false;
        }
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN && isReadyForPull()) {
            initialY = lastY = event.getY();
            beingDragged = false;
        } else if (action == MotionEvent.ACTION_MOVE && isReadyForPull() && event.getY() - lastY > touchSlop) {
            lastY = event.getY();
            beingDragged = true;
        }
        // Returning true sends the rest of the gesture to onTouchEvent.
        return beingDragged;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (state == REFRESHING) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A down reaches here when no child took it, e.g. a touch on an empty list, so the
                // drag starts at once.
                if (isReadyForPull()) {
                    initialY = lastY = event.getY();
                    beingDragged = true;
                    return true;
                }
                return false;
            case MotionEvent.ACTION_MOVE:
                if (beingDragged) {
                    lastY = event.getY();
                    pullEvent();
                    return true;
                }
                return false;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (beingDragged) {
                    beingDragged = false;
                    if (state == RELEASE_TO_REFRESH && refreshListener != null) {
                        state = REFRESHING;
                        headerLayout.showRefreshingState();
                        // Holds the header fully in view while the refresh runs.
                        smoothScrollTo(-headerHeight);
                        refreshListener.onRefresh();
                    } else {
                        state = PULL_TO_REFRESH;
                        headerLayout.showPullState();
                        smoothScrollTo(0);
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    private void pullEvent() {
        // Upward travel is clamped to 0 and downward travel halved. Example: a 150 px pull gives
        // -75; with a 60 px header, 75 > 60, so the state turns to release.
        int scroll = Math.round(Math.min(initialY - lastY, 0) / FRICTION);
        setHeaderScroll(scroll);
        if (state == PULL_TO_REFRESH && -scroll > headerHeight) {
            state = RELEASE_TO_REFRESH;
            headerLayout.showReleaseState();
        } else if (state == RELEASE_TO_REFRESH && -scroll <= headerHeight) {
            state = PULL_TO_REFRESH;
            headerLayout.showResetState();
        }
    }

    private void smoothScrollTo(int y) {
        // Stops any running animation so two never fight over the scroll position; nothing new is
        // posted when already at the target.
        if (currentSmoothScroll != null) {
            currentSmoothScroll.stop();
        }
        if (getScrollY() != y) {
            currentSmoothScroll = new SmoothScrollRunnable(this, handler, getScrollY(), y);
            handler.post(currentSmoothScroll);
        }
    }
}
