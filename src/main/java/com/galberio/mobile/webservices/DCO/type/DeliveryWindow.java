/*
 * Holds the delivery-window part of a web-service response as a plain Jackson-mapped bean, with
 * each field tied to a fixed capitalised JSON key by its @JsonProperty annotation. Every field
 * starts as an empty string, false or an empty list, so a new instance has no nulls until a setter
 * is given null. Callers fill it through the setters and read it back through the getters. Nothing
 * is validated or converted, so times, dates and counts stay as strings in whatever format the
 * caller supplies.
 */
package com.galberio.mobile.webservices.DCO.type;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.common.DeliveryTimes;

import java.util.ArrayList;

public class DeliveryWindow 
{
	// Attributes in response
	@JsonProperty("EstimatedDeliveryStartTime") private String estimatedDeliveryStartTime = "";
	@JsonProperty("EstimatedDeliveryEndTime") private String estimatedDeliveryEndTime = "";
	@JsonProperty("ShipperNumber") private String shipperNumber = "";
	@JsonProperty("PackageCommitTime") private String packageCommitTime = "";
	@JsonProperty("PackageCommitTimeEOD") private String packageCommitTimeEOD = "";
	@JsonProperty("PackageDisplayInstructions") private String packageDisplayInstructions = "";
	@JsonProperty("CDWStartTime") private String CDWStartTime = "";
	@JsonProperty("CDWEndTime") private String CDWEndTime = "";
	/**
	 * The list is created up front, so getDeliveryTimes never returns null on a new instance.
	 */
	@JsonProperty("DeliveryTimes") private ArrayList<DeliveryTimes> deliveryTimes = new ArrayList<DeliveryTimes>();
	/**
	 * The indicator flags default to false, so an instance with nothing set reports every
	 * indicator as off.
	 */
	@JsonProperty("EDWDisplayIndicator") private boolean EDWDisplayIndicator = false;
	@JsonProperty("CDWDisplayIndicator") private boolean CDWDisplayIndicator = false;
	@JsonProperty("CDWModifyIndicator") private boolean CDWModifyIndicator = false;
	@JsonProperty("CDWExistsIndicator") private boolean CDWExistsIndicator = false;
	@JsonProperty("PackageCommitTimeDisplayIndicator") private boolean packageCommitTimeDisplayIndicator = false;
	@JsonProperty("DeliveryDate") private String deliveryDate = "";
	/**
	 * The counts are kept as strings, so no parsing happens here; an unset count is "", and
	 * callers doing arithmetic must handle that and any non-numeric text.
	 */
	@JsonProperty("RemainingCDWCount") private String remainingCDWCount = "";
	@JsonProperty("TotalCDWCount") private String totalCDWCount = "";
	
	public String getEstimatedDeliveryStartTime() 
	{
		return estimatedDeliveryStartTime;
	}
	
	public void setEstimatedDeliveryStartTime(String estimatedDeliveryStartTime) 
	{
		this.estimatedDeliveryStartTime = estimatedDeliveryStartTime;
	}
	
	public String getEstimatedDeliveryEndTime() 
	{
		return estimatedDeliveryEndTime;
	}
	
	public void setEstimatedDeliveryEndTime(String estimatedDeliveryEndTime) 
	{
		this.estimatedDeliveryEndTime = estimatedDeliveryEndTime;
	}
	
	/**
	 * The boolean getters here use the get prefix rather than is, except
	 * isPackageCommitTimeDisplayIndicator, so callers must use each name exactly as written.
	 */
	public boolean getEDWDisplayIndicator() 
	{
		return EDWDisplayIndicator;
	}
	
	public void setEDWDisplayIndicator(boolean edwDisplayIndicator) 
	{
		EDWDisplayIndicator = edwDisplayIndicator;
	}
	
	public String getPackageCommitTime() 
	{
		return packageCommitTime;
	}
	
	public void setPackageCommitTime(String packageCommitTime) 
	{
		this.packageCommitTime = packageCommitTime;
	}
	
	public String getPackageCommitTimeEOD() 
	{
		return packageCommitTimeEOD;
	}
	
	public void setPackageCommitTimeEOD(String packageCommitTimeEOD) 
	{
		this.packageCommitTimeEOD = packageCommitTimeEOD;
	}
	
	public String getPackageDisplayInstructions() 
	{
		return packageDisplayInstructions;
	}
	
	public void setPackageDisplayInstructions(String packageDisplayInstructions) 
	{
		this.packageDisplayInstructions = packageDisplayInstructions;
	}
	
	public String getCDWStartTime() 
	{
		return CDWStartTime;
	}
	
	public void setCDWStartTime(String cdwStartTime) 
	{
		CDWStartTime = cdwStartTime;
	}
	
	public String getCDWEndTime() 
	{
		return CDWEndTime;
	}
	
	public void setCDWEndTime(String cdwEndTime) 
	{
		CDWEndTime = cdwEndTime;
	}
	
	/**
	 * Returns the held list itself, not a copy, so adding to or removing from the result changes
	 * this window's delivery times.
	 */
	public ArrayList<DeliveryTimes> getDeliveryTimes() 
	{
		return deliveryTimes;
	}
	
	/**
	 * Replaces the list reference outright; a null argument is stored as given, and
	 * getDeliveryTimes then returns null.
	 */
	public void setDeliveryTimes(ArrayList<DeliveryTimes> deliveryTimes) 
	{
		this.deliveryTimes = deliveryTimes;
	}
	
	public boolean getCDWDisplayIndicator() 
	{
		return CDWDisplayIndicator;
	}
	
	public void setCDWDisplayIndicator(boolean cdwDisplayIndicator) 
	{
		CDWDisplayIndicator = cdwDisplayIndicator;
	}
	
	public boolean getCDWModifyIndicator() 
	{
		return CDWModifyIndicator;
	}
	
	public void setCDWModifyIndicator(boolean cdwModifyIndicator) 
	{
		CDWModifyIndicator = cdwModifyIndicator;
	}
	
	public boolean getCDWExistsIndicator() 
	{
		return CDWExistsIndicator;
	}
	
	public void setCDWExistsIndicator(boolean cdwExistsIndicator) 
	{
		CDWExistsIndicator = cdwExistsIndicator;
	}
	
	public String getShipperNumber() 
	{
		return shipperNumber;
	}
	
	public void setShipperNumber(String shipperNumber) 
	{
		this.shipperNumber = shipperNumber;
	}
	
	public boolean isPackageCommitTimeDisplayIndicator() 
	{
		return packageCommitTimeDisplayIndicator;
	}
	
	public void setPackageCommitTimeDisplayIndicator(boolean packageCommitTimeDisplayIndicator) 
	{
		this.packageCommitTimeDisplayIndicator = packageCommitTimeDisplayIndicator;
	}

	public String getDeliveryDate() 
	{
		return deliveryDate;
	}

	public void setDeliveryDate(String deliveryDate) 
	{
		this.deliveryDate = deliveryDate;
	}

	public String getRemainingCDWCount() 
	{
		return remainingCDWCount;
	}

	public void setRemainingCDWCount(String remainingCDWCount) 
	{
		this.remainingCDWCount = remainingCDWCount;
	}

	public String getTotalCDWCount() 
	{
		return totalCDWCount;
	}

	public void setTotalCDWCount(String totalCDWCount) 
	{
		this.totalCDWCount = totalCDWCount;
	}
}
