/*
 * Parses a profile-changed response XML string with SAX into a ProfileChangedResponse, using the
 * same scheme as the login parser but without login-specific fields. parseResponse configures a
 * namespace-aware reader and runs the nested handler, which creates the result in startDocument,
 * tracks the open element and its enclosing context in startElement, routes text to setters in
 * characters, and attaches alerts, error codes, additional information and error details to their
 * lists in endElement. The handler writes into the static profileChangedResponse field that
 * parseResponse returns, and a failing parse yields null.
 */
package com.galberio.mobile.webservices.login.parse;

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
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

public class ParseProfileChangedResponse implements WebServiceResponseParser
{
	private static ParseProfileChangedResponse instance = null;
	/**
	 * Replaced in startDocument at the start of every parse. If parsing fails, null is returned.
	 */
	private static ProfileChangedResponse profileChangedResponse = null;

	/**
	 * @return instance
	 */
	public static ParseProfileChangedResponse getInstance()
	{
		// Created on first call; the instance's parse forwards to the static method, so all
		// parsing shares one static result field.
		if (instance == null)
		{
			instance = new ParseProfileChangedResponse();
		}

		return instance;
	}

	/**
	 * Get the ProfileChanged response object parsed
	 *
	 * @param response the response string
	 * @return ProfileChangedResponse object
	 */
	public static synchronized ProfileChangedResponse parseResponse(String response)
	{
		// Reset before parsing; parsed becomes true only after a parse that throws nothing, so a
		// caller never receives a partly filled object.
		profileChangedResponse = null;
		boolean parsed = false;
		try
		{
			SAXParserFactory mySAXParserFactory = SAXParserFactory.newInstance();
			// The handler matches on localName, which the reader fills in only when namespace
			// awareness is on.
			mySAXParserFactory.setNamespaceAware(true);
			SAXParser parser = mySAXParserFactory.newSAXParser();
			XMLReader myXMLReader = parser.getXMLReader();
			try
			{
				// Disables external entity resolution; if the reader rejects a feature the
				// SAXException is swallowed and parsing continues, skipping the second call when
				// the first throws.
				myXMLReader.setFeature("http://xml.org/sax/features/external-general-entities", false);
				myXMLReader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			}
			catch (SAXException e)
			{
				// the parser does not support turning off external entities
			}
			// A new handler per call keeps context fields from leaking between responses.
			ProfileChangedResponseHandler profileChangedResponseHandler = new ProfileChangedResponseHandler();
			myXMLReader.setContentHandler(profileChangedResponseHandler);
			StringReader sr = new StringReader(response);
			InputSource is = new InputSource(sr);
			myXMLReader.parse(is);
			parsed = true;

		}
		catch (NullPointerException e)
		{
			// Every failure path prints the trace and falls through with parsed false, returning
			// null.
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
		return parsed ? profileChangedResponse : null;

	}

	@Override
	public WebServiceResponse parse(String response)
	{
		// Delegates to the synchronized static parser.
		return parseResponse(response);
	}

	/**
	 * Helper class that extends the default DefaultHandler to get the profile
	 * changed response parsed.
	 */
	static class ProfileChangedResponseHandler extends DefaultHandler
	{

		private String elementName = "";
		/**
		 * activeElement picks which object receives Code, Description and Digest text; baseElement
		 * is only ever set to ErrorDetail here, so closing an error code or AdditionalInformation
		 * returns routing to ErrorDetail.
		 */
		private String activeElement = "";
		private String baseElement = "";
		private CodeDescription alert = null;
		private ErrorDetail errorDetail = null;
		private ErrorCode subErrorCode = null;
		private AdditionalInformation additionalInfo = null;
		private CodeDescription value = null;
		/**
		 * Recreated on every start tag and appended to by characters, since one text node may
		 * arrive in several pieces.
		 */
		private StringBuilder textBuffer = null;

		private ProfileChangedResponseHandler()
		{
		}

		@Override
		public void startDocument()
		{
			profileChangedResponse = new ProfileChangedResponse();
		}

		public void startElement(String namespaceURI, String localName, String qName, Attributes atts)
		{
			if (localName.equalsIgnoreCase("ResponseStatus")
					|| localName.equalsIgnoreCase("TransactionReference"))
			{
				activeElement = localName;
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
				// Any ErrorDetail flags the response as a fault as soon as it opens.
				profileChangedResponse.setHasFault("true");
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

			elementName = localName;
			textBuffer = new StringBuilder(); // It used for reading text data (text nodes)
		}

		public void characters(char ch[], int start, int length)
		{
			// Setters may run more than once per element; each call passes the whole text so far,
			// so the last one holds the complete value.
			textBuffer.append(ch, start, length);
			// For <Alert><Code>A</Code><Description>B</Description></Alert>, activeElement is
			// Alert, so A goes to alert.setCode and B to alert.setDescription; endElement then
			// adds the alert to the response.
			if (elementName.equalsIgnoreCase("Code"))
			{
				if (activeElement.equalsIgnoreCase("ResponseStatus"))
				{
					profileChangedResponse.getResponse().getResponseStatus().setCode(textBuffer.toString());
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
			}
			else if (elementName.equalsIgnoreCase("Description"))
			{
				if (activeElement.equalsIgnoreCase("ResponseStatus"))
				{
					profileChangedResponse.getResponse().getResponseStatus()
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

			}
			else if (elementName.equalsIgnoreCase("CustomerContext"))
			{
				profileChangedResponse.getResponse().getTransactionReference()
						.setCustomerContext(textBuffer.toString());
			}
			else if (elementName.equalsIgnoreCase("TransactionIdentifier"))
			{
				profileChangedResponse.getResponse().getTransactionReference()
						.setTransactionIdentifier(textBuffer.toString());
			}
			else if (elementName.equalsIgnoreCase("Severity"))
			{
				// errorDetail is created only by an ErrorDetail start tag; Severity text before
				// one dereferences null and the parse returns null.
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
		}

		public void endElement(String namespaceURI, String localName, String qName)
		{
			if (localName.equalsIgnoreCase("Alert"))
			{
				// activeElement stays Alert after this until another context element opens.
				profileChangedResponse.getResponse().getAlerts().add(alert);
			}
			else if (localName.equalsIgnoreCase("PrimaryErrorCode"))
			{
				activeElement = baseElement;
			}
			else if (localName.equalsIgnoreCase("SubErrorCode"))
			{
				activeElement = baseElement;
				// Routing returns to ErrorDetail and the finished sub error code joins the
				// detail's list.
				errorDetail.getSubErrorCode().add(subErrorCode);
			}
			else if (localName.equalsIgnoreCase("Value"))
			{
				// After a Value closes, routing points back to AdditionalInformation so later Code
				// or Description text cannot alter it.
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
				// The detail is attached to the error list only when its end tag arrives.
				profileChangedResponse.getError().getErrorDetails().add(errorDetail);
			}
			// Clearing the name stops whitespace between tags from overwriting the field just
			// read.
			elementName = "";
		}

	}
}
