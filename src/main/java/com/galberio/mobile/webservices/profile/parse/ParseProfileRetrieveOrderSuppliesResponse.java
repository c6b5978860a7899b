/*
 * Turns an order-supplies XML reply into a ProfileRetrieveOrderSuppliesResponse through a SAX
 * handler, following the same pattern as the credit-card parser. parseResponse builds a
 * namespace-aware reader; the nested handler fills the static orderSupplies as events arrive.
 * startElement records the current element and its tracked container, characters routes text by
 * that pair, and endElement files finished alerts, error details and UPS accounts into their
 * lists. Each UPSAccount element yields one UPSAccountEntry, built in upsAccount between its start
 * and end tags. AuthenticationToken text also updates the global UsernameToken session token.
 */
package com.galberio.mobile.webservices.profile.parse;

import com.galberio.mobile.webservices.common.CodeDescription;
import com.galberio.mobile.webservices.common.error.AdditionalInformation;
import com.galberio.mobile.webservices.common.error.ErrorCode;
import com.galberio.mobile.webservices.common.error.ErrorDetail;
import com.galberio.mobile.webservices.profile.response.ProfileRetrieveOrderSuppliesResponse;
import com.galberio.mobile.webservices.profile.type.UPSAccountEntry;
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
 * Parses the order-supplies response. As with the credit-card parser, the result sits in a static
 * field shared across calls, so parseResponse is synchronized.
 */
public class ParseProfileRetrieveOrderSuppliesResponse
{

	/**
	 * Replaced by startDocument on each parse and read back at the end of parseResponse.
	 */
	private static ProfileRetrieveOrderSuppliesResponse orderSupplies = null;

	/**
	 * On any exception the trace is printed and null is returned.
	 */
	public static synchronized ProfileRetrieveOrderSuppliesResponse parseResponse(String result)
	{
		// Cleared first so a failed call cannot return the previous caller's result.
		orderSupplies = null;
		// Set only after parse finishes without throwing; otherwise a partly built object is
		// discarded and null returned.
		boolean parsed = false;
		try
		{
			SAXParserFactory factory = javax.xml.parsers.SAXParserFactory.newInstance();
			// The handler matches on localName, which namespace processing fills without prefixes.
			factory.setNamespaceAware(true);
			SAXParser parser = factory.newSAXParser();
			XMLReader xmlReader = parser.getXMLReader();
			OrderSuppliesHandler workHandler = new OrderSuppliesHandler();
			xmlReader.setContentHandler(workHandler);
			// The resolver also covers a DOCTYPE's external DTD, which then reads as empty.
			xmlReader.setEntityResolver(new EntityResolver()
			{
				@Override
				public InputSource resolveEntity(String publicId, String systemId)
				{
					// external entities are never loaded
					return new InputSource(new StringReader(""));
				}
			});
			// Callbacks run on this thread before parse returns; a null result makes StringReader
			// throw NullPointerException, caught below, so null comes back.
			xmlReader.parse(new InputSource(new StringReader(result)));
			parsed = true;

		}
		catch (NullPointerException ne)
		{
			// Failures are printed only; callers see them only as a null return.
			ne.printStackTrace();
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
		return parsed ? orderSupplies : null;
	}

	static class OrderSuppliesHandler extends DefaultHandler
	{
		/**
		 * Element whose text is arriving; cleared by every end tag so text between tags matches
		 * nothing.
		 */
		private String elementName = "";
		/**
		 * Latest tracked container, used to route shared child names such as Code and Description.
		 */
		private String parentName = "";
		/**
		 * Holds "ErrorDetail" once one starts, so nested error parts can hand parentName back to
		 * it on close.
		 */
		private String errorDetailName = "";
		private CodeDescription alert = null;
		private ErrorDetail errorDetail = null;
		private ErrorCode subErrorCode = null;
		private AdditionalInformation additionalInformation = null;
		private CodeDescription value = null;
		private StringBuilder textBuffer = null;
		/**
		 * Account being built; non-null only between a UPSAccount start and end tag.
		 */
		private UPSAccountEntry upsAccount = null;

		private OrderSuppliesHandler()
		{
		}

		@Override
		public void startDocument()
		{
			// Creates the object all later callbacks write into.
			orderSupplies = new ProfileRetrieveOrderSuppliesResponse();
		}

		@Override
		public void startElement(String uri, String localName, String qName, Attributes attributes)
		{
			if (localName.equalsIgnoreCase("ResponseStatus") || localName.equalsIgnoreCase("TransactionReference"))
			{
				parentName = localName;
			}
			else if (localName.equalsIgnoreCase("Alert"))
			{
				parentName = localName;
				alert = new CodeDescription();
			}
			else if (localName.equalsIgnoreCase("ErrorDetail"))
			{
				errorDetailName = localName;
				errorDetail = new ErrorDetail();
				parentName = localName;
				// Any ErrorDetail flags the response as a fault with the string "true".
				orderSupplies.setHasFault("true");
			}
			else if (localName.equalsIgnoreCase("PrimaryErrorCode"))
			{
				parentName = localName;
			}
			else if (localName.equalsIgnoreCase("SubErrorCode"))
			{
				parentName = localName;
				subErrorCode = new ErrorCode();
			}
			else if (localName.equalsIgnoreCase("AdditionalInformation"))
			{
				parentName = localName;
				additionalInformation = new AdditionalInformation();
			}
			else if (localName.equalsIgnoreCase("Value"))
			{
				value = new CodeDescription();
				parentName = localName;
			} else if (localName.equalsIgnoreCase("OrderSupplies")) {
				// Tracked so parentName has a defined value to return to after each account
				// closes.
				parentName = localName;
			} else if (localName.equalsIgnoreCase("UPSAccount")) {
				parentName = localName;
				// Each UPSAccount start begins a new entry, appended to the list at its end tag.
				upsAccount = new UPSAccountEntry();
			} else if (localName.equalsIgnoreCase("AccountPreferredIndicator")) {
				// A flag: set on its start tag, so an empty element counts too.
				upsAccount.setAccountPreferredIndicator("true");
			}

			// Recorded for every element, so text follows the innermost open element.
			elementName = localName;
			textBuffer = new StringBuilder();
		}

		@Override
		public void characters(char[] ch, int start, int length)
		{
			// Text may arrive in several chunks; each call rewrites the field with the joined text
			// so far, so the last chunk leaves the full value, e.g. "Acct" then "Name" ends as
			// "AcctName".
			textBuffer.append(ch, start, length);
			// Code and Description are routed by parentName; under TransactionReference,
			// OrderSupplies, UPSAccount or ErrorDetail no branch matches and the text is dropped.
			if (elementName.equalsIgnoreCase("Code"))
			{
				if (parentName.equalsIgnoreCase("ResponseStatus"))
				{
					orderSupplies.getResponse().getResponseStatus().setCode(textBuffer.toString());
				}
				else if (parentName.equalsIgnoreCase("Alert"))
				{
					alert.setCode(textBuffer.toString());
				}
				else if (parentName.equalsIgnoreCase("PrimaryErrorCode"))
				{
					errorDetail.getPrimaryErrorCode().setCode(textBuffer.toString());
				}
				else if (parentName.equalsIgnoreCase("SubErrorCode"))
				{
					subErrorCode.setCode(textBuffer.toString());
				}
				else if (parentName.equalsIgnoreCase("Value"))
				{
					value.setCode(textBuffer.toString());
				}
			}
			else if (elementName.equalsIgnoreCase("Description"))
			{
				if (parentName.equalsIgnoreCase("ResponseStatus"))
				{
					orderSupplies.getResponse().getResponseStatus().setDescription(textBuffer.toString());
				}
				else if (parentName.equalsIgnoreCase("Alert"))
				{
					alert.setDescription(textBuffer.toString());
				}
				else if (parentName.equalsIgnoreCase("PrimaryErrorCode"))
				{
					errorDetail.getPrimaryErrorCode().setDescription(textBuffer.toString());
				}
				else if (parentName.equalsIgnoreCase("SubErrorCode"))
				{
					subErrorCode.setDescription(textBuffer.toString());
				}
				else if (parentName.equalsIgnoreCase("Value"))
				{
					value.setDescription(textBuffer.toString());
				}
			}
			else if (elementName.equalsIgnoreCase("CustomerContext"))
			{
				orderSupplies.getResponse().getTransactionReference().setCustomerContext(textBuffer.toString());
			}
			else if (elementName.equalsIgnoreCase("TransactionIdentifier"))
			{
				orderSupplies.getResponse().getTransactionReference().setTransactionIdentifier(textBuffer.toString());
			}
			else if (elementName.equalsIgnoreCase("Severity"))
			{
				// Error fields go to the latest errorDetail; before any ErrorDetail it is null,
				// and the exception makes parseResponse return null.
				errorDetail.setSeverity(textBuffer.toString());
			}
			else if (elementName.equalsIgnoreCase("Digest"))
			{
				if (parentName.equalsIgnoreCase("PrimaryErrorCode"))
				{
					errorDetail.getPrimaryErrorCode().setDigest(textBuffer.toString());
				}
				else if (parentName.equalsIgnoreCase("SubErrorCode"))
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
				additionalInformation.setType(textBuffer.toString());
			}
			else if (elementName.equalsIgnoreCase("AuthenticationToken"))
			{
				// Stores the token globally in UsernameToken, apart from the response object.
				UsernameToken.setSessionToken(textBuffer.toString());
			} else if (elementName.equalsIgnoreCase("UserID")) {
				// UserID and DefaultAccountNumber are matched by name alone and go to the
				// OrderSupplies part.
				orderSupplies.getOrderSupplies().setUserId(textBuffer.toString());
			} else if (elementName.equalsIgnoreCase("DefaultAccountNumber")) {
				orderSupplies.getOrderSupplies().setDefaultAccountNumber(textBuffer.toString());
			} else if (elementName.equalsIgnoreCase("AccountName")) {
				// Account fields go to the open upsAccount; text for them outside a UPSAccount
				// hits null and the parse returns null.
				upsAccount.setAccountName(textBuffer.toString());
			} else if (elementName.equalsIgnoreCase("AccountNumber")) {
				upsAccount.setAccountNumber(textBuffer.toString());
			} else if (elementName.equalsIgnoreCase("DisplayableAccountNumber")) {
				upsAccount.setDisplayableAccountNumber(textBuffer.toString());
			} else if (elementName.equalsIgnoreCase("Key")) {
				upsAccount.setKey(textBuffer.toString());
			} else if (elementName.equalsIgnoreCase("KindOfAccount")) {
				upsAccount.setKindOfAccount(textBuffer.toString());
			} else if (elementName.equalsIgnoreCase("UPSAccountNumber")) {
				upsAccount.setUpsAccountNumber(textBuffer.toString());
			} else if (elementName.equalsIgnoreCase("UPSAccountStatusCode")) {
				upsAccount.setUpsAccountStatusCode(textBuffer.toString());
			} else if (elementName.equalsIgnoreCase("UPSAccountType")) {
				upsAccount.setUpsAccountType(textBuffer.toString());
			} else if (elementName.equalsIgnoreCase("AccountPreferredIndicator")) {
				// Any text inside the flag sets it to "true" again, so its content never matters.
				upsAccount.setAccountPreferredIndicator("true");
			}

		}

		@Override
		public void endElement(String uri, String localName, String qName)
		{
			if (localName.equalsIgnoreCase("Alert"))
			{
				orderSupplies.getResponse().getAlerts().add(alert);
			}
			else if (localName.equalsIgnoreCase("PrimaryErrorCode"))
			{
				// Back under ErrorDetail once the primary code closes.
				parentName = errorDetailName;
			}
			else if (localName.equalsIgnoreCase("SubErrorCode"))
			{
				parentName = errorDetailName;
				// Adds the finished sub-code and hands parentName back to ErrorDetail.
				errorDetail.getSubErrorCode().add(subErrorCode);
			}
			else if (localName.equalsIgnoreCase("Value"))
			{
				additionalInformation.getValue().add(value);
				// Returns parentName to AdditionalInformation so a following Value or Type is
				// routed correctly.
				parentName = "AdditionalInformation";
			}
			else if (localName.equalsIgnoreCase("AdditionalInformation"))
			{
				errorDetail.getAdditionalInformation().add(additionalInformation);
				parentName = errorDetailName;
			}
			else if (localName.equalsIgnoreCase("ErrorDetail"))
			{
				orderSupplies.getError().getErrorDetails().add(errorDetail);
			} else if (localName.equalsIgnoreCase("UPSAccount")) {
				// Appends the finished account, then nulls upsAccount so no later text can reach
				// it, and restores parentName.
				orderSupplies.getOrderSupplies().getUpsAccounts().add(upsAccount);
				upsAccount = null;
				parentName = "OrderSupplies";
			}
			// Stops text after a closing tag, which the buffer would otherwise append, from
			// overwriting the field just filled.
			elementName = "";
		}
	}
}
