/*
 * Header view for a pull-to-refresh list, showing a label, a direction arrow and a progress bar.
 * Callers step it through states. showPullState and showResetState show the pull label,
 * showReleaseState shows the release label and flips the arrow 180 degrees, and
 * showRefreshingState swaps the arrow for the progress bar. The three labels come from the
 * constructor and can be replaced later; a new label appears on the next state call.
 */
package com.mivorio.dev236075.app240534;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

public final class PullToRefreshHeaderLayout extends FrameLayout {
    private final ImageView arrowImage;
    private String pullLabel;
    private final ProgressBar progressBar;
    private String refreshingLabel;
    private String releaseLabel;
    private final TextView headerText;
    private final Animation flipAnimation;
    private final Animation reverseFlipAnimation;

    public PullToRefreshHeaderLayout(Context context, int scrollDirection, String releaseLabel, String pullLabel,
            String refreshingLabel) {
        super(context);

        LayoutInflater inflater = LayoutInflater.from(context);
        // With this view as the root, the layout's children are attached to this FrameLayout and
        // the call returns this view.
        ViewGroup headerLayout = (ViewGroup) inflater.inflate(R.layout.pull_to_refresh_header, this);

        headerText = (TextView) headerLayout.findViewById(R.id.pull_to_refresh_text);
        arrowImage = (ImageView) headerLayout.findViewById(R.id.pull_to_refresh_image);
        progressBar = (ProgressBar) headerLayout.findViewById(R.id.pull_to_refresh_progress);

        Interpolator interpolator = new LinearInterpolator();

        // The rotation pivots on the arrow's center, and fillAfter keeps the arrow turned once the
        // 150 ms animation ends; reverseFlipAnimation turns it back from -180 to 0.
        flipAnimation = new RotateAnimation(0.0F, -180.0F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF,
                0.5F);
        flipAnimation.setInterpolator(interpolator);
        flipAnimation.setDuration(150L);
        flipAnimation.setFillAfter(true);

        reverseFlipAnimation = new RotateAnimation(-180.0F, 0.0F, Animation.RELATIVE_TO_SELF, 0.5F,
                Animation.RELATIVE_TO_SELF, 0.5F);
        reverseFlipAnimation.setInterpolator(interpolator);
        reverseFlipAnimation.setDuration(150L);
        reverseFlipAnimation.setFillAfter(true);

        this.releaseLabel = releaseLabel;
        this.pullLabel = pullLabel;
        this.refreshingLabel = refreshingLabel;

        // Direction 2 shows the up arrow; any other value shows the down arrow.
        switch (scrollDirection) {
            case 2: {
                arrowImage.setImageResource(R.drawable.pulltorefresh_up_arrow);
                break;
            }
            default: {
                arrowImage.setImageResource(R.drawable.pulltorefresh_down_arrow);
                break;
            }
        }
    }

    public final void showPullState() {
        headerText.setText(pullLabel);
        // Makes the arrow visible again after showRefreshingState hid it, and hides the progress
        // bar.
        arrowImage.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }

    public final void showReleaseState() {
        headerText.setText(releaseLabel);
        arrowImage.clearAnimation();
        arrowImage.startAnimation(flipAnimation);
    }

    public final void showRefreshingState() {
        headerText.setText(refreshingLabel);
        arrowImage.clearAnimation();
        arrowImage.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Leaves the progress bar's visibility unchanged; showPullState is the call that hides it.
     */
    public final void showResetState() {
        headerText.setText(pullLabel);
        arrowImage.clearAnimation();
        arrowImage.startAnimation(reverseFlipAnimation);
    }

    /**
     * The setters only store the label; the text view changes on the next show call.
     */
    public final void setPullLabel(String pullLabel) {
        this.pullLabel = pullLabel;
    }

    public final void setRefreshingLabel(String refreshingLabel) {
        this.refreshingLabel = refreshingLabel;
    }

    public final void setReleaseLabel(String releaseLabel) {
        this.releaseLabel = releaseLabel;
    }

    public final void setTextColor(int color) {
        headerText.setTextColor(color);
    }
}
