/*
 * Unchecked exception for an account that cannot be used right now; it needs no throws clause, and
 * its constructors pass message and cause straight to RuntimeException.
 */
package com.dordalor.mail.controller;

public class UnavailableAccountException extends RuntimeException {
	private static final long serialVersionUID = -1827283277120501465L;

	/**
	 * The no-argument form uses a fixed retry-later message.
	 */
	public UnavailableAccountException() {
		super("please try again later");
	}

	public UnavailableAccountException(String detailMessage, Throwable throwable) {
		super(detailMessage, throwable);
	}

	public UnavailableAccountException(String detailMessage) {
		super(detailMessage);
	}

	public UnavailableAccountException(Throwable throwable) {
		super(throwable);
	}
}
