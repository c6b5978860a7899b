package com.galberio.mobile.android.common;

/**
 * Request holder for enrollment. action has no default and stays null until setAction is called.
 * The strings start empty and both flags start false.
 */
public class PromotionRequestObject
{
	private EnrollmentAction action;
	private String enrollmentToken = "";
	private String enrollmentNumber = "";
	private String country = "";
	private boolean premiumEnrollment = false;
	private boolean requestCancel = false;

	public EnrollmentAction getAction()
	{
		return action;
	}

	public void setAction(EnrollmentAction action)
	{
		this.action = action;
	}

	public String getEnrollmentToken()
	{
		return enrollmentToken;
	}

	public void setEnrollmentToken(String enrollmentToken)
	{
		this.enrollmentToken = enrollmentToken;
	}

	public String getEnrollmentNumber()
	{
		return enrollmentNumber;
	}

	public void setEnrollmentNumber(String enrollmentNumber)
	{
		this.enrollmentNumber = enrollmentNumber;
	}

	public String getCountry()
	{
		return country;
	}

	public void setCountry(String country)
	{
		this.country = country;
	}

	public boolean isRequestCancel()
	{
		return requestCancel;
	}

	public void setRequestCancel(boolean requestCancel)
	{
		this.requestCancel = requestCancel;
	}

	public boolean isPremiumEnrollment()
	{
		return premiumEnrollment;
	}

	public void setPremiumEnrollment(boolean premiumEnrollment)
	{
		this.premiumEnrollment = premiumEnrollment;
	}

}
