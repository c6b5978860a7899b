package com.galberio.mobile.webservices.enrollment.response;

import com.galberio.mobile.webservices.base.Response;
import com.galberio.mobile.webservices.common.Address;
import com.galberio.mobile.webservices.common.AuthenticationMethod;
import com.galberio.mobile.webservices.enrollment.type.CompleteEnrollmentInfo;
import com.galberio.mobile.webservices.enrollment.type.VerificationInfo;

import java.util.ArrayList;

/**
 * The Interface EnrollmentResponse.
 * 
 */
public interface EnrollmentResponse extends Response {

	/**
	 * Sets the suggested addresses.
	 * 
	 * @param suggestedAddressesList
	 *            the new suggested addresses
	 */
	void setSuggestedAddresses(ArrayList<Address> suggestedAddressesList);

	/**
	 * Gets the suggested addresses.
	 * 
	 * @return the suggested addresses
	 */
	ArrayList<Address> getSuggestedAddresses();

	/**
	 * Sets the authentication methods.
	 * 
	 * @param authenticationMethods
	 *            the new authentication methods
	 */
	void setAuthenticationMethods(ArrayList<AuthenticationMethod> authenticationMethods);

	/**
	 * Gets the authentication methods.
	 * 
	 * @return the authentication methods
	 */
	ArrayList<AuthenticationMethod> getAuthenticationMethods();

	/**
	 * Gets the enrollment info.
	 * 
	 * @return the enrollment info
	 */
	CompleteEnrollmentInfo getEnrollmentInfo();

	/**
	 * Sets the enrollment info.
	 * 
	 * @param completeEnrollmentInfo
	 *            the new enrollment info
	 */
	void setEnrollmentInfo(CompleteEnrollmentInfo completeEnrollmentInfo);

	/**
	 * @return the streetLevelResult
	 */
	boolean isStreetLevelResult();

	/**
	 * set Disclaimers.
	 * 
	 * @param disclaimerList
	 *            the disclaimers
	 */
	public void setDisclaimers(ArrayList<String> disclaimerList);

	/**
	 * Unlike the other getters here, these have no description of their own.
	 */
	public ArrayList<String> getDisclaimers();

	/**
	 * Sets the verification data carried with the enrollment response.
	 */
	public void setVerificationInformation(VerificationInfo verificationInfo);

	public VerificationInfo getVerificationInformation();

	/**
	 * Get getCookieLifeTime
	 * 
	 * @return String
	 */
	public String getCookieLifeTime();

	/**
	 * Set setCookieLifeTime
	 * 
	 * @param cookieLifeTime
	 *            - cookieLifeTime
	 */
	public void setCookieLifeTime(String cookieLifeTime);
}
