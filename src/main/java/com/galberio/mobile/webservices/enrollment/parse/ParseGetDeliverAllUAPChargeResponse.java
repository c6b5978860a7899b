/*
 * Turns the XML reply for a DeliverAllUAPCharge call into a GetDeliverAllUAPChargeResponse using a
 * SAX handler. parseResponse builds a namespace-aware reader, feeds it the string, and returns the
 * static chargeReponse that the handler creates in startDocument and fills as events arrive.
 * startElement creates alert, error-detail, sub-error, additional-information and charge objects
 * and attaches them to the result at once. endElement trims the text gathered since the previous
 * end tag and stores it on the newest matching object, choosing the target by element name and by
 * the stacked path of open elements. An AuthenticationToken element also updates UsernameToken's
 * session token.
 */
package com.galberio.mobile.webservices.enrollment.parse;

import com.galberio.mobile.webservices.base.WebServiceResponse;
import com.galberio.mobile.webservices.common.CodeDescription;
import com.galberio.mobile.webservices.common.error.AdditionalInformation;
import com.galberio.mobile.webservices.common.error.ErrorCode;
import com.galberio.mobile.webservices.common.error.ErrorDetail;
import com.galberio.mobile.webservices.enrollment.response.GetDeliverAllUAPChargeResponse;
import com.galberio.mobile.webservices.enrollment.type.Charge;
import com.galberio.mobile.webservices.response.WebServiceResponseParser;
import com.galberio.mobile.webservices.security.UsernameToken;

import java.io.CharArrayWriter;
import java.io.IOException;
import java.io.StringReader;
import java.util.Stack;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

import unnamed.DisplayUtils;

/**
 * Parses the response to a DeliverAllUAPCharge request into a GetDeliverAllUAPChargeResponse using
 * SAX. The result lives in a static field that each parse replaces, so parses are serialized to
 * keep each caller's result its own.
 */
public class ParseGetDeliverAllUAPChargeResponse implements
        WebServiceResponseParser {

    /**
     * Created anew by ChargeResponseHandler.startDocument and filled during the parse, then read
     * by parseResponse once the reader returns, so the handler and the parse call share it.
     */
    private static GetDeliverAllUAPChargeResponse chargeReponse = null;

    private static ParseGetDeliverAllUAPChargeResponse instance = null;

    /**
     * Creates the shared instance on first use; it carries no state of its own, since parse hands
     * straight to the static parseResponse.
     */
    public static ParseGetDeliverAllUAPChargeResponse getInstance() {
        if (instance == null) {
            instance = new ParseGetDeliverAllUAPChargeResponse();
        }
        return instance;
    }

    /**
     * Parses the XML text and returns the static result. Every exception is printed and swallowed,
     * and a failed parse returns null.
     */
    public static synchronized GetDeliverAllUAPChargeResponse parseResponse(final String response) {
        SAXParserFactory spf = null;
        SAXParser sp = null;
        XMLReader xr = null;
        // A fresh handler per call, so its stack, buffer and current-object fields start empty;
        // only the result passes through the static field.
        final ChargeResponseHandler handler = new ChargeResponseHandler();
        // Set only after parse returns normally; after an exception chargeReponse may still hold a
        // partly built object or the previous call's result, and this flag keeps either from being
        // returned.
        boolean parsed = false;
        try {
            spf = SAXParserFactory.newInstance();
            // Namespace awareness makes the reader pass a filled localName to the handler, which
            // every element test compares against.
            spf.setNamespaceAware(true);
            sp = spf.newSAXParser();
            xr = sp.getXMLReader();
            // Refuse external entities; readers that don't know these features keep their defaults
            try {
                xr.setFeature("http://xml.org/sax/features/external-general-entities", false);
                xr.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            } catch (SAXException ignored) {
            }
            xr.setContentHandler(handler);
            xr.parse(new InputSource(new StringReader(response)));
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
        return parsed ? chargeReponse : null;
    }

    @Override
    public WebServiceResponse parse(String response) {
        // Lets the class be used through WebServiceResponseParser; the object returned is the same
        // static result that parseResponse gives.
        return ParseGetDeliverAllUAPChargeResponse.parseResponse(response);
    }

    static class ChargeResponseHandler extends DefaultHandler {
        /**
         * Names of the open elements, innermost on top; endElement pops only after its checks, so
         * the path it tests still ends with the element being closed.
         */
        public Stack<String> tagStack;

        /**
         * The newest Alert, ErrorDetail, AdditionalInformation, Value and DeliverAllUAPCharge
         * objects; end-tag text is written to these, so child values land on the most recently
         * opened container of each kind.
         */
        private CodeDescription currentAlert = null;
        private ErrorDetail currentErrorDetail = null;
        /**
         * Gathers all character data since the last end tag, not since the last start tag: for an
         * Alert start tag, a newline and spaces, then Code holding A1, the buffer at the end of
         * Code holds the whitespace plus A1, which trimming reduces to A1.
         */
        private CharArrayWriter textBuffer = null;
        private CodeDescription currentInfoValue = null;
        private AdditionalInformation currentInfo = null;
        private Charge currentCharge = null;

        @Override
        public void startDocument() {
            // Each parse starts from a new result, so nothing carries over from the previous
            // document.
            chargeReponse = new GetDeliverAllUAPChargeResponse();
            tagStack = new Stack<String>();
            textBuffer = new CharArrayWriter();
        }

        @Override
        public void endDocument() throws SAXException {
            textBuffer.close();
            super.endDocument();
        }

        @Override
        public void startElement(String namespaceURL, String localName,
                String qualifiedName, Attributes attributes) {
            // Pushed before any test so the stack mirrors the open elements; the matching pop is
            // the last step of endElement.
            tagStack.push(localName);
            if (localName.equals("Alert")) {
                // Alerts join the result as soon as they open and are filled in later as their
                // Code and Description children close.
                currentAlert = new CodeDescription();
                chargeReponse.getResponse().getAlerts()
                        .add(currentAlert);
            } else if (localName.equals("Fault")) {
                // Marks the response as a fault; the error branches here and in endElement act
                // only when isFaultResponse() reports one.
                chargeReponse.setHasFault("true");
            } else if (localName.equals("ErrorDetail")) {
                currentErrorDetail = new ErrorDetail();
                chargeReponse.getError().getErrorDetails()
                        .add(currentErrorDetail);
            } else if (localName.equals("SubErrorCode")) {
                // Each SubErrorCode appends an empty ErrorCode; its Code, Description and Digest
                // later go to the last entry, so the second SubErrorCode in a detail fills index
                // 1.
                if (currentErrorDetail != null) {
                    currentErrorDetail.getSubErrorCode()
                            .add(new ErrorCode());
                }
            } else if (localName.equals("AdditionalInformation")) {
                // Additional information is recorded only inside a fault with an open ErrorDetail;
                // otherwise currentInfo keeps its earlier value or stays null, and its Value
                // children are then skipped.
                if (chargeReponse.isFaultResponse()
                        && currentErrorDetail != null) {
                    currentInfo = new AdditionalInformation();
                    currentErrorDetail.getAdditionalInformation().add(currentInfo);
                }
            } else if (localName.equals("Value")) {
                if (chargeReponse.isFaultResponse()
                        && currentErrorDetail != null && currentInfo != null) {
                    currentInfoValue = new CodeDescription();
                    currentInfo.getValue().add(currentInfoValue);
                }
            } else if (localName.equals("DeliverAllUAPCharge")) {
                // Each DeliverAllUAPCharge replaces the result's charge, so with several in one
                // document the last is kept and receives the amounts that follow it.
                currentCharge = new Charge();
                chargeReponse.setDeliverAllUAPCharge(currentCharge);
            } 


        }

        @Override
        public void characters(char[] buffer, int start, int length) {
            textBuffer.write(buffer, start, length);
        }

        @Override
        public void endElement(String namespaceURL, String localName,
                String qualifiedName) {
            // Reading and resetting here gives each end tag the text gathered since the previous
            // end tag, minus surrounding whitespace; an element with no text yields an empty
            // string.
            String value = textBuffer.toString().trim();
            textBuffer.reset();
            if (localName.equals("Severity")) {
                if (chargeReponse.isFaultResponse()) {
                    currentErrorDetail.setSeverity(value);
                }
            } else if (localName.equals("Digest")) {
                if (chargeReponse.isFaultResponse()) {
                    // The path test tells a primary-code Digest from a sub-error one, since both
                    // share the element name.
                    if (DisplayUtils.getPath(tagStack).contains(
                            "ErrorDetail/PrimaryErrorCode")) {
                        currentErrorDetail.getPrimaryErrorCode().setDigest(value);
                    } else if (DisplayUtils.getPath(tagStack).contains(
                            "ErrorDetail/SubErrorCode")) {
                        currentErrorDetail
                                .getSubErrorCode()
                                .get(currentErrorDetail.getSubErrorCode()
                                        .size() - 1)
                                .setDigest(value);
                    }
                }
            }else if (localName.equals("MinimumRetrySeconds")) {
                currentErrorDetail.setMinimumRetrySeconds(value);
            } else if (localName.equals("LocationElementName")) {
                currentErrorDetail.getLocation().setLocationElementName(value);
            } else if (localName.equals("XPathOfElement")) {
                currentErrorDetail.getLocation().setXPathOfElement(value);
            } else if (localName.equals("OriginalValue")) {
                currentErrorDetail.getLocation().setOriginalValue(value);
            } else if (localName.equalsIgnoreCase("AuthenticationToken")) {
                UsernameToken.setSessionToken(value);
            } else if (localName.equals("Code")) {
                // Code appears under ErrorDetail, ResponseStatus and Alert, and the path picks the
                // target: a path containing /Response/ResponseStatus/Code sets the status code,
                // while a Code under ErrorDetail/SubErrorCode sets the last sub-error; a Code
                // matching none of the paths is dropped.
                if (DisplayUtils.getPath(tagStack).contains("/ErrorDetail/")) {
                    if (chargeReponse.isFaultResponse()) {
                        if (DisplayUtils.getPath(tagStack).contains(
                                "PrimaryErrorCode/Code")) {
                            currentErrorDetail.getPrimaryErrorCode()
                                    .setCode(value);
                        } else if (DisplayUtils.getPath(tagStack).contains(
                                "SubErrorCode/Code")) {
                            currentErrorDetail
                                    .getSubErrorCode()
                                    .get(currentErrorDetail.getSubErrorCode()
                                            .size() - 1).setCode(value);
                        } else if (DisplayUtils.getPath(tagStack).contains(
                                "AdditionalInformation/Value/Code")) {
                            currentInfoValue.setCode(value);
                        }
                    }
                } else if (DisplayUtils.getPath(tagStack).contains(
                        "/Response/ResponseStatus/Code")) {
                    chargeReponse.getResponse().getResponseStatus().setCode(value);
                } else if (DisplayUtils.getPath(tagStack).contains(
                        "/Response/Alert/Code")) {
                    if (currentAlert != null) {
                        currentAlert.setCode(value);
                    }
                }
            } else if (localName.equals("Description")) {
                // Same path routing as Code, applied to Description.
                if (DisplayUtils.getPath(tagStack).contains("/ErrorDetail/")) {
                    if (chargeReponse.isFaultResponse()) {
                        if (DisplayUtils.getPath(tagStack).contains(
                                "PrimaryErrorCode/Description")) {
                            currentErrorDetail.getPrimaryErrorCode()
                                    .setDescription(value);
                        } else if (DisplayUtils.getPath(tagStack).contains(
                                "SubErrorCode/Description")) {
                            currentErrorDetail
                                    .getSubErrorCode()
                                    .get(currentErrorDetail.getSubErrorCode()
                                            .size() - 1).setDescription(value);
                        } else if (DisplayUtils.getPath(tagStack).contains(
                                "AdditionalInformation/Value/Description")) {
                            currentInfoValue.setDescription(value);
                        }
                    }
                } else if (DisplayUtils.getPath(tagStack).contains(
                        "/Response/ResponseStatus/Description")) {
                    chargeReponse.getResponse().getResponseStatus().setDescription(value);
                } else if (DisplayUtils.getPath(tagStack).contains(
                        "/Response/Alert/Description")) {
                    if (currentAlert != null) {
                        currentAlert.setDescription(value);
                    }
                }
            } else if (localName.equals("CustomerContext")) {
                // Taken by element name alone, whatever encloses it.
                chargeReponse.getResponse().getTransactionReference()
                        .setCustomerContext(value);
            } else if (localName.equals("TransactionIdentifier")) {
                chargeReponse.getResponse().getTransactionReference()
                        .setTransactionIdentifier(value);
            } else if (localName.equals("Amount")) {
                // Charge fields are kept only after a DeliverAllUAPCharge has opened; values met
                // before that are dropped.
                if (currentCharge != null) {
                    currentCharge.setAmount(value);
                }
            }  else if (localName.equals("CurrencyCode")) {
                if (currentCharge != null) {
                    currentCharge.setCurrencyCode(value);
                }
            } else if (localName.equals("BrilevikCharge")) {
                if (currentCharge != null) {
                    currentCharge.setBrilevikCharge(value);
                }
            } else if (localName.equals("InterceptCharge")) {
                if (currentCharge != null) {
                    currentCharge.setInterceptCharge(value);
                }
            } else if (localName.equals("TransportationCharge")) {
                if (currentCharge != null) {
                    currentCharge.setTransportationCharge(value);
                }
            } else if (localName.equals("Disclaimer")) {
                // Every Disclaimer is appended in document order, and an empty one adds an empty
                // string.
                chargeReponse.getDisclaimer().add(value);
            }
            // Popped last so the path checks above still include the closing element; leaving it
            // out would put the stack out of step with every later path.
            tagStack.pop();
        }
    }
}
