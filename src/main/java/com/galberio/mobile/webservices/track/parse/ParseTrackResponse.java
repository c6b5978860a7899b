/*
 * Turns the XML text of a tracking web-service reply into a TrackResponse object tree with a SAX
 * parser. parseResponse, also reached through parse, builds a namespace-aware parser, hands it a
 * new TrackResponseHandler and the string, and returns the static trackResponse that the handler's
 * startDocument created, or null if anything threw. As each element opens, the handler pushes its
 * local name on a stack. For repeating elements such as shipments, packages, activities, error
 * details and MyChoice entries, it also creates the object, appends it to its parent and keeps it
 * in a cursor field. As each element closes, its buffered text is routed by element name and by
 * substrings of the slash-joined stack path into the objects held in those cursor fields. Values
 * therefore land on the most recently opened object of each kind, so the order of elements in the
 * reply decides where they go.
 */
package com.galberio.mobile.webservices.track.parse;

import com.galberio.mobile.webservices.DCO.type.Taxes;
import com.galberio.mobile.webservices.base.WebServiceResponse;
import com.galberio.mobile.webservices.common.CodeDescription;
import com.galberio.mobile.webservices.common.DeliveryTimes;
import com.galberio.mobile.webservices.common.InterceptChargeDetail;
import com.galberio.mobile.webservices.common.Type;
import com.galberio.mobile.webservices.common.error.AdditionalInformation;
import com.galberio.mobile.webservices.common.error.ErrorCode;
import com.galberio.mobile.webservices.common.error.ErrorDetail;
import com.galberio.mobile.webservices.response.WebServiceResponseParser;
import com.galberio.mobile.webservices.security.UsernameToken;
import com.galberio.mobile.webservices.track.myChoice.response.type.DateOptions;
import com.galberio.mobile.webservices.track.myChoice.response.type.EligibilityAction;
import com.galberio.mobile.webservices.track.myChoice.response.type.EligibilityOptionList;
import com.galberio.mobile.webservices.track.myChoice.response.type.EligibilityValue;
import com.galberio.mobile.webservices.track.myChoice.response.type.InEligibilityCategory;
import com.galberio.mobile.webservices.track.myChoice.response.type.IneligibleReasonCode;
import com.galberio.mobile.webservices.track.myChoice.response.type.ValidationError;
import com.galberio.mobile.webservices.track.qvn.type.QVNFailureDetail;
import com.galberio.mobile.webservices.track.response.CarrierActivityInformation;
import com.galberio.mobile.webservices.track.response.DeliveryDetail;
import com.galberio.mobile.webservices.track.response.LockerBarCode;
import com.galberio.mobile.webservices.track.response.ServiceOption;
import com.galberio.mobile.webservices.track.response.TrackPackage;
import com.galberio.mobile.webservices.track.response.TrackResponse;
import com.galberio.mobile.webservices.track.response.TrackShipment;
import com.galberio.mobile.webservices.track.response.type.Activity;
import com.galberio.mobile.webservices.track.response.type.AlternateTrackingInfo;
import com.galberio.mobile.webservices.track.response.type.DeliveryDateUnavailable;
import com.galberio.mobile.webservices.track.response.type.Document;
import com.galberio.mobile.webservices.track.response.type.PODLetter;
import com.galberio.mobile.webservices.track.response.type.ServiceCenter;
import com.galberio.mobile.webservices.track.response.type.TrackAddress;

import java.io.CharArrayWriter;
import java.io.IOException;
import java.io.StringReader;
import java.util.Enumeration;
import java.util.Stack;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Implements WebServiceResponseParser by delegating to the static parseResponse. The class has no
 * instance fields, only static ones, so the shared object from getInstance and any other instance
 * behave exactly alike.
 */
public class ParseTrackResponse implements WebServiceResponseParser {
	/**
	 * Holds the result of the latest parse. parseResponse clears it, runs one parse at a time,
	 * and returns it; startDocument replaces it.
	 */
	private static TrackResponse trackResponse = null;
	/**
	 * Created on the first getInstance call and handed back unchanged on every later call.
	 */
	private static ParseTrackResponse instance = null;

	/**
	 * Lazily creates the shared parser on first use and returns that same object afterwards.
	 */
	public static ParseTrackResponse getInstance() {
		if (instance == null) {
			instance = new ParseTrackResponse();
		}
		return instance;
	}

	/**
	 * Parses one tracking response string into a TrackResponse. Exceptions are never thrown to the
	 * caller. Each one is printed and the method returns null, never a partly filled response or
	 * an earlier call's result.
	 */
	public static synchronized TrackResponse parseResponse(String resp) {
		trackResponse = null;
		// Becomes true only after reader.parse returns normally. Any exception skips the
		// assignment, so the final return gives null even when startDocument already put a partly
		// built object into trackResponse.
		boolean parsed = false;
		try {
			SAXParserFactory spf = SAXParserFactory.newInstance();
			// Needed because the handler compares localName everywhere. Without namespace
			// awareness SAX need not supply localName, and then no branch in startElement or
			// endElement would match.
			spf.setNamespaceAware(true);
			// Do not resolve external entities; ignored where the parser does not support these features
			try {
				spf.setFeature("http://xml.org/sax/features/external-general-entities", false);
				spf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			} catch (Exception ignored) {
			}
			SAXParser parser = spf.newSAXParser();
			XMLReader reader = parser.getXMLReader();
			// A new handler per call, so every cursor field (shipment, pkg, activity, codeDesc and
			// the rest) starts null for each parse and nothing carries over from an earlier reply.
			TrackResponseHandler handler = new TrackResponseHandler();
			// Only a content handler is installed and no ErrorHandler, so a fatal XML error ends
			// the parse by throwing a SAXException, which the catches below absorb.
			reader.setContentHandler(handler);
			// Parsing runs synchronously: startDocument, every startElement, characters and
			// endElement callback, and endDocument all happen inside this call, before parsed is
			// set.
			reader.parse(new InputSource(new StringReader(resp)));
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

		// Null when the parse failed anywhere, for example when a null resp makes the StringReader
		// constructor throw.
		return parsed ? trackResponse : null;
	}

	/**
	 * Instance entry point required by WebServiceResponseParser. It shares the static synchronized
	 * path, so calls made through any instance are serialized with direct parseResponse calls on
	 * the class lock.
	 */
	@Override
	public WebServiceResponse parse(String xmlDoc) {
		return parseResponse(xmlDoc);
	}

	/* The subclass that parses the XML using callbacks */

	static class TrackResponseHandler extends DefaultHandler {
		/**
		 * Local names of the currently open elements, outermost at the bottom. startElement pushes
		 * before any test and endElement pops after all tests, so during both callbacks the top is
		 * the element being handled and currentPath ends with it.
		 */
		private Stack<String> elementStack = null;
		/**
		 * Collects character data since the last end tag. Start tags do not clear it, so an
		 * element's text is everything since the previous closing tag, trimmed. For
		 * <A><B>x</B></A>, B sees "x", and A sees an empty string because B's end tag reset the
		 * buffer.
		 */
		private CharArrayWriter textBuffer = null;
		/**
		 * Cursor fields: each holds the object made by the most recent start tag of its kind, and
		 * endElement writes child values into it. They are only ever reassigned to new objects,
		 * never cleared at end tags, so text that arrives after its parent closed still goes to
		 * the last object created.
		 */
		private TrackShipment shipment = null;
		/**
		 * Latest Package of the latest shipment. Package-level status, COD, weight, addresses,
		 * options and tracking numbers are written here.
		 */
		private TrackPackage pkg = null;
		private Activity activity = null;
		/**
		 * General target for Code, Description and Value text that no more specific path claims.
		 * Start tags of Alert, fault Value, LeaveAtOptions, ReasonOptionsForRTS, ReferenceNumber,
		 * AdditionalAttribute and Message create a new one, while ShipmentServiceOption,
		 * PackageAddress and PackageServiceOption point it at their existing Type object.
		 */
		private CodeDescription codeDesc = null;
		private Type packagingUnit = null;
		/**
		 * Latest ErrorDetail. Severity, Digest, Code, Description, retry and location values of a
		 * fault go into it, and sub-code values go to the last entry of its sub-code list.
		 */
		private ErrorDetail errorDetail = null;
		/**
		 * Created only inside a fault response that already has an ErrorDetail open. It receives
		 * the AdditionalInformation Type text and collects the CodeDescription entries built for
		 * its Value children.
		 */
		private AdditionalInformation additionalInfo = null;
		private ValidationError validationError = null;
		private EligibilityValue eligibilityValue = null;
		private EligibilityAction eligibilityAction = null;
		private InterceptChargeDetail interceptDetail = null;
		private DeliveryTimes deliveryTimes = null;
		private EligibilityOptionList eligibilityOptions = null;
		private InEligibilityCategory inEligibility = null;
		private DateOptions dateOptions = null;
		/**
		 * Latest ShipmentAddress or PackageAddress. Address parts, CompanyName and AttentionName
		 * that match no more specific path fall back to this object.
		 */
		private TrackAddress address = null;
		private ServiceCenter serviceCenter = null;
		private DeliveryDetail deliveryDetail = null;
		private ServiceOption serviceOption = null;
		private Document document = null;
		private CarrierActivityInformation carrierActivity = null;
		private AlternateTrackingInfo altTracking = null;
		/**
		 * Created only for an HTMLImage under a package activity's POD letter. It receives that
		 * letter's LocationAssured and AlternateTrackingNumber values.
		 */
		private PODLetter podLetter = null;
		private Taxes taxes = null;
		private IneligibleReasonCode ineligibleReason = null;
		/**
		 * Filled by its image URL and image type children, and attached to the current package
		 * only when the LockerBarCode end tag arrives.
		 */
		private LockerBarCode lockerBarCode = null;

		/**
		 * Private, so handlers are made only from the enclosing class, one per parseResponse call.
		 */
		private TrackResponseHandler() {
		}

		/**
		 * Runs first in every parse. Assigning the outer static trackResponse here is how results
		 * leave the handler. The stack and buffer must exist before the first startElement or
		 * characters callback, which is why they are made here rather than in the constructor.
		 */
		@Override
		public void startDocument() {
			// Create the container for the data
			trackResponse = new TrackResponse();
			// Initialize the element stack
			elementStack = new Stack<String>();
			// Initialize the element text buffer
			textBuffer = new CharArrayWriter();
		}

		/**
		 * Runs after the root element closes. CharArrayWriter.close leaves the buffer's contents
		 * alone, and startDocument makes a fresh buffer for the next document anyway.
		 */
		@Override
		public void endDocument() {
			// Clean up
			textBuffer.close();
		}

		/**
		 * After pushing the name, repeating elements get their object created here, appended to
		 * their parent's list and stored in a cursor field for later child values. Parents come
		 * from cursor fields, so a child such as ShipmentAddress, Package or ServiceCenter expects
		 * a Shipment start tag to have come before it.
		 */
		@Override
		public void startElement(String uri, String localName, String qName,
				Attributes attributes) {
			// Push this element onto the stack
			elementStack.push(localName);
			if (localName.equals("Alert")) {			
				// Each Alert adds a new CodeDescription to the response's alert list. Its Code and
				// Description children match no specific path in endElement and reach it through
				// the codeDesc fallback.
				codeDesc = new CodeDescription();
				trackResponse.getResponse().getAlerts().add(codeDesc);
			} else if (localName.equals("Fault")) {
				// Only marks the response. The fault's ErrorDetail entries are collected
				// separately, and the fault-only branches in both callbacks test isFaultResponse()
				// before writing.
				trackResponse.setHasFault("true");	
			} else if (localName.equals("ErrorDetail")) {
				// Every ErrorDetail is listed and becomes errorDetail regardless of the fault
				// flag; only some of its children are later filtered by that flag.
				errorDetail = new ErrorDetail();
				trackResponse.getError().getErrorDetails().add(errorDetail);
			} else if (localName.equals("SubErrorCode")) {
				// Adds an empty ErrorCode, and endElement fills the last one in the list. So the
				// Code, Description and Digest of a sub-code must sit inside it, after this start
				// tag. With no ErrorDetail open the sub-code is skipped.
				if (errorDetail != null)
					errorDetail.getSubErrorCode().add(new ErrorCode());
			} else if (localName.equals("AdditionalInformation")) {
				// Needs both the fault flag and an open ErrorDetail. Otherwise additionalInfo
				// keeps its previous object, which may be null or belong to an earlier
				// ErrorDetail.
				if (trackResponse.isFaultResponse() && errorDetail != null) {
					additionalInfo = new AdditionalInformation();
					errorDetail.getAdditionalInformation().add(additionalInfo);
				}	
			} else if (localName.equals("Value")) {
				// Only a Value inside a fault's AdditionalInformation gets a fresh codeDesc here.
				// Every other Value element leaves codeDesc unchanged and is routed by path at its
				// end tag.
				if (trackResponse.isFaultResponse() && errorDetail != null && additionalInfo != null) {
					codeDesc = new CodeDescription();	
					additionalInfo.getValue().add(codeDesc);
				}
			} else if (localName.equals("ValidationErrorList")) {
				validationError = new ValidationError();
				trackResponse.getMyChoiceResponse().getValidationErrorList().add(validationError);
			} else if (localName.equalsIgnoreCase("Taxes")) {
				// Each Taxes element found under MychoiceResponse/ChargesInfo becomes a new
				// tax-list entry that the TaxType and TaxAmount end tags then fill.
				if (currentPath().contains("MychoiceResponse/ChargesInfo/Taxes")) {
					taxes = new Taxes();
					trackResponse.getMyChoiceResponse().getChargesInfo().getTaxInfoList().add(taxes);
				}
			} else if (localName.equals("EligibilityValues")) {
				// Each EligibilityValues entry becomes the parent for the EligibilityAction
				// entries that follow it, and FeatureName text is written to it.
				eligibilityValue = new EligibilityValue();
				trackResponse.getMyChoiceResponse().getMyChoiceEligibility().getEligibilityValues().add(eligibilityValue);
			} else if (localName.equals("EligibilityAction") && eligibilityValue != null) {
				// EligibilityAction and IneligibleReasonCodes need their parent object to exist.
				// Without one, the condition fails and no later branch matches these names, so
				// nothing is created.
				eligibilityAction = new EligibilityAction();
				eligibilityValue.getEligibilityActions().add(eligibilityAction);
			} else if (localName.equals("IneligibleReasonCodes") && eligibilityAction != null) {
				ineligibleReason = new IneligibleReasonCode();
				eligibilityAction.getIneligibleReasonCodeList().add(ineligibleReason);
			} else if (localName.equals("InterceptChargeDetail")) {
				// Becomes interceptDetail, the target for charge fields whose path runs through
				// ChargesInfo/InterceptChargeDetail.
				interceptDetail = new InterceptChargeDetail();
				trackResponse.getMyChoiceResponse().getChargesInfo().getInterceptChargeDetails().add(interceptDetail);
			} else if (localName.equals("LeaveAtOptions")) {
				codeDesc = new CodeDescription();
				trackResponse.getMyChoiceResponse().getDeliveryInstructions().getLeaveAtOptions().add(codeDesc);
			} else if (localName.equals("ConfirmedDeliveryTimes")) {
				// Becomes deliveryTimes, which the StartTime and EndTime end tags under
				// ConfirmedDeliveryTimes fill.
				deliveryTimes = new DeliveryTimes();
				trackResponse.getMyChoiceResponse().getDeliveryWindow().getConfirmedDeliveryTimes().add(deliveryTimes);
			} else if (localName.equals("EligibilityOptionList")) {
				eligibilityOptions = new EligibilityOptionList();
				trackResponse.getMyChoiceResponse().getEligibilityOptionList().add(eligibilityOptions);
			} else if (localName.equals("DateOptions")) {
				// The DateOptions object is always created, so dateOptions can receive Date and
				// day-of-week values. It is listed only when an EligibilityOptionList came before
				// it; ReasonOptionsForRTS below follows the same rule.
				dateOptions = new DateOptions();
				if (eligibilityOptions != null)
					eligibilityOptions.getDateOptions().add(dateOptions);
			} else if (localName.equals("ReasonOptionsForRTS")) {
				codeDesc = new CodeDescription();
				if (eligibilityOptions != null)
					eligibilityOptions.getReasonOptionsForRTS().add(codeDesc);
			} else if (localName.equals("InEligibilityCategory")) {
				inEligibility = new InEligibilityCategory();
				trackResponse.getMyChoiceResponse().getInEligibilityCategory().add(inEligibility);
			} else if (localName.equals("Shipment")) {
				// Each Shipment is appended and becomes the parent for every later shipment-level
				// start tag until the next Shipment opens.
				shipment = new TrackShipment();
				trackResponse.getShipments().add(shipment);
			} else if (localName.equals("ShipmentAddress")) {
				// Requires an open Shipment; with none, shipment is null, the call throws, and
				// parseResponse returns null. The new address also becomes the fallback target for
				// address parts.
				address = new TrackAddress();
				shipment.getAddresses().add(address);
			} 
			else if (localName.equals("ReferenceNumber")) {			
				// A ReferenceNumber outside Shipment or Package still becomes codeDesc but is
				// attached to nothing. "…/Shipment/Package/ReferenceNumber" fails the first test
				// because Package sits between the two names, so it goes to the package.
				codeDesc = new CodeDescription();
				if (currentPath().contains("Shipment/ReferenceNumber")) {
					shipment.getReferenceNumbers().add(codeDesc);
				} else if (currentPath().contains("Package/ReferenceNumber")) {
					pkg.getReferenceNumber().add(codeDesc);
				}	
			} else if (localName.equals("ServiceCenter")) {
				serviceCenter = new ServiceCenter();
				shipment.getServiceCenter().add(serviceCenter);
			} else if (localName.equals("DeliveryDetail")) {
				// Created for every DeliveryDetail but listed only under a shipment or a package.
				// Its Type, Date and Time are routed later through deliveryDetail.
				deliveryDetail = new DeliveryDetail();
				if (currentPath().contains("Shipment/DeliveryDetail")) {
					shipment.getDeliveryDetails().add(deliveryDetail);
				} else if (currentPath().contains("Package/DeliveryDetail")) {
					pkg.getDeliveryDetail().add(deliveryDetail);
				}
			} else if (localName.equals("NumberOfPackagingUnit")) {
				packagingUnit = new Type();
				shipment.getNumberOfPackagingUnit().add(packagingUnit);
			} else if (localName.equals("ShipmentServiceOption")) {
				serviceOption = new ServiceOption();
				shipment.getShipmentServiceOption().add(serviceOption);
				// codeDesc points at the option's own Type, so Code or Description text under the
				// option that no specific path claims fills that type. This lasts until another
				// start tag, such as an AdditionalAttribute, replaces codeDesc.
				codeDesc = serviceOption.getType();	
			} else if (localName.equals("AdditionalAttribute")) {
				codeDesc = new CodeDescription();
				// The parent in the path picks the owner: shipment service option, activity,
				// package service option or the package itself.
				// "…/Package/PackageServiceOption/AdditionalAttribute" does not contain
				// "Package/AdditionalAttribute", so option attributes and plain package attributes
				// stay apart.
				if (currentPath().contains("ShipmentServiceOption/AdditionalAttribute") && serviceOption != null) {
					serviceOption.getAdditionalAttribute().add(codeDesc);
				} else if (currentPath().contains("Activity/AdditionalAttribute")) {
					activity.getAdditionalAttribute().add(codeDesc);
				}  else if (currentPath().contains("PackageServiceOption/AdditionalAttribute")) {
					serviceOption.getAdditionalAttribute().add(codeDesc);
				} else if (currentPath().contains("Package/AdditionalAttribute")) {
					pkg.getAdditionalAttributes().add(codeDesc);
				}
			} else if (localName.equals("Activity")) {
				activity = new Activity();
				// Shipment and package activities are told apart by path.
				// "…/Shipment/Package/Activity" does not contain "Shipment/Activity", so it falls
				// to the second test and lands on the current package.
				if (currentPath().contains("Shipment/Activity")) {
					shipment.getActivities().add(activity);
				} else if (currentPath().contains("Shipment/Package/Activity")) {
					pkg.getPackageActivity().add(activity);
				}
			} else if (localName.equals("Document")) {
				document = new Document();
				// The shipment and activity choice is one if-else, but the package test below is
				// separate. The same Document object then receives Type, Format, GraphicImage and
				// Content text at those end tags.
				if (currentPath().contains("Shipment/Document")) {
					shipment.getDocuments().add(document);
				} else if (currentPath().contains("Activity/Document") && activity != null) {
					activity.getDocuments().add(document);
				} 

				if (currentPath().contains("Package/Document"))
					pkg.getDocuments().add(document); 
			} else if (localName.equals("CarrierActivityInformation")) {
				carrierActivity = new CarrierActivityInformation();
				shipment.getCarrierActivityInformation().add(carrierActivity);
			} else if (localName.equals("Package")) {
				// Added to the latest shipment and kept as pkg until the next Package start, so
				// all package-level values in between go to it.
				pkg = new TrackPackage();
				shipment.getPackages().add(pkg);
			} else if (localName.equals("PackageAddress")) {
				address = new TrackAddress();
				pkg.getPackageAddress().add(address);
				// Like ShipmentAddress, this becomes the address fallback. codeDesc also points at
				// its Type, so the address type's Code and Description fill that type.
				codeDesc = address.getType();	
			} else if (localName.equals("PackageServiceOption")) {
				// Same pattern as ShipmentServiceOption: the new option is listed on the package,
				// and codeDesc is aimed at its Type.
				serviceOption = new ServiceOption();
				pkg.getPackageServiceOption().add(serviceOption);
				codeDesc = serviceOption.getType();				
			} else if (localName.equals("AlternateTrackingInfo")) {
				altTracking = new AlternateTrackingInfo();
				// Activity-level info needs an open activity. Otherwise a path containing
				// Package/AlternateTrackingInfo attaches it to the package. Its Type, Value and
				// Description go to altTracking at their end tags.
				if (currentPath().contains("Activity/AlternateTrackingInfo") && activity != null) {
					activity.getAlternateTrackingInfo().add(altTracking);
				} else if (currentPath().contains("Package/AlternateTrackingInfo") ) {
					pkg.getAlternateTrackingInfo().add(altTracking);
				}
			} else if (localName.equals("Message")) {
				// codeDesc is replaced for every Message, but only package messages are listed.
				// InEligibilityCategory messages are stored at their end tag instead.
				codeDesc = new CodeDescription();
				if (currentPath().contains("Package/Message"))	{
					pkg.getMessage().add(codeDesc);
				}
			} else if (localName.equalsIgnoreCase("DeliveryDateUnavailable")) {
				// Replaces any earlier object on the shipment. Its Type and Description children
				// are written to it while the path is under Shipment/DeliveryDateUnavailable.
				shipment.setDeliveryDateUnavailable(new DeliveryDateUnavailable());	
			} else if (localName.equals("HTMLImage")) {
				// Only the full POD letter path creates a letter. Any other HTMLImage start is
				// ignored and leaves podLetter as it was.
				if (currentPath().contains("Shipment/Package/Activity/ActivityLocation/PODLetter/HTMLImage")) {
					podLetter = new PODLetter();
					activity.getActivityLocation().getLetterList().add(podLetter);
				}
			} else if (localName.equals("LockerBarCode")) {
				// Created unattached. The package gets it only at the matching end tag, after the
				// image URL and type children have been read.
				lockerBarCode = new LockerBarCode();
			}
									
		}

		/**
		 * SAX may split one text node over several calls, so chunks are appended here and joined
		 * when the element ends.
		 */
		@Override
		public void characters(char[] chars, int start, int length) {
			// Add these characters to the character buffer
			textBuffer.write(chars, start, length);
		}

		/**
		 * Routes the element's text to a target chosen by local name and, for shared names such as
		 * Code, Description, Date or City, by substrings of currentPath. Branches are tried in
		 * order and contains() is a plain substring test, so a broader pattern placed earlier
		 * captures paths meant for a later one.
		 */
		@Override
		public void endElement(String uri, String localName, String qName) {
			// Get the text characters and clear the character buffer
			String text = textBuffer.toString().trim();
			// Reset right after reading, so the next element's text starts empty. Text that a
			// parent has after a child's end tag is therefore all that parent sees.
			textBuffer.reset();
																						
			if (localName.equals("Severity")) {
				// Fault-only. With the flag set, an ErrorDetail must already be open, since
				// errorDetail is used without a null check.
				if (trackResponse.isFaultResponse()) {					
					errorDetail.setSeverity(text);
				}
			} else if (localName.equals("Digest")) {
				// Digest text is kept only for the primary error code and the newest sub-code, and
				// only in fault responses. Any other Digest is dropped.
				if (trackResponse.isFaultResponse()) {		
					if (currentPath().contains("ErrorDetail/PrimaryErrorCode")) {
						errorDetail.getPrimaryErrorCode().setDigest(text);
					} else if (currentPath().contains("ErrorDetail/SubErrorCode")) {
						errorDetail.getSubErrorCode().get(errorDetail.getSubErrorCode().size()-1).setDigest(text);
					}	
				}
			} else if (localName.equals("MinimumRetrySeconds")) {
				// These retry and location fields write into the latest ErrorDetail without the
				// fault check, so an ErrorDetail start tag must have come first.
				errorDetail.setMinimumRetrySeconds(text);
			} else if (localName.equals("LocationElementName")) {
				errorDetail.getLocation().setLocationElementName(text);
			} else if (localName.equals("XPathOfElement")) {
				errorDetail.getLocation().setXPathOfElement(text);
			} else if (localName.equals("OriginalValue")) {
				errorDetail.getLocation().setOriginalValue(text);	
			} else if (localName.equalsIgnoreCase("AuthenticationToken")) {
				// Matched case-insensitively and handed to the static
				// UsernameToken.setSessionToken, so this value becomes state outside the returned
				// TrackResponse.
				UsernameToken.setSessionToken(text);
			} else if (localName.equals("Code")) {
				// Code appears under many parents. Inside an ErrorDetail, only fault responses
				// keep it, and a Code there that is not a primary, sub or AdditionalInformation
				// value is dropped rather than reaching codeDesc, since the outer branch already
				// matched.
				if (currentPath().contains("/ErrorDetail/")) {
					if (trackResponse.isFaultResponse()) {
						if (currentPath().contains("PrimaryErrorCode/Code")) {
							errorDetail.getPrimaryErrorCode().setCode(text);
						} else if (currentPath().contains("SubErrorCode/Code")) {
							errorDetail.getSubErrorCode().get(errorDetail.getSubErrorCode().size()-1).setCode(text);
						} else if (currentPath().contains("AdditionalInformation/Value/Code")){
							codeDesc.setCode(text);
						}
					} 
				} else if (currentPath().contains("/Response/ResponseStatus/Code")) {
					trackResponse.getResponse().getResponseStatus().setCode(text);
				} else if (currentPath().contains("Shipment/InquiryNumber")) {
					shipment.getInquiryNumber().setCode(text);
				} else if (currentPath().contains("Shipment/ShipmentType")) {
					shipment.getShipmentType().setCode(text);
				} else if (currentPath().contains("Shipment/ShipmentAddress/Type")) {
					if (address != null)
						address.getType().setCode(text);
				} else if (currentPath().contains("Shipment/ShipmentWeight/UnitOfMeasurement")) {
					shipment.getShipmentWeight().getUnitOfMeasurement().setCode(text);
				} else if (currentPath().contains("Shipment/CurrentStatus")) {
					shipment.getCurrentStatus().setCode(text);		
				} else if (currentPath().contains("Shipment/Package/CurrentStatus")) {
					pkg.getCurrentStatus().setCode(text);
				} else if (currentPath().contains("Shipment/ServiceCenter/Type")) {
					// ServiceCenter/Type comes before Shipment/Service because
					// "…/Shipment/ServiceCenter/Type/Code" also contains "Shipment/Service".
					// Swapping them would send service-center type codes to the shipment's service
					// code.
					if (serviceCenter != null)
						serviceCenter.getType().setCode(text);
				} else if (currentPath().contains("Shipment/Service")) {
					// Takes any remaining Code whose path contains "Shipment/Service", for example
					// "…/Shipment/Service/Code".
					shipment.getService().setServiceCode(text);
				} else if (currentPath().contains("/DeliveryDetail/Type")) {
					if (deliveryDetail != null)
						deliveryDetail.getType().setCode(text);
				} else if (currentPath().contains("EligibilityValues/EligibilityAction/IneligibleReasonCodes")) {
					if (ineligibleReason != null)
						ineligibleReason.setCode(text);					
				} else if (currentPath().contains("Shipment/Volume/Code")) {
					shipment.getVolume().setCode(text);
				} else if (currentPath().contains("Shipment/Volume/CodeDescriptionType/Code")) {
					shipment.getVolume().getUnitOfMeasurement().setCode(text);
				} else if (currentPath().contains("Shipment/COD/Status")) {
					shipment.getCod().getStatus().setCode(text);
				} else if (currentPath().contains("Document/Type")) {
					// Only the exact Shipment/Document/Type/CodeDescriptionType/Code path sets the
					// Type object's code. Any other Code under Document/Type, such as
					// "…/Document/Type/Code", sets the document's own code.
					if (currentPath().contains("Shipment/Document/Type/CodeDescriptionType/Code")) 
						document.getType().setCode(text);
					else 
						document.setCode(text);
				} else if (currentPath().contains("Document/Format")) {
					document.getFormat().setCode(text);
				} else if (currentPath().contains("Package/COD/Status")) {
					pkg.getCod().getStatus().setCode(text);
				} else if (currentPath().contains("Package/PackageWeight/UnitOfMeasurement")) {
					pkg.getPackageWeight().getUnitOfMeasurement().setCode(text);
				} else if (currentPath().contains("/Activity/ActivityLocation/TransportFacility")) {
					activity.getActivityLocation().getFacility().setCode(text);
				} else if (currentPath().contains("/Activity/ActivityLocation/Code")) {
					activity.getActivityLocation().setCode(text);
				} else if (currentPath().contains("/QuantumViewNotification/Status/Code")) {
					shipment.getQvnStatus().getStatus().setCode(text);
				} else if (currentPath().contains("/QuantumViewNotification/FailureDetail/Code")) {
					// A failure entry is created when its Code ends, not at a start tag. Its
					// Description and TrackingNumber then go to the last entry, so they must
					// follow Code; earlier ones attach to the previous failure or, for the first
					// failure, are dropped by the size checks.
					shipment.getQvnStatus().getFailureDetail().add(new QVNFailureDetail());
					if (shipment.getQvnStatus().getFailureDetail().size() > 0) {
						shipment.getQvnStatus().getFailureDetail().get(shipment.getQvnStatus().getFailureDetail().size()-1).setCode(text);
					}
				} else if (currentPath().contains("Shipment/DeclaredValue/Type/Code")) {
					shipment.getDeclaredValue().getDeclaredType().setCode(text);
				} else if (currentPath().contains("/Shipment/ShipmentServiceOptions/COD/Status/Code")) {
					shipment.getSerOptionsInfo().getStatusInfo().setCode(text);
				} else if (currentPath().contains("Shipment/Package/DeclaredValue/Type/Code")) {
					pkg.getDeclaredValue().getDeclaredType().setCode(text);
				} else if (currentPath().contains("Shipment/Package/PackageServiceOption/Type/Code")) {
					serviceOption.getType().setCode(text);
				} else if (currentPath().contains("Shipment/Package/PackageServiceOptions/SignatureRequired/CodeDescriptionType/Code")) {
					pkg.getPkgServiceOptions().getSignRequiredType().setCode(text);
				} else if (currentPath().contains("Shipment/Package/ProductType/Code")) {
					pkg.getProductType().setCode(text);
				} else if (currentPath().contains("Shipment/Package/Activity/ActivityLocation/SignatureImage/ImageFormat/Code")) {
					activity.getActivityLocation().getSigImageFormatType().setCode(text);
				} else if (currentPath().contains("Shipment/Package/PackageServiceOptions/SignatureRequired/Code")) {
					pkg.getPkgServiceOptions().setSigRequiredCode(text);					
				}else if (codeDesc != null) {
					// Fallback for any other Code: it goes to the CodeDescription made current by
					// the latest qualifying start tag, such as an Alert, ReferenceNumber or
					// LeaveAtOptions entry. While codeDesc is still null the text is dropped.
					codeDesc.setCode(text);
				}
			} else if (localName.equals("Description")) {	
				// Inside ErrorDetail, fault descriptions go to primary or sub error codes, or to the
				// AdditionalInformation value, as with Code.
				if (currentPath().contains("/ErrorDetail/")) {
					if (trackResponse.isFaultResponse()) {
						if (currentPath().contains("PrimaryErrorCode/Description")) {
							errorDetail.getPrimaryErrorCode().setDescription(text);
						} else if (currentPath().contains("SubErrorCode/Description")) {
							errorDetail.getSubErrorCode().get(errorDetail.getSubErrorCode().size()-1).setDescription(text);
						} else if (currentPath().contains("AdditionalInformation/Value/Description")){
							codeDesc.setDescription(text);
						}
					}
				} else if (currentPath().contains("/Response/ResponseStatus/Description")) {
					trackResponse.getResponse().getResponseStatus().setDescription(text);
				} else if (currentPath().contains("Shipment/InquiryNumber")) {
					shipment.getInquiryNumber().setDescription(text);
				} else if (currentPath().contains("Shipment/ShipmentType")) {
					shipment.getShipmentType().setDescription(text);
				} else if (currentPath().contains("/ShipmentAddress/Type")) {
					if (address != null)
						address.getType().setDescription(text);
				} else if (currentPath().contains("Shipment/ShipmentWeight/UnitOfMeasurement")) {
					shipment.getShipmentWeight().getUnitOfMeasurement().setDescription(text);
				} else if (currentPath().contains("Shipment/CurrentStatus")) {
					shipment.getCurrentStatus().setDescription(text);
				} else if (currentPath().contains("/Package/CurrentStatus")) {
					pkg.getCurrentStatus().setDescription(text);
				} else if (currentPath().contains("Shipment/ServiceCenter/Type")) {
					// As in the Code chain, this ServiceCenter/Type test must stay ahead of the
					// Shipment/Service test, whose pattern also occurs inside service-center
					// paths.
					if (serviceCenter != null)
						serviceCenter.getType().setDescription(text);
				} else if (currentPath().contains("/DeliveryDetail/Type")) {
					if (deliveryDetail != null)
						deliveryDetail.getType().setDescription(text);
				} else if (currentPath().contains("Shipment/Service")) {
					shipment.getService().setServiceDesc(text);
				} else if (currentPath().contains("EligibilityValues/EligibilityAction/IneligibleReasonCodes")) {
					if (ineligibleReason != null)
						ineligibleReason.setDescription(text);					
				} else if (currentPath().contains("Shipment/Volume/Description")) {
					shipment.getVolume().setDesc(text);
				} else if (currentPath().contains("Shipment/Volume/CodeDescriptionType/Description")) {
					shipment.getVolume().getUnitOfMeasurement().setDescription(text);
				} else if (currentPath().contains("Shipment/COD/Status")) {
					shipment.getCod().getStatus().setDescription(text);
				} else if (currentPath().contains("Activity/Status")) {
					activity.getStatus().setDescription(text);
				} else if (currentPath().contains("Document/Type")) {
					// Like Code: the CodeDescriptionType path sets the Type's description. Other
					// Document/Type descriptions set the document's own description.
					if (currentPath().contains("Shipment/Document/Type/CodeDescriptionType/Description"))
						document.getType().setDescription(text);
					else 
						document.setDesc(text);
				} else if (currentPath().contains("Document/Format")) {
					document.getFormat().setDescription(text);
				} else if (currentPath().contains("Shipment/CarrierActivityInformation")) {
					if (carrierActivity != null)
						carrierActivity.setDescription(text);
				} else if (currentPath().contains("Package/COD/Status")) {
					pkg.getCod().getStatus().setDescription(text);
				} else if (currentPath().contains("AlternateTrackingInfo/Description") && altTracking != null) {
					altTracking.setDescription(text);
				} else if (currentPath().contains("Package/PackageWeight/UnitOfMeasurement")) {
					pkg.getPackageWeight().getUnitOfMeasurement().setDescription(text);
				} else if (currentPath().contains("/Activity/ActivityLocation/Description")) {
					activity.getActivityLocation().setDescription(text);
				} else if (currentPath().contains("/QuantumViewNotification/Status/Description")) {
					shipment.getQvnStatus().getStatus().setDescription(text);
				} else if (currentPath().contains("/QuantumViewNotification/FailureDetail/Description")) {
					if (shipment.getQvnStatus().getFailureDetail().size() > 0) {
						shipment.getQvnStatus().getFailureDetail().get(shipment.getQvnStatus().getFailureDetail().size()-1).setDescription(text);
					}
				} else if (currentPath().contains("Shipment/DeclaredValue/Type/Description")) {
					shipment.getDeclaredValue().getDeclaredType().setDescription(text);
				} else if (currentPath().contains("/Shipment/ShipmentServiceOptions/COD/Status/Description")) {
					shipment.getSerOptionsInfo().getStatusInfo().setDescription(text);
				} else if (currentPath().contains("Shipment/Package/DeclaredValue/Type/Description")) {
					pkg.getDeclaredValue().getDeclaredType().setDescription(text);
				} else if (currentPath().contains("Shipment/Package/PackageServiceOption/Type/Description")) {
					serviceOption.getType().setDescription(text);
				} else if (currentPath().contains("Shipment/Package/PackageServiceOptions/SignatureRequired/CodeDescriptionType/Description")) {
					pkg.getPkgServiceOptions().getSignRequiredType().setDescription(text);
				} else if (currentPath().contains("Shipment/Package/ProductType/Description")) {
					pkg.getProductType().setDescription(text);
				} else if (currentPath().contains("Shipment/Package/Activity/ActivityLocation/SignatureImage/ImageFormat/Description")) {
					activity.getActivityLocation().getSigImageFormatType().setDescription(text);
				} else if (currentPath().contains("Shipment/Activity/Description")) {
					// Only a Description directly inside Shipment/Activity reaches this branch,
					// because the pattern needs Shipment immediately followed by Activity.
					activity.setDescription(text);
				} else if (currentPath().contains("Shipment/Package/PackageServiceOptions/SignatureRequired/Description")) {
					pkg.getPkgServiceOptions().setSigRequiredDesc(text);					
				} else if (currentPath().contains("Shipment/DeliveryDateUnavailable") && shipment.getDeliveryDateUnavailable() != null) {
					// Written only if a DeliveryDateUnavailable start tag already put an object on
					// the shipment.
					shipment.getDeliveryDateUnavailable().setDescription(text);
				}else if (codeDesc != null) {
					codeDesc.setDescription(text);
				}
			} else if (localName.equals("AddressLine")) {
				// Address parts share one routing order: MyChoice contact, ship-to and ship-from,
				// then a service center, an activity location, a package's ReturnTo or ReRoute
				// address, and finally the latest ShipmentAddress or PackageAddress. Most targets
				// append each AddressLine as a new line.
				if (currentPath().contains("MychoiceResponse/EnrollmentOptions/ContactAddress")) {
					trackResponse.getMyChoiceResponse().getEnrollmentOptions().getContactAddress().getAddressLines().add(text);
				} else if (currentPath().contains("MychoiceResponse/PackageEligibility/ShipToAddress")) {
					trackResponse.getMyChoiceResponse().getPackageEligibility().getShipToAddress().getAddressLines().add(text);
				} else if (currentPath().contains("MychoiceResponse/PackageEligibility/ShipFromAddress")) {
					trackResponse.getMyChoiceResponse().getPackageEligibility().getShipFromAddress().getAddressLines().add(text);
				} else if (currentPath().contains("Shipment/ServiceCenter/Address") && serviceCenter != null) {
					serviceCenter.getAddress().getAddressLines().add(text);
				} else if (currentPath().contains("Activity/ActivityLocation/Address")) {
					activity.getActivityLocation().getAddress().getAddressLines().add(text);
				} else if (currentPath().contains("Shipment/Package/ReturnTo/Address/AddressLine")) {
					// ReturnTo and ReRoute addresses keep a single line: with two AddressLine
					// elements, the second call to setAddressLine1 replaces the first.
					pkg.getReturnToAddress().setAddressLine1(text);
				} else if (currentPath().contains("Shipment/Package/ReRoute/Address/AddressLine")) {
					pkg.getReRouteAddress().setAddressLine1(text);
				} else if (address != null) {
					address.getAddress().getAddressLines().add(text);
				}
			} else if (localName.equals("City")) {
				// City follows the AddressLine order but also covers pick-up, estimated-delivery
				// and delivery-detail service centers. Each match replaces the target's earlier
				// city.
				if (currentPath().contains("MychoiceResponse/EnrollmentOptions/ContactAddress")) {
					trackResponse.getMyChoiceResponse().getEnrollmentOptions().getContactAddress().setCity(text);
				} else if (currentPath().contains("MychoiceResponse/PackageEligibility/ShipToAddress")) {
					trackResponse.getMyChoiceResponse().getPackageEligibility().getShipToAddress().setCity(text);
				} else if (currentPath().contains("MychoiceResponse/PackageEligibility/ShipFromAddress")) {
					trackResponse.getMyChoiceResponse().getPackageEligibility().getShipFromAddress().setCity(text);
				} else if (currentPath().contains("Shipment/ServiceCenter/Address") && serviceCenter != null) {
					serviceCenter.getAddress().setCity(text);
				} else if (currentPath().contains("Activity/ActivityLocation/Address")) {
					activity.getActivityLocation().getAddress().setCity(text);
				} else if (currentPath().contains("Shipment/PickUpServiceCenter/City")) {
					shipment.getPickUpCenterInfo().setCity(text);
				} else if (currentPath().contains("Shipment/EstimatedDeliveryDetails/ServiceCenter/City")) {
					shipment.getEstDeliveryDetails().setCity(text);
				} else if (currentPath().contains("Shipment/Package/ReturnTo/Address/City")) {
					pkg.getReturnToAddress().setCity(text);
				} else if (currentPath().contains("Shipment/Package/ReRoute/Address/City")) {
					pkg.getReRouteAddress().setCity(text);
				} else if (currentPath().contains("Shipment/DeliveryDetails/ServiceCenter/City") && deliveryDetail != null) {
					deliveryDetail.getCenterInfo().setCity(text);
				} else if (address != null) {
					address.getAddress().setCity(text);
				}
			} else if (localName.equals("StateProvinceCode")) {
				if (currentPath().contains("MychoiceResponse/EnrollmentOptions/ContactAddress")) {
					trackResponse.getMyChoiceResponse().getEnrollmentOptions().getContactAddress().setStateProvince(text);
				} else if (currentPath().contains("MychoiceResponse/PackageEligibility/ShipToAddress")) {
					trackResponse.getMyChoiceResponse().getPackageEligibility().getShipToAddress().setStateProvince(text);
				} else if (currentPath().contains("MychoiceResponse/PackageEligibility/ShipFromAddress")) {
					trackResponse.getMyChoiceResponse().getPackageEligibility().getShipFromAddress().setStateProvince(text);
				} else if (currentPath().contains("Shipment/ServiceCenter/Address") && serviceCenter != null) {
					serviceCenter.getAddress().setStateProvince(text);
				} else if (currentPath().contains("Activity/ActivityLocation/Address")) {
					activity.getActivityLocation().getAddress().setStateProvince(text);
				} else if (currentPath().contains("Shipment/PickUpServiceCenter/StateProvinceCode")) {
					shipment.getPickUpCenterInfo().setState(text);
				} else if (currentPath().contains("Shipment/EstimatedDeliveryDetails/ServiceCenter/StateProvinceCode")) {
					shipment.getEstDeliveryDetails().setState(text);
				} else if (currentPath().contains("Shipment/Package/ReturnTo/Address/StateProvinceCode")) {
					pkg.getReturnToAddress().setStateProvince(text);
				} else if (currentPath().contains("Shipment/Package/ReRoute/Address/StateProvinceCode")) {
					pkg.getReRouteAddress().setStateProvince(text);
				} else if (currentPath().contains("Shipment/DeliveryDetails/ServiceCenter/StateProvinceCode") && deliveryDetail != null) {
					deliveryDetail.getCenterInfo().setState(text);
				} else if (address != null) {
					address.getAddress().setStateProvince(text);
				}
			} else if (localName.equals("PostalCode")) {
				// Same order as the other address parts. Each value replaces the previous one on
				// its target, and text matching none of the paths goes to the latest address when
				// one exists.
				if (currentPath().contains("MychoiceResponse/EnrollmentOptions/ContactAddress")) {
					trackResponse.getMyChoiceResponse().getEnrollmentOptions().getContactAddress().setPostalCode(text);
				} else if (currentPath().contains("MychoiceResponse/PackageEligibility/ShipToAddress")) {
					trackResponse.getMyChoiceResponse().getPackageEligibility().getShipToAddress().setPostalCode(text);
				} else if (currentPath().contains("MychoiceResponse/PackageEligibility/ShipFromAddress")) {
					trackResponse.getMyChoiceResponse().getPackageEligibility().getShipFromAddress().setPostalCode(text);
				} else if (currentPath().contains("Shipment/ServiceCenter/Address") && serviceCenter != null) {
					serviceCenter.getAddress().setPostalCode(text);
				} else if (currentPath().contains("Activity/ActivityLocation/Address")) {
					activity.getActivityLocation().getAddress().setPostalCode(text);
				} else if (currentPath().contains("Shipment/Package/ReturnTo/Address/PostalCode")) {
					pkg.getReturnToAddress().setPostalCode(text);
				} else if (currentPath().contains("Shipment/Package/ReRoute/Address/PostalCode")) {
					pkg.getReRouteAddress().setPostalCode(text);
				} else if (address != null) {
					address.getAddress().setPostalCode(text);
				}
			} else if (localName.equals("CountryCode")) {
				if (currentPath().contains("MychoiceResponse/EnrollmentOptions/ContactAddress")) {
					trackResponse.getMyChoiceResponse().getEnrollmentOptions().getContactAddress().setCountry(text);
				} else if (currentPath().contains("MychoiceResponse/PackageEligibility/ShipToAddress")) {
					trackResponse.getMyChoiceResponse().getPackageEligibility().getShipToAddress().setCountry(text);
				} else if (currentPath().contains("MychoiceResponse/PackageEligibility/ShipFromAddress")) {
					trackResponse.getMyChoiceResponse().getPackageEligibility().getShipFromAddress().setCountry(text);
				} else if (currentPath().contains("Shipment/ServiceCenter/Address") && serviceCenter != null) {
					serviceCenter.getAddress().setCountry(text);
				} else if (currentPath().contains("Activity/ActivityLocation/Address")) {
					activity.getActivityLocation().getAddress().setCountry(text);
				} else if (currentPath().contains("Shipment/Package/ReturnTo/Address/CountryCode")) {
					pkg.getReturnToAddress().setCountry(text);
				} else if (currentPath().contains("Shipment/Package/ReRoute/Address/CountryCode")) {
					pkg.getReRouteAddress().setCountry(text);
				} else if (address != null) {
					address.getAddress().setCountry(text);
				}				
			}
			// A second if chain starts here, separate from the one above. None of the names it
			// tests appear in the first chain, so each end tag still reaches at most one branch.
			if (localName.equals("Value")) {
				// InquiryNumber and Volume values go to the shipment and AlternateTrackingInfo
				// values to the latest such info. Any other Value, including a fault's
				// AdditionalInformation value, goes to codeDesc.
				if (currentPath().contains("Shipment/InquiryNumber")) {
					shipment.getInquiryNumber().setValue(text);
				} else if (currentPath().contains("Shipment/Volume")) {
					shipment.getVolume().setValue(text);
				} else if (currentPath().contains("AlternateTrackingInfo") && altTracking != null) {
					altTracking.setValue(text);
				} else if (codeDesc != null) {
					codeDesc.setValue(text);
				}		
			}
			else if (localName.equals("Name")) {
				// Only MyChoice contact names and service-center names are kept; a Name anywhere
				// else is dropped.
				if (currentPath().contains("MychoiceResponse/EnrollmentOptions/ContactInfo")) {
					trackResponse.getMyChoiceResponse().getEnrollmentOptions().getContactInfo().setName(text);
				} else if (currentPath().contains("Shipment/ServiceCenter/Name")) {
					if (serviceCenter != null)
						serviceCenter.setName(text);
				}
			} else if (localName.equals("Date")) {
				// Each branch pairs a parent path with its target. A DateOptions date needs an
				// open DateOptions, and a delivery-detail date needs an open DeliveryDetail.
				if (currentPath().contains("MychoiceResponse/EligibilityOptionList/DateOptions") && dateOptions != null) {
					dateOptions.setDate(text);
				} else if (currentPath().contains("/DeliveryDetail/Date") && deliveryDetail != null) {
					deliveryDetail.setDate(text);
				} else if (currentPath().contains("Shipment/Package/Activity/NextScheduleActivity/Date")) {
					// A NextScheduleActivity date fills that nested object; the activity's own
					// date comes only from Date directly under Package/Activity or
					// Shipment/Activity.
					if (activity != null)
						activity.getNextScheduleActivity().setDate(text);
				} else if (currentPath().contains("Package/Activity/Date") || currentPath().contains("Shipment/Activity/Date")) {
					if (activity != null)
						activity.setDate(text);
				} else if (currentPath().contains("OriginPortDetail/EstimatedDeparture")) {
					shipment.getOriginPortDetail().getEstimatedDeparture().setDate(text);
				} else if (currentPath().contains("DestinationPortDetail/EstimatedArrival")) {
					shipment.getDestinationPortDetail().getEstimatedArrival().setDate(text);
				} else if (currentPath().contains("Shipment/CargoReady")) {
					shipment.getCargoReady().setDate(text);
				} else if (currentPath().contains("Shipment/Manifest")) {
					shipment.getManifest().setDate(text);
				} else if (currentPath().contains("Shipment/CarrierActivityInformation/Arrival") && carrierActivity != null) {
					carrierActivity.getArrival().setDate(text);
				} else if (currentPath().contains("Shipment/CarrierActivityInformation/Departure") && carrierActivity != null) {
					carrierActivity.getDeparture().setDate(text);
				} else if (currentPath().contains("Shipment/Appointment/Made")) {
					shipment.getAppointment().getMade().setDate(text);
				} else if (currentPath().contains("Shipment/Appointment/Requested")) {
					shipment.getAppointment().getRequested().setDate(text);
				} else if (currentPath().contains("/Package/Redirect/Arrival/Date")) {
					// A package redirect's arrival is stored on the shipment's lead-tracking
					// package, not on pkg.
					shipment.getPackageForLeadTracking().getRedirect().getArrival().setDate(text);
				} else if (currentPath().contains("Shipment/EstimatedDeliveryDetails/DeliveryDate")) {
					shipment.getEstDeliveryDetails().setDate(text);
				} else if (currentPath().contains("Shipment/ScheduledDelivery/Date")) {
					shipment.getScheduledDelivery().setDate(text);
				} else if (currentPath().contains("Shipment/Package/RescheduledDelivery/Date")) {
					pkg.getReScheduledDelivery().setDate(text);
				} 
			} else if (localName.equals("Time")) {
				// Mirrors the Date chain for times. The DeliveryDetail test here needs the detail
				// directly under Shipment.
				if (currentPath().contains("Shipment/DeliveryDetail/Time") && deliveryDetail != null) {
					deliveryDetail.setTime(text);
				} else if (currentPath().contains("Shipment/Package/Activity/NextScheduleActivity/Time")) {
					activity.getNextScheduleActivity().setTime(text);
				} else if (currentPath().contains("Package/Activity/Time") || currentPath().contains("Shipment/Activity/Time")) {
					if (activity != null)
						activity.setTime(text);
				} else if (currentPath().contains("OriginPortDetail/EstimatedDeparture")) {
					shipment.getOriginPortDetail().getEstimatedDeparture().setTime(text);
				} else if (currentPath().contains("DestinationPortDetail/EstimatedArrival")) {
					shipment.getDestinationPortDetail().getEstimatedArrival().setTime(text);
				} else if (currentPath().contains("Shipment/CargoReady")) {
					shipment.getCargoReady().setTime(text);
				} else if (currentPath().contains("Shipment/Manifest")) {
					shipment.getManifest().setTime(text);
				} else if (currentPath().contains("Shipment/CarrierActivityInformation/Arrival") && carrierActivity != null) {
					carrierActivity.getArrival().setTime(text);
				} else if (currentPath().contains("Shipment/CarrierActivityInformation/Departure") && carrierActivity != null) {
					carrierActivity.getDeparture().setTime(text);
				} else if (currentPath().contains("Shipment/Appointment/Made")) {
					shipment.getAppointment().getMade().setTime(text);
				} else if (currentPath().contains("Shipment/Appointment/Requested")) {
					shipment.getAppointment().getRequested().setTime(text);
				} else if (currentPath().contains("/Package/Redirect/Arrival/Time")) {
					shipment.getPackageForLeadTracking().getRedirect().getArrival().setTime(text);
				} else if (currentPath().contains("Shipment/ScheduledDelivery/Time")) {
					shipment.getScheduledDelivery().setTime(text);
				} else if (currentPath().contains("Shipment/Package/RescheduledDelivery/Time")) {
					pkg.getReScheduledDelivery().setTime(text);
				}
			} else if (localName.equals("CustomerContext")) {
				// Transaction reference fields are taken wherever they appear, without a path
				// check.
				trackResponse.getResponse().getTransactionReference().setCustomerContext(text);
			} else if (localName.equals("TransactionIdentifier")) {
				trackResponse.getResponse().getTransactionReference().setTransactionIdentifier(text);
			} else if (localName.equals("Type")) {
				// For fault responses only an AdditionalInformation Type is kept, and the
				// non-fault targets below are not tried at all.
				if (trackResponse.isFaultResponse()) {				
					if (currentPath().contains("ErrorDetail/AdditionalInformation")) {
						additionalInfo.setType(text);
					}
				} else if (currentPath().contains("ActivityLocation/TransportFacility")) {
					activity.getActivityLocation().getFacility().setType(text);
				} else if (currentPath().contains("AlternateTrackingInfo") && altTracking != null) {
					altTracking.setType(text);
				} else if (currentPath().contains("Shipment/DeliveryDateUnavailable") && shipment.getDeliveryDateUnavailable() != null) {
					shipment.getDeliveryDateUnavailable().setType(text);
				}
			} else if (localName.equals("NumberOfPieces")) {
				if (currentPath().contains("Shipment/NumberOfPieces")) {
					shipment.setNumberOfPieces(text);
				}
			} else if (localName.equals("NumberOfPallets")) {
				if (currentPath().contains("Shipment/NumberOfPallets")) {
					shipment.setNumberOfPallets(text);
				}
			} else if (localName.equals("GraphicImage")) {
				if (currentPath().contains("Shipment/Document/GraphicImage") && document != null) {
					document.setGraphicImage(text);
				} else if (currentPath().contains("Shipment/Package/Activity/ActivityLocation/SignatureImage/GraphicImage")) {
					activity.getActivityLocation().setGraphicImage(text);
				}
			}
			else if (localName.equals("RescheduledDelivery")) {
				if (currentPath().contains("Shipment/Package/RescheduledDelivery/Date")) {	
					// the rescheduled date itself is stored under the 'Date' element
				}
			}

			else if (localName.equals("ImportControl")) {
				if (currentPath().contains("Shipment/Package/PackageServiceOptions/ImportControl")) {
					pkg.getPkgServiceOptions().setImportControl(text);
				}
			} else if (localName.equals("CommercialInvoiceRemoval")) {
				if (currentPath().contains("Shipment/Package/PackageServiceOptions/CommercialInvoiceRemoval")) {
					pkg.getPkgServiceOptions().setCommInvoiceRemoval(text);
				}
			} else if (localName.equals("UPScarbonneutral")) {
				if (currentPath().contains("Shipment/Package/PackageServiceOptions/UPScarbonneutral")) {
					pkg.getPkgServiceOptions().setCarbonNeutral(text);
				}
			} else if (localName.equals("USPSPICNumber")) {
				if (currentPath().contains("Shipment/Package/PackageServiceOptions/USPSPICNumber")) {
					pkg.getPkgServiceOptions().setPkgIdtNumber(text);
				}
			} else if (localName.equals("LocationAssured")) {
				// The package's own flag is tested first. A LocationAssured inside a POD letter's
				// HTMLImage goes to that letter instead.
				if (currentPath().contains("Shipment/Package/LocationAssured")) {
					pkg.setLocationAssured(text);
				} else if (currentPath().contains("Shipment/Package/Activity/ActivityLocation/PODLetter/HTMLImage/LocationAssured")) {
					podLetter.setLocationAssured(text);
				}	
			} else if (localName.equals("DimensionalWeightScanIndicator")) {
				if (currentPath().contains("Shipment/Package/DimensionalWeightScanIndicator")) {
					pkg.setWeightScanIndicator(text);
				}		
			} else if (localName.equals("CertificateOfOriginCode")) {
				if (currentPath().contains("Shipment/Package/CertificateOfOriginCode")) {
					pkg.setCertificateOfOrigin(text);
				} 
			} else if (localName.equals("ShipmentIdentificationNumber")) {
				if (currentPath().contains("Shipment/Package/ShipmentIdentificationNumber")) {
					pkg.setShpIdentificationNumber(text);
				} 
			} else if (localName.equals("Status")) {
				// Only the MyChoice status and carrier-activity status are stored; other Status
				// elements are dropped here, though their Code and Description children are routed
				// by path elsewhere.
				if(currentPath().contains("MychoiceResponse/Status")){
					trackResponse.getMyChoiceResponse().setStatus(text);
				}else if(currentPath().contains("Shipment/CarrierActivityInformation")){
					if (carrierActivity != null)
						carrierActivity.setStatus(text);
				}
			} else if (localName.equals("IsTrackingServiceCodeDifferentFromQVMI")) {
				// Flag elements like this one set "true" whenever they appear, ignoring their
				// text:
				// <IsTrackingServiceCodeDifferentFromQVMI>N</IsTrackingServiceCodeDifferentFromQVMI>
				// still sets "true". Most indicator branches below work the same way.
				trackResponse.getMyChoiceResponse().setTrackingServiceCodeDifferentFromQVMI("true");
			} else if (localName.equals("StatusMessage")) {
				if(currentPath().contains("MychoiceResponse/StatusMessage")){
					trackResponse.getMyChoiceResponse().setStatusMessage(text);
				}
			} else if (localName.equals("ErrorCode")) {
				if(currentPath().contains("MychoiceResponse/ValidationErrorList/ErrorCode")){
					validationError.setErrorCode(text);
				}
			} else if (localName.equals("ErrorMessage")) {
				if(currentPath().contains("MychoiceResponse/ValidationErrorList/ErrorMessage")){
					validationError.setErrorMessage(text);
				}
			} else if (localName.equals("UserAuthorizedForThePackage")) {
				trackResponse.getMyChoiceResponse().getMyChoiceEligibility().setUserAuthorizedForThePackage("true");
			} else if (localName.equals("DeliveryInstructionRemovedCode")) {
				if(currentPath().contains("MychoiceResponse/DeliveryInstructionRemovedCode")){
					trackResponse.getMyChoiceResponse().setDeliveryInstructionRemovedCode(text);
				}
			} else if (localName.equals("AcceptedTermsOfUseIndicator")) {
				if(currentPath().contains("MychoiceResponse/AcceptedTermsOfUseIndicator")){
					trackResponse.getMyChoiceResponse().setAgreedToMyChoiceTerms("true");
				}
			} else if (localName.equals("FeatureName")) {
				// Eligibility fields write into the latest EligibilityValues and EligibilityAction
				// without null checks, so those start tags must have come first.
				eligibilityValue.setFeatureName(text);
			} else if (localName.equals("IneligibleReasonCode") && !currentPath().contains("MychoiceResponse/PackageEligibility")) {
				// This branch skips PackageEligibility paths so they fall through to the later
				// IneligibleReasonCode branch, which stores them on the package eligibility. Every
				// other occurrence goes to the current EligibilityAction; IneligibleReasonText
				// below is split the same way.
				eligibilityAction.setIneligibleReasonCode(text);
			} else if (localName.equals("IneligibleReasonText") && !currentPath().contains("MychoiceResponse/PackageEligibility")) {
				eligibilityAction.setIneligibleReasonText(text);
			} else if (localName.equals("ActionType")) {
				eligibilityAction.setActionType(text);
			} else if (localName.equals("EligibilityValue")) {
				eligibilityAction.setEligibilityValue(text);
			} else if (localName.equals("Source")) {
				// Source is kept only for the ineligible reason codes of an eligibility action.
				if (currentPath().contains("EligibilityValues/EligibilityAction/IneligibleReasonCodes")) {
					if (ineligibleReason != null)
						ineligibleReason.setSource(text);	
				}
			}  else if (localName.equals("TrackingNumber")) {
				// MyChoice charges and package-eligibility paths are tested before the shipment
				// package, so a TrackingNumber inside those MyChoice sections never lands on pkg.
				if (currentPath().contains("MychoiceResponse/ChargesInfo")) {
					trackResponse.getMyChoiceResponse().getChargesInfo().setTrackingNumber(text);		
				} else if (currentPath().contains("MychoiceResponse/PackageEligibility")) {
					trackResponse.getMyChoiceResponse().getPackageEligibility().setTrackingNumber(text);
				} else if(currentPath().contains("Shipment/Package")){
					pkg.setTrackingNumber(text);	
				} else if (currentPath().contains("/QuantumViewNotification/FailureDetail/TrackingNumber")) {
					if (shipment.getQvnStatus().getFailureDetail().size() > 0) {
						shipment.getQvnStatus().getFailureDetail().get(shipment.getQvnStatus().getFailureDetail().size()-1).setTrackingNumber(text);
					}
				}
			} else if (localName.equals("BrilevikCharge")) {
				// Top-level charge fields and the same names inside an InterceptChargeDetail are
				// told apart by full path. "…/ChargesInfo/InterceptChargeDetail/BrilevikCharge"
				// does not contain "ChargesInfo/BrilevikCharge", so it reaches the second test.
				if(currentPath().contains("MychoiceResponse/ChargesInfo/BrilevikCharge")){
					trackResponse.getMyChoiceResponse().getChargesInfo().setBrilevikCharge(text);
				} else if(currentPath().contains("MychoiceResponse/ChargesInfo/InterceptChargeDetail/BrilevikCharge") 
						&& interceptDetail != null){					
					 interceptDetail.setBrilevikCharge(text);
				}
			} else if (localName.equals("InterceptCharge")) {
				if(currentPath().contains("MychoiceResponse/ChargesInfo/InterceptCharge")){
					trackResponse.getMyChoiceResponse().getChargesInfo().setInterceptCharge(text);
				} else if(currentPath().contains("MychoiceResponse/ChargesInfo/InterceptChargeDetail/InterceptCharge") 
						&& interceptDetail != null){				
					interceptDetail.setInterceptCharge(text);
				} 
			} else if (localName.equals("ChargeCurrency")) {
				// Any ChargeCurrency under ChargesInfo, including one inside an
				// InterceptChargeDetail, sets the single charges-level currency.
				if(currentPath().contains("MychoiceResponse/ChargesInfo")){
					trackResponse.getMyChoiceResponse().getChargesInfo().setChargeCurrency(text);
				}
			}else if (localName.equals("TransportationCharge")) {
				if(currentPath().contains("MychoiceResponse/ChargesInfo/TransportationCharge")){
					trackResponse.getMyChoiceResponse().getChargesInfo().setTransportationCharge(text);
				} else if(currentPath().contains("MychoiceResponse/ChargesInfo/InterceptChargeDetail/TransportationCharge") && interceptDetail != null){					
					interceptDetail.setTransportationCharge(text);
				}
			} else if (localName.equals("TotalCharge")) {
				if(currentPath().contains("MychoiceResponse/ChargesInfo/TotalCharge")){
					trackResponse.getMyChoiceResponse().getChargesInfo().setTotalCharge(text);
				} else if(currentPath().contains("MychoiceResponse/ChargesInfo/InterceptChargeDetail/TotalCharge") && interceptDetail != null){					
					interceptDetail.setTotalCharge(text);
				}
			} else if (localName.equals("InterceptOption")) {
				if(interceptDetail != null){
					interceptDetail.setInterceptOption(text);
				}
			}
			else if (localName.equals("EstDeliveryDate")) {
				// These charge fields are stored wherever they appear, without a path check.
				trackResponse.getMyChoiceResponse().getChargesInfo().setEstDeliveryDate(text);
			}
			else if (localName.equals("DowngradeServiceCode")) {
				trackResponse.getMyChoiceResponse().getChargesInfo().setDowngradeServiceCode(text);
			} else if (localName.equals("OversizeCode")) {
				trackResponse.getMyChoiceResponse().getChargesInfo().setOversizeCode(text);
			} else if (localName.equals("PackagingType")) {
				// A package's packaging type goes to pkg. Every other PackagingType, in any
				// section, goes to the MyChoice charges info.
				if(currentPath().contains("Shipment/Package/PackagingType")){
					pkg.setPackingType(text);
				}else{
				trackResponse.getMyChoiceResponse().getChargesInfo().setPackagingType(text);
				}
			} else if (localName.equals("PackageWeight")) {
				trackResponse.getMyChoiceResponse().getChargesInfo().setPackageWeight(text);
			} else if (localName.equals("PackageWeightUOM")) {
				trackResponse.getMyChoiceResponse().getChargesInfo().setPackageWeightUOM(text);
			} else if (localName.equals("PackageWeightIndicator")) {
				trackResponse.getMyChoiceResponse().getChargesInfo().setPackageWeightIndicator(text);
			} else if (localName.equals("AdditionalHandlingIndicator")) {
				// Presence alone sets these four charge indicators to "true"; the element text is
				// not read.
				trackResponse.getMyChoiceResponse().getChargesInfo().setAdditionalHandlingIndicator("true");
			} else if (localName.equals("ResidentialIndicator")) {
				trackResponse.getMyChoiceResponse().getChargesInfo().setResidentialIndicator("true");
			} else if (localName.equals("ServiceDownGradeIndicator")) {
				trackResponse.getMyChoiceResponse().getChargesInfo().setServiceDownGradeIndicator("true");
			} else if (localName.equals("TransportationAppliedIndicator")) {
				trackResponse.getMyChoiceResponse().getChargesInfo().setTransportationAppliedIndicator("true");
			} 
			else if (localName.equals("EnrollmentNumber")) {
				// Enrollment fields are stored without a path check, on the response's single
				// EnrollmentOptions object.
				trackResponse.getMyChoiceResponse().getEnrollmentOptions().setEnrollmentNumber(text);
			} 
			else if (localName.equals("EnrollmentStatus")) {
				trackResponse.getMyChoiceResponse().getEnrollmentOptions().setEnrollmentStatus(text);
			}  
			else if (localName.equals("ExpirationDate")) {
				trackResponse.getMyChoiceResponse().getEnrollmentOptions().setExpirationDate(text);
			}
			else if (localName.equals("RenewalActivationDate")) {
				trackResponse.getMyChoiceResponse().getEnrollmentOptions().setRenewalActivationDate(text);
			} 
			else if (localName.equals("VacationStartDate")) {
				trackResponse.getMyChoiceResponse().getEnrollmentOptions().setVacationStartDate(text);
			} 
			else if (localName.equals("VacationEndDate")) {
				trackResponse.getMyChoiceResponse().getEnrollmentOptions().setVacationEndDate(text);
			} 
			else if (localName.equals("PremiumTypeUser")) {
				// Sets a boolean rather than a string and, like the indicator flags, ignores the
				// element's text.
				trackResponse.getMyChoiceResponse().getEnrollmentOptions().setPremiumTypeUser(true);
			} 
			else if (localName.equals("IdentityVerificationStatus")) {
				trackResponse.getMyChoiceResponse().getEnrollmentOptions().setIdentityVerficationStatus(text);
			} 
			else if (localName.equals("Number")) {
				// "…/ContactInfo/AlternatePhone/Number" does not contain "ContactInfo/Phone", so
				// the two phones stay apart whichever test comes first.
				if (currentPath().contains("MychoiceResponse/EnrollmentOptions/ContactInfo/Phone")) {
					trackResponse.getMyChoiceResponse().getEnrollmentOptions().getContactInfo().getPhone().setNumber(text);
				} else if (currentPath().contains("MychoiceResponse/EnrollmentOptions/ContactInfo/AlternatePhone")) {
					trackResponse.getMyChoiceResponse().getEnrollmentOptions().getContactInfo().getAlternatePhone().setNumber(text);
				}
			} 
			else if (localName.equals("Extension")) {
				if (currentPath().contains("MychoiceResponse/EnrollmentOptions/ContactInfo/Phone")) {
					trackResponse.getMyChoiceResponse().getEnrollmentOptions().getContactInfo().getPhone().setExtension(text);
				} else if (currentPath().contains("MychoiceResponse/EnrollmentOptions/ContactInfo/AlternatePhone")) {
					trackResponse.getMyChoiceResponse().getEnrollmentOptions().getContactInfo().getAlternatePhone().setExtension(text);
				}
			} 
			else if (localName.equals("EmailAddress")) {
				if(currentPath().contains("MychoiceResponse/EnrollmentOptions/ContactInfo")){
					trackResponse.getMyChoiceResponse().getEnrollmentOptions().getContactInfo().setEmailAddress(text);
				}
			} else if (localName.equals("LeaveAtCode")) {
				if(currentPath().contains("MychoiceResponse/DeliveryInstructions/LeaveAtCode")){
					trackResponse.getMyChoiceResponse().getDeliveryInstructions().setLeaveAtCode(text);
				}
			} else if (localName.equals("LeaveAtDescription")) {
				if(currentPath().contains("MychoiceResponse/DeliveryInstructions/LeaveAtDescription")){
					trackResponse.getMyChoiceResponse().getDeliveryInstructions().setLeaveAtDescription(text);
				}
			} else if (localName.equals("LeaveAtEligible")) {
				// The eligibility and existence flags in DeliveryInstructions are set to "true" by
				// their presence alone, while code and text fields such as SecurityCode store the
				// element text.
				if(currentPath().contains("MychoiceResponse/DeliveryInstructions")){
					trackResponse.getMyChoiceResponse().getDeliveryInstructions().setLeaveAtEligible("true");
				}
			} else if (localName.equals("EDNEligible")) {
				if(currentPath().contains("MychoiceResponse/DeliveryInstructions")){
					trackResponse.getMyChoiceResponse().getDeliveryInstructions().seteDNEligible("true");
				}
			} else if (localName.equals("EDNShipperRestrictionExists")) {
				if(currentPath().contains("MychoiceResponse/DeliveryInstructions")){
					trackResponse.getMyChoiceResponse().getDeliveryInstructions().seteDNShipperRestrictionExists("true");
				}
			} else if (localName.equals("EDNExists")) {
				if(currentPath().contains("MychoiceResponse/DeliveryInstructions")){
					trackResponse.getMyChoiceResponse().getDeliveryInstructions().seteDNExists("true");
				}
			} else if (localName.equals("SecurityCodeEligible")) {
				if(currentPath().contains("MychoiceResponse/DeliveryInstructions")){
					trackResponse.getMyChoiceResponse().getDeliveryInstructions().setSecurityCodeEligible("true");
				}
			} else if (localName.equals("SecurityCodeExists")) {
				if(currentPath().contains("MychoiceResponse/DeliveryInstructions")){
					trackResponse.getMyChoiceResponse().getDeliveryInstructions().setSecurityCodeExists("true");
				}
			} else if (localName.equals("DriverReleaseEligible")) {
				if(currentPath().contains("MychoiceResponse/DeliveryInstructions")){
					trackResponse.getMyChoiceResponse().getDeliveryInstructions().setDriverReleaseEligible("true");
				}
			} else if (localName.equals("DriverReleaseExists")) {
				if(currentPath().contains("MychoiceResponse/DeliveryInstructions")){
					trackResponse.getMyChoiceResponse().getDeliveryInstructions().setDriverReleaseExists("true");
				}
			} else if (localName.equals("LabelInd")) {
				if(currentPath().contains("MychoiceResponse/DeliveryInstructions")){
					trackResponse.getMyChoiceResponse().getDeliveryInstructions().setLabelInd(text);
				}
			} else if (localName.equals("SecurityCode")) {
				if(currentPath().contains("MychoiceResponse/DeliveryInstructions")){
					trackResponse.getMyChoiceResponse().getDeliveryInstructions().setSecurityCode(text);
				}
			} else if (localName.equals("SecurityCodeDecoder")) {
				if(currentPath().contains("MychoiceResponse/DeliveryInstructions")){
					trackResponse.getMyChoiceResponse().getDeliveryInstructions().setSecurityCodeDecoder(text);
				}
			} else if (localName.equals("ProcessEDN")) {
				if(currentPath().contains("MychoiceResponse/DeliveryInstructions")){
					trackResponse.getMyChoiceResponse().getDeliveryInstructions().setProcessEDN(text);
				}
			} else if (localName.equals("AllowDriverRelease")) {
				if(currentPath().contains("MychoiceResponse/DeliveryInstructions")){
					trackResponse.getMyChoiceResponse().getDeliveryInstructions().setAllowDriverRelease("true");
				}
			} else if (localName.equals("ApplyToStandingOrder")) {
				if(currentPath().contains("MychoiceResponse/DeliveryInstructions")){
					trackResponse.getMyChoiceResponse().getDeliveryInstructions().setApplyToStandingOrder(text);
				}
			} else if (localName.equals("EstDeliveryWindowStartTime")) {
				if(currentPath().contains("MychoiceResponse/DeliveryWindow")){
					trackResponse.getMyChoiceResponse().getDeliveryWindow().setEstDeliveryWindowStartTime(text);
				}
			} else if (localName.equals("EstDeliveryWindowEndTime")) {
				if(currentPath().contains("MychoiceResponse/DeliveryWindow")){
					trackResponse.getMyChoiceResponse().getDeliveryWindow().setEstDeliveryWindowEndTime(text);
				}
			} else if (localName.equals("EdwDisplayEligible")) {
				if(currentPath().contains("MychoiceResponse/DeliveryWindow")){
					trackResponse.getMyChoiceResponse().getDeliveryWindow().setEdwDisplayEligible("true");
				}
			} else if (localName.equals("PackageCommitTime")) {
				if(currentPath().contains("MychoiceResponse/DeliveryWindow")){
					trackResponse.getMyChoiceResponse().getDeliveryWindow().setPackageCommitTime(text);
				}
			} else if (localName.equals("PackageCommitTimeEOD")) {
				if(currentPath().contains("MychoiceResponse/DeliveryWindow")){
					trackResponse.getMyChoiceResponse().getDeliveryWindow().setPackageCommitTimeEOD("true");
				}
			} else if (localName.equals("PackageDisplayInstructions")) {
				if(currentPath().contains("MychoiceResponse/DeliveryWindow")){
					trackResponse.getMyChoiceResponse().getDeliveryWindow().setPackageDisplayInstructions(text);
				}
			} else if (localName.equals("ConfirmedDeliveryWindowStartTime")) {
				if(currentPath().contains("MychoiceResponse/DeliveryWindow")){
					trackResponse.getMyChoiceResponse().getDeliveryWindow().setConfirmedDeliveryWindowStartTime(text);
				}
			} else if (localName.equals("ConfirmedDeliveryWindowEndTime")) {
				if(currentPath().contains("MychoiceResponse/DeliveryWindow")){
					trackResponse.getMyChoiceResponse().getDeliveryWindow().setConfirmedDeliveryWindowEndTime(text);
				}
			} else if (localName.equals("StartTime")) {
				// A StartTime outside ConfirmedDeliveryTimes matches no other branch and is
				// dropped.
				if(currentPath().contains("MychoiceResponse/DeliveryWindow/ConfirmedDeliveryTimes")){
					deliveryTimes.setStartTime(text);
				}
			} else if (localName.equals("EndTime") && currentPath().contains("MychoiceResponse/DeliveryWindow/ConfirmedDeliveryTimes")) {
				// EndTime inside ConfirmedDeliveryTimes fills the latest DeliveryTimes entry. Any
				// other EndTime fails this condition and reaches the later EndTime branch, which
				// sets the shipment appointment's end time.
				if(currentPath().contains("MychoiceResponse/DeliveryWindow/ConfirmedDeliveryTimes")){
					deliveryTimes.setEndTime(text);
				}
			} else if (localName.equals("CdwDisplayEligible")) {
				if(currentPath().contains("MychoiceResponse/DeliveryWindow")){
					trackResponse.getMyChoiceResponse().getDeliveryWindow().setCdwDisplayEligible("true");
				}
			} else if (localName.equals("CdwModifyEligible")) {
				if(currentPath().contains("MychoiceResponse/DeliveryWindow")){
					trackResponse.getMyChoiceResponse().getDeliveryWindow().setCdwModifyEligible("true");
				}
			} else if (localName.equals("CdwExists")) {
				if(currentPath().contains("MychoiceResponse/DeliveryWindow")){
					trackResponse.getMyChoiceResponse().getDeliveryWindow().setCdwExists("true");
				}
			} else if (localName.equals("ShipperNumber")) {
				if(currentPath().contains("MychoiceResponse/DeliveryWindow")){
					trackResponse.getMyChoiceResponse().getDeliveryWindow().setShipperNumber(text);
				}else if(currentPath().contains("Shipment/ShipperNumber")){
					shipment.setShipperNumber(text);
				}
			} else if (localName.equals("RemainingCDWCount")) {			   
			 	if(currentPath().contains("/MychoiceResponse/DeliveryWindow")){
						trackResponse.getMyChoiceResponse().getDeliveryWindow().setRemCDWCount(text);				 		
			 	}
			 } else if (localName.equals("TotalCDWCount")) {			   
			 	if(currentPath().contains("/MychoiceResponse/DeliveryWindow")){
						  trackResponse.getMyChoiceResponse().getDeliveryWindow().setTotalCDWCount(text);
			 	}
			 } else if (localName.equals("Sponsor")) {			   
				 // A DcoOptionInfo sponsor is tested first; a sponsor under PackageEligibility
				 // goes to the package eligibility instead.
				 if(currentPath().contains("MychoiceResponse/DcoOptionInfo")){
						trackResponse.getMyChoiceResponse().getDcoOptionInfo().setSponsor(text);
				 }else if(currentPath().contains("MychoiceResponse/PackageEligibility")){
						trackResponse.getMyChoiceResponse().getPackageEligibility().setSponsor(text);
				 }
			 } else if (localName.equals("DcoExist")) {			   
				 if(currentPath().contains("MychoiceResponse/DcoOptionInfo")){
						trackResponse.getMyChoiceResponse().getDcoOptionInfo().setDcoExist("true");
				 }
			 } else if (localName.equals("DcoType")) {			   
				 if(currentPath().contains("MychoiceResponse/DcoOptionInfo")){
						trackResponse.getMyChoiceResponse().getDcoOptionInfo().setDcoType(text);
				 }
			 } else if (localName.equals("UPSAccessPointLocationId")) {			   
				 if(currentPath().contains("MychoiceResponse/DcoOptionInfo")){
						trackResponse.getMyChoiceResponse().getDcoOptionInfo().setAccessPointLocationID(text);
				 }
			 } else if (localName.equals("EligibleForCancelIndicator")) {			   
				 if(currentPath().contains("MychoiceResponse/PackageEligibility")){
						trackResponse.getMyChoiceResponse().getPackageEligibility().setEligibleForCancelIndicator("true");
				 }
			 } else if (localName.equals("EligibleForModifyIndicator")) {			   
				 if(currentPath().contains("MychoiceResponse/PackageEligibility")){
						trackResponse.getMyChoiceResponse().getPackageEligibility().setEligibleForModifyIndicator("true");
				 }
			 } else if (localName.equals("UserEnteredDescription")) {			   
				 if(currentPath().contains("MychoiceResponse/PackageEligibility")){
						trackResponse.getMyChoiceResponse().getPackageEligibility().setUserEnteredDescription(text);
				 }
			 } else if (localName.equals("EligibleNumber")) {			   
				 if(currentPath().contains("MychoiceResponse/PackageEligibility")){
						trackResponse.getMyChoiceResponse().getPackageEligibility().setEligibleNumber(text);
				 }
			 } else if (localName.equals("IneligibleReasonCode")) {			   
				 // Reached only for PackageEligibility paths, because the earlier
				 // IneligibleReasonCode branch took every other path.
				 if(currentPath().contains("MychoiceResponse/PackageEligibility")){
						trackResponse.getMyChoiceResponse().getPackageEligibility().setIneligibleReasonCode(text);
				 }
			 } else if (localName.equals("InterceptPending")) {			   
				 if(currentPath().contains("MychoiceResponse/PackageEligibility")){
						trackResponse.getMyChoiceResponse().getPackageEligibility().setInterceptPending(text);
				 }
			 } else if (localName.equals("PendingInterceptSource")) {			   
				 if(currentPath().contains("MychoiceResponse/PackageEligibility")){
						trackResponse.getMyChoiceResponse().getPackageEligibility().setPendingInterceptSource(text);
				 }
			 } else if (localName.equals("IneligibleReasonText")) {			   
				 // Like IneligibleReasonCode, only PackageEligibility text gets here; the earlier
				 // branch already sent other occurrences to the EligibilityAction.
				 if(currentPath().contains("MychoiceResponse/PackageEligibility")){
						trackResponse.getMyChoiceResponse().getPackageEligibility().setIneligibleReasonText(text);
				 }
			 } else if (localName.equals("PkgLength")) {			   
				 if(currentPath().contains("MychoiceResponse/PackageEligibility")){
						trackResponse.getMyChoiceResponse().getPackageEligibility().setPkgLength(text);
				 }
			 } else if (localName.equals("PkgWidth")) {			   
				 if(currentPath().contains("MychoiceResponse/PackageEligibility")){
						trackResponse.getMyChoiceResponse().getPackageEligibility().setPkgWidth(text);
				 }
			 } else if (localName.equals("PkgHeight")) {			   
				 if(currentPath().contains("MychoiceResponse/PackageEligibility")){
						trackResponse.getMyChoiceResponse().getPackageEligibility().setPkgHeight(text);
				 }
			 } else if (localName.equals("DimensionalUOM")) {			   
				 if(currentPath().contains("MychoiceResponse/PackageEligibility")){
						trackResponse.getMyChoiceResponse().getPackageEligibility().setDimensionalUOM(text);
				 }
			 } else if (localName.equals("WeightUOM")) {			   
				 if(currentPath().contains("MychoiceResponse/PackageEligibility")){
						trackResponse.getMyChoiceResponse().getPackageEligibility().setWeightUOM(text);
				 }
			 } else if (localName.equals("PkgType")) {			   
				 if(currentPath().contains("MychoiceResponse/PackageEligibility")){
						trackResponse.getMyChoiceResponse().getPackageEligibility().setPkgType(text);
				 }
			 } 
			 else if (localName.equals("ServiceCode")) {			   
				 if(currentPath().contains("MychoiceResponse/PackageEligibility")){
						trackResponse.getMyChoiceResponse().getPackageEligibility().setServiceCode(text);
				 }
			 } 
			 else if (localName.equals("OversizedInd")) {			   
				 if(currentPath().contains("MychoiceResponse/PackageEligibility")){
						trackResponse.getMyChoiceResponse().getPackageEligibility().setOversizedInd(text);
				 }
			 } 
			 else if (localName.equals("AdditionalHandling")) {			   
				 if(currentPath().contains("MychoiceResponse/PackageEligibility")){
						trackResponse.getMyChoiceResponse().getPackageEligibility().setAdditionalHandling(text);
				 }
			 } else if (localName.equals("OriginCountry")) {			   
				 if(currentPath().contains("MychoiceResponse/PackageEligibility")){
						trackResponse.getMyChoiceResponse().getPackageEligibility().setOriginCountry(text);
				 }
			 } else if (localName.equals("AlternateAddressStateCode")) {			   
				 if(currentPath().contains("MychoiceResponse/PackageEligibility/AlternateAddressStateCode")){
						trackResponse.getMyChoiceResponse().getPackageEligibility().setAlternateAddressStateCode(text);
				 }
			 } else if (localName.equals("DayOfWeekText")) {			   
				 // Day fields go to the latest DateOptions and are skipped while none has been
				 // created.
				 if(currentPath().contains("MychoiceResponse/EligibilityOptionList/DateOptions")){
					 if (dateOptions != null)
						 dateOptions.setDayOfWeekText(text);
				 }
			 } else if (localName.equals("DayOfWeekNumber")) {			   
				 if(currentPath().contains("MychoiceResponse/EligibilityOptionList/DateOptions")){
					 if (dateOptions != null)
						 dateOptions.setDayOfWeekNumber(text);
				 }
			 } else if (localName.equals("InterceptType")) {			   
				 if(currentPath().contains("MychoiceResponse/EligibilityOptionList")){
					 if (eligibilityOptions != null)
						 eligibilityOptions.setInterceptType(text);
				 }
			 } else if (localName.equals("AdditionalChargesApply")) {			   
				 if(currentPath().contains("MychoiceResponse/EligibilityOptionList")){
					 if (eligibilityOptions != null)
						 eligibilityOptions.setAdditionalChargesApply(text);
				 }				 
			 } else if (localName.contains("CandidateBookmark")) {
				 // Matched with contains, so any element whose local name includes
				 // CandidateBookmark sets the shipment's bookmark, with the latest one winning.
				 shipment.setCandidateBookmark(text);
			 } else if (localName.equals("ReasonCode")) {
				 if(currentPath().contains("MychoiceResponse/InEligibilityCategory/ReasonCode")) {
					 if (inEligibility != null)
						 inEligibility.setReasonCode(text);
				 }
			 } else if (localName.equals("Message")) { 
				 // InEligibilityCategory messages are stored here at the end tag; package messages
				 // were already listed at their start tag.
				 if(currentPath().contains("MychoiceResponse/InEligibilityCategory/Message")){
					 if (inEligibility != null)
						 inEligibility.setMessage(text);
				 }
			 } else if (localName.equals("Weight")) { 
				 // Only shipment and package weights are kept; the unit of measurement is routed
				 // through the Code and Description chains.
				 if (currentPath().contains("Shipment/ShipmentWeight")) {
					 shipment.getShipmentWeight().setWeight(text);
				 } else if (currentPath().contains("Package/PackageWeight")) {
					 pkg.getPackageWeight().setWeight(text);
				 }
			 } else if (localName.equals("PickupDate")) { 
				// The MyChoice package-eligibility pickup date is tested first, then the
				// shipment's own date, then the lead-tracking redirect's date.
				if(currentPath().contains("MychoiceResponse/PackageEligibility")){
					trackResponse.getMyChoiceResponse().getPackageEligibility().setPickupDate(text);
				} else if (currentPath().contains("Shipment/PickupDate")) { 
					shipment.setPickupDate(text);
				} 
				else if (currentPath().contains("Shipment/Package/Redirect/PickupDate")) {
					shipment.getPackageForLeadTracking().getRedirect().setPickUpDate(text);
				}
			} else if (localName.equals("BillToName")) { 
				// Stored on the latest shipment with no path check; LocationID below goes to the
				// lead-tracking redirect the same way.
				shipment.setBillToName(text);
			} else if (localName.equals("LocationID")) { 
				shipment.getPackageForLeadTracking().getRedirect().setLocationId(text);
			} else if (localName.equals("CompanyName")) { 
				// Inside a ShipmentAddress it names that address. Every other CompanyName goes to
				// the lead-tracking package's redirect.
				if(currentPath().contains("/Shipment/ShipmentAddress")){
					if(address!=null){
						address.setCompanyName(text);
					}
				}else{
					shipment.getPackageForLeadTracking().getRedirect().setCompanyName(text);
				}
			} else if (localName.equals("AttentionName")) {
				// Always written to the latest ShipmentAddress or PackageAddress, whichever opened
				// last.
				if(address != null){
					address.setAttentionName(text);
				}
			} else if (localName.equals("DeliveryDateFromManifestIndicator")) {
					// Presence sets the indicator to "1" on the latest activity; the element's
					// text is not read.
					if(activity != null){
						activity.setDeliveryDateManifestIndicator("1");
					}
			} else if (localName.equals("CurrencyCode")) {
				// Shipment and package COD amounts are tested first by short patterns, then
				// access-point COD, declared values and service-option COD amounts, each on its
				// own target object.
				if (currentPath().contains("Shipment/COD/Amount")) {
					shipment.getCod().getAmount().setCurrencyCode(text);
				} else if (currentPath().contains("Package/COD/Amount")) {
					pkg.getCod().getAmount().setCurrencyCode(text);
				} else if (currentPath().contains("Shipment/AccessPointCOD/CurrencyCode")) {
					shipment.getAccesspointCODInfo().setCurrencyCode(text);
				} else if (currentPath().contains("Shipment/DeclaredValue/Amount/CurrencyCode")) {
					shipment.getDeclaredValue().getAmount().setCurrencyCode(text);
				} else if (currentPath().contains("Shipment/ShipmentServiceOptions/COD/Amount/CurrencyCode")) {
					shipment.getSerOptionsInfo().getServiceOptions().setCurrencyCode(text);
				} else if (currentPath().contains("Shipment/Package/AccessPointCOD/CurrencyCode")) {
					pkg.getAccessPointCOD().setCurrencyCode(text);
				}  else if (currentPath().contains("Shipment/Package/DeclaredValue/Amount/CurrencyCode")) {
					pkg.getDeclaredValue().getAmount().setCurrencyCode(text);
				}
			} else if (localName.equals("MonetaryValue")) {
				if (currentPath().contains("Shipment/COD/Amount")) {
					shipment.getCod().getAmount().setMonetaryValue(text);
				} else if (currentPath().contains("Package/COD/Amount")) {
					pkg.getCod().getAmount().setMonetaryValue(text);
				} else if (currentPath().contains("Shipment/AccessPointCOD/MonetaryValue")) {
					shipment.getAccesspointCODInfo().setMonetaryValue(text);
				} else if (currentPath().contains("Shipment/DeclaredValue/Amount/MonetaryValue")) {
					shipment.getDeclaredValue().getAmount().setMonetaryValue(text);
				} else if (currentPath().contains("Shipment/ShipmentServiceOptions/COD/Amount/MonetaryValue")) {
					shipment.getSerOptionsInfo().getServiceOptions().setMonetaryValue(text);
				} else if (currentPath().contains("Shipment/Package/AccessPointCOD/MonetaryValue")) {
					pkg.getAccessPointCOD().setMonetaryValue(text);
				}  else if (currentPath().contains("Shipment/Package/DeclaredValue/Amount/MonetaryValue")) {
					pkg.getDeclaredValue().getAmount().setMonetaryValue(text);
				}
			} else if (localName.equals("ControlNumber")) {
				// "Shipment/COD" is tested before the ShipmentServiceOptions path;
				// "…/ShipmentServiceOptions/COD/ControlNumber" does not contain "Shipment/COD", so
				// it still reaches its own branch.
				if (currentPath().contains("Shipment/COD")) {
					shipment.getCod().setControlNumber(text);
				} else if (currentPath().contains("Package/COD")) {
					pkg.getCod().setControlNumber(text);
				} else if (currentPath().contains("Shipment/ShipmentServiceOptions/COD/ControlNumber")) {
					shipment.getSerOptionsInfo().setControlNumber(text);
				} 
			} else if (localName.equals("SignedForByName")) {	
				// Outside an activity location, every SignedForByName goes to the shipment.
				if (currentPath().contains("Activity/ActivityLocation/SignedForByName")) {
					activity.getActivityLocation().setSignedForByName(text);
				} else {
					shipment.setSignedForByName(text);
				}
			} else if (localName.equals("Trailer")) {
				// Trailer and Content go to the latest activity and document and are skipped while
				// none exists.
				if (activity != null)
					activity.setTrailer(text);
			} else if (localName.equals("Content")) {
				if (document != null)
					document.setContent(text);
			} else if (localName.equals("OriginPort")) {
				if (currentPath().contains("Shipment/OriginPortDetail")) {
					shipment.getOriginPortDetail().setOriginPort(text);
				} else if (currentPath().contains("Shipment/CarrierActivityInformation")) {
					if (carrierActivity != null)
					carrierActivity.setOriginPort(text);
				}
			} else if (localName.equals("DestinationPort")) {
				if (currentPath().contains("Shipment/DestinationPortDetail")) {
					shipment.getDestinationPortDetail().setDestinationPort(text);
				} else if (currentPath().contains("Shipment/CarrierActivityInformation")) {
					if (carrierActivity != null)
					carrierActivity.setDestinationPort(text);
				}
			} else if (localName.equals("DescriptionOfGoods")) {
				shipment.setDescriptionOfGoods(text);
			} else if (localName.equals("CarrierId")) {
				// Assumes a CarrierActivityInformation start tag has already set carrierActivity.
				carrierActivity.setCarrierId(text);
			} else if (localName.equals("FileNumber")) {
				// From here most shipment-level fields are set on the latest shipment with no path
				// check.
				shipment.setFileNumber(text);
			} else if (localName.equals("BusinessDaysLeft")) {
				shipment.setBusinessDaysLeft(text);
			} else if (localName.equals("OriginalServiceLevelCode")) {
				// Service-level codes and descriptions all write into the shipment's single
				// service-level object.
				shipment.getServiceLevel().setOriginalServiceLevelCode(text);
			} else if (localName.equals("UpgradeStatus")) {
				shipment.setUpgradeStatus(text);
			} else if (localName.equals("DCOTypeRequested")) {
				shipment.setDCOTypeRequested(text);
			} else if (localName.equals("BusServiceLevelCode")) {
				shipment.getServiceLevel().setBusServiceLevelCode(text);
			} else if (localName.equals("BrandedServiceCode")) {
				shipment.getServiceLevel().setBrandedServiceCode(text);
			} else if (localName.equals("OriginalBrandedServiceCode")) {
				shipment.getServiceLevel().setOriginalBrandedServiceCode(text);
			} else if (localName.equals("OriginalBrandedServiceDescription")) {
				shipment.getServiceLevel().setOriginalBrandedServiceDescription(text);
			} else if (localName.equals("BusServiceLevelDescription")) {
				shipment.getServiceLevel().setBusServiceLevelDescription(text);
			} else if (localName.equals("BrandedServiceDescription")) {
				shipment.getServiceLevel().setBrandedServiceDescription(text);
			} else if (localName.equals("BeginTime")) {
				// Appointment begin time, taken from any BeginTime element.
				shipment.getAppointment().setBeginTime(text);
			} else if (localName.equals("EndTime")) {
				// Receives every EndTime outside ConfirmedDeliveryTimes.
				shipment.getAppointment().setEndTime(text);
			} else if (localName.equals("LeaveAtLocation")) {
				// Assumes a Package is open.
				pkg.setLeaveAtLocation(text);
			} else if (localName.equals("AlternateTrackingNumber")) {
				// A POD letter's alternate tracking number needs an open letter. Every other one
				// is appended to the current package's list.
				if (currentPath().contains("Shipment/Package/Activity/ActivityLocation/PODLetter/HTMLImage/AlternateTrackingNumber")
						&& podLetter != null) {
					podLetter.setAltTrackingNumber(text);
				} else {
					pkg.getAlternateTrackingNumber().add(text);
				}
			} else if (localName.equalsIgnoreCase("LockerBarCodeImageURL")) {
				// Image URL and type names are matched case-insensitively but stored only under
				// Shipment/Package/LockerBarCode.
				if (currentPath().contains("Shipment/Package/LockerBarCode")) {
					lockerBarCode.setLockerBarCodeImageURL(text);
				}
			} else if (localName.equalsIgnoreCase("LockerBarCodeImageType")) {
				if (currentPath().contains("Shipment/Package/LockerBarCode")) {
					lockerBarCode.setLockerBarCodeImageType(text);
				}
			} else if (localName.equalsIgnoreCase("LockerBarCode")) {
					// Attaches the locker bar code built since its start tag to the current
					// package.
					pkg.setLockerBarCode(lockerBarCode);
			} else if (localName.equals("Disclaimer")) {
				// Each Disclaimer is appended, so repeated disclaimers keep their order.
				shipment.getDisclaimers().add(text);
			} else if (localName.equals("ActivityType")) {
				// Activity status codes are kept only under an Activity's Status; ActivityCode and
				// StatusCode below follow the same rule.
				if (currentPath().contains("/Activity/Status")) {
					activity.getStatus().setActivityType(text);
				}
			}  else if (localName.equals("ActivityCode")) {
				if (currentPath().contains("/Activity/Status")) {
					activity.getStatus().setActivityCode(text);
				} 
			}  else if (localName.equals("StatusCode")) {
				if (currentPath().contains("/Activity/Status")) {
					activity.getStatus().setStatusCode(text);
				} 
			} else if (localName.equals("MethodType")) {
				// Any MethodType outside /Shipment/COD goes to the current package's COD, as
				// MethodDescription does below.
				if (currentPath().contains("/Shipment/COD")) {
					shipment.getCod().setMethodType(text);
				} else {
					pkg.getCod().setMethodType(text);
				}
			} else if (localName.equals("MethodDescription")) {
				if (currentPath().contains("/Shipment/COD")) {
					shipment.getCod().setMethodDescription(text);
				} else {
					pkg.getCod().setMethodDescription(text);
				}			
		
				//my choice response
			 }else if (localName.equals("ShipperName")) {	
				 // Tested from most to least specific: package eligibility, then charges, then the
				 // MyChoice response itself. The PackageEligibility pattern ends in a slash, so
				 // only its descendants match.
				 if(currentPath().contains("MychoiceResponse/PackageEligibility/")){
					 trackResponse.getMyChoiceResponse().getPackageEligibility().setShipperName(text);
				 }else if(currentPath().contains("MychoiceResponse/ChargesInfo/ShipperName")){
					 trackResponse.getMyChoiceResponse().getChargesInfo().setShipperName(text);
				 }else if(currentPath().contains("MychoiceResponse/ShipperName")){
					 trackResponse.getMyChoiceResponse().setShipperName(text);
				 }
			 }else if (localName.equals("DisplayShipperName")) {	
				 // The charges-level flag is set to "true" by presence, while the response-level
				 // DisplayShipperName keeps the element text.
				 if(currentPath().contains("MychoiceResponse/ChargesInfo/DisplayShipperName")){
					 trackResponse.getMyChoiceResponse().getChargesInfo().setDisplayShipperName("true");
				 }else if(currentPath().contains("MychoiceResponse/DisplayShipperName")){
					 trackResponse.getMyChoiceResponse().setDisplayShipperName(text);
				 }
			 }else if (localName.equals("ChargesPaidByShipper")) {	
				 if(currentPath().contains("MychoiceResponse/ChargesInfo/ChargesPaidByShipper")){
					 trackResponse.getMyChoiceResponse().getChargesInfo().setChargesPaidByShipper("true");
				 }
			 }else if (localName.equals("ShipperNameIndicator")) {	
				 // Intercept indicators need an open InterceptChargeDetail and are set to "true"
				 // by presence.
				 if (interceptDetail != null && currentPath().contains("MychoiceResponse/ChargesInfo/InterceptChargeDetail/ShipperNameIndicator")){
						interceptDetail.setDisplayShipperNameIndicator("true");
				 }
			 }else if (localName.equals("ChargesPaidByShipperIndicator")) {	
				 if (interceptDetail != null && currentPath().contains("MychoiceResponse/ChargesInfo/InterceptChargeDetail/ChargesPaidByShipperIndicator")){
						interceptDetail.setChargesPaidByShipperIndicator("true");
				 }
			 }else if (localName.equals("IsEndOfDayCommitTime")) {	
				 // Presence under the shipment sets the end-of-day flag to "true".
				 if(currentPath().contains("/Shipment/IsEndOfDayCommitTime")){
					 shipment.setEndOfDayCommitTime("true");
				 }
			 }else if (localName.equals("ThirdPartyShipperName")) {	
				 // Third-party shipper fields are stored without any path check on the package
				 // eligibility.
				 trackResponse.getMyChoiceResponse().getPackageEligibility().setThirdPartyShipperName(text);
			 }else if (localName.equals("ThirdPartyShipperCountryCode")) {	
				 trackResponse.getMyChoiceResponse().getPackageEligibility().setThirdPartyShipperCountryCode(text);
			 }else if (localName.equals("ThirdPartyValroRenNumber")) {	
				 trackResponse.getMyChoiceResponse().getPackageEligibility().setThirdPartyValroRenNumber(text);
			 }else if (localName.equals("TaxType")) {	
				// Tax fields go to the latest Taxes entry that was created under ChargesInfo.
				if(currentPath().contains("MychoiceResponse/ChargesInfo/Taxes/TaxType")){
					 if (taxes != null)
						 taxes.setTaxType(text);
				}
			 }else if (localName.equals("TaxAmount")) {	
				if(currentPath().contains("MychoiceResponse/ChargesInfo/Taxes/TaxAmount")){
					taxes.setTaxAmount(text);
				 }
			 }else if (localName.equals("EvergreenUser")) {	
				if(currentPath().contains("MychoiceResponse/EnrollmentOptions/EvergreenUser")){
				trackResponse.getMyChoiceResponse().getEnrollmentOptions().setEverGreenUser(text);
				}
			 }  else if (localName.equals("UPSAccessPointPreference")) { 
				  // These tests use the spelling MyChoiceResponse, with a capital C, and contains
				  // is case-sensitive, so they match only paths spelled that way.
				  if (currentPath()
							.contains("MyChoiceResponse/UAPPreference/UPSAccessPointPreference")) { 					  	 
					  trackResponse.getMyChoiceResponse().getUapPreferenceInfo().setUpsAccessPointPreference(text); 
					  } 
			  } else if(localName.equals("UPSAccessPointPrimaryLocationId")) {
				  if(currentPath().contains("MyChoiceResponse/UAPPreference/UPSAccessPointPrimaryLocationId")) { 
					  trackResponse.getMyChoiceResponse().getUapPreferenceInfo().setUapPrimaryLocationID(text); } 
			  }else if (localName.equals("UPSAccessPointPrimaryPublicLocationId")) {
				  if (currentPath().contains("MyChoiceResponse/UAPPreference/UPSAccessPointPrimaryPublicLocationId")) { 					  
				  trackResponse.getMyChoiceResponse().getUapPreferenceInfo().setUapPrimaryPublicLocationID(text); } 
			  } else if(localName.equals("UPSAccessPointSecondaryLocationId")) {
				  if(currentPath().contains("MyChoiceResponse/UAPPreference/UPSAccessPointSecondaryLocationId")) {
					  trackResponse.getMyChoiceResponse().getUapPreferenceInfo().setUapSecondaryLocationID(text); } 
			  }else if (localName.equals("UPSAccessPointSecondaryPublicLocationId")) {
				  if(currentPath().contains("MyChoiceResponse/UAPPreference/UPSAccessPointSecondaryPublicLocationId")){
					  trackResponse.getMyChoiceResponse().getUapPreferenceInfo().setUapSecondaryPublicLocationId(text); 
				  } 
			  }
			 
			// Pop the last element from the stack
			elementStack.pop();
		}
		
		/**
		 * Rebuilt from the stack on every call, and the chains above may call it many times for
		 * one end tag. A stack of Shipment, Package and Activity, bottom first, gives
		 * "/Shipment/Package/Activity".
		 */
		private String currentPath() {
			String path = "";
			// Stack.elements enumerates from the bottom up, which puts the outermost element first
			// in the path.
			for (Enumeration<String> e = elementStack.elements(); e.hasMoreElements();) {
				path = path + "/" + e.nextElement();
			}
			return path;
		}

	}

	

}
