/*
 * Carries one track-history entry as strings, read and written as JSON under capitalised keys and
 * rendered as namespaced XML by buildTrackHistoryDataXML. Every field starts as an empty string,
 * which the XML builder treats as absent for its optional elements. Jackson ties each setter to
 * its annotated getter, so the capitalised names hold in both directions.
 */
package com.galberio.mobile.webservices.track.history.type;

import com.fasterxml.jackson.annotation.JsonProperty;

public class TrackHistoryData {

	/**
	 * All fields default to an empty string rather than null because buildTrackHistoryDataXML
	 * calls equals on the optional ones; a null stored through a setter makes that call raise
	 * NullPointerException.
	 */
	private String inquiryNumber = "";
	
	private String statusCode = "";
	
	private String statusDescription = "";
	
	private String inquiryNickname = "";
	
	private String lastActivityScanTimeStamp = "";
	
	private String lastTrackedTimeStamp = "";
	
	private String numberType = "";

	private String savedStatus = "";

	/**
	 * Named with a capital letter, unlike its siblings; the JSON key comes from the getter
	 * annotation, not from the field name.
	 */
	private String MyChoicePackageIndicator = "";

	@JsonProperty("InquiryNumber")
	public String getInquiryNumber() {
		return inquiryNumber;
	}

	public void setInquiryNumber(String inquiryNumber) {
		this.inquiryNumber = inquiryNumber;
	}

	@JsonProperty("StatusCode")
	public String getStatusCode() {
		return statusCode;
	}

	public void setStatusCode(String statusCode) {
		this.statusCode = statusCode;
	}

	@JsonProperty("StatusDescription")
	public String getStatusDescription() {
		return statusDescription;
	}

	public void setStatusDescription(String statusDescription) {
		this.statusDescription = statusDescription;
	}

	@JsonProperty("InquiryNickname")
	public String getInquiryNickname() {
		return inquiryNickname;
	}

	public void setInquiryNickname(String inquiryNickname) {
		this.inquiryNickname = inquiryNickname;
	}

	@JsonProperty("LastActivityScanTimeStamp")
	public String getLastActivityScanTimeStamp() {
		return lastActivityScanTimeStamp;
	}

	public void setLastActivityScanTimeStamp(String lastActivityScanTimeStamp) {
		this.lastActivityScanTimeStamp = lastActivityScanTimeStamp;
	}

	@JsonProperty("LastTrackedTimeStamp")
	public String getLastTrackedTimeStamp() {
		return lastTrackedTimeStamp;
	}

	public void setLastTrackedTimeStamp(String lastTrackedTimeStamp) {
		this.lastTrackedTimeStamp = lastTrackedTimeStamp;
	}

	@JsonProperty("NumberType")
	public String getNumberType() {
		return numberType;
	}

	public void setNumberType(String numberType) {
		this.numberType = numberType;
	}

	@JsonProperty("SavedStatus")
	public String getSavedStatus() {
		return savedStatus;
	}

	public void setSavedStatus(String savedStatus) {
		this.savedStatus = savedStatus;
	}

    /**
     * Emits elements in a fixed order, each prefixed with targetNS. InquiryNumber, StatusCode and
     * LastActivityScanTimeStamp always appear, even when empty, while InquiryNickname,
     * StatusDescription, LastTrackedTimeStamp, NumberType and SavedStatus appear only when
     * non-empty. Example: tagName TrackHistoryData, targetNS th, inquiryNumber A1, statusCode D
     * and the rest empty give
     * <th:TrackHistoryData><th:InquiryNumber>A1</th:InquiryNumber><th:StatusCode>D</th:StatusCode><th:LastActivityScanTimeStamp></th:LastActivityScanTimeStamp></th:TrackHistoryData>.
     */
    public String buildTrackHistoryDataXML(String tagName, String targetNS) {
        StringBuilder strBuilder = new StringBuilder();
        strBuilder.append("<" + targetNS + ":" + tagName + ">");
        strBuilder.append("<" + targetNS + ":InquiryNumber>");
        strBuilder.append(inquiryNumber);
        strBuilder.append("</" + targetNS + ":InquiryNumber>");

        // The nickname goes between InquiryNumber and StatusCode; moving this block changes the
        // element order in the output.
        if(!inquiryNickname.equals("")){
            strBuilder.append("<" + targetNS + ":InquiryNickname>");
            strBuilder.append(inquiryNickname);
            strBuilder.append("</" + targetNS + ":InquiryNickname>");	
        }

        strBuilder.append("<" + targetNS + ":StatusCode>");
        strBuilder.append(statusCode);
        strBuilder.append("</" + targetNS + ":StatusCode>");

        if(!statusDescription.equals("")){
            strBuilder.append("<" + targetNS + ":StatusDescription>");
            strBuilder.append(statusDescription);
            strBuilder.append("</" + targetNS + ":StatusDescription>");
        }

        strBuilder.append("<" + targetNS + ":LastActivityScanTimeStamp>");
        strBuilder.append(lastActivityScanTimeStamp);
        strBuilder.append("</" + targetNS + ":LastActivityScanTimeStamp>");

        if(!lastTrackedTimeStamp.equals("")){
            strBuilder.append("<" + targetNS + ":LastTrackedTimeStamp>");
            strBuilder.append(lastTrackedTimeStamp);
            strBuilder.append("</" + targetNS + ":LastTrackedTimeStamp>");
        }

        if(!numberType.equals("")){
            strBuilder.append("<" + targetNS + ":NumberType>");
            strBuilder.append(numberType);
            strBuilder.append("</" + targetNS + ":NumberType>");
        }
        if(!savedStatus.equals("")){
            strBuilder.append("<" + targetNS + ":SavedStatus>");
            strBuilder.append(savedStatus);
            strBuilder.append("</" + targetNS + ":SavedStatus>");
        }
        strBuilder.append("</" + targetNS + ":" + tagName + ">");
        return strBuilder.toString();
    }

     /**
      * MyChoicePackageIndicator takes part only in JSON mapping; buildTrackHistoryDataXML does not
      * write it.
      */
     @JsonProperty("MyChoicePackageIndicator")
	public String getMyChoicePackageIndicator() {
		return MyChoicePackageIndicator;
	}

	public void setMyChoicePackageIndicator(String myChoicePackageIndicator) {
		MyChoicePackageIndicator = myChoicePackageIndicator;
	}
}
