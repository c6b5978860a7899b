/*
 * Wraps a list of CodeDescription service offerings under the ServiceOffering key; the list starts
 * null and this class has no accessor for it.
 */
package com.galberio.mobile.locator.type;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.common.CodeDescription;

import java.io.Serializable;
import java.util.ArrayList;

public class ServiceOfferingList implements Serializable
{
	@JsonProperty("ServiceOffering")
	private ArrayList<CodeDescription> serviceOffering = null;
}
