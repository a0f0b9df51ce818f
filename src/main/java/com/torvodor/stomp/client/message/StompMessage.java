/*
 * Holds a MESSAGE frame's body as text decoded from UTF-8; the frame's headers are not kept.
 */
package com.torvodor.stomp.client.message;

/**
 * A MESSAGE frame delivered to a subscription; its content is the frame body.
 */
public class StompMessage {

	private final String content;

	public StompMessage(String content) {
		this.content = content;
	}

	public String getContent() {
		return content;
	}
}
