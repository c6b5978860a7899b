/*
 * Turns the XML returned by the DCO cancel service into a DCOCancelResponse using a
 * namespace-aware SAX parser. parseResponse builds a fresh parser and a fresh
 * CancelResponseHandler for every call, runs the parse, and returns the object the handler filled
 * in, or null if anything throws. The handler tracks the element whose text is arriving and a
 * context element naming the enclosing block. That context routes shared child names such as Code
 * and Description to the response status, an alert, an error code or an additional-information
 * value. Parts of an error are collected in handler fields and attached to their parent when their
 * end tag is seen.
 */
package com.galberio.mobile.webservices.DCO.parse;

import com.galberio.mobile.webservices.DCO.response.DCOCancelResponse;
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
 * ParseDCOCancelResponse class that parses the service response XML from the DCO Cancel service
 */

public class ParseDCOCancelResponse implements WebServiceResponseParser {

    private static ParseDCOCancelResponse instance = null;
    /**
     * Not used while parsing; each parse keeps its result in its own handler, so parses running at
     * the same time on different threads do not share a result.
     */
    private static DCOCancelResponse cancelResponse = null;

    /**
     * Creates the shared instance on the first call and returns that same object on later calls.
     */
    public static ParseDCOCancelResponse getInstance() {
        if (instance == null) {
            instance = new ParseDCOCancelResponse();
        }
        return instance;
    }

    /**
     * Runs one complete parse of the given XML string, which must be a whole document, because
     * startDocument is what creates the response object the handler writes into.
     */
    public static DCOCancelResponse parseResponse(final String responseXML) {
        DCOCancelResponse result = null;
        try {
            SAXParserFactory factory = SAXParserFactory.newInstance();
            // Namespace awareness makes the parser report the local name without any prefix, which
            // is what the handler compares, so a prefixed Code element still matches.
            factory.setNamespaceAware(true);
            // creating a parser
            SAXParser parser = factory.newSAXParser();
            // creating reader for the parser
            XMLReader reader = parser.getXMLReader();
            // keep external entities out of the parsed response where the parser allows it
            try {
                // Turns off external general and parameter entities; a parser that does not
                // recognise these features throws SAXException, which is ignored so the parse
                // still runs with its defaults.
                reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
                reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            } catch (SAXException ignored) {
            }
            // setting our own CancelResponseHandler as the ContentHandler for
            // reader
            CancelResponseHandler handler = new CancelResponseHandler();
            reader.setContentHandler(handler);

            // parsing the input stream
            reader.parse(new InputSource(new StringReader(responseXML)));
            // Reached only when parse returns normally; if it throws, this line is skipped and
            // result stays null.
            result = handler.cancelResponse;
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
        // On any exception the stack trace is printed and the method returns null.
        return result;
    }

    @Override
    public WebServiceResponse parse(String responseXML) {
        // Delegates to the static parser so callers using the WebServiceResponseParser interface
        // get the same DCOCancelResponse, or null on failure.
        return parseResponse(responseXML);
    }

    /**
     * Holds mutable state for one document, so each instance serves a single parse.
     */
    static class CancelResponseHandler extends DefaultHandler {

        private DCOCancelResponse cancelResponse = null;
        private String currentElement = "";
        /**
         * Names the enclosing block and decides which object receives Code, Description and Digest
         * text.
         */
        private String contextElement = "";
        private CodeDescription alert = null;
        private ErrorDetail errorDetail = null;
        private ErrorCode subErrorCode = null;
        /**
         * Only ever set to ErrorDetail, so closing a PrimaryErrorCode, SubErrorCode or
         * AdditionalInformation puts the context back to the error detail.
         */
        private String savedContextElement = "";
        private AdditionalInformation additionalInformation = null;
        private CodeDescription value = null;
        private StringBuilder textBuffer = null;

        private CancelResponseHandler() {
        }

        @Override
        public void startDocument() {
            // Creates a fresh response at the start of each document; every setter in the
            // callbacks below relies on it being non-null.
            cancelResponse = new DCOCancelResponse();
        }

        @Override
        public void startElement(String uri, String localName, String qName, Attributes attributes) {
            // Opening a block switches the context; blocks that collect repeatable items also
            // start a new item object, which endElement later adds to its list.
            if (localName.equalsIgnoreCase("ResponseStatus") || localName
                    .equalsIgnoreCase("TransactionReference")) {
                contextElement = localName;
            } else if (localName.equalsIgnoreCase("Alert")) {
                contextElement = localName;
                alert = new CodeDescription();
            } else if (localName.equalsIgnoreCase("ErrorDetail")) {
                savedContextElement = localName; // to save the context element
                errorDetail = new ErrorDetail();
                contextElement = localName;
                // Any ErrorDetail element marks the response as a fault before any of its children
                // are read.
                cancelResponse.setHasFault("true");
            } else if (localName.equalsIgnoreCase("PrimaryErrorCode")) {
                contextElement = localName;
            } else if (localName.equalsIgnoreCase("SubErrorCode")) {
                contextElement = localName;
                subErrorCode = new ErrorCode();
            } else if (localName.equalsIgnoreCase("AdditionalInformation")) {
                contextElement = localName;
                additionalInformation = new AdditionalInformation();
            } else if (localName.equalsIgnoreCase("Value")) {
                value = new CodeDescription();
                contextElement = localName;
            }
            currentElement = localName;
            // A new buffer per start tag keeps one element's text from mixing with the previous
            // element's text.
            textBuffer = new StringBuilder();
        }

        @Override
        public void characters(char[] ch, int start, int length) {
            // SAX may deliver one text node in several chunks, so text is accumulated and the full
            // value so far is written on every call; Description text "Success" arriving as "Suc"
            // then "cess" is set first to "Suc", then to "Success".
            textBuffer.append(ch, start, length);
            // Example: for a ResponseStatus containing Code 1, the context is ResponseStatus and
            // the current element is Code, so the status code becomes "1".
            if (currentElement.equalsIgnoreCase("Code")) {
                if (contextElement.equalsIgnoreCase("ResponseStatus")) {
                    cancelResponse.getResponse().getResponseStatus().setCode(textBuffer.toString());
                } else if (contextElement.equalsIgnoreCase("Alert")) {
                    alert.setCode(textBuffer.toString());
                } else if (contextElement.equalsIgnoreCase("PrimaryErrorCode")) {
                    errorDetail.getPrimaryErrorCode().setCode(textBuffer.toString());
                } else if (contextElement.equalsIgnoreCase("SubErrorCode")) {
                    subErrorCode.setCode(textBuffer.toString());
                } else if (contextElement.equalsIgnoreCase("Value")) {
                    value.setCode(textBuffer.toString());
                }
            } else if (currentElement.equalsIgnoreCase("Description")) {
                if (contextElement.equalsIgnoreCase("ResponseStatus")) {
                    cancelResponse.getResponse().getResponseStatus()
                            .setDescription(textBuffer.toString());
                } else if (contextElement.equalsIgnoreCase("Alert")) {
                    alert.setDescription(textBuffer.toString());
                } else if (contextElement.equalsIgnoreCase("PrimaryErrorCode")) {
                    errorDetail.getPrimaryErrorCode().setDescription(textBuffer.toString());
                } else if (contextElement.equalsIgnoreCase("SubErrorCode")) {
                    subErrorCode.setDescription(textBuffer.toString());
                } else if (contextElement.equalsIgnoreCase("Value")) {
                    value.setDescription(textBuffer.toString());
                }
            } else if (currentElement.equalsIgnoreCase("CustomerContext")) {
                cancelResponse.getResponse().getTransactionReference()
                        .setCustomerContext(textBuffer.toString());
            } else if (currentElement.equalsIgnoreCase("TransactionIdentifier")) {
                cancelResponse.getResponse().getTransactionReference()
                        .setTransactionIdentifier(textBuffer.toString());
            } else if (currentElement.equalsIgnoreCase("Severity")) {
                // Severity, the retry seconds and the location fields go straight onto the current
                // error detail whatever the context, so they are filled only after an ErrorDetail
                // has been opened.
                errorDetail.setSeverity(textBuffer.toString());
            } else if (currentElement.equalsIgnoreCase("Digest")) {
                if (contextElement.equalsIgnoreCase("PrimaryErrorCode")) {
                    errorDetail.getPrimaryErrorCode().setDigest(textBuffer.toString());
                } else if (contextElement.equalsIgnoreCase("SubErrorCode")) {
                    subErrorCode.setDigest(textBuffer.toString());
                }
            } else if (currentElement.equalsIgnoreCase("MinimumRetrySeconds")) {
                errorDetail.setMinimumRetrySeconds(textBuffer.toString());
            } else if (currentElement.equalsIgnoreCase("LocationElementName")) {
                errorDetail.getLocation().setLocationElementName(textBuffer.toString());
            } else if (currentElement.equalsIgnoreCase("XPathOfElement")) {
                errorDetail.getLocation().setXPathOfElement(textBuffer.toString());
            } else if (currentElement.equalsIgnoreCase("OriginalValue")) {
                errorDetail.getLocation().setOriginalValue(textBuffer.toString());
            } else if (currentElement.equalsIgnoreCase("Type")) {
                // Type text goes to the additional-information object created when its start tag
                // was read.
                additionalInformation.setType(textBuffer.toString());
            } else if (currentElement.equalsIgnoreCase("AuthenticationToken")) {
                // The authentication token is passed to UsernameToken's static setter rather than
                // stored in the response.
                UsernameToken.setSessionToken(textBuffer.toString());
            }

        }

        @Override
        public void endElement(String uri, String localName, String qName) {
            if (localName.equalsIgnoreCase("Alert")) {
                // An Alert is added to the response alerts once its code and description have been
                // set.
                cancelResponse.getResponse().getAlerts().add(alert);
            } else if (localName.equalsIgnoreCase("PrimaryErrorCode")) {
                // PrimaryErrorCode needs no adding, because its text was written straight into the
                // detail's own primary code object.
                contextElement = savedContextElement;
            } else if (localName.equalsIgnoreCase("SubErrorCode")) {
                contextElement = savedContextElement;
                // A finished sub error code joins the current error detail's list.
                errorDetail.getSubErrorCode().add(subErrorCode);
            } else if (localName.equalsIgnoreCase("Value")) {
                additionalInformation.getValue().add(value);
                // After a Value closes, the context returns to AdditionalInformation rather than
                // ErrorDetail, because more Value elements may follow in the same block.
                contextElement = "AdditionalInformation";
            } else if (localName.equalsIgnoreCase("AdditionalInformation")) {
                errorDetail.getAdditionalInformation().add(additionalInformation);
                contextElement = savedContextElement;
            } else if (localName.equalsIgnoreCase("ErrorDetail")) {
                // The error detail, with its sub codes and additional information already
                // attached, is added to the response error list.
                cancelResponse.getError().getErrorDetails().add(errorDetail);
            }
            // Clearing the current element stops later character callbacks, such as whitespace
            // before the next start tag, from overwriting the value just read.
            currentElement = "";
        }
    }
}
