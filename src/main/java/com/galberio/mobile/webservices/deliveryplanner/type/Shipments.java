package com.galberio.mobile.webservices.deliveryplanner.type;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.CustomContent.type.PromotionData;
import com.galberio.mobile.webservices.common.Address;
import com.galberio.mobile.webservices.common.CodeDescription;
import com.galberio.mobile.webservices.common.DeliveryTimes;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Shipment record bound from JSON by Jackson. Natural ordering from compareTo sorts by delivery
 * date, newest first, while equals matches on tracking number alone, so the ordering is not
 * consistent with equals.
 */
public class Shipments implements Serializable, Comparable<Shipments> {

	/**
	 * Fixed serialVersionUID keeps previously serialized instances readable after compatible field
	 * changes; changing it breaks deserialization of existing data.
	 */
	private static final long serialVersionUID = -1836825142264980035L;

	@JsonProperty("ShipmentType")
	private String shipmentType = "";
	@JsonProperty("TrackingNumber")
	private String trackingNumber = "";
	@JsonProperty("TrackingNumberDescription")
	private String trackingNumberDescription = "";
	@JsonProperty("LeadTrackingNumber")
	private String leadTrackingNumber = "";
	@JsonProperty("Status")
	private CodeDescription status = new CodeDescription();
	@JsonProperty("Exception")
	private CodeDescription exception = new CodeDescription();
	@JsonProperty("LeaveAt")
	private CodeDescription leaveAt = new CodeDescription();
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
	 * Every boolean indicator below is set through a String setter that only ever turns it on: any
	 * non-null JSON value, including "false" or an empty string, sets it to true, and an absent or
	 * null value leaves the default false.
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
	private boolean DCOChangeEligibleIndicator = false;
	@JsonProperty("DeliveryAlertEligibleIndicator")
	private boolean deliveryAlertEligibleIndicator = false;
	@JsonProperty("DeliveryInstructionsAddEligibleIndicator")
	private boolean deliveryInstructionsAddEligibleIndicator = false;
	@JsonProperty("DeliveryInstructionChangeEligibleIndicator")
	private boolean deliveryInstructionChangeEligibleIndicator = false;
	@JsonProperty("CommitTimeDisplayEligibleIndicator")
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
	 * The JSON name EDNEligibleIndicator maps to a field and accessors named endEligibleIndicator;
	 * renaming either side breaks the binding unless the JsonProperty value is kept.
	 */
	@JsonProperty("EDNEligibleIndicator")
	private boolean endEligibleIndicator = false;
	@JsonProperty("EDNExistsIndicator")
	private boolean EDNExistsIndicator = false;
	@JsonProperty("ScheduledDeliveryDate")
	private String scheduledDeliveryDate = "";
	@JsonProperty("RescheduledDeliveryDate")
	private String rescheduledDeliveryDate = "";
	@JsonProperty("ScheduleDeliveryTime")
	private String scheduleDeliveryTime = "";
	@JsonProperty("RescheduledDeliveryTime")
	private String rescheduledDeliveryTime = "";
	@JsonProperty("CommitTime")
	private String commitTime = "";

	@JsonProperty("EDWTime")
	private DeliveryTimes EDWTime = new DeliveryTimes();
	@JsonProperty("CDWTime")
	private DeliveryTimes CDWTime = new DeliveryTimes();
	@JsonProperty("DeliveryDate")
	private String deliveryDate = "";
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
	 * surepostFee stays the empty string after construction because its setter discards the value;
	 * getSurepostFee therefore always returns "".
	 */
	@JsonProperty("SurepostFee")
	private String surepostFee = "";

	@JsonProperty("ReminderShipment")
	private boolean reminderShipment = false;

	@JsonProperty("DummyShipment")
	private boolean dummyShipment = false;

	/**
	 * Unlike the other object fields, promotionData starts as null, so callers must check it
	 * before use.
	 */
	@JsonProperty("PromotionData")
	private PromotionData promotionData = null;

	@JsonProperty("DCOPendingIndicator")
	private boolean DCOPendingIndicator = false;

	/**
	 * @return the shipmentType
	 */
	public String getShipmentType() {
		return shipmentType;
	}

	/**
	 * @param shipmentType
	 *            the shipmentType to set
	 */
	public void setShipmentType(String shipmentType) {
		this.shipmentType = shipmentType;
	}

	/**
	 * @return the trackingNumber
	 */
	public String getTrackingNumber() {
		return trackingNumber;
	}

	/**
	 * @param trackingNumber
	 *            the trackingNumber to set
	 */
	public void setTrackingNumber(String trackingNumber) {
		this.trackingNumber = trackingNumber;
	}

	/**
	 * @return the trackingNumberDescription
	 */
	public String getTrackingNumberDescription() {
		return trackingNumberDescription;
	}

	/**
	 * @param trackingNumberDescription
	 *            the trackingNumberDescription to set
	 */
	public void setTrackingNumberDescription(String trackingNumberDescription) {
		this.trackingNumberDescription = trackingNumberDescription;
	}

	/**
	 * @return the leadTrackingNumber
	 */
	public String getLeadTrackingNumber() {
		return leadTrackingNumber;
	}

	/**
	 * @param leadTrackingNumber
	 *            the leadTrackingNumber to set
	 */
	public void setLeadTrackingNumber(String leadTrackingNumber) {
		this.leadTrackingNumber = leadTrackingNumber;
	}

	/**
	 * @return the status
	 */
	public CodeDescription getStatus() {
		return status;
	}

	/**
	 * @param status
	 *            the status to set
	 */
	public void setStatus(CodeDescription status) {
		this.status = status;
	}

	/**
	 * @return the exception
	 */
	public CodeDescription getException() {
		return exception;
	}

	/**
	 * @param exception
	 *            the exception to set
	 */
	public void setException(CodeDescription exception) {
		this.exception = exception;
	}

	/**
	 * @return the leaveAt
	 */
	public CodeDescription getLeaveAt() {
		return leaveAt;
	}

	/**
	 * @param leaveAt
	 *            the leaveAt to set
	 */
	public void setLeaveAt(CodeDescription leaveAt) {
		this.leaveAt = leaveAt;
	}

	/**
	 * @return the packageQuantity
	 */
	public String getPackageQuantity() {
		return packageQuantity;
	}

	/**
	 * @param packageQuantity
	 *            the packageQuantity to set
	 */
	public void setPackageQuantity(String packageQuantity) {
		this.packageQuantity = packageQuantity;
	}

	/**
	 * @return the lastActivityScanDateAndTime
	 */
	public String getLastActivityScanDateAndTime() {
		return lastActivityScanDateAndTime;
	}

	/**
	 * @param lastActivityScanDateAndTime
	 *            the lastActivityScanDateAndTime to set
	 */
	public void setLastActivityScanDateAndTime(String lastActivityScanDateAndTime) {
		this.lastActivityScanDateAndTime = lastActivityScanDateAndTime;
	}

	/**
	 * @return the shipFromAddress
	 */
	public Address getShipFromAddress() {
		return shipFromAddress;
	}

	/**
	 * @param shipFromAddress
	 *            the shipFromAddress to set
	 */
	public void setShipFromAddress(Address shipFromAddress) {
		this.shipFromAddress = shipFromAddress;
	}

	/**
	 * @return the shipToAddress
	 */
	public Address getShipToAddress() {
		return shipToAddress;
	}

	/**
	 * @param shipToAddress
	 *            the shipToAddress to set
	 */
	public void setShipToAddress(Address shipToAddress) {
		this.shipToAddress = shipToAddress;
	}

	/**
	 * @return the codInfo
	 */
	public Cod getCodInfo() {
		return codInfo;
	}

	/**
	 * @param codInfo
	 *            the codInfo to set
	 */
	public void setCodInfo(Cod codInfo) {
		this.codInfo = codInfo;
	}

	/**
	 * @return the dcoInfo
	 */
	public Dco getDcoInfo() {
		return dcoInfo;
	}

	/**
	 * @param dcoInfo
	 *            the dcoInfo to set
	 */
	public void setDcoInfo(Dco dcoInfo) {
		this.dcoInfo = dcoInfo;
	}

	/**
	 * @return the vacationInfo
	 */
	public VacationDates getVacationInfo() {
		return vacationInfo;
	}

	/**
	 * @param vacationInfo
	 *            the vacationInfo to set
	 */
	public void setVacationInfo(VacationDates vacationInfo) {
		this.vacationInfo = vacationInfo;
	}

	/**
	 * @return the labelDeliveryType
	 */
	public String getLabelDeliveryType() {
		return labelDeliveryType;
	}

	/**
	 * @param labelDeliveryType
	 *            the labelDeliveryType to set
	 */
	public void setLabelDeliveryType(String labelDeliveryType) {
		this.labelDeliveryType = labelDeliveryType;
	}

	/**
	 * @return the infoNoticeEligibleIndicator
	 */
	public boolean isInfoNoticeEligibleIndicator() {
		return infoNoticeEligibleIndicator;
	}

	/**
	 * @param infoNoticeEligibleIndicator
	 *            the infoNoticeEligibleIndicator to set
	 */
	@JsonProperty("InfoNoticeEligibleIndicator")
	public void setInfoNoticeEligibleIndicator(String infoNoticeEligibleIndicator) {
		// Presence alone marks the flag; the string's content is never examined. Repeated calls
		// can set the flag but never clear it.
		if (infoNoticeEligibleIndicator != null) {
			this.infoNoticeEligibleIndicator = true;
		}
	}

	/**
	 * @return the authorizeShipmentReleaseEligibleIndicator
	 */
	public boolean isAuthorizeShipmentReleaseEligibleIndicator() {
		return authorizeShipmentReleaseEligibleIndicator;
	}

	/**
	 * @param authorizeShipmentReleaseEligibleIndicator
	 *            the authorizeShipmentReleaseEligibleIndicator to set
	 */
	@JsonProperty("AuthorizeShipmentReleaseEligibleIndicator")
	public void setAuthorizeShipmentReleaseEligibleIndicator(String authorizeShipmentReleaseEligibleIndicator) {
		if (authorizeShipmentReleaseEligibleIndicator != null) {
			this.authorizeShipmentReleaseEligibleIndicator = true;
		}
	}

	/**
	 * @return the cancelShipmentReleaseEligibleIndicator
	 */
	public boolean isCancelShipmentReleaseEligibleIndicator() {
		return cancelShipmentReleaseEligibleIndicator;
	}

	/**
	 * @param cancelShipmentReleaseEligibleIndicator
	 *            the cancelShipmentReleaseEligibleIndicator to set
	 */
	@JsonProperty("CancelShipmentReleaseEligibleIndicator")
	public void setCancelShipmentReleaseEligibleIndicator(String cancelShipmentReleaseEligibleIndicator) {
		if (cancelShipmentReleaseEligibleIndicator != null) {
			this.cancelShipmentReleaseEligibleIndicator = true;
		}
	}

	/**
	 * @return the dCORequestEligibleIndicator
	 */
	public boolean isDCORequestEligibleIndicator() {
		return DCORequestEligibleIndicator;
	}

	/**
	 * @param dCORequestEligibleIndicator
	 *            the dCORequestEligibleIndicator to set
	 */
	@JsonProperty("DCORequestEligibleIndicator")
	public void setDCORequestEligibleIndicator(String dCORequestEligibleIndicator) {
		if (dCORequestEligibleIndicator != null) {
			DCORequestEligibleIndicator = true;
		}
	}

	/**
	 * @return the dCOChangeEligibleIndicator
	 */
	public boolean isDCOChangeEligibleIndicator() {
		return DCOChangeEligibleIndicator;
	}

	/**
	 * @param dCOChangeEligibleIndicator
	 *            the dCOChangeEligibleIndicator to set
	 */
	@JsonProperty("DCOChangeEligibleIndicator")
	public void setDCOChangeEligibleIndicator(String dCOChangeEligibleIndicator) {
		if (dCOChangeEligibleIndicator != null) {
			DCOChangeEligibleIndicator = true;
		}
	}

	/**
	 * @return the deliveryAlertEligibleIndicator
	 */
	public boolean isDeliveryAlertEligibleIndicator() {
		return deliveryAlertEligibleIndicator;
	}

	/**
	 * @param deliveryAlertEligibleIndicator
	 *            the deliveryAlertEligibleIndicator to set
	 */
	@JsonProperty("DeliveryAlertEligibleIndicator")
	public void setDeliveryAlertEligibleIndicator(String deliveryAlertEligibleIndicator) {
		if (deliveryAlertEligibleIndicator != null) {
			this.deliveryAlertEligibleIndicator = true;
		}
	}

	/**
	 * @return the deliveryInstructionsAddEligibleIndicator
	 */
	public boolean isDeliveryInstructionsAddEligibleIndicator() {
		return deliveryInstructionsAddEligibleIndicator;
	}

	/**
	 * @param deliveryInstructionsAddEligibleIndicator
	 *            the deliveryInstructionsAddEligibleIndicator to set
	 */
	@JsonProperty("DeliveryInstructionsAddEligibleIndicator")
	public void setDeliveryInstructionsAddEligibleIndicator(String deliveryInstructionsAddEligibleIndicator) {
		if (deliveryInstructionsAddEligibleIndicator != null) {
			this.deliveryInstructionsAddEligibleIndicator = true;
		}
	}

	/**
	 * @return the deliveryInstructionChangeEligibleIndicator
	 */
	public boolean isDeliveryInstructionChangeEligibleIndicator() {
		return deliveryInstructionChangeEligibleIndicator;
	}

	/**
	 * @param deliveryInstructionChangeEligibleIndicator
	 *            the deliveryInstructionChangeEligibleIndicator to set
	 */
	@JsonProperty("DeliveryInstructionChangeEligibleIndicator")
	public void setDeliveryInstructionChangeEligibleIndicator(String deliveryInstructionChangeEligibleIndicator) {
		if (deliveryInstructionChangeEligibleIndicator != null) {
			this.deliveryInstructionChangeEligibleIndicator = true;
		}
	}

	/**
	 * @return the commitTimeDisplayEligibleIndicator
	 */
	public boolean isCommitTimeDisplayEligibleIndicator() {
		return commitTimeDisplayEligibleIndicator;
	}

	/**
	 * @param commitTimeDisplayEligibleIndicator
	 *            the commitTimeDisplayEligibleIndicator to set
	 */
	@JsonProperty("CommitTimeDisplayEligibleIndicator")
	public void setCommitTimeDisplayEligibleIndicator(String commitTimeDisplayEligibleIndicator) {
		if (commitTimeDisplayEligibleIndicator != null) {
			this.commitTimeDisplayEligibleIndicator = true;
		}
	}

	/**
	 * @return the eDWTimeDisplayEligibleIndicator
	 */
	public boolean isEDWTimeDisplayEligibleIndicator() {
		return EDWTimeDisplayEligibleIndicator;
	}

	/**
	 * @param eDWTimeDisplayEligibleIndicator
	 *            the eDWTimeDisplayEligibleIndicator to set
	 */
	@JsonProperty("EDWTimeDisplayEligibleIndicator")
	public void setEDWTimeDisplayEligibleIndicator(String eDWTimeDisplayEligibleIndicator) {
		if (eDWTimeDisplayEligibleIndicator != null) {
			EDWTimeDisplayEligibleIndicator = true;
		}
	}

	/**
	 * @return the cDWTimeDisplayEligibleIndicator
	 */
	public boolean isCDWTimeDisplayEligibleIndicator() {
		return CDWTimeDisplayEligibleIndicator;
	}

	/**
	 * @param cDWTimeDisplayEligibleIndicator
	 *            the cDWTimeDisplayEligibleIndicator to set
	 */
	@JsonProperty("CDWTimeDisplayEligibleIndicator")
	public void setCDWTimeDisplayEligibleIndicator(String cDWTimeDisplayEligibleIndicator) {
		if (cDWTimeDisplayEligibleIndicator != null) {
			CDWTimeDisplayEligibleIndicator = true;
		}
	}

	/**
	 * @return the cDWSelectEligibleIndicator
	 */
	public boolean isCDWSelectEligibleIndicator() {
		return CDWSelectEligibleIndicator;
	}

	/**
	 * @param cDWSelectEligibleIndicator
	 *            the cDWSelectEligibleIndicator to set
	 */
	@JsonProperty("CDWSelectEligibleIndicator")
	public void setCDWSelectEligibleIndicator(String cDWSelectEligibleIndicator) {
		if (cDWSelectEligibleIndicator != null) {
			CDWSelectEligibleIndicator = true;
		}
	}

	/**
	 * @return the cDWChangeEligibleIndicator
	 */
	public boolean isCDWChangeEligibleIndicator() {
		return CDWChangeEligibleIndicator;
	}

	/**
	 * @param cDWChangeEligibleIndicator
	 *            the cDWChangeEligibleIndicator to set
	 */
	@JsonProperty("CDWChangeEligibleIndicator")
	public void setCDWChangeEligibleIndicator(String cDWChangeEligibleIndicator) {
		if (cDWChangeEligibleIndicator != null) {
			CDWChangeEligibleIndicator = true;
		}
	}

	/**
	 * @return the dravoVexIndicator
	 */
	public boolean isDravoVexIndicator() {
		return dravoVexIndicator;
	}

	/**
	 * @param dravoVexIndicator
	 *            the dravoVexIndicator to set
	 */
	@JsonProperty("DravoVexIndicator")
	public void setDravoVexIndicator(String dravoVexIndicator) {
		if (dravoVexIndicator != null) {
			this.dravoVexIndicator = true;
		}
	}

	/**
	 * @return the adultSignatureRequiredIndicator
	 */
	public boolean isAdultSignatureRequiredIndicator() {
		return adultSignatureRequiredIndicator;
	}

	/**
	 * Adult Signature Required Indicator
	 *
	 * @param adultSignatureRequiredIndicator
	 *            the adultSignatureRequiredIndicator to set
	 */
	@JsonProperty("AdultSignatureRequiredIndicator")
	public void setAdultSignatureRequiredIndicator(String adultSignatureRequiredIndicator) {
		if (adultSignatureRequiredIndicator != null) {
			this.adultSignatureRequiredIndicator = true;
		}
	}

	/**
	 * @return the signatureRequiredIndicator
	 */
	public boolean isSignatureRequiredIndicator() {
		return signatureRequiredIndicator;
	}

	/**
	 * @param signatureRequiredIndicator
	 *            the signatureRequiredIndicator to set
	 */
	@JsonProperty("SignatureRequiredIndicator")
	public void setSignatureRequiredIndicator(String signatureRequiredIndicator) {
		if (signatureRequiredIndicator != null) {
			this.signatureRequiredIndicator = true;
		}
	}

	/**
	 * @return the shipmentReleaseIndicator
	 */
	public boolean isShipmentReleaseIndicator() {
		return shipmentReleaseIndicator;
	}

	/**
	 * @param shipmentReleaseIndicator
	 *            the shipmentReleaseIndicator to set
	 */
	@JsonProperty("ShipmentReleaseIndicator")
	public void setShipmentReleaseIndicator(String shipmentReleaseIndicator) {
		if (shipmentReleaseIndicator != null) {
			this.shipmentReleaseIndicator = true;
		}
	}

	/**
	 * @return the shipmentReleaseAuthorizeIndicator
	 */
	public boolean isShipmentReleaseAuthorizeIndicator() {
		return shipmentReleaseAuthorizeIndicator;
	}

	/**
	 * @param shipmentReleaseAuthorizeIndicator
	 *            the shipmentReleaseAuthorizeIndicator to set
	 */
	@JsonProperty("ShipmentReleaseAuthorizeIndicator")
	public void setShipmentReleaseAuthorizeIndicator(String shipmentReleaseAuthorizeIndicator) {
		if (shipmentReleaseAuthorizeIndicator != null) {
			this.shipmentReleaseAuthorizeIndicator = true;
		}
	}

	/**
	 * @return the surepostBasicIndicator
	 */
	public boolean isSurepostBasicIndicator() {
		return surepostBasicIndicator;
	}

	/**
	 * @param surepostBasicIndicator
	 *            the surepostBasicIndicator to set
	 */
	@JsonProperty("SurepostBasicIndicator")
	public void setSurepostBasicIndicator(String surepostBasicIndicator) {
		if (surepostBasicIndicator != null) {
			this.surepostBasicIndicator = true;
		}
	}

	/**
	 * @return the driverReleaseEligibleIndicator
	 */
	public boolean isDriverReleaseEligibleIndicator() {
		return driverReleaseEligibleIndicator;
	}

	/**
	 * @param driverReleaseEligibleIndicator
	 *            the driverReleaseEligibleIndicator to set
	 */
	@JsonProperty("DriverReleaseEligibleIndicator")
	public void setDriverReleaseEligibleIndicator(String driverReleaseEligibleIndicator) {
		if (driverReleaseEligibleIndicator != null) {
			this.driverReleaseEligibleIndicator = true;
		}
	}

	/**
	 * @return the driverReleaseExistsIndicator
	 */
	public boolean isDriverReleaseExistsIndicator() {
		return driverReleaseExistsIndicator;
	}

	/**
	 * @param driverReleaseExistsIndicator
	 *            the driverReleaseExistsIndicator to set
	 */
	@JsonProperty("DriverReleaseExistsIndicator")
	public void setDriverReleaseExistsIndicator(String driverReleaseExistsIndicator) {
		if (driverReleaseExistsIndicator != null) {
			this.driverReleaseExistsIndicator = true;
		}
	}

	/**
	 * @return the securityCodeEligibleIndicator
	 */
	public boolean isSecurityCodeEligibleIndicator() {
		return securityCodeEligibleIndicator;
	}

	/**
	 * @param securityCodeEligibleIndicator
	 *            the securityCodeEligibleIndicator to set
	 */
	@JsonProperty("SecurityCodeEligibleIndicator")
	public void setSecurityCodeEligibleIndicator(String securityCodeEligibleIndicator) {
		if (securityCodeEligibleIndicator != null) {
			this.securityCodeEligibleIndicator = true;
		}
	}

	/**
	 * @return the securityCodeExistsIndicator
	 */
	public boolean isSecurityCodeExistsIndicator() {
		return securityCodeExistsIndicator;
	}

	/**
	 * @param securityCodeExistsIndicator
	 *            the securityCodeExistsIndicator to set
	 */
	@JsonProperty("SecurityCodeExistsIndicator")
	public void setSecurityCodeExistsIndicator(String securityCodeExistsIndicator) {
		if (securityCodeExistsIndicator != null) {
			this.securityCodeExistsIndicator = true;
		}
	}

	/**
	 * @return the labelDeliveryIndicator
	 */
	public boolean isLabelDeliveryIndicator() {
		return labelDeliveryIndicator;
	}

	/**
	 * @param labelDeliveryIndicator
	 *            the labelDeliveryIndicator to set
	 */
	@JsonProperty("LabelDeliveryIndicator")
	public void setLabelDeliveryIndicator(String labelDeliveryIndicator) {
		if (labelDeliveryIndicator != null) {
			this.labelDeliveryIndicator = true;
		}
	}

	/**
	 * @return the endEligibleIndicator
	 */
	public boolean isEndEligibleIndicator() {
		return endEligibleIndicator;
	}

	/**
	 * @param endEligibleIndicator
	 *            the endEligibleIndicator to set
	 */
	@JsonProperty("EDNEligibleIndicator")
	public void setEndEligibleIndicator(String endEligibleIndicator) {
		if (endEligibleIndicator != null) {
			this.endEligibleIndicator = true;
		}
	}

	/**
	 * @return the eDNExistsIndicator
	 */
	public boolean isEDNExistsIndicator() {
		return EDNExistsIndicator;
	}

	/**
	 * @param eDNExistsIndicator
	 *            the eDNExistsIndicator to set
	 */
	@JsonProperty("EDNExistsIndicator")
	public void setEDNExistsIndicator(String eDNExistsIndicator) {
		if (eDNExistsIndicator != null) {
			EDNExistsIndicator = true;
		}
	}

	/**
	 * @return the scheduledDeliveryDate
	 */
	public String getScheduledDeliveryDate() {
		return scheduledDeliveryDate;
	}

	/**
	 * @param scheduledDeliveryDate
	 *            the scheduledDeliveryDate to set
	 */
	public void setScheduledDeliveryDate(String scheduledDeliveryDate) {
		this.scheduledDeliveryDate = scheduledDeliveryDate;
	}

	/**
	 * @return the rescheduledDeliveryDate
	 */
	public String getRescheduledDeliveryDate() {
		return rescheduledDeliveryDate;
	}

	/**
	 * @param rescheduledDeliveryDate
	 *            the rescheduledDeliveryDate to set
	 */
	public void setRescheduledDeliveryDate(String rescheduledDeliveryDate) {
		this.rescheduledDeliveryDate = rescheduledDeliveryDate;
	}

	/**
	 * @return the scheduleDeliveryTime
	 */
	public String getScheduleDeliveryTime() {
		return scheduleDeliveryTime;
	}

	/**
	 * @param scheduleDeliveryTime
	 *            the scheduleDeliveryTime to set
	 */
	public void setScheduleDeliveryTime(String scheduleDeliveryTime) {
		this.scheduleDeliveryTime = scheduleDeliveryTime;
	}

	/**
	 * @return the rescheduledDeliveryTime
	 */
	public String getRescheduledDeliveryTime() {
		return rescheduledDeliveryTime;
	}

	/**
	 * @param rescheduledDeliveryTime
	 *            the rescheduledDeliveryTime to set
	 */
	public void setRescheduledDeliveryTime(String rescheduledDeliveryTime) {
		this.rescheduledDeliveryTime = rescheduledDeliveryTime;
	}

	/**
	 * @return the commitTime
	 */
	public String getCommitTime() {
		return commitTime;
	}

	/**
	 * @param commitTime
	 *            the commitTime to set
	 */
	public void setCommitTime(String commitTime) {
		this.commitTime = commitTime;
	}

	/**
	 * @return the eDWTime
	 */
	public DeliveryTimes getEDWTime() {
		return EDWTime;
	}

	/**
	 * @param times
	 *            the eDWTime to set
	 */
	public void setEDWTime(DeliveryTimes times) {
		EDWTime = times;
	}

	/**
	 * @return the cDWTime
	 */
	public DeliveryTimes getCDWTime() {
		return CDWTime;
	}

	/**
	 * @param times
	 *            the cDWTime to set
	 */
	public void setCDWTime(DeliveryTimes times) {
		CDWTime = times;
	}

	/**
	 * @return the deliveryDate
	 */
	public String getDeliveryDate() {
		return deliveryDate;
	}

	/**
	 * @param deliveryDate
	 *            the deliveryDate to set
	 */
	public void setDeliveryDate(String deliveryDate) {
		this.deliveryDate = deliveryDate;
	}

	/**
	 * @return the pickupDate
	 */
	public String getPickupDate() {
		return pickupDate;
	}

	/**
	 * @param pickupDate
	 *            the pickupDate to set
	 */
	public void setPickupDate(String pickupDate) {
		this.pickupDate = pickupDate;
	}

	@Override
	public int compareTo(Shipments o) {

		long deliveryDate1 = getDeliveryDateForShipment(this);

		long deliveryDate2 = getDeliveryDateForShipment(o);

		// Sorts latest date first: a positive result puts this after o when o's date is larger.
		// The long difference is cast to int, which keeps the sign only while the gap fits in an
		// int; yyyyMMdd-style values such as 20240315 minus 20240301 give 14, well inside that
		// range.
		return (int) (deliveryDate2 - deliveryDate1);
	}

	/**
	 * Picks the date used for ordering in a fixed precedence: rescheduled date, then scheduled
	 * date, then delivery date. The first non-empty one wins even if it fails to parse, in which
	 * case the later fields are not tried.
	 */
	private long getDeliveryDateForShipment(Shipments shipment) {
		// Zero is the result when all three dates are empty or the chosen one is not a plain
		// integer, so such shipments sort after every shipment with a positive date.
		long deliveryDate = 0;

		// Catching Exception also covers a null date field, since equals is called on the getter
		// result; a null rescheduled date therefore yields 0 without looking at the other dates.
		try {
			// The empty-string checks rely on the field defaults of ""; a setter called with null
			// replaces that default and takes the catch path instead.
			if (!shipment.getRescheduledDeliveryDate().equals("")) {
				// Integer.valueOf accepts only a decimal integer string, so a date holding
				// separators such as dashes or slashes throws and falls through to the catch with
				// the value left at 0.
				deliveryDate = Integer.valueOf(shipment.getRescheduledDeliveryDate());
			} else if (!shipment.getScheduledDeliveryDate().equals("")) {
				deliveryDate = Integer.valueOf(shipment.getScheduledDeliveryDate());
			} else if (!shipment.getDeliveryDate().equals("")) {
				deliveryDate = Integer.valueOf(shipment.getDeliveryDate());
			}

		} catch (Exception e) {
			// Parse failures are only printed; callers sorting a list never see an exception from
			// this method.
			e.printStackTrace();
		}

		return deliveryDate;
	}

	/**
	 * Parses a yyyyMMdd string into a Calendar. On a ParseException the Calendar keeps the current
	 * time from getInstance, so a bad input silently yields "now" rather than an error.
	 */
	private Calendar getDate(String date) {
		// Create a calendar object and set year, month and date
		Calendar calendar = Calendar.getInstance();

		// date format
		SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");

		try {
			calendar.setTime(formatter.parse(date));

		} catch (ParseException e) {
			e.printStackTrace();
		}

		return calendar;
	}

	/**
	 * @return the reminderShipment
	 */
	public boolean isReminderShipment() {
		return reminderShipment;
	}

	/**
	 * @param reminderShipment
	 * the reminderShipment to set
	 */
	@JsonProperty("ReminderShipment")
	public void setReminderShipment(String reminderShipment) {
		if (reminderShipment != null) {
			this.reminderShipment = true;
		}
	}

	/**
	 * @return the dummyShipment
	 */
	public boolean isDummyShipment() {
		return dummyShipment;
	}

	/**
	 * @param dummyShipment
	 * the dummyShipment to set
	 */
	@JsonProperty("DummyShipment")
	public void setDummyShipment(String dummyShipment) {
		if (dummyShipment != null) {
			this.dummyShipment = true;
		}
	}

	/**
	 * Two shipments are equal when they have the same tracking number; every other field is
	 * ignored. hashCode is derived from the tracking number alone, so hash-based collections
	 * group equal shipments by tracking number.
	 */
	@Override
	public boolean equals(Object obj) {

		boolean isEquals = false;

		if (obj == this) {
			isEquals = true;
		} else if ((obj == null) || (getClass() != obj.getClass())) {
			isEquals = false;
		} else {
			Shipments shipment = (Shipments) obj;

			// The == test handles both tracking numbers being null (or the same String instance);
			// otherwise a null tracking number on this side is never equal to anything but the
			// same object.
			if ((trackingNumber == shipment.getTrackingNumber()) || ((trackingNumber != null) && trackingNumber.equals(shipment.getTrackingNumber()))) {
				isEquals = true;
				return isEquals;
			}
		}
		return isEquals;
	}

	@Override
	public int hashCode() {
		return (trackingNumber == null) ? 0 : trackingNumber.hashCode();
	}

	/**
	 * @return the upsBasicIndicator
	 */
	public boolean isUpsBasicIndicator() {
		return upsBasicIndicator;
	}

	/**
	 * @param upsBasicIndicator
	 *            the upsBasicIndicator to set
	 */
	@JsonProperty("UPSBasicIndicator")
	public void setUpsBasicIndicator(String upsBasicIndicator) {
		if (upsBasicIndicator != null) {
			this.upsBasicIndicator = true;
		}

	}

	/**
	 * @return the physicalScanReceivedIndicator
	 */
	public boolean isPhysicalScanReceivedIndicator() {
		return physicalScanReceivedIndicator;
	}

	/**
	 * @param physicalScanReceivedIndicator
	 *            the physicalScanReceivedIndicator to set
	 */
	@JsonProperty("PhysicalScanReceivedIndicator")
	public void setPhysicalScanReceivedIndicator(String physicalScanReceivedIndicator) {
		if (physicalScanReceivedIndicator != null) {
			this.physicalScanReceivedIndicator = true;
		}

	}

	/**
	 * @return the serviceType
	 */
	public CodeDescription getServiceType() {
		return serviceType;
	}

	/**
	 * @param serviceType
	 *            the serviceType to set
	 */
	public void setServiceType(CodeDescription serviceType) {
		this.serviceType = serviceType;
	}

	/**
	 * @return the exceptionStatus
	 */
	public CodeDescription getExceptionStatus() {
		return exceptionStatus;
	}

	/**
	 * @param exceptionStatus
	 *            the exceptionStatus to set
	 */
	public void setExceptionStatus(CodeDescription exceptionStatus) {
		this.exceptionStatus = exceptionStatus;
	}

	/**
	 * @return the exceptionResolution
	 */
	public CodeDescription getExceptionResolution() {
		return exceptionResolution;
	}

	/**
	 * @param exceptionResolution
	 *            the exceptionResolution to set
	 */
	public void setExceptionResolution(CodeDescription exceptionResolution) {
		this.exceptionResolution = exceptionResolution;
	}

	/**
	 * @return the authorizeShipmentReleaseWaivedIndicator
	 */
	public boolean isAuthorizeShipmentReleaseWaivedIndicator() {
		return authorizeShipmentReleaseWaivedIndicator;
	}

	/**
	 * @param authorizeShipmentReleaseWaivedIndicator
	 *            the authorizeShipmentReleaseWaivedIndicator to set
	 */
	@JsonProperty("AuthorizeShipmentReleaseWaivedIndicator")
	public void setAuthorizeShipmentReleaseWaivedIndicator(String authorizeShipmentReleaseWaivedIndicator) {
		if (authorizeShipmentReleaseWaivedIndicator != null) {
			this.authorizeShipmentReleaseWaivedIndicator = true;
		}
	}

	/**
	 * @return the deliveryTimeEndOfDayIndicator
	 */
	public boolean isDeliveryTimeEndOfDayIndicator() {
		return deliveryTimeEndOfDayIndicator;
	}

	/**
	 * @param deliveryTimeEndOfDayIndicator
	 *            the deliveryTimeEndOfDayIndicator to set
	 */
	@JsonProperty("DeliveryTimeEndOfDayIndicator")
	public void setDeliveryTimeEndOfDayIndicator(String deliveryTimeEndOfDayIndicator) {
		if (deliveryTimeEndOfDayIndicator != null) {
			this.deliveryTimeEndOfDayIndicator = true;
		}
	}

	/**
	 * @return the d2RIndicator
	 */
	public boolean isD2RIndicator() {
		return D2RIndicator;
	}

	/**
	 * YML handled based on Presence i.e. True/False based on presence/absence.
	 *
	 * @param d2rIndicator
	 *            the d2rIndicator to set
	 */
	@JsonProperty("D2RIndicator")
	public void setD2RIndicator(String d2rIndicator) {
		if (d2rIndicator != null) {
			D2RIndicator = true;
		}
	}

	/**
	 * @return the r2rIndicator
	 */
	public boolean isR2RIndicator() {
		return R2RIndicator;
	}

	/**
	 * YML handled based on Presence i.e. True/False based on presence/absence.
	 *
	 * @param r2rIndicator
	 *            the r2rIndicator to set
	 */
	@JsonProperty("R2RIndicator")
	public void setR2RIndicator(String r2rIndicator) {
		if (r2rIndicator != null) {
			R2RIndicator = true;
		}
	}

	/**
	 * @return the dDOIndicator
	 */
	public boolean isdDOIndicator() {
		return DDOIndicator;
	}

	/**
	 * YML handled based on Presence i.e. True/False based on presence/absence.
	 *
	 * @param dDOIndicator
	 *            the dDOIndicator to set
	 */
	@JsonProperty("DDOIndicator")
	public void setdDOIndicator(String dDOIndicator) {
		if (dDOIndicator != null) {
			DDOIndicator = true;
		}
	}

	/**
	 * @return the ePRAIndicator
	 */
	public boolean isePRAIndicator() {
		return EPRAIndicator;
	}

	/**
	 * YML handled based on Presence i.e. True/False based on presence/absence.
	 *
	 * @param ePRAIndicator
	 *            the ePRAIndicator to set
	 */
	@JsonProperty("EPRAIndicator")
	public void setePRAIndicator(String ePRAIndicator) {
		if (ePRAIndicator != null) {
			EPRAIndicator = true;
		}
	}

	/**
	 * @return the estimatedSDDIndicator
	 */
	public boolean isEstimatedSDDIndicator() {
		return estimatedSDDIndicator;
	}

	/**
	 * @param estimatedSDDIndicator
	 *            the estimatedSDDIndicator to set
	 */
	@JsonProperty("EstimatedSDDIndicator")
	public void setEstimatedSDDIndicator(String estimatedSDDIndicator) {
		if (estimatedSDDIndicator != null) {
			this.estimatedSDDIndicator = true;
		}
	}

	/**
	 * @return the surepost fees
	 */
	public String getSurepostFee() {
		return surepostFee;
	}

	/**
	 * The value is ignored; the surepost fee is never stored.
	 *
	 * @param surepostFee
	 *            ignored
	 */
	public void setSurepostFee(String surepostFee) {
	}

	/**
	 * @return the deliveryInstructionsCancelledCode
	 */
	public String getDeliveryInstructionsCancelledCode() {
		return deliveryInstructionsCancelledCode;
	}

	/**
	 * @param deliveryInstructionsCancelledCode
	 *            the deliveryInstructionsCancelledCode to set
	 */
	public void setDeliveryInstructionsCancelledCode(String deliveryInstructionsCancelledCode) {
		this.deliveryInstructionsCancelledCode = deliveryInstructionsCancelledCode;
	}

	/**
	 * @return the promotionData
	 */
	public PromotionData getPromotionData() {
		return promotionData;
	}

	/**
	 * @param promotionData
	 *            the promotionData to set
	 */
	public void setPromotionData(PromotionData promotionData) {
		this.promotionData = promotionData;
	}

	/**
	 * @return the DCOPendingIndicator
	 */
	public boolean isDCOPendingIndicator() {
		return DCOPendingIndicator;
	}

	/**
	 * @param dCOPendingIndicator the dCOPendingIndicator to set
	 */
	@JsonProperty("DCOPendingIndicator")
	public void setDCOPendingIndicator(String dCOPendingIndicator) {
		if (dCOPendingIndicator != null) {
			DCOPendingIndicator = true;
		}
	}

}
