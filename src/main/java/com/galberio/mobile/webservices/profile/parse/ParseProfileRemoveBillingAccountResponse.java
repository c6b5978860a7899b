/*
 * Reads a remove-billing-account reply into a ProfileRemoveBillingAccountResponse with a
 * namespace-aware SAX reader driven by RemoveBillingAccountHandler. The handler creates the result
 * in startDocument and writes into the shared static field, routing each Code, Description or
 * Digest by the current element and an enclosing context such as Alert, PrimaryErrorCode,
 * SubErrorCode or Value. Alerts, sub codes, values, additional information and error details are
 * appended when their end tags arrive. AuthenticationToken text goes to
 * UsernameToken.setSessionToken instead of the returned object.
 */
package com.galberio.mobile.webservices.profile.parse;

import com.galberio.mobile.webservices.common.CodeDescription;
import com.galberio.mobile.webservices.common.error.AdditionalInformation;
import com.galberio.mobile.webservices.common.error.ErrorCode;
import com.galberio.mobile.webservices.common.error.ErrorDetail;
import com.galberio.mobile.webservices.profile.response.ProfileRemoveBillingAccountResponse;
import com.galberio.mobile.webservices.security.UsernameToken;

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
 * Holds no instance state; the parse result is built in the static field below, which is why
 * parseResponse is synchronized.
 */
public class ParseProfileRemoveBillingAccountResponse{

	private static ProfileRemoveBillingAccountResponse  removeBillingAccount = null;
	/**
	 * On any exception the trace is printed and null is returned.
	 */
	public static synchronized ProfileRemoveBillingAccountResponse parseResponse(String xmlString)
	{
		// With the parsed flag, this reset makes a failed parse return null and never an earlier
		// call's object.
		removeBillingAccount = null;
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
					// Any external entity is replaced by an empty stream and so adds no text.
					return new InputSource(new StringReader(""));
				}
			});
			RemoveBillingAccountHandler bHandler = new RemoveBillingAccountHandler();
			xr.setContentHandler(bHandler);
			// Callbacks run within this call, so removeBillingAccount is filled before parsed is
			// set.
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
		return parsed ? removeBillingAccount : null;
	}
	
	static class RemoveBillingAccountHandler extends DefaultHandler
	{
		/**
		 * Local name of the element opened last; emptied at each end tag.
		 */
		private String currentElement = "";
		/**
		 * Enclosing block that picks the target of Code, Description and Digest text.
		 */
		private String elementContext = "";
		/**
		 * ErrorDetail tag name as seen in the XML, restored as context when a child error code or
		 * AdditionalInformation closes.
		 */
		private String errorDetailTag = "";
		private CodeDescription alert = null;
		private ErrorDetail errorDetail = null;
		private ErrorCode subErrorCode = null;
		private AdditionalInformation additionalInformation = null;
		private CodeDescription value = null;
		private StringBuilder textBuffer = null;

		private RemoveBillingAccountHandler()
		{
		}

		public void startDocument() 
		{
			removeBillingAccount = new ProfileRemoveBillingAccountResponse();
		}

		public void startElement(String namespaceURI, String localName, String name, Attributes atts) 
		{
			// Worked case: <SubErrorCode><Code>S2</Code></SubErrorCode> creates subErrorCode and
			// sets the context, so S2 reaches subErrorCode.setCode. Case is ignored.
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
				// Any ErrorDetail flags the response as a fault with the string true.
				removeBillingAccount.setHasFault("true");	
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
			// A new buffer per start tag keeps a parent's earlier text out of the child's value.
			textBuffer = new StringBuilder();
		}

		public void characters(char[] ch, int start, int length) 
		{
			// Chunks are appended and the whole buffer is passed each time, so text split as S
			// then 2 ends as S2.
			textBuffer.append(ch, start, length);
			if (currentElement.equalsIgnoreCase("Code")){
				if(elementContext.equalsIgnoreCase("ResponseStatus"))
					removeBillingAccount.getResponse().getResponseStatus().setCode(textBuffer.toString());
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
					removeBillingAccount.getResponse().getResponseStatus().setDescription(textBuffer.toString());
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
				removeBillingAccount.getResponse().getTransactionReference().setCustomerContext(textBuffer.toString());
			else if(currentElement.equalsIgnoreCase("TransactionIdentifier")){
				removeBillingAccount.getResponse().getTransactionReference().setTransactionIdentifier(textBuffer.toString());
			}
			else if(currentElement.equalsIgnoreCase("Severity"))
				errorDetail.setSeverity(textBuffer.toString());
			else if(currentElement.equalsIgnoreCase("Digest"))
			{
				// Digest, Severity, MinimumRetrySeconds, the Location fields and Type need an
				// ErrorDetail, sub code or AdditionalInformation opened first; otherwise the null
				// field throws and parseResponse returns null.
				if(elementContext.equalsIgnoreCase("PrimaryErrorCode"))
					errorDetail.getPrimaryErrorCode().setDigest(textBuffer.toString());
				else if(elementContext.equalsIgnoreCase("SubErrorCode"))
					subErrorCode.setDigest(textBuffer.toString());					
			}
			else if(currentElement.equalsIgnoreCase("MinimumRetrySeconds"))
				errorDetail.setMinimumRetrySeconds(textBuffer.toString());
			else if(currentElement.equalsIgnoreCase("LocationElementName"))
				errorDetail.getLocation().setLocationElementName(textBuffer.toString());
			else if(currentElement.equalsIgnoreCase("XPathOfElement"))
				errorDetail.getLocation().setXPathOfElement(textBuffer.toString());
			else if(currentElement.equalsIgnoreCase("OriginalValue"))
				errorDetail.getLocation().setOriginalValue(textBuffer.toString());
			else if(currentElement.equalsIgnoreCase("Type"))
				additionalInformation.setType(textBuffer.toString());
			else if(currentElement.equalsIgnoreCase("AuthenticationToken"))
				UsernameToken.setSessionToken(textBuffer.toString());
		}

		public void endElement(String nsURI, String localName, String name) 
		{
			if(localName.equalsIgnoreCase("Alert")){
				// The alert is added only when it closes, after its fields are set.
				removeBillingAccount.getResponse().getAlerts().add(alert);					
			}
			else if(localName.equalsIgnoreCase("PrimaryErrorCode")){
				// Context goes back to the ErrorDetail tag, so stray Code text inside ErrorDetail
				// is dropped.
				elementContext = errorDetailTag;
			}
			else if(localName.equalsIgnoreCase("SubErrorCode"))
			{
				elementContext = errorDetailTag;
				// Each closed SubErrorCode becomes its own entry in the current errorDetail.
				errorDetail.getSubErrorCode().add(subErrorCode);
			}
			else if(localName.equalsIgnoreCase("Value"))
			{
				additionalInformation.getValue().add(value);
				// Value is nested in AdditionalInformation, so context returns there.
				elementContext = "AdditionalInformation";
			}
			else if(localName.equalsIgnoreCase("AdditionalInformation"))
			{		
				// AdditionalInformation attaches to errorDetail here; the ErrorDetail joins the
				// error list only when it closes.
				errorDetail.getAdditionalInformation().add(additionalInformation);
				elementContext = errorDetailTag;
			}
			else if(localName.equalsIgnoreCase("ErrorDetail"))
				removeBillingAccount.getError().getErrorDetails().add(errorDetail);	
			// Emptying currentElement keeps whitespace after a closing tag from overwriting the
			// value just stored.
			currentElement = "";
		}
	}
}
