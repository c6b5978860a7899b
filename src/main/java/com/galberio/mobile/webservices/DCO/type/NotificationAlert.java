package com.galberio.mobile.webservices.DCO.type;

import java.io.Serializable;

public class NotificationAlert implements Serializable {
	private static final long serialVersionUID = 1L;
}
