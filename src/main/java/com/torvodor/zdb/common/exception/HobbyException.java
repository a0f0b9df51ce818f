/*
 * Checked exception whose getMessage() returns the readable message; for example, it is thrown for
 * a blank server address.
 */
package com.torvodor.zdb.common.exception;

/**
 * Checked error of the storage and remote layers; callers give a code, a readable message and a
 * detail, and the message is kept.
 */
public class HobbyException extends Exception {

	public HobbyException(String code, String message, String detail) {
		super(message);
	}
}
