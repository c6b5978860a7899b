/*
 * Parses an XML response string into a DeclaredValueLimitResponse that carries a minimum and a
 * maximum declared value and a currency code, along with status, alert, transaction reference and
 * error blocks. parseResponse builds a namespace-aware SAX reader, registers a private handler and
 * returns the result only if the whole document parsed. The handler's startDocument creates the
 * result in a static field. Start tags record the enclosing block in currentNode and the current
 * leaf in prevNode; characters writes the leaf's text to the matching target; end tags append
 * finished alerts, error codes and details to their lists.
 */
package com.galberio.mobile.webservices.shiputils.parse;

import com.galberio.mobile.webservices.common.CodeDescription;
import com.galberio.mobile.webservices.common.error.AdditionalInformation;
import com.galberio.mobile.webservices.common.error.ErrorCode;
import com.galberio.mobile.webservices.common.error.ErrorDetail;
import com.galberio.mobile.webservices.security.UsernameToken;
import com.galberio.mobile.webservices.shiputils.response.DeclaredValueLimitResponse;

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
 * Each call makes its own handler, so only the static result field is shared between calls.
 */
public class ParseDeclaredValueLimitResponse {

    /**
     * One static slot shared by all callers; parseResponse is synchronized so a concurrent parse
     * cannot replace it before this one returns.
     */
    private static DeclaredValueLimitResponse declaredValueLimitResponse = null;

    /**
     * Returns null when parsing fails, otherwise the filled response.
     */
    public static synchronized DeclaredValueLimitResponse parseResponse(String response) {
        // Forgets the last call's result; startDocument creates the new one once the reader
        // starts.
        declaredValueLimitResponse = null;
        // Becomes true only when parse finishes without throwing, which is what makes the
        // null-on-failure contract hold.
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
                // Disables loading of outside entity content; readers that reject these feature
                // names throw SAXException, which is swallowed so the parse still runs.
                xr.setFeature("http://xml.org/sax/features/external-general-entities", false);
                xr.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            } catch (SAXException ignored) {
            }

            /* create a new ContentHandler */
            DeclaredValueLimitResponseHandler xmlSplitterFreightRate = new DeclaredValueLimitResponseHandler();

            /* register the ContentHandler with our XMLReader */
            xr.setContentHandler(xmlSplitterFreightRate);

            /* finally parse the response string */
            xr.parse(new InputSource(new StringReader(response)));
            parsed = true;
        } catch (NullPointerException e) {
            // Exceptions are only printed; the caller sees the failure only as a null result.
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

        // Read under the same lock that the handler wrote it under, so the caller gets this call's
        // object.
        return parsed ? declaredValueLimitResponse : null;
    }

    /**
     * Fills the outer static response as events arrive and depends on startDocument running first,
     * because every other callback uses that field.
     */
    private static class DeclaredValueLimitResponseHandler extends DefaultHandler {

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

        /** {@inheritDoc} */
        @Override
        public void startDocument() throws SAXException {
            // The outer method returns whatever object this line stores, once the document has
            // been read without error.
            declaredValueLimitResponse = new DeclaredValueLimitResponse();
        }

        /** {@inheritDoc} */
        @Override
        public void startElement(String uri, String localName, String qName, Attributes attributes)
                throws SAXException {

            // Container names set currentNode and leave it set until a matching end tag resets it,
            // so leaf text later in the block is routed to the right object; names are compared as
            // local names, ignoring case.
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
                // The fault flag is set as soon as an ErrorDetail opens, before any of its content
                // is read.
                declaredValueLimitResponse.setHasFault("true");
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
            }

            // Every element, container or leaf, becomes prevNode; e.g. in
            // <Alert><Description>x</Description>, the text x arrives with prevNode Description
            // and currentNode Alert, so it lands on the alert.
            prevNode = localName;
            // Reset per element so each leaf's value starts empty.
            strValues = new StringBuilder();
        }

        /** {@inheritDoc} */
        @Override
        public void characters(char[] ch, int start, int length) throws SAXException {

            // Text of one node may come in pieces; appending and then re-setting the whole buffer
            // each time means the final setter call carries the full text.
            strValues.append(ch, start, length);

            // Shared leaf names (Code, Description, Digest) are resolved through currentNode,
            // while unique leaves further down are matched by prevNode alone.
            if (prevNode.equalsIgnoreCase("Code")) {

                if (currentNode.equalsIgnoreCase("ResponseStatus")) {
                    declaredValueLimitResponse.getResponse().getResponseStatus().setCode(strValues.toString());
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
                    declaredValueLimitResponse.getResponse().getResponseStatus().setDescription(strValues.toString());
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

                declaredValueLimitResponse.getResponse().getTransactionReference()
                        .setCustomerContext(strValues.toString());

            } else if (prevNode.equalsIgnoreCase("TransactionIdentifier")) {

                declaredValueLimitResponse.getResponse().getTransactionReference()
                        .setTransactionIdentifier(strValues.toString());

            } else if (prevNode.equalsIgnoreCase("Severity")) {
                // Error leaves write into the ErrorDetail opened most recently.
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
                // The session token is passed to a static method on UsernameToken rather than kept
                // in the response.
                UsernameToken.setSessionToken(strValues.toString());
            } else if (prevNode.equalsIgnoreCase("MaxValue")) {
                // MaxValue, MinValue and CurrencyCode are matched by leaf name whatever block
                // encloses them and stored as plain text; a second element with the same name
                // overwrites the first.
                declaredValueLimitResponse.setMaxValue(strValues.toString());
            } else if (prevNode.equalsIgnoreCase("MinValue")) {
                declaredValueLimitResponse.setMinValue(strValues.toString());
            } else if (prevNode.equalsIgnoreCase("CurrencyCode")) {
                declaredValueLimitResponse.setCurrencyCode(strValues.toString());
            }
        }

        /** {@inheritDoc} */
        @Override
        public void endElement(String uri, String localName, String qName) throws SAXException {

            // Finished child objects are added to their parents here; end tags not listed add
            // nothing.
            if (localName.equalsIgnoreCase("Alert")) {
                declaredValueLimitResponse.getResponse().getAlerts().add(alert);
            } else if (localName.equalsIgnoreCase("PrimaryErrorCode")) {
                // Returns currentNode to the ErrorDetail context so following Code or Description
                // text is no longer written to the primary error code.
                currentNode = section;
            } else if (localName.equalsIgnoreCase("SubErrorCode")) {
                currentNode = section;
                errorDetail.getSubErrorCode().add(code);
            } else if (localName.equalsIgnoreCase("Value")) {
                ai.getValue().add(value);

                // Back to the enclosing AdditionalInformation block so a following Value is read
                // there.
                currentNode = "AdditionalInformation";
            } else if (localName.equalsIgnoreCase("AdditionalInformation")) {
                errorDetail.getAdditionalInformation().add(ai);
                currentNode = section;
            } else if (localName.equalsIgnoreCase("ErrorDetail")) {
                declaredValueLimitResponse.getError().getErrorDetails().add(errorDetail);
            }
            // With prevNode cleared, whitespace between a closing tag and the next start tag falls
            // through every branch in characters and is dropped.
            prevNode = "";
        }
    }
}
