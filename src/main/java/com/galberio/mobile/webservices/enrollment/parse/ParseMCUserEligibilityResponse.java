/*
 * Turns the XML reply of a user eligibility call into an MCUserEligibilityResponse by streaming it
 * through a namespace-aware SAX reader. parseResponse builds the reader, gives it a fresh
 * UserEligibilityHandler and, once parsing ends, returns the model that the handler wrote into the
 * static eligibilityResponse field. The handler tracks three names: the current element, its
 * parent group and the enclosing container. In characters it uses them to send each text value to
 * the matching setter, and endElement appends finished list items and steps the parent group back
 * out. Callers reach it directly through parseResponse or through the shared instance's parse.
 */
package com.galberio.mobile.webservices.enrollment.parse;

import com.galberio.mobile.webservices.base.WebServiceResponse;
import com.galberio.mobile.webservices.common.CodeDescription;
import com.galberio.mobile.webservices.common.error.AdditionalInformation;
import com.galberio.mobile.webservices.common.error.ErrorCode;
import com.galberio.mobile.webservices.common.error.ErrorDetail;
import com.galberio.mobile.webservices.enrollment.response.MCUserEligibilityResponse;
import com.galberio.mobile.webservices.enrollment.type.MCECodeDescription;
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
 * This is the class that parses the response XML string of the
 * MyChoice user eligibility service into model objects.
 *
 */
public class ParseMCUserEligibilityResponse implements
		WebServiceResponseParser {

	/**
	 * Model class, which is populated after parsing String
	 * response
	 */
	private static MCUserEligibilityResponse eligibilityResponse = null;
	/**
	 * Single shared parser object, created on the first getInstance call and handed out on every
	 * later call; it keeps no per-parse state, since the model lives in the static
	 * eligibilityResponse field.
	 */
	private static ParseMCUserEligibilityResponse instance = null;

	/**
	 * Method to return type.
	 * 
	 * @return ParseMCUserEligibilityResponse
	 */
	public static ParseMCUserEligibilityResponse getInstance() {
		if (instance == null) {
			instance = new ParseMCUserEligibilityResponse();
		}
		return instance;
	}

	/**
	 * Method which creates a SAX parser and parses the String
	 * response.
	 * 
	 * @param response
	 *            the XML response
	 * @return MCUserEligibilityResponse
	 */
	public static MCUserEligibilityResponse parseResponse(String response) {
		// Stays null unless xmlReader.parse returns normally, so any exception below leaves the
		// caller with null rather than a partly filled model.
		MCUserEligibilityResponse result = null;
		try {
			// A new factory and reader are made on every call; namespace awareness is needed
			// because the handler matches on localName, which a SAX parser leaves empty when
			// namespace processing is off.
			SAXParserFactory factory = SAXParserFactory.newInstance();
			factory.setNamespaceAware(true);

			SAXParser parser = factory.newSAXParser();
			XMLReader xmlReader = parser.getXMLReader();
			// external entities are not resolved
			try {
				// Both features are switched off so entity declarations in the response are not
				// fetched from outside; a reader that rejects either feature name throws
				// SAXException, which is swallowed so parsing still goes ahead with the reader's
				// defaults.
				xmlReader.setFeature("http://xml.org/sax/features/external-general-entities", false);
				xmlReader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			} catch (SAXException e) {
				// the parser does not support these features
			}
			// The handler is new on each call, so its tracking fields start empty, but the model
			// it fills is the static field shared with this class.
			xmlReader.setContentHandler(new UserEligibilityHandler());
			xmlReader.parse(new InputSource(new StringReader(response)));
			// Read only after parse returns, by which time startDocument has replaced the static
			// model and the handler has filled it.
			result = eligibilityResponse;
		} catch (NullPointerException e) {
			e.printStackTrace();
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

		// startDocument replaces this static model on each parse. If parsing fails, this
		// returns null.
		return result;

	}

	/**
	 * This is a overridden method, which will be invoked from
	 * generic call also
	 */
	@Override
	public WebServiceResponse parse(String customResponse) {
		// Delegates to the static parser so generic WebServiceResponseParser callers get the same
		// MCUserEligibilityResponse, typed as WebServiceResponse.
		return parseResponse(customResponse);
	}

	/**
	 * This is a Handler class, which will be implementing the
	 * methods in SAX handler
	 * 
	 */
	static class UserEligibilityHandler extends DefaultHandler {
		/**
		 * This will store the current element when parsing
		 */
		private String currentElement = "";
		/**
		 * In case there is parent child, the parent will be
		 * stored
		 */
		private String parentElement = "";

		/**
		 * The enclosing container element (ErrorDetail or UserInformation)
		 */
		private String containerElement = "";
		/**
		 * to Create a Alert item
		 */
		private CodeDescription alert = null;
		/**
		 * to Create a errorDetail item
		 */
		private ErrorDetail errorDetail = null;
		/**
		 * to Create a subErrorCode item
		 */
		private ErrorCode subErrorCode = null;
		/**
		 * to Create a additionalInformation item
		 */
		private AdditionalInformation additionalInformation = null;
		/**
		 * to Create a value item
		 */
		private CodeDescription value = null;
		/**
		 * Country entry being filled between the EligibleCountry start and end tags; endElement
		 * appends it to the model's eligible countries list.
		 */
		private MCECodeDescription eligibleCountry = null;

		/**
		 * This is used to collect the characters
		 */
		private StringBuilder text = null;

		/**
		 * Private, so only the enclosing parser creates handlers; text stays null until the first
		 * startElement creates it.
		 */
		private UserEligibilityHandler() {

		}

		/**
		 * This will get invoked while starting to parse XML
		 * document
		 */
		public void startDocument() {
			// Runs at the start of each parse and replaces the static model, so values from an
			// earlier document never show up in this result, while an object returned by an
			// earlier call is left as it was.
			eligibilityResponse = new MCUserEligibilityResponse();
		}

		/**
		 * This method will be called when start of the element
		 * is encountered
		 */
		public void startElement(String uri, String localName, String gname,
				Attributes atts) {
			// Group elements set parentElement so later Code, Description and Digest text can be
			// routed; elements that start a list item also create the object their children fill.
			if (localName.equalsIgnoreCase("ResponseStatus")) {
				parentElement = localName;

			} else if (localName.equalsIgnoreCase("Alert")) {
				parentElement = localName;
				alert = new CodeDescription();

			} else if (localName.equalsIgnoreCase("TransactionReference")) {
				parentElement = localName;
			} else if (localName.equalsIgnoreCase("ErrorDetail")) {
				// ErrorDetail and UserInformation are also recorded as containerElement, the name
				// parentElement falls back to when a nested group such as PrimaryErrorCode or
				// ProfileAddress closes; an ErrorDetail also marks the model as a fault.
				containerElement = localName;
				errorDetail = new ErrorDetail();
				parentElement = localName;
				eligibilityResponse.setHasFault("true");
			} else if (localName.equalsIgnoreCase("PrimaryErrorCode")) {
				parentElement = localName;
			} else if (localName.equalsIgnoreCase("SubErrorCode")) {
				parentElement = localName;
				subErrorCode = new ErrorCode();
			} else if (localName.equalsIgnoreCase("AdditionalInformation")) {
				parentElement = localName;
				additionalInformation = new AdditionalInformation();
			} else if (localName.equalsIgnoreCase("Value")) {
				value = new CodeDescription();
				parentElement = localName;
			} else if (localName.equalsIgnoreCase("UserInformation")) {
				parentElement = localName;
				containerElement = localName;
			} else if (localName.equalsIgnoreCase("ProfileAddress")) {
				parentElement = localName;
			} else if (localName.equalsIgnoreCase("EligibleCountry")) {
				parentElement = localName;
				eligibleCountry = new MCECodeDescription();
			}

			// Every element, group or leaf, becomes currentElement and gets an empty text buffer,
			// so a leaf's text never carries characters from before its start tag.
			currentElement = localName;
			text = new StringBuilder();

		}

		/**
		 * This method will be called while parsing the
		 * characters
		 */
		public void characters(char[] ch, int start, int length) {
			// SAX may split one text node across several calls; text keeps the whole run since the
			// last start tag, and each call rewrites the target with it, so the last call leaves
			// the full value. Example: Code text delivered as AB then C sets AB, then ABC.
			text.append(ch, start, length);

			// Code and Description mean different things under each group, so parentElement picks
			// the target and text under any other parent is dropped. Example: in Alert/Code
			// parentElement is Alert, so alert.setCode gets the text.
			if (this.currentElement.equalsIgnoreCase("Code")) {
				if (parentElement.equalsIgnoreCase("ResponseStatus")) {
					eligibilityResponse.getResponse().getResponseStatus()
							.setCode(text.toString());
				} else if (parentElement.equalsIgnoreCase("Alert")) {
					alert.setCode(text.toString());
				} else if (parentElement.equalsIgnoreCase("PrimaryErrorCode")) {
					errorDetail.getPrimaryErrorCode().setCode(text.toString());
				} else if (parentElement.equalsIgnoreCase("SubErrorCode")) {
					subErrorCode.setCode(text.toString());
				} else if (parentElement.equalsIgnoreCase("Value")) {
					value.setCode(text.toString());
				} else if (parentElement.equalsIgnoreCase("EligibleCountry")) {
					this.eligibleCountry.setCode(text.toString());
				}
			} else if (this.currentElement.equalsIgnoreCase("Description")) {
				if (parentElement.equalsIgnoreCase("ResponseStatus")) {
					eligibilityResponse.getResponse().getResponseStatus()
							.setDescription(text.toString());
				} else if (parentElement.equalsIgnoreCase("Alert")) {
					alert.setDescription(text.toString());
				} else if (parentElement.equalsIgnoreCase("PrimaryErrorCode")) {
					errorDetail.getPrimaryErrorCode().setDescription(
							text.toString());
				} else if (parentElement.equalsIgnoreCase("SubErrorCode")) {
					subErrorCode.setDescription(text.toString());
				} else if (parentElement.equalsIgnoreCase("Value")) {
					value.setDescription(text.toString());
				} else if (parentElement.equalsIgnoreCase("EligibleCountry")) {
					this.eligibleCountry.setDescription(text.toString());
				}
			} else if (this.currentElement.equalsIgnoreCase("CustomerContext")) {
				// CustomerContext and TransactionIdentifier are stored wherever they appear,
				// without checking the parent.
				eligibilityResponse.getResponse().getTransactionReference()
						.setCustomerContext(text.toString());
			} else if (this.currentElement
					.equalsIgnoreCase("TransactionIdentifier")) {
				eligibilityResponse.getResponse().getTransactionReference()
						.setTransactionIdentifier(text.toString());
			}

			/**
			 * Start Parsing User Information specific parameters
			 */
			else if (this.currentElement.equalsIgnoreCase("UserID")) {
				// Person fields are stored only while parentElement is UserInformation; when
				// ProfileAddress closes, endElement restores that name from containerElement, so
				// fields that follow the address still match.
				if (parentElement.equalsIgnoreCase("UserInformation")) {
					eligibilityResponse.getUserInformation().setUserID(
							text.toString());
				}
			} else if (this.currentElement.equalsIgnoreCase("FirstName")) {
				if (parentElement.equalsIgnoreCase("UserInformation")) {
					eligibilityResponse.getUserInformation().setFirstName(
							text.toString());
				}
			} else if (this.currentElement.equalsIgnoreCase("MiddleInitial")) {
				if (parentElement.equalsIgnoreCase("UserInformation")) {
					eligibilityResponse.getUserInformation().setMiddleInitial(
							text.toString());
				}
			} else if (this.currentElement.equalsIgnoreCase("LastName")) {
				if (parentElement.equalsIgnoreCase("UserInformation")) {
					eligibilityResponse.getUserInformation().setLastName(
							text.toString());
				}
			} else if (this.currentElement.equalsIgnoreCase("Suffix")) {
				if (parentElement.equalsIgnoreCase("UserInformation")) {
					eligibilityResponse.getUserInformation().setSuffix(
							text.toString());
				}
			} else if (this.currentElement.equalsIgnoreCase("EmailAddress")) {
				if (parentElement.equalsIgnoreCase("UserInformation")) {
					eligibilityResponse.getUserInformation().setEmailAddress(
							text.toString());
				}
			} else if (this.currentElement.equalsIgnoreCase("PhoneNumber")) {
				if (parentElement.equalsIgnoreCase("UserInformation")) {
					eligibilityResponse.getUserInformation().setPhoneNumber(
							text.toString());
				}
			}

			/**
			 * Start Parsing Profile Address specific parameters
			 */
			else if (this.currentElement.equalsIgnoreCase("AddressLine1")) {
				// Address fields are stored only inside ProfileAddress, which parentElement names
				// from its start tag until its end tag.
				if (parentElement.equalsIgnoreCase("ProfileAddress")) {
					eligibilityResponse.getUserInformation().getProfileAddress()
							.setAddressLine1(text.toString());
				}
			} else if (this.currentElement.equalsIgnoreCase("AddressLine2")) {
				if (parentElement.equalsIgnoreCase("ProfileAddress")) {
					eligibilityResponse.getUserInformation().getProfileAddress()
							.setAddressLine2(text.toString());
				}
			} else if (this.currentElement.equalsIgnoreCase("AddressLine3")) {
				if (parentElement.equalsIgnoreCase("ProfileAddress")) {
					eligibilityResponse.getUserInformation().getProfileAddress()
							.setAddressLine3(text.toString());
				}
			} else if (this.currentElement.equalsIgnoreCase("City")) {
				if (parentElement.equalsIgnoreCase("ProfileAddress")) {
					eligibilityResponse.getUserInformation().getProfileAddress()
							.setCity(text.toString());
				}
			} else if (this.currentElement.equalsIgnoreCase("StateProvince")) {
				if (parentElement.equalsIgnoreCase("ProfileAddress")) {
					eligibilityResponse.getUserInformation().getProfileAddress()
							.setStateProvince(text.toString());
				}
			} else if (this.currentElement.equalsIgnoreCase("PostalCode")) {
				if (parentElement.equalsIgnoreCase("ProfileAddress")) {
					eligibilityResponse.getUserInformation().getProfileAddress()
							.setPostalCode(text.toString());
				}
			} else if (this.currentElement.equalsIgnoreCase("Country")) {
				if (parentElement.equalsIgnoreCase("ProfileAddress")) {
					eligibilityResponse.getUserInformation().getProfileAddress()
							.setCountry(text.toString());
				}
			}
			/**
			 * Start Parsing Rest of the specific parameters
			 */
			else if (this.currentElement.equalsIgnoreCase("UPSMyChoiceTermsURL")) {
				// The terms URL is taken wherever it appears, with no parent check.
				eligibilityResponse.setUpsMyChoiceTermsURL(text.toString());
				
			} else if (this.currentElement.equalsIgnoreCase("Disclaimer")) {
				// A Disclaimer may arrive in several chunks, so it is added once in endElement
				// with the complete text.
			}

			else if (this.currentElement.equalsIgnoreCase("Severity")) {
				// The error fields below write into the errorDetail object created at the latest
				// ErrorDetail start tag.
				errorDetail.setSeverity(text.toString());
			} else if (this.currentElement.equalsIgnoreCase("Digest")) {
				if (parentElement.equalsIgnoreCase("PrimaryErrorCode")) {
					errorDetail.getPrimaryErrorCode()
							.setDigest(text.toString());
				} else if (parentElement.equalsIgnoreCase("SubErrorCode")) {
					subErrorCode.setDigest(text.toString());
				}
			} else if (this.currentElement
					.equalsIgnoreCase("MinimumRetrySeconds")) {
				errorDetail.setMinimumRetrySeconds(text.toString());
			} else if (this.currentElement
					.equalsIgnoreCase("LocationElementName")) {
				errorDetail.getLocation().setLocationElementName(
						text.toString());
			} else if (this.currentElement.equalsIgnoreCase("XPathOfElement")) {
				errorDetail.getLocation().setXPathOfElement(text.toString());
			} else if (this.currentElement.equalsIgnoreCase("OriginalValue")) {
				errorDetail.getLocation().setOriginalValue(text.toString());
			} else if (this.currentElement.equalsIgnoreCase("Type")) {
				// Type fills the AdditionalInformation object opened by the latest
				// AdditionalInformation start tag.
				additionalInformation.setType(text.toString());
			} else if (this.currentElement
					.equalsIgnoreCase("AuthenticationToken")) {
				// The token goes to UsernameToken's static setter rather than into the returned
				// model.
				UsernameToken.setSessionToken(text.toString());
			}
		}

		/**
		 * This method will be called when End of element is
		 * encountered.
		 */
		public void endElement(String uri, String localName, String qName) {
			// Finished list items are appended here, after all their children have set their
			// fields; group ends also step parentElement back out so text in the enclosing group
			// is routed correctly.
			if (localName.equalsIgnoreCase("Alert")) {
				eligibilityResponse.getResponse().getAlerts().add(alert);
			} else if (localName.equalsIgnoreCase("PrimaryErrorCode")) {
				parentElement = containerElement;
			} else if (localName.equalsIgnoreCase("SubErrorCode")) {
				parentElement = containerElement;
				errorDetail.getSubErrorCode().add(subErrorCode);
			} else if (localName.equalsIgnoreCase("Value")) {
				additionalInformation.getValue().add(value);
				// Value sits inside AdditionalInformation, so the parent goes back to that name
				// rather than to containerElement.
				parentElement = "AdditionalInformation";
			} else if (localName.equalsIgnoreCase("AdditionalInformation")) {
				errorDetail.getAdditionalInformation().add(additionalInformation);
				parentElement = containerElement;
			} else if (localName.equalsIgnoreCase("ErrorDetail")) {
				eligibilityResponse.getError().getErrorDetails().add(errorDetail);
			} else if (localName.equalsIgnoreCase("ProfileAddress")) {
				parentElement = containerElement;
			} else if (localName.equalsIgnoreCase("UserInformation")) {
				// Clearing the container stops a later group end from falling back to
				// UserInformation.
				containerElement = "";
			} else if (localName.equalsIgnoreCase("EligibleCountry")) {
				eligibilityResponse.getEligibleCountries().add(eligibleCountry);
			} else if (localName.equalsIgnoreCase("Disclaimer") && text.length() > 0) {
				eligibilityResponse.getDisclaimers().add(text.toString());
			}
			// Clearing currentElement stops whitespace between elements, which still reaches
			// characters, from overwriting the value just stored.
			currentElement = "";
		}
	}
}
