/*
 * Runnable that starts a stored Animation on a view when run, for example after being posted. The
 * view is held weakly so the pending runnable does not keep it alive.
 */
package com.mivorio.dev236075.app240534;

import android.view.View;
import android.view.animation.Animation;

import java.lang.ref.WeakReference;

final class AnimationStarter implements Runnable {
	private final WeakReference viewRef;
	private final Animation animation;
	
	public AnimationStarter(View v, Animation anim) {
		viewRef = new WeakReference(v);
		animation = anim;
	}
	
	@Override
	public void run() {
		View v = (View) viewRef.get();
		// Nothing happens if the view was collected, no animation was given, or the view is GONE;
		// an INVISIBLE view is still animated.
		if (v != null && animation != null && v.getVisibility() != View.GONE) {
			v.startAnimation(animation);
		}
	}
}
