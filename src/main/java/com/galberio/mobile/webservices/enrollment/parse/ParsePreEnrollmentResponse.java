/*
 * Turns the XML text of a pre-enrollment web service reply into a PreEnrollmentResponse with a SAX
 * parser. parseResponse builds a fresh PreEnrollmentHandler for each call and runs the parse on
 * the calling thread. startElement creates new list entries such as alerts, error details,
 * questions, household members and alert destinations, links them into the response, and keeps the
 * latest of each kind in a field. endElement takes the trimmed text gathered by characters and
 * routes it by element name and by substring tests on the current element path. The response and
 * several current objects sit in static fields of the outer class that every handler shares, so
 * the static entry point is synchronized.
 */
package com.galberio.mobile.webservices.enrollment.parse;

import com.galberio.mobile.webservices.base.WebServiceResponse;
import com.galberio.mobile.webservices.common.Address;
import com.galberio.mobile.webservices.common.CodeDescription;
import com.galberio.mobile.webservices.common.error.AdditionalInformation;
import com.galberio.mobile.webservices.common.error.ErrorCode;
import com.galberio.mobile.webservices.common.error.ErrorDetail;
import com.galberio.mobile.webservices.enrollment.response.PreEnrollmentResponse;
import com.galberio.mobile.webservices.enrollment.type.SyleRix;
import com.galberio.mobile.webservices.enrollment.type.EachAlertDestination;
import com.galberio.mobile.webservices.enrollment.type.IdText;
import com.galberio.mobile.webservices.enrollment.type.IdVerificationChoice;
import com.galberio.mobile.webservices.enrollment.type.MCEContactInfo;
import com.galberio.mobile.webservices.enrollment.type.MCEUpdateInfo;
import com.galberio.mobile.webservices.enrollment.type.PackageDeliveryOptions;
import com.galberio.mobile.webservices.response.WebServiceResponseParser;

import java.io.CharArrayWriter;
import java.io.IOException;
import java.io.StringReader;
import java.util.Stack;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

import unnamed.DisplayUtils;

/**
 * Registered as a WebServiceResponseParser. The instance method and the static method work on the
 * same static state, so the singleton from getInstance carries no data of its own.
 */
public class ParsePreEnrollmentResponse implements WebServiceResponseParser {
	/**
	 * The response under construction. startDocument replaces it with a new object and
	 * parseResponse reads it after the parse, so each call returns a different object from any
	 * earlier call.
	 */
	private static PreEnrollmentResponse preEnrollmentResponse = null;
	/**
	 * Lazily created singleton; the class has no instance fields, so every instance behaves the
	 * same.
	 */
	private static ParsePreEnrollmentResponse instance = null;
	/**
	 * These four objects are replaced only when their start tag is seen, and mceUpdateInfo is also
	 * cleared when a document starts. Between parses the other three keep the values from the
	 * previous reply.
	 */
	private static IdVerificationChoice idVerificationChoice = null;
	private static IdText idText = null;
	private static MCEContactInfo houseHoldMembers = null;
	private static MCEUpdateInfo mceUpdateInfo = null;

	/**
	 * Creates the instance on the first call and returns that same object on every later call.
	 */
	public static ParsePreEnrollmentResponse getInstance() {
		if (instance == null) {
			instance = new ParsePreEnrollmentResponse();
		}

		return instance;
	}

	/**
	 * Runs a SAX parse over the whole reply text and returns the response the handler built. Every
	 * exception, including a null responseText, is caught and only its stack trace is printed. In
	 * that case the caller gets null. Parses run one at a time.
	 */
	public static synchronized PreEnrollmentResponse parseResponse(String responseText) {
		// Cleared first, so an object left over from an earlier call is never returned if this
		// parse fails before startDocument runs.
		preEnrollmentResponse = null;
		// Becomes true only after parse returns normally. Any exception leaves it false, and the
		// method then returns null even if the handler had already built part of a response.
		boolean parsed = false;
		try {
			SAXParserFactory spFactory=SAXParserFactory.newInstance();
			// Namespace awareness makes the reader fill in localName, which is the name every
			// handler branch matches on. Without it, SAX parsers may pass an empty localName and
			// no branch would ever match.
			spFactory.setNamespaceAware(true);
			SAXParser parser = spFactory.newSAXParser();
			XMLReader xmlReader = parser.getXMLReader();
			// Do not resolve external entities from the response; ignored where the parser lacks the feature
			try {
				xmlReader.setFeature("http://xml.org/sax/features/external-general-entities", false);
				xmlReader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			} catch (SAXException ignored) {
			}
			// A new handler per call, so its own fields start at null on each parse. These include
			// the current alert, error detail, SyleRix, destination, options and suggested
			// address.
			ContentHandler contentHandler = new ParsePreEnrollmentResponse.PreEnrollmentHandler();
			xmlReader.setContentHandler(contentHandler);
			InputSource inputSource = new InputSource(new StringReader(responseText));
			// Runs startDocument, then startElement, characters and endElement for each element,
			// then endDocument, all before parse returns.
			xmlReader.parse(inputSource);
			parsed = true;
		} catch (NullPointerException ne) {
			ne.printStackTrace();
		} catch (ParserConfigurationException pce) {
			pce.printStackTrace();
		} catch (SAXException se) {
			se.printStackTrace();
		} catch (IOException ioe) {
			ioe.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return parsed ? preEnrollmentResponse : null;
	}

	@Override
	public WebServiceResponse parse(String responseText) {
		// Delegates to the synchronized static method, so calls made through any instance also run
		// one at a time and share the same static fields.
		return parseResponse(responseText);
	}

	/**
	 * SAX callbacks that fill the outer class's static preEnrollmentResponse. The fields below
	 * each point at the most recently started object of one repeated kind. Text read in endElement
	 * therefore lands on the latest entry without searching the response lists.
	 */
	static class PreEnrollmentHandler extends DefaultHandler {
		/**
		 * Names of the open elements, innermost on top. DisplayUtils.elementPath turns it into the
		 * text that every contains test in endElement checks.
		 */
		private Stack<String> elementStack = null;
		/**
		 * Gathers character data across calls, because one text run may arrive in several
		 * characters callbacks. It is emptied in each endElement and never in startElement.
		 */
		private CharArrayWriter textBuffer = null;
		private CodeDescription alert = null;
		private ErrorDetail errorDetail = null;
		private AdditionalInformation additionalInformation = null;
		private CodeDescription additionalValue = null;
		private SyleRix syleRix = null;
		private EachAlertDestination alertDestination = null;
		private PackageDeliveryOptions packageDeliveryOptions = null;
		/**
		 * Set only when an Address opens under a SuggestedAddresses path. The address field
		 * branches in endElement then write into it.
		 */
		private Address suggestedAddress = null;

		private PreEnrollmentHandler() {
		}

		@Override
		public void startDocument() {
			// A fresh response, stack and buffer for each document, so text from an earlier parse
			// is not written into the new response through these fields.
			preEnrollmentResponse = new PreEnrollmentResponse();
			elementStack = new Stack<String>();
			textBuffer = new CharArrayWriter();
			// Cleared so that endDocument attaches update info only when an UpdateInfo start tag
			// appeared in this document.
			mceUpdateInfo = null;
		}

		@Override
		public void endDocument() throws SAXException {
			// Attached once, at the end. When there are several UpdateInfo elements, each start
			// tag replaces mceUpdateInfo, so only the last one reaches the response.
			if (mceUpdateInfo != null) {
				preEnrollmentResponse.getEnrollmentInformation().setUpdateInfo(mceUpdateInfo);
			}
			textBuffer.close();
			super.endDocument();
		}

		@Override
		public void characters(char[] ch, int start, int length) {
			// Appends rather than replaces, because one text node can be delivered in pieces.
			textBuffer.write(ch, start, length);
		}

		@Override
		public void startElement(String uri, String localName, String qName, Attributes attributes) {
			// Pushed before any checks, so the path seen from here on already includes this
			// element. The matching pop is the final step of endElement.
			elementStack.push(localName);

			if (localName.equals("Alert")) {
				alert = new CodeDescription();
				// The alert joins the list at once. Its Code and Description are filled in later
				// by endElement through the alert field.
				preEnrollmentResponse.getResponse().getAlerts().add(alert);
			} else if (localName.equals("Fault")) {
				// Several fault branches below write error data only when isFaultResponse() is
				// true on the response.
				preEnrollmentResponse.setHasFault("true");
			} else if (localName.equals("ErrorDetail")) {
				errorDetail = new ErrorDetail();
				// Each ErrorDetail becomes a new list entry. It is then the target for severity,
				// location, retry and error code text until the next ErrorDetail opens.
				preEnrollmentResponse.getError().getErrorDetails().add(errorDetail);
			} else if (localName.equals("SubErrorCode")) {
				if (errorDetail != null) { 
					// Sub error codes are kept only in this list. endElement always writes to the
					// last entry, so the Digest, Code and Description of a SubErrorCode fill the
					// newest one.
					errorDetail.getSubErrorCode().add(new ErrorCode());
				}
			} else if (localName.equals("AdditionalInformation")) {
				// Recorded only under a fault and after an ErrorDetail has opened. Otherwise
				// additionalInformation keeps whatever it pointed at before in this parse.
				if (preEnrollmentResponse.isFaultResponse() && errorDetail != null) {
					additionalInformation = new AdditionalInformation();
					errorDetail.getAdditionalInformation().add(additionalInformation);
				}
			} else if (localName.equals("Value")) {
				// A Value needs a fault, an ErrorDetail and an AdditionalInformation. Its Code and
				// Description later go to additionalValue.
				if (preEnrollmentResponse.isFaultResponse() && errorDetail != null && additionalInformation != null) {
					additionalValue = new CodeDescription();
					additionalInformation.getValue().add(additionalValue);
				}
			} else if (localName.equals("IdVerificationQuestions")) {
				idVerificationChoice = new IdVerificationChoice();
				// Each question is appended to the list and becomes the target of the ContactName,
				// QuestionId and question Text branches in endElement.
				preEnrollmentResponse.getVerificationInformation().getIdVerificationQuestions().add(idVerificationChoice);
			} else if (localName.equals("AnswerChoices")) {
				// An IdText is always created, but it joins a question only if one has opened.
				// Without a question its ID and Text are still set, yet it is not reachable from
				// the response.
				idText = new IdText();
				if (idVerificationChoice != null) {
					idVerificationChoice.getAnswerChoices().add(idText);
				}
			} else if (localName.equals("HouseHoldMembers")) {
				houseHoldMembers = new MCEContactInfo();
				// Each household member is appended to the list. It becomes the target of the
				// name, birth date and nickname branches whose path contains
				// /EnrollmentInformation/HouseHoldMembers.
				preEnrollmentResponse.getEnrollmentInformation().getHouseHoldMembers().add(houseHoldMembers);
			} else if (localName.equals("SyleRix")) {
				syleRix = new SyleRix();
				// Appended to the delivery instructions list. The Type, SendBy, SendToEmail and
				// AlertDestination branches that follow attach to this latest SyleRix.
				preEnrollmentResponse.getEnrollmentInformation().getDeliveryInstructions().getSyleRix().add(syleRix);
			} else if (localName.equals("AlertDestination")) {
				alertDestination = new EachAlertDestination();
				// The destination is placed by its ancestry. Under the SyleRix path it joins the
				// current SyleRix, and under the package notify path it joins that setting's list.
				// Anywhere else it is created and still receives its fields, but it is not linked
				// into the response.
				if (DisplayUtils.elementPath(elementStack).contains("/EnrollmentInformation/DeliveryInstructions/SyleRix")) {
					// Creates a SyleRix holder on demand so a destination seen before any
					// SyleRix start tag still has a home. That holder is not added to the
					// response list.
					if (syleRix == null) {
						syleRix = new SyleRix();
					}
					syleRix.getAlertDestinations().add(alertDestination);
				} else if (DisplayUtils.elementPath(elementStack).contains("/EnrollmentInformation/SurePostOrBasicPackageSetting/SurePostOrBasicPackageNotify")) {
					preEnrollmentResponse.getEnrollmentInformation().getSurePostOrBasicPackageSetting().getSurePostOrBasicPackageNotify().getAlertDestinations().add(alertDestination);
				}
			} else if (localName.equals("Address")) {
				if (DisplayUtils.elementPath(elementStack).contains("/SuggestedAddresses/Address")) {
					// Only addresses under SuggestedAddresses get a new holder. Other Address
					// start tags leave suggestedAddress unchanged.
					suggestedAddress = new Address();
				}
			} else if (localName.equals("PackageDeliveryOptions")) {
				packageDeliveryOptions = new PackageDeliveryOptions();
				// Set on the enrollment information right away. The DeliveryPreference and access
				// point branches in endElement write through the getter and use the field only as
				// a non-null test.
				preEnrollmentResponse.getEnrollmentInformation().setPackageDeliveryOptions(packageDeliveryOptions);
			} else if (localName.equalsIgnoreCase("UpdateInfo")) {
				// Matched ignoring case. Its fields are filled through the UpdateInfo paths in
				// endElement, and endDocument attaches it to the response.
				mceUpdateInfo = new MCEUpdateInfo();
			}
		}

		@Override
		public void endElement(String uri, String localName, String qName) {
			// Text of the element that just closed, trimmed. The buffer is reset only here, so
			// whitespace between a parent's start tag and a child's start tag runs into the
			// child's text and is stripped by the trim. For example, a newline and indent followed
			// by ABC becomes ABC.
			String strVal = textBuffer.toString().trim();
			textBuffer.reset();

			// All branches form one else-if chain, so only the first matching element name acts.
			// An earlier, broader test can therefore take an element that a later branch with the
			// same name would also match.
			if (localName.equals("Severity")) {
				if (preEnrollmentResponse.isFaultResponse()) {
					// Precondition: an ErrorDetail has opened. If errorDetail is null, the
					// NullPointerException ends the parse and parseResponse returns null.
					errorDetail.setSeverity(strVal);
				}
			} else if (localName.equals("Digest")) {
				if (preEnrollmentResponse.isFaultResponse()) {
					// The primary code is tested before the sub code. A path ending
					// ErrorDetail/SubErrorCode/Digest fails the first test and sets the digest on
					// the last sub code.
					if (DisplayUtils.elementPath(elementStack).contains("ErrorDetail/PrimaryErrorCode")) {
						errorDetail.getPrimaryErrorCode().setDigest(strVal);
					} else if (DisplayUtils.elementPath(elementStack).contains("ErrorDetail/SubErrorCode")) {
						errorDetail.getSubErrorCode().get(errorDetail.getSubErrorCode().size() - 1).setDigest(strVal);
					}
				}
			} else if (localName.equals("MinimumRetrySeconds")) {
				// These error fields are written without a fault check. They assume an ErrorDetail
				// has opened, and a null errorDetail ends the parse as described for Severity.
				errorDetail.setMinimumRetrySeconds(strVal);
			} else if (localName.equals("LocationElementName")) {
				errorDetail.getLocation().setLocationElementName(strVal);
			} else if (localName.equals("XPathOfElement")) {
				errorDetail.getLocation().setXPathOfElement(strVal);
			} else if (localName.equals("OriginalValue")) {
				errorDetail.getLocation().setOriginalValue(strVal);
			} else if (localName.equals("Code")) {
				// Error detail codes are tested first. Any path containing /ErrorDetail/ is
				// handled there and never reaches the status, alert or enrollment tests, even when
				// no fault was seen.
				if (DisplayUtils.elementPath(elementStack).contains("/ErrorDetail/")) {
					if (preEnrollmentResponse.isFaultResponse()) {
						// A path ending ErrorDetail/PrimaryErrorCode/Code matches this test. A
						// path ending AdditionalInformation/Value/Code fails the first two tests
						// and matches only the third.
						if (DisplayUtils.elementPath(elementStack).contains("PrimaryErrorCode/Code")) {
							errorDetail.getPrimaryErrorCode().setCode(strVal);
						} else if (DisplayUtils.elementPath(elementStack).contains("SubErrorCode/Code")) {
							errorDetail.getSubErrorCode().get(errorDetail.getSubErrorCode().size() - 1).setCode(strVal);
						} else if (DisplayUtils.elementPath(elementStack).contains("AdditionalInformation/Value/Code")) {
							additionalValue.setCode(strVal);
						}
					}
				} else if (DisplayUtils.elementPath(elementStack).contains("/Response/ResponseStatus/Code")) {
					preEnrollmentResponse.getResponse().getResponseStatus().setCode(strVal);
				} else if (DisplayUtils.elementPath(elementStack).contains("/Response/Alert/Code")) {
					if (alert != null) {
						alert.setCode(strVal);
					}
				}  else if (DisplayUtils.elementPath(elementStack).contains("/EnrollmentInformation/EnrollmentStatus/Code")) {
					preEnrollmentResponse.getEnrollmentInformation().getEnrollmentStatus().setCode(strVal);
				} else if (DisplayUtils.elementPath(elementStack).contains("/EnrollmentInformation/DeliveryInstructions/LeaveAt")) {
					// The LeaveAt test has no trailing element name, so a Code anywhere below
					// LeaveAt sets the LeaveAt code.
					preEnrollmentResponse.getEnrollmentInformation().getDeliveryInstructions().getLeaveAt().setCode(strVal);
				} else if (DisplayUtils.elementPath(elementStack).contains("/EnrollmentInformation/DeliveryInstructions/SyleRix/Type")) {
					// SyleRix Type and SendBy codes go to the most recently started
					// SyleRix. They are skipped if none has been started yet.
					if (syleRix != null) {
						syleRix.getType().setCode(strVal);
					}
				} else if (DisplayUtils.elementPath(elementStack).contains("/EnrollmentInformation/DeliveryInstructions/SyleRix/SendBy")) {
					if (syleRix != null) {
						syleRix.getSendBy().setCode(strVal);
					}
				} else if (DisplayUtils.elementPath(elementStack).contains("/SurePostOrBasicPackageSetting/SurePostOrBasicPackageNotify/Type")) {
					preEnrollmentResponse.getEnrollmentInformation().getSurePostOrBasicPackageSetting().getSurePostOrBasicPackageNotify().getType().setCode(strVal);
				} else if (DisplayUtils.elementPath(elementStack).contains("/SurePostOrBasicPackageSetting/SurePostOrBasicPackageNotify/SendBy")) {
					preEnrollmentResponse.getEnrollmentInformation().getSurePostOrBasicPackageSetting().getSurePostOrBasicPackageNotify().getSendBy().setCode(strVal);
				} else if (DisplayUtils.elementPath(elementStack).contains("/AlertDestinations/AlertDestination/MediaType")) {
					if (alertDestination != null) {
						// Every MediaType code under an alert destination goes to the latest
						// destination, whichever list that destination was linked to.
						alertDestination.getMediaType().setCode(strVal);
					}
				}
			} else if (localName.equals("Description")) {
				if (DisplayUtils.elementPath(elementStack).contains("/ErrorDetail/")) {
					if (preEnrollmentResponse.isFaultResponse()) {
						// Uses the same routing as the Code branch, with the error detail tests
						// first and the same fault requirement.
						if (DisplayUtils.elementPath(elementStack).contains("PrimaryErrorCode/Description")) {
							errorDetail.getPrimaryErrorCode().setDescription(strVal);
						} else if (DisplayUtils.elementPath(elementStack).contains("SubErrorCode/Description")) {
							errorDetail.getSubErrorCode().get(errorDetail.getSubErrorCode().size() - 1).setDescription(strVal);
						} else if (DisplayUtils.elementPath(elementStack).contains("AdditionalInformation/Value/Description")) {
							additionalValue.setDescription(strVal);
						}
					}
				} else if (DisplayUtils.elementPath(elementStack).contains("/Response/ResponseStatus/Description")) {
					preEnrollmentResponse.getResponse().getResponseStatus().setDescription(strVal);
				} else if (DisplayUtils.elementPath(elementStack).contains("/Response/Alert/Description")) {
					if (alert != null) {
						alert.setDescription(strVal);
					}
				} else if (DisplayUtils.elementPath(elementStack).contains("/EnrollmentInformation/EnrollmentStatus/Description")) {
					preEnrollmentResponse.getEnrollmentInformation().getEnrollmentStatus().setDescription(strVal);
				} else if (DisplayUtils.elementPath(elementStack).contains("/EnrollmentInformation/DeliveryInstructions/LeaveAt")) {
					preEnrollmentResponse.getEnrollmentInformation().getDeliveryInstructions().getLeaveAt().setDescription(strVal);
				} else if (DisplayUtils.elementPath(elementStack).contains("/EnrollmentInformation/DeliveryInstructions/SyleRix/Type")) {
					if (syleRix != null) {
						syleRix.getType().setDescription(strVal);
					}
				} else if (DisplayUtils.elementPath(elementStack).contains("/SurePostOrBasicPackageSetting/SurePostOrBasicPackageNotify/Type")) {
					preEnrollmentResponse.getEnrollmentInformation().getSurePostOrBasicPackageSetting().getSurePostOrBasicPackageNotify().getType().setDescription(strVal);
				} else if (DisplayUtils.elementPath(elementStack).contains("/SurePostOrBasicPackageSetting/SurePostOrBasicPackageNotify/SendBy")) {
					preEnrollmentResponse.getEnrollmentInformation().getSurePostOrBasicPackageSetting().getSurePostOrBasicPackageNotify().getSendBy().setDescription(strVal);
				} else if (DisplayUtils.elementPath(elementStack).contains("/AlertDestinations/AlertDestination/MediaType")) {
					if (alertDestination != null) {
						alertDestination.getMediaType().setDescription(strVal);
					}
				}
			} else if (localName.equals("CustomerContext")) {
				// CustomerContext and TransactionIdentifier are matched by name alone, so they are
				// read wherever they appear.
				preEnrollmentResponse.getResponse().getTransactionReference().setCustomerContext(strVal);
			} else if (localName.equals("TransactionIdentifier")) {
				preEnrollmentResponse.getResponse().getTransactionReference().setTransactionIdentifier(strVal);
			} else if (localName.equalsIgnoreCase("DriverReleaseIndicator") && !DisplayUtils.elementPath(elementStack).contains("/DeliveryInstructions/")) {
				preEnrollmentResponse.setDriverReleaseIndicator(true);
			} else if (localName.equalsIgnoreCase("CookieLifeTime")) {
				preEnrollmentResponse.setCookieLifeTime(strVal);
			} else if (localName.equals("Disclaimer")) {
				// Each Disclaimer element adds one entry, in document order.
				preEnrollmentResponse.getDisclaimer().add(strVal);
			} else if (localName.equalsIgnoreCase("EnrollmentToken")) {
				preEnrollmentResponse.getVerificationInformation().setEnrollmentToken(strVal);
			} else if (localName.equals("ContactName")) {
				if (DisplayUtils.elementPath(elementStack).contains("/VerificationInformation/IdVerificationQuestions/ContactName")) {
					// Precondition: a question has opened, in this parse or an earlier one.
					// Otherwise idVerificationChoice is null and the parse fails.
					idVerificationChoice.setContactName(strVal);
				} else if (DisplayUtils.elementPath(elementStack).contains("/EnrollmentInformation/VacationInformation/ContactName")) {
					preEnrollmentResponse.getEnrollmentInformation().getVacationInformation().getContactInfo().setContactName(strVal);
				}
			} else if (localName.equals("QuestionId")) {
				if (DisplayUtils.elementPath(elementStack).contains("/VerificationInformation/IdVerificationQuestions/QuestionId")) {
					// The ID is set on the current question and also on the last question in the
					// list, which is the same object.
					idVerificationChoice.setQuestionId(strVal);
					preEnrollmentResponse.getVerificationInformation().getIdVerificationQuestions().get(preEnrollmentResponse.getVerificationInformation().getIdVerificationQuestions().size() - 1).setQuestionId(strVal);
				}
			} else if (localName.equals("Text")) {
				if (DisplayUtils.elementPath(elementStack).contains("/VerificationInformation/IdVerificationQuestions/Text")) {
					// Question text is tested first. An answer path ending
					// IdVerificationQuestions/AnswerChoices/Text does not contain
					// /IdVerificationQuestions/Text, so it falls through to the second test.
					idVerificationChoice.setText(strVal);
				} else if (DisplayUtils.elementPath(elementStack).contains("/IdVerificationQuestions/AnswerChoices/Text")) {
					if (idText != null) {
						idText.setText(strVal);
					}
				}
			} else if (localName.equals("ID")) {
				// Answer IDs go to the latest IdText and are skipped when none exists.
				if (DisplayUtils.elementPath(elementStack).contains("/IdVerificationQuestions/AnswerChoices/ID")) {
					if (idText != null) {
						idText.setId(strVal);
					}
				}
			} else if (localName.equals("EnrollmentNumber")) {
				preEnrollmentResponse.getEnrollmentInformation().setEnrollmentNumber(strVal);
			} else if (localName.equals("FirstName")) {
				// Name parts go to one of three people by path: the primary contact, the latest
				// household member, or the update info's primary contact. A path through
				// UpdateInfo does not contain /EnrollmentInformation/PrimaryContactInfo, so it
				// fails the first test and reaches the third.
				if (DisplayUtils.elementPath(elementStack).contains("/EnrollmentInformation/PrimaryContactInfo")) {
					preEnrollmentResponse.getEnrollmentInformation().getPrimaryContactInfo().setFirstName(strVal);
				} else if (DisplayUtils.elementPath(elementStack).contains("/EnrollmentInformation/HouseHoldMembers")) {
					if (houseHoldMembers != null) {
						houseHoldMembers.setFirstName(strVal);
					}
				} else if (DisplayUtils.elementPath(elementStack).contains("/UpdateInfo/PrimaryContactInfo")) {
				  // Reached only when the path contains /UpdateInfo/PrimaryContactInfo. That means
				  // an UpdateInfo element is open, and its start tag has set mceUpdateInfo.
				  mceUpdateInfo.getPrimaryContactInfo().setFirstName(strVal);
				}
			} else if (localName.equals("MiddleInitial")) {
				if (DisplayUtils.elementPath(elementStack).contains("/EnrollmentInformation/PrimaryContactInfo")) {
					preEnrollmentResponse.getEnrollmentInformation().getPrimaryContactInfo().setMiddleInitial(strVal);
				} else if (DisplayUtils.elementPath(elementStack).contains("/EnrollmentInformation/HouseHoldMembers")) {
					if (houseHoldMembers != null) {
						houseHoldMembers.setMiddleInitial(strVal);
					}
				} else if (DisplayUtils.elementPath(elementStack).contains("/UpdateInfo/PrimaryContactInfo")) {
				  mceUpdateInfo.getPrimaryContactInfo().setMiddleInitial(strVal);
				}
			} else if (localName.equals("LastName")) {
				if (DisplayUtils.elementPath(elementStack).contains("/EnrollmentInformation/PrimaryContactInfo")) {
					preEnrollmentResponse.getEnrollmentInformation().getPrimaryContactInfo().setLastName(strVal);
				} else if (DisplayUtils.elementPath(elementStack).contains("/EnrollmentInformation/HouseHoldMembers")) {
					if (houseHoldMembers != null) {
						houseHoldMembers.setLastName(strVal);
					}
				} else if (DisplayUtils.elementPath(elementStack).contains("/UpdateInfo/PrimaryContactInfo")) {
				  mceUpdateInfo.getPrimaryContactInfo().setLastName(strVal);
				}
			} else if (localName.equals("Suffix")) {
				if (DisplayUtils.elementPath(elementStack).contains("/EnrollmentInformation/PrimaryContactInfo")) {
					preEnrollmentResponse.getEnrollmentInformation().getPrimaryContactInfo().setSuffix(strVal);
				} else if (DisplayUtils.elementPath(elementStack).contains("/EnrollmentInformation/HouseHoldMembers")) {
					if (houseHoldMembers != null) {
						houseHoldMembers.setSuffix(strVal);
					}
				} else if (DisplayUtils.elementPath(elementStack).contains("/UpdateInfo/PrimaryContactInfo")) {
				  mceUpdateInfo.getPrimaryContactInfo().setSuffix(strVal);
				}
			} else if (localName.equals("DateOfBirth")) {
				if (DisplayUtils.elementPath(elementStack).contains("/EnrollmentInformation/PrimaryContactInfo")) {
					preEnrollmentResponse.getEnrollmentInformation().getPrimaryContactInfo().setDateOfBirth(strVal);
				} else if (DisplayUtils.elementPath(elementStack).contains("/EnrollmentInformation/HouseHoldMembers")) {
					if (houseHoldMembers != null) {
						houseHoldMembers.setDateOfBirth(strVal);
					}
				} else if (DisplayUtils.elementPath(elementStack).contains("/UpdateInfo/PrimaryContactInfo")) {
				  mceUpdateInfo.getPrimaryContactInfo().setDateOfBirth(strVal);
				}
			} else if (localName.equals("Nicknames")) {
				if (DisplayUtils.elementPath(elementStack).contains("/EnrollmentInformation/PrimaryContactInfo")) {
					// Nicknames can repeat, and each element adds one entry to the chosen person's
					// list.
					preEnrollmentResponse.getEnrollmentInformation().getPrimaryContactInfo().getNicknames().add(strVal);
				} else if (DisplayUtils.elementPath(elementStack).contains("/EnrollmentInformation/HouseHoldMembers")) {
					if (houseHoldMembers != null) {
						houseHoldMembers.getNicknames().add(strVal);
					}
				} else if (DisplayUtils.elementPath(elementStack).contains("/UpdateInfo/PrimaryContactInfo")) {
				  mceUpdateInfo.getPrimaryContactInfo().getNicknames().add(strVal);
				}
			} else if (localName.equals("AddressLine1")) {
				// Address parts go to the enrollment delivery address, the current suggested
				// address, or the update info address, tested in that order. The same pattern
				// repeats for each address field below.
				if (DisplayUtils.elementPath(elementStack).contains("/EnrollmentInformation/DeliveryAddress/AddressLine1")) {
					preEnrollmentResponse.getEnrollmentInformation().getDeliveryAddress().setAddressLine1(strVal);
				} else if (DisplayUtils.elementPath(elementStack).contains("/SuggestedAddresses/Address/AddressLine1")) {
					if (suggestedAddress != null) {
						suggestedAddress.setAddressLine1(strVal);
					}
				} else if (DisplayUtils.elementPath(elementStack).contains("/EnrollmentInformation/UpdateInfo/DeliveryAddress")) {
					mceUpdateInfo.getDeliveryAddress().setAddressLine1(strVal);
				}
			} else if (localName.equals("AddressLine2")) {
				if (DisplayUtils.elementPath(elementStack).contains("/EnrollmentInformation/DeliveryAddress/AddressLine2")) {
					preEnrollmentResponse.getEnrollmentInformation().getDeliveryAddress().setAddressLine2(strVal);
				} else if (DisplayUtils.elementPath(elementStack).contains("/SuggestedAddresses/Address/AddressLine2")) {
					if (suggestedAddress != null) {
						suggestedAddress.setAddressLine2(strVal);
					}
				} else if (DisplayUtils.elementPath(elementStack).contains("/EnrollmentInformation/UpdateInfo/DeliveryAddress")) {
					mceUpdateInfo.getDeliveryAddress().setAddressLine2(strVal);
				}
			} else if (localName.equals("AddressLine3")) {
				if (DisplayUtils.elementPath(elementStack).contains("/EnrollmentInformation/DeliveryAddress/AddressLine3")) {
					preEnrollmentResponse.getEnrollmentInformation().getDeliveryAddress().setAddressLine3(strVal);
				} else if (DisplayUtils.elementPath(elementStack).contains("/SuggestedAddresses/Address/AddressLine3")) {
					if (suggestedAddress != null) {
						suggestedAddress.setAddressLine3(strVal);
					}
				} else if (DisplayUtils.elementPath(elementStack).contains("/EnrollmentInformation/UpdateInfo/DeliveryAddress")) {
					mceUpdateInfo.getDeliveryAddress().setAddressLine3(strVal);
				}
			} else if (localName.equals("City")) {
				if (DisplayUtils.elementPath(elementStack).contains("/EnrollmentInformation/DeliveryAddress/City")) {
					preEnrollmentResponse.getEnrollmentInformation().getDeliveryAddress().setCity(strVal);
				} else if (DisplayUtils.elementPath(elementStack).contains("/SuggestedAddresses/Address/City")) {
					if (suggestedAddress != null) {
						suggestedAddress.setCity(strVal);
					}
				} else if (DisplayUtils.elementPath(elementStack).contains("/EnrollmentInformation/UpdateInfo/DeliveryAddress")) {
					mceUpdateInfo.getDeliveryAddress().setCity(strVal);
				}
			} else if (localName.equals("StateProvince")) {
				if (DisplayUtils.elementPath(elementStack).contains("/EnrollmentInformation/DeliveryAddress/StateProvince")) {
					preEnrollmentResponse.getEnrollmentInformation().getDeliveryAddress().setStateProvince(strVal);
				} else if (DisplayUtils.elementPath(elementStack).contains("/SuggestedAddresses/Address/StateProvince")) {
					if (suggestedAddress != null) {
						suggestedAddress.setStateProvince(strVal);
					}
				} else if (DisplayUtils.elementPath(elementStack).contains("/EnrollmentInformation/UpdateInfo/DeliveryAddress")) {
					mceUpdateInfo.getDeliveryAddress().setStateProvince(strVal);
				}
			} else if (localName.equals("PostalCode")) {
				if (DisplayUtils.elementPath(elementStack).contains("/EnrollmentInformation/DeliveryAddress/PostalCode")) {
					preEnrollmentResponse.getEnrollmentInformation().getDeliveryAddress().setPostalCode(strVal);
				} else if (DisplayUtils.elementPath(elementStack).contains("/SuggestedAddresses/Address/PostalCode")) {
					if (suggestedAddress != null) {
						suggestedAddress.setPostalCode(strVal);
					}
				} else if (DisplayUtils.elementPath(elementStack).contains("/EnrollmentInformation/UpdateInfo/DeliveryAddress")) {
					mceUpdateInfo.getDeliveryAddress().setPostalCode(strVal);
				}
			} else if (localName.equals("Country")) {
				if (DisplayUtils.elementPath(elementStack).contains("/EnrollmentInformation/DeliveryAddress/Country")) {
					preEnrollmentResponse.getEnrollmentInformation().getDeliveryAddress().setCountry(strVal);
				} else if (DisplayUtils.elementPath(elementStack).contains("/SuggestedAddresses/Address/Country")) {
					if (suggestedAddress != null) {
						suggestedAddress.setCountry(strVal);
					}
				} else if(DisplayUtils.elementPath(elementStack).contains("/AlertDestination/Locale/Country")) {
					if (alertDestination != null) {
						alertDestination.getLocale().setCountry(strVal);
					}
				} else if (DisplayUtils.elementPath(elementStack).contains("/EnrollmentInformation/UpdateInfo/DeliveryAddress")) {
					mceUpdateInfo.getDeliveryAddress().setCountry(strVal);
				}
			} else if (localName.equals("EnrollmentTypeCode")) {
				preEnrollmentResponse.getEnrollmentInformation().setEnrollmentTypeCode(strVal);
			} else if (localName.equals("StartDate")) {
				preEnrollmentResponse.getEnrollmentInformation().setStartDate(strVal);
			} else if (localName.equals("ExpirationDate")) {
				preEnrollmentResponse.getEnrollmentInformation().setExpirationDate(strVal);
			} else if (localName.equals("EnrollmentDescription")) {
				preEnrollmentResponse.getEnrollmentInformation().setEnrollmentDescription(strVal);
			} else if (localName.equals("GMTOffset")) {
				// Delivery instruction fields are matched by name alone, wherever they appear.
				preEnrollmentResponse.getEnrollmentInformation().getDeliveryInstructions().setGMTOffset(strVal);
			} else if (localName.equals("DayLightSavingsIndicator")) {
				// Indicators like this one are set to true when the element closes, whatever its
				// text. An element present with the text false still sets true.
				preEnrollmentResponse.getEnrollmentInformation().getDeliveryInstructions().setDaylightSavingsIndicator(true);
			} else if (localName.equals("DriverReleaseIndicator")) {
				preEnrollmentResponse.getEnrollmentInformation().getDeliveryInstructions().setDriverReleaseIndicator(true);
			} else if (localName.equals("CustomerAuthorizeDriverReleaseInd")) {
				preEnrollmentResponse.getEnrollmentInformation().getDeliveryInstructions().setCustomerAuthorizeDriverReleaseInd(true);
			} else if (localName.equals("SecurityCodeEntIndicator")) {
				preEnrollmentResponse.getEnrollmentInformation().getDeliveryInstructions().setSecurityCodeEntIndicator(true);
			} else if (localName.equals("IdentityVerificationStatus")) {
				preEnrollmentResponse.getEnrollmentInformation().setIdentityVerificationnStatus(strVal);
			} else if(localName.equals("BusinessName")){
			  preEnrollmentResponse.getEnrollmentInformation().setBusinessName(strVal);
			}  else if(localName.equals("AccessPointId")){
			  preEnrollmentResponse.getEnrollmentInformation().setAccessPointId(strVal);
			} else if(localName.equals("AuthenticationMethod")){
            preEnrollmentResponse.getEnrollmentInformation().setAuthenticationMethod(strVal);
            }
      else if (localName.equals("SendToEmail")) {
        // SendToEmail adds to the send-to list of either the current SyleRix or the package
        // notify setting, chosen by path. Several elements give several entries.
        if(DisplayUtils.elementPath(elementStack).contains("/EnrollmentInformation/DeliveryInstructions/SyleRix/SendToEmail")) {
          if (syleRix != null) {
            syleRix.getSendTo().add(strVal);    
          }     
        } else if(DisplayUtils.elementPath(elementStack).contains("/EnrollmentInformation/SurePostOrBasicPackageSetting/SurePostOrBasicPackageNotify/SendToEmail")) {
          preEnrollmentResponse.getEnrollmentInformation().getSurePostOrBasicPackageSetting().getSurePostOrBasicPackageNotify().getSendTo().add(strVal);
        }
      } else if (localName.equals("MediaSendTo")) {
				// MediaSendTo, RemoveDestinationIndicator and Name are matched by name alone. They
				// go to the latest alert destination when there is one, and each MediaSendTo adds
				// one entry.
				if (alertDestination != null) {
					alertDestination.getMediaSendTo().add(strVal);
				}
			} else if (localName.equals("RemoveDestinationIndicator")) {
				if (alertDestination != null) {
					alertDestination.setRemoveDestinationIndicator(true);
				}
			} else if (localName.equals("Name")) {
				if (alertDestination != null) {
					alertDestination.setName(strVal);
				}
			} else if(localName.equalsIgnoreCase("Language")) {
				// Only a Language inside an alert destination locale is kept; any other Language
				// is ignored.
				if(DisplayUtils.elementPath(elementStack).contains("/AlertDestination/Locale") && alertDestination != null) {
					alertDestination.getLocale().setLanguage(strVal);
				}
			} else if (localName.equals("AutoRenewalIndicator")) {
				preEnrollmentResponse.getEnrollmentInformation().setAutoRenewalIndicator(true);
			} else if (localName.equals("RenewalStartDate")) {
				preEnrollmentResponse.getEnrollmentInformation().setRenewalStartDate(strVal);
			} else if (localName.equals("RenewalExpirationDate")) {
				preEnrollmentResponse.getEnrollmentInformation().setRenewalExpirationDate(strVal);
			} else if (localName.equals("VacationNumber")) {
				// Vacation fields are matched by name alone and stored as the trimmed text on the
				// vacation information object.
				preEnrollmentResponse.getEnrollmentInformation().getVacationInformation().setVacationNumber(strVal);
			} else if (localName.equals("VacationStartDate")) {
				preEnrollmentResponse.getEnrollmentInformation().getVacationInformation().setVacationStartDate(strVal);
			} else if (localName.equals("VacationEndDate")) {
				preEnrollmentResponse.getEnrollmentInformation().getVacationInformation().setVacationEndDate(strVal);
			} else if (localName.equals("DeliveryOption")) {
				preEnrollmentResponse.getEnrollmentInformation().getVacationInformation().setDeliveryOption(strVal);
			} else if (localName.equals("RescheduleDeliveryDate")) {
				preEnrollmentResponse.getEnrollmentInformation().getVacationInformation().setRescheduleDeliveryDate(strVal);
			} else if (localName.equals("LocationID")) {
				preEnrollmentResponse.getEnrollmentInformation().getVacationInformation().setLocationId(strVal);
			} else if (localName.equals("PaymentCardUsed")) {
				preEnrollmentResponse.getEnrollmentInformation().getVacationInformation().setPaymentCardUsed(strVal);
			} else if (localName.equals("PaidBy")) {
				preEnrollmentResponse.getEnrollmentInformation().getVacationInformation().setPaidBy(strVal);
			} else if (localName.equals("ContactName")) {
				if (DisplayUtils.elementPath(elementStack).contains("/EnrollmentInformation/VacationInformation/ContactName")) {
					preEnrollmentResponse.getEnrollmentInformation().getVacationInformation().getContactInfo().setContactName(strVal);
				}
			} else if (localName.equals("Number")) {
				// Every Number and Extension element, at any path, writes the vacation contact
				// phone.
				preEnrollmentResponse.getEnrollmentInformation().getVacationInformation().getContactInfo().getContactPhone()
						.setNumber(strVal);
			} else if (localName.equals("Extension")) {
				preEnrollmentResponse.getEnrollmentInformation().getVacationInformation().getContactInfo().getContactPhone()
						.setExtension(strVal);
			} else if (localName.equals("EligibleForUpgradeIndicator")) {
				preEnrollmentResponse.getEnrollmentInformation().setEligibleForUpgradeIndicator(true);
			} else if (localName.equals("EligibleForCancelIndicator")) {
				preEnrollmentResponse.getEnrollmentInformation().setEligibleForCancelIndicator(true);
			} else if (localName.equals("EligibleForRenewalIndicator")) {
				preEnrollmentResponse.getEnrollmentInformation().setEligibleForRenewalIndicator(true);
			} else if (localName.equals("EligibleForReactivateIndicator")) {
				preEnrollmentResponse.getEnrollmentInformation().setEligibleForReactivateIndicator(true);
			} else if (localName.equals("AutoUpgradeEnabledIndicator")) {
				// Package setting indicators, like the others, become true on presence alone.
				preEnrollmentResponse.getEnrollmentInformation().getSurePostOrBasicPackageSetting()
						.setAutoUpgradeEnabledIndicator(true);
			} else if (localName.equals("AutoUpgradeIndicator")) {
				preEnrollmentResponse.getEnrollmentInformation().getSurePostOrBasicPackageSetting().setAutoUpgradeIndicator(true);
			} else if (localName.equals("PaymentMethod") && DisplayUtils.elementPath(elementStack).contains("/SurePostOrBasicPackageSetting/")) {
				preEnrollmentResponse.getEnrollmentInformation().getSurePostOrBasicPackageSetting().setPaymentMethod(strVal);
			} else if (localName.equals("PayBy")) {
				preEnrollmentResponse.getEnrollmentInformation().getSurePostOrBasicPackageSetting().setPayBy(strVal);
			} else if (localName.equals("NumberOfPINRequestAttemptsLeft")) {
				// Attempt counts are kept as the raw trimmed text, with no conversion to a number.
				preEnrollmentResponse.getEnrollmentInformation().setNumberOfPINRequestAttemptsLeft(strVal);
			} else if (localName.equals("NumberOfPINValidationAttemptsLeft")) {
				preEnrollmentResponse.getEnrollmentInformation().setNumberOfPINValidationAttemptsLeft(strVal);
			} else if (localName.equals("AcceptedLatestTCIndicator")) {
				// The accepted terms indicator sets the enrollment's agreed-to-terms flag on
				// presence.
				preEnrollmentResponse.getEnrollmentInformation().setAgreedToMyChoiceTerms(true);
			} else if (localName.equals("FacebookUID")) {
				preEnrollmentResponse.getEnrollmentInformation().setFacebookUID(strVal);
			} else if(localName.equals("DeliveryPreference")){
			  // The package delivery option fields are written only when packageDeliveryOptions is
			  // non-null, that is once a PackageDeliveryOptions element has opened.
			  if(packageDeliveryOptions !=null){
			    preEnrollmentResponse.getEnrollmentInformation().getPackageDeliveryOptions().setDeliveryPreference(strVal);
			  }
			} else if(localName.equals("PreferredAccessPointId")){
			  if(packageDeliveryOptions !=null){
              preEnrollmentResponse.getEnrollmentInformation().getPackageDeliveryOptions().setPreferredAccessPointId(strVal);
              }
			} else if(localName.equals("AlternateAccessPointId")){
			  if(packageDeliveryOptions !=null){
              preEnrollmentResponse.getEnrollmentInformation().getPackageDeliveryOptions().setAlternateAccessPointId(strVal);
              }
			} else if (localName.equalsIgnoreCase("Locale") && strVal.length() > 0) {
				preEnrollmentResponse.getEnrollmentInformation().setLocale(strVal);
			} else if (localName.equalsIgnoreCase("PaymentMethod")) {
				// Matched ignoring case, and reached only by a PaymentMethod outside the package
				// setting path, or by a name that differs from it in case.
				preEnrollmentResponse.getEnrollmentInformation().setPaymentMethod(strVal);
			} else if (localName.equalsIgnoreCase("CancellationDate")) {
				preEnrollmentResponse.getEnrollmentInformation().setCancellationDate(strVal);
			} else if (localName.equalsIgnoreCase("CreationDate")) {
				preEnrollmentResponse.getEnrollmentInformation().setCreationDate(strVal);
			} else if (localName.equalsIgnoreCase("AddressToken")) {
				preEnrollmentResponse.getEnrollmentInformation().setAddressToken(strVal);
			} else if (localName.equalsIgnoreCase("IncompleteStatus")) {
				preEnrollmentResponse.getEnrollmentInformation().setIncompleteStatus(strVal);
			}else if (localName.equalsIgnoreCase("PlatformType")) {
				preEnrollmentResponse.getEnrollmentInformation().setPlatformType(strVal);
			}
			// Popped last, so every path test above still sees the closing element. An exception
			// thrown before this point ends the whole parse, so the stack is not used after it.
			elementStack.pop();
		}

	}
}
