package com.ixnotec.chat.components.messages;

import com.ixnotec.chat.Responses.Response;

/**
 * 
 * This is helper interface class which will invoke methods once the RichMedia
 * processing is done this will notify whether interaction is required or not.
 * 
 * 
 */
public interface RichMediaMessageListener {
	/**
	 * Called when rich media processing finds the message needs user interaction; onError receives
	 * the failure response.
	 */
	public void interactionRequired();

	public void interactionNotRequired();

	public void onError(Response response);
}
