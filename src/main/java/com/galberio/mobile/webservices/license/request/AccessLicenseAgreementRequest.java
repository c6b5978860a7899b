/*
 * Holds the fields of an access license agreement request and serializes them into one XML
 * document declared as ISO-8859-1. Callers fill the default-initialized parts through the getters
 * and setters, then call buildXML. buildXML writes the request header, the developer license
 * number and the license profile, and then each online tool element in list order unless the
 * request option is AllTools.
 */
package com.galberio.mobile.webservices.license.request;

import com.galberio.mobile.webservices.base.WebServiceRequest;
import com.galberio.mobile.webservices.license.type.AccessLicenseProfile;
import com.galberio.mobile.webservices.license.type.OnLineTool;
import com.galberio.mobile.webservices.license.type.Request;

import java.util.ArrayList;

public class AccessLicenseAgreementRequest implements WebServiceRequest {
    private Request request;
    private String developerLicenseNumber;
    private AccessLicenseProfile accessLicenseProfile;
    private ArrayList<OnLineTool> onLineTools;
    
    /**
     * This constructor is used for initializing object.
     */
    public AccessLicenseAgreementRequest() {
        // Every field starts non-null, so buildXML can run on a new object without a null check,
        // and the empty developer number yields an empty DeveloperLicenseNumber element.
        request = new Request();
        developerLicenseNumber = "";
        accessLicenseProfile = new AccessLicenseProfile();
        onLineTools = new ArrayList<OnLineTool>();
    }
    
    /**
     * @return the request
     */
    public Request getRequest() {
        return request;
    }

    /**
     * @param request the request to set
     */
    public void setRequest(Request request) {
        this.request = request;
    }

    /**
     * @return the developerLicenseNumber
     */
    public String getDeveloperLicenseNumber() {
        return developerLicenseNumber;
    }

    /**
     * @param developerLicenseNumber the developerLicenseNumber to set
     */
    public void setDeveloperLicenseNumber(String developerLicenseNumber) {
        this.developerLicenseNumber = developerLicenseNumber;
    }

    /**
     * @return the accessLicenseProfile
     */
    public AccessLicenseProfile getAccessLicenseProfile() {
        return accessLicenseProfile;
    }

    /**
     * @param accessLicenseProfile the accessLicenseProfile to set
     */
    public void setAccessLicenseProfile(AccessLicenseProfile accessLicenseProfile) {
        this.accessLicenseProfile = accessLicenseProfile;
    }

    /**
     * @return the onLineTools
     */
    public ArrayList<OnLineTool> getOnLineTools() {
        // Returns the stored list itself rather than a copy, so tools added through it appear in
        // the next buildXML output.
        return onLineTools;
    }

    /**
     * @param onLineTools the onLineTools to set
     */
    public void setOnLineTools(ArrayList<OnLineTool> onLineTools) {
        this.onLineTools = onLineTools;
    }

    /**
     * Builds the XML for the request.
     * 
     * @return the XML for the request.
     */
    @Override
    public String buildXML() {
        StringBuilder xml = new StringBuilder();
        xml.append("<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>");
        xml.append("<AccessLicenseAgreementRequest>");
        xml.append(this.request.buildRequestXML());
        xml.append("<DeveloperLicenseNumber>");
        // The value is inserted as given with no escaping, and a null string appends the text
        // "null".
        xml.append(this.developerLicenseNumber);
        xml.append("</DeveloperLicenseNumber>");
        xml.append(this.accessLicenseProfile.buildAccessLicenseProfileXML());
        // The comparison ignores case, so an option of "alltools" also drops every tool element
        // even when the list is non-empty; getRequestOption must return a non-null string here.
        if(!this.request.getRequestOption().equalsIgnoreCase("AllTools")) {
            for(OnLineTool onLineTool : this.onLineTools) {
                xml.append(onLineTool.buildOnLineToolXML());
            }
        }
        xml.append("</AccessLicenseAgreementRequest>");
        return xml.toString();
    }
}
