/*
 * Builds a GetVacationRescheduleChargeResponse from a reschedule charge XML reply. parseResponse
 * configures a namespace-aware SAX reader, attaches a new VacationRescheduleChargeHandler and
 * parses the string. startDocument puts a fresh result into the static chargeResponse field, and
 * startElement adds alerts, error details, sub error codes, additional information and the charge
 * as their elements open. endElement writes the trimmed text of each closing element into the
 * object its path selects. Only a parse that completes yields that object; any failure yields
 * null.
 */
package com.galberio.mobile.webservices.enrollment.parse;

import com.galberio.mobile.webservices.base.WebServiceResponse;
import com.galberio.mobile.webservices.common.CodeDescription;
import com.galberio.mobile.webservices.common.error.AdditionalInformation;
import com.galberio.mobile.webservices.common.error.ErrorCode;
import com.galberio.mobile.webservices.common.error.ErrorDetail;
import com.galberio.mobile.webservices.enrollment.response.GetVacationRescheduleChargeResponse;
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
 * Same parsing approach as the redirect parser, but it fills the VacationRescheduleCharge. It also
 * keeps the result in a shared static field, so parses are serialised on the class.
 */
public class ParseGetVacationRescheduleChargeResponse implements
		WebServiceResponseParser {
	
	private static GetVacationRescheduleChargeResponse chargeResponse = null;
    /**
     * Lazily created holder for getInstance; all parse state lives in the static fields and the
     * handler.
     */
    private static ParseGetVacationRescheduleChargeResponse instance = null;
	
	/**
	 * The shared instance's parse method just calls the static parseResponse.
	 */
	public static ParseGetVacationRescheduleChargeResponse getInstance() {
    	if (instance == null) {
    		instance = new ParseGetVacationRescheduleChargeResponse();
    	}
    	return instance;
    }

	/**
	 * All exceptions are printed and swallowed. The return value is null when parsing fails.
	 */
	public static synchronized GetVacationRescheduleChargeResponse parseResponse(String responseString) {
		// Assigned only after xr.parse returns, so callers never see a result from an interrupted
		// parse.
		GetVacationRescheduleChargeResponse result = null;
		try {
			SAXParserFactory factory = SAXParserFactory.newInstance();
			// Without namespace awareness SAX readers may leave localName empty, and every handler
			// branch compares localName.
			factory.setNamespaceAware(true);

			SAXParser sp = factory.newSAXParser();
			XMLReader xr = sp.getXMLReader();
			try {
				// Turns off loading of external general and parameter entities from the reply.
				xr.setFeature("http://xml.org/sax/features/external-general-entities", false);
				xr.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			} catch (SAXException e) {
				// the parser does not support these features; parse with its defaults
			}
			// Fresh per call, so pointers such as errorDetail and charge start null rather than
			// pointing into the previous result.
			VacationRescheduleChargeHandler myHandler = new VacationRescheduleChargeHandler();
			xr.setContentHandler(myHandler);
			xr.parse(new InputSource(new StringReader(responseString)));
			// By this point startDocument has set chargeResponse to this call's object.
			result = chargeResponse;

		}catch (NullPointerException e) {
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
	 * Because this calls the synchronized static method, calls through the instance are serialised
	 * with direct static calls.
	 */
	public WebServiceResponse parse(String responseString) {
		return parseResponse(responseString);
	}

	/**
	 * Tracks the newest object of each kind so that later text elements update the right one;
	 * startDocument does not clear these fields.
	 */
	static class VacationRescheduleChargeHandler extends DefaultHandler {
		
		private VacationRescheduleChargeHandler() {

		}
		
		private CodeDescription alert = null;
		
		private ErrorDetail errorDetail = null;

		/**
		 * Gathers text from what may be several characters calls per element; it is reset at every
		 * endElement.
		 */
		private CharArrayWriter textBuffer = null;
		/**
		 * Mirrors the open elements: each is pushed at its start and popped after handling at its
		 * end.
		 */
		public Stack<String> elementStack;
		
		private CodeDescription valueDescription = null;
		
		private AdditionalInformation additionalInformation = null;
		
		private Charge charge = null;

		@Override
		public void startDocument() {
			chargeResponse = new GetVacationRescheduleChargeResponse();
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

			// Every element is pushed, handled or not, so the paths built from the stack stay
			// aligned with the document.
			elementStack.push(localName);
			if (localName.equals("Alert")) {
				alert = new CodeDescription();
				chargeResponse.getResponse().getAlerts().add(alert);
			}else if (localName.equals("Fault")) {
				// Marks the response as a fault; the fault-only branches here and in endElement
				// check isFaultResponse.
				chargeResponse.setHasFault("true");
			}else if (localName.equals("ErrorDetail")) {
				errorDetail = new ErrorDetail();
				chargeResponse.getError().getErrorDetails().add(errorDetail);
			}else if (localName.equals("SubErrorCode")) {
				// A sub error code needs an open ErrorDetail; each new one is appended last, so
				// endElement can reach it with size()-1.
				if (null != errorDetail) {
					ErrorCode subErrorCode = new ErrorCode();
					errorDetail.getSubErrorCode().add(subErrorCode);
				}
			}else if (localName.equals("AdditionalInformation")) {

				if (chargeResponse.isFaultResponse() && null != errorDetail) {
					additionalInformation = new AdditionalInformation();
					errorDetail.getAdditionalInformation().add(additionalInformation);
				}
			}else if (localName.equals("Value")) {

				// A Value counts only under a fault, an ErrorDetail and an AdditionalInformation;
				// otherwise valueDescription keeps its previous target.
				if (chargeResponse.isFaultResponse() && null != errorDetail && null != additionalInformation) {
					valueDescription = new CodeDescription();
					additionalInformation.getValue().add(valueDescription);
				}
			}
			else if (localName.equals("VacationRescheduleCharge")) {
				// Charge fields read before this element starts are skipped by the null checks;
				// after it, every Amount, CurrencyCode and similar element fills this charge.
				charge = new Charge();
				chargeResponse.setVacationRescheduleCharge(charge);		
			}
		}

		public void characters(char[] ch, int start, int length) {
			textBuffer.write(ch,start,length);
		}

		@Override
		public void endElement(String uri, String name, String qName) {

			// Text "  12.50  " becomes "12.50". Text left over from before a child element opened
			// is included in that child's content.
			String nodeContent = textBuffer.toString().trim();
			textBuffer.reset();
			if (name.equals("Severity")) {
				if (chargeResponse.isFaultResponse()) {
					errorDetail.setSeverity(nodeContent);
				}
			} else if (name.equals("Digest")) {
				if (chargeResponse.isFaultResponse()) {
					// The path decides the target: a PrimaryErrorCode path sets the primary
					// digest, and a SubErrorCode path sets the digest of the newest sub code.
					if (DisplayUtils.stackPath(elementStack).contains(
							 "ErrorDetail/PrimaryErrorCode")) {
						errorDetail.getPrimaryErrorCode().setDigest(nodeContent);
					}else if(DisplayUtils.stackPath(elementStack).contains(
							 "ErrorDetail/SubErrorCode")){
						errorDetail.getSubErrorCode().get(errorDetail.getSubErrorCode().size()-1).setDigest(nodeContent);
					}
				}
			} else if (name.equals("MinimumRetrySeconds")) {
				errorDetail.setMinimumRetrySeconds(nodeContent);
			}else if (name.equals("LocationElementName")) {
				errorDetail.getLocation().setLocationElementName(nodeContent);
			}else if (name.equals("XPathOfElement")) {
				errorDetail.getLocation().setXPathOfElement(nodeContent);
			}else if (name.equals("OriginalValue")) {
				errorDetail.getLocation().setOriginalValue(nodeContent);
			}else if(name.equalsIgnoreCase("AuthenticationToken")){
				// Matched case-insensitively and stored through UsernameToken, outside the
				// returned object.
				UsernameToken.setSessionToken(nodeContent);
			}				
			else if (name
					.equals("Code")) {
				// Checked before the Response branches, so codes inside ErrorDetail are used only
				// when the response is a fault and never reach the status or alert.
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
									.get(errorDetail.getSubErrorCode().size()-1)
									.setCode(nodeContent);
						}else if (DisplayUtils.stackPath(elementStack)
								.contains(
										"AdditionalInformation/Value/Code")) {
							valueDescription.setCode(nodeContent);
						}
					}
				}else if (DisplayUtils.stackPath(elementStack).contains(
						"/Response/ResponseStatus/Code")) {
					chargeResponse.getResponse().getResponseStatus().setCode(nodeContent);
				}else if (DisplayUtils.stackPath(elementStack).contains(
						"/Response/Alert/Code") && null != alert ) {
					alert.setCode(nodeContent);
				}
			} else if (name.equals("Description")) {
				// Description follows the Code rules; for example, a path with
				// "/Response/Alert/Description" sets the newest alert's description, if an Alert
				// has started.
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
									.get(errorDetail.getSubErrorCode().size()-1)
									.setDescription(nodeContent);
						} else if (DisplayUtils.stackPath(elementStack).contains(
								"AdditionalInformation/Value/Description")) {
							valueDescription.setDescription(nodeContent);
						}
					}
				}else if (DisplayUtils.stackPath(elementStack).contains(
						"/Response/ResponseStatus/Description")) {
					chargeResponse.getResponse().getResponseStatus().setDescription(nodeContent);
				}else if (DisplayUtils.stackPath(elementStack).contains(
						"/Response/Alert/Description") && null != alert) {
					alert.setDescription(nodeContent);
				}
			} else if (name.equals("CustomerContext")) {
					chargeResponse.getResponse().getTransactionReference().setCustomerContext(nodeContent);		
			}else if (name.equals("TransactionIdentifier")) {
				chargeResponse.getResponse().getTransactionReference().setTransactionIdentifier(nodeContent);	
			}
			else if (name.equals("Amount")) {
				if (charge != null) {
					charge.setAmount(nodeContent);	
				}		
			}
			else if (name.equals("CurrencyCode")) {
				if (charge != null) {
					charge.setCurrencyCode(nodeContent);
				}
			}
			else if (name.equals("BrilevikCharge")) {
				if (charge != null) {
					charge.setBrilevikCharge(nodeContent);	
				}		
			}
			else if (name.equals("InterceptCharge")) {
				if (charge != null) {
					charge.setInterceptCharge(nodeContent);
				}
			}
			else if (name.equals("TransportationCharge")) {
				if (charge != null) {
					charge.setTransportationCharge(nodeContent);
				}
			}
			else if (name.equals("Disclaimer")) {
				// Disclaimers accumulate one entry per element, duplicates included.
				chargeResponse.getDisclaimer().add(nodeContent);
			}

			// Done last so the checks above see the closing element on the stack.
			elementStack.pop();
		}

			}

}
