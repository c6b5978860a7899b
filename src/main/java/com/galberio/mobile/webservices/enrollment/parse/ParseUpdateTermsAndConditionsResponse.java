/*
 * Turns an update-terms-and-conditions XML reply into an UpdateTermsAndConditionsResponse through
 * a namespace-aware SAX parse. It uses the same synchronized, static-result pattern as the
 * subscription fee parser. UpdateTermsAndConditionsHandler keeps a stack of open element names.
 * startElement pushes the name and creates container objects, attaching them to the response at
 * once. characters only buffers text. endElement takes the trimmed text and picks its target by
 * matching substrings of the path built from the stack, then pops.
 */
package com.galberio.mobile.webservices.enrollment.parse;

import com.galberio.mobile.webservices.base.WebServiceResponse;
import com.galberio.mobile.webservices.common.CodeDescription;
import com.galberio.mobile.webservices.common.error.AdditionalInformation;
import com.galberio.mobile.webservices.common.error.ErrorCode;
import com.galberio.mobile.webservices.common.error.ErrorDetail;
import com.galberio.mobile.webservices.enrollment.response.UpdateTermsAndConditionsResponse;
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

public class ParseUpdateTermsAndConditionsResponse implements WebServiceResponseParser {

	private static UpdateTermsAndConditionsResponse updateTermsAndConditionsResponse = null;

	private static ParseUpdateTermsAndConditionsResponse instance = null;

	/**
	 * Creates the single instance on first use. parse forwards to the static parseResponse, so the
	 * instance carries no parse state.
	 */
	public static ParseUpdateTermsAndConditionsResponse getInstance() {
		if (instance == null) {
			instance = new ParseUpdateTermsAndConditionsResponse();
		}
		return instance;
	}

	public static synchronized UpdateTermsAndConditionsResponse parseResponse(String xmlResponse) {
		// Cleared first; the handler's startDocument assigns the new response.
		updateTermsAndConditionsResponse = null;
		boolean parsed = false;
		try {
			SAXParserFactory saxParserFactory = SAXParserFactory.newInstance();
			saxParserFactory.setNamespaceAware(true);
			SAXParser saxParser = saxParserFactory.newSAXParser();

			XMLReader xmlReader = saxParser.getXMLReader();
			try {
				// External entity resolution is turned off where the reader supports it. A reader
				// that rejects the first feature skips the second and parses with its defaults.
				xmlReader.setFeature("http://xml.org/sax/features/external-general-entities", false);
				xmlReader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			} catch (SAXException e) {
				// The parser does not support these features
			}
			xmlReader.setContentHandler(new UpdateTermsAndConditionsHandler());

			// On any exception parsed stays false and the caller receives null, even if the
			// handler has already filled part of the response.
			xmlReader.parse(new InputSource(new StringReader(xmlResponse)));
			parsed = true;

		} catch (NullPointerException e) {
			e.printStackTrace();
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		// Same shared static result as the subscription parser: null on any failure; parses run
		// one at a time.
		return parsed ? updateTermsAndConditionsResponse : null;
	}

	@Override
	public WebServiceResponse parse(String xmlString) {
		return ParseUpdateTermsAndConditionsResponse.parseResponse(xmlString);
	}

	static class UpdateTermsAndConditionsHandler extends DefaultHandler {
		// Open elements, turned into a path to locate the current element
		private Stack<String> elementStack = null;
		/**
		 * Holds text received since the previous end tag. Trimming in endElement drops the
		 * whitespace between tags.
		 */
		private CharArrayWriter textBuffer = null;
		
		/**
		 * The most recently started object of each kind. startElement has already added each one
		 * to the response, so endElement fills them in place.
		 */
		private CodeDescription alert = null;
		private ErrorDetail errorDetail = null;
		private AdditionalInformation additionalInformation = null;
		private CodeDescription value = null;

		private UpdateTermsAndConditionsHandler() {
		}

		@Override
		public void startDocument() {
			updateTermsAndConditionsResponse = new UpdateTermsAndConditionsResponse();
			elementStack = new Stack<String>();
			textBuffer = new CharArrayWriter();
		}
		
		@Override
		public void endDocument() throws SAXException {
			
			textBuffer.close();
			super.endDocument();
		}
		
		@Override
		public void characters(char[] charArray, int startPos, int endPos) {
			// Only buffers here; all routing waits for the end tag, when the element's full text
			// is known.
			textBuffer.write(charArray, startPos, endPos);
			
		}
		
		@Override
		public void startElement(String uri, String localName, String qName, Attributes attributes) {
			// Pushed before the checks, so paths built while this element is open include its
			// name.
			elementStack.push(localName);		
			if(localName.equals("Alert")){
				alert = new CodeDescription();
				// Added to the alert list immediately, so later Code and Description text fills an
				// object already held by the response.
				updateTermsAndConditionsResponse.getResponse().getAlerts().add(alert);
			}
			else if(localName.equals("Fault")){
				updateTermsAndConditionsResponse.setHasFault("true");
			}
			else if(localName.equals("ErrorDetail")){
				errorDetail = new ErrorDetail();
				updateTermsAndConditionsResponse.getError().getErrorDetails().add(errorDetail);
			}
			else if(localName.equals("SubErrorCode")){
				if(errorDetail != null){
					// Appends one ErrorCode per SubErrorCode. Code, Description and Digest later
					// write to the last entry in the list, so each sub error code's fields reach
					// its own entry.
					errorDetail.getSubErrorCode().add(new ErrorCode());
				}
			}
			else if(localName.equals("AdditionalInformation")){
				// AdditionalInformation and Value objects are created only when isFaultResponse
				// holds and their parent objects exist. Otherwise nothing is created for them.
				if(updateTermsAndConditionsResponse.isFaultResponse()){
					if(errorDetail != null){
						additionalInformation = new AdditionalInformation();
						errorDetail.getAdditionalInformation().add(additionalInformation);
					}
				}
			}
			else if(localName.equals("Value")){
				if(updateTermsAndConditionsResponse.isFaultResponse()){
					if(errorDetail != null && additionalInformation != null){
						value = new CodeDescription();
						additionalInformation.getValue().add(value);
					}
				}
			}
		}
		
		@Override
		public void endElement(String uri, String localName, String qName) {
			// Trimmed so indentation around the text is not stored. The buffer is reset before
			// routing so this text is not carried into the next element.
			String elementData = textBuffer.toString().trim();
			textBuffer.reset();
			if(localName.equals("Severity")){
				if(updateTermsAndConditionsResponse.isFaultResponse()){
					errorDetail.setSeverity(elementData);
				}
			}
			else if(localName.equals("Digest")){
				if(updateTermsAndConditionsResponse.isFaultResponse()){
					// For a path containing ErrorDetail/SubErrorCode with Digest at the end, the
					// first test fails and the second applies. The digest then goes to the last
					// ErrorCode appended in startElement.
					if(DisplayUtils.toPath(elementStack).contains("ErrorDetail/PrimaryErrorCode")){
						errorDetail.getPrimaryErrorCode().setDigest(elementData);
					}
					else if(DisplayUtils.toPath(elementStack).contains("ErrorDetail/SubErrorCode")){
						errorDetail.getSubErrorCode().get(errorDetail.getSubErrorCode().size() - 1).setDigest(elementData);
					}
					
				}
			}
			else if(localName.equals("MinimumRetrySeconds")){
				// These go to errorDetail without a fault or path check, so they depend on an
				// ErrorDetail having started.
				errorDetail.setMinimumRetrySeconds(elementData);
			}
			else if(localName.equals("LocationElementName")){
				errorDetail.getLocation().setLocationElementName(elementData);
			}
			else if(localName.equals("XPathOfElement")){
				errorDetail.getLocation().setXPathOfElement(elementData);
			}
			else if(localName.equals("OriginalValue")){
				errorDetail.getLocation().setOriginalValue(elementData);
			}
			else if(localName.equals("Code")){
				// With the ErrorDetail branch checked first, a Code inside an ErrorDetail never
				// reaches the ResponseStatus or Alert branches.
				if(DisplayUtils.toPath(elementStack).contains("/ErrorDetail/")){
					if(updateTermsAndConditionsResponse.isFaultResponse()){
						if(DisplayUtils.toPath(elementStack).contains("PrimaryErrorCode/Code")){
							errorDetail.getPrimaryErrorCode().setCode(elementData);
						}
						else if(DisplayUtils.toPath(elementStack).contains("SubErrorCode/Code")){
							errorDetail.getSubErrorCode().get(errorDetail.getSubErrorCode().size() - 1).setCode(elementData);
						}
						else if(DisplayUtils.toPath(elementStack).contains("AdditionalInformation/Value/Code")){
							// value is the last Value created under the current
							// AdditionalInformation.
							value.setCode(elementData);
						}
					}
				}
				else if(DisplayUtils.toPath(elementStack).contains("/Response/ResponseStatus/Code")){
					updateTermsAndConditionsResponse.getResponse().getResponseStatus().setCode(elementData);
				}
				else if(DisplayUtils.toPath(elementStack).contains("/Response/Alert/Code")){
					if(alert != null){
						alert.setCode(elementData);
					}
				}
			}
			else if(localName.equals("Description")){
				if(DisplayUtils.toPath(elementStack).contains("/ErrorDetail/")){
					if(updateTermsAndConditionsResponse.isFaultResponse()){
						if(DisplayUtils.toPath(elementStack).contains("PrimaryErrorCode/Description")){
							errorDetail.getPrimaryErrorCode().setDescription(elementData);
						}
						else if(DisplayUtils.toPath(elementStack).contains("SubErrorCode/Description")){
							errorDetail.getSubErrorCode().get(errorDetail.getSubErrorCode().size() - 1).setDescription(elementData);
						}
						else if(DisplayUtils.toPath(elementStack).contains("AdditionalInformation/Value/Description")){
							value.setDescription(elementData);
						}
					}
					
				}
				else if(DisplayUtils.toPath(elementStack).contains("/Response/ResponseStatus/Description")){
					updateTermsAndConditionsResponse.getResponse().getResponseStatus().setDescription(elementData);
				}
				else if(DisplayUtils.toPath(elementStack).contains("/Response/Alert/Description")){
					if(alert != null){
						alert.setDescription(elementData);
					}
				}
			}
			else if(localName.equals("CustomerContext")){
				// Transaction reference fields are matched by local name alone, wherever they
				// appear.
				updateTermsAndConditionsResponse.getResponse().getTransactionReference().setCustomerContext(elementData);
			}
			else if(localName.equals("TransactionIdentifier")){
				updateTermsAndConditionsResponse.getResponse().getTransactionReference().setTransactionIdentifier(elementData);
			}
			else if(localName.equalsIgnoreCase("UpdateTermsAndConditionsStatus")){
				// The only tag here matched without regard to case.
				updateTermsAndConditionsResponse.setTermsAndConditionsStatus(elementData);
			}
			// Popped last, so every path check above still includes the element being closed. Each
			// push in startElement is matched by this pop.
			elementStack.pop();

		}
	}
}
