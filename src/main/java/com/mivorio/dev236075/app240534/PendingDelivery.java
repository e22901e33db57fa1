/*
 * Runnable posted for cache hits. It reads the icon from the cache again on the handler's thread
 * and skips the callback if the entry is gone or the context was collected in between.
 */
package com.mivorio.dev236075.app240534;

import android.graphics.drawable.Drawable;

final class PendingDelivery implements Runnable {
	final IconLoaderTask task;
	final IconRequest request;
	
	PendingDelivery(IconLoaderTask task, IconRequest r) {
		this.task = task;
		this.request = r;
	}
	public final void run() {
		if (request.callback != null) {
			final Drawable drawable = task.loader.iconCache.getIcon(request.iconIndex);
			if (drawable != null) {
				request.callback.onDrawableLoaded(drawable);
			}
		}
	}
}
