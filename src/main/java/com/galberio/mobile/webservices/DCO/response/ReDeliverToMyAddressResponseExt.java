/*
 * Wraps a ReDeliverToMyAddressResponse under the "ReDeliverToMyAddressResponse" JSON key on top of
 * WebserviceResponseExt. The inner response starts null and stays null until the setter runs or
 * the JSON supplies that key.
 */
package com.galberio.mobile.webservices.DCO.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.base.WebserviceResponseExt;

public class ReDeliverToMyAddressResponseExt extends WebserviceResponseExt {

	@JsonProperty("ReDeliverToMyAddressResponse")
	private ReDeliverToMyAddressResponse reDeliverToMyAddressResponse;
	
	public ReDeliverToMyAddressResponseExt(){
		this.reDeliverToMyAddressResponse = null;
	}

	public ReDeliverToMyAddressResponse getReDeliverToMyAddressResponse() {
		return reDeliverToMyAddressResponse;
	}

	public void setReDeliverToMyAddressResponse(
			ReDeliverToMyAddressResponse reDeliverToMyAddressResponse) {
		this.reDeliverToMyAddressResponse = reDeliverToMyAddressResponse;
	}

}
