/*
 * Checked exception with a public error code and message; super gets no message, so getMessage
 * returns null.
 */
package com.cybedor.konka.util;

public class ServiceException extends Exception {
	public String errorCode;
	public String errorMessage;

	public ServiceException(String errorCode, String msg) {
		super();
		this.errorCode = errorCode;
		this.errorMessage = msg;
	}
}
