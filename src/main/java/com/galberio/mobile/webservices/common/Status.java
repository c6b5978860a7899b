package com.galberio.mobile.webservices.common;

/**
 * The status of a tracked item that the history keeps: its code and description.
 */
public class Status extends CodeDescription {
	private static final long serialVersionUID = 1L;
}
