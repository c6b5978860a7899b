/*
 * Turns the XML of a user-info response into a ProfileRetrieveUserInfoResponse using SAX.
 * parseResponse sets up a namespace-aware reader and feeds the string to a fresh UserInfoHandler.
 * The handler's startDocument creates the result in the static userInfo field. startElement
 * records the current element and section and creates child objects. characters writes text into
 * the result, chosen by element name and often by section. endElement attaches finished children
 * to their parents and restores the section. The AuthenticationToken text goes to UsernameToken
 * rather than into the result.
 */
package com.galberio.mobile.webservices.profile.parse;

import com.galberio.mobile.webservices.base.WebServiceResponse;
import com.galberio.mobile.webservices.common.CodeDescription;
import com.galberio.mobile.webservices.common.error.AdditionalInformation;
import com.galberio.mobile.webservices.common.error.ErrorCode;
import com.galberio.mobile.webservices.common.error.ErrorDetail;
import com.galberio.mobile.webservices.profile.response.ProfileRetrieveUserInfoResponse;
import com.galberio.mobile.webservices.profile.type.UPSAccountEntry;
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

/**
 * Parses the XML of a profile "retrieve user info" response into a
 * ProfileRetrieveUserInfoResponse. The result is held in a static field shared by every parse, so
 * parseResponse is synchronized to keep concurrent parses from overwriting each other's result.
 */
public class ParseProfileRetrieveUserInfoResponse implements
		WebServiceResponseParser {
	/**
	 * Created on the first getInstance call. It holds no state, since every parse goes through the
	 * static method and the static result field.
	 */
	private static ParseProfileRetrieveUserInfoResponse instance = null;
	/**
	 * Replaced by UserInfoHandler.startDocument at the start of each parse, filled in by the
	 * handler's callbacks, and read once the parse returns.
	 */
	private static ProfileRetrieveUserInfoResponse userInfo = null;

	public static ParseProfileRetrieveUserInfoResponse getInstance() {
		if (instance == null) {
			instance = new ParseProfileRetrieveUserInfoResponse();
		}
		return instance;
	}

	/**
	 * Every exception is caught and only printed, and null is returned on any failure.
	 */
	public static synchronized ProfileRetrieveUserInfoResponse parseResponse(String xml) {
		// Cleared before each parse, so the field never carries the object from an earlier call
		// into this one.
		userInfo = null;
		// Becomes true only when xmlReader.parse returns without throwing. A half-filled result
		// from a parse that threw is therefore never returned.
		boolean parsed = false;
		try {
			// get a factory
			SAXParserFactory spf = SAXParserFactory.newInstance();

			// get a new instance of parser
			spf.setNamespaceAware(true);
			// The factory is namespace-aware, so the handler's localName arguments carry element
			// names without their prefix. Every match in the handler is made on localName.
			SAXParser sp = spf.newSAXParser();

			// register the handler for call backs and parse the string
			XMLReader xmlReader = sp.getXMLReader();

			// external entities are not resolved
			xmlReader.setFeature(
					"http://xml.org/sax/features/external-general-entities",
					false);
			// If the reader does not recognise one of these features, setFeature throws a
			// SAXException subclass. That is caught below, and the call returns null.
			xmlReader.setFeature(
					"http://xml.org/sax/features/external-parameter-entities",
					false);

			// A new handler is made for each parse, so its element, section and child-object
			// fields start out empty every time.
			UserInfoHandler saxHandler = new UserInfoHandler();

			xmlReader.setContentHandler(saxHandler);

			// A null xml makes the StringReader constructor throw a NullPointerException, which is
			// caught below.
			xmlReader.parse(new InputSource(new StringReader(xml)));
			parsed = true;
		} catch (NullPointerException e) {
			// Also reached when the handler calls a setter on a child object that no opening
			// element has created. An example is AccountName text outside any UPSAccount element,
			// where upsAccount is still null.
			e.printStackTrace();
		} catch (ParserConfigurationException pce) {
			pce.printStackTrace();
		} catch (SAXException se) {
			se.printStackTrace();
		} catch (IOException ie) {
			ie.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

		// A well-formed document gives the filled object. Malformed XML gives a SAXException,
		// parsed stays false and null is returned.
		return parsed ? userInfo : null;
	}

	@Override
	public WebServiceResponse parse(String xmlResponse) {
		// Goes through the synchronized static method, so calls on the instance share the same
		// lock and result field.
		return ParseProfileRetrieveUserInfoResponse.parseResponse(xmlResponse);
	}

	static class UserInfoHandler extends DefaultHandler {
		/**
		 * Holds the name of the most recently started element and is emptied in endElement. Text
		 * that follows a closing tag, such as whitespace, then matches no branch in characters.
		 */
		private String currentElement = "";
		/**
		 * Decides where the shared Code, Description, Digest, Name and EmailAddress elements are
		 * written.
		 */
		private String currentSection = "";
		/**
		 * Set only when an ErrorDetail starts. Closing PrimaryErrorCode, SubErrorCode or
		 * AdditionalInformation returns the section to "ErrorDetail".
		 */
		private String previousSection = "";
		private CodeDescription alert = null;
		private ErrorDetail errorDetail = null;
		private ErrorCode subErrorCode = null;
		private AdditionalInformation additionalInformation = null;
		private CodeDescription value = null;
		private StringBuilder textBuffer = null;
		/**
		 * Non-null only between the start and end of an UPSAccount element. endElement sets it
		 * back to null after adding the entry.
		 */
		private UPSAccountEntry upsAccount = null;

		private UserInfoHandler() {
			super();
		}

		@Override
		public void startDocument() {
			// Every later callback writes into this object, so it must exist before the first
			// element is seen.
			userInfo = new ProfileRetrieveUserInfoResponse();
		}

		@Override
		public void startElement(String ur, String localName, String qName,
				Attributes attributes) {

			// Section elements only change currentSection. For example,
			// <Alert><Code>A1</Code></Alert> sets the section to Alert, so the text A1 goes to
			// alert.setCode.
			if ((localName.equalsIgnoreCase("ResponseStatus"))
					|| (localName.equalsIgnoreCase("TransactionReference"))) {
				currentSection = localName;
			} else if (localName.equalsIgnoreCase("Alert")) {
				currentSection = localName;
				alert = new CodeDescription();
			} else if (localName.equalsIgnoreCase("ErrorDetail")) {
				// Stored so that the nested error sections can return to ErrorDetail when they
				// close.
				previousSection = localName;
				errorDetail = new ErrorDetail();
				currentSection = localName;
				// Set as the string "true" as soon as any ErrorDetail opens, even before its
				// contents are read.
				userInfo.setHasFault("true");
			} else if (localName.equalsIgnoreCase("PrimaryErrorCode")) {
				currentSection = localName;
			} else if (localName.equalsIgnoreCase("SubErrorCode")) {
				currentSection = localName;
				subErrorCode = new ErrorCode();
			} else if (localName.equalsIgnoreCase("AdditionalInformation")) {
				currentSection = localName;
				additionalInformation = new AdditionalInformation();
			} else if (localName.equalsIgnoreCase("Value")) {
				// Each Value gets a fresh holder. Its end adds it to the current
				// additionalInformation.
				value = new CodeDescription();
				currentSection = localName;
			} else if (localName.equalsIgnoreCase("UserInformation")) {
				currentSection = localName;
			} else if (localName.equalsIgnoreCase("UPSAccount")) {
				currentSection = localName;
				upsAccount = new UPSAccountEntry();
			} else if (localName.equalsIgnoreCase("AccountPreferredIndicator")) {
				// Indicator elements count as present when they start. An empty
				// <AccountPreferredIndicator/> therefore still sets "true", and its text is never
				// read. This needs an open UPSAccount.
				upsAccount.setAccountPreferredIndicator(String.valueOf(true));
			} else if (localName.equalsIgnoreCase("PreferredUserIndicator")) {
				userInfo.getUserInformation().setPreferredUserIndicator(
						String.valueOf(true));
			} else if (localName.equalsIgnoreCase("StrategicUserIndicator")) {
				userInfo.getUserInformation().setStrategicUserIndicator(
						String.valueOf(true));
			} else if (localName.equalsIgnoreCase("WorldShipUserIndicator")) {
				userInfo.getUserInformation().setWorldShipUserIndicator(
						String.valueOf(true));
			} else if (localName.equalsIgnoreCase("CampusShipUserIndicator")) {
				userInfo.getUserInformation().setCampusShipUserIndicator(
						String.valueOf(true));
			} else if (localName.equalsIgnoreCase("QVMUserIndicator")) {
				userInfo.getUserInformation().setQVMUserIndicator(
						String.valueOf(true));
			} else if (localName.equalsIgnoreCase("DefaultPaymentAccountIndicator")) {
				upsAccount.setDefaultPaymentAccountIndicator(String.valueOf(true));
			} else if (localName.equalsIgnoreCase("DefaultShippingAccountIndicator")) {
				upsAccount.setDefaultShippingAccountIndicator(String.valueOf(true));
			} else if (localName.equalsIgnoreCase("isResidentialIndicator")) {
				// Needs no section. Presence alone marks the address as residential.
				userInfo.getUserInformation().getPhysicaladdressInfo()
						.setResidentalAddressIndicator(String.valueOf(true));
			} else if (localName.equalsIgnoreCase("PhysicalAddress")) {
				// No end tag resets this section. It lasts until another section element starts,
				// so Name and EmailAddress go to the address until then.
				currentSection = localName;
			}
			this.currentElement = localName;
			// The buffer restarts at every element start, so it holds only the text that follows
			// the most recent opening tag.
			this.textBuffer = new StringBuilder();
		}

		@Override
		public void characters(char[] ch, int start, int length) {
			// SAX may split one text node over several calls. Each call appends to the buffer and
			// sets the whole buffer again, so the last call leaves the full text. For example,
			// "Atl" and then "anta" gives setCity("Atl") and then setCity("Atlanta").
			textBuffer.append(ch, start, length);
			// A Code in a section not listed here, such as AdditionalInformation outside a Value,
			// is dropped.
			if (currentElement.equalsIgnoreCase("Code")) {
				if (currentSection.equalsIgnoreCase("ResponseStatus")) {
					userInfo.getResponse().getResponseStatus()
							.setCode(textBuffer.toString());
				} else if (currentSection.equalsIgnoreCase("Alert")) {
					alert.setCode(textBuffer.toString());
				} else if (currentSection.equalsIgnoreCase("PrimaryErrorCode")) {
					errorDetail.getPrimaryErrorCode().setCode(
							textBuffer.toString());
				} else if (currentSection.equalsIgnoreCase("SubErrorCode")) {
					subErrorCode.setCode(textBuffer.toString());
				} else if (currentSection.equalsIgnoreCase("Value")) {
					value.setCode(textBuffer.toString());
				}
			} else if (currentElement.equalsIgnoreCase("Description")) {
				if (currentSection.equalsIgnoreCase("ResponseStatus")) {
					userInfo.getResponse().getResponseStatus()
							.setDescription(textBuffer.toString());
				} else if (currentSection.equalsIgnoreCase("Alert")) {
					alert.setDescription(textBuffer.toString());
				} else if (currentSection.equalsIgnoreCase("PrimaryErrorCode")) {
					errorDetail.getPrimaryErrorCode().setDescription(
							textBuffer.toString());
				} else if (currentSection.equalsIgnoreCase("SubErrorCode")) {
					subErrorCode.setDescription(textBuffer.toString());
				} else if (currentSection.equalsIgnoreCase("Value")) {
					value.setDescription(textBuffer.toString());
				}
			} else if (currentElement.equalsIgnoreCase("CustomerContext")) {
				// Matched by element name alone, whatever the current section is.
				userInfo.getResponse().getTransactionReference()
						.setCustomerContext(textBuffer.toString());
			} else if (currentElement.equalsIgnoreCase("TransactionIdentifier")) {
				userInfo.getResponse().getTransactionReference()
						.setTransactionIdentifier(textBuffer.toString());
			} else if (currentElement.equalsIgnoreCase("Severity")) {
				// This and the location fields below need errorDetail to exist. Without an earlier
				// ErrorDetail start, a NullPointerException ends the parse and null is returned.
				errorDetail.setSeverity(textBuffer.toString());
			} else if (currentElement.equalsIgnoreCase("Digest")) {
				// for the sectioned Elements Primary Error Code and SubErrorCodes
				if (currentSection.equalsIgnoreCase("PrimaryErrorCode")) {
					errorDetail.getPrimaryErrorCode().setDigest(
							textBuffer.toString());
				} else if (currentSection.equalsIgnoreCase("SubErrorCode")) {
					subErrorCode.setDigest(textBuffer.toString());
				}
			} else if (currentElement.equalsIgnoreCase("MinimumRetrySeconds")) {
				errorDetail.setMinimumRetrySeconds(textBuffer.toString());
			} else if (currentElement.equalsIgnoreCase("LocationElementName")) {
				errorDetail.getLocation().setLocationElementName(
						textBuffer.toString());
			} else if (currentElement.equalsIgnoreCase("XPathOfElement")) {
				errorDetail.getLocation().setXPathOfElement(textBuffer.toString());
			} else if (currentElement.equalsIgnoreCase("OriginalValue")) {
				errorDetail.getLocation().setOriginalValue(textBuffer.toString());
			} else if (currentElement.equalsIgnoreCase("Type")) {
				// Writes to the AdditionalInformation opened most recently.
				additionalInformation.setType(textBuffer.toString());
			} else if (currentElement.equalsIgnoreCase("AuthenticationToken")) {
				// Stored through UsernameToken's static setter, not in the result. It stays set
				// even if the parse fails later and null is returned.
				UsernameToken.setSessionToken(textBuffer.toString());
			} else if (currentElement.equalsIgnoreCase("UserID")) {
				userInfo.getUserInformation().setUserID(textBuffer.toString());
			} else if (currentElement.equalsIgnoreCase("Name")) {
				// Inside PhysicalAddress the name belongs to the address. Anywhere else it is the
				// user-level name.
				if (currentSection.equalsIgnoreCase("PhysicalAddress")) {
					userInfo.getUserInformation().getPhysicaladdressInfo()
							.setName(textBuffer.toString());
				} else {
					userInfo.getUserInformation().setName(textBuffer.toString());
				}
			} else if (currentElement.equalsIgnoreCase("EmailAddress")) {
				if (currentSection.equalsIgnoreCase("PhysicalAddress")) {
					userInfo.getUserInformation().getPhysicaladdressInfo()
							.setEmailAddress(textBuffer.toString());
				} else {
					userInfo.getUserInformation().setEmailAddress(
							textBuffer.toString());
				}
			} else if (currentElement.equalsIgnoreCase("ShipFromCountry")) {
				userInfo.getUserInformation().setShipFromCountry(
						textBuffer.toString());
			} else if (currentElement.equalsIgnoreCase("RegistrationCountryCode")) {
				userInfo.getUserInformation().setRegCountryCode(
						textBuffer.toString());
			} else if (currentElement.equalsIgnoreCase("AccountName")) {
				// This and the account fields below write to the open account entry, so they work
				// only inside an UPSAccount element.
				upsAccount.setAccountName(textBuffer.toString());
			} else if (currentElement.equalsIgnoreCase("AccountNumber")) {
				upsAccount.setAccountNumber(textBuffer.toString());
			} else if (currentElement.equalsIgnoreCase("DisplayableAccountNumber")) {
				upsAccount
						.setDisplayableAccountNumber(textBuffer.toString());
			} else if (currentElement.equalsIgnoreCase("Key")) {
				upsAccount.setKey(textBuffer.toString());
			} else if (currentElement.equalsIgnoreCase("KindOfAccount")) {
				upsAccount.setKindOfAccount(textBuffer.toString());
			} else if (currentElement.equalsIgnoreCase("UPSAccountNumber")) {
				upsAccount.setUpsAccountNumber(textBuffer.toString());
			} else if (currentElement.equalsIgnoreCase("UPSAccountStatusCode")) {
				upsAccount.setUpsAccountStatusCode(textBuffer.toString());
			} else if (currentElement.equalsIgnoreCase("UPSAccountType")) {
				upsAccount.setUpsAccountType(textBuffer.toString());
			} else if (currentElement.equalsIgnoreCase("CountryCode")) {
				upsAccount.setCountryCode(textBuffer.toString());
			} else if (currentElement.equalsIgnoreCase("PickupType")) {
				upsAccount.setPickupType(textBuffer.toString());
			} else if (currentElement
					.equalsIgnoreCase("UPSCustomerClassificationCode")) {
				upsAccount.setUpsCustomerClassificationCode(textBuffer
						.toString());
			} else if (currentElement
					.equalsIgnoreCase("DefaultPaymentAccountIndicator")) {
				// Like the other indicators, these are flags set to "true" in startElement, which
				// also covers an empty element; any text sets "true" again.
				upsAccount.setDefaultPaymentAccountIndicator(String
						.valueOf(true));
			} else if (currentElement
					.equalsIgnoreCase("DefaultShippingAccountIndicator")) {
				upsAccount.setDefaultShippingAccountIndicator(String
						.valueOf(true));
			} else if (currentElement.equalsIgnoreCase("AddressLine1")) {
				userInfo.getUserInformation().getPhysicaladdressInfo()
						.setAddressLine1(textBuffer.toString());
			} else if (currentElement.equalsIgnoreCase("AddressLine2")) {
				userInfo.getUserInformation().getPhysicaladdressInfo()
						.setAddressline2(textBuffer.toString());
			} else if (currentElement.equalsIgnoreCase("AddressLine3")) {
				userInfo.getUserInformation().getPhysicaladdressInfo()
						.setAddressLine3(textBuffer.toString());
			} else if (currentElement.equalsIgnoreCase("City")) {
				userInfo.getUserInformation().getPhysicaladdressInfo()
						.setCity(textBuffer.toString());
			} else if (currentElement.equalsIgnoreCase("StateProvince")) {
				userInfo.getUserInformation().getPhysicaladdressInfo()
						.setStateProvince(textBuffer.toString());
			} else if (currentElement.equalsIgnoreCase("PostalCode")) {
				userInfo.getUserInformation().getPhysicaladdressInfo()
						.setPostalCode(textBuffer.toString());
			} else if (currentElement.equalsIgnoreCase("Country")) {
				userInfo.getUserInformation().getPhysicaladdressInfo()
						.setCountry(textBuffer.toString());
			} else if (currentElement.equalsIgnoreCase("PhoneNumber")) {
				userInfo.getUserInformation().getPhysicaladdressInfo()
						.setPhoneNumber(textBuffer.toString());
			} else if (currentElement.equalsIgnoreCase("PhoneExtension")) {
				userInfo.getUserInformation().getPhysicaladdressInfo()
						.setPhoneExt(textBuffer.toString());
			} else if (currentElement.equalsIgnoreCase("isResidentialIndicator")) {
				// Repeats the flag set in startElement. Any text inside the element changes
				// nothing.
				userInfo.getUserInformation().getPhysicaladdressInfo()
						.setResidentalAddressIndicator(String.valueOf(true));
			} else if (currentElement.equalsIgnoreCase("AddressID")) {
				userInfo.getUserInformation().getPhysicaladdressInfo()
						.setAddressId(textBuffer.toString());
			} else if (currentElement.equalsIgnoreCase("Title")) {
				userInfo.getUserInformation().getPhysicaladdressInfo()
						.setTitle(textBuffer.toString());
			} else if (currentElement.equalsIgnoreCase("CompanyName")) {
				userInfo.getUserInformation().getPhysicaladdressInfo()
						.setCompanyName(textBuffer.toString());
			}
		}

		@Override
		public void endElement(String uri, String localName, String qName) {
			if (localName.equalsIgnoreCase("Alert")) {
				// The alert is added when it closes. The section stays Alert until another section
				// element starts.
				userInfo.getResponse().getAlerts().add(alert);
			} else if (localName.equalsIgnoreCase("PrimaryErrorCode")) {
				// Returns to "ErrorDetail", or to an empty string if no ErrorDetail has opened
				// yet.
				currentSection = previousSection;
			} else if (localName.equalsIgnoreCase("SubErrorCode")) {
				currentSection = previousSection;
				// The finished sub-code is attached to the error detail that is open now.
				errorDetail.getSubErrorCode().add(subErrorCode);
			} else if (localName.equalsIgnoreCase("Value")) {
				additionalInformation.getValue().add(value);
				// Set to a literal value rather than previousSection, because previousSection
				// holds "ErrorDetail", one level higher.
				currentSection = "AdditionalInformation";
			} else if (localName.equalsIgnoreCase("AdditionalInformation")) {
				errorDetail.getAdditionalInformation().add(additionalInformation);
				currentSection = previousSection;
			} else if (localName.equalsIgnoreCase("ErrorDetail")) {
				// The errorDetail field keeps pointing at the added object until the next
				// ErrorDetail start replaces it.
				userInfo.getError().getErrorDetails().add(errorDetail);
			} else if (localName.equalsIgnoreCase("UPSAccount")) {
				userInfo.getUserInformation().getUpsAccounts().add(upsAccount);
				// Later account-level text can then no longer change the entry already added to
				// the list.
				upsAccount = null;
				// Account fields belong to UserInformation, so the section goes back to it.
				currentSection = "UserInformation";
			}
			// Any text after this closing tag, before the next element starts, is ignored by
			// characters.
			currentElement = "";
		}

	}
}
