/*
 * Reads a get-authentication-methods XML reply into a GetAuthenticationMethodsResponse, covering
 * response status, alerts, fault error details, disclaimers and the list of authentication
 * methods. parseResponse clears the shared static result, builds a namespace-aware SAX reader with
 * a new AuthenticationMethodsHandler, and returns the result only when the parse ends without an
 * exception; parse just forwards to it. startDocument creates the result, startElement appends a
 * fresh list entry for each Alert, ErrorDetail, SubErrorCode, AdditionalInformation, Value and
 * AuthenticationMethod, and endElement writes trimmed text into the newest entry. Because Code and
 * Description occur in several places, their target is chosen by testing the path elementPath
 * builds from the stack of open elements.
 */
package com.galberio.mobile.webservices.enrollment.parse;

import com.galberio.mobile.webservices.base.WebServiceResponse;
import com.galberio.mobile.webservices.common.AuthenticationMethod;
import com.galberio.mobile.webservices.common.CodeDescription;
import com.galberio.mobile.webservices.common.error.AdditionalInformation;
import com.galberio.mobile.webservices.common.error.ErrorCode;
import com.galberio.mobile.webservices.common.error.ErrorDetail;
import com.galberio.mobile.webservices.enrollment.response.GetAuthenticationMethodsResponse;
import com.galberio.mobile.webservices.response.WebServiceResponseParser;

import java.io.CharArrayWriter;
import java.io.IOException;
import java.io.StringReader;
import java.util.Stack;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

import static unnamed.DisplayUtils.elementPath;

public class ParseGetAuthenticationMethodsResponse implements
        WebServiceResponseParser {

    private static GetAuthenticationMethodsResponse getAuthenticationMethodsResponse = null;
    /**
     * Lazily created singleton; it carries no fields, so the result and the lock are class-wide.
     */
    private static ParseGetAuthenticationMethodsResponse instance = null;

    /**
     * Creates the instance on the first call and returns the same one on later calls.
     */
    public static ParseGetAuthenticationMethodsResponse getInstance() {
        if (instance == null) {
            instance = new ParseGetAuthenticationMethodsResponse();
        }

        return instance;
    }

    /**
     * Returns null when parsing throws. Errors are only printed.
     */
    public static synchronized GetAuthenticationMethodsResponse parseResponse(String response) {
        // Dropped first, so after a failed call the field no longer refers to an earlier result;
        // startDocument assigns the new one.
        getAuthenticationMethodsResponse = null;
        boolean parsed = false;
        try {
            SAXParserFactory saxFactory = SAXParserFactory.newInstance();
            // Needed so localName is filled in without a namespace prefix; every match in the
            // handler compares localName.
            saxFactory.setNamespaceAware(true);
            XMLReader xmlReader = saxFactory.newSAXParser().getXMLReader();
            // Do not resolve external entities; ignored where the parser lacks these features
            try {
                xmlReader.setFeature("http://xml.org/sax/features/external-general-entities", false);
                xmlReader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            } catch (SAXException ignored) {
            }
            // A new handler per call, so the current alert, error, value and method references
            // never carry over from a previous parse.
            AuthenticationMethodsHandler authenticationMethodsHandler = new AuthenticationMethodsHandler();
            xmlReader.setContentHandler(authenticationMethodsHandler);
            // All handler callbacks run inside this call; a malformed document throws SAXException
            // from here.
            xmlReader.parse(new InputSource(new StringReader(response)));
            // Set only after a complete parse, so a partly built result from a failing document is
            // not returned.
            parsed = true;
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (ParserConfigurationException e) {
            e.printStackTrace();
        } catch (SAXException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return parsed ? getAuthenticationMethodsResponse : null;
    }

    @Override
    public WebServiceResponse parse(String response) {
        // Forwards to the static, class-locked parse; the instance contributes nothing.
        return parseResponse(response);
    }

    /**
     * SAX callbacks that write into the outer class's static result, so they rely on parseResponse
     * holding the class lock for the whole parse.
     */
    static class AuthenticationMethodsHandler extends DefaultHandler {

        /**
         * Local names of the open elements, innermost on top; endElement tests paths before
         * popping, so the ending element is included.
         */
        private Stack<String> elementStack = null;
        /**
         * Text collected since the last end tag; endElement trims and resets it, so indentation
         * before a leaf's start tag does not reach the stored value.
         */
        private CharArrayWriter textBuffer = null;
        /**
         * Newest Alert; not cleared when the Alert closes, so later Alert Code and Description
         * text goes to it.
         */
        private CodeDescription alert = null;
        /**
         * Newest ErrorDetail; severity, retry, location and the primary and sub codes are written
         * into it.
         */
        private ErrorDetail errorDetail = null;
        private AdditionalInformation additionalInformation = null;
        /**
         * Newest AdditionalInformation Value, target of that Value's Code and Description.
         */
        private CodeDescription infoValue = null;
        /**
         * Newest AuthenticationMethod, target of Code and Description found under an
         * AuthenticationMethod.
         */
        private AuthenticationMethod authMethod = null;

        private AuthenticationMethodsHandler() {
            super();
        }

        @Override
        public void startDocument() {
            // The result is allocated at document start, so it exists before any startElement adds
            // list entries to it.
            getAuthenticationMethodsResponse = new GetAuthenticationMethodsResponse();
            elementStack = new Stack();
            textBuffer = new CharArrayWriter();
        }

        @Override
        public void endDocument() throws SAXException {
            textBuffer.close();
            super.endDocument();
        }

        @Override
        public void characters(char[] ch, int start, int length) {
            textBuffer.write(ch, start, length);
        }

        @Override
        public void startElement(String uri, String localName, String qName,
                                 Attributes attributes) {
            elementStack.push(localName);

            // Container elements only create and link entries here; their leaf text is stored
            // later in endElement.
            if (localName.equals("Alert")) {
                alert = new CodeDescription();
                getAuthenticationMethodsResponse.getResponse().getAlerts().add(
                    alert);
            } else if (localName.equals("Fault")) {
                // Only marks the response; error-detail Code, Description, Severity, Digest,
                // AdditionalInformation and Value handling is gated on isFaultResponse.
                getAuthenticationMethodsResponse.setHasFault("true");
            } else if (localName.equals("ErrorDetail")) {
                errorDetail = new ErrorDetail();
                getAuthenticationMethodsResponse.getError().getErrorDetails()
                        .add(errorDetail);
            } else if (localName.equals("SubErrorCode")) {
                if (errorDetail != null) {
                    // Each SubErrorCode appends one ErrorCode; later Digest, Code and Description
                    // under it go to the last entry, e.g. with two SubErrorCode elements the
                    // second fills index 1.
                    errorDetail.getSubErrorCode().add(new ErrorCode());
                }
            } else if (localName.equals("AdditionalInformation")) {
                // Created only inside a fault and after some ErrorDetail has started; otherwise no
                // entry is added.
                if (getAuthenticationMethodsResponse.isFaultResponse()
                    && errorDetail != null) {
                    additionalInformation = new AdditionalInformation();
                    errorDetail.getAdditionalInformation()
                        .add(additionalInformation);
                }
            } else if (localName.equals("Value")) {
                if (getAuthenticationMethodsResponse.isFaultResponse()
                    && errorDetail != null
                    && additionalInformation != null) {
                    infoValue = new CodeDescription();
                    additionalInformation.getValue().add(infoValue);
                }
            } else if (localName.equals("AuthenticationMethod")) {
                // Each AuthenticationMethod appends one entry in document order, e.g. three such
                // elements give a list of three, each filled by its own Code and Description
                // before the next starts.
                authMethod = new AuthenticationMethod();
                getAuthenticationMethodsResponse
                    .getAuthenticationMethodsList().add(authMethod);
            }
        }

        @Override
        public void endElement(String uri, String localName, String qName) {
            // Taken and cleared before the branches, so unmatched end tags also leave an empty
            // buffer for the next element.
            String value = textBuffer.toString().trim();
            textBuffer.reset();
            if (localName.equals("Severity")) {
                if (getAuthenticationMethodsResponse.isFaultResponse()) {
                    // Severity is stored only when the response is marked as a fault.
                    errorDetail.setSeverity(value);
                }

            } else if (localName.equals("Digest")) {
                if (getAuthenticationMethodsResponse.isFaultResponse()) {
                    // PrimaryErrorCode is tested before SubErrorCode; a Digest under neither is
                    // ignored.
                    if (elementPath(elementStack).contains(
                            "ErrorDetail/PrimaryErrorCode")) {
                        errorDetail.getPrimaryErrorCode().setDigest(value);
                    } else if (elementPath(elementStack).contains(
                            "ErrorDetail/SubErrorCode")) {
                        errorDetail
                                .getSubErrorCode()
                                .get(
                                        errorDetail.getSubErrorCode().size() - 1)
                                .setDigest(value);
                    }
                }

            } else if (localName.equals("MinimumRetrySeconds")) {
                // Matched by name alone, with no fault or path test, and written to the newest
                // ErrorDetail; the three location fields below work the same way.
                errorDetail.setMinimumRetrySeconds(value);

            } else if (localName.equals("LocationElementName")) {
                errorDetail.getLocation().setLocationElementName(
                    value);
            } else if (localName.equals("XPathOfElement")) {
                errorDetail.getLocation().setXPathOfElement(value);
            } else if (localName.equals("OriginalValue")) {
                errorDetail.getLocation().setOriginalValue(value);
            } else if (localName.equals("Code")) {
                // The ErrorDetail test comes first, so a Code inside ErrorDetail is never routed
                // to response status, alerts or methods, and outside a fault it is dropped.
                if (elementPath(elementStack).contains("/ErrorDetail/")) {
                    if (getAuthenticationMethodsResponse.isFaultResponse()) {
                        if (elementPath(elementStack).contains(
                                "PrimaryErrorCode/Code")) {
                            errorDetail.getPrimaryErrorCode().setCode(value);
                        } else if (elementPath(elementStack).contains(
                                "SubErrorCode/Code")) {
                            errorDetail
                                    .getSubErrorCode()
                                    .get(
                                            errorDetail.getSubErrorCode()
                                                    .size() - 1).setCode(value);
                        } else if (elementPath(elementStack).contains(
                                "AdditionalInformation/Value/Code")) {
                            infoValue.setCode(value);
                        }
                    }
                } else {
                    // Checked in order ResponseStatus, Alert, then AuthenticationMethod; a Code
                    // matching none of them is ignored.
                    if (elementPath(elementStack).contains(
                            "/Response/ResponseStatus/Code")) {
                        getAuthenticationMethodsResponse.getResponse()
                                .getResponseStatus().setCode(value);
                    } else if (elementPath(elementStack).contains(
                            "/Response/Alert/Code")) {
                        if (alert != null) {
                            alert.setCode(value);
                        }
                    } else if (elementPath(elementStack).contains(
                            "/AuthenticationMethod/Code")) {
                        // For a Code inside an AuthenticationMethod the tested path holds
                        // AuthenticationMethod/Code, and the value goes to the method started
                        // last.
                        authMethod.setCode(value);
                    }

                }
            } else if (localName.equals("Description")) {
                // Same ancestor routing as Code, with Description stored on the matching entry.
                if (elementPath(elementStack).contains("/ErrorDetail/")) {
                    if (getAuthenticationMethodsResponse.isFaultResponse()) {
                        if (elementPath(elementStack).contains(
                                "PrimaryErrorCode/Description")) {
                            errorDetail.getPrimaryErrorCode().setDescription(
                                value);
                        } else if (elementPath(elementStack).contains(
                                "SubErrorCode/Description")) {
                            errorDetail
                                    .getSubErrorCode()
                                    .get(
                                            errorDetail.getSubErrorCode()
                                                    .size() - 1)
                                    .setDescription(value);
                        } else if (elementPath(elementStack).contains(
                                "AdditionalInformation/Value/Description")) {
                            infoValue.setDescription(value);
                        }
                    }
                } else if (elementPath(elementStack).contains(
                        "/Response/ResponseStatus/Description")) {
                    getAuthenticationMethodsResponse.getResponse()
                            .getResponseStatus().setDescription(value);
                } else if (elementPath(elementStack).contains(
                        "/Response/Alert/Description")) {
                    if (alert != null) {
                        alert.setDescription(value);
                    }
                } else if (elementPath(elementStack).contains(
                        "/AuthenticationMethod/Description")) {
                    authMethod.setDescription(value);
                }
            } else if (localName.equals("CustomerContext")) {
                // CustomerContext and TransactionIdentifier are matched by name alone, wherever
                // they appear.
                getAuthenticationMethodsResponse.getResponse()
                        .getTransactionReference().setCustomerContext(value);
            } else if (localName.equals("TransactionIdentifier")) {
                getAuthenticationMethodsResponse
                        .getResponse()
                        .getTransactionReference()
                        .setTransactionIdentifier(value);
            } else if (localName.equalsIgnoreCase("Disclaimer")) {
                getAuthenticationMethodsResponse.getDisclaimer().add(value);
            }
            // Popped last, after every path test above has seen the ending element on top.
            elementStack.pop();
        }
    }
}
