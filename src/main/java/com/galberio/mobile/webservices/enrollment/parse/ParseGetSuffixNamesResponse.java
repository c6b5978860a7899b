/*
 * Parses a SOAP-style XML string into a GetSuffixNamesResponse using SAX. parseResponse builds a
 * namespace-aware reader with external entities switched off, registers a
 * SuffixNamesResponseHandler and runs the parse. The handler's startDocument puts a new response
 * into a static field that parseResponse returns afterwards, so the method is synchronized.
 * startElement records the enclosing block (context) and the current element, characters routes
 * buffered text to the setter chosen by that pair, and endElement appends finished alerts, suffix
 * names, disclaimers and error details to the response and restores the context.
 */
package com.galberio.mobile.webservices.enrollment.parse;

import com.galberio.mobile.webservices.base.WebServiceResponse;
import com.galberio.mobile.webservices.common.CodeDescription;
import com.galberio.mobile.webservices.common.error.AdditionalInformation;
import com.galberio.mobile.webservices.common.error.ErrorCode;
import com.galberio.mobile.webservices.common.error.ErrorDetail;
import com.galberio.mobile.webservices.enrollment.response.GetSuffixNamesResponse;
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

public class ParseGetSuffixNamesResponse implements WebServiceResponseParser
{

	/**
	 * Set by the handler's startDocument and returned by parseResponse; it is shared by every
	 * caller, cleared and replaced on each parse, one parse at a time.
	 */
	private static GetSuffixNamesResponse enrollmentResponse = null;
	private static ParseGetSuffixNamesResponse instance = null;

	
	/**
	 * Lazily creates one shared instance; parse just delegates to the static parseResponse, so the
	 * instance holds no state of its own.
	 */
	public static ParseGetSuffixNamesResponse getInstance() {
		if (instance == null) {
			instance = new ParseGetSuffixNamesResponse();
		}
		return instance;
	}
	
	/**
	 * Returns null when parsing fails; every exception is only printed.
	 */
	public static synchronized GetSuffixNamesResponse parseResponse(String objGetSuffixNamesResponse)
	{
		// Drops the previous call's result so the static field does not keep it once this parse
		// starts.
		enrollmentResponse = null;
		boolean parsed = false;
		try
		{
			SAXParserFactory objSAXParserFactory = SAXParserFactory.newInstance();
			// The handler matches on localName, and a SAX parser that is not namespace-aware may
			// leave localName empty, so this setting is needed for any branch to match.
			objSAXParserFactory.setNamespaceAware(true);

			SAXParser objSAXParser = objSAXParserFactory.newSAXParser();
			XMLReader objXMLReader = objSAXParser.getXMLReader();
			// Do not resolve external entities
			objXMLReader.setFeature("http://xml.org/sax/features/external-general-entities", false);
			objXMLReader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);

			// Create a handler and register it with the SAX parser.
			objXMLReader.setContentHandler(new SuffixNamesResponseHandler());
			InputSource ObjInputSource = new InputSource(new StringReader(objGetSuffixNamesResponse));

			// Runs the handler callbacks synchronously; by the time this returns, the handler has
			// filled enrollmentResponse.
			objXMLReader.parse(ObjInputSource);
			// Reached only when parse threw nothing, so any exception leaves parsed false.
			parsed = true;
		}
		catch (NullPointerException ex)
		{
			ex.printStackTrace();
		}
		catch (ParserConfigurationException ex)
		{
			ex.printStackTrace();
		}
		catch (SAXException ex)
		{
			ex.printStackTrace();
		}
		catch (IOException ex)
		{
			ex.printStackTrace();
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}

		// When parsing failed, this is null.
		return parsed ? enrollmentResponse : null;

	}
	
	@Override
	public WebServiceResponse parse(String in) {
		// Returns the parsed GetSuffixNamesResponse as a WebServiceResponse, or null when parsing
		// failed.
		return parseResponse(in);
	}
	
	static class SuffixNamesResponseHandler extends DefaultHandler
	{
		/**
		 * strElementName is the innermost open element, cleared at each end tag; strContext is the
		 * enclosing block that decides which object a Code, Description or Digest belongs to;
		 * strSavedContext holds "ErrorDetail" so nested blocks can return to it.
		 */
		private String strElementName = "", strContext = "", strSavedContext = "";
		private CodeDescription alert = null;
		private ErrorDetail errorDetail = null;
		private ErrorCode subErrorCode = null;
		private AdditionalInformation additionalInfo = null;
		private CodeDescription valueCodeDesc = null;
		// Buffers the text of the current element

		private StringBuilder textBuffer = null;

		private SuffixNamesResponseHandler()
		{
		}

		public void startDocument()
		{
			enrollmentResponse = new GetSuffixNamesResponse();
		}

		public void startElement(String namespaceURI, String localName, String qName, Attributes attrs)
		{
			// These blocks only set the context; their leaf values are written straight into the
			// response's nested objects.
			if (localName.equalsIgnoreCase("ResponseStatus") || localName.equalsIgnoreCase("TransactionReference"))
			{
				strContext = localName;
			}

			else if (localName.equalsIgnoreCase("Alert"))
			{
				strContext = localName;
				alert = new CodeDescription();
			}
			else if (localName.equalsIgnoreCase("ErrorDetail"))
			{
				// Remembered so the PrimaryErrorCode, SubErrorCode and AdditionalInformation end
				// tags can return to the ErrorDetail context.
				strSavedContext = localName;
				errorDetail = new ErrorDetail();
				strContext = localName;	
				// The fault flag is stored as the string "true", set for each ErrorDetail that
				// opens.
				enrollmentResponse.setHasFault("true");
			}
			else if (localName.equalsIgnoreCase("PrimaryErrorCode"))
			{
				strContext = localName;
			}
			else if (localName.equalsIgnoreCase("SubErrorCode"))
			{
				strContext = localName;
				subErrorCode = new ErrorCode();
			}
			else if (localName.equalsIgnoreCase("AdditionalInformation"))
			{
				strContext = localName;
				additionalInfo = new AdditionalInformation();
			}
			else if (localName.equalsIgnoreCase("Value"))
			{
				valueCodeDesc = new CodeDescription();
				strContext = localName;
			}
			// Recorded for every element, including the blocks above, so characters can tell a
			// leaf such as Code from its container.
			strElementName = localName;

			// Start a fresh text buffer for every element
			textBuffer = new StringBuilder();
		}

		/**
		 * SAX may deliver one element's text in several calls; each setter gets the text
		 * accumulated so far, so the final call holds the full value. SuffixName and Disclaimer
		 * entries are added in endElement, once their whole text is buffered.
		 */
		public void characters(char[] ch, int start, int length)
		{
			textBuffer.append(ch, start, length);

			// Text between child elements also arrives here; endElement clears the element name,
			// so whitespace after a closing tag matches no field.
			if (strElementName.equalsIgnoreCase("Code"))
			{
				if (strContext.equalsIgnoreCase("ResponseStatus"))
				{
					// If the parser splits "12" and "34" into two calls, setCode gets "12" and
					// then "1234", ending with the full value.
					enrollmentResponse.getResponse().getResponseStatus().setCode(textBuffer.toString());
				}
				else if (strContext.equalsIgnoreCase("Alert"))
				{
					alert.setCode(textBuffer.toString());
				}
				else if (strContext.equalsIgnoreCase("PrimaryErrorCode"))
				{
					errorDetail.getPrimaryErrorCode().setCode(textBuffer.toString());
				}
				else if (strContext.equalsIgnoreCase("SubErrorCode"))
				{
					subErrorCode.setCode(textBuffer.toString());
				}
				else if (strContext.equalsIgnoreCase("Value"))
				{
					valueCodeDesc.setCode(textBuffer.toString());
				}				
			}
			else if (strElementName.equalsIgnoreCase("Description"))
			{
				if (strContext.equalsIgnoreCase("ResponseStatus"))
				{
					enrollmentResponse.getResponse().getResponseStatus().setDescription(textBuffer.toString());
				}
				else if (strContext.equalsIgnoreCase("Alert"))
				{
					alert.setDescription(textBuffer.toString());
				}
				else if (strContext.equalsIgnoreCase("PrimaryErrorCode"))
				{
					errorDetail.getPrimaryErrorCode().setDescription(textBuffer.toString());
				}
				else if (strContext.equalsIgnoreCase("SubErrorCode"))
				{
					subErrorCode.setDescription(textBuffer.toString());
				}
				else if (strContext.equalsIgnoreCase("Value"))
				{
					valueCodeDesc.setDescription(textBuffer.toString());
				}
			}
			else if (strElementName.equalsIgnoreCase("CustomerContext"))
			{
				enrollmentResponse.getResponse().getTransactionReference().setCustomerContext(textBuffer.toString());
			}
			else if (strElementName.equalsIgnoreCase("TransactionIdentifier"))
			{
				enrollmentResponse.getResponse().getTransactionReference().setTransactionIdentifier(textBuffer.toString());
			}
			else if (strElementName.equalsIgnoreCase("SuffixName"))
			{
				// Added in endElement once the full text is buffered.
			}
			else if (strElementName.equalsIgnoreCase("Disclaimer"))
			{
				// Added in endElement once the full text is buffered.
			}
			else if (strElementName.equalsIgnoreCase("Severity"))
			{
				// Severity and the location fields below write to errorDetail without a context
				// check; if no ErrorDetail opened first, the resulting NullPointerException is
				// caught in parseResponse and the result is null.
				errorDetail.setSeverity(textBuffer.toString());
			}
			else if (strElementName.equalsIgnoreCase("Digest"))
			{
				if (strContext.equalsIgnoreCase("PrimaryErrorCode"))
				{
					errorDetail.getPrimaryErrorCode().setDigest(textBuffer.toString());
				}
				else if (strContext.equalsIgnoreCase("SubErrorCode"))
				{
					subErrorCode.setDigest(textBuffer.toString());
				}			
			}
			else if (strElementName.equalsIgnoreCase("MinimumRetrySeconds"))
			{
				errorDetail.setMinimumRetrySeconds(textBuffer.toString());
				
			}
			else if (strElementName.equalsIgnoreCase("LocationElementName"))
			{
				errorDetail.getLocation().setLocationElementName(textBuffer.toString());
			}
			else if (strElementName.equalsIgnoreCase("XPathOfElement"))
			{
				errorDetail.getLocation().setXPathOfElement(textBuffer.toString());
			}
			else if (strElementName.equalsIgnoreCase("OriginalValue"))
			{
				errorDetail.getLocation().setOriginalValue(textBuffer.toString());
			}
			else if (strElementName.equalsIgnoreCase("Type"))
			{
				additionalInfo.setType(textBuffer.toString());
			}
			else if (strElementName.equalsIgnoreCase("AuthenticationToken"))
			{
				// The token text goes to the static UsernameToken.setSessionToken rather than into
				// the response object.
				UsernameToken.setSessionToken(textBuffer.toString());
			}
		}

		public void endElement(String uri, String localName, String qName)
		{
			strElementName = "";
			if (localName.equalsIgnoreCase("Alert"))
			{
				// The alert is appended only at its end tag, after its Code and Description have
				// been set.
				enrollmentResponse.getResponse().getAlerts().add(alert);
			}
			else if (localName.equalsIgnoreCase("SuffixName") && textBuffer.length() > 0)
			{
				// Empty elements are skipped: <SuffixName>JR</SuffixName> adds "JR", while
				// <SuffixName/> adds nothing.
				enrollmentResponse.getSuffixNamesList().getSuffixName().add((textBuffer.toString()));
			}
			else if (localName.equalsIgnoreCase("Disclaimer") && textBuffer.length() > 0)
			{
				enrollmentResponse.getDisclaimers().add(textBuffer.toString());
			}
			else if (localName.equalsIgnoreCase("PrimaryErrorCode"))
			{
				// Returns to the saved ErrorDetail context, so a later Code or Description under
				// ErrorDetail matches none of the context branches.
				strContext = strSavedContext;
			}
			else if (localName.equalsIgnoreCase("SubErrorCode"))
			{
				strContext = strSavedContext;
				// The sub error code is appended once its Code, Description and Digest are filled.
				errorDetail.getSubErrorCode().add(subErrorCode);
			}
			else if (localName.equalsIgnoreCase("Value"))
			{
				additionalInfo.getValue().add(valueCodeDesc);
				// Goes back to the enclosing AdditionalInformation block, not to ErrorDetail,
				// because more Value elements can follow.
				strContext = "AdditionalInformation";
			}
			else if (localName.equalsIgnoreCase("AdditionalInformation"))
			{
				errorDetail.getAdditionalInformation().add(additionalInfo);
				strContext = strSavedContext;
			}
			else if (localName.equalsIgnoreCase("ErrorDetail"))
			{
				// Each closed ErrorDetail is appended to the error's detail list, so several
				// details are kept in document order.
				enrollmentResponse.getError().getErrorDetails().add(errorDetail);
			}
		}

	}
}
