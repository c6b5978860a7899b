/*
 * Holds the fields of one SMS status reply as plain strings. The constructor sets every field to
 * an empty string, so each getter returns "" rather than null until its setter runs. No value is
 * parsed or checked, and the setters accept null.
 */
package com.galberio.mobile.webservices.MNM.type;

public class SMSStatus
{
	private String ResponseCode;
	private String ResponseMessage;
	private String PhoneNumber;
	private String PhoneNumberCountryCode;
	/**
	 * This field has the same name as its class; inside this class, SMSStatus used as a value
	 * means this field.
	 */
	private String SMSStatus;
	private String TransactionTime;
	private String TimeStamp;

	/**
	 * Every field is set to "" here, so a fresh instance never returns null from a getter.
	 */
	public SMSStatus()
	{
		ResponseCode = "";
		ResponseMessage = "";
		PhoneNumber = "";
		PhoneNumberCountryCode = "";
		SMSStatus = "";
		TransactionTime = "";
		TimeStamp = "";
	}
	public String getResponseCode()
	{
		return ResponseCode;
	}
	public void setResponseCode(String responseCode)
	{
		this.ResponseCode = responseCode;
	}
	public String getResponseMessage()
	{
		return ResponseMessage;
	}
	public void setResponseMessage(String responseMessage)
	{
		this.ResponseMessage = responseMessage;
	}
	public String getPhoneNumber()
	{
		return PhoneNumber;
	}
	public void setPhoneNumber(String phoneNumber)
	{
		this.PhoneNumber = phoneNumber;
	}
	public String getPhoneNumberCountryCode()
	{
		return PhoneNumberCountryCode;
	}
	public void setPhoneNumberCountryCode(String phoneNumberCountryCode)
	{
		this.PhoneNumberCountryCode = phoneNumberCountryCode;
	}
	public String getSMSStatus()
	{
		return SMSStatus;
	}
	public void setSMSStatus(String smsStatus)
	{
		this.SMSStatus = smsStatus;
	}
	public String getTransactionTime()
	{
		return TransactionTime;
	}
	public void setTransactionTime(String transactionTime)
	{
		this.TransactionTime = transactionTime;
	}
	public String getTimeStamp()
	{
		return TimeStamp;
	}
	public void setTimeStamp(String timeStamp)
	{
		this.TimeStamp = timeStamp;
	}
}
