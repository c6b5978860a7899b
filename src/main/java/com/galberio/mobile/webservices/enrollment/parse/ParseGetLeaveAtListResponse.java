/*
 * Turns a GetLeaveAtList XML reply into a GetLeaveAtListResponse through a SAX parse.
 * parseResponse clears a shared static result and runs a namespace-aware reader with a new
 * LeaveAtListHandler, whose startDocument stores a fresh response in that static field. The method
 * returns that response only if the parse finishes without an exception, and it is synchronized
 * because of the shared field. Instead of a stack, the handler tracks the current element name and
 * a container name, and it writes text into the matching object from characters. Alerts, error
 * details, sub codes, additional information, values and leave-at entries are built while open and
 * added to the response when their end tag arrives.
 */
package com.galberio.mobile.webservices.enrollment.parse;

import com.galberio.mobile.webservices.base.WebServiceResponse;
import com.galberio.mobile.webservices.common.CodeDescription;
import com.galberio.mobile.webservices.common.error.AdditionalInformation;
import com.galberio.mobile.webservices.common.error.ErrorCode;
import com.galberio.mobile.webservices.common.error.ErrorDetail;
import com.galberio.mobile.webservices.enrollment.response.GetLeaveAtListResponse;
import com.galberio.mobile.webservices.enrollment.type.MCECodeDescription;
import com.galberio.mobile.webservices.response.WebServiceResponseParser;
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

public class ParseGetLeaveAtListResponse implements WebServiceResponseParser
{
	/**
	 * Created lazily by getInstance; parsing reads no instance state.
	 */
	private static ParseGetLeaveAtListResponse instance = null;

	/**
	 * Shared static result, cleared by parseResponse and replaced in startDocument; parseResponse is
	 * synchronized so concurrent parses do not overwrite each other.
	 */
	private static GetLeaveAtListResponse enrollmentResponse = null;

	/**
	 * Private, so instances come only from getInstance.
	 */
	private ParseGetLeaveAtListResponse()
	{

	}

	public static ParseGetLeaveAtListResponse getInstance()
	{
		if (instance == null)
		{
			instance = new ParseGetLeaveAtListResponse();
		}
		return instance;
	}

	/**
	 * Errors are only printed. A failing parse returns null.
	 */
	public static synchronized GetLeaveAtListResponse parseResponse(String xmlInput)
	{
		enrollmentResponse = null;
		// Set only after parse returns normally; any caught exception leaves it false, so a
		// half-built response is never returned.
		boolean parsed = false;
		SAXParser parser;
		try
		{
			SAXParserFactory spf = SAXParserFactory.newInstance();
			// Namespace awareness makes the reader fill localName, which all handler checks
			// compare against.
			spf.setNamespaceAware(true);
			parser = spf.newSAXParser();
			XMLReader reader = parser.getXMLReader();
			// The handler has no result field of its own; it writes to this class's static
			// enrollmentResponse.
			reader.setContentHandler(new LeaveAtListHandler());
			// external entities are never loaded
			reader.setEntityResolver(new EntityResolver()
			{
				@Override
				public InputSource resolveEntity(String publicId, String systemId)
				{
					// An empty reader gives any DTD or external entity reference no content, so
					// the parse goes on.
					return new InputSource(new StringReader(""));
				}
			});
			reader.parse(new InputSource(new StringReader(xmlInput)));
			parsed = true;

		}
		catch (NullPointerException e)
		{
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

		// If a callback throws partway through, the static field still holds a partial response,
		// but null is returned.
		return parsed ? enrollmentResponse : null;
	}

	@Override
	public WebServiceResponse parse(String xmlInput)
	{
		// Delegates to the synchronized static parser.
		return parseResponse(xmlInput);
	}

	// ///////////////////////////////////////////////////////////////
	// / DEFAULT HANDLER ///
	// ///////////////////////////////////////////////////////////////
	static class LeaveAtListHandler extends DefaultHandler
	{
		/**
		 * Local name of the element whose text is being read; it is cleared at every end tag, so
		 * text that follows a nested element is not routed.
		 */
		private String currentElement = "";
		/**
		 * Names the object that Code, Description and Digest text belongs to. ResponseStatus,
		 * TransactionReference, Alert and ErrorDetail leave it set after they close, until another
		 * container opens.
		 */
		private String containerElement = "";
		/**
		 * Container restored when PrimaryErrorCode, SubErrorCode, AdditionalInformation or
		 * LeaveAtDetails closes; ErrorDetail and LeaveAtDetails set it, and it stays empty until
		 * one of them opens.
		 */
		private String faultContainerElement = "";
		private CodeDescription alert = null;
		private ErrorDetail errorDetail = null;
		/**
		 * Built while open and added to errorDetail at its end tag.
		 */
		private ErrorCode subErrorCode = null;
		private AdditionalInformation additionalInformation = null;
		private CodeDescription valueDescription = null;
		private MCECodeDescription leaveAtDetails = null;

		/**
		 * Holds the text since the latest start tag; each start tag makes a new builder, and end
		 * tags do not clear it.
		 */
		private StringBuilder textBuffer = null;

		private LeaveAtListHandler()
		{
		}

		@Override
		public void startDocument()
		{
			// Writes the outer static field, which parseResponse returns.
			enrollmentResponse = new GetLeaveAtListResponse();
		}

		@Override
		public void startElement(String uri, String localName, String qName,
				Attributes atts)
		{

			// Names are matched ignoring case throughout this handler.
			if (localName.equalsIgnoreCase("ResponseStatus")
					|| localName.equalsIgnoreCase("TransactionReference"))
			{
				containerElement = localName;
			}
			else if (localName.equalsIgnoreCase("Alert"))
			{
				containerElement = localName;
				alert = new CodeDescription();
			}
			else if (localName.equalsIgnoreCase("ErrorDetail"))
			{
				faultContainerElement = localName;
				errorDetail = new ErrorDetail();
				containerElement = localName;
				// Here an ErrorDetail start, rather than a Fault element, marks the response as a
				// fault.
				enrollmentResponse.setHasFault("true");
			}
			else if (localName.equalsIgnoreCase("PrimaryErrorCode"))
			{
				containerElement = localName;
			}
			else if (localName.equalsIgnoreCase("SubErrorCode"))
			{
				containerElement = localName;
				subErrorCode = new ErrorCode();
			}
			else if (localName.equalsIgnoreCase("AdditionalInformation"))
			{
				containerElement = localName;
				additionalInformation = new AdditionalInformation();
			}
			else if (localName.equalsIgnoreCase("Value"))
			{
				valueDescription = new CodeDescription();
				containerElement = localName;
			}
			else if (localName.equalsIgnoreCase("LeaveAtDetailList"))
			{
				containerElement = localName;
			}
			else if (localName.equalsIgnoreCase("LeaveAtDetails"))
			{
				leaveAtDetails = new MCECodeDescription();
				containerElement = localName;
				// LeaveAtDetails also becomes the restore target, so containers that close inside
				// it return to it.
				faultContainerElement = localName;
			}

			currentElement = localName;
			// A new buffer at each start tag discards a parent's text that came before the child.
			textBuffer = new StringBuilder();
		}

		@Override
		public void characters(char ch[], int start, int length)
		{

			// Each chunk is appended and the whole buffer is written again below, so the last call
			// leaves the full value; for ABC sent as AB then C, the target first gets AB and then
			// ABC. The text is not trimmed.
			textBuffer.append(ch, start, length);

			// Code text goes to the object named by containerElement; a Code under any other
			// container is dropped.
			if (currentElement.equalsIgnoreCase("Code"))
			{
				if (containerElement.equalsIgnoreCase("ResponseStatus"))
				{
					enrollmentResponse.getResponse().getResponseStatus()
							.setCode(textBuffer.toString());
				}
				else if (containerElement.equalsIgnoreCase("Alert"))
				{
					alert.setCode(textBuffer.toString());
				}
				else if (containerElement.equalsIgnoreCase("PrimaryErrorCode"))
				{
					errorDetail.getPrimaryErrorCode().setCode(
							textBuffer.toString());
				}
				else if (containerElement.equalsIgnoreCase("SubErrorCode"))
				{
					subErrorCode.setCode(textBuffer.toString());
				}
				else if (containerElement.equalsIgnoreCase("Value"))
				{
					valueDescription.setCode(textBuffer.toString());
				}
				else if(containerElement.equalsIgnoreCase("LeaveAtDetails"))
				{
					leaveAtDetails.setCode(textBuffer.toString());
				}
			}
			else if (currentElement.equalsIgnoreCase("Description"))
			{
				if (containerElement.equalsIgnoreCase("ResponseStatus"))
				{
					enrollmentResponse.getResponse().getResponseStatus()
							.setDescription(textBuffer.toString());
				}
				else if (containerElement.equalsIgnoreCase("Alert"))
				{
					alert.setDescription(textBuffer.toString());
				}
				else if (containerElement.equalsIgnoreCase("PrimaryErrorCode"))
				{
					errorDetail.getPrimaryErrorCode().setDescription(
							textBuffer.toString());
				}
				else if (containerElement.equalsIgnoreCase("SubErrorCode"))
				{
					subErrorCode.setDescription(textBuffer.toString());
				}
				else if (containerElement.equalsIgnoreCase("Value"))
				{
					valueDescription.setDescription(textBuffer.toString());
				}
				else if(containerElement.equalsIgnoreCase("LeaveAtDetails"))
				{
					leaveAtDetails.setDescription(textBuffer.toString());
				}
			}
			else if (currentElement.equalsIgnoreCase("CustomerContext"))
			{
				enrollmentResponse.getResponse().getTransactionReference()
						.setCustomerContext(textBuffer.toString());
			}
			else if (currentElement.equalsIgnoreCase("TransactionIdentifier"))
			{
				enrollmentResponse.getResponse().getTransactionReference()
						.setTransactionIdentifier(textBuffer.toString());
			}
			else if (currentElement.equalsIgnoreCase("Disclaimer"))
			{
				// Added once the element closes, in endElement.
			}
			else if (currentElement.equalsIgnoreCase("AsrRequiredIndicator"))
			{
				// Boolean.valueOf gives true only for true in any letter case; a value split as tr
				// and ue is first false and then true. This needs a LeaveAtDetails to have opened.
				leaveAtDetails.setAsrRequiredIndicator(Boolean.valueOf(textBuffer.toString()));
			}
			else if (currentElement.equalsIgnoreCase("Severity"))
			{
				// Severity, retry and location fields go to errorDetail; without an open
				// ErrorDetail the NullPointerException ends the parse with null.
				errorDetail.setSeverity(textBuffer.toString());
			}
			else if (currentElement.equalsIgnoreCase("Digest"))
			{
				if (containerElement.equalsIgnoreCase("PrimaryErrorCode"))
				{
					errorDetail.getPrimaryErrorCode().setDigest(
							textBuffer.toString());
				}
				else if (containerElement.equalsIgnoreCase("SubErrorCode"))
				{
					subErrorCode.setDigest(textBuffer.toString());
				}
			}
			else if (currentElement.equalsIgnoreCase("MinimumRetrySeconds"))
			{
				errorDetail.setMinimumRetrySeconds(textBuffer.toString());
			}
			else if (currentElement.equalsIgnoreCase("LocationElementName"))
			{
				errorDetail.getLocation().setLocationElementName(
						textBuffer.toString());
			}
			else if (currentElement.equalsIgnoreCase("XPathOfElement"))
			{
				errorDetail.getLocation().setXPathOfElement(
						textBuffer.toString());
			}
			else if (currentElement.equalsIgnoreCase("OriginalValue"))
			{
				errorDetail.getLocation().setOriginalValue(
						textBuffer.toString());
			}
			else if (currentElement.equalsIgnoreCase("Type"))
			{
				// Type text goes to the current AdditionalInformation, whatever container is open.
				additionalInformation.setType(textBuffer.toString());
			}
			else if (currentElement.equalsIgnoreCase("AuthenticationToken"))
			{
				// Written to UsernameToken instead of the response.
				UsernameToken.setSessionToken(textBuffer.toString());
			}

		}

		@Override
		public void endElement(String uri, String localName, String qName)
		{

			if (localName.equalsIgnoreCase("Alert"))
			{
				// An Alert joins the response only once its end tag is read.
				enrollmentResponse.getResponse().getAlerts().add(alert);
			}
			else if (localName.equalsIgnoreCase("PrimaryErrorCode"))
			{
				containerElement = faultContainerElement;
			}
			else if (localName.equalsIgnoreCase("SubErrorCode"))
			{
				containerElement = faultContainerElement;
				// The sub code joins its ErrorDetail when it closes, and the container goes back
				// to whichever of ErrorDetail or LeaveAtDetails last set faultContainerElement.
				errorDetail.getSubErrorCode().add(subErrorCode);
			}
			else if (localName.equalsIgnoreCase("Value"))
			{
				additionalInformation.getValue().add(valueDescription);
				// Returns to AdditionalInformation rather than faultContainerElement, because
				// Value sits inside it.
				containerElement = "AdditionalInformation";
			}
			else if (localName.equalsIgnoreCase("AdditionalInformation"))
			{
				errorDetail.getAdditionalInformation().add(
						additionalInformation);
				containerElement = faultContainerElement;
			}
			else if (localName.equalsIgnoreCase("ErrorDetail"))
			{
				enrollmentResponse.getError().getErrorDetails().add(errorDetail);
			}
			else if (localName.equalsIgnoreCase("Disclaimer") && textBuffer.length() > 0)
			{
				// Uses the text gathered since Disclaimer opened; empty disclaimers are skipped.
				enrollmentResponse.getDisclaimers().add(textBuffer.toString());
			}
			else if(localName.equalsIgnoreCase("LeaveAtDetails"))
			{
				enrollmentResponse.getLeaveAtList().getLeaveAt().add(leaveAtDetails);
				containerElement = faultContainerElement;
			}
			// Cleared so that later text in the parent, after this child, is not written anywhere.
			currentElement = "";
		}

	}

}
