/*
 * Turns a locations search reply into a GetLocationsResponse by SAX parsing. parseResponse creates
 * a LocationsHandler, configures a namespace-aware reader with external entities switched off
 * where supported, and parses the string. The handler makes its own response in startDocument,
 * opens child objects in startElement and fills them with trimmed element text in endElement. The
 * result is read from the handler only when the parse completes, so a caught failure yields null;
 * parse and getInstance expose this through the WebServiceResponseParser interface.
 */
package com.galberio.mobile.webservices.enrollment.parse;

import com.galberio.mobile.webservices.base.WebServiceResponse;
import com.galberio.mobile.webservices.common.CodeDescription;
import com.galberio.mobile.webservices.common.error.AdditionalInformation;
import com.galberio.mobile.webservices.common.error.ErrorCode;
import com.galberio.mobile.webservices.common.error.ErrorDetail;
import com.galberio.mobile.webservices.enrollment.response.GetLocationsResponse;
import com.galberio.mobile.webservices.enrollment.type.RetailLocation;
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

public class ParseGetLocationsResponse implements WebServiceResponseParser
{

    /**
     * Not used for results; each handler keeps its own response, so parses running at the same
     * time stay separate.
     */
    private static GetLocationsResponse locationsResponse = null;
    /**
     * Lazily created by getInstance; the static parseResponse does not need it.
     */
    private static ParseGetLocationsResponse instance = null;

    /**
     * Constructor for creating instance of ParseGetLocationsResponse
     */
    public ParseGetLocationsResponse() {

    }

    /**
     * Returns the instance of ParseGetLocationsResponse
     *
     * @return instance of ParseGetLocationsResponse
     */
    public static ParseGetLocationsResponse getInstance() {
        // Created on the first call only; later calls return the same object.
        if (instance == null) {
            instance = new ParseGetLocationsResponse();
        }
        return instance;
    }

    /**
     * Parse a xml string using sax parser to create GetLocationsResponse object
     *
     * @param xmlResult The response xml string received from web service.
     * @return an instance of GetLocationsResponse object
     */
    public static GetLocationsResponse parseResponse(String xmlResult) {
        // Made before the try so its response can be read after the parse; each call gets its own
        // handler.
        LocationsHandler mohHandler = new LocationsHandler();
        // Set only after parse returns normally, so any exception caught below leaves it false.
        boolean parsed = false;
        try {
            SAXParserFactory spfFactory = SAXParserFactory.newInstance();
            // Namespace awareness gives localName without a prefix, so soap:Fault still matches
            // the Fault check.
            spfFactory.setNamespaceAware(true);
            SAXParser spSaxParser = spfFactory.newSAXParser();
            XMLReader xmlReader = spSaxParser.getXMLReader();
            try {
                // Standard SAX features that stop loading of external general and parameter
                // entities; if the reader rejects them the SAXException is caught and parsing
                // continues.
                xmlReader.setFeature("http://xml.org/sax/features/external-general-entities", false);
                xmlReader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            } catch (SAXException ignored) {
                // the parser does not support switching off external entities
            }
            xmlReader.setContentHandler(mohHandler);
            xmlReader.parse(new InputSource(new StringReader(xmlResult)));
            parsed = true;
        } catch (NullPointerException npe) {
            // Can come from endElement writing into a location or error detail that has not
            // started; like each catch below it only prints the trace.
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
        // After a caught failure this is null.
        return parsed ? mohHandler.locationsResponse : null;
    }

    /**
     * SAX callback handler that owns the response for its document and keeps the currently open
     * child objects in its fields.
     */
    static class LocationsHandler extends DefaultHandler {

        /**
         * Open element names, innermost on top; popped at the end of endElement, so path checks
         * there still include the ending element.
         */
        public Stack<String> elementStack;
        /**
         * Result for this handler's current document, read by parseResponse once the parse has
         * succeeded.
         */
        private GetLocationsResponse locationsResponse = null;
        /**
         * Collects text for the element now ending; reset at each endElement, so a parent keeps
         * only text after its last child.
         */
        private CharArrayWriter textBuffer = null;
        /**
         * Each of these refers to the most recently started element of its kind and stays set
         * until the next one of that kind starts.
         */
        private CodeDescription alert = null;
        private ErrorDetail errorDetail = null;
        private CodeDescription additionalInfoValue = null;
        private AdditionalInformation additionalInformation = null;
        private RetailLocation retailLocation = null;

        private LocationsHandler() {
            super();
        }

        @Override
        public void startDocument() {
            // A new response is made for each document and kept by this handler.
            locationsResponse = new GetLocationsResponse();
            elementStack = new Stack<String>();
            textBuffer = new CharArrayWriter();
        }

        @Override
        public void startElement(String uri, String localName, String name,
                                 Attributes attributes) {
            elementStack.push(localName);
            if (localName.equals("Alert")) {
                // Each Alert is appended and becomes the target of later /Response/Alert Code and
                // Description text.
                alert = new CodeDescription();
                locationsResponse.getResponse().getAlerts().add(alert);
            } else if (localName.equals("Fault")) {
                // Marks a fault; the error branches check isFaultResponse() before writing error
                // data.
                locationsResponse.setHasFault("true");
            } else if (localName.equals("ErrorDetail")) {
                errorDetail = new ErrorDetail();
                locationsResponse.getError().getErrorDetails().add(errorDetail);
            } else if (localName.equals("Value")) {
                if (locationsResponse.isFaultResponse() && errorDetail != null
                        && additionalInformation != null) {
                    additionalInfoValue = new CodeDescription();
                    additionalInformation.getValue().add(additionalInfoValue);
                }
            } else if (localName.equals("SubErrorCode")) {
                if (errorDetail != null) {
                    // endElement writes into this newest ErrorCode by index size()-1, so with
                    // three SubErrorCode elements the last is index 2.
                    errorDetail.getSubErrorCode().add(new ErrorCode());
                }
            } else if (localName.equals("AdditionalInformation")) {

                if (locationsResponse.isFaultResponse()
                        && errorDetail != null) {
                    additionalInformation = new AdditionalInformation();
                    errorDetail.getAdditionalInformation().add(
                            additionalInformation);
                }
            } else if (localName.equalsIgnoreCase("RetailLocation")) {

                // Matched ignoring case; each RetailLocation is appended and receives LocationID,
                // Latitude, Longitude, Distance and DistanceUOM text.
                retailLocation = new RetailLocation();
                locationsResponse.getLocations().add(retailLocation);
            }
        }

        @Override
        public void characters(char[] ch, int start, int length) {
            // Text may arrive in several chunks, so it is appended and only read when the element
            // ends.
            textBuffer.write(ch, start, length);
        }

        @Override
        public void endElement(String uri, String localName, String name) {
            // Trimmed, so <Distance> 2.5 </Distance> gives "2.5" and whitespace-only content gives
            // an empty string.
            String text = textBuffer.toString().trim();
            textBuffer.reset();
            if (localName.equals("Severity")) {
                if (locationsResponse.isFaultResponse()) {
                    errorDetail.setSeverity(text);
                }
            } else if (localName.equals("Digest")) {
                if (locationsResponse.isFaultResponse()) {
                    // The path picks the primary code or the newest sub error code; a Digest
                    // elsewhere is ignored.
                    if (DisplayUtils.toPath(elementStack).contains(
                            "ErrorDetail/PrimaryErrorCode")) {
                        errorDetail.getPrimaryErrorCode().setDigest(text);
                    } else if (DisplayUtils.toPath(elementStack).contains(
                            "ErrorDetail/SubErrorCode")) {
                        errorDetail
                                .getSubErrorCode()
                                .get(errorDetail.getSubErrorCode().size() - 1)
                                .setDigest(text);
                    }
                }
            } else if (localName.equals("MinimumRetrySeconds")) {
                // Not gated on a fault, so it relies on an ErrorDetail having already started.
                errorDetail.setMinimumRetrySeconds(text);
            } else if (localName.equals("LocationElementName")) {
                errorDetail.getLocation().setLocationElementName(text);
            } else if (localName.equals("XPathOfElement")) {
                errorDetail.getLocation().setXPathOfElement(text);
            } else if (localName.equals("OriginalValue")) {
                errorDetail.getLocation().setOriginalValue(text);
            } else if (localName.equalsIgnoreCase("AuthenticationToken")) {
                // Any AuthenticationToken, at any depth and in any letter case, is passed to
                // UsernameToken.setSessionToken.
                UsernameToken.setSessionToken(text);
            } else if (localName.equals("Code")) {

                // Under ErrorDetail a Code counts only in a fault and goes to the primary code,
                // the newest sub code or the current value; otherwise it goes to the response
                // status or the current alert.
                if (DisplayUtils.toPath(elementStack).contains("/ErrorDetail/")) {
                    if (locationsResponse.isFaultResponse()) {
                        if (DisplayUtils.toPath(elementStack).contains(
                                "PrimaryErrorCode/Code")) {
                            errorDetail.getPrimaryErrorCode().setCode(text);
                        } else if (DisplayUtils.toPath(elementStack).contains(
                                "SubErrorCode/Code")) {
                            errorDetail
                                    .getSubErrorCode()
                                    .get(errorDetail.getSubErrorCode().size() - 1)
                                    .setCode(text);
                        } else if (DisplayUtils.toPath(elementStack).contains(
                                "AdditionalInformation/Value/Code")) {
                            // additionalInfoValue is created when the enclosing Value element starts.
                            additionalInfoValue.setCode(text);
                        }

                    }

                } else if (DisplayUtils.toPath(elementStack).contains(
                        "/Response/ResponseStatus/Code")) {
                    locationsResponse.getResponse().getResponseStatus()
                            .setCode(text);
                } else if (DisplayUtils.toPath(elementStack).contains(
                        "/Response/Alert/Code")
                        && alert != null) {
                    alert.setCode(text);
                }
            } else if (localName.equals("Description")) {
                // Same routing as Code; a Description anywhere else, including inside a
                // RetailLocation, is not stored.
                if (DisplayUtils.toPath(elementStack).contains("/ErrorDetail/")) {
                    if (locationsResponse.isFaultResponse()) {
                        if (DisplayUtils.toPath(elementStack).contains(
                                "PrimaryErrorCode/Description")) {
                            errorDetail
                                    .getPrimaryErrorCode()
                                    .setDescription(text);
                        } else if (DisplayUtils.toPath(elementStack).contains(
                                "SubErrorCode/Description")) {
                            errorDetail
                                    .getSubErrorCode()
                                    .get(errorDetail.getSubErrorCode().size() - 1)
                                    .setDescription(text);
                        } else if (DisplayUtils.toPath(elementStack).contains(
                                "AdditionalInformation/Value/Description")) {
                            additionalInfoValue.setDescription(text);
                        }
                    }
                } else if (DisplayUtils.toPath(elementStack).contains(
                        "/Response/ResponseStatus/Description")) {
                    locationsResponse.getResponse().getResponseStatus()
                            .setDescription(text);
                } else if (DisplayUtils.toPath(elementStack).contains(
                        "/Response/Alert/Description")
                        && alert != null) {
                    alert.setDescription(text);
                }
            } else if (localName.equals("LocationID")) {
                // Relies on a RetailLocation having started; otherwise the NullPointerException
                // ends the parse and parseResponse returns null.
                retailLocation.setLocationID(text);
            } else if (localName.equals("Latitude")) {
                // Latitude and Longitude are kept as text in the current location's geocode.
                retailLocation.getGeocode().setLatitude(text);
            } else if (localName.equals("Longitude")) {
                retailLocation.getGeocode().setLongitude(text);
            } else if (localName.equals("Distance")) {
                retailLocation.setDistance(text);
            } else if (localName.equals("DistanceUOM")) {
                retailLocation.setDistanceUOM(text);
            } else if (localName.equals("Disclaimer")) {
                // Every Disclaimer is appended in document order.
                locationsResponse.getDisclaimer().add(text);
            }
            // Popped last so the checks above still see the ending element.
            elementStack.pop();
        }

        @Override
        public void endDocument() throws SAXException {
            textBuffer.close();
            super.endDocument();
        }
    }

    @Override
    public WebServiceResponse parse(String response) {
        // Lets callers holding the interface use the static parser; the result is null after a
        // caught failure.
        return parseResponse(response);
    }

}
