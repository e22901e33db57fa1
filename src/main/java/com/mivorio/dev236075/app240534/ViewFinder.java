package com.mivorio.dev236075.app240534;

import android.view.View;

/**
 * Gives SessionTracker a single place to look up a view by id inside a view tree.
 */
final class ViewFinder {
	/** Searches the view and all its descendants; null when none has the id. */
	static View findView(View containingView, int viewId) {
		return containingView.findViewById(viewId);
	}
}
