/*
 * Parses a date-of-birth-required XML reply into a GetDOBRequiredResponse. It covers the Response
 * block (status code, alerts, transaction reference), a Fault with its ErrorDetail entries, sub
 * error codes and additional information, and the DOBRequiredIndicator and Disclaimer elements.
 * startElement creates list entries and remembers the newest ones in handler fields. endElement
 * then routes trimmed text by element name, and for the shared names Code, Description and Digest
 * also by the path built from the stack of open elements.
 */
package com.galberio.mobile.webservices.enrollment.parse;

import com.galberio.mobile.webservices.base.WebServiceResponse;
import com.galberio.mobile.webservices.common.CodeDescription;
import com.galberio.mobile.webservices.common.error.AdditionalInformation;
import com.galberio.mobile.webservices.common.error.ErrorCode;
import com.galberio.mobile.webservices.common.error.ErrorDetail;
import com.galberio.mobile.webservices.enrollment.response.GetDOBRequiredResponse;
import com.galberio.mobile.webservices.response.WebServiceResponseParser;

import java.io.CharArrayWriter;
import java.io.IOException;
import java.io.StringReader;
import java.util.Stack;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

import unnamed.DisplayUtils;

public class ParseGetDOBRequiredResponse implements WebServiceResponseParser {

	/** The s instance. */
	private static ParseGetDOBRequiredResponse s_instance = null;

	/** The s response. */
	private static GetDOBRequiredResponse getDOBRequiredResponse = null;

	/**
	 * get singleton instance.
	 * 
	 * @return the instance
	 */
	public static ParseGetDOBRequiredResponse getInstance() {
		if (s_instance == null) {
			s_instance = new ParseGetDOBRequiredResponse();
		}
		return s_instance;
	}

	/**
	 * Parses the response.
	 * 
	 * @param response
	 *            the xml response from the web service.
	 * @return the response WebServiceResponse
	 */
	public static synchronized GetDOBRequiredResponse parseResponse(String response) {

		// Stays null unless the SAX pass returns normally, so any exception yields a null result.
		GetDOBRequiredResponse parsedResponse = null;

		try {

			SAXParserFactory factory = SAXParserFactory.newInstance();

			factory.setNamespaceAware(true);

			SAXParser saxParser = factory.newSAXParser();

			XMLReader xmlReader = saxParser.getXMLReader();

			// External entities resolve to nothing so the response cannot pull in outside content.
			xmlReader.setEntityResolver(new EntityResolver() {
				@Override
				public InputSource resolveEntity(String publicId, String systemId) {
					return new InputSource(new StringReader(""));
				}
			});

			xmlReader.setContentHandler(new DOBRequiredHandler());

			InputSource inputSource = new InputSource(new StringReader(response));

			xmlReader.parse(inputSource);

			parsedResponse = getDOBRequiredResponse;

		} catch (NullPointerException null_xcp) {
			null_xcp.printStackTrace();
		} catch (ParserConfigurationException parse_xcp) {
			parse_xcp.printStackTrace();
		} catch (SAXException sax_xcp) {
			sax_xcp.printStackTrace();
		} catch (IOException io_xcp) {
			io_xcp.printStackTrace();
		} catch (Exception xcp) {
			xcp.printStackTrace();
		}

		return parsedResponse;

	}

	@Override
	public WebServiceResponse parse(String response) {
		// No ParseWebServiceHeader step here, so only what DOBRequiredHandler reads ends up in the
		// result.
		return ParseGetDOBRequiredResponse.parseResponse(response);
	}

	static class DOBRequiredHandler extends DefaultHandler {

		private Stack<String> tagStack = null;
		private CharArrayWriter textBuffer = null;
		/**
		 * The four current fields track the newest alert, error detail, additional information and
		 * value, so endElement writes text into the entry created by the matching start tag.
		 */
		private CodeDescription currentAlert = null;
		private ErrorDetail currentErrorDetail = null;
		private AdditionalInformation currentAdditionalInfo = null;
		private CodeDescription currentInfoValue = null;

		private DOBRequiredHandler() {}

		@Override
		public void startDocument() {
			// Always a new object, so each parse starts from empty lists, even when parseResponse
			// is called directly.
			getDOBRequiredResponse = new GetDOBRequiredResponse();
			tagStack = new Stack<String>();
			textBuffer = new CharArrayWriter();
		}

		@Override
		public void endDocument() throws SAXException {
			textBuffer.close();
			super.endDocument();
		}

		@Override
		public void characters(char[] ch, int start, int length) {
			textBuffer.write(ch, start, length);
		}

		@Override
		public void startElement(String namespaceURI, String localName, String qName, Attributes atts) {
			tagStack.push(localName);

			if (localName.equals("Alert")) {
				currentAlert = new CodeDescription();
				getDOBRequiredResponse.getResponse().getAlerts().add(currentAlert);
			} else if (localName.equals("Fault")) {
				// Set at the start tag so it is already in place when the nested ErrorDetail
				// content is read below.
				getDOBRequiredResponse.setHasFault("true");
			} else if (localName.equals("ErrorDetail")) {
				currentErrorDetail = new ErrorDetail();
				getDOBRequiredResponse.getError().getErrorDetails().add(currentErrorDetail);
			} else if (localName.equals("SubErrorCode")) {
				if (currentErrorDetail != null) {
					currentErrorDetail.getSubErrorCode().add(new ErrorCode());
				}
			} else if (localName.equals("AdditionalInformation")) {
				// AdditionalInformation and Value entries are only created under a fault and
				// inside an ErrorDetail; otherwise currentAdditionalInfo or currentInfoValue keeps
				// its earlier value.
				if (getDOBRequiredResponse.isFaultResponse() && currentErrorDetail != null) {
					currentAdditionalInfo = new AdditionalInformation();
					currentErrorDetail.getAdditionalInformation().add(currentAdditionalInfo);
				}
			} else if (localName.equals("Value")) {
				if (getDOBRequiredResponse.isFaultResponse() && currentErrorDetail != null && currentAdditionalInfo != null) {
					currentInfoValue = new CodeDescription();
					currentAdditionalInfo.getValue().add(currentInfoValue);
				}
			}
		}

		@Override
		public void endElement(String namespaceURI, String localName, String qName) {

			// The buffer is cleared at every end tag, so a value is the trimmed text since the
			// previous end tag; for example <Code> 0 </Code> yields "0".
			String replaceString = textBuffer.toString().trim();
			textBuffer.reset();

			if (localName.equals("Severity")) {
				if(getDOBRequiredResponse.isFaultResponse()){
					currentErrorDetail.setSeverity(replaceString);
				}
			} else if (localName.equals("Digest")) {
				if(getDOBRequiredResponse.isFaultResponse()) {
					// tagStack still holds the element being closed, so the built path ends in
					// Digest and its parent. A Digest under ErrorDetail/SubErrorCode goes to the
					// last sub error code added.
					if (DisplayUtils.buildPath(tagStack).contains("ErrorDetail/PrimaryErrorCode")){
						currentErrorDetail.getPrimaryErrorCode().setDigest(replaceString);
					} else if (DisplayUtils.buildPath(tagStack).contains("ErrorDetail/SubErrorCode")){
						currentErrorDetail.getSubErrorCode().get(currentErrorDetail.getSubErrorCode().size() - 1).setDigest(replaceString);
					}
				}
			} else if (localName.equals("MinimumRetrySeconds")) {
				// These retry and location fields are written without a fault check, so they need
				// an ErrorDetail to have opened first.
				currentErrorDetail.setMinimumRetrySeconds(replaceString);
			} else if (localName.equals("LocationElementName")) {
				currentErrorDetail.getLocation( ).setLocationElementName(replaceString);
			} else if (localName.equals("XPathOfElement")) {
				currentErrorDetail.getLocation().setXPathOfElement(replaceString);
			} else if (localName.equals("OriginalValue")) {
				currentErrorDetail.getLocation().setOriginalValue(replaceString);
			} else if (localName.equals("Code")) {
				// Code and Description occur in several blocks, so the path decides the target.
				// Under /ErrorDetail/ they are kept only for faults, then matched as primary code,
				// sub code or additional-information value; otherwise the ResponseStatus and Alert
				// paths are tried.
				if (DisplayUtils.buildPath(tagStack).contains("/ErrorDetail/")){
					if(getDOBRequiredResponse.isFaultResponse()){
						if (DisplayUtils.buildPath(tagStack).contains("PrimaryErrorCode/Code")){
							currentErrorDetail.getPrimaryErrorCode().setCode(replaceString);
						} else if (DisplayUtils.buildPath(tagStack).contains("SubErrorCode/Code")) {
							currentErrorDetail.getSubErrorCode().get(currentErrorDetail.getSubErrorCode().size() - 1).setCode(replaceString);
						} else if (DisplayUtils.buildPath(tagStack).contains("AdditionalInformation/Value/Code")){
							currentInfoValue.setCode(replaceString);
						}
					}
				} else if (DisplayUtils.buildPath(tagStack).contains("/Response/ResponseStatus/Code")){
					getDOBRequiredResponse.getResponse().getResponseStatus().setCode(replaceString);
				} else if (DisplayUtils.buildPath(tagStack).contains("/Response/Alert/Code")){
					// An alert code is dropped if no Alert element has opened earlier.
					if (currentAlert != null)
						currentAlert.setCode(replaceString);
				}
			} else if (localName.equals("Description")) {
				if (DisplayUtils.buildPath(tagStack).contains("/ErrorDetail/")) {
					if(getDOBRequiredResponse.isFaultResponse()){
						if (DisplayUtils.buildPath(tagStack).contains("PrimaryErrorCode/Description"))
							currentErrorDetail.getPrimaryErrorCode().setDescription(replaceString);
						else if (DisplayUtils.buildPath(tagStack).contains("SubErrorCode/Description"))
							currentErrorDetail.getSubErrorCode().get(currentErrorDetail.getSubErrorCode().size() - 1).setDescription(replaceString);
						else if (DisplayUtils.buildPath(tagStack).contains("AdditionalInformation/Value/Description"))
							currentInfoValue.setDescription(replaceString);
					}
				} else if (DisplayUtils.buildPath(tagStack).contains("/Response/ResponseStatus/Description")) {
					getDOBRequiredResponse.getResponse().getResponseStatus().setDescription(replaceString);
				} else if (DisplayUtils.buildPath(tagStack).contains("/Response/Alert/Description")) {
					if (currentAlert != null)
						currentAlert.setDescription(replaceString);
				}
			} else if (localName.equals("CustomerContext")) {
				// CustomerContext and TransactionIdentifier are matched by name alone, wherever
				// they appear.
				getDOBRequiredResponse.getResponse().getTransactionReference().setCustomerContext(replaceString);
			} else if (localName.equals("TransactionIdentifier")) {
				getDOBRequiredResponse.getResponse().getTransactionReference().setTransactionIdentifier(replaceString);
			}

			// This is a separate if chain, so it runs after the name checks above. The indicator
			// is set to true by the element's presence alone, whatever its text.
			if (localName.equalsIgnoreCase("DOBRequiredIndicator")) {
				getDOBRequiredResponse.setDobRequiredIndicator(true);
			} else if(localName.equalsIgnoreCase("Disclaimer")){
				// Each Disclaimer is appended, so several disclaimers keep their document order.
				getDOBRequiredResponse.getDisclaimer().add(replaceString);
			}
			// Popping only after the checks keeps the closing element in the paths built above.
			tagStack.pop();
		}
	}
}
