package com.galberio.mobile.webservices.BCDN.type;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.common.Address;

import java.io.Serializable;

@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE, isGetterVisibility = JsonAutoDetect.Visibility.NONE)
public class BCDNShipperInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	@JsonProperty("ShipperAddress")
	private Address shipperAddress = new Address();
	@JsonProperty("ShipperNumber")
	private String shipperNumber = "";
	@JsonProperty("ShipperName")
	private String shipperName = "";

	public Address getShipperAddress() {
		return shipperAddress;
	}

	public void setShipperAddress(Address shipperAddress) {
		this.shipperAddress = shipperAddress;
	}

	public String getShipperNumber() {
		return shipperNumber;
	}

	public void setShipperNumber(String shipperNumber) {
		this.shipperNumber = shipperNumber;
	}

	public String getShipperName() {
		return shipperName;
	}

	public void setShipperName(String shipperName) {
		this.shipperName = shipperName;
	}
}
