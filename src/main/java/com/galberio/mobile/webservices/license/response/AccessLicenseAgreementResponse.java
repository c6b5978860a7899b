package com.galberio.mobile.webservices.license.response;

import com.galberio.mobile.webservices.base.WebServiceResponse;
import com.galberio.mobile.webservices.license.type.Response;

/**
 * The Class AccessLicenseAgreementResponse.
 */
public class AccessLicenseAgreementResponse extends WebServiceResponse {
	private static final long serialVersionUID = -1188183057208595927L;
	private Response licenseResponse;
	private StringBuilder accessLicenseText;

	/**
	 * Instantiates a new access license agreement response.
	 */
	public AccessLicenseAgreementResponse() {
		super();
		licenseResponse = new Response();
		accessLicenseText = new StringBuilder();
	}

	/**
	 * Gets the license response.
	 *
	 * @return the licenseResponse
	 */
	public Response getLicenseResponse() {
		return licenseResponse;
	}

	/**
	 * Sets the license response.
	 *
	 * @param licenseResponse the licenseResponse to set
	 */
	public void setLicenseResponse(Response licenseResponse) {
		this.licenseResponse = licenseResponse;
	}

	/**
	 * Gets the access license text.
	 *
	 * @return the accessLicenseText
	 */
	public String getAccessLicenseText() {
		return accessLicenseText.toString();
	}

	/**
	 * Sets the access license text.
	 *
	 * @param accessLicenseText the accessLicenseText to set
	 */
	public void setAccessLicenseText(String accessLicenseText) {
		this.accessLicenseText.append(accessLicenseText);
	}
}
