/*
 * Holds the results of an account-management call: status code/description pairs for the ValroRen
 * account and disclaimer texts.
 */
package com.galberio.mobile.webservices.registration.response;

import com.galberio.mobile.webservices.base.WebServiceResponse;
import com.galberio.mobile.webservices.common.CodeDescription;

import java.util.ArrayList;

public class ManageAccountResponse extends WebServiceResponse {
	private static final long serialVersionUID = 2924032360779384509L;
	private ArrayList<CodeDescription> valroRenStatus = new ArrayList<CodeDescription>();
	private ArrayList<String> disclaimer = new ArrayList<String>();

	/**
	 * Both getters hand out the live lists, which is the only way to fill them because there are
	 * no setters.
	 */
	public ArrayList<CodeDescription> getValroRenStatus() {
		return valroRenStatus;
	}
	
	public ArrayList<String> getDisclaimers() {
		return disclaimer;
	}

}
