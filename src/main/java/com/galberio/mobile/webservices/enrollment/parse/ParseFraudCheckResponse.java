/*
 * Turns a fraud-check XML reply into a FraudCheckResponse by streaming it through a SAX handler
 * that fills one shared static result object. parseResponse builds a namespace-aware reader,
 * installs a fresh FraudCheckHandler and returns the static object only if the parse finished;
 * parse forwards to it for callers that use the WebServiceResponseParser interface. The handler's
 * startDocument creates the result, startElement appends new list entries (alerts, error details,
 * sub-error codes, additional-information values) and endElement copies each element's trimmed
 * text into the newest matching entry. Open elements are kept on a stack and tested through
 * elementPath, so one tag name such as Code lands in different fields depending on its ancestors.
 */
package com.galberio.mobile.webservices.enrollment.parse;

import com.galberio.mobile.webservices.base.WebServiceResponse;
import com.galberio.mobile.webservices.common.CodeDescription;
import com.galberio.mobile.webservices.common.error.AdditionalInformation;
import com.galberio.mobile.webservices.common.error.ErrorCode;
import com.galberio.mobile.webservices.common.error.ErrorDetail;
import com.galberio.mobile.webservices.enrollment.response.FraudCheckResponse;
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

public class ParseFraudCheckResponse implements WebServiceResponseParser {

    /**
     * Static, so each parse overwrites it and every caller gets the object built by the most
     * recent parse. parseResponse is synchronized, so parses do not share it at the same time.
     */
    private static FraudCheckResponse fraudCheckResponse = null;
    /**
     * Lazily created singleton; the instance has no fields of its own, so every parse works on the
     * class-level result and lock.
     */
    private static ParseFraudCheckResponse instance = null;

    /**
     * Creates the instance on the first call and returns that same one afterwards.
     */
    public static ParseFraudCheckResponse getInstance() {
        if (instance == null) {
            instance = new ParseFraudCheckResponse();
        }

        return instance;
    }

    /**
     * Returns null if parsing fails. Exceptions are printed and swallowed, never thrown.
     */
    public static synchronized FraudCheckResponse parseResponse(String response) {
        // Dropped before parsing, so after a failed call the field no longer refers to the
        // previous call's result; startDocument sets a new one once parsing begins.
        fraudCheckResponse = null;
        boolean parsed = false;
        try {
            SAXParserFactory saxFactory = SAXParserFactory.newInstance();
            // Namespace awareness makes the reader fill localName without any prefix, so an
            // element written as ns:Alert still matches "Alert" in the handler; without it
            // localName can be empty.
            saxFactory.setNamespaceAware(true);
            XMLReader xmlReader = saxFactory.newSAXParser().getXMLReader();
            // Do not resolve external entities; ignored where the parser lacks these features
            try {
                xmlReader.setFeature("http://xml.org/sax/features/external-general-entities", false);
                xmlReader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            } catch (SAXException ignored) {
            }
            // A new handler per call, so its per-parse fields (stack, buffer, current alert and
            // error entries) start out null every time.
            FraudCheckHandler fraudCheckHandler = new FraudCheckHandler();
            xmlReader.setContentHandler(fraudCheckHandler);
            // Runs the whole parse synchronously: every handler callback happens before this
            // returns, and a malformed document throws SAXException out of here.
            xmlReader.parse(new InputSource(new StringReader(response)));
            // Reached only when parse returned without throwing, so a half-filled object from a
            // failing document is never handed out.
            parsed = true;
        } catch (NullPointerException e) {
            // A null response also ends up here, because StringReader cannot wrap null.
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
        return parsed ? fraudCheckResponse : null;
    }

    @Override
    public WebServiceResponse parse(String response) {
        // Goes through the same static, class-locked path; the instance adds nothing.
        return parseResponse(response);
    }

    /**
     * SAX callbacks that build the result; they read and write the outer class's static
     * fraudCheckResponse, so they rely on parseResponse holding the class lock for the whole
     * parse.
     */
    static class FraudCheckHandler extends DefaultHandler {

        /**
         * Local names of the open elements, innermost on top; endElement tests it before popping,
         * so the ending element itself is part of every tested path.
         */
        private Stack<String> elementStack = null;
        /**
         * Holds character data since the last end tag; endElement trims it and clears it, so a
         * leaf's value is its own text plus any whitespace before its start tag, e.g. whitespace
         * then <Code> 12 </Code> yields "12".
         */
        private CharArrayWriter textBuffer = null;
        /**
         * Alert most recently started; it is not cleared when that Alert ends, so Alert Code and
         * Description always go to the newest one.
         */
        private CodeDescription alert = null;
        /**
         * Newest ErrorDetail; severity, retry time, location and the primary and sub codes are
         * written into it.
         */
        private ErrorDetail errorDetail = null;
        private AdditionalInformation additionalInformation = null;
        /**
         * Newest Value under AdditionalInformation, which receives that Value's Code and
         * Description.
         */
        private CodeDescription infoValue = null;

        private FraudCheckHandler() {
            super();
        }

        @Override
        public void startDocument() {
            fraudCheckResponse = new FraudCheckResponse();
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

            // Container elements only create and link objects here; their child text is filled in
            // later by endElement.
            if (localName.equals("Alert")) {
                alert = new CodeDescription();
                fraudCheckResponse.getResponse().getAlerts().add(alert);
            } else if (localName.equals("Fault")) {
                // Only marks the response; the AdditionalInformation, Value, Severity and Digest
                // handling and the ErrorDetail Code and Description handling below are all gated
                // on isFaultResponse.
                fraudCheckResponse.setHasFault("true");
            } else if (localName.equals("ErrorDetail")) {
                errorDetail = new ErrorDetail();
                fraudCheckResponse.getError().getErrorDetails().add(errorDetail);
            } else if (localName.equals("SubErrorCode")) {
                if (errorDetail != null) {
                    // Each SubErrorCode appends one ErrorCode, and its Digest, Code and
                    // Description are later written to the last list entry, e.g. inside the second
                    // SubErrorCode they go to index 1.
                    errorDetail.getSubErrorCode().add(new ErrorCode());
                }
            } else if (localName.equals("AdditionalInformation")) {
                // An entry is only created inside a fault and after some ErrorDetail has started;
                // otherwise nothing is added.
                if (fraudCheckResponse.isFaultResponse() && errorDetail != null) {
                    additionalInformation = new AdditionalInformation();
                    errorDetail.getAdditionalInformation().add(additionalInformation);
                }
            } else if (localName.equals("Value")) {
                if (fraudCheckResponse.isFaultResponse() && errorDetail != null
                    && additionalInformation != null) {
                    infoValue = new CodeDescription();
                    additionalInformation.getValue().add(infoValue);
                }
            }
        }

        @Override
        public void endElement(String uri, String localName, String qName) {
            // Taken and cleared before any branch, so every end tag, matched or not, leaves an
            // empty buffer for the next element.
            String value = textBuffer.toString().trim();
            textBuffer.reset();
            if (localName.equals("Severity")) {
                if (fraudCheckResponse.isFaultResponse()) {
                    errorDetail.setSeverity(value);
                }

            } else if (localName.equals("Digest")) {
                if (fraudCheckResponse.isFaultResponse()) {
                    // Digest is still on top of the stack here; PrimaryErrorCode is tested before
                    // SubErrorCode, and a Digest under neither is ignored.
                    if (elementPath(elementStack).contains(
                            "ErrorDetail/PrimaryErrorCode")) {
                        errorDetail.getPrimaryErrorCode().setDigest(value);
                    } else if (elementPath(elementStack).contains(
                            "ErrorDetail/SubErrorCode")) {
                        errorDetail
                            .getSubErrorCode()
                            .get(errorDetail.getSubErrorCode().size() - 1)
                            .setDigest(value);
                    }
                }

            } else if (localName.equals("MinimumRetrySeconds")) {
                errorDetail.setMinimumRetrySeconds(value);

            } else if (localName.equals("LocationElementName")) {
                errorDetail.getLocation().setLocationElementName(
                    value);
            } else if (localName.equals("XPathOfElement")) {
                errorDetail.getLocation().setXPathOfElement(value);
            } else if (localName.equals("OriginalValue")) {
                errorDetail.getLocation().setOriginalValue(value);
            } else if (localName.equals("Code")) {
                // Code occurs under ErrorDetail, ResponseStatus and Alert; the ErrorDetail test
                // comes first, so an ErrorDetail Code outside a fault is dropped rather than
                // falling through to the response-status branch.
                if (elementPath(elementStack).contains("/ErrorDetail/")) {
                    if (fraudCheckResponse.isFaultResponse()) {
                        if (elementPath(elementStack).contains("PrimaryErrorCode/Code")) {
                            errorDetail.getPrimaryErrorCode().setCode(value);
                        } else if (elementPath(elementStack).contains("SubErrorCode/Code")) {
                            errorDetail
                                .getSubErrorCode()
                                .get(errorDetail.getSubErrorCode().size() - 1)
                                .setCode(value);
                        } else if (elementPath(elementStack).contains(
                            "AdditionalInformation/Value/Code")) {
                            infoValue.setCode(value);
                        }
                    }
                } else {
                    // Outside ErrorDetail only Code under Response/ResponseStatus or
                    // Response/Alert is stored; a Code anywhere else is ignored.
                    if (elementPath(elementStack).contains("/Response/ResponseStatus/Code")) {
                        fraudCheckResponse.getResponse().getResponseStatus().setCode(value);
                    } else if (elementPath(elementStack).contains("/Response/Alert/Code")) {
                        if (alert != null) {
                            alert.setCode(value);
                        }
                    }
                }

            } else if (localName.equals("Description")) {
                // Same ancestor routing as Code, storing Description on the matching entry.
                if (elementPath(elementStack).contains("/ErrorDetail/")) {
                    if (fraudCheckResponse.isFaultResponse()) {
                        if (elementPath(elementStack).contains(
                            "PrimaryErrorCode/Description")) {
                            errorDetail.getPrimaryErrorCode().setDescription(
                                value);
                        } else if (elementPath(elementStack).contains(
                            "SubErrorCode/Description")) {
                            errorDetail
                                .getSubErrorCode()
                                .get(errorDetail.getSubErrorCode().size() - 1)
                                .setDescription(value);
                        } else if (elementPath(elementStack).contains(
                            "AdditionalInformation/Value/Description")) {
                            infoValue.setDescription(value);
                        }
                    }
                } else if (elementPath(elementStack).contains("/Response/ResponseStatus/Description")) {
                    fraudCheckResponse.getResponse().getResponseStatus().setDescription(value);
                } else if (elementPath(elementStack).contains("/Response/Alert/Description")) {
                    if (alert != null) {
                        alert.setDescription(value);
                    }
                }
            } else if (localName.equals("CustomerContext")) {
                fraudCheckResponse.getResponse().getTransactionReference()
                    .setCustomerContext(value);
            } else if (localName.equals("TransactionIdentifier")) {
                fraudCheckResponse.getResponse().getTransactionReference()
                    .setTransactionIdentifier(value);
            } else if (localName.equalsIgnoreCase("FraudCheckStatusCode")) {
                fraudCheckResponse.setFraudCheckStatusCode(value);
            } else if (localName.equalsIgnoreCase("Disclaimer")) {
                // Each Disclaimer element appends one entry, so repeated disclaimers keep their
                // document order.
                fraudCheckResponse.getDisclaimer().add(value);
            }
            // Popped last, after every path test above has seen the ending element on top.
            elementStack.pop();
        }
    }
}
