/*
 * Runnable posted by IconLoaderTask to the loader's Handler, so that a freshly loaded drawable
 * reaches the request's callback on the handler's thread; with a null callback the drawable is
 * only cached.
 */
package com.mivorio.dev236075.app240534;

import android.graphics.drawable.Drawable;

final class DrawableDelivery implements Runnable {
	final IconLoaderTask task;
	final IconRequest request;
	final Drawable drawable;
	
	DrawableDelivery(IconLoaderTask task, IconRequest r, Drawable drawable) {
		this.task = task;
		this.request = r;
		this.drawable = drawable;
	}
	@Override
	public final void run() {
		if (request.callback != null) {
			request.callback.onDrawableLoaded(drawable);
		}
	}
}
