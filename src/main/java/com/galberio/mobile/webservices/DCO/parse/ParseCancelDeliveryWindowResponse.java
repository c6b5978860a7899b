/*
 * Turns the XML text of a cancel-delivery-window reply into a CancelDeliveryWindowResponse in one
 * SAX pass. parseResponse sets up a namespace-aware reader, turns off external entities where the
 * reader allows it, and feeds the text to a new handler. The handler creates the response at
 * document start, writes element text in characters, and adds finished alerts and error parts to
 * their lists on close. A section name routes shared names such as Code and Description to the
 * response status, an alert, an error code or a value, and any exception is printed, leaving the
 * caller with null.
 */
package com.galberio.mobile.webservices.DCO.parse;

import com.galberio.mobile.webservices.DCO.response.CancelDeliveryWindowResponse;
import com.galberio.mobile.webservices.base.WebServiceResponse;
import com.galberio.mobile.webservices.common.CodeDescription;
import com.galberio.mobile.webservices.common.error.AdditionalInformation;
import com.galberio.mobile.webservices.common.error.ErrorCode;
import com.galberio.mobile.webservices.common.error.ErrorDetail;
import com.galberio.mobile.webservices.response.WebServiceResponseParser;
import com.galberio.mobile.webservices.security.UsernameToken;

import java.io.IOException;
import java.io.StringReader;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

/**
 * This class is used to parse the DCO_CancelDeliveryWindowResponse
 */
public class ParseCancelDeliveryWindowResponse implements
        WebServiceResponseParser {
    /**
     * Not set by parsing; each parse keeps its result in its own handler, so concurrent parses
     * do not overwrite each other.
     */
    private static CancelDeliveryWindowResponse cancelDeliveryWindowResponse = null;
    /**
     * Created by getInstance on first use and reused. It has no fields of its own and only
     * forwards parse to the static method.
     */
    private static ParseCancelDeliveryWindowResponse instance = null;

    public static ParseCancelDeliveryWindowResponse getInstance() {
        if (instance == null) {
            instance = new ParseCancelDeliveryWindowResponse();
        }
        return instance;
    }

    /**
     * @param xml
     *            CancelDeliveryWindowResponse
     * @return CancelDeliveryWindowResponse
     */
    public static CancelDeliveryWindowResponse parseResponse(
            String xml) {
        // Builds the response in one SAX pass. Exceptions are printed and swallowed, so the
        // returned value is then null.
        try {
            // Each call gets a new factory, parser and reader. Namespace processing fills
            // localName, which is the name the handler matches on.
            SAXParserFactory spf = SAXParserFactory.newInstance();
            spf.setNamespaceAware(true);
            SAXParser parser = spf.newSAXParser();
            XMLReader xmlReader = parser.getXMLReader();
            // Turning off external entities keeps the parse from reading content outside the given
            // string. If the reader rejects a feature, parsing goes ahead with its defaults.
            try {
                xmlReader.setFeature("http://xml.org/sax/features/external-general-entities", false);
                xmlReader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            } catch (SAXException e) {
                // the reader does not support turning off external entities
            }
            // A new handler per call keeps sections, buffers and the result separate between
            // parses.
            CancelDeliveryWindowResponseHandler handler = new CancelDeliveryWindowResponseHandler();
            xmlReader.setContentHandler(handler);
            // A null xml makes the StringReader throw a NullPointerException, which is caught
            // below.
            xmlReader.parse(new InputSource(new StringReader(xml)));
            // Returned from inside the try, so a successful parse gives this call's own handler
            // result.
            return handler.cancelDeliveryWindowResponse;
        } catch (NullPointerException e) {
            // Each caught exception only has its stack trace printed, then control falls through
            // to the return below.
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
        // Reached only after a failure; the static field is never set, so this is null.
        return cancelDeliveryWindowResponse;
    }

    @Override
    public WebServiceResponse parse(String response) {
        return parseResponse(response);
    }

    /**
     * Holds one parse's state: the current element and section, the saved outer section, and the
     * objects still being built.
     */
    static class CancelDeliveryWindowResponseHandler extends DefaultHandler {
        /**
         * Cleared on each close, so text between elements matches no branch in characters.
         */
        private String elementName = "";
        /**
         * Elements not listed in startElement, such as Code, leave it unchanged and so inherit
         * their parent's section.
         */
        private String sectionName = "";
        /**
         * Only ErrorDetail sets it, so closing a nested error part brings the section back to
         * ErrorDetail.
         */
        private String savedSectionName = "";
        /**
         * Objects for an open Alert, ErrorDetail, SubErrorCode, AdditionalInformation or Value,
         * added to their parent lists in endElement.
         */
        private CodeDescription alert = null;
        private ErrorDetail errorDetail = null;
        private ErrorCode subErrorCode = null;
        private AdditionalInformation additionalInformation = null;
        private CodeDescription value = null;
        private StringBuilder textBuffer = null;
        /**
         * Null until startDocument, which SAX calls before any element event that writes into it.
         */
        private CancelDeliveryWindowResponse cancelDeliveryWindowResponse = null;

        private CancelDeliveryWindowResponseHandler() {}

        @Override
        public void startDocument() {
            cancelDeliveryWindowResponse = new CancelDeliveryWindowResponse();
        }

        @Override
        public void startElement(String uri, String localName, String qName,
                Attributes attributes) {
            // These only switch the section, so Code and Description under ResponseStatus go to
            // the response status.
            if (localName.equalsIgnoreCase("ResponseStatus")
                    || localName.equalsIgnoreCase("TransactionReference")) {
                sectionName = localName;
            } else if (localName.equalsIgnoreCase("Alert")) {
                sectionName = localName;
                alert = new CodeDescription();
            } else if (localName.equalsIgnoreCase("ErrorDetail")) {
                // Saved so that PrimaryErrorCode, SubErrorCode and AdditionalInformation return to
                // ErrorDetail when they close.
                savedSectionName = localName;
                errorDetail = new ErrorDetail();
                sectionName = localName;
                // Marks the fault with the text "true" as soon as an ErrorDetail opens.
                cancelDeliveryWindowResponse.setHasFault("true");
            } else if (localName.equalsIgnoreCase("PrimaryErrorCode")) {
                sectionName = localName;
            } else if (localName.equalsIgnoreCase("SubErrorCode")) {
                sectionName = localName;
                subErrorCode = new ErrorCode();
            } else if (localName.equalsIgnoreCase("AdditionalInformation")) {
                sectionName = localName;
                additionalInformation = new AdditionalInformation();
            } else if (localName.equalsIgnoreCase("Value")) {
                value = new CodeDescription();
                sectionName = localName;
            }
            // Runs for every element, so a child replaces its parent's name and starts an empty
            // buffer.
            elementName = localName;
            textBuffer = new StringBuilder();
        }

        @Override
        public void characters(char[] chars, int start, int length) {
            // Text may come in several pieces; each call writes the whole text so far, so "Succ"
            // then "ess" ends as "Success".
            textBuffer.append(chars, start, length);

            // Routed by section: in <Alert><Code>A1</Code>, sectionName is Alert, so A1 goes to
            // alert. A Code in an unmatched section is dropped.
            if (elementName.equalsIgnoreCase("Code")) {
                if (sectionName.equalsIgnoreCase("ResponseStatus")) {
                    cancelDeliveryWindowResponse.getResponse()
                            .getResponseStatus()
                            .setCode(textBuffer.toString());
                } else if (sectionName.equalsIgnoreCase("Alert")) {
                    alert.setCode(textBuffer.toString());
                } else if (sectionName.equalsIgnoreCase("PrimaryErrorCode")) {
                    errorDetail.getPrimaryErrorCode().setCode(
                            textBuffer.toString());
                } else if (sectionName.equalsIgnoreCase("SubErrorCode")) {
                    subErrorCode.setCode(textBuffer.toString());
                } else if (sectionName.equalsIgnoreCase("Value")) {
                    value.setCode(textBuffer.toString());
                }
            } else if (elementName.equalsIgnoreCase("Description")) {
                if (sectionName.equalsIgnoreCase("ResponseStatus")) {
                    cancelDeliveryWindowResponse.getResponse()
                            .getResponseStatus()
                            .setDescription(textBuffer.toString());
                } else if (sectionName.equalsIgnoreCase("Alert")) {
                    alert.setDescription(textBuffer.toString());
                } else if (sectionName.equalsIgnoreCase("PrimaryErrorCode")) {
                    errorDetail.getPrimaryErrorCode().setDescription(
                            textBuffer.toString());
                } else if (sectionName.equalsIgnoreCase("SubErrorCode")) {
                    subErrorCode.setDescription(textBuffer.toString());
                } else if (sectionName.equalsIgnoreCase("Value")) {
                    value.setDescription(textBuffer.toString());
                }
            } else if (elementName.equalsIgnoreCase("CustomerContext")) {
                // CustomerContext and TransactionIdentifier go to the transaction reference
                // whatever the section.
                cancelDeliveryWindowResponse.getResponse()
                        .getTransactionReference()
                        .setCustomerContext(textBuffer.toString());
            } else if (elementName
                    .equalsIgnoreCase("TransactionIdentifier")) {
                cancelDeliveryWindowResponse.getResponse()
                        .getTransactionReference()
                        .setTransactionIdentifier(textBuffer.toString());
            } else if (elementName.equalsIgnoreCase("Severity")) {
                // These error fields are not section-checked and need an ErrorDetail to have
                // opened, since errorDetail is null before that.
                errorDetail.setSeverity(textBuffer.toString());
            } else if (elementName.equalsIgnoreCase("Digest")) {
                // Same section test as Code, so the primary and sub error codes keep separate
                // digests.
                if (sectionName.equalsIgnoreCase("PrimaryErrorCode")) {
                    errorDetail.getPrimaryErrorCode().setDigest(
                            textBuffer.toString());
                } else if (sectionName.equalsIgnoreCase("SubErrorCode")) {
                    subErrorCode.setDigest(textBuffer.toString());
                }
            } else if (elementName
                    .equalsIgnoreCase("MinimumRetrySeconds")) {
                errorDetail.setMinimumRetrySeconds(textBuffer.toString());
            } else if (elementName
                    .equalsIgnoreCase("LocationElementName")) {
                errorDetail.getLocation().setLocationElementName(
                        textBuffer.toString());
            } else if (elementName.equalsIgnoreCase("XPathOfElement")) {
                errorDetail.getLocation()
                        .setXPathOfElement(textBuffer.toString());
            } else if (elementName.equalsIgnoreCase("OriginalValue")) {
                errorDetail.getLocation().setOriginalValue(
                        textBuffer.toString());
            } else if (elementName.equalsIgnoreCase("Type")) {
                // Needs an open AdditionalInformation to write into.
                additionalInformation.setType(textBuffer.toString());
            } else if (elementName.equalsIgnoreCase("AuthenticationToken")) {
                // The token goes to the static UsernameToken.setSessionToken, not into the
                // response.
                UsernameToken.setSessionToken(textBuffer.toString());
            }
        }

        /**
         * Adds each finished child object to its parent list and restores the outer section.
         */
        @Override
        public void endElement(String uri, String localName, String qName) {
            if (localName.equalsIgnoreCase("Alert")) {
                // Added on close, with its Code and Description already set; each Alert has its
                // own object.
                cancelDeliveryWindowResponse.getResponse().getAlerts()
                        .add(alert);
            } else if (localName.equalsIgnoreCase("PrimaryErrorCode")) {
                // Back to ErrorDetail, so later Code or Digest elements no longer go to the
                // primary error code.
                sectionName = savedSectionName;
            } else if (localName.equalsIgnoreCase("SubErrorCode")) {
                sectionName = savedSectionName;
                // Added only on close, once its fields are filled.
                errorDetail.getSubErrorCode().add(subErrorCode);
            } else if (localName.equalsIgnoreCase("Value")) {
                additionalInformation.getValue().add(value);
                // Set by name, because savedSectionName holds ErrorDetail at this depth.
                sectionName = "AdditionalInformation";
            } else if (localName
                    .equalsIgnoreCase("AdditionalInformation")) {
                // The finished additional information joins the error detail, and the section
                // returns to ErrorDetail.
                errorDetail.getAdditionalInformation()
                        .add(additionalInformation);
                sectionName = savedSectionName;
            } else if (localName.equalsIgnoreCase("ErrorDetail")) {
                // The error detail joins the response's error only on close.
                cancelDeliveryWindowResponse.getError().getErrorDetails()
                        .add(errorDetail);
            }
            // Cleared so that whitespace after this close matches nothing in characters.
            elementName = "";
        }
    }
}
