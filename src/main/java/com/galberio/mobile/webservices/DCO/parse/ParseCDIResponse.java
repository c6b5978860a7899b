/*
 * Turns an XML web-service response string into a CDIResponse. It runs a namespace-aware SAX parse
 * whose handler writes into one shared static response object. parseResponse builds a parser and a
 * new handler on each call. The handler's startDocument creates the response, startElement records
 * the current element and its enclosing container in plain string fields, characters copies the
 * gathered text into the matching setter, and endElement adds finished child objects to their
 * lists and sets flags for indicator elements that are present. Context is a single parentElement
 * string plus a sectionName that endElement restores, not a stack, so routing depends on elements
 * arriving in the nesting the handler expects. The instance method parse and the object from
 * getInstance both lead to the same static parseResponse.
 */
package com.galberio.mobile.webservices.DCO.parse;

import com.galberio.mobile.webservices.DCO.response.CDIResponse;
import com.galberio.mobile.webservices.DCO.type.EligibilityValue;
import com.galberio.mobile.webservices.DCO.type.IneligibleReason;
import com.galberio.mobile.webservices.DCO.type.SelectableItems;
import com.galberio.mobile.webservices.DCO.type.ValueObject;
import com.galberio.mobile.webservices.base.WebServiceResponse;
import com.galberio.mobile.webservices.common.CodeDescription;
import com.galberio.mobile.webservices.common.DeliveryTimes;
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
 * All parsing state is static, so every caller and every instance share the last parsed response;
 * parseResponse is synchronized so two documents parsed on different threads do not mix their data.
 */
public class ParseCDIResponse implements WebServiceResponseParser {
    /**
     * Cleared by parseResponse, replaced with a fresh object at the start of each document and
     * returned by parseResponse. If parsing fails, null is returned.
     */
    private static CDIResponse cdiResponse = null;
    /**
     * Created lazily by getInstance; it holds no parsing state, because parsing goes through the
     * static parseResponse and the static cdiResponse.
     */
    private static ParseCDIResponse instance = null;

    /**
     * SAX handler that fills the shared CDIResponse while the document is read.
     */
    static class CDIResponseHandler extends DefaultHandler {
        /**
         * Local name of the most recently opened element. characters uses it as the first key for
         * routing text, and endElement clears it so text after a closing tag matches no branch.
         */
        private String elementName = "";
        /**
         * Innermost container the handler is tracking, the second routing key. It is one value,
         * not a stack, so endElement has to set it back by hand, either to sectionName or to a
         * fixed container name, whenever a nested container closes.
         */
        private String parentElement = "";
        /**
         * Item built for the current LeaveAtOptions element: created at its start, filled from
         * ItemId and ItemValue text, and added to the delivery instructions when it closes.
         */
        private SelectableItems leaveAtItems = null;
        /**
         * Created on each Alert start, filled from Code and Description while parentElement is
         * Alert, and added to the response's alert list when Alert closes.
         */
        private CodeDescription alert = null;
        /**
         * One object per DeliveryTimes element, filled from StartTime and EndTime and added to the
         * delivery windows list on close.
         */
        private DeliveryTimes deliveryTimes = null;
        /**
         * Current error detail. It takes Severity, MinimumRetrySeconds, the location leaves,
         * primary-code text, sub-codes and additional information before it joins the error list
         * when ErrorDetail closes.
         */
        private ErrorDetail errorDetail = null;
        /**
         * One object per SubErrorCode element, filled from Code, Description and Digest, and added
         * to errorDetail's sub-code list on close.
         */
        private ErrorCode subErrorCode = null;
        /**
         * Enclosing section (DeliveryInstructions, DeliveryWindows or ErrorDetail) that
         * parentElement falls back to when a nested container inside it closes. For example, after
         * LeaveAtOptions closes inside DeliveryInstructions, parentElement is DeliveryInstructions
         * again, so a later LeaveAtCode still routes.
         */
        private String sectionName = "";
        /**
         * One object per AdditionalInformation element. It collects Type text and Value pairs and
         * is added to errorDetail on close.
         */
        private AdditionalInformation additionalInformation = null;
        /**
         * Code and description pair for a Value element that is not inside EligibilityValue. It is
         * added to additionalInformation when that Value closes.
         */
        private CodeDescription valueDescription = null;
        /**
         * Text gathered for the current element. It is replaced by an empty builder on every
         * startElement, so it holds only the text since the last opening tag.
         */
        private StringBuilder textBuffer = null;
        /**
         * One object per ValueObject element. It takes FeatureName text plus the EligibilityValue
         * and IneligibleReason entries, then joins the eligibility list on close.
         */
        private ValueObject valueObject = null;
        /**
         * Built from Type and Value leaves and added to valueObject when EligibilityValue closes.
         */
        private EligibilityValue eligibilityValue = null;
        /**
         * Built from Source, IneligibleCode and IneligibleDescription and added to valueObject
         * when IneligibleReason closes.
         */
        private IneligibleReason ineligibleReason = null;

        /**
         * Created only within this class, by parseResponse, once per parse, so these per-document
         * fields start from their initial values for every document.
         */
        private CDIResponseHandler() {}

        /**
         * Replaces the shared response before any element is seen, so every setter below writes
         * into an object made for this document.
         */
        @Override
        public void startDocument() {
            cdiResponse = new CDIResponse();
        }

        /**
         * Decides for each opening tag whether it starts a tracked container. Containers set
         * parentElement, and those that become list entries also create a fresh object to fill.
         * Every tag, container or leaf, then becomes elementName and gets a new text buffer. Names
         * are compared ignoring case, and localName is filled because parseResponse makes the
         * factory namespace aware.
         */
        @Override
        public void startElement(String namespaceUri, String localName, String qualifiedName, Attributes attributes) {
            // These containers' fields sit directly on the response, so they only switch
            // parentElement. Phone and ReceiverPhone count as containers only directly under
            // ContactInfo, which routes their Number and Extension to the main or alternate phone;
            // anywhere else, they leave parentElement unchanged.
            if (localName.equalsIgnoreCase("ResponseStatus") || localName.equalsIgnoreCase("TransactionReference") || localName.equalsIgnoreCase("DCOOptionsInformation")
                    || localName.equalsIgnoreCase("EnrollmentOptions") || localName.equalsIgnoreCase("ContactAddress") || localName.equalsIgnoreCase("ContactInfo")
                    || ((localName.equalsIgnoreCase("Phone") || localName.equalsIgnoreCase("ReceiverPhone")) && parentElement.equalsIgnoreCase("ContactInfo"))) {
                parentElement = localName;
            } else if (localName.equalsIgnoreCase("Alert")) {
                // Each Alert gets its own object, so several alerts become separate list entries.
                parentElement = localName;
                alert = new CodeDescription();
            } else if (localName.equalsIgnoreCase("DeliveryInstructions")) {
                // DeliveryInstructions is both container and section, so LeaveAtOptions nested
                // inside it can hand parentElement back here when it closes.
                parentElement = localName;
                sectionName = localName;
            } else if (localName.equalsIgnoreCase("LeaveAtOptions")) {
                // A fresh item for each LeaveAtOptions element, so repeated options do not
                // overwrite one another in the list.
                leaveAtItems = new SelectableItems();
                parentElement = localName;
            } else if (localName.equalsIgnoreCase("DeliveryWindows")) {
                // Like DeliveryInstructions, DeliveryWindows becomes the section that a nested
                // DeliveryTimes returns to.
                sectionName = localName;
                parentElement = localName;
            } else if (localName.equalsIgnoreCase("DeliveryTimes")) {
                deliveryTimes = new DeliveryTimes();
                parentElement = localName;
            } else if (localName.equalsIgnoreCase("ErrorDetail")) {
                // ErrorDetail is the section that PrimaryErrorCode, SubErrorCode and
                // AdditionalInformation return to when they close.
                sectionName = localName;
                errorDetail = new ErrorDetail();
                parentElement = localName;
                // Marks the response as a fault as soon as an ErrorDetail opens, before any of its
                // content is read; the flag is passed as the string "true".
                cdiResponse.setHasFault("true");
            } else if (localName.equalsIgnoreCase("PrimaryErrorCode")) {
                // No new object here, because primary-code Code, Description and Digest are
                // written into errorDetail's own primary code.
                parentElement = localName;
            } else if (localName.equalsIgnoreCase("SubErrorCode")) {
                parentElement = localName;
                subErrorCode = new ErrorCode();
            } else if (localName.equalsIgnoreCase("AdditionalInformation")) {
                parentElement = localName;
                additionalInformation = new AdditionalInformation();
            } else if (localName.equalsIgnoreCase("Value") && !parentElement.equalsIgnoreCase("EligibilityValue")) {
                valueDescription = new CodeDescription();
                parentElement = localName;
            } else if (localName.equalsIgnoreCase("ValueObject")) {
                // ValueObject starts a new entry; its children switch parentElement away and set
                // it back to ValueObject when they close.
                valueObject = new ValueObject();
                parentElement = localName;
            } else if (localName.equalsIgnoreCase("EligibilityValue")) {
                eligibilityValue = new EligibilityValue();
                parentElement = localName;
            } else if (localName.equalsIgnoreCase("IneligibleReason")) {
                ineligibleReason = new IneligibleReason();
                parentElement = localName;
            }
            // Set for every element, so leaf text is routed by the pair of elementName and
            // parentElement; for example, Code under Alert goes to alert.setCode.
            elementName = localName;
            // A fresh buffer per element, so text from a previous sibling is never prefixed to
            // this one.
            textBuffer = new StringBuilder();
        }

        /**
         * Receive notification of character data. Data is collected in a StringBuilder and
         * stored on the response as it arrives.
         *
         * @param ch
         *            The characters.
         * @param start
         *            The start position in the character array.
         * @param length
         *            The number of characters to use from the character array.
         */
        @Override
        public void characters(char[] ch, int start, int length) {
            // SAX may split one text node over several calls. Because the buffer is appended to
            // and then written whole each time, the last call leaves the full text: 09:00
            // delivered as 09 and then :00 first sets 09 and then 09:00.
            textBuffer.append(ch, start, length);
            // Branches test the leaf name first and the tracked container second. For most leaves,
            // a name found in an unexpected container writes nothing.
            if (elementName.equalsIgnoreCase("Code")) {
                if (parentElement.equalsIgnoreCase("ResponseStatus")) {
                    // Status code text goes straight onto the response's status object; it has no
                    // separate holder.
                    cdiResponse.getResponse().getResponseStatus().setCode(textBuffer.toString());
                } else if (parentElement.equalsIgnoreCase("Alert")) {
                    alert.setCode(textBuffer.toString());
                } else if (parentElement.equalsIgnoreCase("PrimaryErrorCode")) {
                    errorDetail.getPrimaryErrorCode().setCode(textBuffer.toString());
                } else if (parentElement.equalsIgnoreCase("SubErrorCode")) {
                    subErrorCode.setCode(textBuffer.toString());
                } else if (parentElement.equalsIgnoreCase("Value")) {
                    valueDescription.setCode(textBuffer.toString());
                }
            } else if (elementName.equalsIgnoreCase("Description")) {
                if (parentElement.equalsIgnoreCase("ResponseStatus")) {
                    cdiResponse.getResponse().getResponseStatus().setDescription(textBuffer.toString());
                } else if (parentElement.equalsIgnoreCase("Alert")) {
                    alert.setDescription(textBuffer.toString());
                } else if (parentElement.equalsIgnoreCase("PrimaryErrorCode")) {
                    errorDetail.getPrimaryErrorCode().setDescription(textBuffer.toString());
                } else if (parentElement.equalsIgnoreCase("SubErrorCode")) {
                    subErrorCode.setDescription(textBuffer.toString());
                } else if (parentElement.equalsIgnoreCase("Value")) {
                    valueDescription.setDescription(textBuffer.toString());
                }
            } else if (elementName.equalsIgnoreCase("CustomerContext")) {
                // CustomerContext and TransactionIdentifier are written whatever parentElement is.
                cdiResponse.getResponse().getTransactionReference().setCustomerContext(textBuffer.toString());
            } else if (elementName.equalsIgnoreCase("TransactionIdentifier")) {
                cdiResponse.getResponse().getTransactionReference().setTransactionIdentifier(textBuffer.toString());
            } else if (elementName.equalsIgnoreCase("LeaveAtCode")) {
                if (parentElement.equalsIgnoreCase("DeliveryInstructions")) {
                    cdiResponse.getDeliveryInstructions().setLeaveAtCode(textBuffer.toString());
                }
            } else if (elementName.equalsIgnoreCase("LeaveAtText")) {
                if (parentElement.equalsIgnoreCase("DeliveryInstructions")) {
                    cdiResponse.getDeliveryInstructions().setLeaveAtText(textBuffer.toString());
                }
            } else if (elementName.equalsIgnoreCase("ItemId")) {
                if (parentElement.equalsIgnoreCase("LeaveAtOptions")) {
                    // ItemId and ItemValue fill the current leaveAtItems only while a
                    // LeaveAtOptions element is open.
                    leaveAtItems.setItemID(textBuffer.toString());
                }
            } else if (elementName.equalsIgnoreCase("ItemValue")) {
                if (parentElement.equalsIgnoreCase("LeaveAtOptions")) {
                    leaveAtItems.setItemValue(textBuffer.toString());
                }
            } else if (elementName.equalsIgnoreCase("DriverReleaseIndicator")) {
                if (parentElement.equalsIgnoreCase("DeliveryInstructions")) {
                    cdiResponse.getDeliveryInstructions().setDriverReleaseIndicator(textBuffer.toString());
                }
            } else if (elementName.equalsIgnoreCase("SecurityCode")) {
                if (parentElement.equalsIgnoreCase("DeliveryInstructions")) {
                    cdiResponse.getDeliveryInstructions().setSecurityCode(textBuffer.toString());
                }
            } else if (elementName.equalsIgnoreCase("SecurityCodeDecoder")) {
                if (parentElement.equalsIgnoreCase("DeliveryInstructions")) {
                    cdiResponse.getDeliveryInstructions().setSecurityCodeDecoder(textBuffer.toString());
                }
            } else if (elementName.equalsIgnoreCase("ProcessEDN")) {
                if (parentElement.equalsIgnoreCase("DeliveryInstructions")) {
                    cdiResponse.getDeliveryInstructions().setProcessEDN(textBuffer.toString());
                }
            } else if (elementName.equalsIgnoreCase("EstimatedDeliveryStartTime")) {
                if (parentElement.equalsIgnoreCase("DeliveryWindows")) {
                    // Window times are written directly onto the response's delivery windows; only
                    // the repeated DeliveryTimes entries need a separate object.
                    cdiResponse.getDeliveryWindows().setEstimatedDeliveryStartTime(textBuffer.toString());
                }
            } else if (elementName.equalsIgnoreCase("EstimatedDeliveryEndTime")) {
                if (parentElement.equalsIgnoreCase("DeliveryWindows")) {
                    cdiResponse.getDeliveryWindows().setEstimatedDeliveryEndTime(textBuffer.toString());
                }
            } else if (elementName.equalsIgnoreCase("PackageCommitTime")) {
                if (parentElement.equalsIgnoreCase("DeliveryWindows")) {
                    cdiResponse.getDeliveryWindows().setPackageCommitTime(textBuffer.toString());
                }
            } else if (elementName.equalsIgnoreCase("PackageCommitTimeEOD")) {
                if (parentElement.equalsIgnoreCase("DeliveryWindows")) {
                    cdiResponse.getDeliveryWindows().setPackageCommitTimeEOD(textBuffer.toString());
                }
            } else if (elementName.equalsIgnoreCase("PackageDisplayInstructions")) {
                if (parentElement.equalsIgnoreCase("DeliveryWindows")) {
                    cdiResponse.getDeliveryWindows().setPackageDisplayInstructions(textBuffer.toString());
                }
            } else if (elementName.equalsIgnoreCase("CDWStartTime")) {
                if (parentElement.equalsIgnoreCase("DeliveryWindows")) {
                    cdiResponse.getDeliveryWindows().setCDWStartTime(textBuffer.toString());
                }
            } else if (elementName.equalsIgnoreCase("CDWEndTime")) {
                if (parentElement.equalsIgnoreCase("DeliveryWindows")) {
                    cdiResponse.getDeliveryWindows().setCDWEndTime(textBuffer.toString());
                }
            } else if (elementName.equalsIgnoreCase("StartTime")) {
                if (parentElement.equalsIgnoreCase("DeliveryTimes")) {
                    // StartTime and EndTime count only inside DeliveryTimes, where they fill the
                    // entry added on close.
                    deliveryTimes.setStartTime(textBuffer.toString());
                }
            } else if (elementName.equalsIgnoreCase("EndTime")) {
                if (parentElement.equalsIgnoreCase("DeliveryTimes")) {
                    deliveryTimes.setEndTime(textBuffer.toString());
                }
            } else if (elementName.equalsIgnoreCase("ShipperNumber")) {
                if (parentElement.equalsIgnoreCase("DeliveryWindows")) {
                    cdiResponse.getDeliveryWindows().setShipperNumber(textBuffer.toString());
                }
            } else if (elementName.equalsIgnoreCase("DCOType")) {
                if (parentElement.equalsIgnoreCase("DCOOptionsInformation")) {
                    // These DCO fields are read only while parentElement is DCOOptionsInformation.
                    cdiResponse.getDcoOptions().setdCOType(textBuffer.toString());
                }
            } else if (elementName.equalsIgnoreCase("RetailLocationID")) {
                if (parentElement.equalsIgnoreCase("DCOOptionsInformation")) {
                    cdiResponse.getDcoOptions().setRetailLocationID(textBuffer.toString());
                }
            } else if (elementName.equalsIgnoreCase("ServiceCode")) {
                if (parentElement.equalsIgnoreCase("DCOOptionsInformation")) {
                    cdiResponse.getDcoOptions().setServiceCode(textBuffer.toString());
                }
            } else if (elementName.equalsIgnoreCase("Number") && parentElement.equalsIgnoreCase("AddressEntry")) {
                if (parentElement.equalsIgnoreCase("AddressEntry")) {
                    cdiResponse.getDcoOptions().getAddressEntry().getPhone().setNumber(textBuffer.toString());
                }
            } else if (elementName.equalsIgnoreCase("EMailAddress")) {
                if (parentElement.equalsIgnoreCase("AddressEntry")) {
                    cdiResponse.getDcoOptions().getAddressEntry().setEmailAddress(textBuffer.toString());
                }
            } else if (elementName.equalsIgnoreCase("FeatureName")) {
                if (parentElement.equalsIgnoreCase("ValueObject")) {
                    valueObject.setFeatureName(textBuffer.toString());
                }
            } else if (elementName.equalsIgnoreCase("Type") && parentElement.equalsIgnoreCase("EligibilityValue")) {
                if (parentElement.equalsIgnoreCase("EligibilityValue")) {
                    eligibilityValue.setType(textBuffer.toString());
                }
            } else if (elementName.equalsIgnoreCase("Value")) {
                if (parentElement.equalsIgnoreCase("EligibilityValue")) {
                    eligibilityValue.setValue(textBuffer.toString());
                }
            } else if (elementName.equalsIgnoreCase("Source")) {
                if (parentElement.equalsIgnoreCase("IneligibleReason")) {
                    ineligibleReason.setSource(textBuffer.toString());
                }
            } else if (elementName.equalsIgnoreCase("IneligibleCode")) {
                if (parentElement.equalsIgnoreCase("IneligibleReason")) {
                    ineligibleReason.setIneligibleCode(textBuffer.toString());
                }
            } else if (elementName.equalsIgnoreCase("IneligibleDescription")) {
                if (parentElement.equalsIgnoreCase("IneligibleReason")) {
                    ineligibleReason.setIneligibleDescription(textBuffer.toString());
                }
            } else if (elementName.equalsIgnoreCase("UserAuthorizedForPackageIndicator")) {
                // The flag is set to true whenever this element delivers text; the text itself is
                // not read.
                if (parentElement.equalsIgnoreCase("MyChoiceEligibility")) {
                    cdiResponse.getMyChoiceEligibility().setUserAuthorizedForPackageIndicator(true);
                }
            } else if (elementName.equalsIgnoreCase("EnrollmentNumber")) {
                if (parentElement.equalsIgnoreCase("EnrollmentOptions")) {
                    // Enrollment leaves are taken only while EnrollmentOptions is the tracked
                    // container. ContactAddress and ContactInfo hand control back to it on close.
                    cdiResponse.getEnrollmentOptions().setEnrollmentNumber(textBuffer.toString());
                }
            } else if (elementName.equalsIgnoreCase("EnrollmentStatus")) {
                if (parentElement.equalsIgnoreCase("EnrollmentOptions")) {
                    cdiResponse.getEnrollmentOptions().setEnrollmentStatus(textBuffer.toString());
                }
            } else if (elementName.equalsIgnoreCase("ExpirationDate")) {
                if (parentElement.equalsIgnoreCase("EnrollmentOptions")) {
                    cdiResponse.getEnrollmentOptions().setExpirationDate(textBuffer.toString());
                }
            } else if (elementName.equalsIgnoreCase("RenewalActivationDate")) {
                if (parentElement.equalsIgnoreCase("EnrollmentOptions")) {
                    cdiResponse.getEnrollmentOptions().setRenewalActivationDate(textBuffer.toString());
                }
            } else if (elementName.equalsIgnoreCase("VacationStartDate")) {
                if (parentElement.equalsIgnoreCase("EnrollmentOptions")) {
                    cdiResponse.getEnrollmentOptions().setVacationStartDate(textBuffer.toString());
                }
            } else if (elementName.equalsIgnoreCase("VacationEndDate")) {
                if (parentElement.equalsIgnoreCase("EnrollmentOptions")) {
                    cdiResponse.getEnrollmentOptions().setVacationEndDate(textBuffer.toString());
                }
            } else if (elementName.equalsIgnoreCase("FeeType")) {
                if (parentElement.equalsIgnoreCase("EnrollmentOptions")) {
                    cdiResponse.getEnrollmentOptions().setFeeType(textBuffer.toString());
                }
            } else if (elementName.equalsIgnoreCase("AddressLine1")) {
                if (parentElement.equalsIgnoreCase("ContactAddress")) {
                    // Address lines are read only while ContactAddress is open.
                    cdiResponse.getEnrollmentOptions().getContactAddress().setAddressLine1(textBuffer.toString());
                }
            } else if (elementName.equalsIgnoreCase("AddressLine2")) {
                if (parentElement.equalsIgnoreCase("ContactAddress")) {
                    cdiResponse.getEnrollmentOptions().getContactAddress().setAddressLine2(textBuffer.toString());
                }
            } else if (elementName.equalsIgnoreCase("AddressLine3")) {
                if (parentElement.equalsIgnoreCase("ContactAddress")) {
                    cdiResponse.getEnrollmentOptions().getContactAddress().setAddressLine3(textBuffer.toString());
                }
            } else if (elementName.equalsIgnoreCase("City")) {
                if (parentElement.equalsIgnoreCase("ContactAddress")) {
                    cdiResponse.getEnrollmentOptions().getContactAddress().setCity(textBuffer.toString());
                }
            } else if (elementName.equalsIgnoreCase("StateProvince")) {
                if (parentElement.equalsIgnoreCase("ContactAddress")) {
                    cdiResponse.getEnrollmentOptions().getContactAddress().setStateProvince(textBuffer.toString());
                }
            } else if (elementName.equalsIgnoreCase("PostalCode")) {
                if (parentElement.equalsIgnoreCase("ContactAddress")) {
                    cdiResponse.getEnrollmentOptions().getContactAddress().setPostalCode(textBuffer.toString());
                }
            } else if (elementName.equalsIgnoreCase("Country")) {
                if (parentElement.equalsIgnoreCase("ContactAddress")) {
                    cdiResponse.getEnrollmentOptions().getContactAddress().setCountry(textBuffer.toString());
                }
            } else if (elementName.equalsIgnoreCase("Name")) {
                if (parentElement.equalsIgnoreCase("ContactInfo")) {
                    // Name is read only while ContactInfo is open; once a Phone or ReceiverPhone
                    // opens, parentElement switches to that phone until it closes.
                    cdiResponse.getEnrollmentOptions().getContactInfo().setName(textBuffer.toString());
                }
            } else if (elementName.equalsIgnoreCase("Number")) {
                // Number and Extension go to the main phone or the alternate phone, depending on
                // whether the enclosing tracked element is Phone or ReceiverPhone.
                if (parentElement.equalsIgnoreCase("Phone")) {
                    cdiResponse.getEnrollmentOptions().getContactInfo().getPhone().setNumber(textBuffer.toString());
                } else if (parentElement.equalsIgnoreCase("ReceiverPhone")) {
                    cdiResponse.getEnrollmentOptions().getContactInfo().getAlternatePhone().setNumber(textBuffer.toString());
                }
            } else if (elementName.equalsIgnoreCase("Extension")) {
                if (parentElement.equalsIgnoreCase("Phone")) {
                    cdiResponse.getEnrollmentOptions().getContactInfo().getPhone().setExtension(textBuffer.toString());
                } else if (parentElement.equalsIgnoreCase("ReceiverPhone")) {
                    cdiResponse.getEnrollmentOptions().getContactInfo().getAlternatePhone().setExtension(textBuffer.toString());
                }
            } else if (elementName.equalsIgnoreCase("Severity")) {
                // Severity, MinimumRetrySeconds and the location leaves are written to errorDetail
                // whatever parentElement is, so they depend on an ErrorDetail having opened
                // earlier in the document.
                errorDetail.setSeverity(textBuffer.toString());
            } else if (elementName.equalsIgnoreCase("Digest")) {
                if (parentElement.equalsIgnoreCase("PrimaryErrorCode")) {
                    // Digest goes to the primary code or to the current sub-code, following the
                    // same container test as Code and Description.
                    errorDetail.getPrimaryErrorCode().setDigest(textBuffer.toString());
                } else if (parentElement.equalsIgnoreCase("SubErrorCode")) {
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
                additionalInformation.setType(textBuffer.toString());
            } else if (elementName.equalsIgnoreCase("AuthenticationToken")) {
                // The token is stored through UsernameToken's static session token, not on the
                // response, so parsing a response that carries one also changes that shared value.
                UsernameToken.setSessionToken(textBuffer.toString());
            }
        }

        /**
         * Finishes containers: adds the object built since the matching start to its parent list
         * and moves parentElement back out one level. Indicator elements are handled here rather
         * than in characters because they may carry no text. They are matched on elementName,
         * which still holds the closing element's name only if no child opened in between, so
         * containers never trigger them.
         */
        @Override
        public void endElement(String namespaceUri, String localName, String qualifiedName) {
            if (localName.equalsIgnoreCase("Alert")) {
                // The alert filled since its start is added as it stands.
                cdiResponse.getResponse().getAlerts().add(alert);
            } else if (localName.equalsIgnoreCase("LeaveAtOptions")) {
                // The order matters: parentElement is restored from sectionName, which is still
                // DeliveryInstructions because that section has not closed yet.
                parentElement = sectionName;
                cdiResponse.getDeliveryInstructions().getLeaveAtOptions().add(leaveAtItems);
            } else if (localName.equalsIgnoreCase("DeliveryInstructions")) {
                // Leaving the section sets sectionName to "CDI", a value no routing branch tests,
                // so later nested closings do not point parentElement back at
                // DeliveryInstructions.
                sectionName = "CDI";
            } else if (localName.equalsIgnoreCase("DeliveryTimes")) {
                // Hands control back to DeliveryWindows so its remaining leaves, such as
                // ShipperNumber, route again.
                parentElement = sectionName;
                cdiResponse.getDeliveryWindows().getDeliveryTimes().add(deliveryTimes);
            } else if (localName.equalsIgnoreCase("DeliveryWindows")) {
                sectionName = "CDI";
            } else if (localName.equalsIgnoreCase("PrimaryErrorCode")) {
                // Returns to ErrorDetail, the sectionName set when it opened, so a following
                // SubErrorCode or AdditionalInformation is read in ErrorDetail context.
                parentElement = sectionName;
            } else if (localName.equalsIgnoreCase("SubErrorCode")) {
                parentElement = sectionName;
                errorDetail.getSubErrorCode().add(subErrorCode);
            } else if (localName.equalsIgnoreCase("Value") && !parentElement.equalsIgnoreCase("EligibilityValue")) {
                additionalInformation.getValue().add(valueDescription);
                parentElement = "AdditionalInformation";
            } else if (localName.equalsIgnoreCase("EligibilityValue")) {
                // Each EligibilityValue and IneligibleReason goes into the current valueObject,
                // and parentElement returns to ValueObject so FeatureName and later siblings route
                // again.
                valueObject.getEligibilityValues().add(eligibilityValue);
                parentElement = "ValueObject";
            } else if (localName.equalsIgnoreCase("IneligibleReason")) {
                valueObject.getIneligibleReason().add(ineligibleReason);
                parentElement = "ValueObject";
            } else if (localName.equalsIgnoreCase("ValueObject")) {
                // The completed valueObject joins the eligibility list kept on the response.
                cdiResponse.getMyChoiceEligibility().getValueObject().add(valueObject);
            } else if (localName.equalsIgnoreCase("ContactAddress") || localName.equalsIgnoreCase("ContactInfo")) {
                parentElement = "EnrollmentOptions";
            } else if ((localName.equalsIgnoreCase("Phone") || localName.equalsIgnoreCase("ReceiverPhone")) && parentElement.equalsIgnoreCase(localName)) {
                parentElement = "ContactInfo";
            } else if (localName.equalsIgnoreCase("AdditionalInformation")) {
                // The finished additionalInformation joins errorDetail, and parentElement returns
                // to ErrorDetail through sectionName.
                errorDetail.getAdditionalInformation().add(additionalInformation);
                parentElement = sectionName;
            } else if (localName.equalsIgnoreCase("ErrorDetail")) {
                cdiResponse.getError().getErrorDetails().add(errorDetail);
            } else if (elementName.equalsIgnoreCase("LeaveAtEligibleIndicator")) {
                if (parentElement.equalsIgnoreCase("DeliveryInstructions")) {
                    cdiResponse.getDeliveryInstructions().setLeaveAtEligibleIndicator(true);
                }
            } else if (elementName.equalsIgnoreCase("EDNEligibleIndicator")) {
                if (parentElement.equalsIgnoreCase("DeliveryInstructions")) {
                    cdiResponse.getDeliveryInstructions().setEDNEligibleIndicator(true);
                }
            } else if (elementName.equalsIgnoreCase("ShipperRestrictionIndicator")) {
                if (parentElement.equalsIgnoreCase("DeliveryInstructions")) {
                    cdiResponse.getDeliveryInstructions().setShipperRestrictionIndicator(true);
                }
            } else if (elementName.equalsIgnoreCase("EDNExistsIndicator")) {
                if (parentElement.equalsIgnoreCase("DeliveryInstructions")) {
                    cdiResponse.getDeliveryInstructions().setEDNExistsIndicator(true);
                }
            } else if (elementName.equalsIgnoreCase("SecurityCodeEligibleIndicator")) {
                if (parentElement.equalsIgnoreCase("DeliveryInstructions")) {
                    cdiResponse.getDeliveryInstructions().setSecurityCodeEligibleIndicator(true);
                }
            } else if (elementName.equalsIgnoreCase("SecurityCodeExistsIndicator")) {
                if (parentElement.equalsIgnoreCase("DeliveryInstructions")) {
                    cdiResponse.getDeliveryInstructions().setSecurityCodeExistsIndicator(true);
                }
            } else if (elementName.equalsIgnoreCase("DriverReleaseExistsIndicator")) {
                if (parentElement.equalsIgnoreCase("DeliveryInstructions")) {
                    cdiResponse.getDeliveryInstructions().setDriverReleaseExistsIndicator(true);
                }
            } else if (elementName.equalsIgnoreCase("LabelIndicator")) {
                if (parentElement.equalsIgnoreCase("DeliveryInstructions")) {
                    cdiResponse.getDeliveryInstructions().setLabelIndicator(true);
                }
            } else if (elementName.equalsIgnoreCase("AllowDriverReleaseIndicator")) {
                if (parentElement.equalsIgnoreCase("DeliveryInstructions")) {
                    cdiResponse.getDeliveryInstructions().setAllowDriverReleaseIndicator(true);
                }
            } else if (elementName.equalsIgnoreCase("ApplyToOrderIndicator")) {
                if (parentElement.equalsIgnoreCase("DeliveryInstructions")) {
                    cdiResponse.getDeliveryInstructions().setApplyToOrderIndicator(true);
                }
            } else if (elementName.equalsIgnoreCase("EDWDisplayIndicator")) {
                // Window flags are set only while DeliveryWindows is the tracked container.
                if (parentElement.equalsIgnoreCase("DeliveryWindows")) {
                    cdiResponse.getDeliveryWindows().setEDWDisplayIndicator(true);
                }
            } else if (elementName.equalsIgnoreCase("CDWDisplayIndicator")) {
                if (parentElement.equalsIgnoreCase("DeliveryWindows")) {
                    cdiResponse.getDeliveryWindows().setCDWDisplayIndicator(true);
                }
            } else if (elementName.equalsIgnoreCase("CDWModifyIndicator")) {
                if (parentElement.equalsIgnoreCase("DeliveryWindows")) {
                    cdiResponse.getDeliveryWindows().setCDWModifyIndicator(true);
                }
            } else if (elementName.equalsIgnoreCase("CDWExistsIndicator")) {
                if (parentElement.equalsIgnoreCase("DeliveryWindows")) {
                    cdiResponse.getDeliveryWindows().setCDWExistsIndicator(true);
                }
            } else if (elementName.equalsIgnoreCase("DCOExistsIndicator")) {
                if (parentElement.equalsIgnoreCase("DCOOptionsInformation")) {
                    cdiResponse.getDcoOptions().setDCOExistsIndicator(true);
                }
            } else if (elementName.equalsIgnoreCase("PkgUpgradedToGroundIndicator")) {
                if (parentElement.equalsIgnoreCase("DCOOptionsInformation")) {
                    cdiResponse.getDcoOptions().setDCOExistsIndicator(true);
                }
            } else if (elementName.equalsIgnoreCase("DeliveryInstructionsRemovedCode")) {
                // The code is read from the buffer at close, so all of its text is taken at once.
                cdiResponse.setDeliveryInstructionsRemovedCode(textBuffer.toString());
            } else if (elementName.equalsIgnoreCase("AcceptedTermsOfUseIndicator")) {
                // Set whenever the element is present, with no container check.
                cdiResponse.setAcceptedTermsOfUseIndicator(true);
            } else if (elementName.equalsIgnoreCase("AutomaticRenewalIndicator")) {
                if (parentElement.equalsIgnoreCase("EnrollmentOptions")) {
                    cdiResponse.getEnrollmentOptions().setAutomaticRenewalIndicator(true);
                }
            } else if (elementName.equalsIgnoreCase("IdentityVerificationStatus")) {
                if (parentElement.equalsIgnoreCase("EnrollmentOptions")) {
                    // The status text is taken from the buffer at close, but only inside
                    // EnrollmentOptions.
                    cdiResponse.getEnrollmentOptions().setIdentityVerficationStatus(textBuffer.toString());
                }
            }
            // Cleared so that a container closing later does not match a leaf name left from its
            // last child, and so text before the next tag is not routed.
            elementName = "";
        }
    }

    /**
     * Returns an instance of this class.
     *
     * @return The instance
     */
    public static ParseCDIResponse getInstance() {
        // Created on the first call and reused afterwards; calling parse on it delegates to the
        // static parseResponse.
        if (instance == null) {
            instance = new ParseCDIResponse();
        }
        return instance;
    }

    /**
     * Parses an XML response into a CDIResponse.
     *
     * @param response
     *            The XML response.
     * @return CDIResponse The response object
     */
    public static synchronized CDIResponse parseResponse(String response) {
        // Drops the previous result from the shared field before parsing; startDocument sets a new
        // one once the parser begins the document.
        cdiResponse = null;
        // Becomes true only after parse returns normally. A document that fails halfway leaves a
        // partly filled cdiResponse, which the return discards.
        boolean parsed = false;
        try {
            SAXParserFactory factory = SAXParserFactory.newInstance();
            // Namespace awareness makes SAX report localName, which every handler branch compares;
            // without it, localName may be empty and nothing would be routed.
            factory.setNamespaceAware(true);
            SAXParser parser = factory.newSAXParser();
            XMLReader reader = parser.getXMLReader();

            // Refuse external entities so a response cannot pull in outside content
            try {
                reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
                reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            } catch (SAXException ignored) {
                // parser does not support these features
            }

            // A new handler on each call, so its per-document fields (parentElement, sectionName
            // and the objects being built) never carry over between documents.
            CDIResponseHandler handler = new CDIResponseHandler();
            reader.setContentHandler(handler);

            // A null response makes the StringReader constructor throw NullPointerException, which
            // is caught below, so the result is null.
            InputSource input = new InputSource(new StringReader(response));
            // Runs the whole document synchronously, so all handler callbacks finish before this
            // returns; an empty or malformed string raises SAXException here.
            reader.parse(input); // parses it
            parsed = true;
        } catch (NullPointerException npe) {
            // Every failure is printed and swallowed, leaving parsed false.
            npe.printStackTrace();
        } catch (ParserConfigurationException pce) {
            pce.printStackTrace();
        } catch (SAXException se) {
            se.printStackTrace();
        } catch (IOException ioe) {
            ioe.printStackTrace();
        } catch (Exception ioe) {
            ioe.printStackTrace();
        }

        // Returns null on any failure; otherwise returns the object created in startDocument and
        // filled by the handler.
        return parsed ? cdiResponse : null;
    }

    /**
     * Parses an XML response into a CDIResponse.
     *
     * @param response
     *            The XML response.
     * @return WebServiceResponse The response object
     */
    @Override
    public WebServiceResponse parse(final String response) {
        // Instance entry point for WebServiceResponseParser. It takes the class-wide lock of
        // parseResponse, so calls through any instance wait for static calls and for each other.
        return parseResponse(response);
    }
}
