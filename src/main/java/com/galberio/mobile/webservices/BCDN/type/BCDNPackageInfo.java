/*
 * Aggregates what is held about one package. It keeps a service-type code description, a tracking
 * number, and three date/time string pairs for the delivery attempt, the scheduled delivery and
 * the rescheduled delivery. It also holds six nested detail objects (shipper, reroute, return-to,
 * COD, eligibility, redirect) and a list of activity entries. The constructor builds each nested
 * object and an empty list and sets each string to empty. So on a new instance,
 * getEligiblityInfo().getDcrOptionsInfo().getWillCallLists() returns an empty list rather than
 * throwing. Setters replace whole sub-objects by reference, so two holders given the same object
 * see each other's later changes to it.
 */
package com.galberio.mobile.webservices.BCDN.type;

import com.galberio.mobile.webservices.common.CodeDescription;

import java.io.Serializable;
import java.util.ArrayList;

public class BCDNPackageInfo implements Serializable{

	private static final long serialVersionUID = 3716236016060184066L;
	
	private CodeDescription serviceType;
	private String trackingNumber;
	/**
	 * Dates and times are separate, unparsed strings; nothing here checks their format or that a
	 * date has a matching time.
	 */
	private String deliveryAttemptDate;
	private String deliveryAttemptTime;
	private String scheduledDeliveryDate;
	private String scheduledDeliveryTime;
	private String rescheduledDeliveryDate;
	private String rescheduledDeliveryTime;
	private BCDNShipperInfo shipperInfo;
	private BCDNRerouteInfo reRouteInfo;
	private BCDNReturnToInfo returnToInfo;
	private BCDNCODInfo codInfo;
	private DCREligiblityInfo eligiblityInfo;
	private BCDNRedirectInfo reDirectInfo;
	/**
	 * Declared as ArrayList rather than List, so the setter accepts only ArrayList instances and
	 * the field serializes as one.
	 */
	private ArrayList<BCDNActivityInfo> pkgActicityInfoLists;
	
	/**
	 * Each call creates fresh nested objects, so two new instances share no sub-object until a
	 * setter assigns the same one to both.
	 */
	public BCDNPackageInfo() {
		this.serviceType = new CodeDescription();
		this.trackingNumber="";
		this.deliveryAttemptDate="";
		this.deliveryAttemptTime="";
		this.scheduledDeliveryDate="";
		this.scheduledDeliveryTime="";
		this.rescheduledDeliveryDate="";
		this.rescheduledDeliveryTime="";
		this.shipperInfo = new BCDNShipperInfo();
		this.reRouteInfo = new BCDNRerouteInfo();
		this.returnToInfo = new BCDNReturnToInfo();
		this.codInfo = new BCDNCODInfo();
		this.eligiblityInfo = new DCREligiblityInfo();
		this.reDirectInfo = new BCDNRedirectInfo();
		// Starts with an empty list, so iterating the activities of a new instance does nothing
		// instead of throwing.
		setPkgActicityInfoLists(new ArrayList<BCDNActivityInfo>());
	}

	public CodeDescription getServiceType() {
		return serviceType;
	}

	public void setServiceType(CodeDescription serviceType) {
		this.serviceType = serviceType;
	}

	public String getTrackingNumber() {
		return trackingNumber;
	}

	public void setTrackingNumber(String trackingNumber) {
		this.trackingNumber = trackingNumber;
	}

	public String getDeliveryAttemptDate() {
		return deliveryAttemptDate;
	}

	public void setDeliveryAttemptDate(String deliveryAttemptDate) {
		this.deliveryAttemptDate = deliveryAttemptDate;
	}

	public String getDeliveryAttemptTime() {
		return deliveryAttemptTime;
	}

	public void setDeliveryAttemptTime(String deliveryAttemptTime) {
		this.deliveryAttemptTime = deliveryAttemptTime;
	}

	public String getScheduledDeliveryDate() {
		return scheduledDeliveryDate;
	}

	public void setScheduledDeliveryDate(String scheduledDeliveryDate) {
		this.scheduledDeliveryDate = scheduledDeliveryDate;
	}

	public String getScheduledDeliveryTime() {
		return scheduledDeliveryTime;
	}

	public void setScheduledDeliveryTime(String scheduledDeliveryTime) {
		this.scheduledDeliveryTime = scheduledDeliveryTime;
	}

	public String getRescheduledDeliveryDate() {
		return rescheduledDeliveryDate;
	}

	public void setRescheduledDeliveryDate(String rescheduledDeliveryDate) {
		this.rescheduledDeliveryDate = rescheduledDeliveryDate;
	}

	public String getRescheduledDeliveryTime() {
		return rescheduledDeliveryTime;
	}

	public void setRescheduledDeliveryTime(String rescheduledDeliveryTime) {
		this.rescheduledDeliveryTime = rescheduledDeliveryTime;
	}

	public BCDNShipperInfo getShipperInfo() {
		return shipperInfo;
	}

	public void setShipperInfo(BCDNShipperInfo shipperInfo) {
		this.shipperInfo = shipperInfo;
	}

	public BCDNRerouteInfo getReRouteInfo() {
		return reRouteInfo;
	}

	public void setReRouteInfo(BCDNRerouteInfo reRouteInfo) {
		this.reRouteInfo = reRouteInfo;
	}

	public BCDNReturnToInfo getReturnToInfo() {
		return returnToInfo;
	}

	public void setReturnToInfo(BCDNReturnToInfo returnToInfo) {
		this.returnToInfo = returnToInfo;
	}

	public BCDNCODInfo getCodInfo() {
		return codInfo;
	}

	public void setCodInfo(BCDNCODInfo codInfo) {
		this.codInfo = codInfo;
	}

	public DCREligiblityInfo getEligiblityInfo() {
		return eligiblityInfo;
	}

	public void setEligiblityInfo(DCREligiblityInfo eligiblityInfo) {
		this.eligiblityInfo = eligiblityInfo;
	}

	public BCDNRedirectInfo getReDirectInfo() {
		return reDirectInfo;
	}

	public void setReDirectInfo(BCDNRedirectInfo reDirectInfo) {
		this.reDirectInfo = reDirectInfo;
	}

	/**
	 * Returns the list itself, not a copy; adding or removing entries through it changes this
	 * object.
	 */
	public ArrayList<BCDNActivityInfo> getPkgActicityInfoLists() {
		return pkgActicityInfoLists;
	}

	/**
	 * Accepts null, after which the getter returns null and any caller iterating it throws
	 * NullPointerException.
	 */
	public void setPkgActicityInfoLists(ArrayList<BCDNActivityInfo> pkgActicityInfoLists) {
		this.pkgActicityInfoLists = pkgActicityInfoLists;
	}

	
}
