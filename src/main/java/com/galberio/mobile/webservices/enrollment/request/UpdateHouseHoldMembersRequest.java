/*
 * Builds the SOAP request that updates the household members of an enrollment, serialized by
 * buildXML into one XML string in the "mce" namespace. Setters fill the fields; buildXML then
 * appends the header, the optional simple values, the enrollment number, one element per household
 * member and the media types. The private escapeXml escapes string values, while nested types
 * write their own markup.
 */
package com.galberio.mobile.webservices.enrollment.request;

import com.galberio.mobile.webservices.base.WebServiceRequest;
import com.galberio.mobile.webservices.common.Request;
import com.galberio.mobile.webservices.enrollment.type.MCEContactInfo;
import com.galberio.mobile.webservices.enrollment.type.MCELocale;
import com.galberio.mobile.webservices.enrollment.type.MediaTypeList;
import com.galberio.mobile.webservices.soapbuilder.SoapHelper;

import java.util.ArrayList;

public class UpdateHouseHoldMembersRequest implements WebServiceRequest
{
	private Request request;
	private MCELocale locale;
	private String deviceId;
	private String endUserIPAddress;
	private String enrollmentNumber;
	/**
	 * Each entry becomes one HouseHoldMembers element, in list order. The setter stores the list
	 * as given, so later changes to the caller's list show up in the next buildXML.
	 */
	private ArrayList<MCEContactInfo> houseHoldMembers;
	private String requestType;
	private String dateOfBirth;
	private MediaTypeList supportedMediaTypes;
	
	/**
	 * Every field starts non-null, so buildXML on a new instance only writes the always-present
	 * EnrollmentNumber, plus any nested parts that do not report isEmpty.
	 */
	public UpdateHouseHoldMembersRequest()
	{
		request = new Request();
		locale = new MCELocale();
		deviceId = "";
		endUserIPAddress = "";
		enrollmentNumber = "";
		houseHoldMembers = new ArrayList<MCEContactInfo>();
		requestType = "";
		dateOfBirth = "";
		supportedMediaTypes = new MediaTypeList();
	}

	public Request getRequest()
	{
		return request;
	}

	public void setRequest(Request request)
	{
		this.request = request;
	}

	public MCELocale getLocale()
	{
		return locale;
	}

	public void setLocale(MCELocale locale)
	{
		this.locale = locale;
	}

	public String getDeviceId()
	{
		return deviceId;
	}

	public void setDeviceId(String deviceId)
	{
		this.deviceId = deviceId;
	}

	public String getEndUserIPAddress()
	{
		return endUserIPAddress;
	}

	public void setEndUserIPAddress(String endUserIPAddress)
	{
		this.endUserIPAddress = endUserIPAddress;
	}

	public String getEnrollmentNumber()
	{
		return enrollmentNumber;
	}

	public void setEnrollmentNumber(String enrollmentNumber)
	{
		this.enrollmentNumber = enrollmentNumber;
	}

	public ArrayList<MCEContactInfo> getHouseHoldMembers()
	{
		return houseHoldMembers;
	}

	public void setHouseHoldMembers(ArrayList<MCEContactInfo> houseHoldMembers)
	{
		this.houseHoldMembers = houseHoldMembers;
	}
	
	public String getDateOfBirth() {
		return dateOfBirth;
	}

	public void setDateOfBirth(String dateOfBirth) {
		this.dateOfBirth = dateOfBirth;
	}

	public MediaTypeList getSupportedMediaTypes()
	{
		return supportedMediaTypes;
	}

	public void setSupportedMediaTypes(MediaTypeList supportedMediaTypes)
	{
		this.supportedMediaTypes = supportedMediaTypes;
	}

	/**
	 * Elements are written in the order of the appends below. RequestType and DateOfBirth come
	 * before EndUserIPAddress here, so reordering these blocks changes the document.
	 */
	public String buildXML()
	{
		String prefix = "mce";
		
		StringBuilder xml = new StringBuilder();
		xml.append(SoapHelper.buildSoapHeader("http://www.galberio.com/XMLSchema/XOLTWS/MCEnrollment/v1.0", prefix));
		xml.append("<soapenv:Body>");
		
		// Add << prefix : UpdateHouseHoldMembersRequest>>
		xml.append("<" + prefix + ":" + "UpdateHouseHoldMembersRequest" + ">");
		
		if (!request.isEmpty())
			xml.append(request.buildRequestXML());
		
		if (!locale.isEmpty())
			xml.append(locale.buildMCLocaleXML("Locale", prefix));
		
		if(!deviceId.equals(""))
		{
			xml.append("<" + prefix + ":" + "DeviceId" + ">");
			xml.append(escapeXml(deviceId));
			xml.append("</" + prefix + ":" + "DeviceId" + ">");
		}
		
		// requestType and dateOfBirth are trimmed before the emptiness test, so "  " is left out.
		// deviceId and endUserIPAddress are not trimmed, so "  " is written for them. The
		// untrimmed value is what gets escaped and written.
		if( !requestType.trim().equals("") ) {
			xml.append("<" + prefix + ":" + "RequestType" + ">");
			xml.append(escapeXml(requestType));
			xml.append("</" + prefix + ":" + "RequestType" + ">");
		}
		
		if( !dateOfBirth.trim().equals("") ) {
			xml.append("<" + prefix + ":" + "DateOfBirth" + ">");
			xml.append(escapeXml(dateOfBirth));
			xml.append("</" + prefix + ":" + "DateOfBirth" + ">");
		}
		
		if(!endUserIPAddress.equals(""))
		{
			xml.append("<" + prefix + ":" + "EndUserIPAddress" + ">");
			xml.append(escapeXml(endUserIPAddress));
			xml.append("</" + prefix + ":" + "EndUserIPAddress" + ">");
		}
		
		// Enrollment Number
		xml.append("<" + prefix + ":" + "EnrollmentNumber" + ">");
		// Always written, even when empty.
		xml.append(escapeXml(enrollmentNumber));
		xml.append("</" + prefix + ":" + "EnrollmentNumber" + ">");
		
		// An empty list writes nothing, and a null list throws NullPointerException when the loop
		// starts.
		for (MCEContactInfo cont : houseHoldMembers)
			xml.append(cont.buildMCEContactInfo("HouseHoldMembers", prefix));
		
		// Only supportedMediaTypes tolerates null; the other object fields throw if set to null.
		if ((supportedMediaTypes != null) && !supportedMediaTypes.isEmpty())
			xml.append(supportedMediaTypes.buildXml(prefix));
		
		// Add << /prefix : UpdateHouseHoldMembersRequest>>
		xml.append("</" + prefix + ":" + "UpdateHouseHoldMembersRequest" + ">");
		
		xml.append("</soapenv:Body>");
		xml.append("</soapenv:Envelope>");
		
		return xml.toString();
	}

	public String getRequestType() {
		return requestType;
	}

	public void setRequestType(String requestType) {
		this.requestType = requestType;
	}

	/**
	 * Escapes &, <, >, " and ' into their entities, so "O'Neil" becomes "O&apos;Neil".
	 */
	private static String escapeXml(String value)
	{
		if (value == null)
			return null;
		StringBuilder escaped = new StringBuilder(value.length());
		for (int i = 0; i < value.length(); i++)
		{
			char c = value.charAt(i);
			switch (c)
			{
				case '&': escaped.append("&amp;"); break;
				case '<': escaped.append("&lt;"); break;
				case '>': escaped.append("&gt;"); break;
				case '"': escaped.append("&quot;"); break;
				case '\'': escaped.append("&apos;"); break;
				default: escaped.append(c);
			}
		}
		return escaped.toString();
	}
}
