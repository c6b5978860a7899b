/*
 * Value holder for the pickup details of one service level: a description, a remark, a commit
 * time, ship and pickup dates and a pickup time, all as plain strings, plus a guarantee flag.
 */
package com.galberio.mobile.webservices.shiputils.type;

public class LatestPickupInfo {

	/**
	 * String fields default to empty rather than null.
	 */
	private String serviceLevel = "";
	private String serviceLevelDescription = "";
	private String serviceRemark = "";
	/**
	 * Times and dates are kept as unparsed strings; no format is checked here, so whatever a
	 * setter receives is returned unchanged.
	 */
	private String commitTime = "";
	private String shipDate = "";
	private String pickupTime = "";
	private String pickupDate = "";
	/**
	 * Defaults to false, so an entry whose guarantee is never set reads as not guaranteed.
	 */
	private boolean guaranteeIndicator = false;		
		
	public String getServiceLevel() {
		return serviceLevel;
	}
	public void setServiceLevel(String serviceLevel) {
		this.serviceLevel = serviceLevel;
	}
	public String getServiceLevelDescription() {
		return serviceLevelDescription;
	}
	public void setServiceLevelDescription(String serviceLevelDescription) {
		this.serviceLevelDescription = serviceLevelDescription;
	}
	public String getServiceRemark() {
		return serviceRemark;
	}
	public void setServiceRemark(String serviceRemark) {
		this.serviceRemark = serviceRemark;
	}
	public String getCommitTime() {
		return commitTime;
	}
	public void setCommitTime(String commitTime) {
		this.commitTime = commitTime;
	}
	public String getShipDate() {
		return shipDate;
	}
	public void setShipDate(String shipDate) {
		this.shipDate = shipDate;
	}
	public String getPickupTime() {
		return pickupTime;
	}
	public void setPickupTime(String pickupTime) {
		this.pickupTime = pickupTime;
	}
	public boolean isGuaranteeIndicator() {
		return guaranteeIndicator;
	}
	public void setGuaranteeIndicator(boolean guaranteeIndicator) {
		this.guaranteeIndicator = guaranteeIndicator;
	}	
	
	public String getPickupDate() {
		return pickupDate;
	}
	public void setPickupDate(String pickupDate) {
		this.pickupDate = pickupDate;
	}
}
