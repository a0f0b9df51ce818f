/*
 * Callback for a subscription's frames; both methods run on StompClient's reader thread, not on
 * the main thread.
 */
package com.torvodor.stomp.client.handler;

import com.torvodor.stomp.client.message.ErrorMessage;
import com.torvodor.stomp.client.message.StompMessage;

/**
 * Receives the frames of a subscription: each MESSAGE frame, and each ERROR frame the broker sends.
 */
public interface MessageHandler {
	void onStompMessage(StompMessage message);

	void onErrorMessage(ErrorMessage message);
}
