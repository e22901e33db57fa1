/*
 * One queued icon load: queueIcon fills in the activity_icons index and the callback that receives
 * the drawable after construction.
 */
package com.mivorio.dev236075.app240534;

final class IconRequest {
	final IconLoader loader;
	public int iconIndex;
	public ImageCallback callback;
	
	private IconRequest(IconLoader l) {
		loader = l;
	}
	
	IconRequest(IconLoader iconLoader, byte b) {
		this(iconLoader);
	}
}
