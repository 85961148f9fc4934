/*
 * One queued icon load: the position to fetch and the callback to notify on the UI thread.
 */
package com.mivorio.dev355173.app361545;

/**
 * Icon request struct
 */
final class IconRequest {
	final IconLoader owner;
	
	IconRequest(IconLoader owner) {
		this.owner = owner;
	}
	
	public int iconIndex;
	public DrawableCallback callback;
}
