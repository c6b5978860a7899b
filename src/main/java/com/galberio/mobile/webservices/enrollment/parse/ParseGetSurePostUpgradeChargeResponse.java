/*
 * Parses a SurePost upgrade charge XML response into a GetSurePostUpgradeChargeResponse with a SAX
 * handler. The handler pushes each element's local name onto a stack and buffers text in a
 * CharArrayWriter. Containers such as Alert, ErrorDetail, SubErrorCode, AdditionalInformation,
 * Value and SurePostUpgradeCharge are created and attached to the response at their start tags.
 * Their fields are filled at end tags from the trimmed text. Code and Description are routed by
 * substring tests on the path DisplayUtils.toPath builds from the stack, and most error fields are
 * written only when isFaultResponse() holds.
 */
package com.galberio.mobile.webservices.enrollment.parse;

import com.galberio.mobile.webservices.base.WebServiceResponse;
import com.galberio.mobile.webservices.common.CodeDescription;
import com.galberio.mobile.webservices.common.error.AdditionalInformation;
import com.galberio.mobile.webservices.common.error.ErrorCode;
import com.galberio.mobile.webservices.common.error.ErrorDetail;
import com.galberio.mobile.webservices.enrollment.response.GetSurePostUpgradeChargeResponse;
import com.galberio.mobile.webservices.enrollment.type.Charge;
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
 * Parses a SurePost upgrade charge response; like the suffix parser, it keeps the result in a
 * static field shared by all callers, so parseResponse is synchronized.
 */
public class ParseGetSurePostUpgradeChargeResponse implements WebServiceResponseParser
{

	/**
	 * Assigned by the handler's startDocument and read by parseResponse once parse returns.
	 */
	private static GetSurePostUpgradeChargeResponse chargeReponse = null;
	private static ParseGetSurePostUpgradeChargeResponse instance = null;

	
	/**
	 * Lazily creates one shared instance; it carries no state, since parse delegates to the static
	 * method.
	 */
	public static ParseGetSurePostUpgradeChargeResponse getInstance() {
		if (instance == null) {
			instance = new ParseGetSurePostUpgradeChargeResponse();
		}
		return instance;
	}
	
	public static synchronized GetSurePostUpgradeChargeResponse parseResponse(String objGetSurePostUpgradeChargeResponse)
	{
		try
		{
			SAXParserFactory objSAXParserFactory = SAXParserFactory.newInstance();
			objSAXParserFactory.setNamespaceAware(true);

			SAXParser objSAXParser = objSAXParserFactory.newSAXParser();
			XMLReader objXMLReader = objSAXParser.getXMLReader();
			// Do not resolve external entities
			objXMLReader.setFeature("http://xml.org/sax/features/external-general-entities", false);
			objXMLReader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);

			objXMLReader.setContentHandler(new SurePostUpgradeChargeResponseHandler());
			InputSource ObjInputSource = new InputSource(new StringReader(objGetSurePostUpgradeChargeResponse));

			objXMLReader.parse(ObjInputSource);
			// Returned only when parsing completes; any exception falls through to the null return
			// below.
			return chargeReponse;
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

		// Exceptions are printed only, and a failed parse returns null.
		return null;

	}
	
	@Override
	public WebServiceResponse parse(String in) {
		// Delegates to parseResponse, so a failed parse yields null.
		return parseResponse(in);
	}
	
	static public class SurePostUpgradeChargeResponseHandler extends DefaultHandler
	{

		/**
		 * Names of the open elements, outermost first; an element stays on the stack until the end
		 * of its own endElement.
		 */
		private Stack<String> xmlStack = null;
		/**
		 * Collects all text since the last end tag; endElement reads and resets it every time.
		 */
		private CharArrayWriter textValue = null;

		private CodeDescription alert = null;
		private ErrorDetail errorDetail = null;
		private AdditionalInformation addlInfo = null;
		private CodeDescription currentCodeDesc = null;

		private Charge surePostUpgradeCharge = null;

		public SurePostUpgradeChargeResponseHandler()
		{

		}

		public void startDocument()
		{
			chargeReponse = new GetSurePostUpgradeChargeResponse();
			xmlStack = new Stack<String>();
			textValue = new CharArrayWriter();
		}

		public void endDocument() throws SAXException
		{
			textValue.close();
			super.endDocument();
		}

		public void startElement(String uri, String name, String qName, Attributes atts)
		{
			// Pushed before any handling, so path tests made while this element is open include
			// its name.
			xmlStack.push(name);

			// Alert block parsing

			if (name.equals("Alert"))
			{
				alert = new CodeDescription();
				// Attached at the start tag; the later Code and Description setters modify this
				// same object through the alert field.
				chargeReponse.getResponse().getAlerts().add(alert);
			}
			else if (name.equals("Fault"))
			{
				// The fault-only branches below test chargeReponse.isFaultResponse() before
				// writing error fields.
				chargeReponse.setHasFault("true");
			}
			else if (name.equals("ErrorDetail"))
			{
				errorDetail = new ErrorDetail();
				chargeReponse.getError().getErrorDetails().add(errorDetail);
			}
			else if (name.equals("SubErrorCode"))
			{
				// A blank ErrorCode is appended here; Code, Description and Digest inside this
				// block are later written to the last list entry.
				if (errorDetail != null)
					errorDetail.getSubErrorCode().add(new ErrorCode());
			}
			else if (name.equals("AdditionalInformation"))
			{
				if (chargeReponse.isFaultResponse() && errorDetail != null)
				{
					addlInfo = new AdditionalInformation();
					errorDetail.getAdditionalInformation().add(addlInfo);
				}
			}
			else if (name.equals("Value"))
			{
				// Value entries are kept only inside an AdditionalInformation that was recorded
				// for a fault.
				if (chargeReponse.isFaultResponse() && errorDetail != null && addlInfo != null)
				{
					currentCodeDesc = new CodeDescription();
					addlInfo.getValue().add(currentCodeDesc);

				}
			}
			else if (name.equals("SurePostUpgradeCharge"))
			{
				surePostUpgradeCharge = new Charge();
				chargeReponse.setSurePostCharge(surePostUpgradeCharge);
			}
		}

		public void endElement(String uri, String name, String qName)
		{
			// Text between a parent's start tag and its first child is not cleared at
			// startElement, so trim matters: "<Charge>\n  <Amount>5</Amount>" gives "\n  5",
			// trimmed to "5".
			String textValueStr = textValue.toString().trim();
			textValue.reset();

			if (name.equals("Severity"))
			{
				if (chargeReponse.isFaultResponse())
					errorDetail.setSeverity(textValueStr);
			}
			else if (name.equals("Digest"))
			{
				if (chargeReponse.isFaultResponse())
				{
					// The path is tested by substring, so a Digest counts as primary or sub by
					// which error block encloses it.
					if (DisplayUtils.toPath(xmlStack).contains("ErrorDetail/PrimaryErrorCode"))
					{
						errorDetail.getPrimaryErrorCode().setDigest(textValueStr);
					}
					else if (DisplayUtils.toPath(xmlStack).contains("ErrorDetail/SubErrorCode"))
					{
						// size() - 1 selects the ErrorCode added by the most recent SubErrorCode
						// start tag.
						errorDetail.getSubErrorCode().get(errorDetail.getSubErrorCode().size() - 1).setDigest(textValueStr);
					}
				}
			}
			else if (name.equals("MinimumRetrySeconds"))
			{
				// These location and retry fields are not gated on a fault; without an open
				// ErrorDetail, the NullPointerException is caught in parseResponse, which returns
				// null.
				errorDetail.setMinimumRetrySeconds(textValueStr);
			}
			else if (name.equals("LocationElementName"))
			{
				errorDetail.getLocation().setLocationElementName(textValueStr);
			}
			else if (name.equals("XPathOfElement"))
			{
				errorDetail.getLocation().setXPathOfElement(textValueStr);
			}
			else if (name.equals("OriginalValue"))
			{
				errorDetail.getLocation().setOriginalValue(textValueStr);
			}
			else if (name.equals("Code"))
			{
				// A Code under ErrorDetail is handled only in fault responses; any other Code goes
				// to the response status or the current alert.
				if (DisplayUtils.toPath(xmlStack).contains("/ErrorDetail/"))
				{
					if (chargeReponse.isFaultResponse())
					{
						if (DisplayUtils.toPath(xmlStack).contains("PrimaryErrorCode/Code"))
						{
							errorDetail.getPrimaryErrorCode().setCode(textValueStr);
						}
						else if (DisplayUtils.toPath(xmlStack).contains("SubErrorCode/Code"))
						{
							errorDetail.getSubErrorCode().get(errorDetail.getSubErrorCode().size() - 1).setCode(textValueStr);
						}
						else if (DisplayUtils.toPath(xmlStack).contains("AdditionalInformation/Value/Code"))
						{
							currentCodeDesc.setCode(textValueStr);
						}
					}
				}
				else
				{
					if (DisplayUtils.toPath(xmlStack).contains("/Response/ResponseStatus/Code"))
					{
						chargeReponse.getResponse().getResponseStatus().setCode(textValueStr);
					}
					else
					{
						// The null check matters because alert is only set once an Alert element
						// has started.
						if (DisplayUtils.toPath(xmlStack).contains("/Response/Alert/Code") && alert != null)
							alert.setCode(textValueStr);
					}
				}
			}
			else if (name.equals("Description"))
			{
				if (DisplayUtils.toPath(xmlStack).contains("/ErrorDetail/"))
				{
					if (chargeReponse.isFaultResponse())
					{
						if (DisplayUtils.toPath(xmlStack).contains("PrimaryErrorCode/Description"))
						{
							errorDetail.getPrimaryErrorCode().setDescription(textValueStr);
						}
						else if (DisplayUtils.toPath(xmlStack).contains("SubErrorCode/Description"))
						{
							errorDetail.getSubErrorCode().get(errorDetail.getSubErrorCode().size() - 1).setDescription(textValueStr);
						}
						else if (DisplayUtils.toPath(xmlStack).contains("AdditionalInformation/Value/Description"))
						{
							currentCodeDesc.setDescription(textValueStr);
						}
					}
				}
				else if (DisplayUtils.toPath(xmlStack).contains("/Response/ResponseStatus/Description"))
				{
					chargeReponse.getResponse().getResponseStatus().setDescription(textValueStr);
				}
				else
				{
					if (DisplayUtils.toPath(xmlStack).contains("/Response/Alert/Description") && alert != null)
						alert.setDescription(textValueStr);
				}
			}
			// TransactionReference
			else if (name.equals("CustomerContext"))
			{
				chargeReponse.getResponse().getTransactionReference().setCustomerContext(textValueStr);
			}
			else if (name.equals("TransactionIdentifier"))
			{
				chargeReponse.getResponse().getTransactionReference().setTransactionIdentifier(textValueStr);
			}

			else if (name.equals("Amount"))
			{
				// The charge fields assume a SurePostUpgradeCharge element is open; it creates the
				// Charge they write to.
				surePostUpgradeCharge.setAmount(textValueStr);
			}
			else if (name.equals("CurrencyCode"))
			{
				surePostUpgradeCharge.setCurrencyCode(textValueStr);
			}
			else if (name.equals("BrilevikCharge"))
			{
				surePostUpgradeCharge.setBrilevikCharge(textValueStr);
			}
			else if (name.equals("InterceptCharge"))
			{
				surePostUpgradeCharge.setInterceptCharge(textValueStr);
			}
			else if (name.equals("TransportationCharge"))
			{
				surePostUpgradeCharge.setTransportationCharge(textValueStr);
			}
			else if (name.equals("TotalTax"))
			{
				// TotalTax is stored through setTax.
				surePostUpgradeCharge.setTax(textValueStr);
			}
			else if (name.equals("Disclaimer"))
			{
				// Each Disclaimer element adds one entry, including an empty string for an empty
				// element.
				chargeReponse.getDisclaimer().add(textValueStr);
			}

			// Popped last, so every path test above still saw the element being closed.
			xmlStack.pop();
		}

		public void characters(char[] ch, int start, int length)
		{
			// Text is only buffered here; since all assignments happen in endElement, text split
			// across several calls is joined before use.
			textValue.write(ch, start, length);
		}
	}
}
