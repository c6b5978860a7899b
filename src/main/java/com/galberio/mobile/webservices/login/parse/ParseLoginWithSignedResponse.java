/*
 * Parses a login response XML string with a SAX parser into a LoginWithSignedResponse.
 * parseResponse builds a namespace-aware reader, and the nested handler fills the static
 * loginWithSignedResponse field as events arrive: startDocument creates the object, startElement
 * records which element is open, characters copies text into the matching setter, and endElement
 * attaches finished alerts, error codes and details to their lists. The result is read back from
 * that static field after parse returns. Any exception makes the call return null instead of a
 * partly filled object. An AuthenticationToken in the response is also handed to UsernameToken as
 * its session token.
 */
package com.galberio.mobile.webservices.login.parse;

import com.galberio.mobile.webservices.base.WebServiceResponse;
import com.galberio.mobile.webservices.common.CodeDescription;
import com.galberio.mobile.webservices.common.error.AdditionalInformation;
import com.galberio.mobile.webservices.common.error.ErrorCode;
import com.galberio.mobile.webservices.common.error.ErrorDetail;
import com.galberio.mobile.webservices.login.response.LoginWithSignedResponse;
import com.galberio.mobile.webservices.response.WebServiceResponseParser;
import com.galberio.mobile.webservices.security.UsernameToken;

import java.io.IOException;
import java.io.StringReader;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

public class ParseLoginWithSignedResponse implements WebServiceResponseParser
{
	private static ParseLoginWithSignedResponse instance = null;
	/**
	 * Replaced in startDocument at the start of every parse. If parsing fails, parseResponse
	 * returns null.
	 */
	private static LoginWithSignedResponse loginWithSignedResponse = null;

	/**
	 * @return instance
	 */
	public static ParseLoginWithSignedResponse getInstance()
	{
		// Lazily creates the parser object on first call; its parse method forwards to the static
		// parseResponse, so all parsing goes through the same static state.
		if (instance == null)
		{
			instance = new ParseLoginWithSignedResponse();
		}

		return instance;
	}

	/**
	 * Get the login response object parsed
	 *
	 * @param response the response string
	 * @return this is the login response object
	 */
	public static synchronized LoginWithSignedResponse parseResponse(String response)
	{
		// Cleared before parsing so no object from an earlier call stays referenced; the return
		// value still depends on parsed, which turns true only after parse completes without
		// throwing.
		loginWithSignedResponse = null;
		boolean parsed = false;
		try
		{
			SAXParserFactory mySAXParserFactory = SAXParserFactory.newInstance();
			// Namespace awareness makes the reader report each element's localName, which the
			// handler matches on; without it the localName argument can be empty and no branch
			// would fire.
			mySAXParserFactory.setNamespaceAware(true);
			SAXParser parser = mySAXParserFactory.newSAXParser();
			XMLReader myXMLReader = parser.getXMLReader();
			try
			{
				// Turns off resolution of external general and parameter entities; a reader that
				// rejects a feature throws SAXException, which the inner catch swallows so parsing
				// continues with the reader's defaults, and if the first call throws the second is
				// skipped.
				myXMLReader.setFeature("http://xml.org/sax/features/external-general-entities", false);
				myXMLReader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			}
			catch (SAXException e)
			{
				// the parser does not support turning off external entities
			}
			// A fresh handler per call, so its element-tracking fields never carry over between
			// responses.
			LoginWithSignedResponseHandler loginWithSignedResponseHandler = new LoginWithSignedResponseHandler();
			myXMLReader.setContentHandler(loginWithSignedResponseHandler);
			StringReader sr = new StringReader(response);
			InputSource is = new InputSource(sr);
			// Runs the whole parse synchronously; every handler callback fires inside this call,
			// and an exception thrown by one propagates out here.
			myXMLReader.parse(is);
			parsed = true;

		}
		catch (NullPointerException e)
		{
			// Each catch only prints the stack trace; parsed stays false, so malformed XML, parser
			// setup errors and handler exceptions all end with null being returned.
			e.printStackTrace();
		}
		catch (ParserConfigurationException e)
		{
			e.printStackTrace();
		}
		catch (SAXException e)
		{
			e.printStackTrace();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		// This is the static field, not a value held by the handler; parseResponse is synchronized
		// so concurrent parses cannot overwrite each other's results.
		return parsed ? loginWithSignedResponse : null;

	}

	@Override
	public WebServiceResponse parse(String response)
	{
		// Satisfies WebServiceResponseParser by delegating to the synchronized static method and
		// returning its result as a WebServiceResponse.
		return parseResponse(response);
	}

	/**
	 * Helper class that extends the default DefaultHandler to get the login
	 * response parsed.
	 */
	static class LoginWithSignedResponseHandler extends DefaultHandler
	{

		/**
		 * Local name of the element whose text is being read; cleared in endElement so whitespace
		 * between a closing tag and the next opening tag is not written into the last field.
		 */
		private String elementName = "";
		/**
		 * Names the enclosing structure that decides which object a Code, Description or Digest
		 * value belongs to.
		 */
		private String activeElement = "";
		/**
		 * Holds ErrorDetail or LoginResponse, whichever opened last; activeElement falls back to
		 * it when an inner error code, AdditionalInformation or ResponseCode closes.
		 */
		private String baseElement = "";
		/**
		 * These objects are created when their start tag opens and added to a parent in
		 * endElement; value is shared by Value and SubResponseStatus.
		 */
		private CodeDescription alert = null;
		private ErrorDetail errorDetail = null;
		private ErrorCode subErrorCode = null;
		private AdditionalInformation additionalInfo = null;
		private CodeDescription value = null;
		/**
		 * Recreated on each start tag; SAX may split one text node over several characters calls,
		 * so text is accumulated here rather than taken from one call.
		 */
		private StringBuilder textBuffer = null;

		private LoginWithSignedResponseHandler()
		{
		}

		@Override
		public void startDocument()
		{
			// Runs once per parse before any element, creating the object all later callbacks
			// write into.
			loginWithSignedResponse = new LoginWithSignedResponse();
		}

		public void startElement(String namespaceURI, String localName, String qName, Attributes atts)
		{
			// Only the routing context is set here; nested Code or Description start tags change
			// elementName but leave activeElement alone, so their text is routed by the pair.
			if (localName.equalsIgnoreCase("ResponseStatus")
					|| localName.equalsIgnoreCase("TransactionReference"))
			{
				activeElement = localName;
			}
			else if (localName.equalsIgnoreCase("SubResponseStatus"))
			{
				activeElement = localName;
				value = new CodeDescription();
			}
			else if (localName.equalsIgnoreCase("Alert"))
			{
				activeElement = localName;
				alert = new CodeDescription();
			}
			else if (localName.equalsIgnoreCase("ErrorDetail"))
			{
				baseElement = localName;
				errorDetail = new ErrorDetail();
				activeElement = localName;
				// Any ErrorDetail marks the whole response as a fault before its contents are
				// read.
				loginWithSignedResponse.setHasFault("true");
			}
			else if (localName.equalsIgnoreCase("PrimaryErrorCode"))
			{
				activeElement = localName;
			}
			else if (localName.equalsIgnoreCase("SubErrorCode"))
			{
				activeElement = localName;
				subErrorCode = new ErrorCode();
			}
			else if (localName.equalsIgnoreCase("AdditionalInformation"))
			{
				activeElement = localName;
				additionalInfo = new AdditionalInformation();
			}
			else if (localName.equalsIgnoreCase("Value"))
			{
				value = new CodeDescription();
				activeElement = localName;
			}
			else if (localName.equalsIgnoreCase("LoginResponse"))
			{
				baseElement = localName;
				activeElement = localName;
			}
			else if (localName.equalsIgnoreCase("ResponseCode"))
			{
				activeElement = localName;
			}
			elementName = localName;
			textBuffer = new StringBuilder(); // It used for reading text data (text nodes)
		}

		public void characters(char ch[], int start, int length)
		{
			// If the parser delivers "ab" then "cd" for one element, the setter is first called
			// with "ab" and then with "abcd", so the last call leaves the full text.
			textBuffer.append(ch, start, length);
			// For <PrimaryErrorCode><Code>1</Code>, startElement set activeElement to
			// PrimaryErrorCode and elementName to Code, so "1" goes to the error detail's primary
			// code.
			if (elementName.equalsIgnoreCase("Code"))
			{
				if (activeElement.equalsIgnoreCase("ResponseStatus"))
				{
					loginWithSignedResponse.getResponse().getResponseStatus().setCode(textBuffer.toString());
				}
				else if (activeElement.equalsIgnoreCase("Alert"))
				{
					alert.setCode(textBuffer.toString());
				}
				else if (activeElement.equalsIgnoreCase("PrimaryErrorCode"))
				{
					errorDetail.getPrimaryErrorCode().setCode(textBuffer.toString());
				}
				else if (activeElement.equalsIgnoreCase("SubErrorCode"))
				{
					subErrorCode.setCode(textBuffer.toString());
				}
				else if (activeElement.equalsIgnoreCase("Value"))
				{
					value.setCode(textBuffer.toString());
				}
				else if (activeElement.equals("ResponseCode"))
				{
					loginWithSignedResponse.getLoginResponse().getResponseCode().setCode(textBuffer.toString());
				}
				else if (activeElement.equals("SubResponseStatus"))
				{
					value.setCode(textBuffer.toString());
				}
			}
			else if (elementName.equalsIgnoreCase("Description"))
			{
				if (activeElement.equalsIgnoreCase("ResponseStatus"))
				{
					loginWithSignedResponse.getResponse().getResponseStatus()
							.setDescription(textBuffer.toString());
				}
				else if (activeElement.equalsIgnoreCase("Alert"))
				{
					alert.setDescription(textBuffer.toString());
				}
				else if (activeElement.equalsIgnoreCase("PrimaryErrorCode"))
				{
					errorDetail.getPrimaryErrorCode().setDescription(textBuffer.toString());
				}
				else if (activeElement.equalsIgnoreCase("SubErrorCode"))
				{
					subErrorCode.setDescription(textBuffer.toString());
				}
				else if (activeElement.equalsIgnoreCase("Value"))
				{
					value.setDescription(textBuffer.toString());
				}
				else if (activeElement.equals("ResponseCode"))
				{
					loginWithSignedResponse.getLoginResponse().getResponseCode()
							.setDescription(textBuffer.toString());
				}
				else if (activeElement.equals("SubResponseStatus"))
				{
					value.setDescription(textBuffer.toString());
				}

			}
			else if (elementName.equalsIgnoreCase("CustomerContext"))
			{
				loginWithSignedResponse.getResponse().getTransactionReference()
						.setCustomerContext(textBuffer.toString());
			}
			else if (elementName.equalsIgnoreCase("TransactionIdentifier"))
			{
				loginWithSignedResponse.getResponse().getTransactionReference()
						.setTransactionIdentifier(textBuffer.toString());
			}
			else if (elementName.equalsIgnoreCase("LegalAgreementURL"))
			{
				loginWithSignedResponse.getLoginResponse().setLegalAgreementURL(textBuffer.toString());
			}
			else if (elementName.equalsIgnoreCase("LoginSessionToken"))
			{
				loginWithSignedResponse.getLoginResponse().setLoginSessionToken(textBuffer.toString());
			}
			else if (elementName.equalsIgnoreCase("AuthenticationToken"))
			{
				loginWithSignedResponse.getLoginResponse().setAuthenticationToken(textBuffer.toString());
				// Besides storing the token on the response, passes it to
				// UsernameToken.setSessionToken; this takes effect even if the parse later fails
				// and null is returned.
				UsernameToken.setSessionToken(textBuffer.toString());
			}
			else if (elementName.equalsIgnoreCase("UPSUserID"))
			{
				loginWithSignedResponse.getLoginResponse().setUpsUserID(textBuffer.toString());
			}
			else if (elementName.equalsIgnoreCase("Severity"))
			{
				// errorDetail exists only after an ErrorDetail start tag; Severity or the other
				// error fields appearing before one dereference null, and the parse returns null.
				errorDetail.setSeverity(textBuffer.toString());
			}
			else if (elementName.equalsIgnoreCase("Digest"))
			{
				// Digest text outside a primary or sub error code is ignored.
				if (activeElement.equalsIgnoreCase("PrimaryErrorCode"))
				{
					errorDetail.getPrimaryErrorCode().setDigest(textBuffer.toString());
				}
				else if (activeElement.equalsIgnoreCase("SubErrorCode"))
				{
					subErrorCode.setDigest(textBuffer.toString());
				}
			}
			else if (elementName.equalsIgnoreCase("MinimumRetrySeconds"))
			{
				errorDetail.setMinimumRetrySeconds(textBuffer.toString());
			}
			else if (elementName.equalsIgnoreCase("LocationElementName"))
			{
				errorDetail.getLocation().setLocationElementName(textBuffer.toString());
			}
			else if (elementName.equalsIgnoreCase("XPathOfElement"))
			{
				errorDetail.getLocation().setXPathOfElement(textBuffer.toString());
			}
			else if (elementName.equalsIgnoreCase("OriginalValue"))
			{
				errorDetail.getLocation().setOriginalValue(textBuffer.toString());
			}
			else if (elementName.equalsIgnoreCase("Type"))
			{
				// Type goes to the most recently opened AdditionalInformation.
				additionalInfo.setType(textBuffer.toString());
			}
			else if (elementName.equalsIgnoreCase("AuthenticationToken"))
			{
				UsernameToken.setSessionToken(textBuffer.toString());
			}
		}

		public void endElement(String namespaceURI, String localName, String qName)
		{
			if (localName.equalsIgnoreCase("Alert"))
			{
				loginWithSignedResponse.getResponse().getAlerts().add(alert);
			}
			else if (localName.equalsIgnoreCase("PrimaryErrorCode"))
			{
				// Routing returns to baseElement so later sibling fields are not read as
				// error-code text.
				activeElement = baseElement;
			}
			else if (localName.equalsIgnoreCase("SubErrorCode"))
			{
				activeElement = baseElement;
				errorDetail.getSubErrorCode().add(subErrorCode);
			}
			else if (localName.equalsIgnoreCase("Value"))
			{
				// Adds the finished value to the current AdditionalInformation and points
				// activeElement back there, so later Code or Description text no longer updates
				// it.
				additionalInfo.getValue().add(value);
				activeElement = "AdditionalInformation";
			}
			else if (localName.equalsIgnoreCase("AdditionalInformation"))
			{
				errorDetail.getAdditionalInformation().add(additionalInfo);
				activeElement = baseElement;
			}
			else if (localName.equalsIgnoreCase("ErrorDetail"))
			{
				// An ErrorDetail is attached only when its end tag arrives.
				loginWithSignedResponse.getError().getErrorDetails().add(errorDetail);
			}
			else if (localName.equalsIgnoreCase("ResponseCode"))
			{
				activeElement = baseElement;
			}
			else if (localName.equalsIgnoreCase("SubResponseStatus"))
			{
				// Stores the object built from the Code and Description inside SubResponseStatus.
				loginWithSignedResponse.getLoginResponse().setSubResponseStatus(value);
			}
			elementName = "";
		}

	}
}
