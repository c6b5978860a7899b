package com.galberio.mobile.webservices.rate.type;

import java.io.Serializable;

public class GuaranteedDelivery implements Serializable {
	private static final long serialVersionUID = 1L;
}
