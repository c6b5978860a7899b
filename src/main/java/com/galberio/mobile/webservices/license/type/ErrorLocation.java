package com.galberio.mobile.webservices.license.type;

/**
 * The Class ErrorLocation.
 */
public class ErrorLocation {
	private String errorLocationElementName;
	private String errorLocationAttributeName;

	/**
	 * Instantiates a new error location.
	 */
	public ErrorLocation() {
		super();
		errorLocationElementName = "";
		errorLocationAttributeName = "";
	}

	/**
	 * Gets the error location element name.
	 *
	 * @return the errorLocationElementName
	 */
	public String getErrorLocationElementName() {
		return errorLocationElementName;
	}

	/**
	 * Sets the error location element name.
	 *
	 * @param errorLocationElementName
	 *            the errorLocationElementName to set
	 */
	public void setErrorLocationElementName(String errorLocationElementName) {
		this.errorLocationElementName = errorLocationElementName;
	}

	/**
	 * Gets the error location attribute name.
	 *
	 * @return the errorLocationAttributeName
	 */
	public String getErrorLocationAttributeName() {
		return errorLocationAttributeName;
	}

	/**
	 * Sets the error location attribute name.
	 *
	 * @param errorLocationAttributeName
	 *            the errorLocationAttributeName to set
	 */
	public void setErrorLocationAttributeName(String errorLocationAttributeName) {
		this.errorLocationAttributeName = errorLocationAttributeName;
	}
}
