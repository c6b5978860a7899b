/*
 * Serializable read-side summary of one enrollment: number, description, type and status codes, an
 * address token, a contact, a delivery address, a terms-acceptance flag and four date strings.
 * Every field starts non-null, and the dates are plain strings with no parsing or format check.
 * Contact and delivery address have getters but no setters, so callers change them by mutating the
 * returned objects.
 */
package com.galberio.mobile.webservices.enrollment.type;

import com.galberio.mobile.webservices.common.Address;

import java.io.Serializable;

public class EnrollmentSummary implements Serializable
{
	private String enrollmentNumber = "";
	private String enrollmentDescription = "";
	private String enrollmentTypeCode = "";
	private String enrollmentStatusCode = "";
	private String addressToken = "";
	private MCEContactInfo contactInfo = new MCEContactInfo();
	private Address deliveryAddress = new Address();
	/**
	 * Defaults to false, so a summary whose flag was never set reads as not having accepted the
	 * latest terms.
	 */
	private boolean acceptedLatestTCIndicator = false;

	/**
	 * The four dates are stored exactly as given; an unset date is "" rather than null.
	 */
	private String startDate = "";
	private String expirationDate = "";
	private String cancellationDate = "";
	private String creationDate = "";


	public boolean isAcceptedLatestTCIndicator()
	{
		return acceptedLatestTCIndicator;
	}


	public void setAcceptedLatestTCIndicator( boolean acceptedLatestTCIndicator )
	{
		this.acceptedLatestTCIndicator = acceptedLatestTCIndicator;
	}


	public String getStartDate()
	{
		return startDate;
	}


	public void setStartDate( String startDate )
	{
		this.startDate = startDate;
	}


	public String getExpirationDate()
	{
		return expirationDate;
	}


	public void setExpirationDate( String expirationDate )
	{
		this.expirationDate = expirationDate;
	}


	public String getCancellationDate()
	{
		return cancellationDate;
	}


	public void setCancellationDate( String cancellationDate )
	{
		this.cancellationDate = cancellationDate;
	}


	public String getEnrollmentNumber()
	{
		return enrollmentNumber;
	}


	public void setEnrollmentNumber( String enrollmentNumber )
	{
		this.enrollmentNumber = enrollmentNumber;
	}


	public String getEnrollmentDescription()
	{
		return enrollmentDescription;
	}


	public void setEnrollmentDescription( String enrollmentDescription )
	{
		this.enrollmentDescription = enrollmentDescription;
	}


	public String getEnrollmentTypeCode()
	{
		return enrollmentTypeCode;
	}


	public void setEnrollmentTypeCode( String enrollmentTypeCode )
	{
		this.enrollmentTypeCode = enrollmentTypeCode;
	}


	public String getEnrollmentStatusCode()
	{
		return enrollmentStatusCode;
	}


	public void setEnrollmentStatusCode( String enrollmentStatusCode )
	{
		this.enrollmentStatusCode = enrollmentStatusCode;
	}


	public String getAddressToken()
	{
		return addressToken;
	}


	public void setAddressToken( String addressToken )
	{
		this.addressToken = addressToken;
	}


	/**
	 * Returns the live Address; with no setter, edits made through this reference are the only way
	 * to change it.
	 */
	public Address getDeliveryAddress()
	{
		return deliveryAddress;
	}


	public MCEContactInfo getContactInfo()
	{
		return contactInfo;
	}


	public String getCreationDate()
	{
		return creationDate;
	}


	public void setCreationDate( String creationDate )
	{
		this.creationDate = creationDate;
	}

}
