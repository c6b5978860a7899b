/*
 * Turns an XML reply string into a DeliverTo…Response object by running a namespace-aware SAX
 * reader over it with a ResponseHandler as content handler. parse() delegates to the static
 * parseResponse(), which makes a new handler per call and returns the handler's response only if
 * parsing finished without an exception. Inside the handler, startDocument creates the response,
 * startElement records routing context and creates an object for each repeating block, characters
 * writes text into the field picked by the current and parent element names, and endElement
 * attaches finished blocks to their containers and restores the context. Routing rests on three
 * shared strings: currentElement, parentElement and enclosingElement. Blocks rely on document
 * order: for example, Phone, Address or EmailAddress text needs a Location to have started first.
 */
package com.galberio.mobile.webservices.DCO.parse;

import com.galberio.mobile.webservices.DCO.response.DeliverToUPSRetailLocationResponse;
import com.galberio.mobile.webservices.DCO.type.DaysOfOperation;
import com.galberio.mobile.webservices.DCO.type.HoursOfOperation;
import com.galberio.mobile.webservices.DCO.type.LocationList;
import com.galberio.mobile.webservices.DCO.type.NonStandardHoursType;
import com.galberio.mobile.webservices.DCO.type.ServiceOfferingCodeList;
import com.galberio.mobile.webservices.base.WebServiceResponse;
import com.galberio.mobile.webservices.common.CodeDescription;
import com.galberio.mobile.webservices.common.InterceptChargeDetail;
import com.galberio.mobile.webservices.common.Phone;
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
 * Parses the DeliverToUPSRetailLocation response received from the server.
 */

public class ParseDeliverToUPSRetailLocationResponse implements
		WebServiceResponseParser {
	/**
	 * Lazily created object handed out by getInstance(); parsing keeps no state here, because
	 * parseResponse is static and builds its own handler.
	 */
	private static ParseDeliverToUPSRetailLocationResponse instance = null;
	/**
	 * Not used by parsing: each ResponseHandler holds the response it builds, and parseResponse()
	 * returns that handler's response.
	 */
	private static DeliverToUPSRetailLocationResponse deliverToUPSRetailResponse = null;

	/**
	 * Creates the instance on the first call and returns that same object on later calls.
	 */
	public static ParseDeliverToUPSRetailLocationResponse getInstance() {
		if (instance == null) {
			instance = new ParseDeliverToUPSRetailLocationResponse();
		}
		return instance;
	}

	/**
	 * Returns the response built by the handler. Every exception is printed and swallowed; on any
	 * failure null is returned.
	 */
	public static DeliverToUPSRetailLocationResponse parseResponse(String responseTobeParsed) {
		// A fresh handler per call gives each parse its own routing strings, block objects and
		// result.
		ResponseHandler responseHandler = new ResponseHandler();
		// Becomes true only when parse() returns normally, so a response left half-built by an
		// exception is never handed back.
		boolean parsed = false;
		try {
			SAXParserFactory saxParserFactory = SAXParserFactory.newInstance();
			// The handler matches on localName; with namespace awareness the reader supplies the
			// unprefixed name, so a prefixed element such as ns:Code still reaches the "Code"
			// branches.
			saxParserFactory.setNamespaceAware(true);
			SAXParser saxParser = saxParserFactory.newSAXParser();
			XMLReader xmlReader = saxParser.getXMLReader();
			try {
				// Turns off external general and parameter entities so the reader does not load
				// outside resources named by the document; a reader that lacks a feature throws
				// SAXException, which is ignored so that parsing still goes ahead.
				xmlReader.setFeature("http://xml.org/sax/features/external-general-entities", false);
				xmlReader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			} catch (SAXException ignored) {
				// feature not supported by this parser
			}
			xmlReader.setContentHandler(responseHandler);
			// A null input string makes StringReader throw NullPointerException here; the general
			// catch below takes it and null is returned.
			InputSource is = new InputSource(new StringReader(responseTobeParsed));
			try {
				xmlReader.parse(is);
				parsed = true;
			} catch (NullPointerException ne) {
				// NullPointerException usually comes from the handler dereferencing a block that
				// has not started, e.g. a Phone element arriving while location is still null; it
				// is printed and parsed stays false.
				ne.printStackTrace();
			}
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		} catch (SAXException se) {
			se.printStackTrace();
		} catch (IOException e1) {
			e1.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

		// The handler's response is non-null after startDocument, so a true flag always yields an
		// object.
		return parsed ? responseHandler.deliverToUPSRetailResponse : null;

	}

	@Override
	public WebServiceResponse parse(String content) {
		// Lets the static parser serve the WebServiceResponseParser interface; the result is null
		// whenever parseResponse fails.
		return parseResponse(content);
	}

	/**
	 * Extends Default handler and reads the response and populates the
	 * appropriate value objects.
	 * 
	 */
	static class ResponseHandler extends DefaultHandler {
		/**
		 * Local name of the element opened most recently; endElement resets it to "", so text
		 * between a child's end and the next tag matches no branch.
		 */
		private String currentElement = "";
		/**
		 * Block whose children characters() is routing, e.g. "Address" while address lines are
		 * read; endElement moves it back to enclosingElement or to a fixed name when a block
		 * closes.
		 */
		private String parentElement = "";
		/**
		 * Outer section that owns the current block: "Location", "ChargeInformation" or
		 * "ErrorDetail". Only the end of a Location clears it.
		 */
		private String enclosingElement = "";
		private CodeDescription alert = null;
		/**
		 * Location under construction; most location setters in characters() dereference it, so
		 * their elements need a Location start first.
		 */
		private LocationList location = null;
		private DaysOfOperation daysOfOperation = null;
		private HoursOfOperation hoursOfOperation = null;
		/**
		 * Refers to the phone or receiver-phone object inside the location's contact information,
		 * depending on which element opened; it is cleared when that element closes.
		 */
		private Phone phone = null;
		private InterceptChargeDetail interceptChargeDetail = null;
		private ErrorDetail errorDetail = null;
		private ErrorCode subErrorCode = null;
		private AdditionalInformation additionalInformation = null;
		private CodeDescription value = null;
		/**
		 * Text gathered for the current element; startElement starts a new builder, so text never
		 * carries over from one element to the next.
		 */
		private StringBuilder text = null;
		private NonStandardHoursType nonStandardHours = null;
		private ServiceOfferingCodeList serviceOffering = null;
		/**
		 * Created in startDocument and read by parseResponse after the reader returns.
		 */
		private DeliverToUPSRetailLocationResponse deliverToUPSRetailResponse = null;

		private ResponseHandler() {
		}

		@Override
		public void startDocument() {
			// startDocument runs before any element callback, so the other callbacks can use the
			// response without a null check.
			deliverToUPSRetailResponse = new DeliverToUPSRetailLocationResponse();
		}

		@Override
		public void startElement(String uri, String localName, String qName,
				Attributes attributes) {
			// Names match case-insensitively. These four only switch routing; their data objects
			// are reached through getters on the response or the location, not created here.
			if (localName.equalsIgnoreCase("ResponseStatus") || localName.equalsIgnoreCase("TransactionReference") || localName.equalsIgnoreCase("StoreContactInformation") || localName.equalsIgnoreCase("Address") )
				parentElement = localName;
			else if (localName.equalsIgnoreCase("Alert")) {
				parentElement = localName;
				// A new CodeDescription for each Alert keeps every alert in the list a separate
				// object.
				alert = new CodeDescription();
			} else if (localName.equalsIgnoreCase("Location")) {
				parentElement = localName;
				enclosingElement = localName;
				// Location sets both parent and enclosing, so Address and StoreContactInformation
				// can return routing to "Location" when they close.
				location = new LocationList();
			} else if (localName.equalsIgnoreCase("Phone")) {
				// Phone leaves parentElement as StoreContactInformation, so Number and Extension
				// still match and go to this phone object.
				phone = location.getStoreContactInformation().getPhone();
			} else if (localName.equalsIgnoreCase("AlternatePhone")) {
				// AlternatePhone switches the shared phone reference to the contact information's
				// receiver phone.
				phone = location.getStoreContactInformation().getReceiverPhone();
			} else if (localName.equalsIgnoreCase("DaysOfOperation")) {
				parentElement = localName;
				daysOfOperation = new DaysOfOperation();
			} else if (localName.equalsIgnoreCase("HoursOfOperation")) {
				parentElement = localName;
				hoursOfOperation = new HoursOfOperation();
			} else if (localName.equalsIgnoreCase("ChargeInformation")) {
				// No object is made for ChargeInformation: its fields are set through
				// getChargeInformation() on the response.
				parentElement = localName;
				enclosingElement = localName;
			} else if (localName.equalsIgnoreCase("InterceptChargeDetail")) {
				parentElement = localName;
				interceptChargeDetail = new InterceptChargeDetail();
			} else if (localName.equalsIgnoreCase("ErrorDetail")) {
				enclosingElement = localName;
				// The fault flag is set to "true" as soon as an ErrorDetail opens, before any of
				// its contents are read.
				errorDetail = new ErrorDetail();
				parentElement = localName;
				deliverToUPSRetailResponse.setHasFault("true");
			} else if (localName.equalsIgnoreCase("PrimaryErrorCode")) {
				parentElement = localName;
			} else if (localName.equalsIgnoreCase("SubErrorCode")) {
				parentElement = localName;
				subErrorCode = new ErrorCode();
			} else if (localName.equalsIgnoreCase("AdditionalInformation")) {
				parentElement = localName;
				additionalInformation = new AdditionalInformation();
			} else if (localName.equalsIgnoreCase("Value")) {
				// Value makes itself parent; its end returns routing to "AdditionalInformation"
				// rather than to enclosingElement.
				value = new CodeDescription();
				parentElement = localName;
			} else if (localName.equalsIgnoreCase("NonStandardHours")) {
				// NonStandardHours and ServiceOfferingCodeList become parentElement, so
				// StartDate, EndDate and ServiceCode only match while nothing inside has moved
				// parentElement elsewhere.
				parentElement = localName;
				nonStandardHours = new NonStandardHoursType();
			} else if (localName.equalsIgnoreCase("ServiceOfferingCodeList")) {
				parentElement = localName;
				serviceOffering = new ServiceOfferingCodeList();
			} 
			// Every element, matched above or not, becomes currentElement and gets an empty text
			// buffer.
			currentElement = localName;
			text = new StringBuilder();
		}

		@Override
		public void characters(char[] ch, int start, int length) {

			// SAX may deliver one element's text in several calls; the setter gets the whole
			// buffer each time, so the last call leaves the full value. Example: "Denver" arriving
			// as "Den" then "ver" calls setCity("Den") and then setCity("Denver").
			text.append(ch, start, length);

			// Code and Description appear in several blocks; parentElement picks the target, and
			// one under any other parent is dropped.
			if (currentElement.equalsIgnoreCase("Code")) {
				if (parentElement.equalsIgnoreCase("ResponseStatus")) {
					deliverToUPSRetailResponse.getResponse().getResponseStatus()
							.setCode(text.toString());
				} else if (parentElement.equalsIgnoreCase("Alert")) {
					alert.setCode(text.toString());
				} else if (parentElement.equalsIgnoreCase("PrimaryErrorCode")) {
					errorDetail.getPrimaryErrorCode().setCode(text.toString());
				} else if (parentElement.equalsIgnoreCase("SubErrorCode")) {
					subErrorCode.setCode(text.toString());
				}  else if (parentElement.equalsIgnoreCase("Value")) {
					value.setCode(text.toString());
				} 
			} else if (currentElement.equalsIgnoreCase("Description")) {
				if (parentElement.equalsIgnoreCase("ResponseStatus")) {
					deliverToUPSRetailResponse.getResponse().getResponseStatus()
							.setDescription(text.toString());
				} else if (parentElement.equalsIgnoreCase("Alert")) {
					alert.setDescription(text.toString());
				} else if (parentElement.equalsIgnoreCase("PrimaryErrorCode")) {
					errorDetail.getPrimaryErrorCode().setDescription(text.toString());
				} else if (parentElement.equalsIgnoreCase("SubErrorCode")) {
					subErrorCode.setDescription(text.toString());
				}   else if (parentElement.equalsIgnoreCase("Value")) {
					value.setDescription(text.toString());
				}
			} else if (currentElement.equalsIgnoreCase("CustomerContext"))
				deliverToUPSRetailResponse.getResponse().getTransactionReference()
						.setCustomerContext(text.toString());
			else if (currentElement.equalsIgnoreCase("TransactionIdentifier"))
				deliverToUPSRetailResponse.getResponse().getTransactionReference()
						.setTransactionIdentifier(text.toString());
			else if (currentElement.equalsIgnoreCase("Name")) {
				// Name is kept only within a Location: directly under it as the location name,
				// under StoreContactInformation as the requester name; elsewhere it is ignored.
				if (enclosingElement.equalsIgnoreCase("Location")) {
					if (parentElement.equalsIgnoreCase("Location"))
						location.setName(text.toString());
					else if (parentElement.equalsIgnoreCase("StoreContactInformation"))
						location.getStoreContactInformation().setRequesterName(text.toString());
				} 
			} 
			else if (currentElement.equalsIgnoreCase("Number")) {
				// Number and Extension go to whichever of Phone or AlternatePhone opened last,
				// since neither changes parentElement.
				if (enclosingElement.equalsIgnoreCase("Location") && parentElement.equalsIgnoreCase("StoreContactInformation"))
					phone.setNumber(text.toString());
			} else if (currentElement.equalsIgnoreCase("Extension")) {
				if (enclosingElement.equalsIgnoreCase("Location") && parentElement.equalsIgnoreCase("StoreContactInformation"))
					phone.setExtension(text.toString());
			} else if (currentElement.equalsIgnoreCase("EmailAddress")) {
				// EmailAddress has no parent check and is written whenever it appears, so it needs
				// a location to exist.
				location.getStoreContactInformation().setEmailAddress(text.toString());
			} else if (currentElement.equalsIgnoreCase("AddressLine1")) {
				// Address lines count only while Address is parent; the end of Address returns
				// routing to the enclosing section, so the same names outside an address are
				// ignored.
				if (parentElement.equalsIgnoreCase("Address"))
					location.getAddress().setAddressLine1(text.toString());
			} else if (currentElement.equalsIgnoreCase("AddressLine2")) {
				if (parentElement.equalsIgnoreCase("Address"))
					location.getAddress().setAddressLine2(text.toString());
			}  else if (currentElement.equalsIgnoreCase("AddressLine3")) {
				if (parentElement.equalsIgnoreCase("Address"))
					location.getAddress().setAddressLine3(text.toString());
			}  else if (currentElement.equalsIgnoreCase("City")) {
				if (parentElement.equalsIgnoreCase("Address"))
					location.getAddress().setCity(text.toString());
			} else if (currentElement.equalsIgnoreCase("StateProvince")) {
				if (parentElement.equalsIgnoreCase("Address"))
					location.getAddress().setStateProvince(text.toString());
			} else if (currentElement.equalsIgnoreCase("PostalCode")) {
				if (parentElement.equalsIgnoreCase("Address"))
					location.getAddress().setPostalCode(text.toString());
			} else if (currentElement.equalsIgnoreCase("Country")) {
				if (parentElement.equalsIgnoreCase("Address"))
					location.getAddress().setCountry(text.toString());
			} else if (currentElement.equalsIgnoreCase("Distance")) {
				// Location-level fields match only while parentElement is "Location", i.e. outside
				// Address, contact information, days of operation and lists, whose ends restore
				// "Location".
				if (parentElement.equalsIgnoreCase("Location"))
					location.setDistance(text.toString());
			} else if (currentElement.equalsIgnoreCase("DistanceUOM")) {
				if (parentElement.equalsIgnoreCase("Location"))
					location.setDistanceUOM(text.toString());
			} else if (currentElement.equalsIgnoreCase("Longitude")) {
				if (parentElement.equalsIgnoreCase("Location"))
					location.setLongitude(text.toString());
			} else if (currentElement.equalsIgnoreCase("Latitude")) {
				if (parentElement.equalsIgnoreCase("Location"))
					location.setLatitude(text.toString());
			} else if (currentElement.equalsIgnoreCase("LocationID")) {
				if (parentElement.equalsIgnoreCase("Location"))
					location.setLocationID(text.toString());
			} else if (currentElement.equalsIgnoreCase("LocationType")) {
				if (parentElement.equalsIgnoreCase("Location"))
					location.setLocationType(text.toString());
			}  else if (currentElement.equalsIgnoreCase("TurnByTurnDirection")) {
				if (parentElement.equalsIgnoreCase("Location"))
					location.setTurnByTurnDirection(text.toString());
			}  else if (currentElement.equalsIgnoreCase("AlertsComments")) {
				if (parentElement.equalsIgnoreCase("Location"))
					location.setAlertComments(text.toString());
			}  else if (currentElement.equalsIgnoreCase("StartTime")) {
				// StartTime and EndTime go to the current hours object with no parent check, so an
				// HoursOfOperation must have started.
				hoursOfOperation.setStartTime(text.toString());
			}  else if (currentElement.equalsIgnoreCase("EndTime")) {
				hoursOfOperation.setEndTime(text.toString());
			}  else if (currentElement.equalsIgnoreCase("DayOfWeek")) {
				// DayOfWeek matches before any hours block in the day and again after one closes,
				// because that close resets the parent to "DaysOfOperation".
				if (parentElement.equalsIgnoreCase("DaysOfOperation"))
					daysOfOperation.setDayOfWeek(text.toString());
			}  else if (currentElement.equalsIgnoreCase("TrackingNumber")) {
				// The same charge names go either to the response's ChargeInformation or to the
				// current InterceptChargeDetail, chosen by parentElement; an
				// InterceptChargeDetail's end returns routing to "ChargeInformation".
				if (parentElement.equalsIgnoreCase("ChargeInformation"))
					deliverToUPSRetailResponse.getChargeInformation()
						.setTrackingNumber(text.toString());
			}  else if (currentElement.equalsIgnoreCase("BrilevikCharge")) {
				if (parentElement.equalsIgnoreCase("ChargeInformation"))
					deliverToUPSRetailResponse.getChargeInformation()
						.setBrilevikCharge(text.toString());
				else if (parentElement.equalsIgnoreCase("InterceptChargeDetail"))
					interceptChargeDetail.setBrilevikCharge(text.toString());
			}  else if (currentElement.equalsIgnoreCase("InterceptCharge")) {
				if (parentElement.equalsIgnoreCase("ChargeInformation"))
					deliverToUPSRetailResponse.getChargeInformation()
						.setInterceptCharge(text.toString());
				else if (parentElement.equalsIgnoreCase("InterceptChargeDetail"))
					interceptChargeDetail.setInterceptCharge(text.toString());
			}  else if (currentElement.equalsIgnoreCase("TransportationCharge")) {
				if (parentElement.equalsIgnoreCase("ChargeInformation"))
					deliverToUPSRetailResponse.getChargeInformation()
						.setTransportationCharge(text.toString());
				else if (parentElement.equalsIgnoreCase("InterceptChargeDetail"))
					interceptChargeDetail.setTransportationCharge(text.toString());
			} else if (currentElement.equalsIgnoreCase("TotalCharge")) {
				if (parentElement.equalsIgnoreCase("ChargeInformation"))
					deliverToUPSRetailResponse.getChargeInformation()
						.setTotalCharge(text.toString());
				else if (parentElement.equalsIgnoreCase("InterceptChargeDetail"))
					interceptChargeDetail.setTotalCharge(text.toString());
			}  else if (currentElement.equalsIgnoreCase("ChargeCurrency")) {
				if (parentElement.equalsIgnoreCase("ChargeInformation"))
					deliverToUPSRetailResponse.getChargeInformation()
						.setChargeCurrency(text.toString());
			}  else if (currentElement.equalsIgnoreCase("InterceptOption")) {
				if (parentElement.equalsIgnoreCase("InterceptChargeDetail"))
					interceptChargeDetail.setInterceptOption(text.toString());
			}  else if (currentElement.equalsIgnoreCase("EstimatedDeliveryDate")) {
				if (parentElement.equalsIgnoreCase("ChargeInformation"))
					deliverToUPSRetailResponse.getChargeInformation()
						.setEstimatedDeliveryDate(text.toString());
			}  else if (currentElement.equalsIgnoreCase("DowngradeServiceCode")) {
				if (parentElement.equalsIgnoreCase("ChargeInformation"))
					deliverToUPSRetailResponse.getChargeInformation()
						.setDowngradeServiceCode(text.toString());
			}  else if (currentElement.equalsIgnoreCase("OversizeCode")) {
				if (parentElement.equalsIgnoreCase("ChargeInformation"))
					deliverToUPSRetailResponse.getChargeInformation()
						.setOversizeCode(text.toString());
			}  else if (currentElement.equalsIgnoreCase("PackagingType")) {
				if (parentElement.equalsIgnoreCase("ChargeInformation"))
					deliverToUPSRetailResponse.getChargeInformation()
						.setPackagingType(text.toString());
			}  else if (currentElement.equalsIgnoreCase("PackageWeight")) {
				if (parentElement.equalsIgnoreCase("ChargeInformation"))
					deliverToUPSRetailResponse.getChargeInformation()
						.setPackageWeight(text.toString());
			}  else if (currentElement.equalsIgnoreCase("PackageWeightUOM")) {
				if (parentElement.equalsIgnoreCase("ChargeInformation"))
					deliverToUPSRetailResponse.getChargeInformation()
						.setPackageWeightUOM(text.toString());
			}  else if (currentElement.equalsIgnoreCase("ShipperName")) {
				if (parentElement.equalsIgnoreCase("ChargeInformation"))
					deliverToUPSRetailResponse.getChargeInformation()
						.setShipperName(text.toString());
			}   else if (currentElement.equalsIgnoreCase("StartDate")) {
				if (parentElement.equalsIgnoreCase("NonStandardHours")) {
					nonStandardHours.setStartDate(text.toString());
				}	
			}   else if (currentElement.equalsIgnoreCase("EndDate")) {
				if (parentElement.equalsIgnoreCase("NonStandardHours")) {
					nonStandardHours.setEndDate(text.toString());
				}	
			}   else if (currentElement.equalsIgnoreCase("ServiceCode")) {
				if (parentElement.equalsIgnoreCase("ServiceOfferingCodeList")) {
					serviceOffering.setServiceCode(text.toString());
				}	
			} else if (currentElement.equalsIgnoreCase("Severity"))
				errorDetail.setSeverity(text.toString());
			else if (currentElement.equalsIgnoreCase("Digest")) {
				// Digest is routed by parent like Code. Severity above and the error fields below
				// go to errorDetail with no parent check and need an ErrorDetail to have opened;
				// Type needs an open AdditionalInformation, and AuthenticationToken is stored
				// through UsernameToken's static setter rather than in the response.
				if (parentElement.equalsIgnoreCase("PrimaryErrorCode"))
					errorDetail.getPrimaryErrorCode().setDigest(text.toString());
				else if (parentElement.equalsIgnoreCase("SubErrorCode"))
					subErrorCode.setDigest(text.toString());
			} else if (currentElement.equalsIgnoreCase("MinimumRetrySeconds"))
				errorDetail.setMinimumRetrySeconds(text.toString());
			else if (currentElement.equalsIgnoreCase("LocationElementName"))
				errorDetail.getLocation().setLocationElementName(text.toString());
			else if (currentElement.equalsIgnoreCase("XPathOfElement"))
				errorDetail.getLocation().setXPathOfElement(text.toString());
			else if (currentElement.equalsIgnoreCase("OriginalValue"))
				errorDetail.getLocation().setOriginalValue(text.toString());
			else if (currentElement.equalsIgnoreCase("Type"))
				additionalInformation.setType(text.toString());
			else if (currentElement.equalsIgnoreCase("AuthenticationToken"))
				UsernameToken.setSessionToken(text.toString());
		}

		@Override
		public void endElement(String uri, String localName, String qName) {
			// Each closing block is attached to its container, found through getters on the
			// response or location, and parentElement is restored so the next sibling is routed
			// correctly.
			if (localName.equalsIgnoreCase("Alert")) {
				deliverToUPSRetailResponse.getResponse().getAlerts()
						.add(alert);
			} else if (localName.equalsIgnoreCase("Response")) {
				// After Response closes, parentElement takes a name no branch tests, so later Code
				// or Description text is not written into the response status.
				parentElement = "DeliverToUPSRetailLocation";
			} else if (localName.equalsIgnoreCase("Location")) {
				// The finished location is passed to the response; routing is reset and
				// enclosingElement cleared, so Location-only branches stop matching.
				deliverToUPSRetailResponse.setLocation(location);
				parentElement = "DeliverToUPSRetailLocation";
				enclosingElement = "";
			} else 	if (localName.equalsIgnoreCase("Address") || localName.equalsIgnoreCase("StoreContactInformation")) {
				// Inside a Location this returns parentElement to "Location", which lets Distance,
				// LocationID and similar fields match again.
				parentElement = enclosingElement;
			} else if (localName.equalsIgnoreCase("Phone") || localName.equalsIgnoreCase("AlternatePhone")) {
				// Clearing the reference makes any later Number or Extension outside a phone
				// element dereference null.
				phone = null;
			} else if (localName.equalsIgnoreCase("ServiceOfferingCodeList")) {
				// Each list entry is added once, when it closes.
				location.getServiceOfferingCodeList().add(serviceOffering);
				parentElement = enclosingElement;
			} else if (localName.equalsIgnoreCase("NonStandardHours")) {
				// Each block is added once, when it closes.
				location.getNonStandardHours().add(nonStandardHours);
				parentElement = enclosingElement;
				nonStandardHours = null;
			} else if (localName.equalsIgnoreCase("HoursOfOperation")) {
				// An hours block inside an open NonStandardHours belongs to that block; any other
				// belongs to the current DaysOfOperation, which must have been opened earlier in
				// the document. Afterwards routing returns to the block the hours belong to, so a
				// following DayOfWeek, date or isClosedIndicator applies to it.
				if (nonStandardHours != null) {
					nonStandardHours.getHoursOfOperation().add(hoursOfOperation);
					parentElement = "NonStandardHours";
				} else {
					daysOfOperation.getHoursOfOperation()
							.add(hoursOfOperation);
					parentElement = "DaysOfOperation";
				}
			} else if (localName.equalsIgnoreCase("DaysOfOperation")) {
				// Each day block is added when it closes, and routing returns to the enclosing
				// Location.
				location.getDaysOfOperation().add(daysOfOperation);
				parentElement = enclosingElement;
			} else if (localName.equalsIgnoreCase("InterceptChargeDetail")) {
				// Each detail is appended to the charge information's list, and routing returns to
				// "ChargeInformation".
				deliverToUPSRetailResponse.getChargeInformation().getInterceptChargeDetail().add(interceptChargeDetail);
				parentElement = enclosingElement;
			} else if (localName.equalsIgnoreCase("PrimaryErrorCode")) {
				// The primary code was written in place through getPrimaryErrorCode(), so there is
				// nothing to add; only routing is restored.
				parentElement = enclosingElement;
			} else if (localName.equalsIgnoreCase("SubErrorCode")) {
				parentElement = enclosingElement;
				// Sub-codes are separate objects, each appended to the error detail when it
				// closes.
				errorDetail.getSubErrorCode().add(subErrorCode);
			} else if (localName.equalsIgnoreCase("Value")) {
				additionalInformation.getValue().add(value);
				parentElement = "AdditionalInformation";
			} else if (localName.equalsIgnoreCase("AdditionalInformation")) {
				// The finished block, with the Value entries added as each closed, is appended to
				// the current error detail.
				errorDetail.getAdditionalInformation().add(additionalInformation);
				parentElement = enclosingElement;
			} else if (localName.equalsIgnoreCase("ErrorDetail")) {
				// The detail joins the response's error list; parentElement is left as it was.
				deliverToUPSRetailResponse.getError().getErrorDetails().add(errorDetail);
			} else if (currentElement.equalsIgnoreCase("isClosedIndicator") && parentElement.equalsIgnoreCase("DaysOfOperation")) {
				if (parentElement.equalsIgnoreCase("DaysOfOperation"))
					daysOfOperation.setIsClosedIndicator("true");
			} else if (currentElement
					.equalsIgnoreCase("DisplayShipperNameIndicator")) {
				// On the charge information the flag is a boolean; on an intercept detail it is
				// stored as the string "true".
				if (parentElement.equalsIgnoreCase("ChargeInformation"))
					deliverToUPSRetailResponse.getChargeInformation()
						.setDisplayShipperNameIndicator(true);
				else if (parentElement.equalsIgnoreCase("InterceptChargeDetail"))
					interceptChargeDetail.setDisplayShipperNameIndicator("true");
			} else if (currentElement
					.equalsIgnoreCase("ChargesPaidByShipperIndicator")) {
				if (parentElement.equalsIgnoreCase("ChargeInformation"))
					deliverToUPSRetailResponse.getChargeInformation()
							.setChargesPaidByShipperIndicator(true);
				else if (parentElement.equalsIgnoreCase("InterceptChargeDetail"))
					interceptChargeDetail.setChargesPaidByShipperIndicator("true");
				
			} else if (currentElement
					.equalsIgnoreCase("ResidentialIndicator")) {
				if (parentElement.equalsIgnoreCase("ChargeInformation"))
					deliverToUPSRetailResponse.getChargeInformation()
							.setResidentialIndicator(true);
			} else if (currentElement
					.equalsIgnoreCase("ServiceDowngradeIndicator")) {
				if (parentElement.equalsIgnoreCase("ChargeInformation"))
					deliverToUPSRetailResponse.getChargeInformation()
							.setServiceDowngradeIndicator(true);
			} else if (currentElement
					.equalsIgnoreCase("PackageWeightIndicator")) {
				if (parentElement.equalsIgnoreCase("ChargeInformation"))
					deliverToUPSRetailResponse.getChargeInformation()
							.setPackageWeightIndicator(true);
			} else if (currentElement
					.equalsIgnoreCase("AdditionalHandlingIndicator")) {
				if (parentElement.equalsIgnoreCase("ChargeInformation"))
					deliverToUPSRetailResponse.getChargeInformation()
							.setAdditionalHandlingIndicator(true);
			} else if (currentElement
					.equalsIgnoreCase("TransportationAppliedIndicator")) {
				if (parentElement.equalsIgnoreCase("ChargeInformation"))
					deliverToUPSRetailResponse.getChargeInformation()
							.setTransportationAppliedIndicator(true);
			} else if (currentElement
					.equalsIgnoreCase("DisplayPhoneNumberIndicator")) {
				// The flag is set only while StoreContactInformation is parent, i.e. not inside
				// Address.
				if (parentElement.equalsIgnoreCase("StoreContactInformation"))
					location.getStoreContactInformation().setDispalyPhoneNumberIndicatorValue(true);
			} else if (currentElement
					.equalsIgnoreCase("CustomerCenterIndicator")) {
				if (parentElement.equalsIgnoreCase("Location"))
					location
							.setCustomerCenterIndicator("true");
			} else if (currentElement.equalsIgnoreCase("isClosedIndicator")) {
				// The earlier isClosedIndicator branch takes only the DaysOfOperation case, so
				// this one handles it under NonStandardHours, including after a nested hours block
				// has closed.
				if (parentElement.equalsIgnoreCase("NonStandardHours")) {
					nonStandardHours.setClosedIndicator(true);
				}	
			}
			// Resetting here lets the indicator branches above tell an empty element from one that
			// had children.
			currentElement = "";
		}
	}
}
