/*
 * Builds an AvailablePackagingTypesResponse from a packaging-types XML reply with a SAX parse
 * whose private handler fills the static response field, which parseResponse returns only if the
 * parse completes. Local element names, compared case-insensitively, drive every step.
 * startElement sets prevNode to the element just opened and, for containers, sets currentNode and
 * creates a new object. characters stores leaf text according to that pair, and endElement
 * attaches finished objects to their lists. PackageTypeId and PackageTypeName fill the current
 * AvailablePackagingType, which is appended to the response list when it or a Country element
 * closes.
 */
package com.galberio.mobile.webservices.shiputils.parse;

import com.galberio.mobile.webservices.common.CodeDescription;
import com.galberio.mobile.webservices.common.error.AdditionalInformation;
import com.galberio.mobile.webservices.common.error.ErrorCode;
import com.galberio.mobile.webservices.common.error.ErrorDetail;
import com.galberio.mobile.webservices.security.UsernameToken;
import com.galberio.mobile.webservices.shiputils.response.AvailablePackagingTypesResponse;
import com.galberio.mobile.webservices.shiputils.type.AvailablePackagingType;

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
 * Parses an available-packaging-types reply with SAX into a static response field shared by all
 * callers, so parseResponse is synchronized.
 */
public class ParseAvailablePackagingTypesResponse {

	/**
	 * Cleared at the start of each parse; startDocument replaces it at the start of each document.
	 */
	private static AvailablePackagingTypesResponse availablePackagingTypesResponse = null;

	/**
	 * Exceptions are printed and swallowed, so the caller gets null instead of an error.
	 */
	public static synchronized AvailablePackagingTypesResponse parseResponse(String response) {
		availablePackagingTypesResponse = null;

		SAXParserFactory f = null;
		SAXParser parser = null;
		XMLReader reader = null;
		boolean parsed = false;

		try {
			f = SAXParserFactory.newInstance();
			// localName is reliably filled only with namespace processing on, and all matching
			// below uses it.
			f.setNamespaceAware(true);
			parser = f.newSAXParser();
			reader = parser.getXMLReader();
			try {
				// External general and parameter entities are not resolved during this parse.
				reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
				reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			} catch (SAXException e) {
				// parser does not support these features; keep its defaults
			}
			reader.setContentHandler(new AvailablePackagingTypesResponseHandler());
			// A null response fails in the StringReader and is caught below, giving null.
			reader.parse(new InputSource(new StringReader(response)));
			parsed = true;
		} catch (NullPointerException e) {
			e.printStackTrace();
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception err) {
			err.printStackTrace();
		}

		// An exception after startDocument leaves a partial response in the field; returning null
		// in that case keeps it from the caller.
		return parsed ? availablePackagingTypesResponse : null;
	}

	/**
	 * One handler per parse, so its fields start empty each time; only the response it fills is
	 * static.
	 */
	private static class AvailablePackagingTypesResponseHandler extends DefaultHandler {

		private String prevNode = "";
		private String currentNode = "";
		/**
		 * Only ErrorDetail sets section here, so closing an error code block restores currentNode
		 * to ErrorDetail, or to the empty string if none has opened.
		 */
		private String section = "";

		private CodeDescription alert = null;
		private ErrorDetail errorDetail = null;
		private ErrorCode code = null;
		private AdditionalInformation ai = null;
		private CodeDescription value = null;
		/**
		 * Holds the text of the latest opened element only; startElement replaces it.
		 */
		private StringBuilder strValues = null;

		private AvailablePackagingType availablePackagingType = null;

		@Override
		public void startDocument() throws SAXException {
			// The response exists only once parsing begins, so a failure before startDocument
			// leaves the field null.
			availablePackagingTypesResponse = new AvailablePackagingTypesResponse();
		}

		@Override
		public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {

			if (localName.equalsIgnoreCase("ResponseStatus") || localName.equalsIgnoreCase("TransactionReference")) {
				currentNode = localName;
			} else if (localName.equalsIgnoreCase("Alert")) {
				currentNode = localName;
				alert = new CodeDescription();
			} else if (localName.equalsIgnoreCase("ErrorDetail")) {
				section = localName;
				errorDetail = new ErrorDetail();
				currentNode = localName;
				// Any ErrorDetail marks the response as faulted as soon as it opens.
				availablePackagingTypesResponse.setHasFault("true");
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

			} else if (localName.equalsIgnoreCase("AvailablePackagingType")) {
				
				// A new object per AvailablePackagingType element; later id and name text goes
				// into it until the next one opens.
				availablePackagingType = new AvailablePackagingType();
				currentNode = localName;

			}

			// prevNode names the element whose text characters will route, including leaves like
			// PackageTypeId that have no branch above.
			prevNode = localName;
			strValues = new StringBuilder();
		}

		@Override
		public void characters(char[] ch, int start, int length) throws SAXException {
			// Chunks of one text node accumulate, and each call re-applies the full buffer, so a
			// name delivered as Bo and x ends as Box.
			strValues.append(ch, start, length);

			// Code text is routed by currentNode; under AvailablePackagingType or
			// TransactionReference it matches no branch and is not stored.
			if (prevNode.equalsIgnoreCase("Code")) {
				if (currentNode.equalsIgnoreCase("ResponseStatus")) {
					availablePackagingTypesResponse.getResponse().getResponseStatus().setCode(strValues.toString());
				} else if (currentNode.equalsIgnoreCase("Alert")) {
					alert.setCode(strValues.toString());
				} else if (currentNode.equalsIgnoreCase("PrimaryErrorCode")) {
					errorDetail.getPrimaryErrorCode().setCode((strValues.toString()));
				} else if (currentNode.equalsIgnoreCase("SubErrorCode")) {
					code.setCode(strValues.toString());
				}else if (currentNode.equalsIgnoreCase("Value")) {
					value.setCode(strValues.toString());
				}
			}

			else if (prevNode.equalsIgnoreCase("Description")) {
				if (currentNode.equalsIgnoreCase("ResponseStatus")) {
					availablePackagingTypesResponse.getResponse().getResponseStatus().setDescription(strValues.toString());
				} else if (currentNode.equalsIgnoreCase("Alert")) {
					alert.setDescription(strValues.toString());
				} else if (currentNode.equalsIgnoreCase("PrimaryErrorCode")) {
					errorDetail.getPrimaryErrorCode().setDescription(strValues.toString());
				} else if (currentNode.equalsIgnoreCase("SubErrorCode")) {
					code.setDescription(strValues.toString());
				}else if (currentNode.equalsIgnoreCase("Value")) {
					value.setDescription(strValues.toString());
				}				
			}

			else if (prevNode.equalsIgnoreCase("CustomerContext")) {
				// Transaction reference fields are chosen by prevNode only.
				availablePackagingTypesResponse.getResponse().getTransactionReference().setCustomerContext(strValues.toString());
			} else if (prevNode.equalsIgnoreCase("TransactionIdentifier")) {
				availablePackagingTypesResponse.getResponse().getTransactionReference().setTransactionIdentifier(strValues.toString());
			} else if (prevNode.equalsIgnoreCase("Severity")) {
				errorDetail.setSeverity(strValues.toString());
			} else if (prevNode.equalsIgnoreCase("Digest")) {
				if (currentNode.equalsIgnoreCase("PrimaryErrorCode")) {
					errorDetail.getPrimaryErrorCode().setDigest((strValues.toString()));
				} else if (currentNode.equalsIgnoreCase("SubErrorCode")) {
					code.setDigest(strValues.toString());
				}
			} else if (prevNode.equalsIgnoreCase("MinimumRetrySeconds")) {
				errorDetail.setMinimumRetrySeconds(strValues.toString());
			} else if (prevNode.equalsIgnoreCase("LocationElementName")) {
				errorDetail.getLocation().setLocationElementName((strValues.toString()));
			} else if(prevNode.equalsIgnoreCase("XPathOfElement")){
				errorDetail.getLocation().setXPathOfElement(strValues.toString());
			}else if (prevNode.equalsIgnoreCase("OriginalValue")) {
				errorDetail.getLocation().setOriginalValue(strValues.toString());
			} else if (prevNode.equalsIgnoreCase("Type")) {
				// Unlike Code and Description, Type ignores currentNode and always writes to ai,
				// the latest AdditionalInformation; if none has opened, ai is null and the
				// exception makes parseResponse return null.
				ai.setType(strValues.toString());
			}
			else if (prevNode.equalsIgnoreCase("AuthenticationToken")) {
				// The session token is stored through a static call, not in the returned response.
				UsernameToken.setSessionToken(strValues.toString());
			}else if (prevNode.equalsIgnoreCase("PackageTypeId")) {
				// Needs an open AvailablePackagingType; otherwise the null field raises an
				// exception and parseResponse returns null.
				availablePackagingType.setPackageTypeId(strValues.toString());
			}else if (prevNode.equalsIgnoreCase("PackageTypeName")) {
				availablePackagingType.setPackageTypeName(strValues.toString());
			}
		}

		@Override
		public void endElement(String uri, String localName, String qName) throws SAXException {

			if (localName.equalsIgnoreCase("Alert")) {
				availablePackagingTypesResponse.getResponse().getAlerts().add(alert);
			} else if (localName.equalsIgnoreCase("PrimaryErrorCode")) {
				// Returns to section so Code or Description text after the error code does not
				// overwrite it.
				currentNode = section;
			} else if (localName.equalsIgnoreCase("SubErrorCode")) {
				currentNode = section;
				errorDetail.getSubErrorCode().add(code);
			} else if (localName.equalsIgnoreCase("Value")) {
				ai.getValue().add(value);
				// Restores the AdditionalInformation context so Type text after a Value still goes
				// to ai.
				currentNode = "AdditionalInformation";
			} else if (localName.equalsIgnoreCase("AdditionalInformation")) {
				errorDetail.getAdditionalInformation().add(ai);
				currentNode = section;
			} else if (localName.equalsIgnoreCase("ErrorDetail")) {
				availablePackagingTypesResponse.getError().getErrorDetails().add(errorDetail);
			} else if (localName.equalsIgnoreCase("Country")) {
				// A closing Country also appends the current AvailablePackagingType, separately
				// from the append when AvailablePackagingType itself closes.
				availablePackagingTypesResponse.getAvailablePackagingTypes().add(availablePackagingType);
			}else if (localName.equalsIgnoreCase("AvailablePackagingType")) {
				availablePackagingTypesResponse.getAvailablePackagingTypes().add(availablePackagingType);
			}
			// Cleared so text between a child's end and the parent's end is not taken as that
			// child's value.
			prevNode = "";

		}

	}

}
