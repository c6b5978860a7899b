/*
 * Turns the XML text of a CDW reply into a CDWResponse in one SAX pass. parseResponse sets up a
 * namespace-aware reader, asks it to skip external entities, and hands its events to a new
 * CdwResponseHandler. The handler creates the response at document start and fills it as elements
 * open, carry text and close. It tracks the element being read and a section name: the section
 * decides which object a shared child name such as Code, Description or TotalCharge is written to,
 * and savedSectionName brings back the outer section when a nested one closes. Child objects such
 * as alerts, intercept charge details, sub error codes and error details are built while open and
 * added to their parent lists on close, and any exception is printed and becomes a null result.
 */
package com.galberio.mobile.webservices.DCO.parse;

import com.galberio.mobile.webservices.DCO.response.CDWResponse;
import com.galberio.mobile.webservices.base.WebServiceResponse;
import com.galberio.mobile.webservices.common.CodeDescription;
import com.galberio.mobile.webservices.common.InterceptChargeDetail;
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
 * This class is used to parse the DCO_CDWResponse
 */
public class ParseCDWResponse implements WebServiceResponseParser {
    /**
     * Not used by the parse itself. Each handler keeps its own response, so parses running at the
     * same time do not share a result.
     */
    private static CDWResponse cdwResponse = null;
    /**
     * Built by getInstance on its first call and handed back on later calls. The class has no
     * instance fields, so this object only forwards parse to the static parseResponse.
     */
    private static ParseCDWResponse instance = null;

    public static ParseCDWResponse getInstance() {
        if (instance == null) {
            instance = new ParseCDWResponse();
        }
        return instance;
    }

    /**
     * @param xml
     *            CDWResponse
     * @return CDWResponse
     */
    public static CDWResponse parseResponse(String xml) {
        // Parses the XML string with a namespace-aware SAX reader and returns the response built
        // during the parse. Any exception is printed and swallowed, and the caller then gets null.
        CDWResponse result = null;
        try {
            // A new factory, parser and reader are made on each call, so no parser object is
            // shared between calls.
            SAXParserFactory spf = SAXParserFactory.newInstance();
            // With namespace processing on, SAX fills localName without any prefix, and that name
            // is what the handler matches on; without it, SAX may pass an empty localName and no
            // branch would match.
            spf.setNamespaceAware(true);
            SAXParser parser = spf.newSAXParser();
            XMLReader xmlReader = parser.getXMLReader();
            // Turning off external general and parameter entities keeps the parse from reading
            // content that lies outside the given string. If the reader rejects a feature it
            // throws, and parsing goes ahead with the reader's defaults.
            try {
                xmlReader.setFeature("http://xml.org/sax/features/external-general-entities", false);
                xmlReader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            } catch (SAXException e) {
                // the reader does not support turning off external entities
            }
            // A new handler per call keeps section names, buffers and the built response apart
            // between parses.
            CdwResponseHandler handler = new CdwResponseHandler();
            xmlReader.setContentHandler(handler);
            // A null xml ends up in the NullPointerException branch below, and null is returned.
            xmlReader.parse(new InputSource(new StringReader(xml)));
            // After a parse that completes, this is the object that startDocument created and the
            // handler filled.
            result = handler.cdwResponse;
        } catch (NullPointerException e) {
            // Besides a null xml, this also catches a handler step that reaches a child object
            // that is not yet open, such as Severity text arriving before any ErrorDetail has
            // started.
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
        // Returns the response built by this call's own handler.
        return result;
    }

    @Override
    public WebServiceResponse parse(String response) {
        // The CDWResponse is returned through the interface's WebServiceResponse type, so callers
        // holding a WebServiceResponseParser get the same result, including null on failure.
        return parseResponse(response);
    }

    /**
     * Holds the state of one parse: the element and section currently open, the outer section to
     * return to, and the child objects still being built.
     */
    static class CdwResponseHandler extends DefaultHandler {
        /**
         * Stays null until startDocument runs; startElement, characters and endElement all write
         * into it.
         */
        private CDWResponse cdwResponse = null;
        /**
         * Local name of the most recently opened element. It is cleared on each close, so text
         * between elements, such as indentation, matches no branch in characters.
         */
        private String elementName = "";
        /**
         * Routes elements with shared names such as Code or TotalCharge. An element not listed in
         * startElement, such as Code itself, leaves it unchanged and so inherits its parent's
         * section.
         */
        private String sectionName = "";
        /**
         * Outer section to return to when a nested section closes; ChargeInformation and
         * ErrorDetail set it.
         */
        private String savedSectionName = "";
        /**
         * Objects for an open Alert, InterceptChargeDetail, ErrorDetail, SubErrorCode,
         * AdditionalInformation or Value. Each is replaced when its element opens again and is
         * added to its parent list in endElement.
         */
        private CodeDescription alert = null;
        private InterceptChargeDetail interceptChargeDetail = null;
        private ErrorDetail errorDetail = null;
        private ErrorCode subErrorCode = null;
        private AdditionalInformation additionalInformation = null;
        private CodeDescription value = null;
        /**
         * Text of the element being read, gathered across characters calls and reset at each
         * startElement.
         */
        private StringBuilder textBuffer = null;

        /**
         * Private, so only the enclosing parser creates handlers.
         */
        private CdwResponseHandler() {}

        /**
         * SAX calls this before any element event, so the element handlers have a response to
         * write into.
         */
        @Override
        public void startDocument() {
            // Starts a fresh response for each document.
            cdwResponse = new CDWResponse();
        }

        /**
         * Records which section is open and creates a blank child object where an element starts
         * one; any other element changes only elementName and the buffer.
         */
        @Override
        public void startElement(String uri, String localName, String qName,
                Attributes attributes) {
            // These only switch the section, so Code and Description under ResponseStatus are
            // written to the response status.
            if (localName.equalsIgnoreCase("ResponseStatus")
                    || localName.equalsIgnoreCase("TransactionReference")) {
                sectionName = localName;
            } else if (localName.equalsIgnoreCase("Alert")) {
                sectionName = localName;
                alert = new CodeDescription();
            } else if (localName.equalsIgnoreCase("ChargeInformation")) {
                // Also saved, so when a nested InterceptChargeDetail closes the section goes back
                // to ChargeInformation and later charge fields reach the summary again.
                sectionName = localName;
                savedSectionName = sectionName;
            } else if (localName.equalsIgnoreCase("InterceptChargeDetail")) {
                sectionName = localName;
                interceptChargeDetail = new InterceptChargeDetail();
            } else if (localName.equalsIgnoreCase("ErrorDetail")) {
                // ErrorDetail becomes the saved section, so its nested PrimaryErrorCode,
                // SubErrorCode and AdditionalInformation return to it on close.
                savedSectionName = localName;
                errorDetail = new ErrorDetail();
                sectionName = localName;
                // The fault flag is set to the text "true" as soon as an ErrorDetail opens, before
                // any of its content is read.
                cdwResponse.setHasFault("true");
            } else if (localName.equalsIgnoreCase("PrimaryErrorCode")) {
                // No object is created here; primary error code fields go into the one errorDetail
                // already holds.
                sectionName = localName;
            } else if (localName.equalsIgnoreCase("SubErrorCode")) {
                sectionName = localName;
                subErrorCode = new ErrorCode();
            } else if (localName.equalsIgnoreCase("AdditionalInformation")) {
                sectionName = localName;
                additionalInformation = new AdditionalInformation();
            } else if (localName.equalsIgnoreCase("Value")) {
                // Value opens inside AdditionalInformation, and its Code and Description go to
                // this object rather than to the additional information.
                value = new CodeDescription();
                sectionName = localName;
            }
            // Runs for every element, listed above or not, so a child such as Code replaces the
            // parent's name and starts an empty buffer.
            elementName = localName;
            textBuffer = new StringBuilder();
        }

        @Override
        public void characters(char[] chars, int start, int length) {
            // SAX may split one element's text over several calls. The buffer collects it and each
            // call writes the whole text so far, so the last call leaves the full value: "12."
            // then "50" first sets "12." and then "12.50".
            textBuffer.append(chars, start, length);

            // Code is routed by section: in <SubErrorCode><Code>E2</Code>, sectionName is
            // SubErrorCode, so E2 goes to subErrorCode. A Code whose section matches none of these
            // branches is dropped.
            if (elementName.equalsIgnoreCase("Code")) {
                if (sectionName.equalsIgnoreCase("ResponseStatus")) {
                    cdwResponse.getResponse().getResponseStatus()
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
                    cdwResponse.getResponse().getResponseStatus()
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
                cdwResponse.getResponse().getTransactionReference()
                        .setCustomerContext(textBuffer.toString());
            } else if (elementName
                    .equalsIgnoreCase("TransactionIdentifier")) {
                cdwResponse.getResponse().getTransactionReference()
                        .setTransactionIdentifier(textBuffer.toString());
            } else if (elementName.equalsIgnoreCase("TrackingNumber")) {
                // Charge fields like this one are kept only while the section is
                // ChargeInformation; otherwise the text is ignored.
                if (sectionName.equalsIgnoreCase("ChargeInformation")) {
                    cdwResponse.getChargeInformation().setTrackingNumber(
                            textBuffer.toString());
                }
            } else if (elementName.equalsIgnoreCase("BrilevikCharge")) {
                // Shared by the summary and the intercept details. Inside InterceptChargeDetail
                // the text goes to the current detail; while the section is ChargeInformation it
                // goes to the response's charge information. InterceptCharge, TransportationCharge
                // and TotalCharge below follow the same rule.
                if (sectionName.equalsIgnoreCase("ChargeInformation")) {
                    cdwResponse.getChargeInformation().setBrilevikCharge(
                            textBuffer.toString());
                } else if (sectionName
                        .equalsIgnoreCase("InterceptChargeDetail")) {
                    interceptChargeDetail.setBrilevikCharge(textBuffer
                            .toString());
                }
            } else if (elementName.equalsIgnoreCase("InterceptCharge")) {
                if (sectionName.equalsIgnoreCase("ChargeInformation")) {
                    cdwResponse.getChargeInformation().setInterceptCharge(
                            textBuffer.toString());
                } else if (sectionName
                        .equalsIgnoreCase("InterceptChargeDetail")) {
                    interceptChargeDetail.setInterceptCharge(textBuffer
                            .toString());
                }
            } else if (elementName.equalsIgnoreCase("TransportationCharge")) {
                if (sectionName.equalsIgnoreCase("ChargeInformation")) {
                    cdwResponse.getChargeInformation().setTransportationCharge(
                            textBuffer.toString());
                } else if (sectionName
                        .equalsIgnoreCase("InterceptChargeDetail")) {
                    interceptChargeDetail.setTransportationCharge(textBuffer
                            .toString());
                }
            } else if (elementName.equalsIgnoreCase("TotalCharge")) {
                if (sectionName.equalsIgnoreCase("ChargeInformation")) {
                    cdwResponse.getChargeInformation().setTotalCharge(
                            textBuffer.toString());
                } else if (sectionName
                        .equalsIgnoreCase("InterceptChargeDetail")) {
                    interceptChargeDetail.setTotalCharge(textBuffer.toString());
                }
            } else if (elementName.equalsIgnoreCase("ChargeCurrency")) {
                if (sectionName.equalsIgnoreCase("ChargeInformation")) {
                    cdwResponse.getChargeInformation().setChargeCurrency(
                            textBuffer.toString());
                }
            } else if (elementName.equalsIgnoreCase("InterceptOption")) {
                if (sectionName.equalsIgnoreCase("InterceptChargeDetail")) {
                    interceptChargeDetail.setInterceptOption(textBuffer
                            .toString());
                }
            } else if (elementName
                    .equalsIgnoreCase("EstimatedDeliveryDate")) {
                if (sectionName.equalsIgnoreCase("ChargeInformation")) {
                    cdwResponse.getChargeInformation()
                            .setEstimatedDeliveryDate(textBuffer.toString());
                }
            } else if (elementName
                    .equalsIgnoreCase("DowngradeServiceCode")) {
                if (sectionName.equalsIgnoreCase("ChargeInformation")) {
                    cdwResponse.getChargeInformation().setDowngradeServiceCode(
                            textBuffer.toString());
                }
            } else if (elementName.equalsIgnoreCase("OversizeCode")) {
                if (sectionName.equalsIgnoreCase("ChargeInformation")) {
                    cdwResponse.getChargeInformation().setOversizeCode(
                            textBuffer.toString());
                }
            } else if (elementName.equalsIgnoreCase("PackagingType")) {
                if (sectionName.equalsIgnoreCase("ChargeInformation")) {
                    cdwResponse.getChargeInformation().setPackagingType(
                            textBuffer.toString());
                }
            } else if (elementName.equalsIgnoreCase("PackageWeight")) {
                if (sectionName.equalsIgnoreCase("ChargeInformation")) {
                    cdwResponse.getChargeInformation().setPackageWeight(
                            textBuffer.toString());
                }
            } else if (elementName.equalsIgnoreCase("PackageWeightUOM")) {
                if (sectionName.equalsIgnoreCase("ChargeInformation")) {
                    cdwResponse.getChargeInformation().setPackageWeightUOM(
                            textBuffer.toString());
                }
            } else if (elementName.equalsIgnoreCase("ShipperName")) {
                if (sectionName.equalsIgnoreCase("ChargeInformation")) {
                    cdwResponse.getChargeInformation().setShipperName(
                            textBuffer.toString());
                }
            } else if (elementName.equalsIgnoreCase("TaxDisclaimerCode")) {
                if (sectionName.equalsIgnoreCase("ChargeInformation")) {
                    cdwResponse.getChargeInformation().setTaxDisclaimerCode(
                            textBuffer.toString());
                }
            } else if (elementName.equalsIgnoreCase("PreTaxTotalCharge")) {
                if (sectionName.equalsIgnoreCase("ChargeInformation")) {
                    cdwResponse.getChargeInformation().setPreTaxTotalCharge(
                            textBuffer.toString());
                }
            } else if (elementName.equalsIgnoreCase("Severity")) {
                // Severity, MinimumRetrySeconds and the location fields are not section-checked.
                // They assume an ErrorDetail has opened, because errorDetail is null before that
                // and the call throws, which makes parseResponse return null.
                errorDetail.setSeverity(textBuffer.toString());
            } else if (elementName.equalsIgnoreCase("Digest")) {
                if (sectionName.equalsIgnoreCase("PrimaryErrorCode")) {
                    // Digest uses the same section test as Code, so the primary error code and
                    // each sub error code keep their own digest.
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
                // Written to the additional information being built, so an AdditionalInformation
                // element must have opened first.
                additionalInformation.setType(textBuffer.toString());
            } else if (elementName.equalsIgnoreCase("AuthenticationToken")) {
                // The token is not kept in the response; it is passed to the static
                // UsernameToken.setSessionToken.
                UsernameToken.setSessionToken(textBuffer.toString());
            } else if (elementName.equalsIgnoreCase("RemainingCDWCount")) {
                // Both counts are stored as raw text, with no number conversion here.
                cdwResponse.setRemainingCDWCount(textBuffer.toString());
            } else if (elementName.equalsIgnoreCase("TotalCDWCount")) {
                cdwResponse.setTotalCDWCount(textBuffer.toString());
            }
        }

        /**
         * Attaches each finished child object to its parent list and restores the outer section.
         * Indicator flags are set here because their presence, not their text, marks them.
         */
        @Override
        public void endElement(String uri, String localName, String qName) {
            if (localName.equalsIgnoreCase("Alert")) {
                // The alert is added on close, so its Code and Description are already set.
                // startElement gave each Alert its own object, so two alerts give two list
                // entries.
                cdwResponse.getResponse().getAlerts().add(alert);
            } else if (localName
                    .equalsIgnoreCase("InterceptChargeDetail")) {
                // Example: in ChargeInformation > InterceptChargeDetail > TotalCharge, the charge
                // goes to this detail. Once the detail closes, the section is back to
                // ChargeInformation, and a later TotalCharge goes to the summary.
                cdwResponse.getChargeInformation().getInterceptChargeDetail()
                        .add(interceptChargeDetail);
                sectionName = savedSectionName;
            } else if (localName.equalsIgnoreCase("PrimaryErrorCode")) {
                // Goes back to the saved section, which is ErrorDetail inside an error detail, so
                // later Code or Digest elements no longer reach the primary error code.
                sectionName = savedSectionName;
            } else if (localName.equalsIgnoreCase("SubErrorCode")) {
                sectionName = savedSectionName;
                // The sub error code is added only on close, after its Code, Description and
                // Digest are filled.
                errorDetail.getSubErrorCode().add(subErrorCode);
            } else if (localName.equalsIgnoreCase("Value")) {
                // The section is set back to AdditionalInformation by name rather than from
                // savedSectionName, which holds ErrorDetail at this depth.
                additionalInformation.getValue().add(value);
                sectionName = "AdditionalInformation";
            } else if (localName
                    .equalsIgnoreCase("AdditionalInformation")) {
                // The finished additional information joins the error detail, and the section
                // returns to the saved ErrorDetail.
                errorDetail.getAdditionalInformation()
                        .add(additionalInformation);
                sectionName = savedSectionName;
            } else if (localName.equalsIgnoreCase("ErrorDetail")) {
                // The error detail joins the response's error only on close; sectionName stays
                // ErrorDetail afterwards.
                cdwResponse.getError().getErrorDetails().add(errorDetail);
            } else if (elementName
                    .equalsIgnoreCase("DisplayShipperNameIndicator")) {
                // The indicator branches test elementName, which still equals the closing
                // element's name only when that element had no child elements, because each close
                // clears it. Presence alone sets the flag, so an empty <ResidentialIndicator/>
                // gives true. Charge information takes a boolean, and intercept details take the
                // text "true".
                if (sectionName.equalsIgnoreCase("ChargeInformation")) {
                    cdwResponse.getChargeInformation()
                            .setDisplayShipperNameIndicator(true);
                } else if (sectionName
                        .equalsIgnoreCase("InterceptChargeDetail")) {
                    interceptChargeDetail
                            .setDisplayShipperNameIndicator("true");
                }
            } else if (elementName
                    .equalsIgnoreCase("ChargesPaidByShipperIndicator")) {
                if (sectionName.equalsIgnoreCase("ChargeInformation")) {
                    cdwResponse.getChargeInformation()
                            .setChargesPaidByShipperIndicator(true);
                } else if (sectionName
                        .equalsIgnoreCase("InterceptChargeDetail")) {
                    interceptChargeDetail
                            .setChargesPaidByShipperIndicator("true");
                }
            } else if (elementName
                    .equalsIgnoreCase("ResidentialIndicator")) {
                if (sectionName.equalsIgnoreCase("ChargeInformation")) {
                    cdwResponse.getChargeInformation()
                            .setResidentialIndicator(true);
                }
            } else if (elementName
                    .equalsIgnoreCase("ServiceDowngradeIndicator")) {
                if (sectionName.equalsIgnoreCase("ChargeInformation")) {
                    cdwResponse.getChargeInformation()
                            .setServiceDowngradeIndicator(true);
                }
            } else if (elementName
                    .equalsIgnoreCase("PackageWeightIndicator")) {
                if (sectionName.equalsIgnoreCase("ChargeInformation")) {
                    cdwResponse.getChargeInformation()
                            .setPackageWeightIndicator(true);
                }
            } else if (elementName
                    .equalsIgnoreCase("AdditionalHandlingIndicator")) {
                if (sectionName.equalsIgnoreCase("ChargeInformation")) {
                    cdwResponse.getChargeInformation()
                            .setAdditionalHandlingIndicator(true);
                }
            } else if (elementName
                    .equalsIgnoreCase("TransportationAppliedIndicator")) {
                if (sectionName.equalsIgnoreCase("ChargeInformation")) {
                    cdwResponse.getChargeInformation()
                            .setTransportationAppliedIndicator(true);
                }
            }
            // Cleared so that whitespace after this close, and the close of the parent, match
            // nothing in characters or in the indicator tests.
            elementName = "";
        }
    }
}
