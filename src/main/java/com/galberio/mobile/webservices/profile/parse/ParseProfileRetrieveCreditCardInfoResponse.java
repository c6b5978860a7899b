/*
 * Turns a credit-card-info XML reply into a ProfileRetrieveCreditCardInfoResponse by streaming it
 * through a SAX handler. parseResponse builds a namespace-aware reader and runs the nested
 * handler. The handler writes straight into the outer static retrieveCCResponse: startDocument
 * creates it, startElement records the current element and its nearest tracked container,
 * characters routes text by that pair, and endElement files finished alerts, error details and
 * cards into their lists. An AuthenticationToken in the reply also updates the global
 * UsernameToken session token.
 */
package com.galberio.mobile.webservices.profile.parse;

import com.galberio.mobile.webservices.base.WebServiceResponse;
import com.galberio.mobile.webservices.common.CodeDescription;
import com.galberio.mobile.webservices.common.error.AdditionalInformation;
import com.galberio.mobile.webservices.common.error.ErrorCode;
import com.galberio.mobile.webservices.common.error.ErrorDetail;
import com.galberio.mobile.webservices.profile.response.ProfileRetrieveCreditCardInfoResponse;
import com.galberio.mobile.webservices.profile.type.CreditCard;
import com.galberio.mobile.webservices.profile.type.UPSAccountEntry;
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

/**
 * Parses the credit-card-info response with a SAX handler. The result lives in a static field
 * shared by every call and every handler, so parseResponse is synchronized and parses run one at
 * a time.
 */
public class ParseProfileRetrieveCreditCardInfoResponse implements WebServiceResponseParser
{
	/**
	 * Replaced by startDocument on each parse and read back at the end of parseResponse; between
	 * calls it keeps the last result.
	 */
	private static ProfileRetrieveCreditCardInfoResponse retrieveCCResponse = null;
	private static ParseProfileRetrieveCreditCardInfoResponse instance = null;

	/**
	 * Creates the instance on the first call and returns that same object afterwards; it holds no
	 * state, since parse() hands all work to the static parseResponse.
	 */
	public static ParseProfileRetrieveCreditCardInfoResponse getInstance()
	{
		if (instance == null)
		{
			instance = new ParseProfileRetrieveCreditCardInfoResponse();
		}
		return instance;
	}

	/**
	 * Returns the object built by the handler. On any exception the stack trace is printed and
	 * null is returned.
	 */
	public static synchronized ProfileRetrieveCreditCardInfoResponse parseResponse(String result)
	{
		// Cleared first so no value from an earlier call can leak out if this parse never reaches
		// startDocument.
		retrieveCCResponse = null;
		// Becomes true only once parse returns without throwing, so an object half-filled before
		// an error is dropped rather than returned.
		boolean parsed = false;
		try
		{
			SAXParserFactory factory = javax.xml.parsers.SAXParserFactory.newInstance();
			// With namespaces on, SAX fills localName with the unprefixed name, such as "Code" for
			// "common:Code"; every handler test reads localName, which may be empty when namespace
			// processing is off.
			factory.setNamespaceAware(true);
			SAXParser parser = factory.newSAXParser();
			XMLReader xmlReader = parser.getXMLReader();
			CreditCardInfoHandler workHandler = new CreditCardInfoHandler();
			xmlReader.setContentHandler(workHandler);
			// The resolver also answers the external DTD of a DOCTYPE, so such a document parses
			// against empty content.
			xmlReader.setEntityResolver(new EntityResolver()
			{
				@Override
				public InputSource resolveEntity(String publicId, String systemId)
				{
					// external entities are never loaded
					return new InputSource(new StringReader(""));
				}
			});
			// All handler callbacks run on this thread before parse returns; a null result makes
			// StringReader throw NullPointerException, which the first catch handles, so null
			// comes back.
			xmlReader.parse(new InputSource(new StringReader(result)));
			parsed = true;

		}
		catch (NullPointerException ne)
		{
			// Each failure is only printed; the caller learns of it solely through the null
			// return.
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
		return parsed ? retrieveCCResponse : null;
	}

	/**
	 * Gives the shared parser interface a route to the static parseResponse; the result comes back
	 * typed as WebServiceResponse, null on failure.
	 */
	@Override
	public WebServiceResponse parse(String XMLResult)
	{
		return parseResponse(XMLResult);
	}

	static class CreditCardInfoHandler extends DefaultHandler
	{
		/**
		 * Name of the element whose text is arriving; endElement clears it so text between tags
		 * matches no branch.
		 */
		private String elementName = "";
		/**
		 * Latest tracked container (ResponseStatus, Alert, ErrorDetail and so on), used to decide
		 * where a shared child name such as Code or Description belongs.
		 */
		private String parentName = "";
		/**
		 * Holds "ErrorDetail" once one has started, so endElement can restore parentName after a
		 * nested PrimaryErrorCode, SubErrorCode or AdditionalInformation closes.
		 */
		private String errorDetailName = "";
		/**
		 * Each object below is created on its start tag, filled by characters and added to its
		 * list on its end tag; none is cleared after being added.
		 */
		private CodeDescription alert = null;
		private ErrorDetail errorDetail = null;
		private ErrorCode subErrorCode = null;
		private AdditionalInformation additionalInformation = null;
		private CodeDescription value = null;
		private CreditCard creditCard = null;
		/**
		 * Replaced on every start tag, so it only ever holds text of the innermost open element.
		 */
		private StringBuilder textBuffer = null;

		private CreditCardInfoHandler()
		{
		}

		@Override
		public void startDocument()
		{
			// Creates the object that every later callback writes into.
			retrieveCCResponse = new ProfileRetrieveCreditCardInfoResponse();
		}

		@Override
		public void startElement(String uri, String localName, String qName, Attributes attributes)
		{
			// Matching ignores case, so "alert" and "ALERT" both take the Alert branch.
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
				// Any ErrorDetail marks the whole response as a fault, stored as the string
				// "true".
				retrieveCCResponse.setHasFault("true");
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
			}
			else if (localName.equalsIgnoreCase("CreditCardListEntry"))
			{
				creditCard = new CreditCard();
				parentName = localName;
			}
			else if (localName.equalsIgnoreCase("DefaultAccount"))
			{
				// Each DefaultAccount start installs a fresh entry, so a second one replaces the
				// first.
				retrieveCCResponse.setDefaultAccount(new UPSAccountEntry());
			} else if (localName.equalsIgnoreCase("AccountPreferredIndicator")) {
				// These indicators are flags: the start tag alone sets "true" and any text inside
				// is ignored; they write to the entry installed by DefaultAccount.
				retrieveCCResponse.getDefaultAccount().setAccountPreferredIndicator("true");
			} else if (localName.equalsIgnoreCase("DefaultPaymentAccountIndicator")) {
				retrieveCCResponse.getDefaultAccount().setDefaultPaymentAccountIndicator("true");
			} else if (localName.equalsIgnoreCase("DefaultShippingAccountIndicator")) {
				retrieveCCResponse.getDefaultAccount().setDefaultShippingAccountIndicator("true");
			}

			// Set for every element, tracked or not, so text always goes with the innermost open
			// element.
			elementName = localName;
			textBuffer = new StringBuilder();
		}

		@Override
		public void characters(char[] ch, int start, int length)
		{
			// SAX may split one text node across calls; the buffer joins them and each call
			// rewrites the field with everything so far, so "Visa" delivered as "Vi" then "sa"
			// first sets "Vi" and then "Visa".
			textBuffer.append(ch, start, length);
			// Code and Description appear under several containers, so parentName picks the
			// target; with parentName at TransactionReference or ErrorDetail no branch matches and
			// the text is dropped.
			if (elementName.equalsIgnoreCase("Code"))
			{
				if (parentName.equalsIgnoreCase("ResponseStatus"))
					retrieveCCResponse.getResponse().getResponseStatus().setCode(textBuffer.toString());
				else if (parentName.equalsIgnoreCase("Alert"))
					alert.setCode(textBuffer.toString());
				else if (parentName.equalsIgnoreCase("PrimaryErrorCode"))
					errorDetail.getPrimaryErrorCode().setCode(textBuffer.toString());
				else if (parentName.equalsIgnoreCase("SubErrorCode"))
					subErrorCode.setCode(textBuffer.toString());
				else if (parentName.equalsIgnoreCase("Value"))
					value.setCode(textBuffer.toString());
			}
			else if (elementName.equalsIgnoreCase("Description"))
			{
				if (parentName.equalsIgnoreCase("ResponseStatus"))
					retrieveCCResponse.getResponse().getResponseStatus().setDescription(textBuffer.toString());
				else if (parentName.equalsIgnoreCase("Alert"))
					alert.setDescription(textBuffer.toString());
				else if (parentName.equalsIgnoreCase("PrimaryErrorCode"))
					errorDetail.getPrimaryErrorCode().setDescription(textBuffer.toString());
				else if (parentName.equalsIgnoreCase("SubErrorCode"))
					subErrorCode.setDescription(textBuffer.toString());
				else if (parentName.equalsIgnoreCase("Value"))
					value.setDescription(textBuffer.toString());
			}
			else if (elementName.equalsIgnoreCase("CustomerContext"))
			{
				// Matched by element name alone, whatever the parent.
				retrieveCCResponse.getResponse().getTransactionReference().setCustomerContext(textBuffer.toString());
			}
			else if (elementName.equalsIgnoreCase("TransactionIdentifier"))
			{
				retrieveCCResponse.getResponse().getTransactionReference().setTransactionIdentifier(textBuffer.toString());
			}
			else if (elementName.equalsIgnoreCase("Severity"))
			{
				// Severity, MinimumRetrySeconds and the Location fields go to the latest
				// errorDetail; before any ErrorDetail it is null, and the NullPointerException
				// makes parseResponse return null.
				errorDetail.setSeverity(textBuffer.toString());
			}
			else if (elementName.equalsIgnoreCase("Digest"))
			{
				if (parentName.equalsIgnoreCase("PrimaryErrorCode"))
					errorDetail.getPrimaryErrorCode().setDigest(textBuffer.toString());
				else if (parentName.equalsIgnoreCase("SubErrorCode"))
					subErrorCode.setDigest(textBuffer.toString());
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
				// Stores the token globally in UsernameToken during the parse, apart from the
				// response object.
				UsernameToken.setSessionToken(textBuffer.toString());
			}
			else if (elementName.equalsIgnoreCase("CardID"))
			{
				// Card fields go to the entry opened by the latest CreditCardListEntry.
				creditCard.setCardId(textBuffer.toString());
			}
			else if (elementName.equalsIgnoreCase("CardType"))
			{
				creditCard.setCardType(textBuffer.toString());
			}
			else if (elementName.equalsIgnoreCase("DisplayableNumber"))
			{
				creditCard.setDisplayableNumber(textBuffer.toString());
			}
			else if (elementName.equalsIgnoreCase("ExpireMonth"))
			{
				creditCard.setExpireMonth(textBuffer.toString());
			}
			else if (elementName.equalsIgnoreCase("ExpireYear"))
			{
				creditCard.setExpireYear(textBuffer.toString());
			} else if (elementName.equalsIgnoreCase("AccountName")) {
				// Account fields go to the entry set by the DefaultAccount start tag.
				retrieveCCResponse.getDefaultAccount().setAccountName(textBuffer.toString());
			} else if (elementName.equalsIgnoreCase("AccountNumber")) {
				retrieveCCResponse.getDefaultAccount().setAccountNumber(textBuffer.toString());
			} else if (elementName.equalsIgnoreCase("DisplayableAccountNumber")) {
				retrieveCCResponse.getDefaultAccount().setDisplayableAccountNumber(textBuffer.toString());
			} else if (elementName.equalsIgnoreCase("Key")) {
				retrieveCCResponse.getDefaultAccount().setKey(textBuffer.toString());
			} else if (elementName.equalsIgnoreCase("KindOfAccount")) {
				retrieveCCResponse.getDefaultAccount().setKindOfAccount(textBuffer.toString());
			} else if (elementName.equalsIgnoreCase("UPSAccountNumber")) {
				retrieveCCResponse.getDefaultAccount().setUpsAccountNumber(textBuffer.toString());
			} else if (elementName.equalsIgnoreCase("UPSAccountStatusCode")) {
				retrieveCCResponse.getDefaultAccount().setUpsAccountStatusCode(textBuffer.toString());
			} else if (elementName.equalsIgnoreCase("UPSAccountType")) {
				retrieveCCResponse.getDefaultAccount().setUpsAccountType(textBuffer.toString());
			} else if (elementName.equalsIgnoreCase("CountryCode")) {
				retrieveCCResponse.getDefaultAccount().setCountryCode(textBuffer.toString());
			} else if (elementName.equalsIgnoreCase("PickupType")) {
				retrieveCCResponse.getDefaultAccount().setPickupType(textBuffer.toString());
			} else if (elementName.equalsIgnoreCase("UPSCustomerClassificationCode")) {
				retrieveCCResponse.getDefaultAccount().setUpsCustomerClassificationCode(textBuffer.toString());
			}

		}

		@Override
		public void endElement(String uri, String localName, String qName)
		{
			if (localName.equalsIgnoreCase("Alert"))
			{
				retrieveCCResponse.getResponse().getAlerts().add(alert);
			}
			else if (localName.equalsIgnoreCase("PrimaryErrorCode"))
			{
				// After a nested code closes, parentName falls back to ErrorDetail so later Digest
				// or Code text is not misrouted.
				parentName = errorDetailName;
			}
			else if (localName.equalsIgnoreCase("SubErrorCode"))
			{
				parentName = errorDetailName;
				errorDetail.getSubErrorCode().add(subErrorCode);
			}
			else if (localName.equalsIgnoreCase("Value"))
			{
				// parentName returns to AdditionalInformation so a following Value or Type lands
				// in the right container.
				additionalInformation.getValue().add(value);
				parentName = "AdditionalInformation";
			}
			else if (localName.equalsIgnoreCase("AdditionalInformation"))
			{
				errorDetail.getAdditionalInformation().add(additionalInformation);
				parentName = errorDetailName;
			}
			else if (localName.equalsIgnoreCase("ErrorDetail"))
			{
				retrieveCCResponse.getError().getErrorDetails().add(errorDetail);
			} else if (localName.equalsIgnoreCase("CreditCardListEntry")) {
				retrieveCCResponse.getCreditCardList().getCreditCardListEntry().add(creditCard);
			}
			// Since the buffer is not reset here, a newline after </CardType> would otherwise
			// append to it and rewrite the card type as "Visa" plus that whitespace.
			elementName = "";
		}
	}
}
