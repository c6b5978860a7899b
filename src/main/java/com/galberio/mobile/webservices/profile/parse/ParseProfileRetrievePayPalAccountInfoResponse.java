/*
 * Turns the XML text of a PayPal account info reply into a
 * ProfileRetrievePayPalAccountInfoResponse, using a SAX reader and the nested
 * PayPalAccountInfoHandler. parseResponse clears the static result, builds a namespace-aware
 * reader and starts the parse. The handler creates the result in startDocument and fills it as
 * elements arrive; the caller gets that object only when the parse finishes without an exception.
 * The handler keeps a stack of open local names so endElement can tell, by path, which object a
 * Code, Description or Digest belongs to. It also holds the current alert, error detail, account
 * entry and billing address that later child elements write into.
 */
package com.galberio.mobile.webservices.profile.parse;

import com.galberio.mobile.webservices.base.WebServiceResponse;
import com.galberio.mobile.webservices.common.Address;
import com.galberio.mobile.webservices.common.CodeDescription;
import com.galberio.mobile.webservices.common.error.AdditionalInformation;
import com.galberio.mobile.webservices.common.error.ErrorCode;
import com.galberio.mobile.webservices.common.error.ErrorDetail;
import com.galberio.mobile.webservices.profile.response.ProfileRetrievePayPalAccountInfoResponse;
import com.galberio.mobile.webservices.profile.type.PaypalAccountListEntry;
import com.galberio.mobile.webservices.response.WebServiceResponseParser;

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
 * Parses a PayPal account info response with SAX. The result lives in a static field, so
 * parseResponse is synchronized; a second parse replaces the first result.
 */
public class ParseProfileRetrievePayPalAccountInfoResponse implements
		WebServiceResponseParser {
	/**
	 * Created lazily by getInstance without locking; the class has no instance fields, so every
	 * instance behaves the same.
	 */
	private static ParseProfileRetrievePayPalAccountInfoResponse instance = null;
	/**
	 * Filled by the handler from startDocument onward and reset to null at the start of each
	 * parse, so a failure before startDocument cannot return an earlier result.
	 */
	private static ProfileRetrievePayPalAccountInfoResponse paypalInfoResponse = null;

	public static ParseProfileRetrievePayPalAccountInfoResponse getInstance() {
		if (instance == null) {
			instance = new ParseProfileRetrievePayPalAccountInfoResponse();
		}

		return instance;
	}

	@Override
	public WebServiceResponse parse(String result) {
		return parseResponse(result);
	}

	/**
	 * Every exception is printed and swallowed. On any failure this returns null.
	 */
	public static synchronized ProfileRetrievePayPalAccountInfoResponse parseResponse(String result) {
		paypalInfoResponse = null;
		// Set only after parse returns normally; a handler exception jumps past it, and the method
		// then returns null even if paypalInfoResponse is partly filled.
		boolean parsed = false;
		try {
			SAXParserFactory factory = SAXParserFactory.newInstance();
			// Namespace awareness makes the reader pass local names, which every check in the
			// handler compares against, so a prefixed tag still matches by its local part.
			factory.setNamespaceAware(true);
			SAXParser parser = factory.newSAXParser();
			XMLReader xmlreader = parser.getXMLReader();
			// External entities in the response are never resolved
			try {
				xmlreader.setFeature("http://xml.org/sax/features/external-general-entities", false);
				xmlreader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			} catch (SAXException ignored) {
			}
			// A new handler for each parse, so its alert, error detail, entry and address fields
			// start out null.
			xmlreader.setContentHandler(new PayPalAccountInfoHandler());
			xmlreader.parse(new InputSource(new StringReader(result)));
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
		return parsed ? paypalInfoResponse : null;
	}

	/**
	 * Each start tag creates the object that later children write into and links it into the
	 * result at once; end tags then copy trimmed text into the newest object of that kind.
	 */
	static class PayPalAccountInfoHandler extends DefaultHandler {
		/**
		 * Local names of open elements, pushed first in startElement and popped last in
		 * endElement, so the closing element is still on top while endElement matches paths such
		 * as ErrorDetail/SubErrorCode.
		 */
		public Stack<String> elementStack;
		private CodeDescription alert;
		private ErrorDetail errorDetail;
		private AdditionalInformation additionalInfo;
		private CodeDescription valueDescription;
	
		/**
		 * Gathers character data across chunks and is reset only at end tags; for
		 * <A>x<B>y</B>z</A> the end of B sees xy and the end of A sees z.
		 */
		private CharArrayWriter textBuffer = null;
		/**
		 * Replaced at each BillingAddress or PayPalAccountListEntry start tag and never cleared at
		 * the end tag, so fields after a closed entry still land in the last one.
		 */
		private Address billingAddress = null;
		private PaypalAccountListEntry accountEntry = null;
		private PayPalAccountInfoHandler(){
		}
		@Override
		public void startDocument() throws SAXException {
			// A fresh response for each document; every later callback writes into it.
			paypalInfoResponse = new ProfileRetrievePayPalAccountInfoResponse();
			elementStack = new Stack<String>();
			textBuffer = new CharArrayWriter();
			super.startDocument();
		}

		@Override
		public void endDocument() throws SAXException {
			textBuffer.close();
			super.endDocument();
		}

		@Override
		public void startElement(String uri, String localName, String qName,
				Attributes attributes) throws SAXException {

			elementStack.push(localName);
			// Alerts, error details, sub error codes and values join their parent lists on open;
			// endElement fills in their text later.
			if (localName.equals("Alert")) {
				alert = new CodeDescription();
				paypalInfoResponse.getResponse().getAlerts()
						.add(alert);
			} else if (localName.equals("Fault")) {
				paypalInfoResponse.setHasFault("true");
			} else if (localName.equals("ErrorDetail")) {
				errorDetail = new ErrorDetail();
				paypalInfoResponse.getError().getErrorDetails()
						.add(errorDetail);
			} else if (localName.equals("SubErrorCode")) {
				// A SubErrorCode outside any ErrorDetail is ignored; endElement writes into the
				// last ErrorCode in this list.
				if (errorDetail != null)
					errorDetail.getSubErrorCode().add(new ErrorCode());
			} else if (localName.equals("AdditionalInformation")) {
				// Recorded only when isFaultResponse holds and an ErrorDetail has opened;
				// otherwise additionalInfo keeps its previous value.
				if (paypalInfoResponse.isFaultResponse() && errorDetail != null) {
					additionalInfo = new AdditionalInformation();
					errorDetail.getAdditionalInformation()
							.add(additionalInfo);
				}
			} else if (localName.equals("Value")) {
				if (paypalInfoResponse.isFaultResponse() && errorDetail != null
						&& additionalInfo != null) {
					valueDescription = new CodeDescription();
					additionalInfo.getValue()
							.add(valueDescription);
				}
			} else if (localName.equalsIgnoreCase("PayPalAccountListEntry")) {
				accountEntry = new PaypalAccountListEntry();
				paypalInfoResponse.getPaypalAccounts().add(accountEntry);
			}
			// A separate if, outside the chain above; the address is attached to accountEntry at
			// once, so a BillingAddress needs an earlier PayPalAccountListEntry.
			if (localName.equalsIgnoreCase("BillingAddress")){
				billingAddress = new Address();
				accountEntry.getPaypalAccount().setBillingAddress(billingAddress);
			}
			
			super.startElement(uri, localName, qName, attributes);
		}

		@Override
		public void characters(char[] ch, int start, int length) {
			textBuffer.write(ch, start, length);
		}

		@Override
		public void endElement(String uri, String localName, String qName)
				throws SAXException {
			// Trimmed text of the element now closing; the reset gives the next end tag only the
			// characters after this point.
			String text = textBuffer.toString().trim();
			textBuffer.reset();

			if (localName.equals("Severity")) {
				if (paypalInfoResponse.isFaultResponse()) {
					errorDetail.setSeverity(text);
				}
			} else if (localName.equals("Digest")) {
				if (paypalInfoResponse.isFaultResponse()) {
					// The path still contains the closing Digest, so a Digest under
					// ErrorDetail/PrimaryErrorCode matches the first test; a sub code Digest goes
					// to the ErrorCode added last.
					if (DisplayUtils.stackToPath(elementStack).contains(
							"ErrorDetail/PrimaryErrorCode")) {
						errorDetail.getPrimaryErrorCode()
								.setDigest(text);
					} else if (DisplayUtils.stackToPath(elementStack).contains(
							"ErrorDetail/SubErrorCode")) {
						errorDetail.getSubErrorCode()
								.get(errorDetail.getSubErrorCode().size() - 1)
								.setDigest(text);
					}

				}
			} else if (localName.equals("Code")) {
				// Code is routed by position: inside an ErrorDetail, and only for faults, to the
				// primary code, the newest sub code or the current value; otherwise to the
				// response status or the current alert; any other Code is dropped.
				if (DisplayUtils.stackToPath(elementStack).contains("/ErrorDetail/")) {
					if (paypalInfoResponse.isFaultResponse()) {
						if (DisplayUtils.stackToPath(elementStack).contains(
								"PrimaryErrorCode/Code")) {
							errorDetail.getPrimaryErrorCode()
									.setCode(text);
						} else if (DisplayUtils.stackToPath(elementStack).contains(
								"SubErrorCode/Code")) {
							errorDetail
									.getSubErrorCode()
									.get(errorDetail.getSubErrorCode().size() - 1)
									.setCode(text);
						} else if (DisplayUtils.stackToPath(elementStack).contains(
								"AdditionalInformation/Value/Code")) {
							valueDescription.setCode(text);
						}
					}
				} else if (DisplayUtils.stackToPath(elementStack).contains(
						"/Response/ResponseStatus/Code")) {
					paypalInfoResponse.getResponse()
							.getResponseStatus().setCode(text);
				} else if (DisplayUtils.stackToPath(elementStack).contains(
						"/Response/Alert/Code")) {
					if(null != alert)
						alert.setCode(text);
				}
			} else if (localName.equals("Description")) {
				// Uses the same routing as Code, so a change to one branch usually needs the
				// matching change in the other.
				if (DisplayUtils.stackToPath(elementStack).contains("/ErrorDetail/")) {
					if (paypalInfoResponse.isFaultResponse()) {
						if (DisplayUtils.stackToPath(elementStack).contains(
								"PrimaryErrorCode/Description")) {
							errorDetail
									.getPrimaryErrorCode()
									.setDescription(text);
						} else if (DisplayUtils.stackToPath(elementStack).contains(
								"SubErrorCode/Description")) {
							errorDetail
									.getSubErrorCode()
									.get(errorDetail.getSubErrorCode().size() - 1)
									.setDescription(text);
						} else if (DisplayUtils.stackToPath(elementStack).contains(
								"AdditionalInformation/Value/Description")) {
							valueDescription.setDescription(text);
						}
					}
				} else if (DisplayUtils.stackToPath(elementStack).contains(
						"/Response/ResponseStatus/Description")) {
					paypalInfoResponse.getResponse()
							.getResponseStatus().setDescription(text);
				} else if (DisplayUtils.stackToPath(elementStack).contains(
						"/Response/Alert/Description")) {
					if(null != alert)
						alert.setDescription(text);
				}
			} else if (localName.equalsIgnoreCase("AccountName")) {
				// Account fields assume an enclosing PayPalAccountListEntry; a stray element gives
				// a NullPointerException, and parseResponse then returns null.
				accountEntry.getPaypalAccount().setAccountName(text);
			} else if (localName.equalsIgnoreCase("BillingAgreementID")){
				accountEntry.getPaypalAccount().setBillingAgreementID(text);
			}else if (localName.equalsIgnoreCase("DisplayableAccountNumber")){
				accountEntry.getPaypalAccount().setDisplayableAccountNumber(text);
			}else if (localName.equalsIgnoreCase("PayerID")){
				accountEntry.getPaypalAccount().setPayerID(text);
			}else if (localName.equalsIgnoreCase("BillingAddressStreet1")){
				billingAddress.setAddressLine1(text);
			}else if (localName.equalsIgnoreCase("BillingAddressStreet2")){
				billingAddress.setAddressLine2(text);
			}else if (localName.equalsIgnoreCase("BillingAddressStreet3")){
				billingAddress.setAddressLine3(text);
			}else if (localName.equalsIgnoreCase("BillingAddressCity")){
				billingAddress.setCity(text);
			}else if (localName.equalsIgnoreCase("BillingAddressState")){
				billingAddress.setStateProvince(text);
			}else if (localName.equalsIgnoreCase("BillingAddressPostalCode")){
				billingAddress.setPostalCode(text);
			}else if (localName.equalsIgnoreCase("BillingAddressCountry")){
				billingAddress.setCountry(text);
			}else if (localName.equalsIgnoreCase("BillingAddressIndicator")){
				// The indicators are set to true when the element merely appears; their text is
				// ignored, so <AccountActiveIndicator>false</AccountActiveIndicator> still yields
				// true.
				accountEntry.getPaypalAccount().setBillingAddressIndicator("true");
			}else if (localName.equalsIgnoreCase("DefaultPaymentAccountIndicator")){
				accountEntry.getPaypalAccount().setDefaultPaymentAccountIndicator("true");
			}else if (localName.equalsIgnoreCase("DefaultShippingAccountIndicator")){
				accountEntry.getPaypalAccount().setDefaultShippingAccountIndicator("true");
			}else if (localName.equalsIgnoreCase("AccountActiveIndicator")){
				accountEntry.getPaypalAccount().setAccountActiveIndicator("true");
			}
			// Popped after the checks so that the paths above include the closing element.
			elementStack.pop();
			super.endElement(uri, localName, qName);
		}
	}
}
