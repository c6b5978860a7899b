/*
 * Renders a search for locations around an address as a SOAP envelope and keeps separate JSON and
 * XML views of the search address. buildXML takes the address from searchAddress, an
 * AddressBookEntry, while JSON takes "SearchAddress" from newSearchAddress, an AddressInformation.
 * Setting one leaves the other untouched, so callers that feed both outputs must fill both.
 * Radius, unit and maximum results are strings that are written only when non-empty and are sent
 * as given, with no numeric checks. TrackingNumber, InterceptOption and SearchAddress are always
 * written.
 */
package com.galberio.mobile.webservices.DCO.request;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.DCO.type.AddressBookEntry;
import com.galberio.mobile.webservices.DCO.type.AddressInformation;
import com.galberio.mobile.webservices.DCO.type.MapInformation;
import com.galberio.mobile.webservices.base.WebServiceRequest;
import com.galberio.mobile.webservices.common.Request;
import com.galberio.mobile.webservices.soapbuilder.SoapHelper;

@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE)
public class GetLocationsRequest implements WebServiceRequest {

    @JsonProperty("TrackingNumber")
    private String trackingNumber = "";
    @JsonProperty("Locale")
    private String locale = "";
    /**
     * Kept as text, so "25" is sent as the characters 25; the value is neither parsed nor
     * range-checked here.
     */
    @JsonProperty("SearchRadius")
    private String searchRadius = "";
    @JsonProperty("SearchRadiusUnit")
    private String searchRadiusUnit = "";
    /**
     * Also held as text; an empty value leaves out the MaximumResults element entirely.
     */
    @JsonProperty("MaximumResults")
    private String maxResults = "";
    /**
     * Unlike the other optional strings, this one is written even when empty, which produces an
     * empty InterceptOption element.
     */
    @JsonProperty("InterceptOption")
    private String interceptOption = "";
    @JsonIgnore
    private AddressBookEntry searchAddress = new AddressBookEntry();
    /**
     * Null by default; MapInformation is written only when it is set and its isEmpty does not
     * report it empty.
     */
    @JsonProperty("MapInformation")
    private MapInformation mapInformation = null;
    @JsonProperty("Request")
    private Request request = new Request();
    /**
     * JSON sees a boolean, while XML gets an empty SortByDistance element only when the flag is
     * true.
     */
    @JsonProperty("SortByDistance")
    private boolean sortByDistance = false;
    @JsonProperty("InquiryCode")
    private String inquiryCode = "";
    @JsonProperty("InfoNoticeNumber")
    private String infoNoticeNumber = "";
    /**
     * JSON counterpart of searchAddress under the same name; buildXML never reads it.
     */
    @JsonProperty("SearchAddress")
    private AddressInformation newSearchAddress = new AddressInformation();

    public String getSearchRadius() {
        return searchRadius;
    }

    public void setSearchRadius(String searchRadius) {
        this.searchRadius = searchRadius;
    }

    public String getSearchRadiusUnit() {
        return searchRadiusUnit;
    }

    public void setSearchRadiusUnit(String searchRadiusUnit) {
        this.searchRadiusUnit = searchRadiusUnit;
    }

    public String getMaxResults() {
        return maxResults;
    }

    public void setMaxResults(String maxResults) {
        this.maxResults = maxResults;
    }

    public String getInterceptOption() {
        return interceptOption;
    }

    public void setInterceptOption(String interceptOption) {
        this.interceptOption = interceptOption;
    }

    public AddressBookEntry getSearchAddress() {
        return searchAddress;
    }

    public void setSearchAddress(AddressBookEntry searchAddress) {
        this.searchAddress = searchAddress;
    }

    public MapInformation getMapInformation() {
        return mapInformation;
    }

    public void setMapInformation(MapInformation mapInformation) {
        this.mapInformation = mapInformation;
    }

    public String getTrackingNumber() {
        return trackingNumber;
    }

    public void setTrackingNumber(String trackingNumber) {
        this.trackingNumber = trackingNumber;
    }

    public String getLocale() {
        return locale;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public Request getRequest() {
        return request;
    }

    public void setRequest(Request request) {
        this.request = request;
    }

    public String getInquiryCode() {
        return inquiryCode;
    }

    public void setInquiryCode(String inquiryCode) {
        this.inquiryCode = inquiryCode;
    }

    public String getInfoNoticeNumber() {
        return infoNoticeNumber;
    }

    public void setInfoNoticeNumber(String infoNoticeNumber) {
        this.infoNoticeNumber = infoNoticeNumber;
    }

    @Override
    public String buildXML() {

        StringBuilder sb = new StringBuilder();
        // The header comes first and the Body is opened here; both Body and Envelope are closed at
        // the end.
        sb.append(SoapHelper.buildSoapHeader("http://www.galberio.com/XMLSchema/XOLTWS/DCO/v1.0", "dco"));
        sb.append("<soapenv:Body>");

        /* OpenElement */
        sb.append("<" + "dco" + ":GetLocationsRequest>");

        /* Request */
        sb.append(this.request.buildRequestXML());

        /* Locale */
        if (!this.locale.equals("")) {
            sb.append("<" + "dco" + ":Locale>");
            sb.append(escapeXml(this.locale));
            sb.append("</" + "dco" + ":Locale>");
        }

        /* TrackingNumber */
        sb.append("<" + "dco" + ":TrackingNumber>");
        // Written unconditionally, so an empty tracking number still gives an empty element.
        sb.append(escapeXml(this.trackingNumber));
        sb.append("</" + "dco" + ":TrackingNumber>");

        /* SearchRadius */
        if (!searchRadius.equals("")) {
            // This block and the next two test only for an exact "", so " " is sent, and a null
            // value throws NullPointerException.
            sb.append("<" + "dco" + ":SearchRadius>");
            sb.append(escapeXml(searchRadius));
            sb.append("</" + "dco" + ":SearchRadius>");
        }

        /* SearchRadiusUnit */
        if (!searchRadiusUnit.equals("")) {
            sb.append("<" + "dco" + ":SearchRadiusUnit>");
            sb.append(escapeXml(searchRadiusUnit));
            sb.append("</" + "dco" + ":SearchRadiusUnit>");
        }

        /* MaximumResults */
        if (!maxResults.equals("")) {
            sb.append("<" + "dco" + ":MaximumResults>");
            sb.append(escapeXml(maxResults));
            sb.append("</" + "dco" + ":MaximumResults>");
        }

        /* InterceptOption */
        sb.append("<" + "dco" + ":InterceptOption>");
        // A null interceptOption is not caught here: escapeXml returns null, and the text null
        // ends up inside the element.
        sb.append(escapeXml(this.interceptOption));
        sb.append("</" + "dco" + ":InterceptOption>");

        /* SearchAddress */
        sb.append(this.searchAddress.buildAddressBookEntryXML("SearchAddress", "dco"));

        /* MapInformation */
        if (mapInformation != null && !mapInformation.isEmpty()) {
            // Both checks are needed, because the field defaults to null and a MapInformation that
            // is set but empty should add nothing.
            sb.append(this.mapInformation.buildMapInformationXML("MapInformation", "dco"));
        }

        /* SortByDistance */
        if (sortByDistance) {
            // The element has no content; its presence alone signals true.
            sb.append("<" + "dco" + ":SortByDistance/>");
        }

        /* CloseElement */
        sb.append("</" + "dco" + ":GetLocationsRequest>");
        sb.append("</soapenv:Body>");
        sb.append("</soapenv:Envelope>");

        return sb.toString();
    }

    /**
     * Entity-escapes the five XML special characters, for example "O'Hare" becomes "O&apos;Hare".
     * Null passes through.
     */
    private static String escapeXml(String value) {
        if (value == null) {
            return null;
        }
        // Starts at the input length; each entity adds up to five characters, and the builder
        // grows as needed.
        StringBuilder escaped = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            switch (c) {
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

    public boolean isSortByDistance() {
        return sortByDistance;
    }

    public void setSortByDistance(boolean sortByDistance) {
        this.sortByDistance = sortByDistance;
    }

    /**
     * Returns the JSON address object, which buildXML does not use; the XML address comes from
     * getSearchAddress.
     */
    public AddressInformation getNewSearchAddress() {
        return newSearchAddress;
    }

    public void setNewSearchAddress(AddressInformation newSearchAddress) {
        this.newSearchAddress = newSearchAddress;
    }

}
