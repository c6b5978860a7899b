package com.galberio.mobile.webservices.DCO.type;

import com.galberio.mobile.webservices.common.AddressBase;

/**
 * The address lines, city, state, postal code and country of a DCO address.
 */
public class DCOAddressInfo extends AddressBase {
	private static final long serialVersionUID = 1L;
}
