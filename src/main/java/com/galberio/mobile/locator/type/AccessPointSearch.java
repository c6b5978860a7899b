/*
 * Search filter for access points, serialized by Jackson from its annotated fields. Only the
 * access-point ID can be set here; the other string fields start empty and the two nested criteria
 * objects start null.
 */
package com.galberio.mobile.locator.type;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class AccessPointSearch implements Serializable {

	@JsonProperty("PublicAccessPointID")
	private String publicAccessPointId = "";

	@JsonProperty("AccessPointStatus")
	private String accessPointStatus = "";

	@JsonProperty("AccountNumber")
	private String accountNumber = "";

	@JsonProperty("SearchIdCriteria")
	private String searchIdCriteria = "";

	@JsonProperty("IncludeCriteria")
	private LocatorIncludeCriteriaList includeCriteria = null;

	@JsonProperty("ExcludeFromResult")
	private ExcludeFromResultItems excludeFromResult = null;

	public void setPublicAccessPointId(String publicAccessPointId) {
		this.publicAccessPointId = publicAccessPointId;
	}
}
