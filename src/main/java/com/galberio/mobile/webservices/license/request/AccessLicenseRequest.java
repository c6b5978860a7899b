/*
 * Collects the company, contact, address, license and client software details of an access license
 * request and serializes them into one ISO-8859-1 XML document. A new object has every field set
 * to an empty string or a new default part, and callers change those parts through the accessors
 * before calling buildXML. buildXML writes the elements in a fixed order. It skips the address
 * artifact format, the secondary contact and the shipper number when they are empty, and skips the
 * online tools when the request option is AllTools. Each nested part renders its own XML through
 * its own build method.
 */
package com.galberio.mobile.webservices.license.request;

import com.galberio.mobile.webservices.base.WebServiceRequest;
import com.galberio.mobile.webservices.license.type.AccessLicenseProfile;
import com.galberio.mobile.webservices.license.type.Address;
import com.galberio.mobile.webservices.license.type.AddressArtifactFormat;
import com.galberio.mobile.webservices.license.type.ClientSoftwareProfile;
import com.galberio.mobile.webservices.license.type.ContactInfo;
import com.galberio.mobile.webservices.license.type.OnLineTool;
import com.galberio.mobile.webservices.license.type.Request;

import java.util.ArrayList;

public class AccessLicenseRequest implements WebServiceRequest {
    private Request request;
    private String companyName;
    private String companyURL;
    private String shipperNumber;
    private String developerLicenseNumber;
    private Address address;
    private AddressArtifactFormat addressArtifactFormat;
    private ContactInfo primaryContact;
    private ContactInfo secondaryContact;
    private AccessLicenseProfile accessLicenseProfile;
    private ArrayList<OnLineTool> onLineTools;
    private ClientSoftwareProfile clientSoftwareProfile;
    
    /**
     * This constructor is used for initializing object.
     */
    public AccessLicenseRequest() {
        // Every field starts non-null so that buildXML can run on a new object; the empty strings
        // produce empty CompanyName, CompanyURL and DeveloperLicenseNumber elements, while the
        // empty shipper number is left out entirely.
        request = new Request();
        companyName = "";
        companyURL = "";
        shipperNumber = "";
        developerLicenseNumber = "";
        address = new Address();
        addressArtifactFormat = new AddressArtifactFormat();
        primaryContact = new ContactInfo();
        secondaryContact = new ContactInfo();
        accessLicenseProfile = new AccessLicenseProfile();
        onLineTools = new ArrayList<OnLineTool>();
        clientSoftwareProfile = new ClientSoftwareProfile();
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
     * @return the companyName
     */
    public String getCompanyName() {
        return companyName;
    }

    /**
     * @param companyName the companyName to set
     */
    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    /**
     * @return the companyURL
     */
    public String getCompanyURL() {
        return companyURL;
    }

    /**
     * @param companyURL the companyURL to set
     */
    public void setCompanyURL(String companyURL) {
        this.companyURL = companyURL;
    }

    /**
     * @return the shipperNumber
     */
    public String getShipperNumber() {
        return shipperNumber;
    }

    /**
     * @param shipperNumber the shipperNumber to set
     */
    public void setShipperNumber(String shipperNumber) {
        this.shipperNumber = shipperNumber;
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
     * @return the address
     */
    public Address getAddress() {
        return address;
    }

    /**
     * @param address the address to set
     */
    public void setAddress(Address address) {
        this.address = address;
    }

    /**
     * @return the addressArtifactFormat
     */
    public AddressArtifactFormat getAddressArtifactFormat() {
        return addressArtifactFormat;
    }

    /**
     * @param addressArtifactFormat the addressArtifactFormat to set
     */
    public void setAddressArtifactFormat(AddressArtifactFormat addressArtifactFormat) {
        this.addressArtifactFormat = addressArtifactFormat;
    }

    /**
     * @return the primaryContact
     */
    public ContactInfo getPrimaryContact() {
        return primaryContact;
    }

    /**
     * @param primaryContact the primaryContact to set
     */
    public void setPrimaryContact(ContactInfo primaryContact) {
        this.primaryContact = primaryContact;
    }

    /**
     * @return the secondaryContact
     */
    public ContactInfo getSecondaryContact() {
        return secondaryContact;
    }

    /**
     * @param secondaryContact the secondaryContact to set
     */
    public void setSecondaryContact(ContactInfo secondaryContact) {
        this.secondaryContact = secondaryContact;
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
        // Hands back the stored list itself, so tools added through it show up in the next
        // buildXML call; setOnLineTools likewise stores the caller's list as given.
        return onLineTools;
    }

    /**
     * @param onLineTools the onLineTools to set
     */
    public void setOnLineTools(ArrayList<OnLineTool> onLineTools) {
        this.onLineTools = onLineTools;
    }

    /**
     * @return the clientSoftwareProfile
     */
    public ClientSoftwareProfile getClientSoftwareProfile() {
        return clientSoftwareProfile;
    }

    /**
     * @param clientSoftwareProfile the clientSoftwareProfile to set
     */
    public void setClientSoftwareProfile(ClientSoftwareProfile clientSoftwareProfile) {
        this.clientSoftwareProfile = clientSoftwareProfile;
    }

    /**
     * Builds the XML for the request.
     * 
     * @return the XML for the request.
     */
    @Override
    public String buildXML() {
        StringBuilder xml = new StringBuilder();
        // The declaration names ISO-8859-1, so whatever sends this string must encode it with that
        // charset for the declaration to match the bytes.
        xml.append("<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>");
        // Child elements are appended in a fixed sequence, so moving any of the following lines
        // changes the element order in the output document.
        xml.append("<AccessLicenseRequest>");
        xml.append(this.request.buildRequestXML());
        xml.append("<CompanyName>");
        // String values are appended as given with no escaping, and a null string appends the text
        // "null".
        xml.append(this.companyName);
        xml.append("</CompanyName>");
        // The address is written with two empty-string arguments to its builder, and unlike the
        // contacts it is never skipped.
        xml.append(this.address.buildXml("", ""));
        // This part is optional: its element only appears when isEmpty reports that it holds data.
        if(!this.addressArtifactFormat.isEmpty()) {
            xml.append(this.addressArtifactFormat.buildAddressArtifactFormatXML());
        }
        // The primary contact is always written, even when empty, under the PrimaryContact tag
        // name passed in; the secondary contact uses the same builder with a different tag name.
        xml.append(this.primaryContact.buildContactInfoXML("PrimaryContact"));
        if(!this.secondaryContact.isEmpty()) {
            xml.append(this.secondaryContact.buildContactInfoXML("SecondaryContact"));
        }
        xml.append("<CompanyURL>");
        xml.append(this.companyURL);
        xml.append("</CompanyURL>");
        // Only the exact empty string counts as absent, so whitespace such as " " still emits a
        // ShipperNumber element, and a null value makes equals throw NullPointerException.
        if(!this.shipperNumber.equals("")) {
            xml.append("<ShipperNumber>");
            xml.append(this.shipperNumber);
            xml.append("</ShipperNumber>");
        }
        xml.append("<DeveloperLicenseNumber>");
        xml.append(this.developerLicenseNumber);
        xml.append("</DeveloperLicenseNumber>");
        xml.append(this.accessLicenseProfile.buildAccessLicenseProfileXML());
        // The match ignores case, so "ALLTOOLS" or "alltools" also omits every tool regardless of
        // the list contents, and getRequestOption must not return null. Otherwise tools are
        // written in list order, and an empty list adds nothing.
        if(!this.request.getRequestOption().equalsIgnoreCase("AllTools")) {
            for(OnLineTool onLineTool : this.onLineTools) {
                xml.append(onLineTool.buildOnLineToolXML());
            }
        }
        // The client software profile is always written last, just before the closing tag.
        xml.append(this.clientSoftwareProfile.buildClientSoftwareProfileXML());
        xml.append("</AccessLicenseRequest>");
        return xml.toString();
    }
}
