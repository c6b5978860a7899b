/*
 * Turns an XML response string into a GetSyleRixResponse by streaming it through a SAX handler.
 * parseResponse builds a new handler for each call. The handler's startElement creates alerts,
 * error details, SyleRix entries, value objects, eligibility values and ineligible reasons,
 * attaches each to the response at once, and keeps a reference to the one most recently opened.
 * endElement then writes the trimmed text gathered since the last end tag into that open object. A
 * stack of open element names lets endElement tell a Code or Description inside ErrorDetail apart
 * from one under Response/Alert.
 */
package com.galberio.mobile.webservices.DCO.parse;

import com.galberio.mobile.webservices.DCO.response.GetSyleRixResponse;
import com.galberio.mobile.webservices.DCO.type.SyleRix;
import com.galberio.mobile.webservices.DCO.type.EligibilityValue;
import com.galberio.mobile.webservices.DCO.type.IneligibleReason;
import com.galberio.mobile.webservices.DCO.type.ValueObject;
import com.galberio.mobile.webservices.base.WebServiceResponse;
import com.galberio.mobile.webservices.common.CodeDescription;
import com.galberio.mobile.webservices.common.error.AdditionalInformation;
import com.galberio.mobile.webservices.common.error.ErrorCode;
import com.galberio.mobile.webservices.common.error.ErrorDetail;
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
 * Implements WebServiceResponseParser by passing the call to the static parseResponse, so the
 * shared instance holds no parse state.
 */
public class ParseGetSyleRixResponse implements WebServiceResponseParser {
	/**
	 * Each parse keeps its result in its own handler, so parses at the same time do not share it.
	 */
	private static GetSyleRixResponse syleRixResponse = null;
	/**
	 * Created by getInstance on its first call and returned unchanged after that.
	 */
	private static ParseGetSyleRixResponse instance = null;

	/**
	 * SAX fires startDocument first, then startElement and endElement for each element, with
	 * characters possibly called several times in between; the current-object fields below depend
	 * on that order.
	 */
	static class GetSyleRixHandler extends DefaultHandler {
		/**
		 * Local names of the open elements, innermost on top; endElement pops only after its
		 * checks, so path tests still include the element being closed.
		 */
		public Stack<String> elementNames;
		/**
		 * Replaced with a new response on each startDocument; parseResponse reads it directly once
		 * parsing returns.
		 */
		private GetSyleRixResponse syleRixResponse = null;
		private AdditionalInformation faultAdditionalInfo = null;
		private CodeDescription pendingCodeDescription = null;
		private StringBuilder textBuffer = null;

		/**
		 * Most recently opened SyleRix entry; AlertType, MediaType and the other SyleRix child
		 * fields are written into it when their end tags arrive.
		 */
		private SyleRix currentDeliveryAlert = null;
		private ValueObject currentValueObject = null;
		private ValueObject pendingValueObject = null;
		private EligibilityValue currentEligibilityValue = null;
		private IneligibleReason currentIneligibleReason = null;
		
		/**
		 * Gathers character data between end tags; because only endElement clears it, text that
		 * comes before a child's start tag is counted with that child's text, as in
		 * <A>ab<B>cd</B></A> giving B the text abcd.
		 */
		private CharArrayWriter textWriter = null;
		/**
		 * Target for Code and Description found under AdditionalInformation/Value inside an
		 * ErrorDetail.
		 */
		private CodeDescription additionalInfoValue = null;
		private AdditionalInformation currentAdditionalInfo = null;

		private CodeDescription currentAlert = null;
		private ErrorDetail currentErrorDetail = null;
		
		@Override
		public void startDocument() {
			// A new response, stack and writer for every document, so nothing from an earlier
			// parse carries over.
			syleRixResponse = new GetSyleRixResponse();
			elementNames = new Stack<String>();
			textWriter = new CharArrayWriter();
		}

		@Override
		public void endDocument() throws SAXException {
			textWriter.close();
			super.endDocument();
		}

		@Override
		public void startElement(String uri, String localName, String qName,
                Attributes attributes) {
			elementNames.push(localName);
			if (localName.equals("Alert")) {
				this.currentAlert = new CodeDescription();
				// Added to the list at start, so alerts keep document order even before their Code
				// and Description are filled.
				syleRixResponse.getResponse().getAlerts()
						.add(this.currentAlert);
			} 
			else if (localName.equals("Fault"))
			{
				syleRixResponse.setHasFault("true");
			}
			else if (localName.equals("ErrorDetail")) {
				this.currentErrorDetail = new ErrorDetail();
				syleRixResponse.getError().getErrorDetails().add(this.currentErrorDetail);
			} else if (localName.equals("SubErrorCode")) {
				if (this.currentErrorDetail != null) {
					// endElement always writes to the last entry, so the second SubErrorCode in an
					// ErrorDetail gets index 1.
					this.currentErrorDetail.getSubErrorCode().add(new ErrorCode());
				}
			} else if (localName.equals("AdditionalInformation")) {
				// Recorded only on a fault response with an open ErrorDetail; otherwise
				// currentAdditionalInfo keeps whatever it last held, or null.
				if (syleRixResponse.isFaultResponse()) {
					if(this.currentErrorDetail != null)
					{
						this.currentAdditionalInfo = new AdditionalInformation();
						this.currentErrorDetail.getAdditionalInformation().add(this.currentAdditionalInfo);
					}

				}
			} else if (localName.equals("Value")) {
				// A Value start creates an entry only on this fault path; the Value end branch
				// instead writes the text to the current EligibilityValue, and the two are handled
				// separately.
				if (syleRixResponse.isFaultResponse() && this.currentErrorDetail != null
						&& this.currentAdditionalInfo != null) {
					this.additionalInfoValue = new CodeDescription();
					this.currentAdditionalInfo.getValue().add(this.additionalInfoValue);
				}
			} else if (localName.equals("SyleRix")) {
				this.currentDeliveryAlert = new SyleRix();
				syleRixResponse.getSyleRix().add(this.currentDeliveryAlert);
			} else if (localName.equals("ValueObject")) {
				this.currentValueObject = new ValueObject();
				syleRixResponse.getSyleRixEligibility().getValueObject().add(this.currentValueObject);
			} else if (localName.equals("EligibilityValue")) {
				this.currentEligibilityValue = new EligibilityValue();
				// With no ValueObject open, the new entry still becomes current and takes Type and
				// Value text but is added to no list.
				if(this.currentValueObject != null){
					this.currentValueObject.getEligibilityValues().add(this.currentEligibilityValue);
				}
			} else if (localName.equals("IneligibleReason")) {
				this.currentIneligibleReason = new IneligibleReason();
				if(this.currentValueObject != null){
					this.currentValueObject.getIneligibleReason().add(this.currentIneligibleReason);
				}
			}
		}

		@Override
		public void characters(char[] ch, int start, int length) {
			textWriter.write(ch, start, length);
		}

		@Override
		public void endElement(String uri, String localName, String qName) {
			// Trimming drops the layout whitespace around text, so a buffer holding a newline,
			// spaces, 01 and a newline yields 01; a parent with only child elements yields an
			// empty string.
			String text = textWriter.toString().trim();
			textWriter.reset();

			if (localName.equals("Severity")) {
				if (syleRixResponse.isFaultResponse()) {
					this.currentErrorDetail.setSeverity(text);
				}
			} 
			else if (localName.equals("Digest")) {
				if (syleRixResponse.isFaultResponse()) {
					// The element path decides whether the Digest belongs to the primary code or
					// to the latest sub code.
					if (DisplayUtils.getElementPath(elementNames).contains(
							"ErrorDetail/PrimaryErrorCode")) {
						this.currentErrorDetail.getPrimaryErrorCode()
								.setDigest(text);
					} else if (DisplayUtils.getElementPath(elementNames).contains(
							"ErrorDetail/SubErrorCode")) {
						this.currentErrorDetail.getSubErrorCode()
								.get(this.currentErrorDetail.getSubErrorCode()
										.size() - 1).setDigest(text);
					}
				}
			}
			 else if (localName.equals("MinimumRetrySeconds")) {
				 this.currentErrorDetail.setMinimumRetrySeconds(text);
			}
			 else if (localName.equals("LocationElementName")) {						
				 this.currentErrorDetail.getLocation().setLocationElementName(text);
			}
			 else if (localName.equals("XPathOfElement")) {						
				 this.currentErrorDetail.getLocation().setXPathOfElement(text);
			}
			 else if (localName.equals("OriginalValue")) {						
				 this.currentErrorDetail.getLocation().setOriginalValue(text);							
			}
			else if (localName.equalsIgnoreCase("AuthenticationToken")) {
				// Matched without regard to case, and passed to a static setter, so the token
				// outlives this response object.
				UsernameToken.setSessionToken(text);
			}
			else if (localName.equals("Code")) {
				// A Code element is handled inside ErrorDetail on a fault response and under Alert.
				// Codes anywhere else are read and then discarded.
				if (DisplayUtils.getElementPath(elementNames).contains("/ErrorDetail/")) {
					// Inside ErrorDetail, the path picks the target: primary code, latest sub
					// code, or the additional-information value.
					if (syleRixResponse.isFaultResponse()) {

						if (DisplayUtils.getElementPath(elementNames).contains(
								"PrimaryErrorCode/Code")) {
							this.currentErrorDetail.getPrimaryErrorCode().setCode(
									text);
						} else if (DisplayUtils.getElementPath(elementNames).contains(
								"SubErrorCode/Code")) {
							this.currentErrorDetail.getSubErrorCode()
									.get(this.currentErrorDetail
											.getSubErrorCode().size() - 1)
									.setCode(text);
						} else if (DisplayUtils.getElementPath(elementNames).contains(
								"AdditionalInformation/Value/Code")) {
							this.additionalInfoValue.setCode(text);
						}

					}

				} else if (DisplayUtils.getElementPath(elementNames).contains(
						"/Response/Alert/Code")) {
					// Alert codes go to the alert opened last by startElement.
					if (this.currentAlert != null) {
						this.currentAlert.setCode(text);
					}
				}
			} else if (localName.equals("Description")) {
				// Same routing as Code: ErrorDetail children on fault responses, otherwise the
				// description of the open alert.
				if (DisplayUtils.getElementPath(elementNames).contains("/ErrorDetail/")) {
					if (syleRixResponse.isFaultResponse()) {
						if (DisplayUtils.getElementPath(elementNames).contains(
								"PrimaryErrorCode/Description")) {
							this.currentErrorDetail.getPrimaryErrorCode()
									.setDescription(text);
						} else if (DisplayUtils.getElementPath(elementNames).contains(
								"SubErrorCode/Description")) {
							this.currentErrorDetail.getSubErrorCode()
									.get(this.currentErrorDetail
											.getSubErrorCode().size() - 1)
									.setDescription(text);
						} else if (DisplayUtils.getElementPath(elementNames).contains(
								"AdditionalInformation/Value/Description")) {
							this.additionalInfoValue.setDescription(text);
						}
					}

				} else if (DisplayUtils.getElementPath(elementNames).contains(
						"/Response/Alert/Description")) {
					if (this.currentAlert != null) {
						this.currentAlert.setDescription(text);
					}
				} 
			} else if (localName.equals("CustomerContext")) {
				// Written whatever the enclosing element, so a later CustomerContext replaces an
				// earlier one.
				syleRixResponse.getResponse().getTransactionReference().setCustomerContext(text);
			} else if (localName.equals("TransactionIdentifier")) {
				syleRixResponse.getResponse().getTransactionReference().setTransactionIdentifier(text);
			} 
			 else if (localName.equals("AlertType")) {
				 if(currentDeliveryAlert != null){
					 currentDeliveryAlert.setAlertType(text);	
				 }
			} 
			 else if (localName.equals("MediaType")) {
				 if(currentDeliveryAlert != null){
					 currentDeliveryAlert.setMediaType(text);	
				 }
			} 
			 else if (localName.equals("DeliveryAddressValue")) {	
				 if(currentDeliveryAlert != null){
					 currentDeliveryAlert.setDeliveryAddressValue(text);
				 }
			} 
			 else if (localName.equals("AlertEligibility")) {	
				 if(currentDeliveryAlert != null){
					 currentDeliveryAlert.setAlertEligibility(text);
				 }
			} 
			 else if (localName.equals("RemoveAlertIndicator")) {
				 if(currentDeliveryAlert != null){
					 // Only the element's presence counts; its text is ignored, so even a text of
					 // false sets the flag to true.
					 currentDeliveryAlert.setRemoveAlertIndicator(true);
				 }
			}
			 else if (localName.equals("CutOffTime")) {
				if(currentDeliveryAlert != null){
					 currentDeliveryAlert.setCutOffTime(text);
				 }
			}
			 else if (localName.equals("SendToName")) {
				 if(currentDeliveryAlert != null){
					 currentDeliveryAlert.setSendToName(text);
				 }
			} 
			 else if (localName.equals("LanguagePreference")) {
				 if(currentDeliveryAlert != null){
					 currentDeliveryAlert.setLanguagePreference(text);
				 }
			} 
			 else if (localName.equals("FeatureName")) {
				 if(currentValueObject != null){
					 currentValueObject.setFeatureName(text);
				 }
			} 
			 else if (localName.equals("Type")) {
				 if(currentEligibilityValue != null){
					 currentEligibilityValue.setType(text);
				 }
			}
			 else if (localName.equals("Value")) {
				 if(currentEligibilityValue != null){
					 currentEligibilityValue.setValue(text);
				 }
			}
			 else if (localName.equals("IneligibleReasonCode")) {
				 if(currentValueObject != null){
					 currentIneligibleReason.setIneligibleCode(text);
				 }
			}
			 else if (localName.equals("IneligibleReasonText")) {
				 if(currentValueObject != null){
					 currentIneligibleReason.setIneligibleDescription(text);
				 }
			}
			 else if (localName.equals("PhoneList")) {
				 // Every PhoneList element adds one entry in document order; repeated numbers are
				 // all kept.
				 syleRixResponse.getPhoneList().add(text);
			}
			 else if(localName.equals("MultipieceIndicator")){
				 // As with RemoveAlertIndicator, presence alone sets the flag.
				 syleRixResponse.setMultipieceIndicator(true);
			 }							
			// Popped last so all path checks above still see the element being closed.
			elementNames.pop();
		}

		/**
		 * Private, so handlers are only created inside this outer class, one per parseResponse
		 * call.
		 */
		private GetSyleRixHandler() {
		};
	}

	@Override
    public WebServiceResponse parse(String response) {
	        // Returns null when parsing fails.
	        return parseResponse(response);

    }

	public static ParseGetSyleRixResponse getInstance() {
		if (instance == null) {
			instance = new ParseGetSyleRixResponse();
		}
		return instance;
	}
	
	/**
	 * This returns the result held by the new handler built for each call. Because namespace
	 * awareness is on, local names are matched without their prefixes.
	 */
	public static GetSyleRixResponse parseResponse(String response) {
		// SAX services
		SAXParserFactory spf = null;
		SAXParser sp = null;
		XMLReader xr = null;
		// A new handler per call keeps each parse's result apart from any other parse running at
		// the same time.
		GetSyleRixHandler handler = new GetSyleRixHandler();
		boolean parsed = false;
		try {
			// Get an instance of the parser
			spf = SAXParserFactory.newInstance();
			// Enable Namespace Processing
			spf.setNamespaceAware(true);
			sp = spf.newSAXParser();
			xr = sp.getXMLReader();
			// Do not resolve external entities
			try {
				// If the parser does not recognise these features, the SAXException is swallowed
				// and parsing goes on with the parser's defaults.
				xr.setFeature("http://xml.org/sax/features/external-general-entities", false);
				xr.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			} catch (SAXException e) {
				// feature not supported by this parser
			}
			// Set the contentHandler of the XMLReader
			xr.setContentHandler(handler);
			// Parse the xml string

			xr.parse(new InputSource(new StringReader(response)));
			// Set only after parse returns normally; any exception below leaves it false.
			parsed = true;
		} 
		catch (NullPointerException e) {
			// A null response makes the StringReader constructor throw NullPointerException, which
			// is caught here.
			e.printStackTrace();
		}
		catch (ParserConfigurationException e) {
			e.printStackTrace();
		} 
		catch (SAXException e) {
			e.printStackTrace();
		} 
		catch (IOException e) {
			e.printStackTrace();
		}
		catch (Exception e) {
			// Any other exception is only printed, so callers see nothing but the null result.
			e.printStackTrace();
		}

		// If parsing throws, null is returned.
		return parsed ? handler.syleRixResponse : null;
	}
}
