package com.galberio.mobile.webservices.license.type;

/**
 * The Class ClientSoftwareProfile.
 */
public class ClientSoftwareProfile {
	private String softwareInstaller;
	private String softwareProductName;
	private String softwareProvider;
	private String softwareVersionNumber;

	/**
	 * Instantiates a new client software profile.
	 */
	public ClientSoftwareProfile() {
		super();
		softwareInstaller = "";
		softwareProductName = "";
		softwareProvider = "";
		softwareVersionNumber = "";
	}

	/**
	 * Gets the software installer.
	 *
	 * @return the softwareInstaller
	 */
	public String getSoftwareInstaller() {
		return softwareInstaller;
	}

	/**
	 * Sets the software installer.
	 *
	 * @param softwareInstaller
	 *            the softwareInstaller to set
	 */
	public void setSoftwareInstaller(String softwareInstaller) {
		this.softwareInstaller = softwareInstaller;
	}

	/**
	 * Gets the software product name.
	 *
	 * @return the softwareProductName
	 */
	public String getSoftwareProductName() {
		return softwareProductName;
	}

	/**
	 * Sets the software product name.
	 *
	 * @param softwareProductName
	 *            the softwareProductName to set
	 */
	public void setSoftwareProductName(String softwareProductName) {
		this.softwareProductName = softwareProductName;
	}

	/**
	 * Gets the software provider.
	 *
	 * @return the softwareProvider
	 */
	public String getSoftwareProvider() {
		return softwareProvider;
	}

	/**
	 * Sets the software provider.
	 *
	 * @param softwareProvider
	 *            the softwareProvider to set
	 */
	public void setSoftwareProvider(String softwareProvider) {
		this.softwareProvider = softwareProvider;
	}

	/**
	 * Gets the software version number.
	 *
	 * @return the softwareVersionNumber
	 */
	public String getSoftwareVersionNumber() {
		return softwareVersionNumber;
	}

	/**
	 * Sets the software version number.
	 *
	 * @param softwareVersionNumber
	 *            the softwareVersionNumber to set
	 */
	public void setSoftwareVersionNumber(String softwareVersionNumber) {
		this.softwareVersionNumber = softwareVersionNumber;
	}

	/**
	 * Builds the client software profile xml.
	 *
	 * @return the string
	 */
	public String buildClientSoftwareProfileXML() {
		StringBuilder xml = new StringBuilder();
		xml.append("<ClientSoftwareProfile>").append("<SoftwareInstaller>")
				.append(this.softwareInstaller).append("</SoftwareInstaller>")
				.append("<SoftwareProductName>")
				.append(this.softwareProductName)
				.append("</SoftwareProductName>").append("<SoftwareProvider>")
				.append(this.softwareProvider).append("</SoftwareProvider>")
				.append("<SoftwareVersionNumber>")
				.append(this.softwareVersionNumber)
				.append("</SoftwareVersionNumber>")
				.append("</ClientSoftwareProfile>");

		return xml.toString();
	}

}
