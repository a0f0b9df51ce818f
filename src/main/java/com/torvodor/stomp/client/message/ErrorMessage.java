/*
 * Holds an error text: an ERROR frame's body, or the message of a lost connection.
 */
package com.torvodor.stomp.client.message;

/**
 * An ERROR frame sent by the broker; its content is the frame body.
 */
public class ErrorMessage {

	private final String content;

	public ErrorMessage(String content) {
		this.content = content;
	}

	public String getContent() {
		return content;
	}
}
