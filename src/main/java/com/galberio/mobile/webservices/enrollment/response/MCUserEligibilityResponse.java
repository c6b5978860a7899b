package com.galberio.mobile.webservices.enrollment.response;

import com.galberio.mobile.webservices.base.WebServiceResponse;
import com.galberio.mobile.webservices.common.UserInfo;
import com.galberio.mobile.webservices.enrollment.type.MCECodeDescription;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * holds the response of UserEligibility API.
 */

public class MCUserEligibilityResponse extends WebServiceResponse implements Serializable {

	/**
	 * Fixed version id for Java serialization; changing it makes earlier serialized data
	 * unreadable.
	 */
	private static final long serialVersionUID = 5557747388687821863L;
	private UserInfo userInformation = new UserInfo();
	/**
	 * Held as text and not checked here as a URL; defaults to empty, not null.
	 */
	private String upsMyChoiceTermsURL = "";
	private ArrayList<String> disclaimers = new ArrayList<String>();
	/**
	 * Starts empty, so no countries are listed until the setter replaces this list.
	 */
	private ArrayList<MCECodeDescription> eligibleCountries = new ArrayList<MCECodeDescription>();

	/**
	 * @return the userInformation
	 */
	public UserInfo getUserInformation() {
		return userInformation;
	}

	/**
	 * @param userInformation
	 *            the userInformation to set
	 */
	public void setUserInformation(UserInfo userInformation) {
		// Keeps the caller's object itself; null is accepted as given.
		this.userInformation = userInformation;
	}

	/**
	 * @return the upsMyChoiceTermsURL
	 */
	public String getUpsMyChoiceTermsURL() {
		return upsMyChoiceTermsURL;
	}

	/**
	 * @param upsMyChoiceTermsURL
	 *            the upsMyChoiceTermsURL to set
	 */
	public void setUpsMyChoiceTermsURL(String upsMyChoiceTermsURL) {
		this.upsMyChoiceTermsURL = upsMyChoiceTermsURL;
	}

	/**
	 * @return the disclaimers
	 */
	public ArrayList<String> getDisclaimers() {
		return disclaimers;
	}

	/**
	 * @param disclaimers
	 *            the disclaimers to set
	 */
	public void setDisclaimers(ArrayList<String> disclaimers) {
		this.disclaimers = disclaimers;
	}

	/**
	 * @return the eligibleCountries
	 */
	public ArrayList<MCECodeDescription> getEligibleCountries() {
		return eligibleCountries;
	}

	/**
	 * @param eligibleCountries
	 *            the eligibleCountries to set
	 */
	public void setEligibleCountries(ArrayList<MCECodeDescription> eligibleCountries) {
		// Keeps the caller's list itself; later changes by the caller show through.
		this.eligibleCountries = eligibleCountries;
	}
}
