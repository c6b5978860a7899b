package com.galberio.mobile.webservices.common;

public class Type extends CodeDescription {
	private static final long serialVersionUID = 1L;
}
