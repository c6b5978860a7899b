package com.galberio.mobile.webservices.license.response;

import com.galberio.mobile.webservices.base.WebServiceResponse;
import com.galberio.mobile.webservices.license.type.Response;

/**
 * The Class AccessLicenseResponse.
 */
public class AccessLicenseResponse extends WebServiceResponse {
	private static final long serialVersionUID = -8680322574213672517L;
	private Response licenseResponse;
	private String accessLicenseNumber;

	/**
	 * Instantiates a new access license response.
	 */
	public AccessLicenseResponse() {
		super();
		licenseResponse = new Response();
		accessLicenseNumber = "";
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
	 * Gets the access license number.
	 *
	 * @return the accessLicenseNumber
	 */
	public String getAccessLicenseNumber() {
		return accessLicenseNumber;
	}

	/**
	 * Sets the access license number.
	 *
	 * @param accessLicenseNumber the accessLicenseNumber to set
	 */
	public void setAccessLicenseNumber(String accessLicenseNumber) {
		this.accessLicenseNumber = accessLicenseNumber;
	}
}
