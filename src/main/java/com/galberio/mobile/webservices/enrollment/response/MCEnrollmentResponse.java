/*
 * Holds the result of an enrollment web service call as a mutable bean of verification,
 * enrollment, address, authentication and locale data. Every field starts non-null (an empty list,
 * an empty string, a new object or false), so a fresh instance reads as empty rather than null.
 * Setters store whatever reference they are given, null included. Most accessors implement
 * EnrollmentResponse, and isStreetLevelResult is the one value derived from other state, computed
 * from the suggested addresses. Getters return the stored lists themselves, so a caller's edits to
 * them change this response directly.
 */
package com.galberio.mobile.webservices.enrollment.response;

import com.galberio.mobile.webservices.base.WebServiceResponse;
import com.galberio.mobile.webservices.common.Address;
import com.galberio.mobile.webservices.common.AuthenticationMethod;
import com.galberio.mobile.webservices.enrollment.type.CompleteEnrollmentInfo;
import com.galberio.mobile.webservices.enrollment.type.MCELocale;
import com.galberio.mobile.webservices.enrollment.type.VerificationInfo;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * holds the response of Enrollment API.
 */
public class MCEnrollmentResponse extends WebServiceResponse implements EnrollmentResponse, Serializable {
	/**
	 * Fixes the serialized class identity; changing it makes previously serialized instances fail
	 * to deserialize.
	 */
	private static final long serialVersionUID = 4227967016748688793L;
	private VerificationInfo verificationInformation = new VerificationInfo();
	private ArrayList<String> disclaimers = new ArrayList<String>();
	private CompleteEnrollmentInfo enrollmentInfo = new CompleteEnrollmentInfo();
	/**
	 * Input to isStreetLevelResult; starting as an empty list makes that method return false until
	 * addresses are supplied.
	 */
	private ArrayList<Address> suggestedAddresses = new ArrayList<Address>();
	/**
	 * Kept as a String with no parsing or unit handling here; the empty string is the unset value.
	 */
	private String cookieLifeTime = "";
	private ArrayList<AuthenticationMethod> authenticationMethods = new ArrayList<AuthenticationMethod>();
	/**
	 * Primitive boolean, so it cannot be null and defaults to false when not set.
	 */
	private boolean identityCheckRequiredIndicator = false;
	private String name = "";
	private MCELocale locale = new MCELocale();

	/**
	 * @return the locale
	 */
	public MCELocale getLocale() {
		return locale;
	}


	/**
	 * @param locale the locale to set
	 */
	public void setLocale(MCELocale locale) {
		this.locale = locale;
	}


	/*
	 * (non-Javadoc)
	 * 
	 * @see com.galberio.mobile.webservices.enrollment.response.EnrollmentResponse#
	 * getSuggestedAddresses()
	 */
	@Override
	public ArrayList<Address> getSuggestedAddresses() {
		return suggestedAddresses;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.galberio.mobile.webservices.enrollment.response.EnrollmentResponse#
	 * setSuggestedAddresses(java.util.ArrayList)
	 */
	@Override
	public void setSuggestedAddresses(ArrayList<Address> suggestedAddresses) {
		// Replaces the list rather than copying it, and isStreetLevelResult reads whatever list is
		// stored here; storing null would make that method throw when it iterates.
		this.suggestedAddresses = suggestedAddresses;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.galberio.mobile.webservices.enrollment.response.EnrollmentResponse#
	 * getVerificationInformation()
	 */
	@Override
	public VerificationInfo getVerificationInformation() {
		return verificationInformation;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.galberio.mobile.webservices.enrollment.response.EnrollmentResponse#
	 * setVerificationInformation
	 * (com.galberio.mobile.webservices.enrollment.type.VerificationInfo)
	 */
	@Override
	public void setVerificationInformation(VerificationInfo verificationInformation) {
		this.verificationInformation = verificationInformation;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.galberio.mobile.webservices.enrollment.response.EnrollmentResponse#getDisclaimers
	 * ()
	 */
	@Override
	public ArrayList<String> getDisclaimers() {
		return disclaimers;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.galberio.mobile.webservices.enrollment.response.EnrollmentResponse#setDisclaimers
	 * (java.util.ArrayList)
	 */
	@Override
	public void setDisclaimers(ArrayList<String> disclaimers) {
		this.disclaimers = disclaimers;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.galberio.mobile.webservices.enrollment.response.EnrollmentResponse#
	 * getEnrollmentInfo()
	 */
	@Override
	public CompleteEnrollmentInfo getEnrollmentInfo() {
		return enrollmentInfo;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.galberio.mobile.webservices.enrollment.response.EnrollmentResponse#
	 * setEnrollmentInfo (com.galberio.mobile.webservices.enrollment.type.
	 * CompleteEnrollmentInfo)
	 */
	@Override
	public void setEnrollmentInfo(CompleteEnrollmentInfo enrollmentInfo) {
		this.enrollmentInfo = enrollmentInfo;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.galberio.mobile.webservices.enrollment.response.EnrollmentResponse#getCookieLifeTime
	 * ()
	 */
	@Override
	public String getCookieLifeTime() {
		return cookieLifeTime;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.galberio.mobile.webservices.enrollment.response.EnrollmentResponse#setCookieLifeTime
	 * (java.lang.String)
	 */
	@Override
	public void setCookieLifeTime(String cookieLifeTime) {
		this.cookieLifeTime = cookieLifeTime;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.galberio.mobile.webservices.enrollment.response.EnrollmentResponse#isStreetLevelResult
	 * ()
	 */
	@Override
	public boolean isStreetLevelResult() {
		// Scans the suggested addresses in order and stops at the first one with a non-empty first
		// address line. For example, lines "" and "12 Main St" give true on the second element,
		// while an empty list or all-empty lines give false. Comparing ignoring case against "" is
		// the same as an emptiness test. A null first line would throw, because the comparison is
		// called on it.
		for (Address address : suggestedAddresses) {
			if (!address.getAddressLine1().equalsIgnoreCase("")) {
				return true;
			}
		}
		return false;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.galberio.mobile.webservices.enrollment.response.EnrollmentResponse#
	 * getAuthenticationMethods()
	 */
	@Override
	public ArrayList<AuthenticationMethod> getAuthenticationMethods() {
		return authenticationMethods;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.galberio.mobile.webservices.enrollment.response.EnrollmentResponse#
	 * setAuthenticationMethods(java.util.ArrayList)
	 */
	@Override
	public void setAuthenticationMethods(ArrayList<AuthenticationMethod> authenticationMethods) {
		// Like the other setters, this swaps in the caller's list itself, so later edits by the
		// caller show up in this response.
		this.authenticationMethods = authenticationMethods;
	}

	/**
	 * @return the identityCheckRequiredIndicator
	 */
	public boolean isIdentityCheckRequiredIndicator() {
		return identityCheckRequiredIndicator;
	}

	/**
	 * @param identityCheckRequiredIndicator
	 *            the identityCheckRequiredIndicator to set
	 */
	public void setIdentityCheckRequiredIndicator(boolean identityCheckRequiredIndicator) {
		this.identityCheckRequiredIndicator = identityCheckRequiredIndicator;
	}

	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	/**
	 * @param name the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}

}
