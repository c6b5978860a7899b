/*
 * Bundles three include criteria, merchant account numbers, a search filter and service offerings,
 * each null until Jackson sets it.
 */
package com.galberio.mobile.locator.type;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class LocatorIncludeCriteriaList implements Serializable
{
	@JsonProperty("MerchantAccountNumberList")
	private MerchantAccountNumberList merchantAccountNumberList = null;
	@JsonProperty("SearchFilter")
	private LocatorSearchFilter searchFilter = null;
	@JsonProperty("ServiceOfferingList")
	private ServiceOfferingList serviceOfferingList = null;
}
