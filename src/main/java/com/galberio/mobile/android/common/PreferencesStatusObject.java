/*
 * Mutable state object with no checks and no links between its fields. Strings start empty, flags
 * start false, the payment load type starts at NONE, and the Bundle starts null.
 */
package com.galberio.mobile.android.common;

import android.os.Bundle;

public class PreferencesStatusObject
{

	private String enrollmentNumber = "";
	private String surePostText = "";
	private boolean surepostCancelled = false;
	private boolean requestForPush = false;
	private String enrollmentToken = "";
	/**
	 * Starts as NONE rather than null, so callers can compare it directly unless
	 * setPaymentLoadType(null) is called.
	 */
	private PreferencesPaymentLoadType paymentLoadType = PreferencesPaymentLoadType.NONE;
	private boolean useOriginalAddress = false;
	/**
	 * Null until set. The Bundle is stored and returned by reference, so changes made through the
	 * getter's result also show up in this object.
	 */
	private Bundle preferencesData = null;

	public PreferencesPaymentLoadType getPaymentLoadType()
	{
		return paymentLoadType;
	}

	public void setPaymentLoadType(PreferencesPaymentLoadType paymentLoadType)
	{
		this.paymentLoadType = paymentLoadType;
	}

	public boolean isSurepostCancelled()
	{
		return surepostCancelled;
	}

	public void setSurepostCancelled(boolean surepostCancelled)
	{
		this.surepostCancelled = surepostCancelled;
	}

	public String getSurePostText()
	{
		return surePostText;
	}

	public void setSurePostText(String surePostText)
	{
		this.surePostText = surePostText;
	}

	public String getEnrollmentToken()
	{
		return enrollmentToken;
	}

	public void setEnrollmentToken(String enrollmentToken)
	{
		this.enrollmentToken = enrollmentToken;
	}

	public boolean isUseOriginalAddress()
	{
		return useOriginalAddress;
	}

	public void setUseOriginalAddress(boolean useOriginalAddress)
	{
		this.useOriginalAddress = useOriginalAddress;
	}

	public boolean isRequestForPush()
	{
		return requestForPush;
	}

	public void setRequestForPush(boolean requestForPush)
	{
		this.requestForPush = requestForPush;
	}

	public String getEnrollmentNumber()
	{
		return enrollmentNumber;
	}

	public void setEnrollmentNumber(String enrollmentNumber)
	{
		this.enrollmentNumber = enrollmentNumber;
	}

	public Bundle getPreferencesData()
	{
		return preferencesData;
	}

	public void setPreferencesData(Bundle preferencesData)
	{
		this.preferencesData = preferencesData;
	}
}
