/*
 * Value holder for one freight service: a type, an EXT type and a name, all stored as strings.
 */
package com.galberio.mobile.webservices.shiputils.type;

public class AvlFreightService {
	/**
	 * All three fields start as empty strings, so an unset field reads as empty; the setters store
	 * whatever they are given, including null.
	 */
	private String freightServicesType = "";
	private String freightServicesEXTType = "";
	private String freightServiceName = "";

	public String getFreightServicesType() {
		return freightServicesType;
	}

	public void setFreightServicesType(String freightServicesType) {
		this.freightServicesType = freightServicesType;
	}

	public String getFreightServicesEXTType() {
		return freightServicesEXTType;
	}

	public void setFreightServicesEXTType(String freightServicesEXTType) {
		this.freightServicesEXTType = freightServicesEXTType;
	}

	public String getFreightServiceName() {
		return freightServiceName;
	}

	public void setFreightServiceName(String freightServiceName) {
		this.freightServiceName = freightServiceName;
	}
}
