/*
 * Wraps one AddressRequest as the ship-to location of a track request. isEmpty delegates to the
 * address. The XML output nests the address under an element named Address, while Jackson uses the
 * name AddressRequest.
 */
package com.galberio.mobile.webservices.track.request.type;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class ShipToRequest implements Serializable
{
	
	@JsonIgnore
	private static final long serialVersionUID = 2969868896422642817L;
	
	private AddressRequest addressRequest;
	
	public ShipToRequest()
	{
		this.addressRequest = new AddressRequest();
	}

	@JsonProperty("AddressRequest")
	public AddressRequest getAddressRequest() {
		return addressRequest;
	}

	public void setAddressRequest(AddressRequest addressRequest) {
		this.addressRequest = addressRequest;
	}
	
	@JsonIgnore
	public boolean isEmpty() {
		return addressRequest.isEmpty();
	}

	/**
	 * The wrapper element is always written. The inner Address element appears only when the
	 * address has a postal or country code, so an empty address yields a bare pair of tags.
	 */
	@JsonIgnore
	public String buildShipToRequestXML(String parent, String namespace) {
		StringBuilder builder  = new StringBuilder();
		
		builder.append("<" + namespace + ":" + parent + ">");
				
		if (!addressRequest.isEmpty())
			builder.append(addressRequest.buildAddressRequestXML("Address", namespace));
		
		builder.append("</" + namespace + ":" + parent + ">");
		return builder.toString();
	}
}
