/*
 * Turns a manage-account XML reply into a ManageAccountResponse using a namespace-aware SAX
 * parser. parseResponse sets up a reader with a fresh ManageAccountResponseHandler and returns the
 * object that handler filled in, or null if any exception was thrown. The handler tracks two
 * names: currentNode, the open container, and prevNode, the element just opened. characters uses
 * them to pick the target field, and endElement appends finished alerts, error details, sub-codes,
 * values and status entries to the response's lists. The handler writes into the static result
 * field, so it depends on running inside the synchronized parseResponse.
 */
package com.galberio.mobile.webservices.registration.parse;

import com.galberio.mobile.webservices.common.CodeDescription;
import com.galberio.mobile.webservices.common.error.AdditionalInformation;
import com.galberio.mobile.webservices.common.error.ErrorCode;
import com.galberio.mobile.webservices.common.error.ErrorDetail;
import com.galberio.mobile.webservices.registration.response.ManageAccountResponse;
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

public class ParseManageAccountResponse {

	/**
	 * Holds the result of the most recent parse; startDocument replaces it, and parseResponse is
	 * synchronized so concurrent calls do not overwrite each other's result.
	 */
	private static ManageAccountResponse manageAccountResponse = null;

	/**
	 * @param response
	 * @return ManageAccountResponse
	 */
	public static synchronized ManageAccountResponse parseResponse(String response) {
		manageAccountResponse = null;
		// Becomes true only if reader.parse returns normally; any exception leaves it false.
		boolean parsed = false;

		try {

			javax.xml.parsers.SAXParserFactory f = SAXParserFactory.newInstance();
			// Namespace awareness makes the parser fill in localName, which every comparison in
			// the handler relies on.
			f.setNamespaceAware(true);

			SAXParser parser = f.newSAXParser();

			XMLReader reader = parser.getXMLReader();

			// A new handler per call, so its tracking fields and builder start empty on each
			// parse.
			reader.setContentHandler(new ManageAccountResponseHandler());

			// external entities resolve to nothing
			reader.setEntityResolver(new EntityResolver() {
				@Override
				public InputSource resolveEntity(String publicId, String systemId) {
					return new InputSource(new StringReader(""));
				}
			});

			// A null response reaches here as a null reader and is caught below, so callers never
			// get an exception.
			reader.parse(new InputSource(new StringReader(response)));
			parsed = true;
		}
		catch (NullPointerException e) {
			e.printStackTrace();
		}
		catch (ParserConfigurationException e) {
			e.printStackTrace();
		}
		catch (SAXException e) {
			e.printStackTrace();
		}
		catch (IOException e) {
			e.printStackTrace();
		}
		catch (Exception err) {
			// Runtime exceptions thrown from inside the handler callbacks also end here, so the
			// caller gets null rather than an exception.
			err.printStackTrace();
		}

		// Returns null if parsing failed at any point.
		return parsed ? manageAccountResponse : null;
	}

	/**
	 * private inner class; used to handle response elements parsed by Parsers SAX Parser
	 */
	private static class ManageAccountResponseHandler extends DefaultHandler {

		/**
		 * Name of the element opened most recently; endElement clears it to "", so text is routed
		 * only while directly inside a freshly opened element.
		 */
		private String prevNode = "";
		/**
		 * The container that Code, Description and Digest text belongs to; it changes only when
		 * one of the containers listed in startElement opens, or when one closes.
		 */
		private String currentNode = "";
		/**
		 * Set to "ErrorDetail" when that element opens; currentNode falls back to it when
		 * PrimaryErrorCode, SubErrorCode or AdditionalInformation closes.
		 */
		private String section = "";

		/**
		 * Each of these is created when its element opens, filled by characters, and added to a
		 * list of the response when it closes.
		 */
		private CodeDescription alert = null;
		private ErrorDetail errorDetail = null;
		private ErrorCode code = null;
		private AdditionalInformation ai = null;
		private CodeDescription value = null;
		private CodeDescription valroRenCD = null;

		/**
		 * Text of the current element; startElement gives it a new builder, and SAX text chunks
		 * are appended to it.
		 */
		private StringBuilder strValues = null;

		/**
		 * DefaultHandler method called when the document is first starting up
		 * instantiates the manageAccountResponse object
		 */
		@Override
		public void startDocument() throws SAXException {
			// Every value that characters and endElement write goes into this object.
			manageAccountResponse = new ManageAccountResponse();
		}


		/**
		 * DefaultHandler method called when an element is initially parsed
		 * determines the section, and creates the appropriate object based on section
		 */
		@Override
		public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {

			// Names not matched here, such as Code or Description, leave currentNode unchanged, so
			// their text is routed to the enclosing container.
			if (localName.equalsIgnoreCase("ResponseStatus") ||
				localName.equalsIgnoreCase("TransactionReference") ) {

				this.currentNode = localName;
			}
			else if (localName.equalsIgnoreCase("Alert")) {

				this.currentNode = localName;
				alert = new CodeDescription();
			}
			else if (localName.equalsIgnoreCase("ErrorDetail")) {

				this.section = localName;
				errorDetail = new ErrorDetail();
				this.currentNode = localName;

				// The fault flag is set as soon as ErrorDetail opens, before any of its content is
				// read.
				manageAccountResponse.setHasFault("true");
			}
			else if (localName.equalsIgnoreCase("PrimaryErrorCode")) {

				this.currentNode = localName;
			}
			else if (localName.equalsIgnoreCase("SubErrorCode")) {

				this.currentNode = localName;
				code = new ErrorCode();
			}
			else if (localName.equalsIgnoreCase("AdditionalInformation")) {

				this.currentNode = localName;
				ai = new AdditionalInformation();
			}
			else if (localName.equalsIgnoreCase("Value")) {

				value = new CodeDescription();
				this.currentNode = localName;
			}
			else if (localName.equalsIgnoreCase("ValroRenStatus")) {

				this.currentNode = localName;
				valroRenCD =  new CodeDescription();
			}

			this.prevNode = localName;
			strValues = new StringBuilder();
		}


		/**
		 * DefaultHandler method called when an element is being parsed
		 * set's the characters from SAX parsing the XML into the object
		 */
		@Override
		public void characters(char[] ch, int start, int length) throws SAXException {

			// SAX may deliver one text node in several calls. Each call sets the whole text
			// gathered so far, so "Succ" then "ess" gives setDescription("Succ") and then
			// setDescription("Success").
			this.strValues.append(ch, start, length);

			// prevNode picks the field and currentNode picks the object. For example,
			// ResponseStatus/Code "1" sets currentNode to ResponseStatus and prevNode to Code, so
			// the status code becomes "1".
			if (this.prevNode.equalsIgnoreCase("Code")) {

				/* response node level objects, inside ResponseStatus */
				if (this.currentNode.equalsIgnoreCase("ResponseStatus")) {
					manageAccountResponse.getResponse().getResponseStatus().setCode(this.strValues.toString());
				}
				else if (this.currentNode.equalsIgnoreCase("Alert")) {
					alert.setCode(this.strValues.toString());
				}
				else if (this.currentNode.equalsIgnoreCase("PrimaryErrorCode")) {
					errorDetail.getPrimaryErrorCode().setCode(this.strValues.toString());
				}
				else if (this.currentNode.equalsIgnoreCase("SubErrorCode")) {
					code.setCode(this.strValues.toString());
				}
				else if (this.currentNode.equalsIgnoreCase("Value")) {
					value.setCode(this.strValues.toString());
				}
				else if (this.currentNode.equalsIgnoreCase("ValroRenStatus")) {
					valroRenCD.setCode(this.strValues.toString());
				}
			}

			else if (this.prevNode.equalsIgnoreCase("Description")) {

				if (this.currentNode.equalsIgnoreCase("ResponseStatus")) {
					manageAccountResponse.getResponse().getResponseStatus().setDescription(this.strValues.toString());
				}
				else if (this.currentNode.equalsIgnoreCase("Alert")) {
					alert.setDescription(this.strValues.toString());
				}
				else if (this.currentNode.equalsIgnoreCase("PrimaryErrorCode")) {
					errorDetail.getPrimaryErrorCode().setDescription(this.strValues.toString());
				}
				else if (this.currentNode.equalsIgnoreCase("SubErrorCode")) {
					code.setDescription(this.strValues.toString());
				}
				else if (this.currentNode.equalsIgnoreCase("Value")) {
					value.setDescription(this.strValues.toString());
				}
				else if (this.currentNode.equalsIgnoreCase("ValroRenStatus")) {
					valroRenCD.setDescription(this.strValues.toString());
				}
			}

			else if (this.prevNode.equalsIgnoreCase("CustomerContext")) {

				// These two fields go to the transaction reference whatever currentNode holds.
				manageAccountResponse.getResponse().getTransactionReference().setCustomerContext(this.strValues.toString());
			}
			else if (this.prevNode.equalsIgnoreCase("TransactionIdentifier")) {

				manageAccountResponse.getResponse().getTransactionReference().setTransactionIdentifier(this.strValues.toString());
			}
			else if (this.prevNode.equalsIgnoreCase("Severity")) {

				// Severity, MinimumRetrySeconds and the location fields write into the ErrorDetail
				// created when that element last opened.
				this.errorDetail.setSeverity(this.strValues.toString());
			}
			else if (this.prevNode.equalsIgnoreCase("Digest")) {

				// A Digest under any other container matches neither branch and is dropped.
				if (this.currentNode.equalsIgnoreCase("PrimaryErrorCode")) {
					this.errorDetail.getPrimaryErrorCode().setDigest(this.strValues.toString());
				}
				else if (this.currentNode.equalsIgnoreCase("SubErrorCode")) {
					this.code.setDigest(this.strValues.toString());
				}
			}
			else if(this.prevNode.equalsIgnoreCase("MinimumRetrySeconds") ) {

				this.errorDetail.setMinimumRetrySeconds(this.strValues.toString());
			}
			else if (this.prevNode.equalsIgnoreCase("LocationElementName")) {

				this.errorDetail.getLocation().setLocationElementName(this.strValues.toString());
			}
			else if (this.prevNode.equalsIgnoreCase("XPathOfElement")) {

				this.errorDetail.getLocation().setXPathOfElement(this.strValues.toString());
			}
			else if (this.prevNode.equalsIgnoreCase("OriginalValue")) {

				this.errorDetail.getLocation().setOriginalValue(this.strValues.toString());
			}
			else if (this.prevNode.equalsIgnoreCase("Type")) {

				// Type is stored on the AdditionalInformation object created when that element
				// last opened.
				this.ai.setType(this.strValues.toString());
			}
			else if (this.prevNode.equalsIgnoreCase("AuthenticationToken")) {

				// The token goes to UsernameToken, not to the response, and is set as soon as its
				// text arrives, so it stays set even if a later error makes parseResponse return
				// null.
				UsernameToken.setSessionToken(this.strValues.toString());
			}
		}


		/**
		 * DefaultHandler method called when an element is finished being parsed
		 * determines the section, and adds the appropriate information to it
		 */
		@Override
		public void endElement(String uri, String localName, String qName) throws SAXException {

			if (localName.equalsIgnoreCase("Alert")) {

				manageAccountResponse.getResponse().getAlerts().add(alert);
			}
			else if (localName.equalsIgnoreCase("PrimaryErrorCode")) {

				// The primary code has no object of its own because it is written through
				// errorDetail.getPrimaryErrorCode(), so only the routing is restored.
				this.currentNode = this.section;
			}
			else if (localName.equalsIgnoreCase("SubErrorCode")) {

				this.currentNode = this.section;
				// The sub-code is attached only when it closes, after its Code, Description and
				// Digest have been filled.
				this.errorDetail.getSubErrorCode().add(code);
			}
			else if (localName.equalsIgnoreCase("Value")) {

				this.ai.getValue().add(value);
				// Routing returns to the enclosing AdditionalInformation container.
				this.currentNode = "AdditionalInformation";
			}
			else if (localName.equalsIgnoreCase("AdditionalInformation")) {

				this.errorDetail.getAdditionalInformation().add(ai);
				this.currentNode = this.section;
			}
			else if (localName.equalsIgnoreCase("ErrorDetail")) {

				// section keeps the value "ErrorDetail", and the next ErrorDetail start replaces
				// errorDetail with a new object.
				manageAccountResponse.getError().getErrorDetails().add(errorDetail);
			}
			else if (localName.equalsIgnoreCase("ValroRenStatus")) {

				manageAccountResponse.getValroRenStatus().add(valroRenCD);
			}
			else if (localName.equalsIgnoreCase("Disclaimer") && this.strValues.length() > 0) {

				// Added once the element closes, so text split into chunks gives one whole entry.
				manageAccountResponse.getDisclaimers().add(this.strValues.toString());
			}

			// Clearing prevNode makes text between elements, such as the newline after </Code>,
			// match no branch, so no field is overwritten with it.
			this.prevNode = "";
		}
	}

}
