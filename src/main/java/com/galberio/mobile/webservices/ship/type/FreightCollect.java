package com.galberio.mobile.webservices.ship.type;

import java.io.Serializable;

public class FreightCollect implements Serializable {
	private static final long serialVersionUID = 1L;
}
