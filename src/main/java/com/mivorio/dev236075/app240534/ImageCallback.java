/*
 * Receives a loaded icon drawable; the delivery runnables call it on the IconLoader handler's
 * thread.
 */
package com.mivorio.dev236075.app240534;

import android.graphics.drawable.Drawable;

public interface ImageCallback {
	void onDrawableLoaded(Drawable drawable);
}
