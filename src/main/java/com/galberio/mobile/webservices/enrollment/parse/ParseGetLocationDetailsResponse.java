/*
 * Turns a location-details XML reply into a GetLocationDetailsResponse by SAX parsing.
 * parseResponse builds a namespace-aware reader, tries to switch off external entities, and feeds
 * the string to a LocationDetailsHandler. The handler's startDocument stores a fresh response in
 * the static locationDetailsResponse field. Its startElement creates and attaches child objects as
 * their elements open, and endElement writes the trimmed element text into whichever object is
 * current. parseResponse then returns that static field, or null if any exception was caught, and
 * parse and getInstance let the class be used through the WebServiceResponseParser interface.
 */
package com.galberio.mobile.webservices.enrollment.parse;

import com.galberio.mobile.webservices.base.WebServiceResponse;
import com.galberio.mobile.webservices.common.CodeDescription;
import com.galberio.mobile.webservices.common.error.AdditionalInformation;
import com.galberio.mobile.webservices.common.error.ErrorCode;
import com.galberio.mobile.webservices.common.error.ErrorDetail;
import com.galberio.mobile.webservices.enrollment.response.GetLocationDetailsResponse;
import com.galberio.mobile.webservices.enrollment.type.OperatingSchedule;
import com.galberio.mobile.webservices.enrollment.type.RetailLocationDetails;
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
 * This parse class parses a xml string and converts into GetLocationDetailsResponse object.
 * 
 */
public class ParseGetLocationDetailsResponse implements WebServiceResponseParser
{

	/**
	 * Holds the result being built; the handler sets it in startDocument and parseResponse reads
	 * it back after the parse, so each parse replaces the previous value.
	 */
	private static GetLocationDetailsResponse locationDetailsResponse = null;

	/**
	 * Lazily created by getInstance; parseResponse is static and does not need it.
	 */
	private static ParseGetLocationDetailsResponse instance = null;

	/**
	 * Constructor for creating instance of ParseGetLocationDetailsResponse
	 */
	public ParseGetLocationDetailsResponse()
	{

	}

	/**
	 * Returns the instance of ParseGetLocationDetailsResponse
	 * 
	 * @return instance of ParseGetLocationDetailsResponse
	 */
	public static ParseGetLocationDetailsResponse getInstance()
	{
		// Created on the first call only; later calls return the same object.
		if (instance == null)
		{
			instance = new ParseGetLocationDetailsResponse();
		}
		return instance;
	}

	/**
	 * Parse a xml string using sax parser to create GetLocationDetailsResponse object
	 * 
	 * @param xmlResult - The response xml string received from web service.
	 * 
	 * @return an instance of GetLocationDetailsResponse object
	 * 
	 */
	public static GetLocationDetailsResponse parseResponse(String xmlResult)
	{
		try
		{

			SAXParserFactory spfFactory = SAXParserFactory.newInstance();
			// Namespace awareness makes SAX pass localName without its prefix, so a prefixed
			// element such as soap:Fault still arrives as Fault and matches the handler's name
			// checks.
			spfFactory.setNamespaceAware(true);
			SAXParser spSaxParser = spfFactory.newSAXParser();
			XMLReader xmlReader = spSaxParser.getXMLReader();
			try
			{
				// These two standard SAX features stop the reader from loading external general
				// and parameter entities; a reader that rejects them throws SAXException, which is
				// caught so parsing goes on with its defaults.
				xmlReader.setFeature("http://xml.org/sax/features/external-general-entities", false);
				xmlReader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			}
			catch (SAXException ignored)
			{
				// the parser does not support switching off external entities
			}
			LocationDetailsHandler mohHandler = new LocationDetailsHandler();

			xmlReader.setContentHandler(mohHandler);
			// The parse runs synchronously, so when it returns the handler has already filled
			// locationDetailsResponse.
			xmlReader.parse(new InputSource(new StringReader(xmlResult)));
			// Returns the static field rather than anything held by the handler, which at this
			// point is the response made in this parse's startDocument.
			return locationDetailsResponse;

		}
		catch (NullPointerException npe)
		{
			// Also reached when endElement writes into a current object that was never created,
			// for example a LocationID outside any RetailLocationDetails; like each catch below it
			// only prints the stack trace.
			npe.printStackTrace();

		}
		catch (ParserConfigurationException pce)
		{
			pce.printStackTrace();
		}
		catch (SAXException se)
		{
			se.printStackTrace();
		}
		catch (IOException ioe)
		{
			ioe.printStackTrace();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		// After any caught failure this returns null, so no partly filled or earlier result
		// reaches the caller.
		return null;
	}

	/**
	 * SAX callback handler whose fields carry the objects currently open between startElement and
	 * endElement calls; it writes its result into the outer static field.
	 */
	static class LocationDetailsHandler extends DefaultHandler
	{

		/**
		 * Collects character data for the element now ending; it is reset at every endElement, so
		 * a parent only keeps text that follows its last child.
		 */
		private CharArrayWriter textBuffer = null;
		/**
		 * Names of open elements, innermost on top; because the pop happens at the end of
		 * endElement, the ending element is still on the stack when the path checks run.
		 */
		public Stack<String> elementStack;
		/**
		 * Each of these refers to the most recently started element of its kind and stays set
		 * after that element ends, until the next one of the same kind starts.
		 */
		private CodeDescription alert = null;
		private ErrorDetail errorDetail = null;

		private CodeDescription additionalInfoValue = null;
		private AdditionalInformation additionalInformation = null;
		private RetailLocationDetails locationDetails = null;
		private OperatingSchedule operationDetails = null;

		private LocationDetailsHandler()
		{
			super();
		}

		@Override
		public void startDocument()
		{

			// A fresh response per document, stored in the outer static field that parseResponse
			// returns.
			locationDetailsResponse = new GetLocationDetailsResponse();
			elementStack = new Stack<String>();
			textBuffer = new CharArrayWriter();
		}

		@Override
		public void startElement(String uri, String localName, String name, Attributes attributes)
		{

			elementStack.push(localName);
			if (localName.equals("Alert"))
			{
				// Each Alert adds a new CodeDescription to the alert list and becomes the target
				// for later Code and Description text under /Response/Alert.
				alert = new CodeDescription();
				locationDetailsResponse.getResponse().getAlerts().add(alert);
			}
			else if (localName.equals("Fault"))
			{
				// Marks the response as a fault; the error branches here and in endElement check
				// isFaultResponse() before writing error data.
				locationDetailsResponse.setHasFault("true");
			}
			else if (localName.equals("ErrorDetail"))
			{
				errorDetail = new ErrorDetail();
				locationDetailsResponse.getError().getErrorDetails().add(errorDetail);
			}
			else if (localName.equals("SubErrorCode"))
			{
				if (errorDetail != null)
				{
					// The newest ErrorCode receives later Digest, Code and Description text, found
					// by index size()-1; with two SubErrorCode elements the second has index 1.
					errorDetail.getSubErrorCode().add(new ErrorCode());
				}
			}
			else if (localName.equals("AdditionalInformation"))
			{

				if (locationDetailsResponse.isFaultResponse() && errorDetail != null)
				{
					additionalInformation = new AdditionalInformation();
					errorDetail.getAdditionalInformation().add(additionalInformation);
				}
			}
			else if (localName.equals("Value"))
			{
				// A Value is recorded only inside a fault and after both an ErrorDetail and an
				// AdditionalInformation have started; otherwise additionalInfoValue keeps its
				// earlier value.
				if (locationDetailsResponse.isFaultResponse() && errorDetail != null && additionalInformation != null)
				{
					additionalInfoValue = new CodeDescription();
					additionalInformation.getValue().add(additionalInfoValue);
				}
			}
			else if (localName.equalsIgnoreCase("RetailLocationDetails"))
			{

				// Matched ignoring case; each entry is appended to the response list and becomes
				// the target of the location fields set in endElement.
				locationDetails = new RetailLocationDetails();
				locationDetailsResponse.getRetailLocationDetails().add(locationDetails);
			}

			else if (localName.equalsIgnoreCase("OperatingSchedule"))
			{

				operationDetails = new OperatingSchedule();
				// Needs an earlier RetailLocationDetails in the same document; if none started,
				// locationDetails is null, the NullPointerException stops the parse and
				// parseResponse returns null.
				locationDetails.getRetailLocation().getStandardHoursOfOperation().getOperationSchedule().add(operationDetails);
			}
		}

		@Override
		public void characters(char[] ch, int start, int length)
		{
			// SAX may split one text node across several calls, so chunks are appended and only
			// read when the element ends.
			textBuffer.write(ch, start, length);
		}

		@Override
		public void endElement(String uri, String localName, String name)
		{
			// Trimmed, so <City> Austin </City> gives "Austin" and whitespace-only content gives
			// an empty string.
			String text = textBuffer.toString().trim();
			textBuffer.reset();
			if (localName.equals("Severity"))
			{
				if (locationDetailsResponse.isFaultResponse())
				{
					errorDetail.setSeverity(text);
				}
			}
			else if (localName.equals("Digest"))
			{
				if (locationDetailsResponse.isFaultResponse())
				{
					// The path decides whether the digest belongs to the primary code or to the
					// newest sub error code; a Digest elsewhere is ignored.
					if (DisplayUtils.toPath(elementStack).contains("ErrorDetail/PrimaryErrorCode"))
					{
						errorDetail.getPrimaryErrorCode().setDigest(text);
					}
					else if (DisplayUtils.toPath(elementStack).contains("ErrorDetail/SubErrorCode"))
					{
						errorDetail.getSubErrorCode().get(errorDetail.getSubErrorCode().size() - 1).setDigest(text);
					}
				}
			}
			else if (localName.equals("MinimumRetrySeconds"))
			{
				// Unlike Severity and Digest this is not gated on a fault, so it relies on an
				// ErrorDetail having already started.
				errorDetail.setMinimumRetrySeconds(text);
			}

			else if (localName.equals("LocationElementName"))
			{
				errorDetail.getLocation().setLocationElementName(text);
			}

			else if (localName.equals("XPathOfElement"))
			{
				errorDetail.getLocation().setXPathOfElement(text);
			}

			else if (localName.equals("OriginalValue"))
			{
				errorDetail.getLocation().setOriginalValue(text);
			}
			else if (localName.equalsIgnoreCase("AuthenticationToken"))
			{
				// Any AuthenticationToken in the reply, at any depth and in any letter case, is
				// passed to UsernameToken.setSessionToken.
				UsernameToken.setSessionToken(text);
			}
			else if (localName.equals("Code"))
			{

				// Code is routed by position: under ErrorDetail it counts only in a fault and goes
				// to the primary code, the newest sub code or the current additional value;
				// otherwise it goes to the response status or the current alert.
				if (DisplayUtils.toPath(elementStack).contains("/ErrorDetail/"))
				{
					if (locationDetailsResponse.isFaultResponse())
					{
						if (DisplayUtils.toPath(elementStack).contains("PrimaryErrorCode/Code"))
						{
							errorDetail.getPrimaryErrorCode().setCode(text);
						}
						else if (DisplayUtils.toPath(elementStack).contains("SubErrorCode/Code"))
						{
							errorDetail.getSubErrorCode().get(errorDetail.getSubErrorCode().size() - 1).setCode(text);
						}

						else if (DisplayUtils.toPath(elementStack).contains("AdditionalInformation/Value/Code"))
						{
							// additionalInfoValue is the value opened in startElement for the
							// current AdditionalInformation/Value element.
							additionalInfoValue.setCode(text);
						}

					}

				}
				else if (DisplayUtils.toPath(elementStack).contains("/Response/ResponseStatus/Code"))
				{
					locationDetailsResponse.getResponse().getResponseStatus().setCode(text);
				}
				else if (DisplayUtils.toPath(elementStack).contains("/Response/Alert/Code") && alert != null)
				{
					alert.setCode(text);
				}
			}
			else if (localName.equals("Description"))
			{
				if (DisplayUtils.toPath(elementStack).contains("/ErrorDetail/"))
				{
					if (locationDetailsResponse.isFaultResponse())
					{
						if (DisplayUtils.toPath(elementStack).contains("PrimaryErrorCode/Description"))
						{
							errorDetail.getPrimaryErrorCode().setDescription(text);
						}
						else if (DisplayUtils.toPath(elementStack).contains("SubErrorCode/Description"))
						{
							errorDetail.getSubErrorCode().get(errorDetail.getSubErrorCode().size() - 1).setDescription(text);
						}
						else if (DisplayUtils.toPath(elementStack).contains("AdditionalInformation/Value/Description"))
						{
							additionalInfoValue.setDescription(text);
						}
					}
				}

				else if (DisplayUtils.toPath(elementStack).contains("/Response/ResponseStatus/Description"))
				{
					locationDetailsResponse.getResponse().getResponseStatus().setDescription(text);
				}
				else if (DisplayUtils.toPath(elementStack).contains("/Response/Alert/Description") && alert != null)
				{
					alert.setDescription(text);
				}
				else if (DisplayUtils.toPath(elementStack).contains("/RetailLocation") && locationDetails != null)
				{
					locationDetails.getRetailLocation().setDescription(text);
				}
			}
			else if (localName.equals("LocationID"))
			{
				locationDetails.setLocationID(text);
			}
			else if (localName.equals("Disclaimer"))
			{
				// Every Disclaimer is appended, so repeated ones are kept in document order.
				locationDetailsResponse.getDisclaimers().add(text);
			}
			else if (localName.equals("LocationName"))
			{
				locationDetails.getRetailLocation().setLocationName(text);
			}
			else if (localName.equals("LocationType"))
			{
				locationDetails.getRetailLocation().setLocationType(text);
			}
			else if (localName.equals("Description"))
			{
				locationDetails.getRetailLocation().setDescription(text);
			}
			else if (localName.equals("Phone"))
			{
				locationDetails.getRetailLocation().setPhone(text);
			}
			else if (localName.equals("EmailAddress"))
			{
				locationDetails.getRetailLocation().setEmailAddress(text);
			}
			else if (localName.equals("AddressLine1"))
			{
				locationDetails.getRetailLocation().getAddress().setAddressLine1(text);
			}
			else if (localName.equals("AddressLine2"))
			{
				locationDetails.getRetailLocation().getAddress().setAddressLine2(text);
			}
			else if (localName.equals("AddressLine3"))
			{
				locationDetails.getRetailLocation().getAddress().setAddressLine3(text);
			}
			else if (localName.equals("City"))
			{
				locationDetails.getRetailLocation().getAddress().setCity(text);
			}
			else if (localName.equals("StateProvince"))
			{
				locationDetails.getRetailLocation().getAddress().setStateProvince(text);
			}
			else if (localName.equals("PostalCode"))
			{
				locationDetails.getRetailLocation().getAddress().setPostalCode(text);
			}
			else if (localName.equals("Country"))
			{
				locationDetails.getRetailLocation().getAddress().setCountry(text);
			}
			else if (localName.equals("DayOfWeek"))
			{
				operationDetails.setDayOfWeek(text);
			}
			else if (localName.equals("OpenTime"))
			{
				operationDetails.setOpenTime(text);
			}
			else if (localName.equals("CloseTime"))
			{
				operationDetails.setCloseTime(text);
			}
			else if (localName.equals("isClosedIndicator"))
			{
				// The flag is set to true whenever this element ends; its text is not read.
				operationDetails.setClosedIndicator(true);
			}
			else if (localName.equals("SecureImageURL"))
			{
				locationDetails.getRetailLocation().setSecureImageURL(text);
			}
			else if (localName.equals("NonSecureImageURL"))
			{
				locationDetails.getRetailLocation().setNonSecureImageURL(text);
			}
			else if (localName.equals("AccessPointUniqueID"))
			{
				locationDetails.getRetailLocation().setAccessPointUniqueID(text);
			}
			else if (localName.equals("AccessPointStatus"))
			{
				locationDetails.getRetailLocation().setAccessPointStatus(text);
			}
			else if (localName.equals("MapPath"))
			{
				locationDetails.getRetailLocation().setMapPath(text);
			}

			else if (localName.equalsIgnoreCase("BusinessClassificationTypeCode"))
			{
				locationDetails.getRetailLocation().setBusinessClassificationTypeCode(text);
			}
			else if (localName.equals("NewLocation"))
			{
				locationDetailsResponse.setNewLocation(text);
			}
			else if (localName.equals("FeaturedRank"))
			{
				locationDetailsResponse.setFeaturedRank(text);
			}

			// Popped last so that every check above still sees the ending element on the stack.
			elementStack.pop();
		}

		@Override
		public void endDocument() throws SAXException
		{
			textBuffer.close();
			super.endDocument();
		}
	}

	@Override
	public WebServiceResponse parse(String response)
	{

		// Lets callers holding the interface use the static parser; the returned value may be null
		// after a failure.
		return parseResponse(response);
	}

}
