/*
 * Builds the SOAP envelope for a GetAvailableMCSubcategoriesRequest call from a locale, a
 * subcategory request, an enrollment number and a user ID. The SubcategoryRequest element is
 * always written, and buildXML reads it through two levels of getters on subcategoryRequest. The
 * enrollment number and user ID start as empty strings. Each is written, escaped, only when it
 * differs from the empty string.
 */
package com.galberio.mobile.webservices.enrollment.request;

import com.galberio.mobile.webservices.base.WebServiceRequest;
import com.galberio.mobile.webservices.enrollment.type.MCELocale;
import com.galberio.mobile.webservices.enrollment.type.SubCategoryRequest;
import com.galberio.mobile.webservices.soapbuilder.SoapHelper;

public class GetAvailableMCSubcategoriesRequest implements WebServiceRequest {

    private MCELocale locale;
    private SubCategoryRequest subcategoryRequest;
    private String enrollmentNumber;
    private String userID;

    /**
     * Every field gets a non-null default because buildXML dereferences each of them without a
     * null check.
     */
    public GetAvailableMCSubcategoriesRequest() {
        locale = new MCELocale();
        subcategoryRequest = new SubCategoryRequest();
        enrollmentNumber = "";
        userID = "";
    }

    public MCELocale getLocale() {
        return locale;
    }

    public void setLocale(MCELocale value) {
        locale = value;
    }

    public SubCategoryRequest getSubcategoryRequest() {
        return subcategoryRequest;
    }

    public void setSubcategoryRequest(SubCategoryRequest value) {
        subcategoryRequest = value;
    }

    public String getEnrollmentNumber() {
        return enrollmentNumber;
    }

    public void setEnrollmentNumber(String value) {
        enrollmentNumber = value;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String value) {
        userID = value;
    }

    @Override
    public String buildXML() {
        String nameSpace = "mce";
        String rootTagName = "GetAvailableMCSubcategoriesRequest";
        StringBuilder xmlBuilder = new StringBuilder();
        xmlBuilder.append(SoapHelper.buildSoapHeader("http://www.galberio.com/XMLSchema/XOLTWS/MCEnrollment/v1.0", nameSpace));
        xmlBuilder.append("<soapenv:Body>");
        xmlBuilder.append("<" + nameSpace + ":" + rootTagName + ">");

        if (!locale.isEmpty()) {
            xmlBuilder.append(locale.buildMCLocaleXML("Locale", nameSpace));
        }
        // SubcategoryRequest is always emitted, so subcategoryRequest, its address and its
        // subcategory must all be non-null when buildXML runs; the address is written first as an
        // Address element, then the SubCategoryCode.
        xmlBuilder.append("<" + nameSpace + ":" + "SubcategoryRequest>");
        xmlBuilder.append(subcategoryRequest.getAddress().buildXml("Address", nameSpace));
        xmlBuilder.append("<" + nameSpace + ":" + "SubCategoryCode>");
        xmlBuilder.append((subcategoryRequest.getSubCategory().getSubCategoryCode()));
        xmlBuilder.append("</" + nameSpace + ":" + "SubCategoryCode>");
        xmlBuilder.append("</" + nameSpace + ":" + "SubcategoryRequest>");
        // equals is called on the field itself, so enrollmentNumber must not be null; only the
        // exact empty string leaves the element out, and a single space would still be written.
        if (!enrollmentNumber.equals("")) {
            xmlBuilder.append("<" + nameSpace + ":" + "EnrollmentNumber>");
            xmlBuilder.append(escapeXml(enrollmentNumber));
            xmlBuilder.append("</" + nameSpace + ":" + "EnrollmentNumber>");
        }
        // UserId follows EnrollmentNumber in the output, and a userID of "a<b" becomes the element
        // text "a&lt;b".
        if (!userID.equals("")) {
            xmlBuilder.append("<" + nameSpace + ":" + "UserId>");
            xmlBuilder.append(escapeXml(userID));
            xmlBuilder.append("</" + nameSpace + ":" + "UserId>");
        }

        xmlBuilder.append("</" + nameSpace + ":" + rootTagName + ">");
        xmlBuilder.append("</soapenv:Body>");
        xmlBuilder.append("</soapenv:Envelope>");
        return xmlBuilder.toString();
    }

    /**
     * Replaces '&' first so entities produced by later replacements keep their ampersand. For
     * example, "x'y" becomes "x&apos;y".
     */
    private static String escapeXml(String value) {
        if (value == null)
            return null;
        return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;").replace("'", "&apos;");
    }
}
