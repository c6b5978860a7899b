/*
 * Builds a TimeInTransitResponse object from a Time in Transit XML reply by driving a
 * namespace-aware SAX reader with a private handler. The handler writes into the shared static
 * tntResponse field, which is why parseResponse is synchronized. Element names drive the routing:
 * prevNode holds the most recently opened element, currentNode the enclosing container such as
 * ResponseStatus, Alert or ServiceSummary, and section the wider block (ErrorDetail,
 * TransitResponse or CandidateResponse). Text is routed to a setter from these three names, and
 * endElement adds finished alerts, error details, service summaries and candidates to their lists.
 * Any exception makes parseResponse return null.
 */
package com.galberio.mobile.webservices.tnt.parse;

import com.galberio.mobile.webservices.common.CodeDescription;
import com.galberio.mobile.webservices.common.error.AdditionalInformation;
import com.galberio.mobile.webservices.common.error.ErrorCode;
import com.galberio.mobile.webservices.common.error.ErrorDetail;
import com.galberio.mobile.webservices.security.UsernameToken;
import com.galberio.mobile.webservices.tnt.response.TimeInTransitResponse;
import com.galberio.mobile.webservices.tnt.type.Candidate;
import com.galberio.mobile.webservices.tnt.type.ServiceSummary;

import java.io.IOException;
import java.io.StringReader;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

/**
 * This class is used to parse the Time in Transit XML response into respective objects
 */
public class ParseTNTResponse {

    /**
     * Shared by every call and filled by the handler during parsing, so parseResponse is
     * synchronized to keep two parses from writing into the same response object.
     */
    private static TimeInTransitResponse tntResponse = null;

    /**
     * This method parses the Time in Transit XML response into a Time in Transit response object.
     *
     * @param response XML response string to be Parsed
     * @return Time in Transit Response object as a result of Parsing
     */
    public static synchronized TimeInTransitResponse parseResponse(String response) {
        // Dropping the last result first means a call never hands back the object built by an
        // earlier call.
        tntResponse = null;
        // Stays false unless reader.parse returns normally, so every catch branch below leads to a
        // null result.
        boolean parsed = false;
        try {
            SAXParserFactory f = SAXParserFactory.newInstance();
            // Without namespace awareness SAX may pass an empty localName, and every branch of the
            // handler compares localName only.
            f.setNamespaceAware(true);
            SAXParser parser = f.newSAXParser();
            // The XMLReader is used directly, not SAXParser.parse, so that the entity resolver and
            // the content handler can be set on it.
            final XMLReader reader = parser.getXMLReader();
            // External entities are never resolved
            reader.setEntityResolver(new EntityResolver() {
                @Override
                public InputSource resolveEntity(String publicId, String systemId) {
                    // Every external entity reference is read as empty text, so it adds no
                    // characters to the document.
                    return new InputSource(new StringReader(""));
                }
            });
            // A new handler per call means its fields (prevNode, currentNode, section, the
            // part-built objects) start empty each time.
            reader.setContentHandler(new TimeInTransitResponseHandler());
            // Parsing runs the handler callbacks in document order: startDocument creates
            // tntResponse, then startElement, characters and endElement fill it.
            reader.parse(new InputSource(new StringReader(response)));
            parsed = true;

        } catch (NullPointerException e) {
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
        // The value here is what the handler built, or null after any failure.
        return parsed ? tntResponse : null;
    }

    /**
     * SAX DefaultHandler is used for parsing the XML response into respective model objects.
     */
    private static class TimeInTransitResponseHandler extends DefaultHandler {

        /* String variables to store the previous and current node names allong with nested element section */
        private String prevNode = "";
        /**
         * Names the container the next Code, Description, Digest, Date, Time, Town and similar
         * leaf text belongs to. Some end tags set it back to section or to AdditionalInformation.
         */
        private String currentNode = "";
        /**
         * Set only by ErrorDetail, TransitResponse and CandidateResponse starts. It separates
         * ShipFrom and ShipTo addresses from candidate addresses, and it is where currentNode
         * returns after a nested block closes.
         */
        private String section = "";

        /* Objects that will be used to append the errorDetail, error code, additional information and Description values in the respective fault objects */
        private CodeDescription alert = null;
        private ErrorDetail errorDetail = null;
        private ErrorCode code = null;
        private AdditionalInformation ai = null;
        private CodeDescription value = null;
        /**
         * Holds the text of the most recently opened element. Each characters call sees the text
         * gathered so far for that element.
         */
        private StringBuilder strValues = null;

        /**
         * The summary being filled between a ServiceSummary start and end tag, then added to the
         * transit response's list.
         */
        private ServiceSummary serviceSummary = null;
        /**
         * Filled by address text inside CandidateResponse and added to the ShipFrom or ShipTo
         * candidate list when its end tag is seen.
         */
        private Candidate candidate = null;

        @Override
        public void startDocument() throws SAXException {
            // The response object is created here, not in parseResponse. Its nested getters are
            // then used directly by the text and end-tag branches.
            ParseTNTResponse.tntResponse = new TimeInTransitResponse();
        }

        @Override
        public void startElement(String uri, String localName, String qName,
                                 Attributes attributes) throws SAXException {

            /* Identifies the start element */
            if (localName.equalsIgnoreCase("ResponseStatus") || localName.equalsIgnoreCase("TransactionReference") || localName.equalsIgnoreCase("Exception")) {
                currentNode = localName;
            } else if (localName.equalsIgnoreCase("Alert")) {
                currentNode = localName;
                alert = new CodeDescription();
            } else if (localName.equalsIgnoreCase("ErrorDetail")) {
                // The ErrorDetail start also sets section, so endElement of PrimaryErrorCode,
                // SubErrorCode or AdditionalInformation returns currentNode to "ErrorDetail".
                section = localName;
                errorDetail = new ErrorDetail();
                currentNode = localName;
                // The fault flag is stored as the string "true", set once the first ErrorDetail
                // opens.
                tntResponse.setHasFault("true");
            } else if (localName.equalsIgnoreCase("PrimaryErrorCode")) {
                currentNode = localName;

            } else if (localName.equalsIgnoreCase("SubErrorCode")) {
                currentNode = localName;
                // Each SubErrorCode gets its own ErrorCode. Its Code, Description and Digest text
                // goes into it until the end tag adds it to errorDetail.
                code = new ErrorCode();
            } else if (localName.equalsIgnoreCase("AdditionalInformation")) {
                currentNode = localName;
                // A new AdditionalInformation collects one Type and any number of Value entries
                // before it is added to errorDetail.
                ai = new AdditionalInformation();
            } else if (localName.equalsIgnoreCase("Value")) {
                value = new CodeDescription();
                currentNode = localName;
            } else if (localName.equalsIgnoreCase("ShipFrom")) {
                currentNode = localName;

            } else if (localName.equalsIgnoreCase("ShipTo")) {
                currentNode = localName;
            } else if (localName.equalsIgnoreCase("ShipFromList")) {
                currentNode = localName;
            } else if (localName.equalsIgnoreCase("ShipToList")) {
                currentNode = localName;
            } else if (localName.equalsIgnoreCase("TransitResponse")) {
                currentNode = localName;
                section = localName;
            } else if (localName.equalsIgnoreCase("CandidateResponse")) {
                currentNode = localName;
                section = localName;
            } else if (localName.equalsIgnoreCase("Candidate")) {
                // currentNode is left as is here, so it still holds ShipFromList or ShipToList
                // when the Candidate end tag picks the list.
                candidate = new Candidate();
            } else if (localName.equalsIgnoreCase("ServiceSummary")) {
                // A fresh summary per ServiceSummary element. Setting currentNode lets Code and
                // Description text reach its Service, and Disclaimer text reach the summary.
                serviceSummary = new ServiceSummary();
                currentNode = localName;
            } else if (localName.equalsIgnoreCase("UnitOfMeasurement")) {
                currentNode = localName;
            } else if (localName.equalsIgnoreCase("Arrival")) {
                currentNode = localName;
            } else if (localName.equalsIgnoreCase("Pickup")) {
                currentNode = localName;
            }

            // Recorded for every element, including ones not named above such as Code or Town. The
            // characters method keys off it.
            prevNode = localName;
            // Starting a new buffer on every element start keeps a parent's text apart from its
            // child's. Text after a child closes, such as whitespace, is not routed, because
            // prevNode is cleared on end tags.
            strValues = new StringBuilder();//Initializes the buffer
        }

        @Override
        public void characters(char[] ch, int start, int length)
                throws SAXException {
            // SAX may split one text node over several calls. For text "Ground" delivered as "Gro"
            // then "und", the matching setter gets "Gro" and then "Ground", so the final call
            // leaves the full value.
            strValues.append(ch, start, length);

            // Code and Description are shared names, so currentNode picks the target. For example,
            // with ResponseStatus open and then Code holding "1", the status code becomes "1". The
            // same text inside an Alert goes to the alert instead.
            if (prevNode.equalsIgnoreCase("Code")) {
                if (currentNode.equalsIgnoreCase("ResponseStatus")) {
                    tntResponse.getResponse().getResponseStatus().setCode(
                            strValues.toString());
                } else if (currentNode.equalsIgnoreCase("Alert")) {
                    alert.setCode(strValues.toString());
                } else if (currentNode.equalsIgnoreCase("PrimaryErrorCode")) {
                    errorDetail.getPrimaryErrorCode().setCode(strValues.toString());
                } else if (currentNode.equalsIgnoreCase("SubErrorCode")) {
                    code.setCode(strValues.toString());
                } else if (currentNode.equalsIgnoreCase("Value")) {
                    value.setCode(strValues.toString());
                } else if (currentNode.equals(("UnitOfMeasurement"))) {
                    // This and the ServiceSummary test below use equals, so they match only these
                    // exact spellings, unlike the case-insensitive tests around them.
                    tntResponse.getTransitResponse().getShipmentWeight().getUnitOfMeasurement().setCode(strValues.toString());
                } else if (currentNode.equals("ServiceSummary")) {
                    serviceSummary.getService().setCode(strValues.toString());
                }
            } else if (prevNode.equalsIgnoreCase("Description")) {
                if (currentNode.equalsIgnoreCase("ResponseStatus")) {
                    tntResponse.getResponse().getResponseStatus().setDescription(
                            strValues.toString());
                } else if (currentNode.equalsIgnoreCase("Alert")) {
                    alert.setDescription(strValues.toString());
                } else if (currentNode.equalsIgnoreCase("PrimaryErrorCode")) {
                    errorDetail.getPrimaryErrorCode().setDescription(strValues.toString());
                } else if (currentNode.equalsIgnoreCase("SubErrorCode")) {
                    code.setDescription(strValues.toString());
                } else if (currentNode.equalsIgnoreCase("Value")) {
                    value.setDescription(strValues.toString());
                } else if (currentNode.equals(("UnitOfMeasurement"))) {
                    tntResponse.getTransitResponse().getShipmentWeight().getUnitOfMeasurement().setDescription(strValues.toString());
                } else if (currentNode.equals("ServiceSummary")) {
                    serviceSummary.getService().setDescription(strValues.toString());
                }
            } else if (prevNode.equalsIgnoreCase("CustomerContext")) {
                // CustomerContext and TransactionIdentifier are routed on their own name alone,
                // whatever currentNode holds.
                tntResponse.getResponse().getTransactionReference().setCustomerContext(strValues.toString());
            } else if (prevNode.equalsIgnoreCase("TransactionIdentifier")) {
                tntResponse.getResponse().getTransactionReference().setTransactionIdentifier(strValues.toString());
            } else if (prevNode.equalsIgnoreCase("Severity")) {
                // Severity, MinimumRetrySeconds and the Location fields write to the ErrorDetail
                // opened most recently.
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
                // Type goes to the AdditionalInformation opened most recently, whatever
                // currentNode holds.
                ai.setType(strValues.toString());
            } else if (prevNode.equalsIgnoreCase("AuthenticationToken")) {
                // The token goes into UsernameToken through a static setter, not into tntResponse.
                // Its effect therefore outlives this response object.
                UsernameToken.setSessionToken(strValues.toString());
            } else if (prevNode.equalsIgnoreCase("PickUpDate")) {
                tntResponse.getTransitResponse().setPickupDate(strValues.toString());
            } else if (prevNode.equalsIgnoreCase("DocumentsOnlyIndicator")) {
                // Any text inside DocumentsOnlyIndicator, even whitespace, sets the flag. An empty
                // element such as <DocumentsOnlyIndicator/> fires no characters call and leaves it
                // unset.
                tntResponse.getTransitResponse().setDocumentsOnlyIndicator(true);
            } else if (prevNode.equalsIgnoreCase("BillType")) {
                tntResponse.getTransitResponse().setBill(strValues.toString());
            } else if (prevNode.equalsIgnoreCase("MaximumListSize")) {
                tntResponse.getTransitResponse().setMaximumListSize(strValues.toString());
            } else if (prevNode.equalsIgnoreCase("AutoDutyCode")) {
                tntResponse.getTransitResponse().setAutoDutyCode(strValues.toString());
            } else if (prevNode.equalsIgnoreCase("Weight")) {
                tntResponse.getTransitResponse().getShipmentWeight().setWeight(strValues.toString());
            } else if (prevNode.equalsIgnoreCase("GuaranteedIndicator")) {
                // Same rule as above: the summary is marked guaranteed only when the element
                // carries some text.
                serviceSummary.setGuaranteedIndicator(true);
            } else if (prevNode.equalsIgnoreCase("SaturdayDelivery")) {
                serviceSummary.setSaturdayDelivery(strValues.toString());
            } else if (prevNode.equalsIgnoreCase("SaturdayDeliveryDisclaimer")) {
                serviceSummary.setSaturdayDeliveryDisclaimer(strValues.toString());
            } else if (prevNode.equalsIgnoreCase("BusinessDaysInTransit")) {
                serviceSummary.getEstimatedArrival().setBusinessDayInTransit(strValues.toString());
            } else if (prevNode.equalsIgnoreCase("DayOfWeek")) {
                serviceSummary.getEstimatedArrival().setDayOfWeek(strValues.toString());
            } else if (prevNode.equalsIgnoreCase("CustomerCenterCutoff")) {
                serviceSummary.getEstimatedArrival().setCustomerCenterCutoff(strValues.toString());
            } else if (prevNode.equalsIgnoreCase("DelayCount")) {
                serviceSummary.getEstimatedArrival().setDelayCount(strValues.toString());
            } else if (prevNode.equalsIgnoreCase("HolidayCount")) {
                serviceSummary.getEstimatedArrival().setHolidayCount(strValues.toString());
            } else if (prevNode.equalsIgnoreCase("RestDays")) {
                serviceSummary.getEstimatedArrival().setRestDays(strValues.toString());
            } else if (prevNode.equalsIgnoreCase("TotalTransitDays")) {
                serviceSummary.getEstimatedArrival().setTotalTransitDays(strValues.toString());
            } else if (prevNode.equals(("CurrencyCode"))) {
                // CurrencyCode, MonetaryValue, Date and Time are matched with case-sensitive
                // equals.
                tntResponse.getTransitResponse().getInvoiceLineTotal().setCurrencyCode(strValues.toString());
            } else if (prevNode.equals(("MonetaryValue"))) {
                tntResponse.getTransitResponse().getInvoiceLineTotal().setMonetaryValue(strValues.toString());
            } else if (prevNode.equals("Date")) {
                // Date and Time text is routed by whether Arrival or Pickup opened last. Within
                // any other container it is dropped.
                if (currentNode.equals("Arrival")) {
                    serviceSummary.getEstimatedArrival().getArrival().setDate(strValues.toString());
                } else if (currentNode.equals("Pickup")) {
                    serviceSummary.getEstimatedArrival().getPickup().setDate(strValues.toString());
                }
            } else if (prevNode.equals("Time")) {
                if (currentNode.equals("Arrival")) {
                    serviceSummary.getEstimatedArrival().getArrival().setTime(strValues.toString());
                } else if (currentNode.equals("Pickup")) {
                    serviceSummary.getEstimatedArrival().getPickup().setTime(strValues.toString());
                }
            } else if (section.equals("TransitResponse")) {
                if (prevNode.equalsIgnoreCase("Town")) {
                    if (currentNode.equalsIgnoreCase("ShipFrom")) {
                        tntResponse.getTransitResponse().getShipFrom().getAddress().setTown(strValues.toString());
                    } else if (currentNode.equalsIgnoreCase("ShipTo")) {
                        tntResponse.getTransitResponse().getShipTo().getAddress().setTown(strValues.toString());
                    }
                } else if (prevNode.equalsIgnoreCase("City")) {
                    if (currentNode.equalsIgnoreCase("ShipFrom")) {
                        tntResponse.getTransitResponse().getShipFrom().getAddress().setCity(strValues.toString());
                    } else if (currentNode.equalsIgnoreCase("ShipTo")) {
                        tntResponse.getTransitResponse().getShipTo().getAddress().setCity(strValues.toString());
                    }
                } else if (prevNode.equalsIgnoreCase("StateProvinceCode")) {
                    if (currentNode.equalsIgnoreCase("ShipFrom")) {
                        tntResponse.getTransitResponse().getShipFrom().getAddress().setStateProvinceCode(strValues.toString());
                    } else if (currentNode.equalsIgnoreCase("ShipTo")) {
                        tntResponse.getTransitResponse().getShipTo().getAddress().setStateProvinceCode(strValues.toString());
                    }
                } else if (prevNode.equalsIgnoreCase("CountryCode")) {
                    if (currentNode.equalsIgnoreCase("ShipFrom")) {
                        tntResponse.getTransitResponse().getShipFrom().getAddress().setCountryCode(strValues.toString());
                    } else if (currentNode.equalsIgnoreCase("ShipTo")) {
                        tntResponse.getTransitResponse().getShipTo().getAddress().setCountryCode(strValues.toString());
                    }
                } else if (prevNode.equalsIgnoreCase("PostalCode")) {
                    if (currentNode.equalsIgnoreCase("ShipFrom")) {
                        tntResponse.getTransitResponse().getShipFrom().getAddress().setPostalCode(strValues.toString());
                    } else if (currentNode.equalsIgnoreCase("ShipTo")) {
                        tntResponse.getTransitResponse().getShipTo().getAddress().setPostalCode(strValues.toString());
                    }
                } else if (prevNode.equalsIgnoreCase("ResidentialAddressIndicator")) {
                    // The residential flag is always set on the ShipTo address, whichever of
                    // ShipFrom or ShipTo is current.
                    tntResponse.getTransitResponse().getShipTo().getAddress().setResidentialAddressIndicator(true);
                } else if (prevNode.equalsIgnoreCase("Disclaimer")) {
                    // A Disclaimer directly in TransitResponse goes to the transit response.
                    // Inside a ServiceSummary it goes to that summary, because the summary keeps
                    // currentNode until its end tag.
                    if (currentNode.equalsIgnoreCase("TransitResponse")) {
                        tntResponse.getTransitResponse().setDisclaimer(strValues.toString());
                    } else if (currentNode.equals("ServiceSummary")) {
                        serviceSummary.setDisclaimer(strValues.toString());
                    }
                }
            } else if (section.equals("CandidateResponse")) {
                // Within CandidateResponse every address field goes to the current candidate. No
                // ShipFrom or ShipTo split is made here; the list is chosen at the Candidate end
                // tag.
                if (prevNode.equalsIgnoreCase("Town")) {
                    candidate.getAddress().setTown(strValues.toString());
                } else if (prevNode.equalsIgnoreCase("City")) {
                    candidate.getAddress().setCity(strValues.toString());
                } else if (prevNode.equalsIgnoreCase("StateProvinceCode")) {
                    candidate.getAddress().setStateProvinceCode(strValues.toString());
                } else if (prevNode.equalsIgnoreCase("CountryCode")) {
                    candidate.getAddress().setCountryCode(strValues.toString());
                } else if (prevNode.equalsIgnoreCase("PostcodePrimaryHigh")) {
                    candidate.getAddress().setPostcodePrimaryHigh(strValues.toString());
                } else if (prevNode.equalsIgnoreCase("PostCodePrimaryLow")) {
                    candidate.getAddress().setPostCodePrimaryLow(strValues.toString());
                }
            }
        }//Characters

        @Override
        public void endElement(String uri, String localName,
                               String qName) throws SAXException {

            if (localName.equalsIgnoreCase("Alert")) {
                // The alert built since its start tag is added only now, after its Code and
                // Description have been filled.
                tntResponse.getResponse().getAlerts().add(alert);
            } else if (localName.equalsIgnoreCase("PrimaryErrorCode")) {
                // Returning to section (normally "ErrorDetail") stops any later Code or
                // Description text from being written into the primary error code.
                currentNode = section;
            } else if (localName.equalsIgnoreCase("SubErrorCode")) {
                currentNode = section;
                // The finished sub-code is appended, so several SubErrorCode elements give several
                // list entries in document order.
                errorDetail.getSubErrorCode().add(code);
            } else if (localName.equalsIgnoreCase("Value")) {
                ai.getValue().add(value);
                // After a Value closes, context goes back to the enclosing AdditionalInformation
                // rather than to section, because more Value elements may follow.
                currentNode = "AdditionalInformation";
            } else if (localName.equalsIgnoreCase("AdditionalInformation")) {
                errorDetail.getAdditionalInformation().add(ai);
                currentNode = section;
            } else if (localName.equalsIgnoreCase("ErrorDetail")) {
                // The detail is appended to the response's error list. Several ErrorDetail blocks
                // give several entries.
                tntResponse.getError().getErrorDetails().add(errorDetail);
            } else if (localName.equalsIgnoreCase("ServiceSummary")) {
                tntResponse.getTransitResponse().getServiceSummary().add(serviceSummary);
                // Resetting to section sends a later Disclaimer in TransitResponse to the transit
                // response, not to the summary that just closed.
                currentNode = section;
            } else if (localName.equalsIgnoreCase("Candidate")) {
                // Picks the list from the container that opened before the Candidate. A candidate
                // under any other container is built but not stored.
                if (currentNode.equalsIgnoreCase("ShipFromList")) {
                    tntResponse.getCandidateResponse().getShipFromList().getCandidate().add(candidate);
                } else if (currentNode.equalsIgnoreCase("ShipToList")) {
                    tntResponse.getCandidateResponse().getShipToList().getCandidate().add(candidate);
                }

            }
            // Clearing prevNode on every end tag means text between elements, such as indentation,
            // matches no branch in characters.
            prevNode = "";
        }
    }


}
