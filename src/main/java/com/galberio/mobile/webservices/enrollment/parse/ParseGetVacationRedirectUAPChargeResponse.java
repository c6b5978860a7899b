/*
 * Turns a vacation redirect charge XML reply into a GetVacationRedirectUAPChargeResponse.
 * parseResponse builds a namespace-aware SAX reader, gives it a fresh handler and reads the
 * string. The handler's startDocument puts a new result into the static chargeResponse field, and
 * startElement creates alerts, error details, sub error codes, additional information and the
 * charge as their elements open. endElement then copies each closing element's trimmed text into
 * whichever of those objects the current element path selects. parseResponse returns that static
 * field only when the parse finishes, and null otherwise.
 */
package com.galberio.mobile.webservices.enrollment.parse;

import com.galberio.mobile.webservices.base.WebServiceResponse;
import com.galberio.mobile.webservices.common.CodeDescription;
import com.galberio.mobile.webservices.common.error.AdditionalInformation;
import com.galberio.mobile.webservices.common.error.ErrorCode;
import com.galberio.mobile.webservices.common.error.ErrorDetail;
import com.galberio.mobile.webservices.enrollment.response.GetVacationRedirectUAPChargeResponse;
import com.galberio.mobile.webservices.enrollment.type.Charge;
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

/**
 * Parses a vacation redirect charge response with a SAX handler that writes into one static result
 * object. Parses run one at a time, so calls do not mix results in that object.
 */
public class ParseGetVacationRedirectUAPChargeResponse implements
		WebServiceResponseParser {

	/**
	 * Replaced in startDocument on every parse. A failed parse returns null instead of this
	 * object.
	 */
	private static GetVacationRedirectUAPChargeResponse chargeResponse = null;
	/**
	 * Created lazily by getInstance; it holds no state of its own, since results live in the
	 * static fields.
	 */
	private static ParseGetVacationRedirectUAPChargeResponse instance = null;

	/**
	 * Callers get one shared instance, and its parse method only forwards to the static
	 * parseResponse.
	 */
	public static ParseGetVacationRedirectUAPChargeResponse getInstance() {
		if (instance == null) {
			instance = new ParseGetVacationRedirectUAPChargeResponse();
		}
		return instance;
	}

	/**
	 * Never throws. Every failure is printed and swallowed, and the caller then gets null.
	 */
	public static synchronized GetVacationRedirectUAPChargeResponse parseResponse(
			String responseString) {
		// Stays null unless xr.parse returns normally, so a half-filled chargeResponse from a
		// failed parse is not handed out.
		GetVacationRedirectUAPChargeResponse result = null;
		try {
			SAXParserFactory factory = SAXParserFactory.newInstance();
			// Namespace awareness makes the parser supply localName, which the handler matches on,
			// so a prefixed element such as soap:Fault still matches "Fault".
			factory.setNamespaceAware(true);

			SAXParser sp = factory.newSAXParser();
			XMLReader xr = sp.getXMLReader();
			try {
				// Stops the reader from loading external general and parameter entities declared
				// in the reply.
				xr.setFeature("http://xml.org/sax/features/external-general-entities", false);
				xr.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			} catch (SAXException e) {
				// the parser does not support these features; parse with its defaults
			}
			// A new handler per call starts the alert, error detail and charge pointers at null,
			// so they do not carry over from the previous reply.
			VacationRedirectUAPChargeHandler myHandler = new VacationRedirectUAPChargeHandler();
			xr.setContentHandler(myHandler);
			xr.parse(new InputSource(new StringReader(responseString)));
			// Read only after the parse returns, when startDocument has already replaced the field
			// with this call's object.
			result = chargeResponse;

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

		return result;
	}

	/**
	 * Lets the shared instance serve as a WebServiceResponseParser; because it calls the
	 * synchronized static method, instance callers and static callers share one lock.
	 */
	public WebServiceResponse parse(String responseString) {
		return parseResponse(responseString);
	}

	/**
	 * The handler's fields point at the most recently opened object of each kind, so text in later
	 * child elements lands in the newest alert, error detail, additional information, value or
	 * charge.
	 */
	static class VacationRedirectUAPChargeHandler extends DefaultHandler {

		private VacationRedirectUAPChargeHandler() {

		}

		/**
		 * Set at each Alert start; Code and Description elements under /Response/Alert/ write into
		 * it.
		 */
		private CodeDescription alert = null;

		private ErrorDetail errorDetail = null;

		/**
		 * Collects text across characters calls, since SAX may split one element's text into
		 * several calls; endElement empties it.
		 */
		private CharArrayWriter textBuffer = null;
		/**
		 * Pushed in startElement and popped at the very end of endElement, so while endElement
		 * runs the top is the element being closed, and path checks can include its own name.
		 */
		public Stack<String> elementStack;

		private CodeDescription valueDescription = null;

		private AdditionalInformation additionalInformation = null;

		private Charge charge = null;

		@Override
		public void startDocument() {
			chargeResponse = new GetVacationRedirectUAPChargeResponse();
			elementStack = new Stack<String>();
			textBuffer = new CharArrayWriter();
		}

		@Override
		public void endDocument() throws SAXException {
			textBuffer.close();
			super.endDocument();
		}

		public void startElement(String uri, String localName, String qName,
				Attributes attributes) {

			// Pushed before the dispatch below, so the stack mirrors every open element, including
			// ones this handler ignores.
			elementStack.push(localName);
			if (localName.equals("Alert")) {
				alert = new CodeDescription();
				chargeResponse.getResponse().getAlerts().add(alert);
			} else if (localName.equals("Fault")) {
				// This is the only place the handler marks the result as a fault; later branches
				// test isFaultResponse before writing fault details.
				chargeResponse.setHasFault("true");
			} else if (localName
					.equals("ErrorDetail")) {
				errorDetail = new ErrorDetail();
				chargeResponse.getError().getErrorDetails().add(errorDetail);
			} else if (localName
					.equals("SubErrorCode")) {
				// A SubErrorCode outside any ErrorDetail is ignored; otherwise its ErrorCode
				// becomes the last in the list, which endElement reaches with size() - 1.
				if (null != errorDetail) {
					ErrorCode subErrorCode = new ErrorCode();
					errorDetail.getSubErrorCode().add(subErrorCode);
				}
			} else if (localName
					.equals("AdditionalInformation")) {

				// AdditionalInformation is recorded only inside a fault with an open ErrorDetail;
				// otherwise the previous additionalInformation pointer is left as it was.
				if (chargeResponse.isFaultResponse() && null != errorDetail) {
					additionalInformation = new AdditionalInformation();
					errorDetail.getAdditionalInformation().add(
							additionalInformation);
				}
			} else if (localName.equals("Value")) {

				if (chargeResponse.isFaultResponse() && null != errorDetail
						&& null != additionalInformation) {
					valueDescription = new CodeDescription();
					additionalInformation.getValue().add(valueDescription);
				}
			} else if (localName
					.equals("VacationRedirectUAPCharge")) {
				// The charge exists only once this element opens. Amount and the other charge
				// fields seen before it are dropped by their null checks, while any seen after it,
				// even outside this element, go into it.
				charge = new Charge();
				chargeResponse.setVacationRedirectUAPCharge(charge);
			}
		}

		public void characters(char[] ch, int start, int length) {
			textBuffer.write(ch, start, length);
		}

		@Override
		public void endElement(String uri, String name, String qName) {

			// Text written before a child element opened is still in the buffer and is counted
			// into that child's content. trim strips indentation whitespace, so "<Code> 42
			// </Code>" gives "42".
			String nodeContent = textBuffer.toString().trim();
			textBuffer.reset();
			if (name.equals("Severity")) {
				if (chargeResponse.isFaultResponse()) {
					errorDetail.setSeverity(nodeContent);
				}
			} else if (name.equals("Digest")) {
				if (chargeResponse.isFaultResponse()) {
					// Digest is placed by path: ".../ErrorDetail/PrimaryErrorCode/Digest" sets the
					// primary code, ".../ErrorDetail/SubErrorCode/Digest" sets the newest sub
					// error code, and other paths are ignored.
					if (DisplayUtils.stackPath(elementStack).contains(
							"ErrorDetail/PrimaryErrorCode")) {
						errorDetail.getPrimaryErrorCode()
								.setDigest(nodeContent);
					} else if (DisplayUtils.stackPath(elementStack).contains(
							"ErrorDetail/SubErrorCode")) {
						errorDetail.getSubErrorCode()
								.get(errorDetail.getSubErrorCode().size() - 1)
								.setDigest(nodeContent);
					}
				}
			} else if (name
					.equals("MinimumRetrySeconds")) {
				errorDetail.setMinimumRetrySeconds(nodeContent);
			} else if (name
					.equals("LocationElementName")) {
				errorDetail.getLocation().setLocationElementName(nodeContent);
			} else if (name
					.equals("XPathOfElement")) {
				errorDetail.getLocation().setXPathOfElement(nodeContent);
			} else if (name
					.equals("OriginalValue")) {
				errorDetail.getLocation().setOriginalValue(nodeContent);
			} else if (name.equalsIgnoreCase("AuthenticationToken")) {
				// Matched ignoring case and stored through UsernameToken rather than in the
				// returned response, so it takes effect even if the parse later fails.
				UsernameToken.setSessionToken(nodeContent);
			} else if (name.equals("Code")) {
				// The ErrorDetail check comes first, so a Code under ErrorDetail never falls
				// through to the response status or alert branches, even when the response is not
				// a fault.
				if (DisplayUtils.stackPath(elementStack).contains(
						"/ErrorDetail/")) {
					if (chargeResponse.isFaultResponse()) {
						if (DisplayUtils.stackPath(elementStack).contains(
								"PrimaryErrorCode/Code")) {
							errorDetail.getPrimaryErrorCode().setCode(
									nodeContent);
						} else if (DisplayUtils.stackPath(elementStack)
								.contains(
										"SubErrorCode/Code")) {
							errorDetail
									.getSubErrorCode()
									.get(errorDetail.getSubErrorCode().size() - 1)
									.setCode(nodeContent);
						} else if (DisplayUtils.stackPath(elementStack).contains(
								"AdditionalInformation/Value/Code")) {
							valueDescription.setCode(nodeContent);
						}
					}
				} else if (DisplayUtils.stackPath(elementStack).contains(
						"/Response/ResponseStatus/Code")) {
					chargeResponse.getResponse().getResponseStatus()
							.setCode(nodeContent);
				} else if (DisplayUtils.stackPath(elementStack).contains(
						"/Response/Alert/Code")
						&& null != alert) {
					alert.setCode(nodeContent);
				}
			} else if (name.equals("Description")) {
				// Follows the same path rules as Code: inside ErrorDetail only fault descriptions
				// are set, going to the primary code, the newest sub code or the newest
				// additional-information value.
				if (DisplayUtils.stackPath(elementStack).contains(
						"/ErrorDetail/")) {
					if (chargeResponse.isFaultResponse()) {
						if (DisplayUtils
								.stackPath(elementStack)
								.contains(
										"PrimaryErrorCode/Description")) {
							errorDetail.getPrimaryErrorCode().setDescription(
									nodeContent);
						} else if (DisplayUtils
								.stackPath(elementStack)
								.contains(
										"SubErrorCode/Description")) {
							errorDetail
									.getSubErrorCode()
									.get(errorDetail.getSubErrorCode().size() - 1)
									.setDescription(nodeContent);
						} else if (DisplayUtils.stackPath(elementStack).contains(
								"AdditionalInformation/Value/Description")) {
							valueDescription.setDescription(nodeContent);
						}
					}
				} else if (DisplayUtils.stackPath(elementStack).contains(
						"/Response/ResponseStatus/Description")) {
					chargeResponse.getResponse().getResponseStatus()
							.setDescription(nodeContent);
				} else if (DisplayUtils.stackPath(elementStack).contains(
						"/Response/Alert/Description")
						&& null != alert) {
					alert.setDescription(nodeContent);
				}
			} else if (name
					.equals("CustomerContext")) {
				chargeResponse.getResponse().getTransactionReference()
						.setCustomerContext(nodeContent);
			} else if (name
					.equals("TransactionIdentifier")) {
				chargeResponse.getResponse().getTransactionReference()
						.setTransactionIdentifier(nodeContent);
			} else if (name
					.equals("Amount")) {
				if (charge != null) {
					charge.setAmount(nodeContent);
				}
			} else if (name
					.equals("CurrencyCode")) {
				if (charge != null) {
					charge.setCurrencyCode(nodeContent);
				}
			} else if (name
					.equals("BrilevikCharge")) {
				if (charge != null) {
					charge.setBrilevikCharge(nodeContent);
				}
			} else if (name
					.equals("InterceptCharge")) {
				if (charge != null) {
					charge.setInterceptCharge(nodeContent);
				}
			} else if (name
					.equals("TransportationCharge")) {
				if (charge != null) {
					charge.setTransportationCharge(nodeContent);
				}
			} else if (name.equals("Disclaimer")) {
				// Each Disclaimer element appends one entry in document order, and repeated text
				// is kept as separate entries.
				chargeResponse.getDisclaimer().add(nodeContent);
			}

			// Popping after the dispatch keeps the closing element on the stack during the path
			// checks above.
			elementStack.pop();
		}

	}

}
