/*
 * Holds the inputs for an AuthenticateSecurityQuizRequest SOAP call and turns them into a complete
 * envelope string. The constructor gives every field a non-null default, callers fill in values
 * through the setters, and buildXML is called once the values are final. buildXML writes the
 * header from SoapHelper and opens the body and the root element. It then appends each part only
 * when it has content and closes the root, the body and the envelope itself. The token, date of
 * birth and enrollment number pass through escapeXml before they are inserted.
 */
package com.galberio.mobile.webservices.enrollment.request;

import com.galberio.mobile.webservices.base.WebServiceRequest;
import com.galberio.mobile.webservices.common.Request;
import com.galberio.mobile.webservices.enrollment.type.IdVerificationAnswer;
import com.galberio.mobile.webservices.enrollment.type.MCELocale;
import com.galberio.mobile.webservices.soapbuilder.SoapHelper;

import java.util.ArrayList;

import unnamed.DisplayUtils;

public class GetAuthenticateSecurityQuizRequest implements WebServiceRequest {
    private static final long serialVersionUID = -5222323088640409757L;

    private Request request;
    private MCELocale locale;
    private String enrollmentToken;
    private String dateOfBirth;
    /**
     * Each answer in this list becomes one IdVerificationAnswers element, and buildXML iterates it
     * directly, so the list must not be null when buildXML runs.
     */
    private ArrayList<IdVerificationAnswer> idVerificationAnswers;
    private String enrollmentNumber;

    public String getEnrollmentNumber() {
        return enrollmentNumber;
    }

    public void setEnrollmentNumber(String enrollmentNumber) {
        this.enrollmentNumber = enrollmentNumber;
    }    

    /**
     * Defaults are empty values rather than null, so buildXML can call methods on request, locale
     * and the answer list of a freshly built object without null checks.
     */
    public GetAuthenticateSecurityQuizRequest() {
        request = new Request();
        locale = new MCELocale();
        enrollmentToken = "";
        dateOfBirth = "";
        idVerificationAnswers = new ArrayList<IdVerificationAnswer>();
        enrollmentNumber = "";
    }

    public Request getRequest() {
        return request;
    }

    public void setRequest(Request value) {
        request = value;
    }

    public MCELocale getLocale() {
        return locale;
    }

    public void setLocale(MCELocale value) {
        locale = value;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public void setDateOfBirth(String value) {
        dateOfBirth = value;
    }

    public String getEnrollmentToken() {
        return enrollmentToken;
    }

    public void setEnrollmentToken(String value) {
        enrollmentToken = value;
    }

    public ArrayList<IdVerificationAnswer> getIdVerificationAnswers() {
        return idVerificationAnswers;
    }

    public void setIdVerificationAnswers(ArrayList<IdVerificationAnswer> value) {
        idVerificationAnswers = value;
    }    

    @Override
    public String buildXML() {
        // The 'mce' prefix is passed to buildSoapHeader with the schema URI and to each nested
        // builder, so every element in the body shares this one prefix.
        String nameSpace = "mce";
        String rootTagName = "AuthenticateSecurityQuizRequest";
        StringBuilder xmlBuilder = new StringBuilder();
        xmlBuilder.append(SoapHelper.buildSoapHeader("http://www.galberio.com/XMLSchema/XOLTWS/MCEnrollment/v1.0", nameSpace));
        xmlBuilder.append("<soapenv:Body>");
        xmlBuilder.append("<" + nameSpace + ":" + rootTagName + ">");

        // Request and Locale come first, then the token, date of birth, answers and enrollment
        // number; this append order fixes the child order of the root element.
        if (!request.isEmpty())
            xmlBuilder.append(request.buildRequestXML());

        if (!locale.isEmpty()) {
            xmlBuilder.append(locale.buildMCLocaleXML("Locale", nameSpace));
        }

        // A token of "a<b" is written as "a&lt;b", and a token that isNullOrEmpty accepts leaves
        // the EnrollmentToken element out entirely.
        if (!DisplayUtils.isNullOrEmpty(enrollmentToken)) {
            xmlBuilder.append("<" + nameSpace + ":" + "EnrollmentToken>");
            xmlBuilder.append(escapeXml(enrollmentToken));
            xmlBuilder.append("</" + nameSpace + ":" + "EnrollmentToken>");
        }
        if (!DisplayUtils.isNullOrEmpty(dateOfBirth)) {
            xmlBuilder.append("<" + nameSpace + ":" + "DateOfBirth>");
            xmlBuilder.append(escapeXml(dateOfBirth));
            xmlBuilder.append("</" + nameSpace + ":" + "DateOfBirth>");
        }

        // An empty list adds nothing; two answers produce two sibling IdVerificationAnswers
        // elements in list order.
        for (IdVerificationAnswer idVerAnsw : idVerificationAnswers) {
            xmlBuilder.append(idVerAnsw.buildIdVerificationAnswer("IdVerificationAnswers", nameSpace));            
        }

        if (!DisplayUtils.isNullOrEmpty(enrollmentNumber)) {
            xmlBuilder.append("<" + nameSpace + ":" + "EnrollmentNumber>");
            xmlBuilder.append(escapeXml(enrollmentNumber));
            xmlBuilder.append("</" + nameSpace + ":" + "EnrollmentNumber>");
        }        

        // The closing tags mirror the opening sequence: root first, then body, then the envelope,
        // which is not opened in this method.
        xmlBuilder.append("</" + nameSpace + ":" + rootTagName + ">");
        xmlBuilder.append("</soapenv:Body>");
        xmlBuilder.append("</soapenv:Envelope>");
        return xmlBuilder.toString();
    }

    /**
     * Escapes the five XML special characters. '&' is replaced first so the ampersands added by
     * later replacements are not escaped twice. For example, "a<b&c" becomes "a&lt;b&amp;c". Null
     * passes through as null.
     */
    private static String escapeXml(String value) {
        if (value == null)
            return null;
        return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;").replace("'", "&apos;");
    }
}
