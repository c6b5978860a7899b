/*
 * Parses the XML reply of the ReDeliverToMyAddress web service with SAX and builds a
 * ReDeliverToMyAddressResponse from it. The static parseResponse sets up a namespace-aware parser
 * and hands every event to a fresh nested ResponseHandler, returning that handler's response or
 * null if parsing throws. The handler tracks the innermost open element and an enclosing "context"
 * section. Text is routed by element name plus context. Child objects are attached to their
 * parents when their closing tag is seen. Empty indicator elements become true flags.
 */
package com.galberio.mobile.webservices.DCO.parse;

import com.galberio.mobile.webservices.DCO.response.ReDeliverToMyAddressResponse;
import com.galberio.mobile.webservices.DCO.type.ChargeInformation;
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
 * This class is to parse the response packet that comes back from the
 * ReDeliverToMyAddress web service.
 */

public class ParseReDeliverToMyAddressResponse implements WebServiceResponseParser {

	/**
	 * Each parse builds its result in its own ResponseHandler, so this static field is not
	 * written by parsing.
	 */
	private static ReDeliverToMyAddressResponse redeliverToMyAddressResponse = null;
	/**
	 * Lazily created shared parser object; parsing itself keeps no state here, since each call
	 * uses its own handler.
	 */
	private static ParseReDeliverToMyAddressResponse instance = null;

	/**
	 * Creates the instance on the first call and returns that same object on every later call.
	 */
	public static ParseReDeliverToMyAddressResponse getInstance() {
		if (instance == null) {
			instance = new ParseReDeliverToMyAddressResponse();
		}

		return instance;
	}

	public static ReDeliverToMyAddressResponse parseResponse(String xmlResponse) {

		try {
			// create a SAXParserFactory and a SAXParser object from the factory
			SAXParserFactory factory = SAXParserFactory.newInstance();
			// The handler switches on localName, which a parser that is not namespace-aware may
			// leave empty, so this flag is needed for any element to match.
			factory.setNamespaceAware(true);
			SAXParser parser = factory.newSAXParser();

			// create a DefaultHandler that builds the response object
			ResponseHandler handler = new ResponseHandler();

			// create an XMLReader then set our DefaultHandler
			XMLReader reader = null;

			// begin parsing
			reader = parser.getXMLReader();
			reader.setContentHandler(handler);
			// Registering the handler as entity resolver makes every external entity reference
			// resolve through resolveEntity below.
			reader.setEntityResolver(handler);
			reader.parse(new InputSource(new StringReader(xmlResponse)));
			// Returns the object the handler created in startDocument; the outer static field of
			// the same name is not involved.
			return handler.redeliverToMyAddressResponse;
		} catch (NullPointerException ex) {
			// Any Exception raised while parsing, including one thrown from inside the handler,
			// ends here or in a sibling catch, printing the trace and falling through to the null
			// return.
			ex.printStackTrace();
		} catch (ParserConfigurationException ex) {
			ex.printStackTrace();
		} catch (SAXException ex) {
			ex.printStackTrace();
		} catch (IOException ex) {
			ex.printStackTrace();
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		// When parsing throws, the exception is printed and null is returned.
		return null;
	}

	/**
	 * Returning a ReDeliverToMyAddressResponse as a WebServiceResponse lets callers use this
	 * parser through the WebServiceResponseParser interface; the result is null when parsing
	 * failed.
	 */
	@Override
	public WebServiceResponse parse(String response) {
		// Delegates to the static method.
		return parseResponse(response);
	}

	/**
	 * This class handles building the response into an object
	 */
	static class ResponseHandler extends DefaultHandler {

		/**
		 * Name of the element most recently opened; reset to "" at every closing tag, so it names
		 * an element only while that element is the innermost open one.
		 */
		private String currentElement = "";
		/**
		 * Enclosing section that decides which object text is written into, e.g. "Alert" or
		 * "ChargeInformation".
		 */
		private String currentContext = "";
		/**
		 * Context to return to after a nested section closes; set only by ChargeInformation and
		 * ErrorDetail.
		 */
		private String savedContext = "";

		private ReDeliverToMyAddressResponse redeliverToMyAddressResponse = null;

		/**
		 * Objects under construction; each is created at its start tag and added to its parent at
		 * its end tag.
		 */
		private CodeDescription alert = null;
		private ChargeInformation chargeInfo = null;
		private InterceptChargeDetail interceptDetail = null;
		
		private ErrorDetail errorDetail = null;
		private ErrorCode subErrorCode = null;
		private AdditionalInformation additionalInfo = null;
		private CodeDescription value = null;
		
		/**
		 * Text of the current element, rebuilt from scratch at each start tag.
		 */
		private StringBuilder textBuffer = null;

		/**
		 * Private so that only the enclosing parser creates handlers.
		 */
		private ResponseHandler() {
		}

		@Override
		public InputSource resolveEntity(String publicId, String systemId) {
			// external entities are never loaded
			return new InputSource(new StringReader(""));
		}

		@Override
		public void startDocument() {
			// Every document starts a new response object held by this handler.
			redeliverToMyAddressResponse = new ReDeliverToMyAddressResponse();
		}

		@Override
		public void startElement(String uri, String localName, String qName,
				Attributes attributes) {

			// Matching ignores case, and elements not listed leave currentContext unchanged while
			// still becoming currentElement below.
			if (localName.equalsIgnoreCase("ResponseStatus")) {
				currentContext = localName;
			} else if (localName.equalsIgnoreCase("Alert")) {
				currentContext = localName;
				alert = new CodeDescription();
			} else if (localName.equalsIgnoreCase("TransactionReference")) {
				currentContext = localName;
			} else if (localName.equalsIgnoreCase("ChargeInformation")) {
				currentContext = localName;
				// Remembered so that closing a nested InterceptChargeDetail returns the context to
				// ChargeInformation.
				savedContext = localName;
				chargeInfo = new ChargeInformation();
			} else if (localName.equalsIgnoreCase("InterceptChargeDetail")) {
				currentContext = localName;
				interceptDetail = new InterceptChargeDetail();
			} else if (localName.equalsIgnoreCase("ErrorDetail")){
				// Remembered so that closing PrimaryErrorCode, SubErrorCode or
				// AdditionalInformation returns the context to ErrorDetail.
				savedContext = localName;
				errorDetail = new ErrorDetail();
				currentContext = localName;
				// The fault flag is stored as the string "true", set as soon as any ErrorDetail
				// opens.
				redeliverToMyAddressResponse.setHasFault("true");
			} else if (localName.equalsIgnoreCase("PrimaryErrorCode")){
				currentContext = localName;
			} else if (localName.equalsIgnoreCase("SubErrorCode")){
				currentContext = localName;
				subErrorCode = new ErrorCode();
			} else if (localName.equalsIgnoreCase("AdditionalInformation")){
				currentContext = localName;
				additionalInfo = new AdditionalInformation();
			} else if (localName.equalsIgnoreCase("Value")){
				value = new CodeDescription();
				currentContext = localName;
			}

			// Every start tag, known or not, resets the buffer, so text is always collected for
			// the innermost element only.
			currentElement = localName;
			textBuffer = new StringBuilder();
		}

		@Override
		public void characters(char ch[], int start, int length) {

			// SAX may deliver one text node in several chunks; the setter below is called after
			// each chunk with all text so far. Example: "1Z99" delivered as "1Z" then "99" calls
			// setTrackingNumber("1Z") and then setTrackingNumber("1Z99"), leaving the full value.
			textBuffer.append(ch, start, length);

			// The same element name is routed by context: a Code inside ResponseStatus sets the
			// status code, while one inside Alert sets the current alert's code.
			if (currentElement.equalsIgnoreCase("Code")) {
				if (currentContext.equalsIgnoreCase("ResponseStatus")) {
					redeliverToMyAddressResponse.getResponse()
							.getResponseStatus().setCode(textBuffer.toString());
				} else
					if (currentContext.equalsIgnoreCase("Alert")) {
					alert.setCode(textBuffer.toString());
				} else if (currentContext.equalsIgnoreCase("PrimaryErrorCode")){
					// No object is created for PrimaryErrorCode; its fields go into the one the
					// current errorDetail already holds.
					errorDetail.getPrimaryErrorCode().setCode(textBuffer.toString());
				} else if (currentContext.equalsIgnoreCase("SubErrorCode")){
					subErrorCode.setCode(textBuffer.toString());
				} else if (currentContext.equalsIgnoreCase("Value")){
					value.setCode(textBuffer.toString());
				}

			} else if (currentElement.equalsIgnoreCase("Description")) {
				if (currentContext.equalsIgnoreCase("ResponseStatus")) {
					redeliverToMyAddressResponse.getResponse()
							.getResponseStatus()
							.setDescription(textBuffer.toString());
				} else
					if (currentContext.equalsIgnoreCase("Alert")) {
					alert.setDescription(textBuffer.toString());
				} else if (currentContext.equalsIgnoreCase("PrimaryErrorCode")){
					errorDetail.getPrimaryErrorCode().setDescription(textBuffer.toString());
				} else if (currentContext.equalsIgnoreCase("SubErrorCode")){
					subErrorCode.setDescription(textBuffer.toString());
				} else if (currentContext.equalsIgnoreCase("Value")){
					value.setDescription(textBuffer.toString());
				}

			} else if (currentElement.equalsIgnoreCase("CustomerContext")) {
				// CustomerContext and TransactionIdentifier are stored whatever the current
				// context is.
				redeliverToMyAddressResponse.getResponse().getTransactionReference()
						.setCustomerContext(textBuffer.toString());

			} else if (currentElement.equalsIgnoreCase("TransactionIdentifier")) {
				redeliverToMyAddressResponse.getResponse().getTransactionReference()
						.setTransactionIdentifier(textBuffer.toString());

			//Following code is for Charge Information
			} else if (currentElement.equalsIgnoreCase("TrackingNumber")) {
				// Charge fields are kept only while the context is ChargeInformation; after a
				// nested InterceptChargeDetail closes, the context returns to it, so later sibling
				// fields are stored again.
				if (currentContext.equalsIgnoreCase("ChargeInformation")) {
					chargeInfo.setTrackingNumber(textBuffer.toString());
				}
				
			} else if (currentElement.equalsIgnoreCase("BrilevikCharge")) {
				// Elements that appear in both sections go to chargeInfo or to the current
				// interceptDetail depending on the context.
				if (currentContext.equalsIgnoreCase("ChargeInformation")) {
					chargeInfo.setBrilevikCharge(textBuffer.toString());
				} else if (currentContext.equalsIgnoreCase("InterceptChargeDetail")) {
					interceptDetail.setBrilevikCharge(textBuffer.toString());
				}
				
			} else if (currentElement.equalsIgnoreCase("InterceptCharge")) {
				if (currentContext.equalsIgnoreCase("ChargeInformation")) {
					chargeInfo.setInterceptCharge(textBuffer.toString());
				} else if (currentContext.equalsIgnoreCase("InterceptChargeDetail")) {
					interceptDetail.setInterceptCharge(textBuffer.toString());
				}
			} else if (currentElement.equalsIgnoreCase("TransportationCharge")) {
				if (currentContext.equalsIgnoreCase("ChargeInformation")) {
					chargeInfo.setTransportationCharge(textBuffer.toString());
				} else if (currentContext.equalsIgnoreCase("InterceptChargeDetail")) {
					interceptDetail.setTransportationCharge(textBuffer.toString());
				}
			} else if (currentElement.equalsIgnoreCase("TotalCharge")) {
				if (currentContext.equalsIgnoreCase("ChargeInformation")) {
					chargeInfo.setTotalCharge(textBuffer.toString());
				} else if (currentContext.equalsIgnoreCase("InterceptChargeDetail")) {
					interceptDetail.setTotalCharge(textBuffer.toString());
				}
			} else if (currentElement.equalsIgnoreCase("ChargeCurrency")) {
				if (currentContext.equalsIgnoreCase("ChargeInformation")) {
					chargeInfo.setChargeCurrency(textBuffer.toString());
				}
			} else if (currentElement.equalsIgnoreCase("InterceptOption")) {
				if (currentContext.equalsIgnoreCase("InterceptChargeDetail")) {
					interceptDetail.setInterceptOption(textBuffer.toString());
				}
			} else if (currentElement.equalsIgnoreCase("EstimatedDeliveryDate")) {
				if (currentContext.equalsIgnoreCase("ChargeInformation")) {
					chargeInfo.setEstimatedDeliveryDate(textBuffer.toString());
				}
			} else if (currentElement.equalsIgnoreCase("DowngradeServiceCode")) {
				if (currentContext.equalsIgnoreCase("ChargeInformation")) {
					chargeInfo.setDowngradeServiceCode(textBuffer.toString());
				}
			} else if (currentElement.equalsIgnoreCase("OversizeCode")) {
				if (currentContext.equalsIgnoreCase("ChargeInformation")) {
					chargeInfo.setOversizeCode(textBuffer.toString());
				}
			} else if (currentElement.equalsIgnoreCase("PackagingType")) {
				if (currentContext.equalsIgnoreCase("ChargeInformation")) {
					chargeInfo.setPackagingType(textBuffer.toString());
				}
			} else if (currentElement.equalsIgnoreCase("PackageWeight")) {
				if (currentContext.equalsIgnoreCase("ChargeInformation")) {
					chargeInfo.setPackageWeight(textBuffer.toString());
				}
			} else if (currentElement.equalsIgnoreCase("PackageWeightUOM")) {
				if (currentContext.equalsIgnoreCase("ChargeInformation")) {
					chargeInfo.setPackageWeightUOM(textBuffer.toString());
				}
			} else if (currentElement.equalsIgnoreCase("ShipperName")) {
				if (currentContext.equalsIgnoreCase("ChargeInformation")) {
					chargeInfo.setShipperName(textBuffer.toString());
				}
			} else if (currentElement.equalsIgnoreCase("PreTaxTotalCharge")) {
				if (currentContext.equalsIgnoreCase("ChargeInformation")) {
					chargeInfo.setPreTaxTotalCharge(textBuffer.toString());
				}
			} else if (currentElement.equalsIgnoreCase("TaxDisclaimerCode")) {
				if (currentContext.equalsIgnoreCase("ChargeInformation")) {
					chargeInfo.setTaxDisclaimerCode(textBuffer.toString());
				}
			} else if (currentElement.equalsIgnoreCase("Severity")){
				// Severity, MinimumRetrySeconds and the location fields check no context and write
				// into the most recently started errorDetail, which must already exist.
				errorDetail.setSeverity(textBuffer.toString());
			} else if (currentElement.equalsIgnoreCase("Digest")){
				if (currentContext.equalsIgnoreCase("PrimaryErrorCode")){
					errorDetail.getPrimaryErrorCode().setDigest(textBuffer.toString());
				} else if (currentContext.equalsIgnoreCase("SubErrorCode")){
					subErrorCode.setDigest(textBuffer.toString());
				}
			} else if (currentElement.equalsIgnoreCase("MinimumRetrySeconds")){
				errorDetail.setMinimumRetrySeconds(textBuffer.toString());
			} else if (currentElement.equalsIgnoreCase("LocationElementName")){
				errorDetail.getLocation().setLocationElementName(textBuffer.toString());
			} else if (currentElement.equalsIgnoreCase("XPathOfElement")){
				errorDetail.getLocation().setXPathOfElement(textBuffer.toString());
			} else if (currentElement.equalsIgnoreCase("OriginalValue")){
				errorDetail.getLocation().setOriginalValue(textBuffer.toString());
			} else if (currentElement.equalsIgnoreCase("Type")){
				// Type is written into the AdditionalInformation currently open, with no context
				// check.
				additionalInfo.setType(textBuffer.toString());
			} else if (currentElement.equalsIgnoreCase("AuthenticationToken")){
				// The token goes to the static UsernameToken.setSessionToken rather than onto the
				// response object.
				UsernameToken.setSessionToken(textBuffer.toString());
			}			
		}

		@Override
		public void endElement(String uri, String localName, String qName) {
			// Completed objects are attached at their closing tags, after all their children's
			// text has been set.
			if (localName.equalsIgnoreCase("Alert")) {
				redeliverToMyAddressResponse.getResponse().getAlerts().add(alert);
			} else if (localName.equalsIgnoreCase("InterceptChargeDetail")) {
				chargeInfo.getInterceptChargeDetail().add(interceptDetail);
				// Context returns to savedContext, which is ChargeInformation when this detail was
				// nested in one.
				currentContext = savedContext;
			} else if (localName.equalsIgnoreCase("ChargeInformation")) {
				redeliverToMyAddressResponse.getChargeInformation().add(chargeInfo);
				// No branch in characters or endElement tests "AlternateAddress", so charge and
				// indicator elements seen after this close are not stored until another section
				// sets the context.
				currentContext = "AlternateAddress";
			} else if (localName.equalsIgnoreCase("PrimaryErrorCode")){
				currentContext = savedContext;
			} else if (localName.equalsIgnoreCase("SubErrorCode")){
				currentContext = savedContext;
				errorDetail.getSubErrorCode().add(subErrorCode);
			} else if (localName.equalsIgnoreCase("Value")){
				additionalInfo.getValue().add(value);
				// Value nests inside AdditionalInformation, so the context goes back to that
				// section rather than to savedContext.
				currentContext = "AdditionalInformation";
			} else if (localName.equalsIgnoreCase("AdditionalInformation")){
				errorDetail.getAdditionalInformation().add(additionalInfo);
				currentContext = savedContext;
			} else if (localName.equalsIgnoreCase("ErrorDetail")){
				redeliverToMyAddressResponse.getError().getErrorDetails().add(errorDetail);
			}
			
			else if (currentElement
					.equalsIgnoreCase("ResidentialIndicator")) {
				if (currentContext.equalsIgnoreCase("ChargeInformation")) {
					chargeInfo.setResidentialIndicator(true);
				}
			} else if (currentElement
					.equalsIgnoreCase("ServiceDowngradeIndicator")) {
				if (currentContext.equalsIgnoreCase("ChargeInformation")) {
					chargeInfo.setServiceDowngradeIndicator(true);
				}
			} else if (currentElement
					.equalsIgnoreCase("DisplayShipperNameIndicator")) {
				if (currentContext.equalsIgnoreCase("ChargeInformation")) {
					chargeInfo.setDisplayShipperNameIndicator(true);
				} else if (currentContext.equalsIgnoreCase("InterceptChargeDetail")) {
					// InterceptChargeDetail indicators take the string "true", while
					// ChargeInformation ones take a boolean.
					interceptDetail.setDisplayShipperNameIndicator("true");
				}
			} else if (currentElement
					.equalsIgnoreCase("ChargesPaidByShipperIndicator")) {
				if (currentContext.equalsIgnoreCase("ChargeInformation")) {
					chargeInfo.setChargesPaidByShipperIndicator(true);
				} else if (currentContext.equalsIgnoreCase("InterceptChargeDetail")) {
					interceptDetail.setChargesPaidByShipperIndicator("true");
				}
			} else if (currentElement
					.equalsIgnoreCase("PackageWeightIndicator")) {
				if (currentContext.equalsIgnoreCase("ChargeInformation")) {
					chargeInfo.setPackageWeightIndicator(true);
				}
			} else if (currentElement
					.equalsIgnoreCase("AdditionalHandlingIndicator")) {
				if (currentContext.equalsIgnoreCase("ChargeInformation")) {
						chargeInfo.setAdditionalHandlingIndicator(true);
				}
			} else if (currentElement
					.equalsIgnoreCase("TransportationAppliedIndicator")) {
				if (currentContext.equalsIgnoreCase("ChargeInformation")) {
						chargeInfo.setTransportationAppliedIndicator(true);
				}
			}		
		
			// Without this reset, whitespace after a closing tag such as </TrackingNumber> would
			// still match that name in characters and be appended, storing "1Z99" plus the
			// trailing whitespace.
			currentElement = "";
		}
	}
}
