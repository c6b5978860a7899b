/*
 * Turns a will-call response XML string into a DCOWillCallResponse, using a namespace-aware SAX
 * parser that is driven by a private handler. parseResponse builds the reader and runs it, and the
 * handler's startDocument puts a new response into a static field that parseResponse returns
 * afterwards. startElement opens containers and records which one is current, characters writes
 * text into the object picked by element name and that context, and endElement attaches each
 * finished container to its parent and restores the outer context. Any failure while parsing gives
 * null.
 */
package com.galberio.mobile.webservices.DCO.parse;

import com.galberio.mobile.webservices.DCO.response.DCOWillCallResponse;
import com.galberio.mobile.webservices.DCO.type.ChargeInformation;
import com.galberio.mobile.webservices.DCO.type.DaysOfOperation;
import com.galberio.mobile.webservices.DCO.type.HoursOfOperation;
import com.galberio.mobile.webservices.DCO.type.LocationList;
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
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

/**
 * This class parses the DCOWillCall response.
 */

public class ParseDCOWillCallResponse implements WebServiceResponseParser {
	/**
	 * Created lazily by getInstance; the class has no instance fields, so this object only lets
	 * callers reach parse through the WebServiceResponseParser interface.
	 */
	private static ParseDCOWillCallResponse instance = null;
	/**
	 * Holds the response built by the current parse; startDocument replaces it and parseResponse
	 * returns it once the parse finishes.
	 */
	private static DCOWillCallResponse DCOWillCallResponse = null;

	/**
	 * Singleton: return initialized object of ParseDCOWillCallResponse class.
	 */
	public static ParseDCOWillCallResponse getInstance() {
		// The object is created on the first call, and every later call returns that same object.
		if (instance == null)
			instance = new ParseDCOWillCallResponse();
		return instance;
	}

	/**
	 * This method parses the DCOWillCall response XML and copies the parsed
	 * values into equivalent data members of DCOWillCallResponse object.
	 *
	 * @param in
	 *            The xml that needs to be parsed.
	 * @return DCOWillCallResponse object.
	 */

	public static synchronized DCOWillCallResponse parseResponse(String in) {
		try {
			SAXParserFactory saxPF = SAXParserFactory.newInstance();
			// Namespace awareness makes SAX fill localName, which the handler matches on; without
			// it localName can arrive empty and no element would be recognised.
			saxPF.setNamespaceAware(true);
			SAXParser saxParser = saxPF.newSAXParser();
			XMLReader xmlReader = saxParser.getXMLReader();
			// External entities are never loaded; they resolve to empty input.
			xmlReader.setEntityResolver(new EntityResolver() {
				@Override
				public InputSource resolveEntity(String publicId, String systemId) {
					return new InputSource(new StringReader(""));
				}
			});
			// A new handler is made for each call, so its context and partly built objects never
			// carry over from an earlier parse.
			xmlReader.setContentHandler(new DCOWillCallResponseHandler());
			// The parse calls startDocument before any element, which replaces the static
			// response, so the value returned next always comes from this input.
			xmlReader.parse(new InputSource(new StringReader(in)));
			return DCOWillCallResponse;
		} catch (NullPointerException e) {
			// Handler code that reaches a container that was never opened, such as a Phone outside
			// any UPSLocation, throws a runtime exception; it ends up in one of these clauses and
			// the method returns null.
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
		// Reached only when parsing failed; null is returned rather than a partly filled object
		// or the result of a previous call.
		return null;
	}

	/**
	 * SAX handler that fills the shared DCOWillCallResponse while the XML is
	 * read.
	 */
	static class DCOWillCallResponseHandler extends DefaultHandler {

		/**
		 * Name of the most recently opened element, cleared when an element closes; characters and
		 * the indicator checks in endElement use it to choose a field.
		 */
		private String elementName = "";

		/**
		 * Innermost recognised container; shared child names such as Code, Description or
		 * TotalCharge go to the object it selects.
		 */
		private String context = "";

		/**
		 * Outer container (UPSLocation, ChargeInformation or ErrorDetail) that context returns to
		 * when an inner container such as Address, InterceptChargeDetail or PrimaryErrorCode
		 * closes.
		 */
		private String parentContext = "";

		/**
		 * Each of these holds the object under construction between its start tag and its end tag;
		 * endElement then adds it to its parent.
		 */
		private CodeDescription alert = null;

		private LocationList upsLocation = null;

		private DaysOfOperation daysOfOperation = null;

		private HoursOfOperation hoursOfOperation = null;

		private Phone phone = null;

		private ErrorDetail errorDetail = null;

		private ErrorCode subErrorCode = null;

		private AdditionalInformation additionalInformation = null;

		private CodeDescription value = null;

		/**
		 * Text gathered since the latest start tag; it is replaced at every start tag, so a
		 * parent's text never mixes with a child's.
		 */
		private StringBuilder textBuffer = null;

		private ChargeInformation chargeInformation = null;

		private InterceptChargeDetail interceptChargeDetail = null;

		/**
		 * Only parseResponse creates handlers, one per parse.
		 */
		private DCOWillCallResponseHandler() {
		}
		
		@Override
		public void startDocument() {
			// A fresh response object is created per document, so each parse starts empty; the
			// static field is shared, so parseResponse lets only one parse run at a time.
			DCOWillCallResponse = new DCOWillCallResponse();
		};

		@Override
		public void startElement(String uri, String localName, String qName,
				Attributes attributes) {

			// The context tracks the innermost recognised container. The text handler uses it to
			// decide which object a shared child name such as Code, Name or BrilevikCharge
			// belongs to. All names are matched case-insensitively and by local name only, so
			// namespace prefixes do not matter.
			if (localName.equalsIgnoreCase("ResponseStatus")
					|| localName.equalsIgnoreCase("TransactionReference")
					|| localName.equalsIgnoreCase("StoreContactInformation")
					|| localName.equalsIgnoreCase("Address")) {
				// These four containers create nothing; their objects are reached through getters
				// on the response or on the current location, so only the context changes.
				context = localName;
			} else if (localName.equalsIgnoreCase("Alert")) {
				context = localName;
				alert = new CodeDescription();
			} else if (localName.equalsIgnoreCase("UPSLocation")) {
				context = localName;
				// Setting parentContext as well lets Address, StoreContactInformation and
				// DaysOfOperation return context to UPSLocation when they close.
				parentContext = localName;
				upsLocation = new LocationList();
			} else if (localName.equalsIgnoreCase("Phone")) {
				// Phone and AlternatePhone pick phone objects that already belong to the current
				// location's store contact information, so Number and Extension text is written
				// straight into that location; a UPSLocation must already be open.
				phone = upsLocation.getStoreContactInformation().getPhone();
			} else if (localName.equalsIgnoreCase("AlternatePhone")) {
				phone = upsLocation.getStoreContactInformation()
						.getReceiverPhone();
			} else if (localName.equalsIgnoreCase("DaysOfOperation")) {
				context = localName;
				daysOfOperation = new DaysOfOperation();
			} else if (localName.equalsIgnoreCase("HoursOfOperation")) {
				context = localName;
				hoursOfOperation = new HoursOfOperation();
			} else if (localName.equalsIgnoreCase("ChargeInformation")) {
				context = localName;
				parentContext = localName;
				chargeInformation = new ChargeInformation();
			} else if (localName.equalsIgnoreCase("InterceptChargeDetail")) {
				context = localName;
				interceptChargeDetail = new InterceptChargeDetail();
			} else if (localName.equalsIgnoreCase("ErrorDetail")) {
				// Setting parentContext here lets PrimaryErrorCode, SubErrorCode and
				// AdditionalInformation return context to ErrorDetail when they close.
				parentContext = localName;
				errorDetail = new ErrorDetail();
				context = localName;
				// The fault flag is set as soon as any ErrorDetail opens, before any of its
				// content has been read.
				DCOWillCallResponse.setHasFault("true");
			} else if (localName.equalsIgnoreCase("PrimaryErrorCode")) {
				context = localName;
			} else if (localName.equalsIgnoreCase("SubErrorCode")) {
				context = localName;
				subErrorCode = new ErrorCode();
			} else if (localName.equalsIgnoreCase("AdditionalInformation")) {
				context = localName;
				additionalInformation = new AdditionalInformation();
			} else if (localName.equalsIgnoreCase("Value")) {
				value = new CodeDescription();
				context = localName;
			}

			elementName = localName;
			// The buffer is replaced at each start tag, so only text that follows the latest start
			// tag counts.
			textBuffer = new StringBuilder();
		};

		@Override
		public void characters(char[] ch, int start, int length) {
			// SAX may split one text node over several calls, so each setter below receives the
			// whole buffer so far and the last call leaves the complete value; for example
			// "Atlanta" arriving as "Atl" then "anta" first sets "Atl", then "Atlanta".
			textBuffer.append(ch, start, length);

			// Code occurs under several containers; for example, for <Alert><Code>X</Code> the
			// context is Alert, so X goes to the current alert.
			if (elementName.equalsIgnoreCase("Code")) {
				if (context.equalsIgnoreCase("ResponseStatus")) {
					DCOWillCallResponse.getResponse().getResponseStatus()
							.setCode(textBuffer.toString());
				} else if (context.equalsIgnoreCase("Alert")) {
					alert.setCode(textBuffer.toString());
				} else if (context.equalsIgnoreCase("PrimaryErrorCode")) {
					errorDetail.getPrimaryErrorCode().setCode(
							textBuffer.toString());
				} else if (context.equalsIgnoreCase("SubErrorCode")) {
					subErrorCode.setCode(textBuffer.toString());
				} else if (context.equalsIgnoreCase("Value")) {
					value.setCode(textBuffer.toString());
				}

			} else if (elementName.equalsIgnoreCase("Description")) {
				if (context.equalsIgnoreCase("ResponseStatus")) {
					DCOWillCallResponse.getResponse().getResponseStatus()
							.setDescription(textBuffer.toString());
				} else if (context.equalsIgnoreCase("Alert")) {
					alert.setDescription(textBuffer.toString());
				} else if (context.equalsIgnoreCase("PrimaryErrorCode")) {
					errorDetail.getPrimaryErrorCode().setDescription(
							textBuffer.toString());
				} else if (context.equalsIgnoreCase("SubErrorCode")) {
					subErrorCode.setDescription(textBuffer.toString());
				} else if (context.equalsIgnoreCase("Value")) {
					value.setDescription(textBuffer.toString());
				}

			} else if (elementName.equalsIgnoreCase("CustomerContext")) {
				DCOWillCallResponse.getResponse().getTransactionReference()
						.setCustomerContext(textBuffer.toString());
			} else if (elementName.equalsIgnoreCase("TransactionIdentifier")) {
				DCOWillCallResponse.getResponse().getTransactionReference()
						.setTransactionIdentifier(textBuffer.toString());
			} else if (elementName.equalsIgnoreCase("Name")) {
				// Name text is used only inside a UPSLocation, either as the location's own name
				// or, within StoreContactInformation, as the requester name; Name elsewhere is
				// ignored.
				if (parentContext.equalsIgnoreCase("UPSLocation")) {
					if (parentContext.equalsIgnoreCase("UPSLocation")) {
						if (context.equalsIgnoreCase("UPSLocation")) {
							upsLocation.setName(textBuffer.toString());
						} else if (context
								.equalsIgnoreCase("StoreContactInformation")) {
							upsLocation.getStoreContactInformation()
									.setRequesterName(textBuffer.toString());
						}
					}
				}
			} else if (elementName.equalsIgnoreCase("Number")) {
				if (parentContext.equalsIgnoreCase("UPSLocation")) {
					if (context.equalsIgnoreCase("StoreContactInformation")) {
						phone.setNumber(textBuffer.toString());
					}
				}
			} else if (elementName.equalsIgnoreCase("Extension")) {
				if (parentContext.equalsIgnoreCase("UPSLocation")) {
					if (context.equalsIgnoreCase("StoreContactInformation")) {
						phone.setExtension(textBuffer.toString());
					}
				}
			} else if (elementName.equalsIgnoreCase("EmailAddress")) {
				// EmailAddress is not checked against the context and writes into whichever
				// location is open.
				upsLocation.getStoreContactInformation().setEmailAddress(
						textBuffer.toString());
			} else if (elementName.equalsIgnoreCase("DisplayPhoneNumberIndicator")) {
				// This runs only when the element carries character data, whitespace included; the
				// text itself is not read, and its presence alone sets the flag.
				upsLocation.getStoreContactInformation()
						.setDispalyPhoneNumberIndicatorValue(true);
			} else if (elementName.equalsIgnoreCase("AddressLine1")) {
				// Address lines go to the current location only while context is Address, so
				// identically named elements in other containers are ignored.
				if (context.equalsIgnoreCase("Address")) {
					upsLocation.getAddress()
							.setAddressLine1(textBuffer.toString());
				}
			} else if (elementName.equalsIgnoreCase("AddressLine2")) {
				if (context.equalsIgnoreCase("Address")) {
					upsLocation.getAddress().setAddressLine2(
							textBuffer.toString());
				}
			} else if (elementName.equalsIgnoreCase("AddressLine3")) {
				if (context.equalsIgnoreCase("Address")) {
					upsLocation.getAddress().setAddressLine3(
							textBuffer.toString());
				}
			} else if (elementName.equalsIgnoreCase("City")) {
				if (context.equalsIgnoreCase("Address")) {
					upsLocation.getAddress().setCity(textBuffer.toString());
				}
			} else if (elementName.equalsIgnoreCase("StateProvince")) {
				if (context.equalsIgnoreCase("Address")) {
					upsLocation.getAddress().setStateProvince(
							textBuffer.toString());
				}
			} else if (elementName.equalsIgnoreCase("PostalCode")) {
				if (context.equalsIgnoreCase("Address")) {
					upsLocation.getAddress().setPostalCode(
							textBuffer.toString());
				}
			} else if (elementName.equalsIgnoreCase("Country")) {
				if (context.equalsIgnoreCase("Address")) {
					upsLocation.getAddress().setCountry(textBuffer.toString());
				}
			} else if (elementName.equalsIgnoreCase("Distance")) {
				// Location fields need context to be UPSLocation, which holds again once Address
				// or StoreContactInformation has closed; for example, in
				// <UPSLocation><Address><City>X</City></Address><Distance>2</Distance>, X goes to
				// the city and 2 to the distance.
				if(context.equalsIgnoreCase("UPSLocation")){
					upsLocation.setDistance(textBuffer.toString());
				}
			} else if (elementName.equalsIgnoreCase("DistanceUOM")) {
				if(context.equalsIgnoreCase("UPSLocation")){
					upsLocation.setDistanceUOM(textBuffer.toString());
				}
			} else if (elementName.equalsIgnoreCase("Longitude")) {
				if(context.equalsIgnoreCase("UPSLocation")){
					upsLocation.setLongitude(textBuffer.toString());
				}
			} else if (elementName.equalsIgnoreCase("Latitude")) {
				if(context.equalsIgnoreCase("UPSLocation")){
					upsLocation.setLatitude(textBuffer.toString());
				}
			} else if (elementName.equalsIgnoreCase("LocationID")) {
				if(context.equalsIgnoreCase("UPSLocation")){
					upsLocation.setLocationID(textBuffer.toString());
				}
			} else if (elementName.equalsIgnoreCase("LocationType")) {
				if(context.equalsIgnoreCase("UPSLocation")){
					upsLocation.setLocationType(textBuffer.toString());
				}
			} else if (elementName.equalsIgnoreCase("StartTime")) {
				// StartTime and EndTime are not checked against the context and write into the
				// HoursOfOperation opened most recently.
				hoursOfOperation.setStartTime(textBuffer.toString());
			} else if (elementName.equalsIgnoreCase("EndTime")) {
				hoursOfOperation.setEndTime(textBuffer.toString());
			} else if (elementName.equalsIgnoreCase("DayOfWeek")) {
				if (context.equalsIgnoreCase("DaysOfOperation")) {
					daysOfOperation.setDayOfWeek(textBuffer.toString());
				}
			} else if (elementName.equalsIgnoreCase("TrackingNumber")) {
				if (context.equalsIgnoreCase("ChargeInformation")) {
					chargeInformation.setTrackingNumber(textBuffer.toString());
				}
			} else if (elementName.equalsIgnoreCase("BrilevikCharge")) {
				// The same charge names fill either the outer charge or the nested intercept
				// detail, depending on which one the context points at.
				if (context.equalsIgnoreCase("ChargeInformation")) {
					chargeInformation.setBrilevikCharge(textBuffer
							.toString());
				} else if (context.equalsIgnoreCase("InterceptChargeDetail")) {
					interceptChargeDetail.setBrilevikCharge(textBuffer
							.toString());
				}
			} else if (elementName.equalsIgnoreCase("InterceptCharge")) {
				if (context.equalsIgnoreCase("ChargeInformation")) {
					chargeInformation.setInterceptCharge(textBuffer.toString());
				} else if (context.equalsIgnoreCase("InterceptChargeDetail")) {
					interceptChargeDetail.setInterceptCharge(textBuffer
							.toString());
				}
			} else if (elementName.equalsIgnoreCase("TransportationCharge")) {
				if (context.equalsIgnoreCase("ChargeInformation")) {
					chargeInformation.setTransportationCharge(textBuffer
							.toString());
				} else if (context.equalsIgnoreCase("InterceptChargeDetail")) {
					interceptChargeDetail.setTransportationCharge(textBuffer
							.toString());
				}
			} else if (elementName.equalsIgnoreCase("TotalCharge")) {
				if (context.equalsIgnoreCase("ChargeInformation")) {
					chargeInformation.setTotalCharge(textBuffer.toString());
				} else if (context.equalsIgnoreCase("InterceptChargeDetail")) {
					interceptChargeDetail.setTotalCharge(textBuffer.toString());
				}
			} else if (elementName.equalsIgnoreCase("ChargeCurrency")) {
				if (context.equalsIgnoreCase("ChargeInformation")) {
					chargeInformation
							.setChargeCurrency(textBuffer.toString());
				}
			} else if (elementName.equalsIgnoreCase("InterceptOption")) {
				if (context.equalsIgnoreCase("InterceptChargeDetail")) {
					interceptChargeDetail.setInterceptOption(textBuffer.toString());
				}
			} else if (elementName.equalsIgnoreCase("EstimatedDeliveryDate")) {
				if (context.equalsIgnoreCase("ChargeInformation")) {
					chargeInformation.setEstimatedDeliveryDate(textBuffer.toString());
				}
			} else if (elementName.equalsIgnoreCase("DowngradeServiceCode")) {
				if (context.equalsIgnoreCase("ChargeInformation")) {
					chargeInformation.setDowngradeServiceCode(textBuffer.toString());
				}
			} else if (elementName.equalsIgnoreCase("OversizeCode")) {
				if (context.equalsIgnoreCase("ChargeInformation")) {
					chargeInformation.setOversizeCode(textBuffer.toString());
				}
			} else if (elementName.equalsIgnoreCase("PackagingType")) {
				if (context.equalsIgnoreCase("ChargeInformation")) {
					chargeInformation.setPackagingType(textBuffer.toString());
				}
			} else if (elementName.equalsIgnoreCase("PackageWeight")) {
				if (context.equalsIgnoreCase("ChargeInformation")) {
					chargeInformation.setPackageWeight(textBuffer.toString());
				}
			} else if (elementName.equalsIgnoreCase("PackageWeightUOM")) {
				if (context.equalsIgnoreCase("ChargeInformation")) {
					chargeInformation.setPackageWeightUOM(textBuffer.toString());
				}
			} else if (elementName.equalsIgnoreCase("ShipperName")) {
				if (context.equalsIgnoreCase("ChargeInformation")) {
					chargeInformation.setShipperName(textBuffer.toString());
				}
			} else if (elementName.equalsIgnoreCase("TaxDisclaimerCode")) {
				if (context.equalsIgnoreCase("ChargeInformation")) {
					chargeInformation.setTaxDisclaimerCode(textBuffer.toString());
				}
			} else if (elementName.equalsIgnoreCase("PreTaxTotalCharge")) {
				if (context.equalsIgnoreCase("ChargeInformation")) {
					chargeInformation.setPreTaxTotalCharge(textBuffer.toString());
				}
			} else if (elementName.equalsIgnoreCase("Severity")) {
				// Severity, MinimumRetrySeconds and the location fields below need an ErrorDetail
				// to be open and are not checked against the context.
				errorDetail.setSeverity(textBuffer.toString());
			} else if (elementName.equalsIgnoreCase("Digest")) {
				if (context.equalsIgnoreCase("PrimaryErrorCode")) {
					errorDetail.getPrimaryErrorCode().setDigest(
							textBuffer.toString());
				} else if (context.equalsIgnoreCase("SubErrorCode")) {
					subErrorCode.setDigest(textBuffer.toString());
				}
			} else if (elementName.equalsIgnoreCase("MinimumRetrySeconds")) {
				errorDetail.setMinimumRetrySeconds(textBuffer.toString());
			} else if (elementName.equalsIgnoreCase("LocationElementName")) {
				errorDetail.getLocation().setLocationElementName(
						textBuffer.toString());
			} else if (elementName.equalsIgnoreCase("XPathOfElement")) {
				errorDetail.getLocation().setXPathOfElement(textBuffer.toString());
			} else if (elementName.equalsIgnoreCase("OriginalValue")) {
				errorDetail.getLocation().setOriginalValue(textBuffer.toString());
			} else if (elementName.equalsIgnoreCase("Type")) {
				// Type writes into the AdditionalInformation opened most recently.
				additionalInformation.setType(textBuffer.toString());
			} else if (elementName.equalsIgnoreCase("AuthenticationToken")) {
				// The token is passed to UsernameToken's static setter instead of being stored on
				// the response object.
				UsernameToken.setSessionToken(textBuffer.toString());
			}
		};

		@Override
		public void endElement(String uri, String localName, String qName) {
			if (localName.equalsIgnoreCase("Alert")) {
				// An alert joins the response's list only when it closes, after its Code and
				// Description have been filled.
				DCOWillCallResponse.getResponse().getAlerts().add(alert);
			} else if (localName.equalsIgnoreCase("UPSLocation")) {
				// The location is stored with setUPSLocation, not added to a list as alerts and
				// charge information are.
				DCOWillCallResponse.setUPSLocation(upsLocation);
				// No branch tests this context value, so location fields that are checked against
				// the context are ignored until another container opens.
				context = "DCOWillCall";
				parentContext = "";
			} else if (localName.equalsIgnoreCase("Address")
					|| localName.equalsIgnoreCase("StoreContactInformation")) {
				context = parentContext;
			} else if (localName.equalsIgnoreCase("Phone")
					|| localName.equalsIgnoreCase("AlternatePhone")) {
				phone = null;
			} else if (localName.equalsIgnoreCase("HoursOfOperation")) {
				// Returning to DaysOfOperation lets DayOfWeek or a closed indicator that comes
				// after the hours still apply to the same day.
				daysOfOperation.getHoursOfOperation().add(hoursOfOperation);
				context = "DaysOfOperation";
			} else if (localName.equalsIgnoreCase("DaysOfOperation")) {
				upsLocation.getDaysOfOperation().add(daysOfOperation);
				context = parentContext;
			} else if (localName.equalsIgnoreCase("InterceptChargeDetail")) {
				// Returning to ChargeInformation sends later charges to the outer object; in
				// <ChargeInformation><InterceptChargeDetail><TotalCharge>5</TotalCharge></InterceptChargeDetail><TotalCharge>9</TotalCharge>,
				// 5 goes to the detail and 9 to the outer charge.
				chargeInformation.getInterceptChargeDetail().add(interceptChargeDetail);
				context = parentContext;
			} else if (localName.equalsIgnoreCase("ChargeInformation")) {
				DCOWillCallResponse.getChargeInformation().add(chargeInformation);
				// No branch tests this context value, so charge fields that are checked against
				// the context are ignored after the charge closes.
				context = "AlternateAddress";
			} else if (localName.equalsIgnoreCase("PrimaryErrorCode")) {
				context = parentContext;
			} else if (localName.equalsIgnoreCase("SubErrorCode")) {
				context = parentContext;
				// A sub error code joins the current ErrorDetail only when it closes, after its
				// Code, Description and Digest have been filled.
				errorDetail.getSubErrorCode().add(subErrorCode);
			} else if (localName.equalsIgnoreCase("Value")) {
				additionalInformation.getValue().add(value);
				// Returning to AdditionalInformation lets any later Value within the same
				// AdditionalInformation open cleanly and be added to the same parent.
				context = "AdditionalInformation";
			} else if (localName.equalsIgnoreCase("AdditionalInformation")) {
				errorDetail.getAdditionalInformation().add(additionalInformation);
				context = parentContext;
			} else if (localName.equalsIgnoreCase("ErrorDetail")) {
				// The context is not reset here; it keeps whatever value the last inner container
				// left.
				DCOWillCallResponse.getError().getErrorDetails().add(errorDetail);
			} else if (elementName.equalsIgnoreCase("isClosedIndicator")) {
				if (context.equalsIgnoreCase("DaysOfOperation")) {
					daysOfOperation.setIsClosedIndicator("true");
				}
			} else if (elementName.equalsIgnoreCase("DisplayShipperNameIndicator")) {
				if (context.equalsIgnoreCase("ChargeInformation")) {
					chargeInformation.setDisplayShipperNameIndicator(true);
				} else if (context.equalsIgnoreCase("InterceptChargeDetail")) {
					interceptChargeDetail.setDisplayShipperNameIndicator("true");
				}
			} else if (elementName.equalsIgnoreCase("ChargesPaidByShipperIndicator")) {
				if (context.equalsIgnoreCase("ChargeInformation")) {
					chargeInformation.setChargesPaidByShipperIndicator(true);
				} else if (context.equalsIgnoreCase("InterceptChargeDetail")) {
					interceptChargeDetail.setChargesPaidByShipperIndicator("true");
				}
			} else if (elementName.equalsIgnoreCase("ResidentialIndicator")) {
				if (context.equalsIgnoreCase("ChargeInformation")) {
					chargeInformation.setResidentialIndicator(true);
				}
			} else if (elementName.equalsIgnoreCase("ServiceDowngradeIndicator")) {
				if (context.equalsIgnoreCase("ChargeInformation")) {
					chargeInformation.setServiceDowngradeIndicator(true);
				} 
			} else if (elementName.equalsIgnoreCase("PackageWeightIndicator")) {
				if (context.equalsIgnoreCase("ChargeInformation")) {
					chargeInformation.setPackageWeightIndicator(true);
				}
			} else if (elementName.equalsIgnoreCase("AdditionalHandlingIndicator")) {
				if (context.equalsIgnoreCase("ChargeInformation")) {
					chargeInformation.setAdditionalHandlingIndicator(true);
				}
			} else if (elementName.equalsIgnoreCase("TransportationAppliedIndicator")) {
				if (context.equalsIgnoreCase("ChargeInformation")) {
					chargeInformation.setTransportationAppliedIndicator(true);
				}
			}

			// Clearing the name means whitespace between tags after a close matches no branch in
			// characters and cannot overwrite the field that was just filled.
			elementName = "";
		};
	}

	@Override
	public WebServiceResponse parse(String input) {
		// Delegates to the synchronized static parser, so calls through the interface share its
		// one-parse-at-a-time locking and its null-on-failure result.
		return parseResponse(input);
	}
}
