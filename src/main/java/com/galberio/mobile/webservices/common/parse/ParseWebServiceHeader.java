package com.galberio.mobile.webservices.common.parse;

import com.galberio.mobile.webservices.base.WebServiceResponse;
import com.galberio.mobile.webservices.common.CodeDescription;
import com.galberio.mobile.webservices.common.error.AdditionalInformation;
import com.galberio.mobile.webservices.common.error.ErrorCode;
import com.galberio.mobile.webservices.common.error.ErrorDetail;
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
 * The ParseWebServiceHeader class takes xml response from a web service and formats it into a WebServiceResponse and it's members. 
 */
public class ParseWebServiceHeader implements WebServiceResponseParser{

	/**
	 * Shared by every call and read by the handler; the parse methods are synchronized so only
	 * one parse uses it at a time.
	 */
	private static WebServiceResponse wsResponse = null;
	
	private static ParseWebServiceHeader instance = null;
	
	private ParseWebServiceHeader(){}

	public static ParseWebServiceHeader getInstance() {
		if (instance == null) {
			instance = new ParseWebServiceHeader();
		}
		
		return instance;
	}
	
	/**
	 * Parse failures are printed and the response is marked as a fault; it holds whatever was
	 * filled before the failure, possibly nothing.
	 */
	public static synchronized WebServiceResponse parseResponse(String webServiceXMLReponse){
		//Create return object
		wsResponse = new WebServiceResponse();
		boolean parsed = false;
		
		try {
			//create the factory
			SAXParserFactory sax = SAXParserFactory.newInstance();
			sax.setNamespaceAware(true); //ns aware so the prefix is kept separate from the local name
			
			//create a parser
			SAXParser parser = sax.newSAXParser();
			XMLReader xmlReader = parser.getXMLReader();
			// Must run before parse so entity references in the response are not fetched from
			// outside the document.
			disableExternalEntities(xmlReader);
			//set the content handler
			ResponseHandler manager = new ResponseHandler();
			xmlReader.setContentHandler(manager);			
			
			//get the soap doc to parse from the web service
			InputSource is = new InputSource(new StringReader(webServiceXMLReponse));
			xmlReader.parse(is);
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
		
		if(!parsed){
			wsResponse.setHasFault("true");
		}
		return wsResponse;
		
	}
	
	/**
	 * Overloaded method that takes a web service response result and a populated Web Service Response object
	 * containing data that was parsed previously and populates this handed Web Service Response
	 * with the response information
	 * @param webServiceXMLReponse
	 * @param wsResponse
	 */
	public static synchronized WebServiceResponse parseResponse(String webServiceXMLReponse, WebServiceResponse wsResponse){
		// The handler writes into this static field, so it has to be set before parsing starts.
		ParseWebServiceHeader.wsResponse = wsResponse;
		boolean parsed = false;
		
		try {
			//create the factory
			SAXParserFactory sax = SAXParserFactory.newInstance();
			sax.setNamespaceAware(true); //ns aware so the prefix is kept separate from the local name
			
			//create a parser
			SAXParser parser = sax.newSAXParser();
			XMLReader xmlReader = parser.getXMLReader();
			disableExternalEntities(xmlReader);
			//set the content handler
			ResponseHandler manager = new ResponseHandler();
			xmlReader.setContentHandler(manager);			
			
			//get the soap doc to parse from the web service
			InputSource is = new InputSource(new StringReader(webServiceXMLReponse));
			xmlReader.parse(is);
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
		
		if(!parsed && ParseWebServiceHeader.wsResponse != null){
			ParseWebServiceHeader.wsResponse.setHasFault("true");
		}
		return ParseWebServiceHeader.wsResponse;
	}
	
	/**
	 * Turns off resolving of external entities where the reader supports it.
	 */
	private static void disableExternalEntities(XMLReader xmlReader){
		// Each feature is optional for a SAX reader; if one is unsupported, the second setFeature
		// call is skipped and parsing goes on with that reader's defaults.
		try {
			xmlReader.setFeature("http://xml.org/sax/features/external-general-entities", false);
			xmlReader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		} catch (SAXException e) {
			// reader does not support these features; parse as before
		}
	}
	
	@Override
	public WebServiceResponse parse(String webServiceXMLReponse) {
		return parseResponse(webServiceXMLReponse);
	}
	
	/** 
	 * Default DefaultHandler class that parses the web service response
	 */
	static class ResponseHandler extends DefaultHandler{
		//VARIABLES TO STORE CONTENT OF MULTIPLE INSTANCES FOR THE SAME CODE_DESCRIPTION ELEMENT
		//PREVENTS OVERWRITING CONTENT OF SAME NAMED CODE DESCRIPTION ELEMENTS
		/**
		 * Stores Code_Description information for a Alert element
		 */
		private CodeDescription alert = null;
		
		/**
		 * Stores information for an Error Detail element
		 */
		private ErrorDetail errorDetail = null;
		
		/**
		 * Stores information for a SubError Code element
		 */
		private ErrorCode subErrorCode = null;
		
		/**
		 * Stores information for an Additional Information element
		 */
		private AdditionalInformation additionalInformation = null;
		
		/**
		 * Stores a Code_Description value for use in setting Code_Description values
		 */
		private CodeDescription value = null;

		/**
		 * A stack (last in, first out structure) specifying the current element path
		 */
		private Stack<String> elementPath = null;

		/**
		 * Stores the character data between elements
		 */
		private CharArrayWriter textBuffer = null;

		private ResponseHandler(){}

		/**
		 * Fresh path and buffer per document, so a reused handler starts from an empty element
		 * path.
		 */
		public void startDocument() {
			elementPath = new Stack<String>();
			textBuffer = new CharArrayWriter();
		}

		public void endDocument() {
			textBuffer.close();
		}

		public void startElement(String uri, String name, String qName,
				Attributes attr) {
			//STANDARD HEADER INFORMATION
			if(name.equalsIgnoreCase("Alert")) {
				alert = new CodeDescription();
				// The alert is added to the list now and filled as its child elements end.
				wsResponse.getResponse().getAlerts().add(alert);
			}else if(name.equalsIgnoreCase("ErrorDetail")) {
				errorDetail = new ErrorDetail();
				// Any ErrorDetail element marks the response as a fault, even when its codes come
				// out empty.
				wsResponse.setHasFault("true");
				wsResponse.getError().getErrorDetails().add(errorDetail);
			}else if(name.equalsIgnoreCase("SubErrorCode")) {
				subErrorCode = new ErrorCode();
				// A SubErrorCode outside an ErrorDetail is created but attached nowhere, so its
				// values are lost.
				if(errorDetail != null){
					errorDetail.getSubErrorCode().add(subErrorCode);					
				}
			}else if(name.equalsIgnoreCase("AdditionalInformation")) {
				additionalInformation = new AdditionalInformation();
				if(errorDetail != null){
					errorDetail.getAdditionalInformation().add(additionalInformation);
				}
			}else if(name.equalsIgnoreCase("Value")){
				value = new CodeDescription();
				if(additionalInformation != null){
					additionalInformation.getValue().add(value);
				}
			}

			// add this element to the path
			elementPath.push(name);
		}

		/**
		 * SAX may deliver one text node in several chunks, so the text is collected here until the
		 * element ends.
		 */
		public void characters(char[] ch, int start, int length) {			
			textBuffer.write(ch, start, length);			
		}

		public void endElement(String uri, String name, String qName) {			
			// Text from all children since the last end tag is taken together, then cleared so the
			// next element starts empty.
			String currentElementValue = textBuffer.toString().trim();
			textBuffer.reset();

			// Code and Description share names across sections, so the current path decides where
			// the value goes; the first matching branch wins.
			if(name.equals("Code")) {
				if(DisplayUtils.pathOf(elementPath).contains("Response/ResponseStatus")){
					wsResponse.getResponse().getResponseStatus().setCode(currentElementValue);
				}else if(DisplayUtils.pathOf(elementPath).contains("Response/Alert")){
					if(alert != null) {
						alert.setCode(currentElementValue);
					}
				}else if(DisplayUtils.pathOf(elementPath).contains("Errors/ErrorDetail/PrimaryErrorCode")){
					if(errorDetail != null){
						errorDetail.getPrimaryErrorCode().setCode(currentElementValue);
					}
				}else if(DisplayUtils.pathOf(elementPath).contains("Errors/ErrorDetail/SubErrorCode")){
					if(subErrorCode != null){
						subErrorCode.setCode(currentElementValue);
					}
				}else if(DisplayUtils.pathOf(elementPath).contains("/ErrorDetail/AdditionalInformation/Value")){
					if(value != null){
						value.setCode(currentElementValue);
					}
				}
			}else if(name.equals("Description")){
				if(DisplayUtils.pathOf(elementPath).contains("Response/ResponseStatus")){
					wsResponse.getResponse().getResponseStatus().setDescription(currentElementValue);
				}else if(DisplayUtils.pathOf(elementPath).contains("Response/Alert")){
					if(alert != null) {
						alert.setDescription(currentElementValue);
					}
				}else if(DisplayUtils.pathOf(elementPath).contains("Errors/ErrorDetail/PrimaryErrorCode")){
					if(errorDetail != null){
						errorDetail.getPrimaryErrorCode().setDescription(currentElementValue);
					}
				}else if(DisplayUtils.pathOf(elementPath).contains("Errors/ErrorDetail/SubErrorCode")){
					if(subErrorCode != null){
						subErrorCode.setDescription(currentElementValue);
					}
				}else if(DisplayUtils.pathOf(elementPath).contains("/ErrorDetail/AdditionalInformation/Value")){
					if(value != null){
						value.setDescription(currentElementValue);
					}
				}
			} else if(name.equals("CustomerContext")) {
				// These apply wherever the element appears, without a path check.
				wsResponse.getResponse().getTransactionReference().setCustomerContext(currentElementValue);
			}else if(name.equals("TransactionIdentifier")) {
				wsResponse.getResponse().getTransactionReference().setTransactionIdentifier(currentElementValue);
			}else if(name.equals("Severity")){
				if(errorDetail != null){
					errorDetail.setSeverity(currentElementValue);
				}
			}else if(name.equals("Digest")){
				if(errorDetail != null){
					if(DisplayUtils.pathOf(elementPath).contains("Errors/ErrorDetail/PrimaryErrorCode")){
						errorDetail.getPrimaryErrorCode().setDigest(currentElementValue);
					}else if(DisplayUtils.pathOf(elementPath).contains("Errors/ErrorDetail/SubErrorCode") && subErrorCode != null ){
						subErrorCode.setDigest(currentElementValue);
					}
				}
			}else if(name.equals("MinimumRetrySeconds")){
				if(errorDetail != null){
					errorDetail.setMinimumRetrySeconds(currentElementValue);
				}
			}else if(name.equals("LocationElementName")){
				if(errorDetail != null){
					errorDetail.getLocation().setLocationElementName(currentElementValue);
				}
			}else if(name.equals("XPathOfElement")){
				if(errorDetail != null){
					errorDetail.getLocation().setXPathOfElement(currentElementValue);
				}
			}else if(name.equals("OriginalValue")){
				if(errorDetail != null){
					errorDetail.getLocation().setOriginalValue(currentElementValue);
				}
			}else if(name.equals("Type")){
				if(additionalInformation != null){
					additionalInformation.setType(currentElementValue);
				}
			}
			// remove the last element from the path
			elementPath.pop();
		}
	}
}
