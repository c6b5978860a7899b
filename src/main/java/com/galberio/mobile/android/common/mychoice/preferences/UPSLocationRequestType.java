package com.galberio.mobile.android.common.mychoice.preferences;

import com.galberio.mobile.webservices.common.Address;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Serializable so it can travel as the UAP_LOCATIONS_REQUEST intent extra; equality decides
 * whether cached search results are still valid.
 */
public class UPSLocationRequestType implements Serializable {
	private String state = "";
	private String postalCode = "";
	private String city = "";
	private boolean includeDetails = false;
	private ArrayList<String> locationIds = new ArrayList<String>();
	private Address address = null;
	/**
	 * Default service code for new requests unless set otherwise.
	 */
	private String serviceCode = "09";
	private String maximumResults = "";
	
	public String getPostalCode() {
		return postalCode;
	}
	public void setPostalCode(String postalCode) {
		this.postalCode = postalCode;
	}
	public String getCity() {
		return city;
	}
	public void setCity(String city) {
		this.city = city;
	}
	public boolean isIncludeDetails() {
		return includeDetails;
	}
	public void setIncludeDetails(boolean includeDetails) {
		this.includeDetails = includeDetails;
	}
	public ArrayList<String> getLocationIds() {
		return locationIds;
	}
	public Address getAddress() {
		return address;
	}
	public void setAddress(Address address) {
		this.address = address;
	}
	
	/**
	 * Compares the ID lists as sets of equal size, so order does not matter; duplicates can make
	 * two different lists compare equal. ServiceCode is not compared. Two null addresses compare
	 * equal.
	 */
	@Override
	public boolean equals(Object o){
		boolean equals = false;
		
		if(o != null && o instanceof UPSLocationRequestType){
			UPSLocationRequestType request = ((UPSLocationRequestType) o);
			
			if(postalCode.equals(request.getPostalCode())
					&& city.equals(request.getCity())
					&& state.equals(request.getState())
					&& includeDetails == request.isIncludeDetails()
					&& (address == null ? request.getAddress() == null
							: address.equals(request.getAddress()))
					&& locationIds != null 
					&& request.getLocationIds() != null
					&& locationIds.size() == request.getLocationIds().size()){
				equals = true;
				
				for(String id : locationIds){
					equals = request.getLocationIds().contains(id) ? equals
							: false;
				}
			}
		}
		
		return equals;
	}
	public String getState() {
		return state;
	}
	public void setState(String state) {
		this.state = state;
	}
	public String getServiceCode() {
		return serviceCode;
	}
	public void setServiceCode(String serviceCode) {
		this.serviceCode = serviceCode;
	}
	/**
	 * The names the vacation screen uses: the request option is the state (sent as the request's
	 * RequestOptionType), the location types are the IDs (sent as its LocationTypes); the result
	 * limit is kept with the request (GetLocations has no element for it).
	 */
	public void setRequestOption(String requestOption) {
		this.state = requestOption;
	}
	public ArrayList<String> getLocationTypes() {
		return locationIds;
	}
	public void setMaximumResults(String maximumResults) {
		this.maximumResults = maximumResults;
	}
}
