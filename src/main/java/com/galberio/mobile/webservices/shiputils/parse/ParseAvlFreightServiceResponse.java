/*
 * Turns an XML response string into an AvlFreightServiceResponse with a streaming SAX parser.
 * parseResponse sets up a namespace-aware reader and hands its events to a private handler. The
 * handler's startDocument puts a new result in the class's static field, and its later callbacks
 * fill that result as elements arrive. The handler tracks two names: currentNode for the enclosing
 * block (status, alert, error code, additional information, freight service) and prevNode for the
 * leaf whose text is being read. Alerts, error details and freight services are built in handler
 * fields and appended to the response's lists when their end tags close.
 */
package com.galberio.mobile.webservices.shiputils.parse;

import com.galberio.mobile.webservices.common.CodeDescription;
import com.galberio.mobile.webservices.common.error.AdditionalInformation;
import com.galberio.mobile.webservices.common.error.ErrorCode;
import com.galberio.mobile.webservices.common.error.ErrorDetail;
import com.galberio.mobile.webservices.security.UsernameToken;
import com.galberio.mobile.webservices.shiputils.response.AvlFreightServiceResponse;
import com.galberio.mobile.webservices.shiputils.type.AvlFreightService;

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
 * All state here is static, so every parse goes through the single synchronized entry point; the
 * handler's tracking fields belong to a new instance made on each call, so they start empty each
 * time.
 */
public class ParseAvlFreightServiceResponse {

    /**
     * The parsed result is held in a static field that startDocument replaces, so parseResponse is
     * synchronized to keep two threads from returning each other's result.
     */
    private static AvlFreightServiceResponse avlFreightServiceResponse = null;

    /**
     * Returns null if parsing fails, for example on a null string, a parser configuration error or
     * a failure later in the document.
     */
    public static synchronized AvlFreightServiceResponse parseResponse(String response) {
        // Drops the previous call's result; the new object appears only once the reader reaches
        // startDocument.
        avlFreightServiceResponse = null;
        // Set only after parse returns normally, so a document that fails partway yields null
        // rather than a half-filled response.
        boolean parsed = false;
        try {

            /* get a SAX parser factory */
            SAXParserFactory f = SAXParserFactory.newInstance();

            /* make the factory namespace-aware */
            f.setNamespaceAware(true);

            /* get a new SAX parser from the factory */
            SAXParser sp = f.newSAXParser();

            /* get the XMLReader of the SAXParser we created */
            XMLReader xr = sp.getXMLReader();

            /* do not resolve external entities, where the reader supports it */
            try {
                // Turning these off stops the reader from loading outside entity content; a reader
                // that does not recognise a feature throws SAXException, which is ignored so
                // parsing still goes ahead.
                xr.setFeature("http://xml.org/sax/features/external-general-entities", false);
                xr.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            } catch (SAXException ignored) {
            }

            /* create a new ContentHandler */
            AvlFreightServiceResponseHandler xmlSplitterFreightRate = new AvlFreightServiceResponseHandler();

            /* register the ContentHandler with our XMLReader */
            xr.setContentHandler(xmlSplitterFreightRate);

            /* finally parse the response string */
            xr.parse(new InputSource(new StringReader(response)));
            parsed = true;
        } catch (NullPointerException e) {
            // Every exception is printed and swallowed, so callers can only tell a failure apart
            // from success by a null result.
            e.printStackTrace();
        } catch (ParserConfigurationException e) {
            e.printStackTrace();
        } catch (SAXException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception err) {
            err.printStackTrace();
        }

        // The static field is read while the lock is still held, so the object returned is the one
        // this call's handler built.
        return parsed ? avlFreightServiceResponse : null;
    }

    /**
     * Receives events in document order and writes into the outer static response; every callback
     * after startDocument dereferences that response, so the order set by the SAX contract is
     * relied on.
     */
    private static class AvlFreightServiceResponseHandler extends DefaultHandler {

        /** Maintains reference to previous node */
        private String prevNode = "";

        /** Maintains reference to current node */
        private String currentNode = "";

        /** Maintains reference to section */
        private String section = "";

        /** Alert details */
        private CodeDescription alert = null;

        /** ErrorDetail details */
        private ErrorDetail errorDetail = null;

        /** Error code */
        private ErrorCode code = null;

        /** Additional information */
        private AdditionalInformation ai = null;

        /** Holds value details */
        private CodeDescription value = null;

        /** Buffer to hold character data */
        private StringBuilder strValues = null;

        /**
         * Service entry being filled; a new one is created at each AvlFreightServices start tag
         * and added to the response's list at its end tag.
         */
        private AvlFreightService avlFreightService = null;

        /** {@inheritDoc} */
        @Override
        public void startDocument() throws SAXException {
            avlFreightServiceResponse = new AvlFreightServiceResponse();
        }

        /** {@inheritDoc} */
        @Override
        public void startElement(String uri, String localName, String qName, Attributes attributes)
                throws SAXException {

            // Only container elements change currentNode; leaves such as Code or Description leave
            // it as it is, so characters can tell which container a leaf belongs to. Matching uses
            // the local name and ignores case, so a namespace prefix or a change of case does not
            // matter.
            if (localName.equalsIgnoreCase("ResponseStatus")
                    || localName.equalsIgnoreCase("TransactionReference")) {
                currentNode = localName;
            } else if (localName.equalsIgnoreCase("Alert")) {
                currentNode = localName;
                alert = new CodeDescription();
            } else if (localName.equalsIgnoreCase("ErrorDetail")) {
                section = localName;
                errorDetail = new ErrorDetail();
                currentNode = localName;
                // Any ErrorDetail, even an empty one, marks the response as a fault; the flag is
                // the string "true", not a boolean.
                avlFreightServiceResponse.setHasFault("true");
            } else if (localName.equalsIgnoreCase("PrimaryErrorCode")) {
                currentNode = localName;
            } else if (localName.equalsIgnoreCase("SubErrorCode")) {
                currentNode = localName;
                code = new ErrorCode();
            } else if (localName.equalsIgnoreCase("AdditionalInformation")) {
                currentNode = localName;
                ai = new AdditionalInformation();
            } else if (localName.equalsIgnoreCase("Value")) {
                value = new CodeDescription();
                currentNode = localName;
            }else if(localName.equalsIgnoreCase("AvlFreightServices")){
                avlFreightService = new AvlFreightService();
                currentNode = localName;
            }
            // Every start tag becomes prevNode, and that is what characters dispatches on; for
            // <ResponseStatus><Code>1</Code>, the text 1 arrives with prevNode Code and
            // currentNode ResponseStatus.
            prevNode = localName;
            // A fresh buffer per element keeps one leaf's text from running into the next.
            strValues = new StringBuilder();
        }

        /** {@inheritDoc} */
        @Override
        public void characters(char[] ch, int start, int length) throws SAXException {

            // SAX may split one text node over several calls; the buffer holds the text so far and
            // each call re-applies the whole value, so the setter ends up with the complete text.
            strValues.append(ch, start, length);

            // Code and Description appear in several blocks, so the target is chosen by
            // currentNode; a Code under SubErrorCode goes to the ErrorCode created at that start
            // tag.
            if (prevNode.equalsIgnoreCase("Code")) {

                if (currentNode.equalsIgnoreCase("ResponseStatus")) {
                    avlFreightServiceResponse.getResponse().getResponseStatus().setCode(strValues.toString());
                } else if (currentNode.equalsIgnoreCase("Alert")) {
                    alert.setCode(strValues.toString());
                } else if (currentNode.equalsIgnoreCase("PrimaryErrorCode")) {
                    errorDetail.getPrimaryErrorCode().setCode(strValues.toString());
                } else if (currentNode.equalsIgnoreCase("SubErrorCode")) {
                    code.setCode(strValues.toString());
                } else if (currentNode.equalsIgnoreCase("Value")) {
                    value.setCode(strValues.toString());
                }

            } else if (prevNode.equalsIgnoreCase("Description")) {

                if (currentNode.equalsIgnoreCase("ResponseStatus")) {
                    avlFreightServiceResponse.getResponse().getResponseStatus().setDescription(strValues.toString());
                } else if (currentNode.equalsIgnoreCase("Alert")) {
                    alert.setDescription(strValues.toString());
                } else if (currentNode.equalsIgnoreCase("PrimaryErrorCode")) {
                    errorDetail.getPrimaryErrorCode().setDescription(strValues.toString());
                } else if (currentNode.equalsIgnoreCase("SubErrorCode")) {
                    code.setDescription(strValues.toString());
                } else if (currentNode.equalsIgnoreCase("Value")) {
                    value.setDescription(strValues.toString());
                }

            } else if (prevNode.equalsIgnoreCase("CustomerContext")) {

                avlFreightServiceResponse.getResponse().getTransactionReference()
                        .setCustomerContext(strValues.toString());

            } else if (prevNode.equalsIgnoreCase("TransactionIdentifier")) {

                avlFreightServiceResponse.getResponse().getTransactionReference()
                        .setTransactionIdentifier(strValues.toString());

            } else if (prevNode.equalsIgnoreCase("Severity")) {
                // Severity, MinimumRetrySeconds and the location fields go to the ErrorDetail
                // created at the latest ErrorDetail start tag.
                errorDetail.setSeverity(strValues.toString());
            } else if (prevNode.equalsIgnoreCase("Digest")) {

                if (currentNode.equalsIgnoreCase("PrimaryErrorCode")) {
                    errorDetail.getPrimaryErrorCode().setDigest(strValues.toString());
                } else if (currentNode.equalsIgnoreCase("SubErrorCode")) {
                    code.setDigest(strValues.toString());
                }
            } else if (prevNode.equalsIgnoreCase("MinimumRetrySeconds")) {
                errorDetail.setMinimumRetrySeconds(strValues.toString());
            } else if (prevNode.equalsIgnoreCase("LocationElementName")) {
                errorDetail.getLocation().setLocationElementName(strValues.toString());
            } else if (prevNode.equalsIgnoreCase("XPathOfElement")) {
                errorDetail.getLocation().setXPathOfElement(strValues.toString());
            } else if (prevNode.equalsIgnoreCase("OriginalValue")) {
                errorDetail.getLocation().setOriginalValue(strValues.toString());
            } else if (prevNode.equalsIgnoreCase("Type")) {
                ai.setType(strValues.toString());
            } else if (prevNode.equalsIgnoreCase("AuthenticationToken")) {
                // The token goes through a static method on UsernameToken instead of into the
                // response object.
                UsernameToken.setSessionToken(strValues.toString());
            } else if (prevNode.equalsIgnoreCase("FreightServicesType")) {
                avlFreightService.setFreightServicesType(strValues.toString());
            } else if (prevNode.equalsIgnoreCase("FreightServicesEXTType")) {
                avlFreightService.setFreightServicesEXTType(strValues.toString());
            } else if (prevNode.equalsIgnoreCase("FreightServiceName")) {
                avlFreightService.setFreightServiceName(strValues.toString());
            } else if (prevNode.equalsIgnoreCase("FreightType")){
                // FreightType is stored on the response itself, not on the current service entry.
                avlFreightServiceResponse.setFreightType(strValues.toString());
            }
        }

        /** {@inheritDoc} */
        @Override
        public void endElement(String uri, String localName, String qName) throws SAXException {
            // End tags move finished objects into their parent lists; an end tag not named here
            // adds nothing.
            if (localName.equalsIgnoreCase("Alert")) {
                avlFreightServiceResponse.getResponse().getAlerts().add(alert);
            } else if (localName.equalsIgnoreCase("PrimaryErrorCode")) {
                // section only ever holds ErrorDetail, so this leaves the primary code block; a
                // later Code, Description or Digest is no longer routed to the primary error code.
                currentNode = section;
            } else if (localName.equalsIgnoreCase("SubErrorCode")) {
                currentNode = section;
                errorDetail.getSubErrorCode().add(code);
            } else if (localName.equalsIgnoreCase("Value")) {
                ai.getValue().add(value);

                // Goes back to the enclosing block so the next Value start tag continues inside
                // the same AdditionalInformation.
                currentNode = "AdditionalInformation";
            } else if (localName.equalsIgnoreCase("AdditionalInformation")) {
                errorDetail.getAdditionalInformation().add(ai);
                currentNode = section;
            } else if (localName.equalsIgnoreCase("ErrorDetail")) {
                avlFreightServiceResponse.getError().getErrorDetails().add(errorDetail);
            } else if(localName.equalsIgnoreCase("AvlFreightServices")) {
                avlFreightServiceResponse.getAvlFreightServices().add(avlFreightService);
            }
            // Clearing prevNode stops text after a closing tag from reaching the last leaf's
            // setter; the newline after </Code> arrives with prevNode empty and matches no branch.
            prevNode = "";
        }
    }
}
