package com.galberio.mobile.webservices.enrollment.response;

import com.galberio.mobile.webservices.base.WebServiceResponse;
import com.galberio.mobile.webservices.enrollment.type.SuffixNamesList;

import java.util.ArrayList;

/**
 * holds the response of GetSuffixNames API
 */

public class GetSuffixNamesResponse extends WebServiceResponse {
	/**
	 * Fixed version id for Java serialization; changing it breaks reading earlier serialized data.
	 */
	private static final long serialVersionUID = 3335582659891457522L;

	private SuffixNamesList suffixNamesList = new SuffixNamesList();

	private ArrayList<String> disclaimers = new ArrayList<String>();

	/**
	 * @return the suffixNamesList
	 */
	public SuffixNamesList getSuffixNamesList() {
		// Returns the live object, never null unless a setter stored null.
		return suffixNamesList;
	}

	/**
	 * @param suffixNamesList
	 *            the suffixNamesList to set
	 */
	public void setSuffixNamesList(SuffixNamesList suffixNamesList) {
		// Keeps the caller's object itself rather than a copy.
		this.suffixNamesList = suffixNamesList;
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
}
