/*
 * Models a tracking request in the Track v3.0 namespace. It can be turned into JSON through the
 * Jackson annotations on its accessors, or into a SOAP envelope by buildXML. Callers fill it
 * through setters and then call buildXML, which walks the fields in a fixed order and writes each
 * optional one only when it is set. Most fields start at non-null defaults (an empty Request and
 * MyChoiceRequest, an empty number list, empty strings and the en_US locale), so a fresh instance
 * builds without extra setup. The boolean indicators have paired JSON accessors that turn true
 * into an empty string and false into null.
 */
package com.galberio.mobile.webservices.track.request;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.base.WebServiceRequest;
import com.galberio.mobile.webservices.common.Request;
import com.galberio.mobile.webservices.soapbuilder.SoapHelper;
import com.galberio.mobile.webservices.track.myChoice.request.MyChoiceRequest;
import com.galberio.mobile.webservices.track.qvn.type.QuantumViewNotification;
import com.galberio.mobile.webservices.track.request.type.ReferenceNumberGroup;
import com.galberio.mobile.webservices.track.request.type.ValroRenInfo;

import java.util.ArrayList;

public class Track30Request implements WebServiceRequest {
	private Request request = new Request();
	private MyChoiceRequest myChoiceRequest = new MyChoiceRequest();

	/**
	 * Each entry becomes its own InquiryNumber element in buildXML, so an empty list writes none.
	 */
	private ArrayList<String> inquiryNumbers = new ArrayList<String>();
	/**
	 * An empty string means "not set". buildXML skips TrackingOption and CandidateBookmark while
	 * they equal "". Both must stay non-null, because buildXML calls equals on them.
	 */
	private String trackingOption = "";
	private String candidateBookmark = "";

	private ValroRenInfo valroRenInfo = null;
	/**
	 * Defaults to en_US, so buildXML writes UpsLocale unless the value is set to "". A null here
	 * would make buildXML throw at its equals check.
	 */
	@JsonProperty("UpsLocale")
	private String UPSLocale = "en_US";

	private ReferenceNumberGroup referenceNumberGroup = null;
	/**
	 * Stays null until the no-argument setter creates one. While it is null, buildXML writes no
	 * notification block.
	 */
	private QuantumViewNotification quantumViewNotification = null;

	private boolean isLockerBarcodeIndicator = false;
	private boolean isMailInnovationIndicator = false;

	private boolean DCRDataRequestIndicator = false;

	/**
	 * @return the request
	 */
	@JsonProperty("Request")
	public Request getRequest() {
		return request;
	}

	/**
	 * @param request
	 *            the request to set
	 */
	public void setRequest(Request request) {
		this.request = request;
	}

	/**
	 * @return the myChoiceRequest
	 */
	@JsonProperty("MychoiceRequest")
	public MyChoiceRequest getMyChoiceRequest() {
		return myChoiceRequest;
	}

	/**
	 * @param myChoiceRequest
	 *            the myChoiceRequest to set
	 */
	public void setMyChoiceRequest(MyChoiceRequest myChoiceRequest) {
		this.myChoiceRequest = myChoiceRequest;
	}

	/**
	 * @return the inquiryNumbers
	 */
	@JsonProperty("InquiryNumber")
	public ArrayList<String> getInquiryNumbers() {
		return inquiryNumbers;
	}

	/**
	 * @param inquiryNumbers
	 *            the inquiryNumbers to set
	 */
	public void setInquiryNumbers(ArrayList<String> inquiryNumbers) {
		this.inquiryNumbers = inquiryNumbers;
	}

	/**
	 * @return the trackingOption
	 */
	@JsonProperty("TrackingOption")
	public String getTrackingOption() {
		return trackingOption;
	}

	/**
	 * @param trackingOption
	 *            the trackingOption to set
	 */
	public void setTrackingOption(String trackingOption) {
		this.trackingOption = trackingOption;
	}

	/**
	 * @return the candidateBookmark
	 */
	@JsonProperty("CandidateBookmark")
	public String getCandidateBookmark() {
		return candidateBookmark;
	}

	/**
	 * @param candidateBookmark
	 *            the candidateBookmark to set
	 */
	public void setCandidateBookmark(String candidateBookmark) {
		this.candidateBookmark = candidateBookmark;
	}

	/**
	 * @return the valroRenInfo
	 */
	@JsonProperty("ValroRenInfo")
	public ValroRenInfo getValroRenInfo() {
		return valroRenInfo;
	}

	/**
	 * @param valroRenInfo
	 *            the valroRenInfo to set
	 */
	public void setValroRenInfo(ValroRenInfo valroRenInfo) {
		this.valroRenInfo = valroRenInfo;
	}

	/**
	 * @return the uPSLocale
	 */
	@JsonProperty("UpsLocale")
	public String getUPSLocale() {
		return UPSLocale;
	}

	/**
	 * @param upsLocale
	 *            the uPSLocale to set
	 */
	public void setUPSLocale(String upsLocale) {
		UPSLocale = upsLocale;
	}

	/**
	 * @return the referenceNumberGroup
	 */
	@JsonProperty("ReferenceNumberGroup")
	public ReferenceNumberGroup getReferenceNumberGroup() {
		return referenceNumberGroup;
	}

	/**
	 * @param referenceNumberGroup
	 *            the referenceNumberGroup to set
	 */
	public void setReferenceNumberGroup(ReferenceNumberGroup referenceNumberGroup) {
		this.referenceNumberGroup = referenceNumberGroup;
	}

	/**
	 * @return the quantumViewNotification
	 */
	@JsonProperty("QuantumViewNotification")
	public QuantumViewNotification getQuantumViewNotification() {
		return quantumViewNotification;
	}

	/**
	 * Takes no argument and replaces any existing notification with a new empty instance, so
	 * earlier changes to the old one are lost.
	 */
	public void setQuantumViewNotification() {
		this.quantumViewNotification = new QuantumViewNotification();
	}

	/**
	 * JSON view of the locker flag: true is written as an empty string and false as null. The
	 * plain boolean getter and setter below are kept out of JSON.
	 */
	@JsonProperty("LockerBarCodeIndicator")
	public String isLockerBarcodeIndicatorJson() {
		return isLockerBarcodeIndicator ? "" : null;
	}

	@JsonIgnore
	public boolean isLockerBarcodeIndicator() {
		return isLockerBarcodeIndicator;
	}

	@JsonIgnore
	public void setLockerBarcodeIndicator(boolean isLockerBarcodeIndicator) {
		this.isLockerBarcodeIndicator = isLockerBarcodeIndicator;
	}

	/**
	 * Gives the mail flag the same empty-string-or-null JSON form as the locker flag.
	 */
	@JsonProperty("MailInnovationIndicator")
	public String isMailInnovationIndicatorJson() {
		return isMailInnovationIndicator ? "" : null;
	}

	@JsonIgnore
	public boolean isMailInnovationIndicator() {
		return isMailInnovationIndicator;
	}

	public void setMailInnovationIndicator(boolean isMailInnovationIndicator) {
		this.isMailInnovationIndicator = isMailInnovationIndicator;
	}

	@Override
	public String buildXML() {
		// Starts with SoapHelper's header and then opens the body and the trk-prefixed request
		// element. The order of the appends below fixes the element order in the message, so
		// moving a block changes the layout that is sent.
		StringBuilder sb = new StringBuilder();
		String namespace = "http://www.galberio.com/XMLSchema/XOLTWS/Track/v3.0";
		String prefix = "trk";
		String trackingRequest = "TrackRequest";
		sb.append(SoapHelper.buildSoapHeader(namespace, prefix));
		sb.append("<soapenv:Body>");
		sb.append("<" + prefix + ":" + trackingRequest + ">");

		// Both nested builders are called unconditionally, so request and myChoiceRequest must be
		// non-null before buildXML runs.
		sb.append(request.buildRequestXML());

		sb.append(myChoiceRequest.buildXML());

		// For inquiryNumbers ["A","B"], this loop writes <trk:InquiryNumber>A</trk:InquiryNumber>
		// followed by the same element holding B.
		for (String str : inquiryNumbers) {
			sb.append("<" + prefix + ":" + "InquiryNumber" + ">");
			sb.append(str);
			sb.append("</" + prefix + ":" + "InquiryNumber" + ">");
		}

		if (!trackingOption.equals("")) {
			sb.append("<" + prefix + ":" + "TrackingOption" + ">");
			sb.append(trackingOption);
			sb.append("</" + prefix + ":" + "TrackingOption" + ">");
		}

		if (!candidateBookmark.equals("")) {
			sb.append("<" + prefix + ":" + "CandidateBookmark" + ">");
			sb.append(candidateBookmark);
			sb.append("</" + prefix + ":" + "CandidateBookmark" + ">");
		}

		// Nested groups are written only when they are present and report non-empty. The element
		// name and the trk prefix are passed in to each builder.
		if (referenceNumberGroup != null && !referenceNumberGroup.isEmpty()) {
			sb.append(referenceNumberGroup.buildReferenceNumberGroupXML("ReferenceNumberGroup", "trk"));
		}

		if (valroRenInfo != null && !valroRenInfo.isEmpty()) {
			sb.append(valroRenInfo.buildValroRenInfoType("ValroRenInfo", "trk"));
		}

		if (!UPSLocale.equals("")) {
			sb.append("<" + prefix + ":" + "UpsLocale" + ">");
			sb.append(UPSLocale);
			sb.append("</" + prefix + ":" + "UpsLocale" + ">");
		}

		if (quantumViewNotification != null) {
			sb.append(quantumViewNotification.buildSoapRequest());
		}

		// The flags become self-closing elements. The mail flag is written as
		// IncludeMailInnovationIndicator, not under its JSON name.
		if (isLockerBarcodeIndicator) {
			sb.append("<" + prefix + ":" + "LockerBarCodeIndicator" + " />");
		}

		if (isMailInnovationIndicator) {
			sb.append("<" + prefix + ":" + "IncludeMailInnovationIndicator" + " />");
		}
		// Closes in reverse order of opening: the request element, then the body, then the
		// envelope opened by the header.
		sb.append("</" + prefix + ":" + trackingRequest + ">");

		sb.append("</soapenv:Body>");
		sb.append("</soapenv:Envelope>");
		return sb.toString();
	}

	@JsonIgnore
	public boolean isDCRDataRequestIndicator() {
		return this.DCRDataRequestIndicator;
	}

	@JsonIgnore
	public void setDCRDataRequestIndicator(boolean dCRDataRequestIndicator) {
		this.DCRDataRequestIndicator = dCRDataRequestIndicator;
	}

	@JsonProperty("DCRDataRequestIndicator")
	public String isDCRDataRequestIndicatorJson() {
		return this.DCRDataRequestIndicator ? "" : null;
	}

	/**
	 * JSON input setter. Any non-null value, including "", sets the flag to true, while null
	 * leaves the current value unchanged, so JSON input can set the flag but never clear it.
	 */
	@JsonProperty("DCRDataRequestIndicator")
	public void setDCRDataRequestIndicator(String value) {
		if (value != null) {
			this.DCRDataRequestIndicator = true;
		}
	}
}
