/*
 * Turns the XML text of an add-billing-account reply into a ProfileAddBillingAccountResponse by
 * streaming it through a namespace-aware SAX reader. parseResponse wires up the reader and
 * AddBillingAccountHandler, which creates the result in startDocument and fills it through the
 * shared static field. The handler pairs the element just opened with an enclosing context, so
 * that one Code or Description tag name can land in the response status, an alert, a primary or
 * sub error code, or an additional-information value. Alerts, error details and their children
 * join their lists only when their end tags arrive, and AuthenticationToken text goes to
 * UsernameToken.setSessionToken rather than into the result.
 */
package com.galberio.mobile.webservices.profile.parse;

import com.galberio.mobile.webservices.common.CodeDescription;
import com.galberio.mobile.webservices.common.error.AdditionalInformation;
import com.galberio.mobile.webservices.common.error.ErrorCode;
import com.galberio.mobile.webservices.common.error.ErrorDetail;
import com.galberio.mobile.webservices.profile.response.ProfileAddBillingAccountResponse;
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
 * Parses one add-billing-account SOAP reply; the result lives in a static field, so parseResponse
 * is synchronized to keep concurrent calls from sharing and overwriting it.
 */
public class ParseProfileAddBillingAccountResponse{
	private static ProfileAddBillingAccountResponse  addBillingAccount = null;
	/**
	 * Returns the object built by the last parse; on any exception the stack trace is printed and
	 * null is returned.
	 */
	public static synchronized ProfileAddBillingAccountResponse parseResponse(String xmlString)
	{
		// Clearing first and returning only when parsed is true means a failed parse yields null,
		// never an object left by an earlier call.
		addBillingAccount = null;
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
					// An empty stream answers each external entity request, so any DTD or entity
					// reference expands to no text.
					return new InputSource(new StringReader(""));
				}
			});
			AddBillingAccountHandler bHandler = new AddBillingAccountHandler();
			xr.setContentHandler(bHandler);
			// parse drives the handler callbacks synchronously, so the static field is complete
			// when it returns; any exception skips setting parsed.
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
		return parsed ? addBillingAccount : null;
	}
	
	static class AddBillingAccountHandler extends DefaultHandler
	{
		/**
		 * Local name of the element opened last; endElement empties it so text between tags is
		 * routed nowhere.
		 */
		private String currentElement = "";
		/**
		 * Enclosing block, such as Alert or SubErrorCode, that decides which object a Code,
		 * Description or Digest belongs to.
		 */
		private String elementContext = "";
		/**
		 * ErrorDetail tag name as it appeared, used by child end tags to restore the context;
		 * empty until an ErrorDetail starts.
		 */
		private String errorDetailTag = "";
		private CodeDescription alert = null;
		private ErrorDetail errorDetail = null;
		private ErrorCode subErrorCode = null;
		private AdditionalInformation additionalInformation = null;
		private CodeDescription value = null;
		private StringBuilder textBuffer = null;

		private AddBillingAccountHandler()
		{
		}

		public void startDocument() 
		{
			addBillingAccount = new ProfileAddBillingAccountResponse();
		}

		public void startElement(String namespaceURI, String localName,
				String name, Attributes atts) 
		{
			// Worked case: for <Alert><Code>A1</Code></Alert>, Alert sets the context and a fresh
			// alert, then Code becomes currentElement and A1 reaches alert.setCode. Names match
			// without regard to case.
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
				// Any ErrorDetail marks the response as a fault, using the string true.
				addBillingAccount.setHasFault("true");	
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
			// A new buffer per start tag means each element's text starts empty; text a parent had
			// before this child is dropped.
			textBuffer = new StringBuilder();
		}

		public void characters(char[] ch, int start, int length) 
		{
			// SAX may split one text node into several chunks, so each setter gets the whole
			// buffer so far; A1 arriving as A then 1 calls setCode with A and then A1, leaving A1.
			textBuffer.append(ch, start, length);
			if (currentElement.equalsIgnoreCase("Code")){
				if(elementContext.equalsIgnoreCase("ResponseStatus"))
					addBillingAccount.getResponse().getResponseStatus().setCode(textBuffer.toString());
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
					addBillingAccount.getResponse().getResponseStatus().setDescription(textBuffer.toString());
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
				addBillingAccount.getResponse().getTransactionReference().setCustomerContext(textBuffer.toString());
			else if(currentElement.equalsIgnoreCase("TransactionIdentifier")){
				addBillingAccount.getResponse().getTransactionReference().setTransactionIdentifier(textBuffer.toString());
			}
			else if(currentElement.equalsIgnoreCase("Severity"))
				errorDetail.setSeverity(textBuffer.toString());
			else if(currentElement.equalsIgnoreCase("Digest"))
			{
				// Digest, Severity, MinimumRetrySeconds, the Location fields and Type write into
				// errorDetail, subErrorCode or additionalInformation, so their elements must
				// follow the matching start tag; otherwise that field is null and the
				// NullPointerException ends the parse with a null result.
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
				// An alert joins the list only at its end tag, once its Code and Description are
				// set.
				addBillingAccount.getResponse().getAlerts().add(alert);					
			}
			else if(localName.equalsIgnoreCase("PrimaryErrorCode")){
				// Context returns to the ErrorDetail tag, so Code or Description text directly
				// inside ErrorDetail matches no branch.
				elementContext = errorDetailTag;
			}
			else if(localName.equalsIgnoreCase("SubErrorCode"))
			{
				elementContext = errorDetailTag;
				errorDetail.getSubErrorCode().add(subErrorCode);
			}
			else if(localName.equalsIgnoreCase("Value"))
			{
				additionalInformation.getValue().add(value);
				// Value sits inside AdditionalInformation, so context goes back there rather than
				// to the ErrorDetail tag.
				elementContext = "AdditionalInformation";
			}
			else if(localName.equalsIgnoreCase("AdditionalInformation"))
			{		
				// An AdditionalInformation attaches to the current errorDetail when it closes; the
				// ErrorDetail itself joins the response's error list only at its own end tag.
				errorDetail.getAdditionalInformation().add(additionalInformation);
				elementContext = errorDetailTag;
			}
			else if(localName.equalsIgnoreCase("ErrorDetail"))
					addBillingAccount.getError().getErrorDetails().add(errorDetail);	
			// Clearing after every end tag stops whitespace such as the newline after </Code> from
			// overwriting the field just read.
			currentElement = "";
		}
	}
}
