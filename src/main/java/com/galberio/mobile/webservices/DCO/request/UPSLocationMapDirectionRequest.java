/*
 * Serializable type that declares no fields or methods of its own.
 */
package com.galberio.mobile.webservices.DCO.request;

import java.io.Serializable;

public class UPSLocationMapDirectionRequest implements Serializable {
	}
