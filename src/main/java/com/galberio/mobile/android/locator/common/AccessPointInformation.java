package com.galberio.mobile.android.locator.common;

import com.galberio.mobile.webservices.common.CodeDescription;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The Class AccessPointInformation.
 * 
 */
public class AccessPointInformation implements Serializable  
{
	private static final long serialVersionUID = 424161774560108070L;
	private String publicAccessPointID;
	private String imageURL;
	private String loadCapacityRatio;
	private ArrayList<CodeDescription> businessClsfyList;
	private CodeDescription accessPointStatus;
	private CodeDescription apUnavailableReason;
	private String facilitySLIC;
	private ArrayList<CodeDescription> privateNetworkList;
	private String dcrAvailability;
	private String shippingAvailabilty;

	/**
	 * Instantiates a new access point information.
	 */
	public AccessPointInformation()
	{
		// String fields start as "" rather than null so callers can compare or display them
		// without a null check; this holds only until a setter stores null.
		this.publicAccessPointID =""; 
		this.imageURL=""; 
		this.loadCapacityRatio="";
		// These nulls are overwritten a few lines below, so after construction every object and
		// list field is non-null and the lists are empty.
		this.businessClsfyList = null;
		this.accessPointStatus = null; 
		this.apUnavailableReason = null; 
		this.facilitySLIC=""; 
		this.privateNetworkList= null;
		this.dcrAvailability="";
		this.shippingAvailabilty= "";

		// Status and unavailable reason start as empty CodeDescription objects, so callers can
		// read them before any response data is parsed.
		accessPointStatus = new CodeDescription();
		privateNetworkList = new ArrayList<CodeDescription>();
		apUnavailableReason = new CodeDescription();
		businessClsfyList = new ArrayList<CodeDescription>();
	}

	/**
	 * Gets the public access point id.
	 * 
	 * @return the public access point id
	 */
	public String getPublicAccessPointID() {
		return publicAccessPointID;
	}
	
	/**
	 * Sets the public access point id.
	 * 
	 * @param publicAccessPointID
	 *            the new public access point id
	 */
	public void setPublicAccessPointID(String publicAccessPointID) {
		this.publicAccessPointID = publicAccessPointID;
	}
	
	/**
	 * Gets the image url.
	 * 
	 * @return the image url
	 */
	public String getImageURL() {
		return imageURL;
	}
	
	/**
	 * Sets the image url.
	 * 
	 * @param imageURL
	 *            the new image url
	 */
	public void setImageURL(String imageURL) {
		this.imageURL = imageURL;
	}
	
	/**
	 * Gets the load capacity ratio.
	 * 
	 * @return the load capacity ratio
	 */
	public String getLoadCapacityRatio() {
		return loadCapacityRatio;
	}
	
	/**
	 * Sets the load capacity ratio.
	 * 
	 * @param loadCapacityRatio
	 *            the new load capacity ratio
	 */
	public void setLoadCapacityRatio(String loadCapacityRatio) {
		this.loadCapacityRatio = loadCapacityRatio;
	}
	
	/**
	 * Gets the access point status.
	 * 
	 * @return the access point status
	 */
	public CodeDescription getAccessPointStatus() {
		return accessPointStatus;
	}
	
	/**
	 * Sets the access point status.
	 * 
	 * @param accessPointStatus
	 *            the new access point status
	 */
	public void setAccessPointStatus(CodeDescription accessPointStatus) {
		this.accessPointStatus = accessPointStatus;
	}
	
	/**
	 * Gets the facility slic.
	 * 
	 * @return the facility slic
	 */
	public String getFacilitySLIC() {
		return facilitySLIC;
	}
	
	/**
	 * Sets the facility slic.
	 * 
	 * @param facilitySLIC
	 *            the new facility slic
	 */
	public void setFacilitySLIC(String facilitySLIC) {
		this.facilitySLIC = facilitySLIC;
	}
	
	/**
	 * Gets the private network list.
	 * 
	 * @return the private network list
	 */
	public ArrayList<CodeDescription> getPrivateNetworkList() {
		// Returns the live list, not a copy; changes made by the caller show up in this object.
		return privateNetworkList;
	}
	
	/**
	 * Sets the private network list.
	 * 
	 * @param privateNetworkList
	 *            the new private network list
	 */
	public void setPrivateNetworkList(ArrayList<CodeDescription> privateNetworkList) {
		// Stores the caller's list as given, and null is accepted, so code reading it later cannot
		// rely on the constructor's empty list.
		this.privateNetworkList = privateNetworkList;
	}
	
	/**
	 * Gets the ap unavailable reason.
	 * 
	 * @return the ap unavailable reason
	 */
	public CodeDescription getApUnavailableReason() {
		return apUnavailableReason;
	}
	
	/**
	 * Sets the ap unavailable reason.
	 * 
	 * @param apUnavailableReason
	 *            the new ap unavailable reason
	 */
	public void setApUnavailableReason(CodeDescription apUnavailableReason) {
		this.apUnavailableReason = apUnavailableReason;
	}
	
	/**
	 * Gets the dcr availability.
	 * 
	 * @return the dcr availability
	 */
	public String getDcrAvailability() {
		return dcrAvailability;
	}
	
	/**
	 * Sets the dcr availability.
	 * 
	 * @param dcrAvailability
	 *            the new dcr availability
	 */
	public void setDcrAvailability(String dcrAvailability) {
		this.dcrAvailability = dcrAvailability;
	}
	
	/**
	 * Gets the shipping availabilty.
	 * 
	 * @return the shipping availabilty
	 */
	public String getShippingAvailabilty() {
		return shippingAvailabilty;
	}
	
	/**
	 * Sets the shipping availabilty.
	 * 
	 * @param shippingAvailabilty
	 *            the new shipping availabilty
	 */
	public void setShippingAvailabilty(String shippingAvailabilty) {
		this.shippingAvailabilty = shippingAvailabilty;
	}

	/**
	 * Returns the live list created in the constructor, or whatever the setter last stored, which
	 * may be null.
	 */
	public ArrayList<CodeDescription> getBusinessClsfyList() {
		return businessClsfyList;
	}

	public void setBusinessClsfyList(ArrayList<CodeDescription> businessClsfyList) {
		this.businessClsfyList = businessClsfyList;
	}
}
