/*
 * Parses a SOAP response string with a namespace-aware SAX reader into a DravoVexResponse kept in
 * a static field. startDocument creates that object. startElement records the current element and
 * its enclosing container, and creates the object each container builds. characters writes text
 * into the matching field, and endElement adds finished alerts, error codes and error details to
 * their lists. parseResponse is static and synchronized, so parses cannot interleave on the shared
 * field; it returns null when any exception ends the parse.
 */
package com.galberio.mobile.webservices.DCO.parse;

import com.galberio.mobile.webservices.DCO.response.DravoVexResponse;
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
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

/**
 * This class parses the response for a Leave With Neighbor Soap Call.
 * 
 * 
 */
public class ParseDravoVexResponse implements WebServiceResponseParser {

    /**
     * Shared by every parse on this class. startDocument replaces it for each parse; parseResponse
     * is synchronized so parses do not overwrite each other.
     */
    private static DravoVexResponse neighborResponse = null;
    /**
     * Created lazily by getInstance and holds no per-instance state, because parse forwards to the
     * static parseResponse.
     */
    private static ParseDravoVexResponse instance = null;

    public static ParseDravoVexResponse getInstance() {
        if (instance == null) {
            instance = new ParseDravoVexResponse();
        }

        return instance;
    }

    /**
     * If parsing fails, this returns null.
     */
    public static synchronized DravoVexResponse parseResponse(String responseData) {
        // Cleared before every parse, so a failed parse never returns the previous call's result;
        // startDocument assigns the new object once reading begins.
        neighborResponse = null;
        // Becomes true only when xr.parse returns without throwing, and decides between the
        // response and null.
        boolean parsed = false;

        try {

            // Get the XMLReader of the SAXParser we created.
            SAXParserFactory fac = SAXParserFactory.newInstance();
            // With namespace awareness on, the handler's second startElement and endElement
            // argument is the local name, so prefixed tags match by their unprefixed part.
            fac.setNamespaceAware(true);
            XMLReader xr = fac.newSAXParser().getXMLReader();

            // Do not resolve external entities
            xr.setEntityResolver(new EntityResolver() {
                @Override
                public InputSource resolveEntity(String publicId, String systemId) {
                    // Every external entity or DTD reference resolves to an empty reader, so
                    // nothing is read beyond the response string.
                    return new InputSource(new StringReader(""));
                }
            });

            // A new handler per parse means parentName, elementName and the objects under
            // construction start empty each time.
            DravoVexHandler neighborXMLHandler = new DravoVexHandler();
            // Create a ContentHandler and apply it to the XML-Reader
            xr.setContentHandler(neighborXMLHandler);

            // Parse the xml-data from the response string.
            xr.parse(new InputSource(new StringReader(responseData)));
            parsed = true;

        } catch (NullPointerException npe) {
            npe.printStackTrace();
        } catch (ParserConfigurationException pce) {
            pce.printStackTrace();
        } catch (SAXException se) {
            se.printStackTrace();
        } catch (IOException ioe) {
            ioe.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A null responseData makes StringReader throw NullPointerException, which is caught
        // above, so the caller gets null; a partly filled response is also discarded.
        return parsed ? neighborResponse : null;
    }

    /*
     * (non-Javadoc)
     *
     * @see com.galberio.mobile.webservices.response.WebServiceResponseParser#parse (java.lang.String)
     */
    public WebServiceResponse parse(String responseData) {
        // Interface callers go through the same synchronized static path and get null on failure.
        return parseResponse(responseData);
    }

    static class DravoVexHandler extends DefaultHandler {

        private String elementName;
        /**
         * The nearest enclosing container, which decides where a Code, Description or Digest is
         * stored; endElement restores it when a nested container closes.
         */
        private String parentName;
        /**
         * Like errorDetail, subErrorCode, additionalInfo and value, it is created when its element
         * starts and added to its list when that element ends.
         */
        private CodeDescription alert;

        private ErrorDetail errorDetail;
        private ErrorCode subErrorCode;
        private AdditionalInformation additionalInfo;
        private CodeDescription value;
        /**
         * Holds the ErrorDetail tag name once an ErrorDetail starts; it becomes parentName again
         * after PrimaryErrorCode, SubErrorCode or AdditionalInformation closes.
         */
        private String errorDetailParentName;

        /**
         * Text of the current element only; startElement replaces it at every tag.
         */
        private StringBuilder textBuffer;

        private DravoVexHandler() {
            errorDetail = null;
            subErrorCode = null;
            additionalInfo = null;
            value = null;
            alert = null;

            elementName = "";
            parentName = "";
            errorDetailParentName = "";

            textBuffer = null;
        }

        /**
         * This will be called at the beginning of parsing the whole XML file
         */
        @Override
        public void startDocument() {
            // The object is stored in the outer class's static field, which parseResponse returns
            // after the parse.
            neighborResponse = new DravoVexResponse();
        } // startDocument()

        /**
         * This will be called whenever a new xml-element starts (= <...>)
         */
        @Override
        public void startElement(String namespaceUri, String elementqName, String qName, Attributes attr) {

            // Matching ignores case; elements not listed leave parentName unchanged.
            if (elementqName.equalsIgnoreCase("ResponseStatus") || elementqName.equalsIgnoreCase("TransactionReference")) {
                parentName = elementqName;
            } else if (elementqName.equalsIgnoreCase("Alert")) {
                parentName = elementqName;
                alert = new CodeDescription();
            } else if (elementqName.equalsIgnoreCase("ErrorDetail")) {
                errorDetailParentName = elementqName;
                errorDetail = new ErrorDetail();
                parentName = elementqName;
                // The fault flag is stored as the string "true", not a boolean.
                neighborResponse.setHasFault("true");
            } else if (elementqName.equalsIgnoreCase("PrimaryErrorCode")) {
                parentName = elementqName;
            } else if (elementqName.equalsIgnoreCase("SubErrorCode")) {
                parentName = elementqName;
                subErrorCode = new ErrorCode();
            } else if (elementqName.equalsIgnoreCase("AdditionalInformation")) {
                parentName = elementqName;
                additionalInfo = new AdditionalInformation();
            } else if (elementqName.equalsIgnoreCase("Value")) {
                value = new CodeDescription();
                parentName = elementqName;
            }
            // elementName follows every element, while parentName changes only for containers:
            // after <Alert><Code>, parentName is "Alert" and elementName is "Code".
            elementName = elementqName;

            // Starting a fresh buffer here keeps a parent's earlier text out of the child's value.
            textBuffer = new StringBuilder();

        } // startElement()

        /**
         * This will be called when NON-element-tag-characters were found
         */
        @Override
        public void characters(char ch[], int start, int length) {
            // SAX may deliver one text node in several calls, so each call appends and rewrites
            // the field with the whole buffer; chunks "12" then "34" set "12", then "1234".
            textBuffer.append(ch, start, length);

            // Inside ResponseStatus, Code text goes to the response status; a Code under any
            // parentName not listed, such as "ErrorDetail", is ignored.
            if (elementName.equalsIgnoreCase("Code")) {
                if (parentName.equalsIgnoreCase("ResponseStatus")) {
                    neighborResponse.getResponse().getResponseStatus().setCode(textBuffer.toString());
                } else if (parentName.equalsIgnoreCase("Alert")) {
                    alert.setCode(textBuffer.toString());
                } else if (parentName.equalsIgnoreCase("PrimaryErrorCode")) {
                    errorDetail.getPrimaryErrorCode().setCode(textBuffer.toString());
                } else if (parentName.equalsIgnoreCase("SubErrorCode")) {
                    subErrorCode.setCode(textBuffer.toString());
                } else if (parentName.equalsIgnoreCase("Value")) {
                    value.setCode(textBuffer.toString());
                }
            } else if (elementName.equalsIgnoreCase("Description")) {
                if (parentName.equalsIgnoreCase("ResponseStatus")) {
                    neighborResponse.getResponse().getResponseStatus().setDescription(textBuffer.toString());
                } else if (parentName.equalsIgnoreCase("Alert")) {
                    alert.setDescription(textBuffer.toString());
                } else if (parentName.equalsIgnoreCase("PrimaryErrorCode")) {
                    errorDetail.getPrimaryErrorCode().setDescription(textBuffer.toString());
                } else if (parentName.equalsIgnoreCase("SubErrorCode")) {
                    subErrorCode.setDescription(textBuffer.toString());
                } else if (parentName.equalsIgnoreCase("Value")) {
                    value.setDescription(textBuffer.toString());
                }
            } else if (elementName.equalsIgnoreCase("CustomerContext")) {
                // CustomerContext and TransactionIdentifier are written whatever parentName holds.
                neighborResponse.getResponse().getTransactionReference().setCustomerContext(textBuffer.toString());
            } else if (elementName.equalsIgnoreCase("TransactionIdentifier")) {
                neighborResponse.getResponse().getTransactionReference().setTransactionIdentifier(textBuffer.toString());
            } else if (elementName.equalsIgnoreCase("Severity")) {
                // Severity, MinimumRetrySeconds and the location fields go to the current
                // errorDetail without checking parentName.
                errorDetail.setSeverity(textBuffer.toString());
            } else if (elementName.equalsIgnoreCase("Digest")) {
                if (parentName.equalsIgnoreCase("PrimaryErrorCode")) {
                    errorDetail.getPrimaryErrorCode().setDigest(textBuffer.toString());
                } else if (parentName.equalsIgnoreCase("SubErrorCode")) {
                    subErrorCode.setDigest(textBuffer.toString());
                }
            } else if (elementName.equalsIgnoreCase("MinimumRetrySeconds")) {
                errorDetail.setMinimumRetrySeconds(textBuffer.toString());
            } else if (elementName.equalsIgnoreCase("LocationElementName")) {
                errorDetail.getLocation().setLocationElementName(textBuffer.toString());
            } else if (elementName.equalsIgnoreCase("XPathOfElement")) {
                errorDetail.getLocation().setXPathOfElement(textBuffer.toString());
            } else if (elementName.equalsIgnoreCase("OriginalValue")) {
                errorDetail.getLocation().setOriginalValue(textBuffer.toString());
            } else if (elementName.equalsIgnoreCase("Type")) {
                additionalInfo.setType(textBuffer.toString());
            } else if (elementName.equalsIgnoreCase("AuthenticationToken")) {
                // The token is passed to UsernameToken's static setter rather than stored in the
                // returned response.
                UsernameToken.setSessionToken(textBuffer.toString());// save the session token
            }

        }

        /**
         * This will be called whenever a xml-element ends (= </...>)
         */
        @Override
        public void endElement(String namespaceUri, String elementName, String qName) {
            // The parameter shadows the field; it is the local name of the element that is
            // closing.
            if (elementName.equalsIgnoreCase("Alert")) {
                neighborResponse.getResponse().getAlerts().add(alert);
            } else if (elementName.equalsIgnoreCase("PrimaryErrorCode")) {
                // After a primary code closes, parentName is the ErrorDetail name again, which no
                // Code or Description branch matches.
                parentName = errorDetailParentName;
            } else if (elementName.equalsIgnoreCase("SubErrorCode")) {
                parentName = errorDetailParentName;
                // Each SubErrorCode is added once, when it closes, so several sub codes each keep
                // their own object.
                errorDetail.getSubErrorCode().add(subErrorCode);
            } else if (elementName.equalsIgnoreCase("Value")) {
                additionalInfo.getValue().add(value);
                // parentName is reset to the literal "AdditionalInformation", which no Code or
                // Description branch matches, so text outside a Value is not stored.
                parentName = "AdditionalInformation";
            } else if (elementName.equalsIgnoreCase("AdditionalInformation")) {
                errorDetail.getAdditionalInformation().add(additionalInfo);
                parentName = errorDetailParentName;
            } else if (elementName.equalsIgnoreCase("ErrorDetail")) {
                // parentName is not reset here; the next container's startElement sets it.
                neighborResponse.getError().getErrorDetails().add(errorDetail);
            }
            // After clearing, whitespace between this close tag and the next tag matches no branch
            // in characters, so it cannot overwrite the field just filled.
            elementName = "";
        }
    }
}
