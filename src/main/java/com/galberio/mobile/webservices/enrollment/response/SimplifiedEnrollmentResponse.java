package com.galberio.mobile.webservices.enrollment.response;

import com.galberio.mobile.webservices.base.WebServiceResponse;
import com.galberio.mobile.webservices.common.Address;
import com.galberio.mobile.webservices.common.AuthenticationMethod;

import java.util.ArrayList;

/**
 * Response to a simplified enrollment call. The token and name start as empty strings and the
 * flags start false, so a response that never sets them still reads as blank rather than null.
 */
public class SimplifiedEnrollmentResponse extends WebServiceResponse {

	private static final long serialVersionUID = 2903315905995541965L;
	private String enrollmentToken = "";
	private boolean driverReleaseIndicator = false;
	private Address deliveryAddress = new Address();
	private ArrayList<Address> suggestedAddresses = new ArrayList<Address>();
	/**
	 * Unlike the suggested addresses, this list starts as null, so callers must check for null
	 * before iterating it.
	 */
	private ArrayList<AuthenticationMethod> authenticationMethods = null;
	private boolean identityCheckRequiredIndicator = false;
	private String name = "";

	/**
	 * Gets the enrollment token.
	 * 
	 * @return the enrollment token
	 */
	public String getEnrollmentToken() {
		return enrollmentToken;
	}

	/**
	 * Sets the enrollment token.
	 * 
	 * @param enrollmentToken
	 *            the new enrollment token
	 */
	public void setEnrollmentToken(String enrollmentToken) {
		this.enrollmentToken = enrollmentToken;
	}

	/**
	 * Checks if is driver release indicator.
	 * 
	 * @return true, if is driver release indicator
	 */
	public boolean isDriverReleaseIndicator() {
		return driverReleaseIndicator;
	}

	/**
	 * Sets the driver release indicator.
	 * 
	 * @param driverReleaseIndicator
	 *            the new driver release indicator
	 */
	public void setDriverReleaseIndicator(boolean driverReleaseIndicator) {
		this.driverReleaseIndicator = driverReleaseIndicator;
	}

	/**
	 * Gets the delivery address.
	 * 
	 * @return the delivery address
	 */
	public Address getDeliveryAddress() {
		return deliveryAddress;
	}

	/**
	 * Sets the delivery address.
	 * 
	 * @param deliveryAddress
	 *            the new delivery address
	 */
	public void setDeliveryAddress(Address deliveryAddress) {
		this.deliveryAddress = deliveryAddress;
	}

	/**
	 * Gets the suggested addresses.
	 * 
	 * @return the suggested addresses
	 */
	public ArrayList<Address> getSuggestedAddresses() {
		return suggestedAddresses;
	}

	/**
	 * Sets the suggested addresses.
	 * 
	 * @param suggestedAddresses
	 *            the new suggested addresses
	 */
	public void setSuggestedAddresses(ArrayList<Address> suggestedAddresses) {
		this.suggestedAddresses = suggestedAddresses;
	}

	/**
	 * Gets the authentication methods.
	 * 
	 * @return the authentication methods
	 */
	public ArrayList<AuthenticationMethod> getAuthenticationMethods() {
		return authenticationMethods;
	}

	/**
	 * Sets the authentication methods.
	 * 
	 * @param authenticationMethods
	 *            the new authentication methods
	 */
	public void setAuthenticationMethods(ArrayList<AuthenticationMethod> authenticationMethods) {
		this.authenticationMethods = authenticationMethods;
	}

	/**
	 * Checks if is identity check required indicator.
	 * 
	 * @return true, if is identity check required indicator
	 */
	public boolean isIdentityCheckRequiredIndicator() {
		return identityCheckRequiredIndicator;
	}

	/**
	 * Sets the identity check required indicator.
	 * 
	 * @param identityCheckRequiredIndicator
	 *            the new identity check required indicator
	 */
	public void setIdentityCheckRequiredIndicator(boolean identityCheckRequiredIndicator) {
		this.identityCheckRequiredIndicator = identityCheckRequiredIndicator;
	}

	/**
	 * Checks if is street level result.
	 * 
	 * @return true, if is street level result
	 */
	public boolean isStreetLevelResult() {
		// True as soon as any suggested address has a non-blank first address line. An empty
		// suggestion list gives false. An address whose first line is null would throw here.
		boolean isStreetLevel = false;

		// Stops at the first match, so order only affects how long the scan runs, not the result.
		for (Address address : suggestedAddresses) {
			if (!address.getAddressLine1().equalsIgnoreCase("")) {
				isStreetLevel = true;
				break;
			}
		}
		return isStreetLevel;
	}

	public String getName() {
		return name;
	}

	/**
	 * The argument is ignored and the field keeps its empty default, so getName always returns an
	 * empty string.
	 */
	public void setName(String name) {

	}
}
