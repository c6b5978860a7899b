package com.galberio.mobile.webservices.rate.type;

import com.galberio.mobile.webservices.common.CodeDescription;

/**
 * An alert on a rated shipment: its code and description, like the alerts of a response.
 */
public class RatedShipmentAlert extends CodeDescription {
	private static final long serialVersionUID = 1L;
}
