/*
 * Holds one shipment's tracking data as Jackson binds it from JSON, with text, code-description,
 * address and flag fields mapped to capitalised JSON keys. Every boolean flag has a String setter
 * that Jackson calls and that turns any non-null value into true. Most flags also have a boolean
 * setter hidden from Jackson for code callers. Equality and hashing use only the tracking number.
 * The natural ordering sorts by a numeric date taken from the rescheduled, scheduled or actual
 * delivery date, largest first. Fields start as empty strings, false or fresh empty objects,
 * except the promotion data, which starts null.
 */
package com.galberio.mobile.webservices.deliveryplanner.type;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.galberio.mobile.webservices.CustomContent.type.PromotionData;
import com.galberio.mobile.webservices.common.Address;
import com.galberio.mobile.webservices.common.CodeDescription;
import com.galberio.mobile.webservices.common.DeliveryTimes;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/*
 * Shipment Contains all the individual nodes for the Shipment.
 */
public class Shipment implements Serializable, Comparable<Shipment>{

	/**
	 * Fixed version id for java.io.Serializable; changing it makes streams written with the old
	 * value fail to deserialize with InvalidClassException.
	 */
	@JsonSubTypes(@JsonSubTypes.Type(name = "Shipment", value = Shipments.class))
	@JsonTypeInfo(include = JsonTypeInfo.As.PROPERTY, property = "type", use = JsonTypeInfo.Id.NAME)
	private static final long serialVersionUID = -1836825142264980035L;
	/**
	 * Text fields start as the empty string rather than null, so checks such as equals("") in
	 * getDeliveryDateForShipment can run without a null test; a setter or a JSON null can still
	 * store null.
	 */
	@JsonProperty("ShipmentType")
    private String shipmentType = "";
	
	@JsonProperty("TrackingNumber")
    private String trackingNumber = "";
	
	@JsonProperty("TrackingNumberDescription")
    private String trackingNumberDescription = "";
	
	@JsonProperty("LeadTrackingNumber")
    private String leadTrackingNumber = "";
	
	/**
	 * CodeDescription, Address, Cod, Dco and VacationDates fields start as fresh empty instances,
	 * so their getters return a non-null object until a setter stores something else.
	 */
	@JsonProperty("Status")
    private CodeDescription status = new CodeDescription();
	
	@JsonProperty("Exception")
    private CodeDescription exception = new CodeDescription();
	
	@JsonProperty("LeaveAt")
    private CodeDescription leaveAt = new CodeDescription();
	
	/**
	 * Kept as text; no method in this class parses or checks it as a number.
	 */
	@JsonProperty("PackageQuantity")
    private String packageQuantity = "";
	
	@JsonProperty("LastActivityScanDateandTime")
    private String lastActivityScanDateAndTime = "";
	
	@JsonProperty("ShipFromAddress")
    private Address shipFromAddress = new Address();
	
	@JsonProperty("ShipToAddress")
    private Address shipToAddress = new Address();
	
	@JsonProperty("CODInfo")
    private Cod codInfo = new Cod();
	
	@JsonProperty("DCOInfo")
    private Dco dcoInfo = new Dco();
	

	@JsonProperty("VacationInfo")
    private VacationDates vacationInfo = new VacationDates();
	
	@JsonProperty("LabelDeliveryType")
    private String labelDeliveryType = "";
	
	/**
	 * Each boolean flag starts false, and JSON input can only turn it on through the String
	 * setter; see setInfoNoticeEligibleIndicator(String).
	 */
	@JsonProperty("InfoNoticeEligibleIndicator")
    private boolean infoNoticeEligibleIndicator = false;
	
	@JsonProperty("AuthorizeShipmentReleaseEligibleIndicator")
    private boolean authorizeShipmentReleaseEligibleIndicator = false;
	
	@JsonProperty("CancelShipmentReleaseEligibleIndicator")
    private boolean cancelShipmentReleaseEligibleIndicator = false;
	
	@JsonProperty("DCORequestEligibleIndicator")
    private boolean DCORequestEligibleIndicator = false;
	
	@JsonProperty("DCOChangeEligibleIndicator")
    private  boolean DCOChangeEligibleIndicator = false;
	
	@JsonProperty("DeliveryAlertEligibleIndicator")
    private boolean deliveryAlertEligibleIndicator = false;
	
	@JsonProperty("DeliveryInstructionsAddEligibleIndicator")
    private boolean deliveryInstructionsAddEligibleIndicator = false;
	
	@JsonProperty("DeliveryInstructionChangeEligibleIndicator")
    private boolean deliveryInstructionChangeEligibleIndicator = false;
	
	@JsonProperty("commitTimeDisplayEligibleIndicator")
    private boolean commitTimeDisplayEligibleIndicator = false;
	
	@JsonProperty("EDWTimeDisplayEligibleIndicator")
    private boolean EDWTimeDisplayEligibleIndicator = false;
	
	@JsonProperty("CDWTimeDisplayEligibleIndicator")
    private boolean CDWTimeDisplayEligibleIndicator = false;
	
	@JsonProperty("CDWSelectEligibleIndicator")
    private boolean CDWSelectEligibleIndicator = false;
	
	@JsonProperty("CDWChangeEligibleIndicator")
    private boolean CDWChangeEligibleIndicator = false;
	
	@JsonProperty("DravoVexIndicator")
    private boolean dravoVexIndicator = false;
	
	@JsonProperty("AdultSignatureRequiredIndicator")
    private boolean adultSignatureRequiredIndicator = false;
	
	@JsonProperty("SignatureRequiredIndicator")
    private boolean signatureRequiredIndicator = false;
	
	@JsonProperty("ShipmentReleaseIndicator")
    private boolean shipmentReleaseIndicator = false;
	
	@JsonProperty("ShipmentReleaseAuthorizeIndicator")
    private boolean shipmentReleaseAuthorizeIndicator = false;
	
	@JsonProperty("SurepostBasicIndicator")
    private boolean surepostBasicIndicator = false;
	
	@JsonProperty("DriverReleaseEligibleIndicator")
    private boolean driverReleaseEligibleIndicator = false;
	
	@JsonProperty("DriverReleaseExistsIndicator")
    private boolean driverReleaseExistsIndicator = false;

	@JsonProperty("SecurityCodeEligibleIndicator")
    private boolean securityCodeEligibleIndicator = false;
	
	@JsonProperty("SecurityCodeExistsIndicator")
    private boolean securityCodeExistsIndicator = false;
	
	@JsonProperty("LabelDeliveryIndicator")
    private boolean labelDeliveryIndicator = false;
	
	/**
	 * Bound to the JSON key EDNEligibleIndicator; its accessors are isEndEligibleIndicator and
	 * setEndEligibleIndicator.
	 */
	@JsonProperty("EDNEligibleIndicator")
    private boolean endEligibleIndicator = false;
	
	@JsonProperty("EDNExistsIndicator")
    private boolean EDNExistsIndicator = false;
	
	/**
	 * One of the three date strings read by getDeliveryDateForShipment, which parses it with
	 * Integer.valueOf, so the ordering can use it only when it holds plain decimal digits.
	 */
	@JsonProperty("scheduledDeliveryDate")
    private String scheduledDeliveryDate = "";
	
	/**
	 * Checked first by getDeliveryDateForShipment: a non-empty value here wins over the scheduled
	 * and actual delivery dates.
	 */
	@JsonProperty("RescheduledDeliveryDate")
    private String rescheduledDeliveryDate = "";
	
	@JsonProperty("ScheduleDeliveryTime")
    private String scheduleDeliveryTime = "";
	
	@JsonProperty("RescheduledDeliveryTime")
    private String rescheduledDeliveryTime = "";
	
	@JsonProperty("CommitTime")
    private String commitTime = "";
	
	/**
	 * Bound to the JSON key DeliveryTimes rather than a key named after the field, so that key is
	 * what fills this object.
	 */
	@JsonProperty("DeliveryTimes")
    private DeliveryTimes EDWTime = new DeliveryTimes();
	
	@JsonProperty("CDWTime")
    private DeliveryTimes CDWTime = new DeliveryTimes();
	
	/**
	 * Last fallback for the ordering, used only when both the rescheduled and scheduled dates are
	 * empty.
	 */
	@JsonProperty("DeliveryDate")
    private String deliveryDate = "";
	
	/**
	 * Not read by the ordering; only the three delivery date fields are.
	 */
	@JsonProperty("PickupDate")
    private String pickupDate = "";
	
	@JsonProperty("UPSBasicIndicator")
    private boolean upsBasicIndicator = false;
	
	@JsonProperty("PhysicalScanReceivedIndicator")
    private boolean physicalScanReceivedIndicator = false;
	
	@JsonProperty("DeliveryInstructionsCancelledCode")
    private String deliveryInstructionsCancelledCode = "";
	
	
	@JsonProperty("ServiceType")
    private CodeDescription serviceType = new CodeDescription();
	
	@JsonProperty("ExceptionStatus")
    private CodeDescription exceptionStatus = new CodeDescription();
	

	@JsonProperty("ExceptionResolution")
    private CodeDescription exceptionResolution = new CodeDescription();
	
	@JsonProperty("AuthorizeShipmentReleaseWaivedIndicator")
    private boolean authorizeShipmentReleaseWaivedIndicator = false;
	
	@JsonProperty("DeliveryTimeEndOfDayIndicator")
    private boolean deliveryTimeEndOfDayIndicator = false;
	
	@JsonProperty("D2RIndicator")
    private boolean D2RIndicator = false;
	
	@JsonProperty("R2RIndicator")
    private boolean R2RIndicator = false;
	
	@JsonProperty("DDOIndicator")
    private boolean DDOIndicator = false;
	
	@JsonProperty("EPRAIndicator")
    private boolean EPRAIndicator = false;
	
	@JsonProperty("EstimatedSDDIndicator")
    private boolean estimatedSDDIndicator = false;

	/**
	 * No method in this class assigns it, so from code this initial empty string is what
	 * getSurepostFee returns.
	 */
	@JsonProperty("SurepostFee")
    private String surepostFee = "";

	@JsonProperty("ReminderShipment")
    private boolean reminderShipment = false;
	
	@JsonProperty("DummyShipment")
    private boolean dummyShipment = false;
	
	/**
	 * Unlike the other object fields this starts null, so getPromotionData returns null until a
	 * value is set and callers must check before use.
	 */
	@JsonProperty("PromotionData")
	private PromotionData promotionData = null;
	
	public String getShipmentType() {
		return shipmentType;
	}

	public void setShipmentType(String shipmentType) {
		this.shipmentType = shipmentType;
	}

	public String getTrackingNumber() {
		return trackingNumber;
	}

	/**
	 * Changing the tracking number changes equals and hashCode, so a shipment held in a HashSet or
	 * used as a HashMap key can no longer be found there once this is called.
	 */
	public void setTrackingNumber(String trackingNumber) {
		this.trackingNumber = trackingNumber;
	}
	
	public String getTrackingNumberDescription() {
		return trackingNumberDescription;
	}

	public void setTrackingNumberDescription(String trackingNumberDescription) {
		this.trackingNumberDescription = trackingNumberDescription;
	}

	public String getLeadTrackingNumber() {
		return leadTrackingNumber;
	}

	public void setLeadTrackingNumber(String leadTrackingNumber) {
		this.leadTrackingNumber = leadTrackingNumber;
	}

	/**
	 * Returns the stored instance itself, so changes made through the result are seen by this
	 * shipment.
	 */
	public CodeDescription getStatus() {
		return status;
	}

	/**
	 * Accepts null, which replaces the empty default; getStatus then returns null.
	 */
	public void setStatus(CodeDescription status) {
		this.status = status;
	}

	public CodeDescription getException() {
		return exception;
	}

	public void setException(CodeDescription exception) {
		this.exception = exception;
	}

	public CodeDescription getLeaveAt() {
		return leaveAt;
	}

	public void setLeaveAt(CodeDescription leaveAt) {
		this.leaveAt = leaveAt;
	}

	public String getPackageQuantity() {
		return packageQuantity;
	}

	public void setPackageQuantity(String packageQuantity) {
		this.packageQuantity = packageQuantity;
	}

	public String getLastActivityScanDateAndTime() {
		return lastActivityScanDateAndTime;
	}

	public void setLastActivityScanDateAndTime(String lastActivityScanDateAndTime) {
		this.lastActivityScanDateAndTime = lastActivityScanDateAndTime;
	}

	public Address getShipFromAddress() {
		return shipFromAddress;
	}

	public void setShipFromAddress(Address shipFromAddress) {
		this.shipFromAddress = shipFromAddress;
	}

	public Address getShipToAddress() {
		return shipToAddress;
	}

	public void setShipToAddress(Address shipToAddress) {
		this.shipToAddress = shipToAddress;
	}

	public Cod getCodInfo() {
		return codInfo;
	}

	public void setCodInfo(Cod codInfo) {
		this.codInfo = codInfo;
	}

	public Dco getDcoInfo() {
		return dcoInfo;
	}

	public void setDcoInfo(Dco dcoInfo) {
		this.dcoInfo = dcoInfo;
	}

	public VacationDates getVacationInfo() {
		return vacationInfo;
	}

	public void setVacationInfo(VacationDates vacationInfo) {
		this.vacationInfo = vacationInfo;
	}

	public String getLabelDeliveryType() {
		return labelDeliveryType;
	}

	public void setLabelDeliveryType(String labelDeliveryType) {
		this.labelDeliveryType = labelDeliveryType;
	}

	public boolean isInfoNoticeEligibleIndicator() {
		return infoNoticeEligibleIndicator;
	}

	/**
	 * Hidden from Jackson, so the property is bound through the String overload below; code
	 * callers use this one, and unlike JSON input it can set the flag back to false.
	 */
	@JsonIgnore
	public void setInfoNoticeEligibleIndicator(boolean infoNoticeEligibleIndicator) {
		this.infoNoticeEligibleIndicator = infoNoticeEligibleIndicator;
	}
	
	/**
	 * Any non-null value, including the text "false" or an empty string, sets the flag to true;
	 * null leaves it unchanged, so JSON input can never clear a flag that is already set.
	 */
	@JsonProperty("InfoNoticeEligibleIndicator")
	public void setInfoNoticeEligibleIndicator(String infoNoticeEligibleIndicator) {
		if(infoNoticeEligibleIndicator != null){
			this.infoNoticeEligibleIndicator = true;
		}
	}

	public boolean isAuthorizeShipmentReleaseEligibleIndicator() {
		return authorizeShipmentReleaseEligibleIndicator;
	}

	@JsonIgnore
	public void setAuthorizeShipmentReleaseEligibleIndicator(
			boolean authorizeShipmentReleaseEligibleIndicator) {
		this.authorizeShipmentReleaseEligibleIndicator = authorizeShipmentReleaseEligibleIndicator;
	}
	
	/**
	 * Same presence rule as setInfoNoticeEligibleIndicator(String): whether a value is there turns
	 * the flag on, not what the value says.
	 */
	@JsonProperty("AuthorizeShipmentReleaseEligibleIndicator")
	public void setAuthorizeShipmentReleaseEligibleIndicator(
			String authorizeShipmentReleaseEligibleIndicator) {
		if(authorizeShipmentReleaseEligibleIndicator != null){
			this.authorizeShipmentReleaseEligibleIndicator = true;
		}
	}

	public boolean isCancelShipmentReleaseEligibleIndicator() {
		return cancelShipmentReleaseEligibleIndicator;
	}

	@JsonIgnore
	public void setCancelShipmentReleaseEligibleIndicator(
			boolean cancelShipmentReleaseEligibleIndicator) {
		this.cancelShipmentReleaseEligibleIndicator = cancelShipmentReleaseEligibleIndicator;
	}
	
	@JsonProperty("CancelShipmentReleaseEligibleIndicator")
	public void setCancelShipmentReleaseEligibleIndicator(
			String cancelShipmentReleaseEligibleIndicator) {
		if(cancelShipmentReleaseEligibleIndicator != null){
			this.cancelShipmentReleaseEligibleIndicator = true;
		}
	}

	public boolean isDCORequestEligibleIndicator() {
		return DCORequestEligibleIndicator;
	}

	@JsonIgnore
	public void setDCORequestEligibleIndicator(boolean dCORequestEligibleIndicator) {
		// The field name starts with a capital letter and the parameter differs only in that
		// letter, so the assignment targets the field without a this prefix.
		DCORequestEligibleIndicator = dCORequestEligibleIndicator;
	}
	
	@JsonProperty("DCORequestEligibleIndicator")
	public void setDCORequestEligibleIndicator(
			String dCORequestEligibleIndicator) {
		if(dCORequestEligibleIndicator != null){
			DCORequestEligibleIndicator = true;
		}
	}

	public boolean isDCOChangeEligibleIndicator() {
		return DCOChangeEligibleIndicator;
	}

	@JsonIgnore
	public void setDCOChangeEligibleIndicator(boolean dCOChangeEligibleIndicator) {
		DCOChangeEligibleIndicator = dCOChangeEligibleIndicator;
	}
	
	@JsonProperty("DCOChangeEligibleIndicator")
	public void setDCOChangeEligibleIndicator(
			String dCOChangeEligibleIndicator) {
		if(dCOChangeEligibleIndicator != null){
			DCOChangeEligibleIndicator = true;
		}
	}

	public boolean isDeliveryAlertEligibleIndicator() {
		return deliveryAlertEligibleIndicator;
	}

	@JsonIgnore
	public void setDeliveryAlertEligibleIndicator(
			boolean deliveryAlertEligibleIndicator) {
		this.deliveryAlertEligibleIndicator = deliveryAlertEligibleIndicator;
	}
	
	@JsonProperty("DeliveryAlertEligibleIndicator")
	public void setDeliveryAlertEligibleIndicator(
			String deliveryAlertEligibleIndicator) {
		if(deliveryAlertEligibleIndicator != null){
			this.deliveryAlertEligibleIndicator = true;
		}
	}

	public boolean isDeliveryInstructionsAddEligibleIndicator() {
		return deliveryInstructionsAddEligibleIndicator;
	}

	@JsonIgnore
	public void setDeliveryInstructionsAddEligibleIndicator(
			boolean deliveryInstructionsAddEligibleIndicator) {
		this.deliveryInstructionsAddEligibleIndicator = deliveryInstructionsAddEligibleIndicator;
	}
	
	@JsonProperty("DeliveryInstructionsAddEligibleIndicator")
	public void setDeliveryInstructionsAddEligibleIndicator(
			String deliveryInstructionsAddEligibleIndicator) {
		if(deliveryInstructionsAddEligibleIndicator != null){
			this.deliveryInstructionsAddEligibleIndicator = true;
		}
	}

	public boolean isDeliveryInstructionChangeEligibleIndicator() {
		return deliveryInstructionChangeEligibleIndicator;
	}

	@JsonIgnore
	public void setDeliveryInstructionChangeEligibleIndicator(
			boolean deliveryInstructionChangeEligibleIndicator) {
		this.deliveryInstructionChangeEligibleIndicator = deliveryInstructionChangeEligibleIndicator;
	}
	
	@JsonProperty("DeliveryInstructionChangeEligibleIndicator")
	public void setDeliveryInstructionChangeEligibleIndicator(
			String deliveryInstructionChangeEligibleIndicator) {
		if(deliveryInstructionChangeEligibleIndicator != null){
			this.deliveryInstructionChangeEligibleIndicator = true;
		}
	}

	public boolean isCommitTimeDisplayEligibleIndicator() {
		return commitTimeDisplayEligibleIndicator;
	}

	@JsonIgnore
	public void setCommitTimeDisplayEligibleIndicator(
			boolean commitTimeDisplayEligibleIndicator) {
		this.commitTimeDisplayEligibleIndicator = commitTimeDisplayEligibleIndicator;
	}
	
	@JsonProperty("CommitTimeDisplayEligibleIndicator")
	public void setCommitTimeDisplayEligibleIndicator(
			String commitTimeDisplayEligibleIndicator) {
		if(commitTimeDisplayEligibleIndicator != null){
			this.commitTimeDisplayEligibleIndicator = true;
		}
	}

	public boolean isEDWTimeDisplayEligibleIndicator() {
		return EDWTimeDisplayEligibleIndicator;
	}

	@JsonIgnore
	public void setEDWTimeDisplayEligibleIndicator(
			boolean eDWTimeDisplayEligibleIndicator) {
		EDWTimeDisplayEligibleIndicator = eDWTimeDisplayEligibleIndicator;
	}
	
	@JsonProperty("EDWTimeDisplayEligibleIndicator")
	public void setEDWTimeDisplayEligibleIndicator(
			String eDWTimeDisplayEligibleIndicator) {
		if(eDWTimeDisplayEligibleIndicator != null){
			EDWTimeDisplayEligibleIndicator = true;
		}
	}

	public boolean isCDWTimeDisplayEligibleIndicator() {
		return CDWTimeDisplayEligibleIndicator;
	}

	@JsonIgnore
	public void setCDWTimeDisplayEligibleIndicator(
			boolean cDWTimeDisplayEligibleIndicator) {
		CDWTimeDisplayEligibleIndicator = cDWTimeDisplayEligibleIndicator;
	}
	
	@JsonProperty("CDWTimeDisplayEligibleIndicator")
	public void setCDWTimeDisplayEligibleIndicator(
			String cDWTimeDisplayEligibleIndicator) {
		if(cDWTimeDisplayEligibleIndicator != null){
			CDWTimeDisplayEligibleIndicator = true;
		}
	}

	public boolean isCDWSelectEligibleIndicator() {
		return CDWSelectEligibleIndicator;
	}

	@JsonIgnore
	public void setCDWSelectEligibleIndicator(
			boolean cDWSelectEligibleIndicator) {
		CDWSelectEligibleIndicator = cDWSelectEligibleIndicator;
	}
	
	@JsonProperty("CDWSelectEligibleIndicator")
	public void setCDWSelectEligibleIndicator(
			String cDWSelectEligibleIndicator) {
		if(cDWSelectEligibleIndicator != null){
			CDWSelectEligibleIndicator = true;
		}
	}

	public boolean isCDWChangeEligibleIndicator() {
		return CDWChangeEligibleIndicator;
	}

	@JsonIgnore
	public void setCDWChangeEligibleIndicator(boolean cDWChangeEligibleIndicator) {
		CDWChangeEligibleIndicator = cDWChangeEligibleIndicator;
	}
	
	@JsonProperty("CDWChangeEligibleIndicator")
	public void setCDWChangeEligibleIndicator(
			String cDWChangeEligibleIndicator) {
		if(cDWChangeEligibleIndicator != null){
			CDWChangeEligibleIndicator = true;
		}
	}

	public boolean isDravoVexIndicator() {
		return dravoVexIndicator;
	}

	@JsonIgnore
	public void setDravoVexIndicator(boolean dravoVexIndicator) {
		this.dravoVexIndicator = dravoVexIndicator;
	}
	
	@JsonProperty("DravoVexIndicator")
	public void setDravoVexIndicator(
			String dravoVexIndicator) {
		if(dravoVexIndicator != null){
			this.dravoVexIndicator = true;
		}
	}

	/**
	 * This flag has no boolean setter, so once set to true on an instance it stays true.
	 */
	public boolean isAdultSignatureRequiredIndicator() {
		return adultSignatureRequiredIndicator;
	}

	@JsonProperty("AdultSignatureRequiredIndicator")
	public void setAdultSignatureRequiredIndicator(
			String adultSignatureRequiredIndicator) {
		if(adultSignatureRequiredIndicator != null){
			this.adultSignatureRequiredIndicator = true;
		}
	}

	/**
	 * Reads a flag that only setSignatureRequiredIndicator(String) changes; no method in this
	 * class clears it.
	 */
	@JsonIgnore
	public boolean isSignatureRequiredIndicator()
	{
		return this.signatureRequiredIndicator;
	}
	
	@JsonProperty("SignatureRequiredIndicator")
	public void setSignatureRequiredIndicator(String signatureRequiredIndicatorTmp)
	{
		if(signatureRequiredIndicatorTmp != null)
		{
			this.signatureRequiredIndicator = true;
		}
	}

	public boolean isShipmentReleaseIndicator() {
		return shipmentReleaseIndicator;
	}

	@JsonProperty("ShipmentReleaseIndicator")
	public void setShipmentReleaseIndicator(String shipmentReleaseIndicator) {
		if(shipmentReleaseIndicator != null){
			this.shipmentReleaseIndicator = true;
		}
	}

	public boolean isShipmentReleaseAuthorizeIndicator() {
		return shipmentReleaseAuthorizeIndicator;
	}

	@JsonProperty("ShipmentReleaseAuthorizeIndicator")
	public void setShipmentReleaseAuthorizeIndicator(
			String shipmentReleaseAuthorizeIndicator) {
		if(shipmentReleaseAuthorizeIndicator != null){
			this.shipmentReleaseAuthorizeIndicator = true;
		}
	}

	public boolean isSurepostBasicIndicator() {
		return surepostBasicIndicator;
	}

	@JsonProperty("SurepostBasicIndicator")
	public void setSurepostBasicIndicator(String surepostBasicIndicator) {
		if(surepostBasicIndicator != null){
			this.surepostBasicIndicator = true;
		}
	}

	/**
	 * Like the signature flag, this one has only a String setter, so it can go from false to true
	 * but never back.
	 */
	@JsonIgnore
	public boolean isDriverReleaseEligibleIndicator() {
		return driverReleaseEligibleIndicator;
	}

	@JsonProperty("DriverReleaseEligibleIndicator")
	public void setDriverReleaseEligibleIndicator(
			String driverReleaseEligibleIndicator) {
		if(driverReleaseEligibleIndicator != null){
			this.driverReleaseEligibleIndicator = true;
		}
	}

	public boolean isDriverReleaseExistsIndicator() {
		return driverReleaseExistsIndicator;
	}

	@JsonProperty("DriverReleaseExistsIndicator")
	public void setDriverReleaseExistsIndicator(String driverReleaseExistsIndicator) {
		if(driverReleaseExistsIndicator != null){
			this.driverReleaseExistsIndicator = true;
		}
	}

	public boolean isSecurityCodeEligibleIndicator() {
		return securityCodeEligibleIndicator;
	}

	@JsonProperty("SecurityCodeEligibleIndicator")
	public void setSecurityCodeEligibleIndicator(
			String securityCodeEligibleIndicator) {
		if(securityCodeEligibleIndicator != null){
			this.securityCodeEligibleIndicator = true;
		}
	}

	public boolean isSecurityCodeExistsIndicator() {
		return securityCodeExistsIndicator;
	}

	@JsonProperty("SecurityCodeExistsIndicator")
	public void setSecurityCodeExistsIndicator(String securityCodeExistsIndicator) {
		if(securityCodeExistsIndicator != null){
			this.securityCodeExistsIndicator = true;
		}
	}

	public boolean isLabelDeliveryIndicator() {
		return labelDeliveryIndicator;
	}

	@JsonProperty("LabelDeliveryIndicator")
	public void setLabelDeliveryIndicator(String labelDeliveryIndicator) {
		if(labelDeliveryIndicator != null){
			this.labelDeliveryIndicator = true;
		}
	}

	/**
	 * Returns the value bound from the JSON key EDNEligibleIndicator.
	 */
	public boolean isEndEligibleIndicator() {
		return endEligibleIndicator;
	}

	@JsonProperty("EDNEligibleIndicator")
	public void setEndEligibleIndicator(String endEligibleIndicator) {
		if(endEligibleIndicator != null){
			this.endEligibleIndicator = true;
		}
	}

	public boolean isEDNExistsIndicator() {
		return EDNExistsIndicator;
	}

	@JsonProperty("EDNExistsIndicator")
	public void setEDNExistsIndicator(String edNExistsIndicator) {
		if(edNExistsIndicator != null){
			EDNExistsIndicator = true;
		}
	}

	public String getScheduledDeliveryDate() {
		return scheduledDeliveryDate;
	}

	public void setScheduledDeliveryDate(String scheduledDeliveryDate) {
		this.scheduledDeliveryDate = scheduledDeliveryDate;
	}

	public String getRescheduledDeliveryDate() {
		return rescheduledDeliveryDate;
	}

	/**
	 * A null here is hit by the first check in getDeliveryDateForShipment, so the ordering uses 0
	 * for this shipment whatever the other two dates hold.
	 */
	public void setRescheduledDeliveryDate(String rescheduledDeliveryDate) {
		this.rescheduledDeliveryDate = rescheduledDeliveryDate;
	}

	public String getScheduleDeliveryTime() {
		return scheduleDeliveryTime;
	}

	public void setScheduleDeliveryTime(String scheduleDeliveryTime) {
		this.scheduleDeliveryTime = scheduleDeliveryTime;
	}

	public String getRescheduledDeliveryTime() {
		return rescheduledDeliveryTime;
	}

	public void setRescheduledDeliveryTime(String rescheduledDeliveryTime) {
		this.rescheduledDeliveryTime = rescheduledDeliveryTime;
	}
	
	public String getCommitTime() {
		return commitTime;
	}

	public void setCommitTime(String commitTime) {
		this.commitTime = commitTime;
	}

	public DeliveryTimes getEDWTime() {
		return EDWTime;
	}

	public void setEDWTime(DeliveryTimes eDWTime) {
		EDWTime = eDWTime;
	}

	public DeliveryTimes getCDWTime() {
		return CDWTime;
	}

	public void setCDWTime(DeliveryTimes cDWTime) {
		CDWTime = cDWTime;
	}

	public String getDeliveryDate() {
		return deliveryDate;
	}

	public void setDeliveryDate(String deliveryDate) {
		this.deliveryDate = deliveryDate;
	}

	public String getPickupDate() {
		return pickupDate;
	}

	public void setPickupDate(String pickupDate) {
		this.pickupDate = pickupDate;
	}

	/**
	 * Orders shipments by their numeric delivery date, largest first: with this at 300 and another
	 * at 500 the result is 500 - 300 = 200, positive, so this sorts after another. A shipment
	 * whose dates are all empty or unparseable maps to 0 and sorts after any with a positive date.
	 * Tracking numbers are ignored here, so two different shipments with the same date compare as
	 * 0 while equals is false, and a TreeSet of Shipment would keep only one of them.
	 */
	@Override
	public int compareTo(Shipment another) {
		// Both sides go through the same lookup, so swapping the arguments negates the difference.
		long date1  = getDeliveryDateForShipment(this);
		long date2 =  getDeliveryDateForShipment(another);
	    	return (int) (date2 - date1);
		}
	
	
	/**
	 * Takes the first non-empty string among the rescheduled, scheduled and actual delivery dates
	 * and parses it as a decimal int. Example: rescheduled "" and scheduled "450" give 450, and
	 * the delivery date is never read. If all three are empty the result stays 0.
	 */
	private long getDeliveryDateForShipment(Shipment shipment){
		// 0 is the value returned when no date is present or parsing fails.
		long result = 0l;
		
		try{
			// Only the exact empty string counts as absent; a value of spaces counts as present
			// and then fails to parse.
			if(!shipment.getRescheduledDeliveryDate().equals("")){
				// Integer.valueOf accepts an optional sign and decimal digits only; a value with
				// dashes or letters throws NumberFormatException, which jumps to the catch and
				// leaves result at 0 even if a later field would parse.
				result = Integer.valueOf(shipment.getRescheduledDeliveryDate());
			}
			else if(!shipment.getScheduledDeliveryDate().equals("")){
				result = Integer.valueOf(shipment.getScheduledDeliveryDate());
			}
			else if(!shipment.getDeliveryDate().equals("")){
				result = Integer.valueOf(shipment.getDeliveryDate());
			}
		}catch(Exception ex){ex.printStackTrace();}
		
		
		// Reached after success or after any exception, including a NullPointerException from a
		// null date string, which the catch prints and swallows; callers then get 0.
		return result;
	}
	
	/**
	 * Parses a yyyyMMdd string into a Calendar in the default time zone, with the time of day at
	 * midnight. On a ParseException the stack trace is printed and the Calendar still holds the
	 * current time from getInstance, so the result alone does not show that parsing failed.
	 */
	private Calendar getDate(String dateStr){
		
		Calendar cal = Calendar.getInstance();
		// A new formatter is built on each call, since SimpleDateFormat is not thread-safe. It is
		// lenient by default, so an out-of-range month or day rolls over into a later date instead
		// of failing.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
		try {
			Date d = sdf.parse(dateStr);
			cal.setTime(d);
		} catch (ParseException e) {
			e.printStackTrace();
		}

		return cal;
	}

	public boolean isReminderShipment() {
		return reminderShipment;
	}

	@JsonIgnore
	public void setReminderShipment(boolean reminderShipment) {
		this.reminderShipment = reminderShipment;
	}
	
	/**
	 * Any non-null JSON value marks the shipment as a reminder; null leaves the current value.
	 */
	@JsonProperty("ReminderShipment")
	public void setReminderShipment(String reminderShipment) {
		if(reminderShipment != null){
			this.reminderShipment = true;
		}
	}


	public boolean isDummyShipment() {
		return dummyShipment;
	}
	
	@JsonIgnore
	public void setDummyShipment(boolean dummyShipment) {
		this.dummyShipment = dummyShipment;
	}
	
	/**
	 * Like setReminderShipment(String), the presence of a value alone sets the flag.
	 */
	@JsonProperty("DummyShipment")
	public void setDummyShipment(String dummyShipment) {
		if(dummyShipment != null){
			this.dummyShipment = true;
		}
	}
	
	
	/**
	 * Two shipments are equal when their tracking numbers are both null or are equal strings.
	 * Every other field is ignored, so a HashSet keeps only the first of several shipments that
	 * share a tracking number.
	 */
	@Override
	public boolean equals(Object obj) {
		if (obj == this) { 
            return true; 
        }
		
		// Comparing getClass rather than using instanceof means an instance of any subclass never
		// equals a plain Shipment, which keeps equals symmetric.
		if(obj == null || getClass() != obj.getClass()) { 
            return false; 
        }
		
		Shipment comparedObj = (Shipment) obj;
		// The == test covers both values being null or being the same String instance; otherwise
		// equals runs only when this side is non-null, so null here against a non-null value there
		// yields false.
		return (this.trackingNumber == comparedObj.getTrackingNumber() || (this.trackingNumber != null && this.trackingNumber.equals(comparedObj.getTrackingNumber())));
	}
	
	@Override
	public int hashCode() {
		// Uses the same single field as equals, so equal shipments always hash alike; a null
		// tracking number hashes to 0.
		return trackingNumber == null ? 0 : trackingNumber.hashCode();
	}
	

	public boolean isUpsBasicIndicator() {
		return upsBasicIndicator;
	}

	@JsonIgnore
	public void setUpsBasicIndicator(boolean upsBasicIndicator) {
		this.upsBasicIndicator = upsBasicIndicator;
	}
	
	/**
	 * Bound to the JSON key UPSBasicIndicator; the boolean overload above is the only way to reset
	 * this flag to false.
	 */
	@JsonProperty("UPSBasicIndicator")
	public void setUpsBasicIndicator(
			String upsBasicIndicator) {
		if(upsBasicIndicator != null){
			this.upsBasicIndicator = true;
		}
	}
	
	public boolean isPhysicalScanReceivedIndicator() {
		return physicalScanReceivedIndicator;
	}

	@JsonIgnore
	public void setPhysicalScanReceivedIndicator(
			boolean physicalScanReceivedIndicator) {
		this.physicalScanReceivedIndicator = physicalScanReceivedIndicator;
	}
	
	@JsonProperty("PhysicalScanReceivedIndicator")
	public void setPhysicalScanReceivedIndicator(
			String physicalScanReceivedIndicator) {
		if(physicalScanReceivedIndicator != null){
			this.physicalScanReceivedIndicator = true;
		}
	}

	public CodeDescription getServiceType() {
		return serviceType;
	}

	public void setServiceType(CodeDescription serviceType) {
		this.serviceType = serviceType;
	}

	public CodeDescription getExceptionStatus() {
		return exceptionStatus;
	}

	public void setExceptionStatus(CodeDescription exceptionStatus) {
		this.exceptionStatus = exceptionStatus;
	}

	public CodeDescription getExceptionResolution() {
		return exceptionResolution;
	}

	public void setExceptionResolution(CodeDescription exceptionResolution) {
		this.exceptionResolution = exceptionResolution;
	}

	public boolean isAuthorizeShipmentReleaseWaivedIndicator() {
		return authorizeShipmentReleaseWaivedIndicator;
	}

	@JsonIgnore
	public void setAuthorizeShipmentReleaseWaivedIndicator(
			boolean authorizeShipmentReleaseWaivedIndicator) {
		this.authorizeShipmentReleaseWaivedIndicator = authorizeShipmentReleaseWaivedIndicator;
	}
	
	@JsonProperty("AuthorizeShipmentReleaseWaivedIndicator")
	public void setAuthorizeShipmentReleaseWaivedIndicator(
			String authorizeShipmentReleaseWaivedIndicator) {
		if(authorizeShipmentReleaseWaivedIndicator != null){
			this.authorizeShipmentReleaseWaivedIndicator = true;
		}
	}

	public boolean isDeliveryTimeEndOfDayIndicator() {
		return deliveryTimeEndOfDayIndicator;
	}

	@JsonIgnore
	public void setDeliveryTimeEndOfDayIndicator(
			boolean deliveryTimeEndOfDayIndicator) {
		this.deliveryTimeEndOfDayIndicator = deliveryTimeEndOfDayIndicator;
	}
	
	@JsonProperty("DeliveryTimeEndOfDayIndicator")
	public void setDeliveryTimeEndOfDayIndicator(
			String deliveryTimeEndOfDayIndicator) {
		if(deliveryTimeEndOfDayIndicator != null){
			this.deliveryTimeEndOfDayIndicator = true;
		}
	}

	public boolean isD2RIndicator() {
		return D2RIndicator;
	}
	
	@JsonIgnore
	public void setD2RIndicator(boolean d2RIndicator) {
		D2RIndicator = d2RIndicator;
	}
	
	@JsonProperty("D2RIndicator")
	public void setD2RIndicator(String d2rIndicator) {
		if(d2rIndicator != null){
			D2RIndicator = true;
		}
	}
	

	public boolean isR2RIndicator() {
		return R2RIndicator;
	}
	
	@JsonIgnore
	public void setR2RIndicator(boolean r2rIndicator) {
		R2RIndicator = r2rIndicator;
	}
	
	@JsonProperty("R2RIndicator")
	public void setR2RIndicator(String r2rIndicator) {
		if(r2rIndicator != null){
			R2RIndicator = true;
		}
	}

	public boolean isdDOIndicator() {
		return DDOIndicator;
	}
	
	@JsonIgnore
	public void setdDOIndicator(boolean ddoIndicator) {
		DDOIndicator = ddoIndicator;
	}
	
	@JsonProperty("DDOIndicator")
	public void setdDOIndicator(String ddoIndicator) {
		if(ddoIndicator != null){
			DDOIndicator = true;
		}
	}

	public boolean isePRAIndicator() {
		return EPRAIndicator;
	}
	
	@JsonIgnore
	public void setePRAIndicator(boolean ePRAIndicator) {
		EPRAIndicator = ePRAIndicator;
	}
	
	@JsonProperty("EPRAIndicator")
	public void setePRAIndicator(String ePRAIndicator) {
		if(ePRAIndicator != null){
			EPRAIndicator = true;
		}
	}
	
	public boolean isEstimatedSDDIndicator() {
		return estimatedSDDIndicator;
	}
	
	@JsonProperty("EstimatedSDDIndicator")
	public void setEstimatedSDDIndicator(String indicator) {
		if(indicator != null){
			this.estimatedSDDIndicator = true;
		}
	}
	
	@JsonIgnore
	public void setEstimatedSDDIndicator(boolean estimatedSDDIndicator) {
		this.estimatedSDDIndicator = estimatedSDDIndicator;
	}

	public String getSurepostFee() {
		return surepostFee;
	}
	
	// The incoming value is ignored; the fee keeps its default.
	public void setSurepostFee(String surepostFee) {
	}
	
	public String getDeliveryInstructionsCancelledCode() {
		return deliveryInstructionsCancelledCode;
	}

	public void setDeliveryInstructionsCancelledCode(
			String deliveryInstructionsCancelledCode) {
		this.deliveryInstructionsCancelledCode = deliveryInstructionsCancelledCode;
	}

	public PromotionData getPromotionData() {
		return promotionData;
	}

	/**
	 * Passing null restores the initial state of having no promotion data.
	 */
	public void setPromotionData(PromotionData promotionData) {
		this.promotionData = promotionData;
	}
	
}
