/*
 * Describes one delivery attempt. It holds driver details; date, number, SLIC, region and shipper
 * number strings; an AddressArtifactFormat; and a PackageCenter. The constructor sets the strings
 * to empty and creates the three nested objects. So on a new instance, the artifact's address
 * parts and the package center's cutoff strings are already empty strings rather than null.
 */
package com.galberio.mobile.webservices.BCDN.type;

import java.io.Serializable;

public class DeliveryAttemptInfo implements Serializable{

	private static final long serialVersionUID = -6930407391128934272L;
	
	public DeliveryAttemptInfo(){
		this.driverInfo = new DriverInfo();
		this.date="";
		this.number="";
		// The field keeps its upper-case name SLIC, so the unqualified assignment in setSLIC still
		// reaches it because the parameter sLIC differs in case.
		this.SLIC="";
		this.region="";
		this.shipperNumber="";
		this.artifactInfo = new AddressArtifactFormat();
		this.pkgCenterInfo = new PackageCenter();
	}
	
	private DriverInfo driverInfo;
	/**
	 * date and number are unvalidated strings; nothing here parses them or checks their range.
	 */
	private String date;
	private String number;
	private String SLIC;
	private String region;
	private String shipperNumber;
	private AddressArtifactFormat artifactInfo;
	private PackageCenter pkgCenterInfo;
	
	public DriverInfo getDriverInfo() {
		return driverInfo;
	}
	public void setDriverInfo(DriverInfo driverInfo) {
		this.driverInfo = driverInfo;
	}
	public String getDate() {
		return date;
	}
	public void setDate(String date) {
		this.date = date;
	}
	public String getNumber() {
		return number;
	}
	public void setNumber(String number) {
		this.number = number;
	}
	public String getSLIC() {
		return SLIC;
	}
	/**
	 * sLIC and SLIC are distinct identifiers, so this writes the field; renaming the parameter to
	 * SLIC would make it assign to itself.
	 */
	public void setSLIC(String sLIC) {
		SLIC = sLIC;
	}
	public String getRegion() {
		return region;
	}
	public void setRegion(String region) {
		this.region = region;
	}
	public String getShipperNumber() {
		return shipperNumber;
	}
	public void setShipperNumber(String shipperNumber) {
		this.shipperNumber = shipperNumber;
	}
	public AddressArtifactFormat getArtifactInfo() {
		return artifactInfo;
	}
	public void setArtifactInfo(AddressArtifactFormat artifactInfo) {
		this.artifactInfo = artifactInfo;
	}
	public PackageCenter getPkgCenterInfo() {
		return pkgCenterInfo;
	}
	public void setPkgCenterInfo(PackageCenter pkgCenterInfo) {
		this.pkgCenterInfo = pkgCenterInfo;
	}

	
}
