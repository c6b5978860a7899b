/*
 * Models one shipment in a tracking reply, with Jackson binding each field to its JSON key, and
 * derives display values from those fields. The constructor gives almost every field an empty
 * object or list, so the derived methods can walk them without null checks.
 * getPackageForLeadTracking chooses one package by matching the inquiry number, and both
 * getTrackingNumber and getLatestActivity build on that choice. getDeliveredOrVoidedDate and
 * getDeliveryAddress scan the activities and addresses for fixed codes.
 */
package com.galberio.mobile.webservices.track.response;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.common.Address;
import com.galberio.mobile.webservices.common.CodeDescription;
import com.galberio.mobile.webservices.common.Type;
import com.galberio.mobile.webservices.track.qvn.type.QuantumViewNotificationStatus;
import com.galberio.mobile.webservices.track.response.type.Activities;
import com.galberio.mobile.webservices.track.response.type.Activity;
import com.galberio.mobile.webservices.track.response.type.Amount;
import com.galberio.mobile.webservices.track.response.type.Appointment;
import com.galberio.mobile.webservices.track.response.type.DateTime;
import com.galberio.mobile.webservices.track.response.type.DeclaredValues;
import com.galberio.mobile.webservices.track.response.type.DeliveryDateUnavailable;
import com.galberio.mobile.webservices.track.response.type.Document;
import com.galberio.mobile.webservices.track.response.type.ServiceCenter;
import com.galberio.mobile.webservices.track.response.type.ServiceCenterInfo;
import com.galberio.mobile.webservices.track.response.type.ServiceLevel;
import com.galberio.mobile.webservices.track.response.type.ShipmentServiceOptions;
import com.galberio.mobile.webservices.track.response.type.TrackAddress;
import com.galberio.mobile.webservices.track.response.type.Volume;
import com.galberio.mobile.webservices.track.response.type.Weight;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TrackShipment implements Serializable
{
   @JsonIgnore
   private static final long serialVersionUID = -3662937500675112953L;

	/**
	 * The value of this field is the key that getPackageForLeadTracking compares with each
	 * package's tracking number. TrackResponse.getShipment compares it with the caller's inquiry
	 * number.
	 */
	@JsonProperty("InquiryNumber")
	private CodeDescription inquiryNumber = null;

	/**
	 * A code of "02" here is the only case in which getDeliveredOrVoidedDate looks at the
	 * activities at all.
	 */
	@JsonProperty("ShipmentType")
	private CodeDescription shipmentType = null;
	
	@JsonProperty("CandidateBookmark")
	private String candidateBookmark = "";
	
	@JsonProperty("ShipperNumber")
	private String shipperNumber = "";

	/**
	 * Searched by type code in getAddressByType, so list order decides which address wins when two
	 * share a code.
	 */
	@JsonProperty("ShipmentAddress")
	private List<TrackAddress> addresses = null;

	@JsonProperty("ShipmentWeight")
	private Weight weight = null;

	@JsonProperty("Service")
	private Service service = null;

	@JsonProperty("ReferenceNumber")
	private List<CodeDescription> referenceNumbers = null;

	@JsonProperty("CurrentStatus")
	private CodeDescription currentStatus = null;

	@JsonProperty("PickupDate")
	private String pickupDate = "";
	
	@JsonProperty("ServiceCenter")
	private List<ServiceCenter> serviceCenter = null;	

	@JsonProperty("DeliveryDetail")
	public List<DeliveryDetail> deliveryDetails = null;

	@JsonProperty("Volume")
	private Volume volume = null;

	@JsonProperty("BillToName")
	private String billToName = "";
	
	@JsonProperty("NumberOfPackagingUnit")
	private List<Type> numberOfPackagingUnit = null;
	
	@JsonProperty("ShipmentServiceOption")
	private List<ServiceOption> shipmentServiceOption = null;
	
	@JsonProperty("COD")
	private COD cod = null;

	@JsonProperty("SignedForByName")
	private String signedForByName = "";
	
	/**
	 * This Activities object, not the separate Activity list below, is what getLatestActivity and
	 * getDeliveredOrVoidedDate read. Element 0 is taken as the latest.
	 */
	@JsonProperty("Activities")
	private Activities activities = null;
	
    /**
     * The constructor does not create this list, so getActivity returns null until setActivity
     * runs or the JSON carries the key. No derived method in this class reads it.
     */
    @JsonProperty("Activity")
    private List<Activity> activity = null;
	
	@JsonProperty("OriginPortDetail")
	private OriginPortDetail originPortDetail = null;
	
	@JsonProperty("DestinationPortDetail")
	private DestinationPortDetail destinationPortDetail = null;

	@JsonProperty("DescriptionOfGoods")
	private String descriptionOfGoods = "";
	
	@JsonProperty("CargoReady")
	private DateTime cargoReady = null;
	
	@JsonProperty("Manifest")
	private DateTime manifest = null;		
	
	@JsonProperty("CarrierActivityInformation")
	private List<CarrierActivityInformation> carrierActivityInformation = null;
	
	@JsonProperty("Document")
	private List<Document> documents = null;
	
	@JsonProperty("FileNumber")
	private String fileNumber = "";
	
	@JsonProperty("Appointment")
	private Appointment appointment = null;	
	
	/**
	 * The list is created here and again in the constructor. Its order matters, because element 0
	 * is the fallback lead package when no tracking number matches the inquiry number.
	 */
	@JsonProperty("Package")
	private List<TrackPackage> packages = new ArrayList<TrackPackage>();	
	
	@JsonProperty("Disclaimers")
	private List<String> disclaimers = null;	
	
	@JsonProperty("QuantumViewNotification")
	private QuantumViewNotificationStatus qvnStatus = null;
	
    @JsonProperty("ScheduledDelivery") 
    private DateTime scheduledDelivery=null;	
	
	/**
	 * This default comes from the declaration, not the constructor. setServiceLevel can still
	 * replace it with null.
	 */
	@JsonProperty("ServiceLevel") 
	private ServiceLevel serviceLevel= new ServiceLevel();
    
	@JsonProperty("BusinessDaysLeft")
	private String businessDaysLeft ="";
	
	/**
	 * A primitive, so it reads false when the key is absent. The same JSON key is also declared on
	 * setEndOfDayCommitTime, which receives the value as a string.
	 */
	@JsonProperty("IsEndOfDayCommitTime")
	private boolean isEndOfDayCommitTime = false;
	
	@JsonProperty("UpgradeStatus")
	private String upgradeStatus ="";
	
	@JsonProperty("DCOTypeRequested")
	private String dcoTypeRequested ="";
	
	@JsonProperty("DeclaredValue")
	private DeclaredValues declaredValue = null;
	
	@JsonProperty("NumberOfPieces")
	private String numberOfPieces = "";
		
	@JsonProperty("NumberOfPallets")
	private String numberOfPallets = "";
	
	@JsonProperty("PickUpCenterInfo")
	private ServiceCenterInfo pickUpCenterInfo = null;
	
	@JsonProperty("EstDeliveryDetails")
	private ServiceCenterInfo estDeliveryDetails = null;
	
	@JsonProperty("SerOptionsInfo")
	private ShipmentServiceOptions serOptionsInfo = null;
	
	@JsonProperty("AccesspointCODInfo")
	private Amount accesspointCODInfo = null;
	
	/**
	 * The constructor does not create this object, so the getter returns null unless a setter or
	 * the JSON supplies it.
	 */
	@JsonProperty("DeliveryDateUnavailable")
	private DeliveryDateUnavailable deliveryDateUnavailable = null;
	
	/**
	 * Jackson calls this no-argument constructor and then replaces each field whose key appears in
	 * the JSON. Fields missing from the payload keep these empty defaults, so their getters return
	 * empty objects or lists instead of null. deliveryDateUnavailable and activity are not set
	 * here and start out null.
	 */
	public TrackShipment()
	{
		inquiryNumber = new CodeDescription();
		shipmentType = new CodeDescription();
		addresses = new ArrayList<TrackAddress>();
		weight = new Weight();
		service = new Service();
		referenceNumbers = new ArrayList<CodeDescription>();
		currentStatus = new CodeDescription();
		serviceCenter = new ArrayList<ServiceCenter>();
		deliveryDetails = new ArrayList<DeliveryDetail>();
		volume = new Volume();
		numberOfPackagingUnit = new ArrayList<Type>();
		shipmentServiceOption = new ArrayList<ServiceOption>();
		cod = new COD();
		activities = new Activities();
		originPortDetail = new OriginPortDetail();
		destinationPortDetail = new DestinationPortDetail();
		cargoReady = new DateTime();
		manifest = new DateTime();
		carrierActivityInformation = new ArrayList<CarrierActivityInformation>();
		documents = new ArrayList<Document>();
		appointment = new Appointment();
		packages = new ArrayList<TrackPackage>();
		disclaimers = new ArrayList<String>();
		qvnStatus = new QuantumViewNotificationStatus();
		accesspointCODInfo = new Amount();
		declaredValue = new DeclaredValues();
		pickUpCenterInfo = new ServiceCenterInfo();
		estDeliveryDetails = new ServiceCenterInfo();
		serOptionsInfo = new ShipmentServiceOptions();
		scheduledDelivery = new DateTime();
 	}

	/**
	 * 
	 * @return number of business days left before delivered
	 */

	public String getBusinessDaysLeft() {
		return businessDaysLeft;
	}
	public void setBusinessDaysLeft(String businessDaysLeft) {
		this.businessDaysLeft = businessDaysLeft;
	}
	
	public boolean isEndOfDayCommitTime()
	{
		return isEndOfDayCommitTime;
	}

	/**
	 * "false" turns the flag off; any other non-null value, an empty string included, turns it on;
	 * null leaves it unchanged.
	 */
	@JsonProperty("IsEndOfDayCommitTime")
	public void setEndOfDayCommitTime(String endOfDayCommitTime)
	{
		if(endOfDayCommitTime != null)
		{
			this.isEndOfDayCommitTime = !endOfDayCommitTime.equalsIgnoreCase("false");
		}
	}

	/**
	 * 
	 * @return Upgrade Status
	 */
	
	public String getUpgradeStatus() {
		return upgradeStatus;
	}
	public void setUpgradeStatus(String upgradeStatus) {
		this.upgradeStatus = upgradeStatus;
	}
	public String getDCOTypeRequested() {
		return dcoTypeRequested;
	}
	public void setDCOTypeRequested(String dCOTypeRequested) {
		dcoTypeRequested = dCOTypeRequested;
	}

	/**
	 * 
	 * @return QVN status for shipment
	 */
	
	public QuantumViewNotificationStatus getQvnStatus() {
		return qvnStatus;
	}	
	
	public String getCandidateBookmark() {
		return candidateBookmark;
	}

	public void setCandidateBookmark(String candidateBookmark) {
		this.candidateBookmark = candidateBookmark;
	}
	
	public String getShipperNumber() {
		return shipperNumber;
	}

	public void setShipperNumber(String shipperNumber) {
		this.shipperNumber = shipperNumber;
	}
	/**
	 * 
	 * @return Bill-to name
	 */
	
	public String getBillToName() {
		return billToName;
	}
	public void setBillToName(String billToName) {
		this.billToName = billToName;
	}	
	
	/**
	 * 
	 * @return Description of SignedFor
	 */
	
	public String getSignedForByName() {
		return signedForByName;
	}
	public void setSignedForByName(String signedForByName) {
		this.signedForByName = signedForByName;
	}
	
	/**
	 * 
	 * @return Description of Freight Shipment
	 */	
	
	public String getDescriptionOfGoods() {
		return descriptionOfGoods;
	}
	public void setDescriptionOfGoods(String descriptionOfGoods) {
		this.descriptionOfGoods = descriptionOfGoods;
	}
	
	/**
	 * 
	 * @return Folder Number Reference of Freight Shipment
	 */
	public String getFileNumber() {
		return fileNumber;
	}
	public void setFileNumber(String fileNumber) {
		this.fileNumber = fileNumber;
	}	
	
	/**
	 * 
	 * @return inquiry#
	 */
	public CodeDescription getInquiryNumber()
	{
		return inquiryNumber;
	}
	public CodeDescription getShipmentType()
	{
		return shipmentType;
	}
	
	/**
	 * 
	 * @return addresses
	 */
	public List<TrackAddress> getAddresses()
	{
		return addresses;
	}
	public void setAddresses(List<TrackAddress> addresses)
	{
		this.addresses = addresses;
	}	

	/**
	 * 
	 * @return weight
	 */
	public Weight getShipmentWeight()
	{
		return weight;
	}

	/**
	 * 
	 * @return service level
	 */
	public ServiceLevel getServiceLevel() {
		return serviceLevel;
	}
	public void setServiceLevel(ServiceLevel serviceLevel) {
		this.serviceLevel = serviceLevel;
	}

	public Service getService()
	{
		return service;
	}
	public List<CodeDescription> getReferenceNumbers()
	{
		return referenceNumbers;
	}	
	public List<ServiceCenter> getServiceCenter()
	{
		return serviceCenter;
	}	
	public List<DeliveryDetail> getDeliveryDetails()
	{
		return deliveryDetails;
	}	
	public Volume getVolume()
	{
		return volume;
	}	
	public List<Type> getNumberOfPackagingUnit()
	{
		return numberOfPackagingUnit;
	}
	public List<ServiceOption> getShipmentServiceOption()
	{
		return shipmentServiceOption;
	}
	public COD getCod()
	{
		return cod;
	}
	
    public Activities getActivities()
    {
           return activities;
    }

	public OriginPortDetail getOriginPortDetail() {
		return originPortDetail;
	}
	public DestinationPortDetail getDestinationPortDetail() {
		return destinationPortDetail;
	}	
	
	public DateTime getCargoReady() {
		return cargoReady;
	}

	public DateTime getManifest() {
		return manifest;
	}
	
	public List<CarrierActivityInformation> getCarrierActivityInformation() {
		return carrierActivityInformation;
	}	
	
	public List<Document> getDocuments() {
		return documents;
	}
	
	public Appointment getAppointment() {
		return appointment;
	}	
	
	/**
	 * 
	 * @return packages of the shipment
	 */
	
	public List<TrackPackage> getPackages()
	{
		return packages;
	}
	public String getPickupDate() {
		return pickupDate;
	}
	public void setPickupDate(String pickupDate) {
		this.pickupDate = pickupDate;
	}

	public List<String> getDisclaimers()
	{
		return disclaimers;
	}	
	
	public TrackPackage getPackageForLeadTracking()
	{
		TrackPackage tp = null;
		
		// One package is returned without checking its tracking number. With several, the loop
		// stops at the first package whose tracking number equals the inquiry value, and the
		// fallback below uses element 0 if none matches. Example: packages [A, B] with inquiry B
		// gives B; with inquiry C it gives A; an empty list gives null.
		if(packages.size() == 1)
		{
			tp = packages.get(0);
		}
		else
		{
			for(TrackPackage pack : packages)
			{
				if(pack.getTrackingNumber().equals(inquiryNumber.getValue()))
				{
					tp = pack;
					break;
				}
			}
		}
		// no match on the inquiry number: fall back to the first package
		if(tp == null && packages.size() > 0)
		{
			tp = packages.get(0);
		}
		return tp;
	}
	
	public CodeDescription getCurrentStatus()
	{
		return currentStatus;
	}
	
	/**
	 * 
	 * @return latest delivery/void date
	 */
	public String getDeliveredOrVoidedDate()
	{
		// Any shipment type code other than "02" returns "" at once, whatever the activities hold.
		if(shipmentType.getCode().equals("02"))
		{
			for(Activity act : activities)
			{
				// Activities are scanned in iteration order, and the date of the first activity
				// whose status code is "011" or "007" is returned. If none matches, the method
				// falls through to "".
				if(act.getStatus().getStatusCode().equals("011") ||
					act.getStatus().getStatusCode().equals("007"))
				{
					return act.getDate();
				}
			}
		}
		return "";
	}
	
	
	/**
	 * 
	 * @param type
	 * @return address based on type (02 = SHIP TO)
	 */
	public TrackAddress getAddressByType(String type)
	{
		// A linear scan that returns the first address whose type code equals the argument. It
		// returns null when none does, so callers must check, as getDeliveryAddress does.
		for(TrackAddress address : addresses)
		{
			if(address.getType().getCode().equals(type))
			{
				return address;
			}
		}
		return null;
	}	
	
	public Address getDeliveryAddress()
	{
		Address a = null;
		// When several addresses carry code "02", the first in the list is used. When none does, a
		// stays null and null is returned.
		TrackAddress trackAddress = getAddressByType("02"); 
		if(trackAddress != null)
		{
			a = new Address();

			// Only the first address line is copied, and an empty line list gives "" instead of an
			// index error. The city is trimmed of surrounding whitespace, while state, postal code
			// and country are copied as they are.
			a.setAddressLine1(trackAddress.getAddress().getAddressLines().size() == 0 ? "" : trackAddress.getAddress().getAddressLines().get(0));
			a.setCity(trackAddress.getAddress().getCity().trim());
			a.setStateProvince(trackAddress.getAddress().getStateProvince());
			a.setPostalCode(trackAddress.getAddress().getPostalCode());
			a.setCountry(trackAddress.getAddress().getCountry());
		}

		return a;
	}	
	
	/**
	 * 
	 * @return latest tracking snapshot from Activities or Activity
	 */
	public Activity getLatestActivity()
	{
		Activity latestActivity = null; 

		// Shipment-level activities take priority: if any exist, element 0 is returned and the
		// packages are ignored. Otherwise the lead package's first activity is used, and the
		// result is null if that package has none. Example: no shipment activities and a lead
		// package with activities [x, y] gives x.
		if(activities.size() > 0)
		{
			latestActivity = activities.get(0);
		}
		else if(packages.size() > 0)
		{
			// pack cannot be null here, because packages is non-empty and
			// getPackageForLeadTracking falls back to element 0 when nothing matches.
			TrackPackage pack = getPackageForLeadTracking();

			if(pack.getPackageActivity().size() > 0)
			{
				latestActivity = pack.getPackageActivity().get(0);
			}
		}
		
		return latestActivity;
	}
	
	public DeliveryDateUnavailable getDeliveryDateUnavailable() {
		return deliveryDateUnavailable;
	}
	public void setDeliveryDateUnavailable(
			DeliveryDateUnavailable deliveryDateUnavailable) {
		this.deliveryDateUnavailable = deliveryDateUnavailable;
	}

	/**
	 * 
	 * @return declared value
	 */
	public DeclaredValues getDeclaredValue() {
		return declaredValue;
	}	
	
	public String getNumberOfPieces() {
		return numberOfPieces;
	}
	public void setNumberOfPieces(String numberOfPieces) {
		this.numberOfPieces = numberOfPieces;
	}
	
	
	public String getNumberOfPallets() {
		return numberOfPallets;
	}
	public void setNumberOfPallets(String numberOfPallets) {
		this.numberOfPallets = numberOfPallets;
	}
	
	
	public ServiceCenterInfo getPickUpCenterInfo() {
		return pickUpCenterInfo;
	}

	public ServiceCenterInfo getEstDeliveryDetails() {
		return estDeliveryDetails;
	}

	public ShipmentServiceOptions getSerOptionsInfo() {
		return serOptionsInfo;
	}

	public DateTime getScheduledDelivery() {
		return scheduledDelivery;
	}
	
	public Amount getAccesspointCODInfo() {
		return accesspointCODInfo;
	}

	/**
	 * 
	 * @return tracking number of the lead package, or the inquiry number if there is none
	 */

    public String getTrackingNumber() {
    	// The result starts as the inquiry value and is replaced by the lead package's tracking
    	// number whenever at least one package exists. So the inquiry value is returned only for
    	// an empty package list. Example: inquiry "S1" with one package "P1" returns "P1".
    	String trackingNumber = inquiryNumber.getValue();
    	if (getPackageForLeadTracking()!=null)
    	{
    		trackingNumber = getPackageForLeadTracking().getTrackingNumber();
    	}
    	
		return trackingNumber;
	}

    public List<Activity> getActivity()
    {
        return activity;
    }

    /**
     * The parameter is an ArrayList even though the field is declared as a List, so callers must
     * pass that concrete type.
     */
    public void setActivity(ArrayList<Activity> activity)
    {
        this.activity = activity;
    }
	
}
