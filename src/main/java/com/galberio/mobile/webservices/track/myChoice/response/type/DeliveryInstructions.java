package com.galberio.mobile.webservices.track.myChoice.response.type;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.common.CodeDescription;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Jackson holder for delivery instruction data. Strings default to "" and flags default to false.
 * Every boolean with a String setter here follows one rule: any non-null value sets it true, null
 * leaves it unchanged, and it never resets to false.
 */
public class DeliveryInstructions implements Serializable {
	@JsonIgnore
	private static final long serialVersionUID = -4325415287304483514L;

	@JsonProperty("LeaveAtCode")
	private String leaveAtCode = "";

	@JsonProperty("LeaveAtDescription")
	private String leaveAtDescription = "";

	@JsonProperty("LeaveAtOptions")
	private List<CodeDescription> leaveAtOptions = null;
	
	@JsonProperty("LeaveAtEligible")
	private boolean leaveAtEligible = false;

	@JsonProperty("EDNEligible")
	private boolean eDNEligible = false;

	@JsonProperty("EDNShipperRestrictionExists")
	private boolean eDNShipperRestrictionExists = false;

	@JsonProperty("EDNExists")
	private boolean eDNExists = false;

	@JsonProperty("SecurityCodeEligible")
	private boolean securityCodeEligible = false;

	@JsonProperty("SecurityCodeExists")
	private boolean securityCodeExists = false;

	@JsonProperty("DriverReleaseEligible")
	private boolean driverReleaseEligible = false;

	@JsonProperty("DriverReleaseExists")
	private boolean driverReleaseExists = false;

	@JsonProperty("LabelInd")
	private String labelInd = "";

	@JsonProperty("SecurityCode")
	private String securityCode = "";

	@JsonProperty("SecurityCodeDecoder")
	private String securityCodeDecoder = "";

	@JsonProperty("ProcessEDN")
	private String processEDN = "";

	@JsonProperty("AllowDriverRelease")
	private boolean allowDriverRelease = false;

	@JsonProperty("ApplyToStandingOrder")
	private String applyToStandingOrder = "";

	/**
	 * leaveAtOptions starts as an empty list rather than null. No setter for it is shown, so that
	 * list is the one getLeaveAtOptions returns.
	 */
	public DeliveryInstructions() {
		leaveAtOptions = new ArrayList<CodeDescription>();
	}

	/**
	 * @return the leaveAtCode
	 */
	public String getLeaveAtCode() {
		return leaveAtCode;
	}

	/**
	 * @param leaveAtCode the leaveAtCode to set
	 */
	public void setLeaveAtCode(String leaveAtCode) {
		this.leaveAtCode = leaveAtCode;
	}

	/**
	 * @return the leaveAtDescription
	 */
	public String getLeaveAtDescription() {
		return leaveAtDescription;
	}

	/**
	 * @param codeDescription the leaveAtDescription to set
	 */
	public void setLeaveAtDescription(String codeDescription) {
		this.leaveAtDescription = codeDescription;
	}

	/**
	 * @return the leaveAtEligible
	 */
	public boolean getLeaveAtEligible() {
		return leaveAtEligible;
	}

	/**@param leaveAtEligible any non-null value sets leaveAtEligible
	 */
	@JsonProperty("LeaveAtEligible")
	public void setLeaveAtEligible(String leaveAtEligible) {
		if (leaveAtEligible != null) {
			this.leaveAtEligible = true;
		}
	}
	
	/**
	 * @return the eDNEligible
	 */
	public boolean geteDNEligible() {
		return eDNEligible;
	}

	/**@param eDNEligible any non-null value sets eDNEligible
	 */
	@JsonProperty("EDNEligible")
	public void seteDNEligible(String eDNEligible) {
		if (eDNEligible != null) {
			this.eDNEligible = true;
		}
	}

	/**
	 * @return the eDNShipperRestrictionExists
	 */
	public boolean geteDNShipperRestrictionExists() {
		return eDNShipperRestrictionExists;
	}

	/**@param eDNShipperRestrictionExists any non-null value sets eDNShipperRestrictionExists
	 */
	@JsonProperty("EDNShipperRestrictionExists")
	public void seteDNShipperRestrictionExists(String eDNShipperRestrictionExists) {
		if (eDNShipperRestrictionExists != null) {
			this.eDNShipperRestrictionExists = true;
		}
	}

	/**
	 * @return the eDNExists
	 */
	public boolean geteDNExists() {
		return eDNExists;
	}

	/**@param eDNExists any non-null value sets eDNExists
	 */
	@JsonProperty("EDNExists")
	public void seteDNExists(String eDNExists) {
		if (eDNExists != null) {
			this.eDNExists = true;
		}
	}

	/**
	 * @return the securityCodeEligible
	 */
	public boolean getSecurityCodeEligible() {
		return securityCodeEligible;
	}

	/**@param securityCodeEligible any non-null value sets securityCodeEligible
	 */
	@JsonProperty("SecurityCodeEligible")
	public void setSecurityCodeEligible(String securityCodeEligible) {
		if (securityCodeEligible != null) {
			this.securityCodeEligible = true;
		}
	}

	/**
	 * @return the securityCodeExists
	 */
	public boolean getSecurityCodeExists() {
		return securityCodeExists;
	}

	/**@param securityCodeExists any non-null value sets securityCodeExists
	 */
	@JsonProperty("SecurityCodeExists")
	public void setSecurityCodeExists(String securityCodeExists) {
		if (securityCodeExists != null) {
			this.securityCodeExists = true;
		}
	}

	/**
	 * @return the driverReleaseEligible
	 */
	public boolean getDriverReleaseEligible() {
		return driverReleaseEligible;
	}

	/**@param driverReleaseEligible any non-null value sets driverReleaseEligible
	 */
	@JsonProperty("DriverReleaseEligible")
	public void setDriverReleaseEligible(String driverReleaseEligible) {
		if (driverReleaseEligible != null) {
			this.driverReleaseEligible = true;
		}
	}

	/**
	 * @return the driverReleaseExists
	 */
	public boolean getDriverReleaseExists() {
		return driverReleaseExists;
	}

	/**@param driverReleaseExists any non-null value sets driverReleaseExists
	 */
	@JsonProperty("DriverReleaseExists")
	public void setDriverReleaseExists(String driverReleaseExists) {
		if (driverReleaseExists != null) {
			this.driverReleaseExists = true;
		}
	}

	/**
	 * @return the labelInd
	 */
	public String getLabelInd() {
		return labelInd;
	}

	/**@param labelInd the labelInd to set
	 */
	public void setLabelInd(String labelInd) {
		this.labelInd = labelInd;
	}

	/**
	 * @return the securityCode
	 */
	public String getSecurityCode() {
		return securityCode;
	}

	/**@param securityCode the securityCode to set
	 */
	public void setSecurityCode(String securityCode) {
		this.securityCode = securityCode;
	}

	/**
	 * @return the securityCodeDecoder
	 */
	public String getSecurityCodeDecoder() {
		return securityCodeDecoder;
	}

	/**@param securityCodeDecoder the securityCodeDecoder to set
	 */
	public void setSecurityCodeDecoder(String securityCodeDecoder) {
		this.securityCodeDecoder = securityCodeDecoder;
	}

	/**
	 * @return the processEDN
	 */
	public String getProcessEDN() {
		return processEDN;
	}

	/**@param processEDN the processEDN to set
	 */
	public void setProcessEDN(String processEDN) {
		this.processEDN = processEDN;
	}

	/**
	 * @return the allowDriverRelease
	 */
	public boolean getAllowDriverRelease() {
		return allowDriverRelease;
	}

	/**@param allowDriverRelease any non-null value sets allowDriverRelease
	 */
	@JsonProperty("AllowDriverRelease")
	public void setAllowDriverRelease(String allowDriverRelease) {
		if (allowDriverRelease != null) {
			this.allowDriverRelease = true;
		}
	}

	/**
	 * @return the applyToStandingOrder
	 */
	public String getApplyToStandingOrder() {
		return applyToStandingOrder;
	}

	/**@param applyToStandingOrder the applyToStandingOrder to set
	 */
	public void setApplyToStandingOrder(String applyToStandingOrder) {
		this.applyToStandingOrder = applyToStandingOrder;
	}

	/**
	 * @return the leaveAtOptions
	 */
	public List<CodeDescription> getLeaveAtOptions() {
		return leaveAtOptions;
	}

}
