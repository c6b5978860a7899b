/*
 * Holds one package's track result as Jackson-mapped properties, mostly nested response types and
 * lists. The constructor makes every field except lockerBarCode non-null, so most getters are safe
 * to chain on a new object. Two methods derive values from the raw data. getDeliveredOrVoidedDate
 * scans the activity sequence for the first qualifying event. getAddressByType searches
 * packageAddress by type code and returns a new, reduced Address copy.
 */
package com.galberio.mobile.webservices.track.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.common.Address;
import com.galberio.mobile.webservices.common.CodeDescription;
import com.galberio.mobile.webservices.track.response.type.Activities;
import com.galberio.mobile.webservices.track.response.type.Activity;
import com.galberio.mobile.webservices.track.response.type.AlternateTrackingInfo;
import com.galberio.mobile.webservices.track.response.type.Amount;
import com.galberio.mobile.webservices.track.response.type.DateTime;
import com.galberio.mobile.webservices.track.response.type.DeclaredValues;
import com.galberio.mobile.webservices.track.response.type.Document;
import com.galberio.mobile.webservices.track.response.type.PackageServiceOptions;
import com.galberio.mobile.webservices.track.response.type.Redirect;
import com.galberio.mobile.webservices.track.response.type.TrackAddress;
import com.galberio.mobile.webservices.track.response.type.Weight;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TrackPackage implements Serializable {
	
	private static final long serialVersionUID = 5982448668745797259L;

	/**
	 * Fields
	 */
	
	@JsonProperty("TrackingNumber")
	private String trackingNumber;

	@JsonProperty("CurrentStatus")
	private CodeDescription currentStatus;
	
	@JsonProperty("LeaveAtLocation")
	private String leaveAtLocation;
	
	/**
	 * The list fields have no setters. Their getters return the stored list itself, so Java
	 * callers fill or change them by adding to the returned list.
	 */
	@JsonProperty("DeliveryDetail")
	private List<DeliveryDetail> deliveryDetail;
	
	@JsonProperty("PackageAddress")
	private List<TrackAddress> packageAddress;
	
	@JsonProperty("PackageServiceOption")
	private List<ServiceOption> packageServiceOption;
	
	@JsonProperty("COD")
	private COD cod;
	
	/**
	 * The JSON property Activity maps to an Activities object. getDeliveredOrVoidedDate iterates
	 * it in its own order.
	 */
	@JsonProperty("Activity")
	private Activities packageActivity;

	@JsonProperty("Message")
	private List<CodeDescription> message;
	
	@JsonProperty("PackageWeight")
	private Weight packageWeight;
	
	@JsonProperty("ReferenceNumber")
	private List<CodeDescription> referenceNumber;
	
	@JsonProperty("AlternateTrackingNumber")
	private List<String> alternateTrackingNumber;
	
	@JsonProperty("AlternateTrackingInfo")
	private List<AlternateTrackingInfo> alternateTrackingInfo;
	
	@JsonProperty("Document")
	private List<Document> documents;
	
	@JsonProperty("AdditionalAttribute")
	private List<CodeDescription> additionalAttributes;
	
	@JsonProperty("Redirect")
	private Redirect redirect;
	
	@JsonProperty("ShipmentIdentificationNumber")
	private String shpIdentificationNumber;
	
	@JsonProperty("PackagingType")
	private String packingType;

	@JsonProperty("ReScheduledDelivery")
	private DateTime reScheduledDelivery;
	
	@JsonProperty("ReturnToAddress")
	private Address returnToAddress;
	
	@JsonProperty("ReRouteAddress")
	private Address reRouteAddress;
	
	@JsonProperty("AccessPointCOD")
	private Amount accessPointCOD;
	
	@JsonProperty("DeclaredValue")
	private DeclaredValues declaredValue;
	
	@JsonProperty("PackageServiceOptions")
	private PackageServiceOptions pkgServiceOptions;

	@JsonProperty("LocationAssured")
	private String locationAssured;
	
	@JsonProperty("ProductType")
	private CodeDescription productType;
	
	@JsonProperty("CertificateOfOrigin")
	private String certificateOfOrigin;
	
	@JsonProperty("WeightScanIndicator")
	private String weightScanIndicator;
	
	/**
	 * This is the only field still null after construction, so callers of getLockerBarCode must
	 * handle null.
	 */
	@JsonProperty("LockerBarCode")
	private LockerBarCode lockerBarCode;
	/**
	 * Default Constructor. initialize the string fields to empty string and the
	 * other fields to empty objects, except the locker bar code which stays null.
	 */
	public TrackPackage() {
		// Construction runs in two passes. This pass sets every string field to "" and every
		// object field to null. The "" values and the null lockerBarCode remain after the second
		// pass.
		this.trackingNumber = "";
		this.leaveAtLocation = "";
		this.currentStatus = null;
		this.deliveryDetail = null;
		this.packageAddress = null;
		this.packageServiceOption = null;
		this.cod = null;
		this.packageActivity = null;
		this.message = null;
		this.packageWeight = null;
		this.referenceNumber = null;
		this.alternateTrackingNumber = null;
		this.alternateTrackingInfo = null;
		this.documents = null;
		this.additionalAttributes = null;
		this.redirect = null;
		this.shpIdentificationNumber = "";
		this.packingType = "";
		this.reScheduledDelivery = null;
		this.returnToAddress = null;
		this.reRouteAddress = null;
		this.accessPointCOD = null;
		this.declaredValue = null;
		this.pkgServiceOptions = null;
		this.locationAssured = "";
		this.productType = null;
		this.certificateOfOrigin = "";
		this.weightScanIndicator = "";
		this.lockerBarCode = null;
		
		// The second pass replaces every null except lockerBarCode with a new empty object or
		// ArrayList.
		this.currentStatus = new CodeDescription();
		this.deliveryDetail = new ArrayList<DeliveryDetail>();
		this.packageAddress = new ArrayList<TrackAddress>();
		this.packageServiceOption = new ArrayList<ServiceOption>();
		this.cod = new COD();
		this.packageActivity = new Activities();
		this.message = new ArrayList<CodeDescription>();
		this.packageWeight = new Weight();
		this.referenceNumber = new ArrayList<CodeDescription>();
		this.alternateTrackingNumber = new ArrayList<String>();
		this.alternateTrackingInfo = new ArrayList<AlternateTrackingInfo>();
		this.documents = new ArrayList<Document>();
		this.additionalAttributes = new ArrayList<CodeDescription>();
		this.redirect = new Redirect();
		this.reScheduledDelivery = new DateTime();
		this.returnToAddress = new Address();
		this.reRouteAddress = new Address();
		this.accessPointCOD = new Amount();
		this.declaredValue = new DeclaredValues();
		this.pkgServiceOptions = new PackageServiceOptions();
		this.productType = new CodeDescription();
		
		
	}
	
	/**
	 * Like the other object getters, this returns the stored instance, so changes made through it
	 * are visible in this package.
	 */
	public CodeDescription getCurrentStatus() {
		return currentStatus;
	}
	
	public Redirect getRedirect() {
		return redirect;
	}

	public void setRedirect(Redirect redirect) {
		this.redirect = redirect;
	}
	
	public List<DeliveryDetail> getDeliveryDetail() {
		return deliveryDetail;
	}
	
	public List<TrackAddress> getPackageAddress() {
		return packageAddress;
	}
	
	public List<ServiceOption> getPackageServiceOption() {
		return packageServiceOption;
	}
	
	public COD getCod() {
		return cod;
	}
	
	public Activities getPackageActivity() {
		return packageActivity;
	}
	
	public List<CodeDescription> getMessage() {
		return message;
	}
	
	public Weight getPackageWeight() {
		return packageWeight;
	}
	
	public List<CodeDescription> getReferenceNumber() {
		return referenceNumber;
	}
	
	public List<String> getAlternateTrackingNumber() {
		return alternateTrackingNumber;
	}
	
	public List<AlternateTrackingInfo> getAlternateTrackingInfo() {
		return alternateTrackingInfo;
	}

	public List<Document> getDocuments() {
		return documents;
	}

	public List<CodeDescription> getAdditionalAttributes() {
		return additionalAttributes;
	}

	public String getTrackingNumber() {
		return trackingNumber;
	}
	
	public void setTrackingNumber(String trackingNumber) {
		this.trackingNumber = trackingNumber;
	}
	
	public String getLeaveAtLocation() {
		return leaveAtLocation;
	}
	
	public void setLeaveAtLocation(String leaveAtLocation) {
		this.leaveAtLocation = leaveAtLocation;
	}
	
	/**
	 * This method will return the delivered/voided date.
	 * 
	 * @return The delivered/voided date. If not delivered or voided yet then it will return empty string ("") 
	 */
	public String getDeliveredOrVoidedDate() {
		
		//if there are any activities
		if ((packageActivity.size() > 0))
		{
			// Returns the date of the first activity, in iteration order, that has type "D", or
			// type "M" with code "VP". An "M" activity with any other code does not stop the scan.
			// Example: activities M/XX, then M/VP dated A, then D dated B return A. With no match,
			// or no activities, the result is "".
			for (Activity packageAct : packageActivity)
			{
				// Both tests call equals on values taken from getStatus, so each activity reached
				// must have a non-null status, activity type and, for type "M", a non-null
				// activity code.
				if (packageAct.getStatus().getActivityType().equals("D")) 
					return packageAct.getDate();
				else if (packageAct.getStatus().getActivityType().equals("M")) 
					if (packageAct.getStatus().getActivityCode().equals("VP"))
						return packageAct.getDate();
			}
		}
		
		//returning empty string
		return "";
	}
	
	/**
	 * This method will return the first address of the given type found inside address list.
	 * 
	 * @param type the address type code to look for
	 * @return The address that will be found first, or null if there is none
	 */
	public Address getAddressByType(String type) {
		// Returns null when the list is null, empty or has no entry whose type code equals the
		// given type. A null type never matches, because equals with null is false.
		if (packageAddress != null)
		{
			if (packageAddress.size() > 0) 
			{
			
				for (TrackAddress packageAdd : packageAddress)
				{
					// The first matching entry wins. Later entries with the same type code are
					// ignored.
					if ((packageAdd.getType().getCode().equals(type)))
					{
						// The result is a new Address, not the stored one, so editing it does not
						// change this package. Only the first address line is copied. Example:
						// lines "12 Main St" and "Suite 4" give AddressLine1 "12 Main St", and an
						// empty line list gives "".
						Address retAddress = new Address();
		
						retAddress.setAddressLine1((packageAdd.getAddress().getAddressLines().size() == 0) ? "" : packageAdd.getAddress().getAddressLines().get(0));
						// Only the city is trimmed. State, postal code and country are copied as
						// they are.
						retAddress.setCity(packageAdd.getAddress().getCity().trim());
						retAddress.setStateProvince(packageAdd.getAddress().getStateProvince());
						retAddress.setPostalCode(packageAdd.getAddress().getPostalCode());
						retAddress.setCountry(packageAdd.getAddress().getCountry());
						
						return retAddress;
					}
				}
			}
		}
		
		//returning null
		return null;
	}

	public String getShpIdentificationNumber() {
		return shpIdentificationNumber;
	}

	public void setShpIdentificationNumber(String shpIdentificationNumber) {
		this.shpIdentificationNumber = shpIdentificationNumber;
	}

	/**
	 * The constructor gives this a non-null DateTime, as it does for the address, amount, declared
	 * value and service option objects below.
	 */
	public DateTime getReScheduledDelivery() {
		return reScheduledDelivery;
	}

	public Address getReturnToAddress() {
		return returnToAddress;
	}

	public Address getReRouteAddress() {
		return reRouteAddress;
	}

	public Amount getAccessPointCOD() {
		return accessPointCOD;
	}

	public DeclaredValues getDeclaredValue() {
		return declaredValue;
	}

	public PackageServiceOptions getPkgServiceOptions() {
		return pkgServiceOptions;
	}

	public String getLocationAssured() {
		return locationAssured;
	}

	public void setLocationAssured(String locationAssured) {
		this.locationAssured = locationAssured;
	}

	public CodeDescription getProductType() {
		return productType;
	}

	public String getCertificateOfOrigin() {
		return certificateOfOrigin;
	}

	public void setCertificateOfOrigin(String certificateOfOrigin) {
		this.certificateOfOrigin = certificateOfOrigin;
	}

	public String getWeightScanIndicator() {
		return weightScanIndicator;
	}
	
	public void setWeightScanIndicator(String weightScanIndicator) {
		this.weightScanIndicator = weightScanIndicator;
	}

	public String getPackingType() {
		return packingType;
	}

	public void setPackingType(String packingType) {
		this.packingType = packingType;
	}
	
	/**
	 * May return null. The constructor leaves this reference unset, unlike every other object
	 * field.
	 */
	public LockerBarCode getLockerBarCode() {
		return lockerBarCode;
	}

	public void setLockerBarCode(LockerBarCode lockerBarCode) {
		this.lockerBarCode = lockerBarCode;
	}
}
