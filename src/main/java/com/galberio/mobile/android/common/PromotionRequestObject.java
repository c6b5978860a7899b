/*
 * Mutable description of a promotion request for an enrollment. It holds an action, a token, a
 * number, a country and several flags. isEmpty is the only method that combines fields, and it
 * reports whether neither the token nor the number is set.
 */
package com.galberio.mobile.android.common;

public class PromotionRequestObject
{
	/**
	 * Unlike the other fields, this has no default and stays null until setAction is called.
	 */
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

	/** The promotion is only checked, not applied to the enrollment. */
	private boolean checkOnly = false;

	public boolean isCheckOnly()
	{
		return checkOnly;
	}

	public void setCheckOnly(boolean checkOnly)
	{
		this.checkOnly = checkOnly;
	}

	/** The promotion is for a renewal of the enrollment. */
	private boolean renewal = false;

	/** The promotion asks for the member's address. */
	private boolean addressRequired = false;

	public boolean isRenewal()
	{
		return renewal;
	}

	public void setRenewal(boolean renewal)
	{
		this.renewal = renewal;
	}

	public boolean isAddressRequired()
	{
		return addressRequired;
	}

	public void setAddressRequired(boolean addressRequired)
	{
		this.addressRequired = addressRequired;
	}

	/** Nothing identifies the enrollment yet: no enrollment token and no enrollment number. */
	public boolean isEmpty()
	{
		// A null value and an empty string count alike. For example, a null token with an empty
		// number gives true, a number of "A1" alone gives false, and a single space also counts as
		// set.
		return (enrollmentToken == null || enrollmentToken.length() == 0)
				&& (enrollmentNumber == null || enrollmentNumber.length() == 0);
	}
}
