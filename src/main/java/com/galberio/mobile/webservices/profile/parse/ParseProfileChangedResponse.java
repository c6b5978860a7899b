/*
 * Builds a ProfileChangedResponse from a profile-changed reply by running a namespace-aware SAX
 * reader with ChangedHandler. The handler creates the result in startDocument and writes into the
 * shared static field, using the element just opened plus an enclosing context to send Code and
 * Description text to the response status, an alert, an error code or an additional-information
 * value. Lists are filled at end tags. Besides the static parseResponse, the class serves the
 * WebServiceResponseParser interface through parse and offers a lazily created shared
 * ProfileChangedResponse through getInstance.
 */
package com.galberio.mobile.webservices.profile.parse;

import com.galberio.mobile.webservices.base.WebServiceResponse;
import com.galberio.mobile.webservices.common.CodeDescription;
import com.galberio.mobile.webservices.common.error.AdditionalInformation;
import com.galberio.mobile.webservices.common.error.ErrorCode;
import com.galberio.mobile.webservices.common.error.ErrorDetail;
import com.galberio.mobile.webservices.profile.response.ProfileChangedResponse;
import com.galberio.mobile.webservices.response.WebServiceResponseParser;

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
 * Parses a profile-changed SOAP reply; shares its static result across calls, so parseResponse is
 * synchronized.
 */
public class ParseProfileChangedResponse implements WebServiceResponseParser{

	private static ProfileChangedResponse profileResponse = null;
	private static ProfileChangedResponse instance = null;
	/**
	 * Returns one ProfileChangedResponse, created on the first call and reused after; it is a
	 * separate object from the ones parseResponse builds.
	 */
	public static ProfileChangedResponse getInstance(){
		if(instance==null) 	instance = new ProfileChangedResponse();
		return instance;
	}
	
	/**
	 * Returns the last built response, or null if an exception was printed and swallowed.
	 */
	public static synchronized ProfileChangedResponse parseResponse(String xmlString){
		// Resetting here together with the parsed flag means a failure returns null rather than an
		// earlier call's object.
		profileResponse = null;
		boolean parsed = false;
		try 
		{
			SAXParserFactory spf = SAXParserFactory.newInstance();
			spf.setNamespaceAware(true);
			SAXParser sp = spf.newSAXParser();
			XMLReader xr = sp.getXMLReader();
			// External entities are never loaded
			xr.setEntityResolver(new EntityResolver() {
				public InputSource resolveEntity(String publicId, String systemId) {
					// Each external entity resolves to an empty stream, so references to one
					// contribute no text.
					return new InputSource(new StringReader(""));
				}
			});
			ChangedHandler eHandler = new ChangedHandler();
			xr.setContentHandler(eHandler);
			// The handler callbacks all run inside this call, so profileResponse is complete once
			// it returns.
			xr.parse(new InputSource(new StringReader(xmlString)));
			parsed = true;
		} 
		catch (NullPointerException ex) 
		{
			ex.printStackTrace();
		} 
		catch (ParserConfigurationException pce) 
		{
			pce.printStackTrace();
		} 
		catch (SAXException se) 
		{
			se.printStackTrace();
		} 
		catch (IOException ie) 
		{
			ie.printStackTrace();
		}
		catch (Exception e) 
		{
			e.printStackTrace();
		}
		return parsed ? profileResponse : null;
	}
	
	@Override
	public WebServiceResponse parse(String xmlString) {
		// Lets callers hold this parser by the WebServiceResponseParser type; a null from a failed
		// parse passes straight through.
		return ParseProfileChangedResponse.parseResponse(xmlString);
	}
	
	static class ChangedHandler extends DefaultHandler
	{

		/**
		 * Local name of the element opened last; emptied at every end tag.
		 */
		private String currentElement = "";
		/**
		 * Enclosing block that decides where Code or Description text goes.
		 */
		private String elementContext = "";
		private String errorDetailTag = "";
		private CodeDescription alert = null;
		private ErrorDetail errorDetail = null;
		private ErrorCode subErrorCode = null;
		private AdditionalInformation additionalInformation = null;
		private CodeDescription value = null;
		private StringBuilder textBuffer = null;

		private ChangedHandler()
		{
		}

		public void startDocument() 
		{
			profileResponse = new ProfileChangedResponse();
		}

		public void startElement(String namespaceURI, String localName,
				String name, Attributes atts) 
		{
			// Worked case: <ResponseStatus><Code>1</Code></ResponseStatus> sets the context to
			// ResponseStatus, so the 1 inside Code reaches the response status code. Matching
			// ignores case.
			if(localName.equalsIgnoreCase("ResponseStatus") || localName.equalsIgnoreCase("TransactionReference"))
				elementContext = localName;
			else if(localName.equalsIgnoreCase("Alert")){
				elementContext = localName;
					alert = new CodeDescription();
				}
			else if(localName.equalsIgnoreCase("ErrorDetail"))
			{
				errorDetailTag = localName; 	
				errorDetail = new ErrorDetail(); 	
				elementContext = localName;
				// A fault is flagged with the string true as soon as any ErrorDetail opens.
				profileResponse.setHasFault("true");	
			}
			else if(localName.equalsIgnoreCase("PrimaryErrorCode")){
				elementContext = localName;
			}
			else if(localName.equalsIgnoreCase("SubErrorCode"))
			{	
				elementContext = localName; 	
				subErrorCode = new ErrorCode();
			}
			else if(localName.equalsIgnoreCase("AdditionalInformation"))
			{		
				elementContext = localName;
				additionalInformation = new AdditionalInformation();
			}	
			else if(localName.equalsIgnoreCase("Value"))
			{
				value = new CodeDescription();
				elementContext = localName;
			}

			currentElement = localName;
			// Each start tag begins a new buffer, so a parent's text before a child is dropped.
			textBuffer = new StringBuilder();
		}

		public void characters(char[] ch, int start, int length) 
		{
			// Text may come in several chunks, so each setter receives the whole buffer; a split
			// OK arrives as setCode O then setCode OK.
			textBuffer.append(ch, start, length);
			// Only Code, Description, CustomerContext and TransactionIdentifier text is stored;
			// Severity, Digest, Location, Type and AuthenticationToken match no branch here, so
			// their text is dropped.
			if (currentElement.equalsIgnoreCase("Code")){
				if(elementContext.equalsIgnoreCase("ResponseStatus"))
					profileResponse.getResponse().getResponseStatus().setCode(textBuffer.toString());
				else if(elementContext.equalsIgnoreCase("Alert"))
					alert.setCode(textBuffer.toString());
				else if(elementContext.equalsIgnoreCase("PrimaryErrorCode")){
						errorDetail.getPrimaryErrorCode().setCode(textBuffer.toString());
				}
				else if(elementContext.equalsIgnoreCase("SubErrorCode")){
					subErrorCode.setCode(textBuffer.toString());
				}
				else if(elementContext.equalsIgnoreCase("Value"))
					value.setCode(textBuffer.toString());
			}
			else if(currentElement.equalsIgnoreCase("Description")){
				if(elementContext.equalsIgnoreCase("ResponseStatus"))
					profileResponse.getResponse().getResponseStatus().setDescription(textBuffer.toString());
				else if(elementContext.equalsIgnoreCase("Alert"))
					alert.setDescription(textBuffer.toString());
				else if(elementContext.equalsIgnoreCase("PrimaryErrorCode"))
					errorDetail.getPrimaryErrorCode().setDescription(textBuffer.toString());
				else if(elementContext.equalsIgnoreCase("SubErrorCode"))
					subErrorCode.setDescription(textBuffer.toString());
				else if(elementContext.equalsIgnoreCase("Value"))
					value.setDescription(textBuffer.toString());
			}
			else if(currentElement.equalsIgnoreCase("CustomerContext"))
				profileResponse.getResponse().getTransactionReference().setCustomerContext(textBuffer.toString());
			else if(currentElement.equalsIgnoreCase("TransactionIdentifier")){
				profileResponse.getResponse().getTransactionReference().setTransactionIdentifier(textBuffer.toString());
			}
		}

		public void endElement(String nsURI, String localName, String name) 
		{
			if(localName.equalsIgnoreCase("Alert")){
				// Alerts are added when they close, after their Code and Description have been
				// set.
				profileResponse.getResponse().getAlerts().add(alert);					
			}
			else if(localName.equalsIgnoreCase("PrimaryErrorCode")){
				// Context falls back to the ErrorDetail tag after a child error code closes.
				elementContext = errorDetailTag;
			}
			else if(localName.equalsIgnoreCase("SubErrorCode"))
			{
				elementContext = errorDetailTag;
				// Each SubErrorCode adds the object created at its own start tag to the current
				// errorDetail.
				errorDetail.getSubErrorCode().add(subErrorCode);
			}
			else if(localName.equalsIgnoreCase("Value"))
			{
				additionalInformation.getValue().add(value);
				// A Value belongs to AdditionalInformation, so context returns there.
				elementContext = "AdditionalInformation";
			}
			else if(localName.equalsIgnoreCase("AdditionalInformation"))
			{		
				// The AdditionalInformation attaches to errorDetail here; the ErrorDetail joins
				// the error list only at its own end tag.
				errorDetail.getAdditionalInformation().add(additionalInformation);
				elementContext = errorDetailTag;
			}
			else if(localName.equalsIgnoreCase("ErrorDetail"))
					profileResponse.getError().getErrorDetails().add(errorDetail);	
			// Emptying currentElement keeps whitespace after a closing tag from overwriting the
			// field just stored.
			currentElement = "";
		}
	}
}
