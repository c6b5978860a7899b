/*
 * Turns a latest-pickup-time XML reply string into a LatestPickupTimeResponse, using a SAX handler
 * that writes into a static field of the outer class. parseResponse configures a namespace-aware
 * reader, attaches a fresh handler and parses the string; startDocument creates the result object.
 * Each text chunk is routed by the element just opened and the record it belongs to. The handler
 * also builds LatestPickupInfo records from their child elements and appends the current one to
 * the result's list whenever a Country element closes. Alerts and error details are collected as
 * their elements close, and AuthenticationToken text is handed to UsernameToken.
 */
package com.galberio.mobile.webservices.shiputils.parse;

import com.galberio.mobile.webservices.common.CodeDescription;
import com.galberio.mobile.webservices.common.error.AdditionalInformation;
import com.galberio.mobile.webservices.common.error.ErrorCode;
import com.galberio.mobile.webservices.common.error.ErrorDetail;
import com.galberio.mobile.webservices.security.UsernameToken;
import com.galberio.mobile.webservices.shiputils.response.LatestPickupTimeResponse;
import com.galberio.mobile.webservices.shiputils.type.LatestPickupInfo;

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
 * Parses a latest-pickup-time reply into a LatestPickupTimeResponse; the result lives in a static
 * field, so parseResponse is synchronized to keep concurrent calls from sharing one object.
 */
public class ParseLatestPickupTimeResponse {

	/**
	 * Filled by the handler during the parse and read back by parseResponse afterwards, so both
	 * must stay under the class lock.
	 */
	private static LatestPickupTimeResponse latestPickupTimeResponse = null;

	/**
	 * Returns null if parsing fails; every exception is printed and swallowed.
	 */
	public static synchronized LatestPickupTimeResponse parseResponse(String response) {
		// Cleared so an earlier result is not kept; the flag below, not this field, decides what
		// is returned.
		latestPickupTimeResponse = null;
		boolean parsed = false;

		try {
			SAXParserFactory f = SAXParserFactory.newInstance();
			// Namespace awareness strips prefixes from localName, so the handler's plain-name
			// comparisons match prefixed elements too.
			f.setNamespaceAware(true);
			SAXParser parser = f.newSAXParser();
			XMLReader reader = parser.getXMLReader();
			reader.setContentHandler(new LatestPickupTimeResponseHandler());
			// external entities resolve to nothing
			reader.setEntityResolver(new EntityResolver() {
				@Override
				public InputSource resolveEntity(String publicId, String systemId) {
					// Any DTD or external entity is read as empty text instead of being loaded
					// from its system identifier.
					return new InputSource(new StringReader(""));
				}
			});

			reader.parse(new InputSource(new StringReader(response)));
			// Set only after a normal return; on any exception the flag stays false and the method
			// returns null, even if startDocument already created a partial result.
			parsed = true;
		} catch (NullPointerException err) {
			err.printStackTrace();
		} catch (ParserConfigurationException err) {
			err.printStackTrace();
		} catch (SAXException err) {
			err.printStackTrace();
		} catch (IOException err) {
			err.printStackTrace();
		} catch (Exception err) {
			err.printStackTrace();
		}
		
		return parsed ? latestPickupTimeResponse : null;
	}

	/**
	 * One instance per parse, since its fields carry state from one callback to the next.
	 */
	private static class LatestPickupTimeResponseHandler extends DefaultHandler {
		/**
		 * Name of the element just opened; reset to "" on every close so text between tags is
		 * ignored.
		 */
		private String prevNode = "";
		/**
		 * Record that Code, Description and Digest text belongs to.
		 */
		private String currentNode = "";
		/**
		 * Only ever set to "ErrorDetail"; when a nested error record closes, currentNode returns
		 * to it.
		 */
		private String section = "";
		/**
		 * Records in progress: each is created on its start tag and added to its parent list on
		 * its end tag.
		 */
		private CodeDescription alert = null;
		private ErrorDetail errorDetail = null;
		private ErrorCode code = null;
		private AdditionalInformation ai = null;
		private CodeDescription value = null;

		/**
		 * Collects the chunks of one element's text; replaced on each start tag.
		 */
		private StringBuilder strValues = null;
		
		/**
		 * Current pickup record; created when LatestPickupInfo opens and the target of
		 * ServiceLevel, CommitTime, PickupDate and the other pickup fields until the next one
		 * opens.
		 */
		private LatestPickupInfo latestPickupInfo = null;

		/**
		 * Runs before any element, so the other callbacks can write to the result without creating
		 * it.
		 */
		public void startDocument() throws SAXException {
			latestPickupTimeResponse = new LatestPickupTimeResponse();
			
			
		}

		/**
		 * Switches context and creates records only; names not listed, such as Code or
		 * ServiceLevel, keep currentNode so their text attaches to the open record.
		 */
		public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {

			if (localName.equalsIgnoreCase("ResponseStatus") || 
					localName.equalsIgnoreCase("TransactionReference")) {
				currentNode = localName;
			} else if (localName.equalsIgnoreCase("Alert")) {
				currentNode = localName;
				alert = new CodeDescription();
			} else if (localName.equalsIgnoreCase("ErrorDetail")) {
				section = localName;
				errorDetail = new ErrorDetail();
				currentNode = localName;
				// Set as the string "true" the moment any ErrorDetail opens.
				latestPickupTimeResponse.setHasFault("true");
			} else if (localName.equalsIgnoreCase("PrimaryErrorCode")) {
				currentNode = localName;
			} else if (localName.equalsIgnoreCase("SubErrorCode")) {
				currentNode = localName;
				code = new ErrorCode();
			} else if (localName.equalsIgnoreCase("AdditionalInformation")) {
				currentNode = localName;
				ai = new AdditionalInformation();
			} else if (localName.equalsIgnoreCase("Value")) {
				value = new CodeDescription();
				currentNode = localName;
			} else if (localName.equalsIgnoreCase("LatestPickupInfo")) {
				// With currentNode "LatestPickupInfo", a Code or Description directly inside it
				// matches no branch and is dropped.
				latestPickupInfo = new LatestPickupInfo();
				currentNode = localName;
			}

			prevNode = localName;
			// A fresh buffer per element keeps a parent's text from mixing with its child's.
			strValues = new StringBuilder();
		}

		public void characters(char[] ch, int start, int length) throws SAXException {
			// Setters get the whole accumulated text on every chunk, so the last call holds the
			// complete value.
			strValues.append(ch, start, length);
			// Example: Alert opens (currentNode "Alert", new record), Description opens (prevNode
			// "Description"), text "Late" arrives and goes to alert.setDescription; when Alert
			// closes, the record joins the alerts list.
			if (prevNode.equalsIgnoreCase("Code")) {

				if (currentNode.equalsIgnoreCase("ResponseStatus")) {
					latestPickupTimeResponse.getResponse().getResponseStatus().setCode(strValues.toString());
				} else if (currentNode.equalsIgnoreCase("Alert")) {
					alert.setCode(strValues.toString());
				} else if (currentNode.equalsIgnoreCase("PrimaryErrorCode")) {
					errorDetail.getPrimaryErrorCode().setCode(strValues.toString());
				} else if (currentNode.equalsIgnoreCase("SubErrorCode")) {
					code.setCode(strValues.toString());
				} else if (currentNode.equalsIgnoreCase("Value")) {
					value.setCode(strValues.toString());
				}
			} else if (prevNode.equalsIgnoreCase("Description")) {
				if (currentNode.equalsIgnoreCase("ResponseStatus")) {
					latestPickupTimeResponse.getResponse().getResponseStatus().setDescription(strValues.toString());
				} else if (currentNode.equalsIgnoreCase("Alert")) {
					alert.setDescription(strValues.toString());
				} else if (currentNode.equalsIgnoreCase("PrimaryErrorCode")) {
					errorDetail.getPrimaryErrorCode().setDescription(strValues.toString());
				} else if (currentNode.equalsIgnoreCase("SubErrorCode")) {
					code.setDescription(strValues.toString());
				} else if (currentNode.equalsIgnoreCase("Value")) {
					value.setDescription(strValues.toString());
				}
			} else if (prevNode.equalsIgnoreCase("CustomerContext")) {
				latestPickupTimeResponse.getResponse().getTransactionReference().setCustomerContext(strValues.toString());
			} else if (prevNode.equalsIgnoreCase("TransactionIdentifier")) {
				latestPickupTimeResponse.getResponse().getTransactionReference().setTransactionIdentifier(strValues.toString());
			} else if (prevNode.equalsIgnoreCase("Severity")) {
				errorDetail.setSeverity(strValues.toString());
			} else if (prevNode.equalsIgnoreCase("Digest")) {
				if (currentNode.equalsIgnoreCase("PrimaryErrorCode")) {
					errorDetail.getPrimaryErrorCode().setDigest(strValues.toString());
				} else if (currentNode.equalsIgnoreCase("SubErrorCode")) {
					code.setDigest(strValues.toString());
				}
			} else if (prevNode.equalsIgnoreCase("MinimumRetrySeconds")) {
				errorDetail.setMinimumRetrySeconds(strValues.toString());
			} else if (prevNode.equalsIgnoreCase("LocationElementName")) {
				errorDetail.getLocation().setLocationElementName(strValues.toString());
			} else if (prevNode.equalsIgnoreCase("XPathOfElement")) {
				errorDetail.getLocation().setXPathOfElement(strValues.toString());
			} else if (prevNode.equalsIgnoreCase("OriginalValue")) {
				errorDetail.getLocation().setOriginalValue(strValues.toString());
			} else if (prevNode.equalsIgnoreCase("Type")) {
				ai.setType(strValues.toString());
			} else if (prevNode.equalsIgnoreCase("AuthenticationToken")) {
				// Stores the token through UsernameToken's static setter, a side effect beyond the
				// returned object.
				UsernameToken.setSessionToken(strValues.toString());
			} else if (prevNode.equalsIgnoreCase("ServiceLevel")) {
				// The pickup fields are matched by element name alone, with no check of
				// currentNode.
				latestPickupInfo.setServiceLevel(strValues.toString());
			} else if (prevNode.equalsIgnoreCase("ServiceLevelDescription")) {
				latestPickupInfo.setServiceLevelDescription(strValues.toString());
			} else if (prevNode.equalsIgnoreCase("ServiceRemark")) {
				latestPickupInfo.setServiceRemark(strValues.toString());
			} else if (prevNode.equalsIgnoreCase("CommitTime")) {
				latestPickupInfo.setCommitTime(strValues.toString());
			} else if (prevNode.equalsIgnoreCase("ShipDate")) {
				latestPickupInfo.setShipDate(strValues.toString());
			} else if (prevNode.equalsIgnoreCase("PickupTime")) {
				latestPickupInfo.setPickupTime(strValues.toString());
			} else if (prevNode.equalsIgnoreCase("PickupDate")) {
				latestPickupInfo.setPickupDate(strValues.toString());
			} else if (prevNode.equalsIgnoreCase("GuaranteeIndicator")) {
				// Any text inside GuaranteeIndicator sets it to true and the text is not read; an
				// empty element triggers no characters call and leaves it unset.
				latestPickupInfo.setGuaranteeIndicator(true);
			} 
			
		}

		/**
		 * End tags commit completed records to their parent lists and step currentNode back up.
		 */
		public void endElement(String uri, String localName, String qName) throws SAXException {

			if (localName.equalsIgnoreCase("Alert")) {
				latestPickupTimeResponse.getResponse().getAlerts().add(alert);
			} else if (localName.equalsIgnoreCase("PrimaryErrorCode")) {
				// Going back to "ErrorDetail" stops later Code, Description or Digest text from
				// landing in the closed primary error code.
				currentNode = section;
			} else if (localName.equalsIgnoreCase("SubErrorCode")) {
				currentNode = section;
				errorDetail.getSubErrorCode().add(code);
			} else if (localName.equalsIgnoreCase("Value")) {
				ai.getValue().add(value);
				// Value is nested in AdditionalInformation, so context returns to that record.
				currentNode = "AdditionalInformation";
			} else if (localName.equalsIgnoreCase("AdditionalInformation")) {
				errorDetail.getAdditionalInformation().add(ai);
				currentNode = section;
			} else if (localName.equalsIgnoreCase("ErrorDetail")) {
				latestPickupTimeResponse.getError().getErrorDetails().add(errorDetail);
			} else if (localName.equalsIgnoreCase("Country")) {
				// The pickup record is committed when Country closes, not when LatestPickupInfo
				// does, so each Country close adds the current latestPickupInfo to the list.
				latestPickupTimeResponse.getLatestPickupInfo().add(latestPickupInfo);
			} 
			
			

			// Clearing the element name means text after a close tag, such as indentation, is not
			// stored.
			prevNode = "";
		}
	}

}
