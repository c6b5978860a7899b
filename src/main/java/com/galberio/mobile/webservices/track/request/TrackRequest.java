/*
 * Models a tracking request in the Track v3.0 namespace, serialized to JSON through Jackson
 * annotations and to a SOAP envelope by buildXML. The constructor creates a
 * QuantumViewNotification, and no setter replaces it, so buildXML appends its fragment for every
 * instance built this way. buildXML reads the fields in a fixed order. It writes the optional
 * strings only when they are non-empty and the nested groups only when they are present and
 * non-empty. The boolean indicators appear in JSON as plain true or false values.
 */
package com.galberio.mobile.webservices.track.request;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.galberio.mobile.webservices.base.WebServiceRequest;
import com.galberio.mobile.webservices.common.Request;
import com.galberio.mobile.webservices.soapbuilder.SoapHelper;
import com.galberio.mobile.webservices.track.myChoice.request.MyChoiceRequest;
import com.galberio.mobile.webservices.track.qvn.type.QuantumViewNotification;
import com.galberio.mobile.webservices.track.request.type.ReferenceNumberGroup;
import com.galberio.mobile.webservices.track.request.type.ValroRenInfo;

import java.util.ArrayList;

/**
 * Jackson writes these four properties first, in the given order, and the remaining properties
 * follow after them.
 */
@JsonPropertyOrder({ "Request", "MychoiceRequest", "InquiryNumber", "TrackingOption" })
public class TrackRequest implements WebServiceRequest {
	private Request request = new Request();
	private MyChoiceRequest myChoiceRequest = new MyChoiceRequest();

	// Each string becomes one InquiryNumber element. An empty list produces no such element but
	// still yields a complete envelope.
	private ArrayList<String> inquiryNumbers = new ArrayList<String>();
	// An empty string marks these values as unset, and buildXML then leaves out their elements. A
	// null would throw at buildXML's equals check.
	private String trackingOption = "";
	private String candidateBookmark = "";

	private ValroRenInfo valroRenInfo = null;
	// Starts as en_US, so UpsLocale appears in the XML unless a caller sets it to "".
	@JsonProperty("UpsLocale")
	private String UPSLocale = "en_US";

	private ReferenceNumberGroup referenceNumberGroup = null;
	private QuantumViewNotification quantumViewNotification = null;

	private boolean isLockerBarcodeIndicator = false;
	private boolean isMailInnovationIndicator = false;
	private boolean DCRDataRequestIndicator = false;

	// Creating the notification here means the null check in buildXML always passes for instances
	// built by this constructor.
	public TrackRequest() {
		quantumViewNotification = new QuantumViewNotification();
	}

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

	// Serialized directly as a JSON boolean under LockerBarCodeIndicator, so false is written as
	// false rather than as a missing value.
	@JsonProperty("LockerBarCodeIndicator")
	public boolean isLockerBarcodeIndicator() {
		return isLockerBarcodeIndicator;
	}

	public void setLockerBarcodeIndicator(boolean isLockerBarcodeIndicator) {
		this.isLockerBarcodeIndicator = isLockerBarcodeIndicator;
	}

	// Uses MailInnovationIndicator in JSON, while buildXML writes the element as
	// IncludeMailInnovationIndicator.
	@JsonProperty("MailInnovationIndicator")
	public boolean isMailInnovationIndicator() {
		return isMailInnovationIndicator;
	}

	public void setMailInnovationIndicator(boolean isMailInnovationIndicator) {
		this.isMailInnovationIndicator = isMailInnovationIndicator;
	}

	@Override
	public String buildXML() {
		StringBuilder sb = new StringBuilder();
		String namespace = "http://www.galberio.com/XMLSchema/XOLTWS/Track/v3.0";
		String prefix = "trk";
		String trackingRequest = "TrackRequest";
		// The header comes from SoapHelper and must precede the body. Every append after it sets
		// the element order of the sent message.
		sb.append(SoapHelper.buildSoapHeader(namespace, prefix));
		sb.append("<soapenv:Body>");
		sb.append("<" + prefix + ":" + trackingRequest + ">");

		// Called without a null check, so request must not be null. The same holds for
		// myChoiceRequest on the next call.
		sb.append(request.buildRequestXML());

		sb.append(myChoiceRequest.buildXML());

		// With inquiryNumbers ["X","Y","Z"], three consecutive trk:InquiryNumber elements are
		// written, in list order.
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

		// Both groups are skipped when null or when their isEmpty reports true. Otherwise each
		// writes itself under the given element name with the trk prefix.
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

		// Only true flags produce output, each as a self-closing element with no content.
		if (isLockerBarcodeIndicator) {
			sb.append("<" + prefix + ":" + "LockerBarCodeIndicator" + " />");
		}

		if (isMailInnovationIndicator) {
			sb.append("<" + prefix + ":" + "IncludeMailInnovationIndicator" + " />");
		}
		// Closes the request element, the body and the envelope, in reverse order of opening.
		sb.append("</" + prefix + ":" + trackingRequest + ">");

		sb.append("</soapenv:Body>");
		sb.append("</soapenv:Envelope>");
		return sb.toString();
	}

	// Read and written in JSON as a plain boolean, so a false value is sent explicitly.
	@JsonProperty("DCRDataRequestIndicator")
	public boolean isDCRDataRequestIndicator() {
		return DCRDataRequestIndicator;
	}

	public void setDCRDataRequestIndicator(boolean dCRDataRequestIndicator) {
		DCRDataRequestIndicator = dCRDataRequestIndicator;
	}
}
