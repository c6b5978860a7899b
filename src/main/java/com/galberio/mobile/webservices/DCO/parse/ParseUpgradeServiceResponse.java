/*
 * Parses an XML upgrade-service reply into an UpgradeServiceResponse using a streaming SAX reader.
 * parseResponse builds a namespace-aware reader, attaches a fresh UpgradeServiceResponseHandler
 * and feeds it the reply text. The handler fills a static UpgradeServiceResponse that it creates
 * at the start of the document and that parseResponse returns once parsing finishes. As tags open
 * and close, the handler tracks the current element, the block it belongs to and the enclosing
 * block, and uses them to decide which object each piece of text is stored on. Because the result
 * lives in a static field, a parse is only read correctly while the class-level lock of
 * parseResponse is held.
 */
package com.galberio.mobile.webservices.DCO.parse;

import com.galberio.mobile.webservices.DCO.response.UpgradeServiceResponse;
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
 * Exposes the static parser through the WebServiceResponseParser interface, so every instance
 * shares one result field and one lock.
 */
public class ParseUpgradeServiceResponse implements WebServiceResponseParser {

	/**
	 * Created lazily by the first getInstance call and then reused.
	 */
	private static ParseUpgradeServiceResponse instance = null;
	/**
	 * Written by the handler during a parse and read by parseResponse after it; the object stays
	 * referenced here after the call returns.
	 */
	private static UpgradeServiceResponse upgradeServiceResponse = null;

	public static ParseUpgradeServiceResponse getInstance() {
		if (instance == null) {
			instance = new ParseUpgradeServiceResponse();
		}
		return instance;
	}

	/**
	 * The result is read from a static field that the handler replaces in startDocument. Every
	 * exception is printed and swallowed, and on any failure null is returned.
	 */
	public static synchronized UpgradeServiceResponse parseResponse(String response) {

		SAXParserFactory factory;
		boolean parsed = false;

		try {
			factory = SAXParserFactory.newInstance();
			// Namespace awareness makes SAX fill in localName, which every tag check in the
			// handler uses; without it localName can be empty and no branch would match. A
			// prefixed tag such as ns:Code still matches by its local part.
			factory.setNamespaceAware(true);

			SAXParser saxParser = factory.newSAXParser();
			XMLReader xmlReader = saxParser.getXMLReader();

			// Do not resolve external entities where the parser supports it
			try {
				xmlReader.setFeature("http://xml.org/sax/features/external-general-entities", false);
				xmlReader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			} catch (SAXException unsupported) {
				// parser does not support these features
			}

			// A new handler per call, so its element tracking and partly built objects never carry
			// over from an earlier reply.
			UpgradeServiceResponseHandler rh = new UpgradeServiceResponseHandler();
			xmlReader.setContentHandler(rh);
			xmlReader.parse(new InputSource(new StringReader(response)));
			// Reached only if parse returns normally; a NullPointerException thrown inside the
			// handler is caught below and leaves this false.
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
		// On failure the static field may still hold a partial object from this call, so the flag,
		// not the field, decides whether a result is returned.
		return parsed ? upgradeServiceResponse : null;
	}

	@Override
	public WebServiceResponse parse(String response) {
		// Delegates to the static synchronized method, so calls through any instance are
		// serialized on the class lock.
		return parseResponse(response);
	}

	/**
	 * Routes text to objects by keeping three names: the element now open, the block its text
	 * belongs to, and the outer block to fall back to. Element names are compared
	 * case-insensitively throughout.
	 */
	static class UpgradeServiceResponseHandler extends DefaultHandler {

		/**
		 * Set on every start tag and cleared on every end tag, so text arriving after a closing
		 * tag, such as indentation between elements, matches no branch and is dropped.
		 */
		private String currentElement = "";
		/**
		 * Selects the target for shared child names like Code, Description, TotalCharge or Digest;
		 * it changes only on the listed start and end tags, not on every element.
		 */
		private String contextElement = "";
		/**
		 * Set only by ChargeInformation or ErrorDetail, and restored into contextElement when a
		 * nested block inside them closes.
		 */
		private String enclosingElement = "";
		private CodeDescription alert = null;
		private ChargeInformation chargeInformation = null;
		private InterceptChargeDetail interceptChargeDetail = null;
		private ErrorDetail errorDetail = null;
		private ErrorCode subErrorCode = null;
		private AdditionalInformation additionalInformation = null;
		private CodeDescription value = null;
		/**
		 * Reset on each start tag and grown by each characters call, holding all text seen since
		 * the last start tag.
		 */
		private StringBuilder textBuffer = null;

		private UpgradeServiceResponseHandler() {
		}

		@Override
		public void startDocument() {
			// Replaces the shared result at the start of every document, so a reply never adds to
			// objects from an earlier parse.
			upgradeServiceResponse = new UpgradeServiceResponse();
		}

		@Override
		public void startElement(String uri, String localName, String qName,
				Attributes atts) {

			// These two only switch context and create no object, because their fields are stored
			// directly on the response.
			if (localName.equalsIgnoreCase("ResponseStatus")
					|| localName.equalsIgnoreCase("TransactionReference")) {
				contextElement = localName;
			} else {
				if (localName.equalsIgnoreCase("Alert")) {
					contextElement = localName;
					alert = new CodeDescription();
				} else if (localName.equalsIgnoreCase("ChargeInformation")) {
					contextElement = localName;
					enclosingElement = localName;
					chargeInformation = new ChargeInformation();
				} else if (localName.equalsIgnoreCase("InterceptChargeDetail")) {
					contextElement = localName;
					interceptChargeDetail = new InterceptChargeDetail();
				} else if (localName.equalsIgnoreCase("ErrorDetail")) {
					enclosingElement = localName;
					errorDetail = new ErrorDetail();
					contextElement = localName;
					// Seeing any ErrorDetail marks the response as a fault, even before its
					// children are read.
					upgradeServiceResponse.setHasFault("true");
				} else if (localName.equalsIgnoreCase("PrimaryErrorCode")) {
					contextElement = localName;
				} else if (localName.equalsIgnoreCase("SubErrorCode")) {
					contextElement = localName;
					subErrorCode = new ErrorCode();
				} else if (localName.equalsIgnoreCase("AdditionalInformation")) {
					contextElement = localName;
					additionalInformation = new AdditionalInformation();
				} else if (localName.equalsIgnoreCase("Value")) {
					value = new CodeDescription();
					contextElement = localName;
				}
			}
			// Set after the branches so that a block tag like Alert is also the current element
			// until its first child opens.
			this.currentElement = localName;
			this.textBuffer = new StringBuilder();
		}

		@Override
		public void characters(char ch[], int start, int length) {
			// SAX may deliver one element's text in several chunks, so each branch stores the
			// whole buffer so far and later chunks overwrite earlier ones. For example, text 12
			// split as 1 then 2 sets the code to 1 and then to 12.
			textBuffer.append(ch, start, length);

			if (currentElement.equalsIgnoreCase("Code")) {
				if (contextElement.equalsIgnoreCase("ResponseStatus")) {
					upgradeServiceResponse.getResponse().getResponseStatus()
							.setCode(textBuffer.toString());
				} else if (contextElement.equalsIgnoreCase("Alert")) {
					alert.setCode(textBuffer.toString());
				} else if (contextElement.equalsIgnoreCase("PrimaryErrorCode")) {
					errorDetail.getPrimaryErrorCode().setCode(
							textBuffer.toString());
				} else if (contextElement.equalsIgnoreCase("SubErrorCode")) {
					subErrorCode.setCode(textBuffer.toString());
				} else if (contextElement.equalsIgnoreCase("Value")) {
					value.setCode(textBuffer.toString());
				}
			} else if (currentElement.equalsIgnoreCase("Description")) {
				if (contextElement.equalsIgnoreCase("ResponseStatus")) {
					upgradeServiceResponse.getResponse().getResponseStatus()
							.setDescription(textBuffer.toString());
				} else if (contextElement.equalsIgnoreCase("Alert")) {
					alert.setDescription(textBuffer.toString());
				} else if (contextElement.equalsIgnoreCase("PrimaryErrorCode")) {
					errorDetail.getPrimaryErrorCode().setDescription(
							textBuffer.toString());
				} else if (contextElement.equalsIgnoreCase("SubErrorCode")) {
					subErrorCode.setDescription(textBuffer.toString());
				} else if (contextElement.equalsIgnoreCase("Value")) {
					value.setDescription(textBuffer.toString());
				}
			} else if (currentElement.equalsIgnoreCase("CustomerContext")) {
				// These response-level fields are stored whatever the context, so the tag name
				// alone decides where they go.
				upgradeServiceResponse
						.getResponse()
						.getTransactionReference()
						.setCustomerContext(textBuffer.toString());
			} else if (currentElement
					.equalsIgnoreCase("TransactionIdentifier")) {
				upgradeServiceResponse.getResponse()
						.getTransactionReference()
						.setTransactionIdentifier(textBuffer.toString());
			} else if (currentElement.equalsIgnoreCase("AddressToken")) {
				upgradeServiceResponse.setAddressToken(textBuffer.toString());
			} else if (currentElement.equalsIgnoreCase("TrackingNumber")) {
				if (contextElement.equalsIgnoreCase("ChargeInformation")) {
					chargeInformation.setTrackingNumber(textBuffer.toString());
				}
			} else if (currentElement.equalsIgnoreCase("BrilevikCharge")) {
				if (contextElement.equalsIgnoreCase("ChargeInformation")) {
					chargeInformation.setBrilevikCharge(textBuffer
							.toString());
				} else if (contextElement
						.equalsIgnoreCase("InterceptChargeDetail")) {
					interceptChargeDetail.setBrilevikCharge(textBuffer
							.toString());
				}
			} else if (currentElement.equalsIgnoreCase("InterceptCharge")) {
				if (contextElement.equalsIgnoreCase("ChargeInformation")) {
					chargeInformation
							.setInterceptCharge(textBuffer.toString());
				} else if (contextElement
						.equalsIgnoreCase("InterceptChargeDetail")) {
					interceptChargeDetail.setInterceptCharge(textBuffer
							.toString());
				}
			} else if (currentElement
					.equalsIgnoreCase("TransportationCharge")) {
				if (contextElement.equalsIgnoreCase("ChargeInformation")) {
					chargeInformation.setTransportationCharge(textBuffer
							.toString());
				} else if (contextElement
						.equalsIgnoreCase("InterceptChargeDetail")) {
					interceptChargeDetail.setTransportationCharge(textBuffer
							.toString());
				}
			} else if (currentElement.equalsIgnoreCase("TotalCharge")) {
				if (contextElement.equalsIgnoreCase("ChargeInformation")) {
					chargeInformation.setTotalCharge(textBuffer.toString());
				} else if (contextElement
						.equalsIgnoreCase("InterceptChargeDetail")) {
					interceptChargeDetail.setTotalCharge(textBuffer.toString());
				}
			} else if (currentElement.equalsIgnoreCase("ChargeCurrency")) {
				if (contextElement.equalsIgnoreCase("ChargeInformation")) {
					chargeInformation
							.setChargeCurrency(textBuffer.toString());
				}
			} else if (currentElement.equalsIgnoreCase("InterceptOption")) {
				if (contextElement.equalsIgnoreCase("InterceptChargeDetail")) {
					interceptChargeDetail.setInterceptOption(textBuffer
							.toString());
				}
			} else if (currentElement
					.equalsIgnoreCase("EstimatedDeliveryDate")) {
				if (contextElement.equalsIgnoreCase("ChargeInformation")) {
					chargeInformation.setEstimatedDeliveryDate(textBuffer
							.toString());
				}
			} else if (currentElement
					.equalsIgnoreCase("DowngradeServiceCode")) {
				if (contextElement.equalsIgnoreCase("ChargeInformation")) {
					chargeInformation.setDowngradeServiceCode(textBuffer
							.toString());
				}
			} else if (currentElement.equalsIgnoreCase("OversizeCode")) {
				if (contextElement.equalsIgnoreCase("ChargeInformation")) {
					chargeInformation.setOversizeCode(textBuffer.toString());
				}
			} else if (currentElement.equalsIgnoreCase("PackagingType")) {
				if (contextElement.equalsIgnoreCase("ChargeInformation")) {
					chargeInformation.setPackagingType(textBuffer.toString());
				}
			} else if (currentElement.equalsIgnoreCase("PackageWeight")) {
				if (contextElement.equalsIgnoreCase("ChargeInformation")) {
					chargeInformation.setPackageWeight(textBuffer.toString());
				}
			} else if (currentElement.equalsIgnoreCase("PackageWeightUOM")) {
				if (contextElement.equalsIgnoreCase("ChargeInformation")) {
					chargeInformation
							.setPackageWeightUOM(textBuffer.toString());
				}
			} else if (currentElement.equalsIgnoreCase("ShipperName")) {
				if (contextElement.equalsIgnoreCase("ChargeInformation")) {
					chargeInformation.setShipperName(textBuffer.toString());
				}
			} else if (currentElement.equalsIgnoreCase("TaxDisclaimerCode")) {
				if (contextElement.equalsIgnoreCase("ChargeInformation")) {
					chargeInformation.setTaxDisclaimerCode(textBuffer
							.toString());
				}
			} else if (currentElement.equalsIgnoreCase("PreTaxTotalCharge")) {
				if (contextElement.equalsIgnoreCase("ChargeInformation")) {
					chargeInformation.setPreTaxTotalCharge(textBuffer
							.toString());
				}
			} else if (currentElement.equalsIgnoreCase("Severity")) {
				// Severity, retry seconds and location fields write to errorDetail with no context
				// check and need an ErrorDetail start tag to have come first; otherwise the
				// NullPointerException is caught by parseResponse and null is returned.
				errorDetail.setSeverity(textBuffer.toString());
			} else if (currentElement.equalsIgnoreCase("Digest")) {
				if (contextElement.equalsIgnoreCase("PrimaryErrorCode")) {
					errorDetail.getPrimaryErrorCode().setDigest(
							textBuffer.toString());
				} else if (contextElement.equalsIgnoreCase("SubErrorCode")) {
					subErrorCode.setDigest(textBuffer.toString());
				}
			} else if (currentElement.equalsIgnoreCase("MinimumRetrySeconds")) {
				errorDetail.setMinimumRetrySeconds(textBuffer.toString());
			} else if (currentElement.equalsIgnoreCase("LocationElementName")) {
				errorDetail.getLocation().setLocationElementName(
						textBuffer.toString());
			} else if (currentElement.equalsIgnoreCase("XPathOfElement")) {
				errorDetail.getLocation().setXPathOfElement(
						textBuffer.toString());
			} else if (currentElement.equalsIgnoreCase("OriginalValue")) {
				errorDetail.getLocation()
						.setOriginalValue(textBuffer.toString());
			} else if (currentElement.equalsIgnoreCase("Type")) {
				additionalInformation.setType(textBuffer.toString());
			} else if (currentElement.equalsIgnoreCase("AuthenticationToken")) {
				// The token text is handed to UsernameToken through a static setter rather than
				// stored on this response.
				UsernameToken.setSessionToken(textBuffer.toString());
			}
		}

		@Override
		public void endElement(String uri, String localName, String qName) {
			// The block tags are checked by localName and attach the finished object to its
			// parent. The indicator branches below check currentElement instead, which still
			// equals the closing tag's name only when that element had no child elements.
			if (localName.equalsIgnoreCase("Alert")) {
				upgradeServiceResponse.getResponse().getAlerts().add(alert);
			} else if (localName.equalsIgnoreCase("InterceptChargeDetail")) {
				chargeInformation.getInterceptChargeDetail().add(
						interceptChargeDetail);
				// Returns context to the enclosing block, ChargeInformation when the detail sits
				// inside one, so later charge fields go to the outer object again.
				contextElement = enclosingElement;
			} else if (localName.equalsIgnoreCase("ChargeInformation")) {
				upgradeServiceResponse.getChargeInformation().add(
						chargeInformation);
				// A context name that no branch in characters or endElement tests, so charge
				// fields that appear after the block closes are ignored.
				contextElement = "AlternateAddress";
			} else if (localName.equalsIgnoreCase("PrimaryErrorCode")) {
				// After this, context is ErrorDetail, which no Code or Description branch matches,
				// so stray codes are not written into the primary code.
				contextElement = enclosingElement;
			} else if (localName.equalsIgnoreCase("SubErrorCode")) {
				contextElement = enclosingElement;
				errorDetail.getSubErrorCode().add(subErrorCode);
			} else if (localName.equalsIgnoreCase("Value")) {
				additionalInformation.getValue().add(value);
				// Returns to the AdditionalInformation block so a following Value can start, since
				// contextElement does not change on the Value end tag otherwise.
				contextElement = "AdditionalInformation";
			} else if (localName.equalsIgnoreCase("AdditionalInformation")) {
				errorDetail.getAdditionalInformation().add(additionalInformation);
				contextElement = enclosingElement;
			} else if (localName.equalsIgnoreCase("ErrorDetail")) {
				upgradeServiceResponse.getError().getErrorDetails()
						.add(errorDetail);
			} else if (currentElement.equalsIgnoreCase("ResidentialIndicator")) {
				if (contextElement.equalsIgnoreCase("ChargeInformation")) {
					chargeInformation.setResidentialIndicator(true);
				}
			} else if (currentElement
					.equalsIgnoreCase("ServiceDowngradeIndicator")) {
				if (contextElement.equalsIgnoreCase("ChargeInformation")) {
					chargeInformation.setServiceDowngradeIndicator(true);
				}
			} else if (currentElement
					.equalsIgnoreCase("DisplayShipperNameIndicator")) {
				if (contextElement.equalsIgnoreCase("ChargeInformation")) {
					chargeInformation.setDisplayShipperNameIndicator(true);
				} else if (contextElement
						.equalsIgnoreCase("InterceptChargeDetail")) {
					// The intercept detail takes these flags as the string true, while the charge
					// object takes a boolean.
					interceptChargeDetail.setDisplayShipperNameIndicator("true");
				}
			} else if (currentElement
					.equalsIgnoreCase("ChargesPaidByShipperIndicator")) {
				if (contextElement.equalsIgnoreCase("ChargeInformation")) {
					chargeInformation.setChargesPaidByShipperIndicator(true);
				} else if (contextElement
						.equalsIgnoreCase("InterceptChargeDetail")) {
					interceptChargeDetail
							.setChargesPaidByShipperIndicator("true");
				}
			} else if (currentElement.equalsIgnoreCase("PackageWeightIndicator")) {
				if (contextElement.equalsIgnoreCase("ChargeInformation")) {
					chargeInformation.setPackageWeightIndicator(true);
				}
			} else if (currentElement
					.equalsIgnoreCase("AdditionalHandlingIndicator")) {
				if (contextElement.equalsIgnoreCase("ChargeInformation")) {
					chargeInformation.setAdditionalHandlingIndicator(true);
				}
			} else if (currentElement
					.equalsIgnoreCase("TransportationAppliedIndicator")) {
				if (contextElement.equalsIgnoreCase("ChargeInformation")) {
					chargeInformation.setTransportationAppliedIndicator(true);
				}
			}
			// Clearing here makes whitespace between a closing tag and the next opening tag match
			// nothing in characters.
			currentElement = "";
		}
	}

}
