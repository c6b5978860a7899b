/*
 * Holds one address as twelve separate string parts, from consignee name and street pieces through
 * two political divisions, country code and primary post code, and carries them through Java
 * serialization. The no-argument constructor sets every part to the empty string, so a getter on a
 * new instance never returns null. Each setter stores its argument unchanged, with no trimming,
 * length check or null check, so a null only comes back if a caller passed one in.
 */
package com.galberio.mobile.webservices.BCDN.type;

import java.io.Serializable;

public class AddressArtifactFormat implements Serializable{

	/**
	 * Fixed version stamp for Java serialization; changing it makes instances serialized under the
	 * old value fail to deserialize with an InvalidClassException.
	 */
	private static final long serialVersionUID = -1934631962321635341L;
	/**
	 * Empty-string defaults let callers join or compare parts without null guards; a part that no
	 * setter touches stays empty.
	 */
	public AddressArtifactFormat() {
		this.consigneeName="";
		this.streetNumberLow="";
		this.streetPrefix="";
		this.streetName="";
		this.streetType="";
		this.streetSuffix="";
		this.addressInfotype="";
		this.addressInfoLow="";
		this.politicalDiv1="";
		this.politicalDiv2="";
		this.countryCode="";
		this.postCodePrimary="";
	}
	private String consigneeName;
	private String streetNumberLow;
	private String streetPrefix;
	private String streetName;
	private String streetType;
	private String streetSuffix;
	/**
	 * addressInfotype and addressInfoLow are independent strings; nothing here requires one to be
	 * set when the other is.
	 */
	private String addressInfotype;
	private String addressInfoLow;
	private String politicalDiv1;
	private String politicalDiv2;
	private String countryCode;
	private String postCodePrimary;
	public String getConsigneeName() {
		return consigneeName;
	}
	public void setConsigneeName(String consigneeName) {
		this.consigneeName = consigneeName;
	}
	public String getStreetNumberLow() {
		return streetNumberLow;
	}
	public void setStreetNumberLow(String streetNumberLow) {
		this.streetNumberLow = streetNumberLow;
	}
	public String getStreetPrefix() {
		return streetPrefix;
	}
	public void setStreetPrefix(String streetPrefix) {
		this.streetPrefix = streetPrefix;
	}
	public String getStreetName() {
		return streetName;
	}
	public void setStreetName(String streetName) {
		this.streetName = streetName;
	}
	public String getStreetType() {
		return streetType;
	}
	public void setStreetType(String streetType) {
		this.streetType = streetType;
	}
	public String getStreetSuffix() {
		return streetSuffix;
	}
	public void setStreetSuffix(String streetSuffix) {
		this.streetSuffix = streetSuffix;
	}
	public String getAddressInfotype() {
		return addressInfotype;
	}
	public void setAddressInfotype(String addressInfotype) {
		this.addressInfotype = addressInfotype;
	}
	public String getAddressInfoLow() {
		return addressInfoLow;
	}
	public void setAddressInfoLow(String addressInfoLow) {
		this.addressInfoLow = addressInfoLow;
	}
	public String getPoliticalDiv1() {
		return politicalDiv1;
	}
	public void setPoliticalDiv1(String politicalDiv1) {
		this.politicalDiv1 = politicalDiv1;
	}
	public String getPoliticalDiv2() {
		return politicalDiv2;
	}
	public void setPoliticalDiv2(String politicalDiv2) {
		this.politicalDiv2 = politicalDiv2;
	}
	public String getCountryCode() {
		return countryCode;
	}
	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}
	public String getPostCodePrimary() {
		return postCodePrimary;
	}
	public void setPostCodePrimary(String postCodePrimary) {
		this.postCodePrimary = postCodePrimary;
	}
}
