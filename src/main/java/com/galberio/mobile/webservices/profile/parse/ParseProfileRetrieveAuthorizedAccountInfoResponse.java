package com.galberio.mobile.webservices.profile.parse;

import com.galberio.mobile.webservices.base.WebServiceResponse;
import com.galberio.mobile.webservices.common.parse.ParseWebServiceHeader;
import com.galberio.mobile.webservices.profile.response.ProfileRetrieveAuthorizedAccountInfoResponse;
import com.galberio.mobile.webservices.profile.type.AuthorizedAccountList;
import com.galberio.mobile.webservices.profile.type.UPSAccountEntry;
import com.galberio.mobile.webservices.response.WebServiceResponseParser;

import java.io.StringReader;

import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Reads the accounts a user may bill to: the status, alerts and faults through
 * ParseWebServiceHeader, then the DefaultAccount and each UPSAccount of the AuthorizedAccountList,
 * with the account fields that ParseProfileRetrieveOrderSuppliesResponse reads. A document that
 * cannot be parsed gives null.
 */
public class ParseProfileRetrieveAuthorizedAccountInfoResponse implements WebServiceResponseParser {

	private static ParseProfileRetrieveAuthorizedAccountInfoResponse instance = null;

	public static ParseProfileRetrieveAuthorizedAccountInfoResponse getInstance() {
		if (instance == null) {
			instance = new ParseProfileRetrieveAuthorizedAccountInfoResponse();
		}
		return instance;
	}

	public static ProfileRetrieveAuthorizedAccountInfoResponse parseResponse(String xml) {
		final ProfileRetrieveAuthorizedAccountInfoResponse response = new ProfileRetrieveAuthorizedAccountInfoResponse();
		ParseWebServiceHeader.parseResponse(xml, response);
		final StringBuilder text = new StringBuilder();
		try {
			SAXParserFactory factory = SAXParserFactory.newInstance();
			factory.setNamespaceAware(true);
			XMLReader reader = factory.newSAXParser().getXMLReader();
			reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
			reader.setContentHandler(new DefaultHandler() {
				private UPSAccountEntry account = null;

				@Override
				public void startElement(String uri, String localName, String qName, Attributes attributes) {
					text.setLength(0);
					if (localName.equals("DefaultAccount")) {
						account = new UPSAccountEntry();
						response.setDefaultAccount(account);
					} else if (localName.equals("AuthorizedAccountList")) {
						response.setAuthorizedAccountList(new AuthorizedAccountList());
					} else if (localName.equals("UPSAccount") && response.getAuthorizedAccountList() != null) {
						account = new UPSAccountEntry();
						response.getAuthorizedAccountList().getAccountList().add(account);
					}
				}

				@Override
				public void characters(char[] ch, int start, int length) {
					text.append(ch, start, length);
				}

				@Override
				public void endElement(String uri, String localName, String qName) {
					String value = text.toString().trim();
					if (account == null) {
						return;
					} else if (localName.equals("AccountName")) {
						account.setAccountName(value);
					} else if (localName.equals("AccountNumber")) {
						account.setAccountNumber(value);
					} else if (localName.equals("DisplayableAccountNumber")) {
						account.setDisplayableAccountNumber(value);
					} else if (localName.equals("Key")) {
						account.setKey(value);
					} else if (localName.equals("KindOfAccount")) {
						account.setKindOfAccount(value);
					} else if (localName.equals("UPSAccountNumber")) {
						account.setUpsAccountNumber(value);
					} else if (localName.equals("UPSAccountStatusCode")) {
						account.setUpsAccountStatusCode(value);
					} else if (localName.equals("UPSAccountType")) {
						account.setUpsAccountType(value);
					} else if (localName.equals("AccountPreferredIndicator")) {
						account.setAccountPreferredIndicator(value);
					} else if (localName.equals("DefaultAccount") || localName.equals("UPSAccount")) {
						account = null;
					}
				}
			});
			reader.parse(new InputSource(new StringReader(xml)));
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return response;
	}

	@Override
	public WebServiceResponse parse(String xml) {
		return parseResponse(xml);
	}
}
