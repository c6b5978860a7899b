/*
 * Turns the XML reply for a delivery-alert-options call into a GetDeliveryAlertOptionsResponse
 * held in a static field that startDocument replaces and the synchronized parseResponse returns.
 * AlertOptionsResponseHandler tracks position with three strings: currentElement is the open leaf,
 * parentElement the nearest known container, and containerElement the outer ErrorDetail, AlertType
 * or SendBy block that inner end tags fall back to. startElement creates the alert, error,
 * sub-error, additional-information, value, alert-type and send-by objects, characters writes text
 * into them as it arrives, and endElement attaches finished objects to the result. Element names
 * are compared without regard to case.
 */
package com.galberio.mobile.webservices.enrollment.parse;

import com.galberio.mobile.webservices.common.CodeDescription;
import com.galberio.mobile.webservices.common.error.AdditionalInformation;
import com.galberio.mobile.webservices.common.error.ErrorCode;
import com.galberio.mobile.webservices.common.error.ErrorDetail;
import com.galberio.mobile.webservices.enrollment.response.GetDeliveryAlertOptionsResponse;
import com.galberio.mobile.webservices.enrollment.type.MCECodeDescription;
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

public class ParseGetDeliveryAlertOptionsResponse {

    /**
     * Replaced by startDocument on each parse and read by parseResponse afterwards; since each
     * parse builds a new object, a result already returned is not changed by a later call.
     */
    private static GetDeliveryAlertOptionsResponse enrollmentResponse = null;

    /**
     * Parses the response.
     * 
     * @param xmlResponse
     *            XML response
     * 
     * @return the parsed response, or null if parsing fails
     */
    public static synchronized GetDeliveryAlertOptionsResponse parseResponse(
            final String xmlResponse) {
        SAXParserFactory spf = null;
        SAXParser sp = null;
        XMLReader xr = null;
        final AlertOptionsResponseHandler handler = new AlertOptionsResponseHandler();
        // Stays false if any step throws, so a partial or previous result left in
        // enrollmentResponse is not returned.
        boolean parsed = false;
        try {
            spf = SAXParserFactory.newInstance();
            // Needed so the handler receives a filled localName for its name tests.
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
            xr.parse(new InputSource(new StringReader(xmlResponse)));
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

        return parsed ? enrollmentResponse : null;
    }

    static class AlertOptionsResponseHandler extends DefaultHandler {

        /**
         * Name of the element whose text is arriving; cleared at every end tag.
         */
        private String currentElement = "";
        /**
         * Nearest enclosing element that decides where Code, Description and Digest text goes,
         * such as Alert, PrimaryErrorCode or Value.
         */
        private String parentElement = "";
        /**
         * Outer block that parentElement returns to when an inner PrimaryErrorCode, SubErrorCode
         * or AdditionalInformation ends: ErrorDetail, AlertType or SendBy, whichever opened last.
         */
        private String containerElement = "";

        private CodeDescription currentAlert = null;
        private ErrorDetail currentErrorDetail = null;
        private ErrorCode currentSubErrorCode = null;
        private AdditionalInformation currentAdditionalInfo = null;
        private CodeDescription currentValue = null;

        /**
         * Objects under construction; each is created at its start tag, filled by characters and
         * added to the result only at its end tag, so an element that never closes is left out.
         */
        private MCECodeDescription currentAlertType = null;
        private MCECodeDescription currentSendBy= null;
        
        /**
         * Replaced at every start tag, so it holds only text that follows the latest start tag.
         */
        private StringBuilder textBuffer = null;

        /**
         * @see org.xml.sax.helpers.DefaultHandler#startDocument()
         */
        @Override
        public void startDocument() {
            enrollmentResponse = new GetDeliveryAlertOptionsResponse();
        }

        /**
         * @see org.xml.sax.helpers.DefaultHandler#startElement(java.lang.String,
         *      java.lang.String, java.lang.String, org.xml.sax.Attributes)
         */
        @Override
        public void startElement(String uri, String localName, String name,
                Attributes attributes) {
            // These set only parentElement, and nothing resets it when they close, so routing
            // depends on the next start tag setting it again.
            if (localName.equalsIgnoreCase("ResponseStatus")
                    || localName.equalsIgnoreCase("TransactionReference")) {
                parentElement = localName;
            } else if (localName.equalsIgnoreCase("Alert")) {
                parentElement = localName;
                currentAlert = new CodeDescription();
            } else if (localName.equalsIgnoreCase("ErrorDetail")) {
                // ErrorDetail both opens the error container and marks the response as a fault; no
                // other element in this handler sets the fault flag.
                containerElement = localName;
                currentErrorDetail = new ErrorDetail();
                parentElement = localName;
                enrollmentResponse.setHasFault("true");
            } else if (localName.equalsIgnoreCase("PrimaryErrorCode")) {
                parentElement = localName;
            } else if (localName.equalsIgnoreCase("SubErrorCode")) {
                parentElement = localName;
                // A new ErrorCode per SubErrorCode, held aside and appended to the error detail
                // when SubErrorCode closes.
                currentSubErrorCode = new ErrorCode();
            } else if (localName.equalsIgnoreCase("AdditionalInformation")) {
                parentElement = localName;
                currentAdditionalInfo = new AdditionalInformation();
            } else if (localName.equalsIgnoreCase("Value")) {
                currentValue = new CodeDescription();
                parentElement = localName;
            } else if(localName.equalsIgnoreCase("AlertType")){
                parentElement = localName;
                containerElement = localName;
                currentAlertType = new MCECodeDescription();
            }else if(localName.equalsIgnoreCase("SendBy")){
                parentElement = localName;
                containerElement = localName;
                currentSendBy = new MCECodeDescription();
            }
            currentElement = localName;
            textBuffer = new StringBuilder();
        }

        /**
         * @see org.xml.sax.helpers.DefaultHandler#characters(char[], int, int)
         */
        @Override
        public void characters(char[] ch, int offset, int length) {
            // Values are written on every chunk from the growing buffer, so a value split across
            // several chunks ends up complete after the last one. Text is not trimmed, and
            // text after an end tag is not written to any field.
            textBuffer.append(ch, offset, length);
            // Code is routed by parentElement: inside ErrorDetail, PrimaryErrorCode, Code with
            // text E1, parentElement is PrimaryErrorCode, so E1 becomes the primary error code; a
            // Code whose parent matches none of these branches is ignored.
            if (currentElement.equalsIgnoreCase("Code")) {
                if (parentElement.equalsIgnoreCase("ResponseStatus")) {
                    enrollmentResponse.getResponse().getResponseStatus()
                            .setCode(textBuffer.toString());
                } else if (parentElement.equalsIgnoreCase("Alert")) {
                    currentAlert.setCode(textBuffer.toString());
                } else if (parentElement.equalsIgnoreCase("PrimaryErrorCode")) {
                    currentErrorDetail.getPrimaryErrorCode().setCode(
                            textBuffer.toString());
                } else if (parentElement.equalsIgnoreCase("SubErrorCode")) {
                    currentSubErrorCode.setCode(textBuffer.toString());
                } else if (parentElement.equalsIgnoreCase("Value")) {
                    currentValue.setCode(textBuffer.toString());
                } else if(parentElement.equalsIgnoreCase("AlertType")) {
                    currentAlertType.setCode(textBuffer.toString());
                } else if(parentElement.equalsIgnoreCase("SendBy")) {
                    currentSendBy.setCode(textBuffer.toString());
                }
            } else if (currentElement.equalsIgnoreCase("Description")) {
                if (parentElement.equalsIgnoreCase("ResponseStatus")) {
                    enrollmentResponse
                            .getResponse()
                            .getResponseStatus()
                            .setDescription(textBuffer.toString());
                } else if (parentElement.equalsIgnoreCase("Alert")) {
                    currentAlert.setDescription(textBuffer.toString());
                } else if (parentElement.equalsIgnoreCase("PrimaryErrorCode")) {
                    currentErrorDetail.getPrimaryErrorCode().setDescription(
                            textBuffer.toString());
                } else if (parentElement.equalsIgnoreCase("SubErrorCode")) {
                    currentSubErrorCode.setDescription(textBuffer.toString());
                } else if (parentElement.equalsIgnoreCase("Value")) {
                    currentValue.setDescription(textBuffer.toString());
                } else if(parentElement.equalsIgnoreCase("AlertType")) {
                    currentAlertType.setDescription(textBuffer.toString());
                } else if(parentElement.equalsIgnoreCase("SendBy")) {
                    currentSendBy.setDescription(textBuffer.toString());
                }
            } else if (currentElement.equalsIgnoreCase("CustomerContext")) {
                enrollmentResponse.getResponse().getTransactionReference()
                        .setCustomerContext(textBuffer.toString());
            } else if (currentElement
                    .equalsIgnoreCase("TransactionIdentifier")) {
                enrollmentResponse.getResponse().getTransactionReference()
                        .setTransactionIdentifier(textBuffer.toString());
            } else if (currentElement.equalsIgnoreCase("Disclaimer")) {
                // The disclaimer is added once in endElement, when its text is complete.
            } else if (currentElement.equalsIgnoreCase("Severity")) {
                // Severity, MinimumRetrySeconds and the location fields go to the current error
                // detail whatever parentElement holds.
                currentErrorDetail.setSeverity(textBuffer.toString());
            } else if (currentElement.equalsIgnoreCase("Digest")) {
                // Digest appears only under the two error-code elements, so parentElement alone
                // separates them.
                if (parentElement.equalsIgnoreCase("PrimaryErrorCode")) {
                    currentErrorDetail.getPrimaryErrorCode().setDigest(
                            textBuffer.toString());
                } else if (parentElement.equalsIgnoreCase("SubErrorCode")) {
                    currentSubErrorCode.setDigest(textBuffer.toString());
                }
            } else if (currentElement.equalsIgnoreCase("MinimumRetrySeconds")) {
                currentErrorDetail.setMinimumRetrySeconds(textBuffer.toString());
            } else if (currentElement.equalsIgnoreCase("LocationElementName")) {
                currentErrorDetail.getLocation().setLocationElementName(
                        textBuffer.toString());
            } else if (currentElement.equalsIgnoreCase("XPathOfElement")) {
                currentErrorDetail.getLocation().setXPathOfElement(
                        textBuffer.toString());
            } else if (currentElement.equalsIgnoreCase("OriginalValue")) {
                currentErrorDetail.getLocation().setOriginalValue(
                        textBuffer.toString());
            } else if (currentElement.equalsIgnoreCase("Type")) {
                // Type is written to the additional information being built, whichever element
                // encloses it.
                currentAdditionalInfo.setType(textBuffer.toString());
            } else if (currentElement.equalsIgnoreCase("AuthenticationToken")) {
                // Stored on UsernameToken instead of on the result, so parsing a reply changes the
                // session token held there.
                UsernameToken.setSessionToken(textBuffer.toString());
            }
        }

        /**
         * @see org.xml.sax.helpers.DefaultHandler#endElement(java.lang.String,
         *      java.lang.String, java.lang.String)
         */
        @Override
        public void endElement(String uri, String localName, String name) {
            
            currentElement = "";
            if (localName.equalsIgnoreCase("Alert")) {
                enrollmentResponse.getResponse().getAlerts().add(currentAlert);
            } else if (localName.equalsIgnoreCase("PrimaryErrorCode")) {
                // Closing an inner error element hands routing back to the enclosing container,
                // normally ErrorDetail, so later Code or Digest text is not written to the
                // finished code.
                parentElement = containerElement;
            } else if (localName.equalsIgnoreCase("SubErrorCode")) {
                parentElement = containerElement;
                currentErrorDetail.getSubErrorCode().add(currentSubErrorCode);
            } else if (localName.equalsIgnoreCase("Value")) {
                // Value sits inside AdditionalInformation, so parentElement steps back to that
                // name rather than to the outer container; Code or Description text met before the
                // next Value then matches no branch and is dropped.
                currentAdditionalInfo.getValue().add(currentValue);
                parentElement = "AdditionalInformation";
            } else if (localName.equalsIgnoreCase("AdditionalInformation")) {
                // Each information block is appended once it closes, after all its Value entries
                // have been added to it.
                currentErrorDetail.getAdditionalInformation().add(
                        currentAdditionalInfo);
                parentElement = containerElement;
            } else if (localName.equalsIgnoreCase("ErrorDetail")) {
                // Closing ErrorDetail does not restore parentElement; it keeps whatever the last
                // inner element left until the next start tag that sets it.
                enrollmentResponse.getError().getErrorDetails()
                        .add(currentErrorDetail);
            } else if(localName.equalsIgnoreCase("AlertType")){
                parentElement = containerElement;
                // Finished alert types and send-by options are appended in document order.
                enrollmentResponse.getAlertTypes().getAlertType().add(currentAlertType);
            } else if(localName.equalsIgnoreCase("SendBy")){
                enrollmentResponse.getSendByList().getSendBy().add(currentSendBy);
                parentElement = containerElement;
            } else if (localName.equalsIgnoreCase("Disclaimer") && textBuffer.length() > 0) {
                enrollmentResponse.getDisclaimers().add(textBuffer.toString());
            }
        }
    }

}
