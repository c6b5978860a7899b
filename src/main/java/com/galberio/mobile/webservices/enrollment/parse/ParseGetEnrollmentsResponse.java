/*
 * Turns a GetEnrollments XML reply into a GetEnrollmentsResponse through a SAX parse.
 * parseResponse builds a namespace-aware reader and gives it a new EnrollmentsHandler. It returns
 * that handler's response, or null if anything thrown during the parse is caught. The handler
 * keeps a stack of open local names. startElement creates Alert, ErrorDetail, Enrollment and
 * JalviLiaSummary objects and adds them to the response at once. endElement takes the trimmed text
 * gathered since the previous end tag and routes it by element name, and, where names repeat, by
 * the path DisplayUtils.toPath builds from that stack.
 */
package com.galberio.mobile.webservices.enrollment.parse;

import com.galberio.mobile.webservices.base.WebServiceResponse;
import com.galberio.mobile.webservices.common.CodeDescription;
import com.galberio.mobile.webservices.common.error.AdditionalInformation;
import com.galberio.mobile.webservices.common.error.ErrorCode;
import com.galberio.mobile.webservices.common.error.ErrorDetail;
import com.galberio.mobile.webservices.enrollment.response.GetEnrollmentsResponse;
import com.galberio.mobile.webservices.enrollment.type.Enrollment;
import com.galberio.mobile.webservices.enrollment.type.EnrollmentSummary;
import com.galberio.mobile.webservices.response.WebServiceResponseParser;
import com.galberio.mobile.webservices.security.UsernameToken;

import java.io.CharArrayWriter;
import java.io.IOException;
import java.io.StringReader;
import java.util.Stack;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

import unnamed.DisplayUtils;

/**
 * Parses GetEnrollments Response Object
 * 
 */
public class ParseGetEnrollmentsResponse implements WebServiceResponseParser {

	/**
	 * Created lazily by getInstance; parsing itself is static and reads no instance state.
	 */
	private static ParseGetEnrollmentsResponse instance;

	/**
	 * Static result slot, not written by parsing: each handler keeps its own response in a field of
	 * the same name, and parseResponse returns that handler's response.
	 */
	private static GetEnrollmentsResponse enrollmentResponse = null;

	/**
	 * Creates the instance on the first call and returns the same one on later calls.
	 */
	public static ParseGetEnrollmentsResponse getInstance() {
		if (instance == null) {
			instance = new ParseGetEnrollmentsResponse();
		}
		return instance;
	}

	/**
	 * Returns the response built by the handler, or null if parsing fails.
	 */
	public static GetEnrollmentsResponse parseResponse(String xmlInput) {

		SAXParser parser;
		try {
			// A new factory and parser are made on each call, so no parser state carries over
			// between replies.
			SAXParserFactory spf = SAXParserFactory.newInstance();
			// Namespace awareness makes the reader fill localName, which every handler check
			// compares against; with it off, localName can arrive empty.
			spf.setNamespaceAware(true);
			parser = spf.newSAXParser();
			XMLReader reader = parser.getXMLReader();
			// A new handler per call holds that parse's response, stack and buffer, so separate
			// calls build separate results.
			EnrollmentsHandler handler = new EnrollmentsHandler();
			reader.setContentHandler(handler);
			// external entities are never loaded
			reader.setEntityResolver(new EntityResolver() {
				@Override
				public InputSource resolveEntity(String publicId, String systemId) {
					// An empty reader gives any DTD or external entity reference no content, so
					// the parse carries on without it.
					return new InputSource(new StringReader(""));
				}
			});
			// The reply is read from the in-memory string, and every handler callback runs inside
			// this call.
			reader.parse(new InputSource(new StringReader(xmlInput)));
			// Returns the handler's own field, not the static field of the same name.
			return handler.enrollmentResponse;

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

		return null;
	}

	/**
	 * Parse the GetEnrollments Response
	 * 
	 * @param xmlInput
	 * 
	 * @return GetEnrollmentsResponse
	 */
	@Override
	public WebServiceResponse parse(String xmlInput) {
		// Delegates to the static parser, so the result is a GetEnrollmentsResponse or null.
		return parseResponse(xmlInput);
	}

	// ///////////////////////////////////////////////////////////////
	// / DEFAULT HANDLER ///
	// ///////////////////////////////////////////////////////////////
	static class EnrollmentsHandler extends DefaultHandler {
		/**
		 * endElement reads this buffer and then resets it, so each end tag sees all text written
		 * since the previous end tag; for <A>x<B>y</B></A>, the end of B reads xy and the end of A
		 * reads an empty string.
		 */
		private CharArrayWriter textBuffer = null;
		/**
		 * Local names of the open elements, with the innermost on top; endElement pops only after
		 * routing, so each path it tests still ends with the closing element.
		 */
		public Stack<String> elementStack;
		/**
		 * Newest Alert; Code and Description found under Response/Alert are written to it.
		 */
		private CodeDescription alert = null;
		/**
		 * Newest Value under AdditionalInformation; it is created only in a fault response with an
		 * open ErrorDetail.
		 */
		private CodeDescription valueDescription = null;

		/**
		 * Newest ErrorDetail; Severity, retry and location text are written to it.
		 */
		private ErrorDetail errorDetail = null;
		private AdditionalInformation additionalInformation = null;

		/**
		 * Newest Enrollment and newest JalviLiaSummary; later field text goes to whichever one
		 * opened last.
		 */
		private Enrollment enrollment = null;
		private EnrollmentSummary enrollmentSummary = null;

		private GetEnrollmentsResponse enrollmentResponse = null;

		private EnrollmentsHandler() {
		}

		@Override
		public void startDocument() {
			// The response, stack and buffer are all replaced at document start, so the handler
			// starts each document empty.
			enrollmentResponse = new GetEnrollmentsResponse();
			elementStack = new Stack<String>();
			textBuffer = new CharArrayWriter();
		}

		@Override
		public void endDocument() throws SAXException {

			textBuffer.close();
			super.endDocument();
		}

		@Override
		public void startElement(String uri, String localName, String qName,
				Attributes atts) {

			// Pushed before dispatch; endElement pops it after its own routing.
			elementStack.push(localName);

			if (localName.equals("Alert")) {

				alert = new CodeDescription();
				// Objects join their lists when they open and are filled in later by endElement,
				// so a list keeps an entry even if none of its fields appear.
				enrollmentResponse.getResponse().getAlerts().add(alert);

			} else if (localName.equals("Fault")) {

				// The presence of a Fault element, not its content, sets the fault flag.
				enrollmentResponse.setHasFault("true");

			} else if (localName.equals("ErrorDetail")) {

				errorDetail = new ErrorDetail();
				enrollmentResponse.getError().getErrorDetails()
						.add(errorDetail);

			} else if (localName.equals("SubErrorCode")) {

				// A SubErrorCode outside any ErrorDetail is ignored here; the Code, Description
				// and Digest routing later writes to the last entry of this list.
				if (errorDetail != null) {
					errorDetail.getSubErrorCode().add(new ErrorCode());
				}

			} else if (localName.equals("AdditionalInformation")) {

				// AdditionalInformation and Value objects are created only in a fault response
				// with an open ErrorDetail; otherwise their children have nothing to fill.
				if (enrollmentResponse.isFaultResponse()) {
					if (errorDetail != null) {
						additionalInformation = new AdditionalInformation();
						errorDetail.getAdditionalInformation().add(
								additionalInformation);
					}
				}

			} else if (localName.equals("Value")) {

				if (enrollmentResponse.isFaultResponse()) {
					if (errorDetail != null) {
						if (additionalInformation != null) {
							valueDescription = new CodeDescription();
							additionalInformation.getValue().add(
									valueDescription);
						}
					}
				}

			} else if (localName.equals("Enrollment")) {

				// Each Enrollment adds a new entry, and the EnrollmentNumber and
				// EnrollmentDescription beneath it go to this newest one.
				enrollment = new Enrollment();
				enrollmentResponse.getEnrollments().getEnrollment()
						.add(enrollment);

			} else if (localName.equals("JalviLiaSummary")) {

				enrollmentSummary = new EnrollmentSummary();
				enrollmentResponse.getEnrollmentSummaries().add(
						enrollmentSummary);

			}

		}

		@Override
		public void characters(char ch[], int start, int length) {

			// A text node can arrive in several chunks, and writing every chunk keeps the value
			// whole.
			textBuffer.write(ch, start, length);

		}

		@Override
		public void endElement(String uri, String localName, String qName) {

			// Trimming drops the indentation whitespace that sits between tags.
			String text = textBuffer.toString().trim();

			// Reset so the next end tag reads only the text that follows this one.
			textBuffer.reset();

			if (localName.equals("Severity")) {

				if (enrollmentResponse.isFaultResponse()) {
					// No null check: a Severity in a fault response with no ErrorDetail throws,
					// and the parse ends with null.
					errorDetail.setSeverity(text);
				}

			} else if (localName.equals("Digest")) {

				if (enrollmentResponse.isFaultResponse()) {
					// A Digest under PrimaryErrorCode goes to the primary code; under SubErrorCode
					// it goes to the last sub code added, which is the one opened most recently.
					if (DisplayUtils.toPath(elementStack).contains(
							"ErrorDetail/PrimaryErrorCode")) {
						errorDetail.getPrimaryErrorCode().setDigest(text);

					} else if (DisplayUtils.toPath(elementStack).contains(
							"ErrorDetail/SubErrorCode")) {
						errorDetail
								.getSubErrorCode()
								.get(errorDetail.getSubErrorCode().size() - 1)
								.setDigest(text);
					}
				}

			} else if (localName.equals("MinimumRetrySeconds")) {

				// Unlike Severity, these retry and location fields are written without the fault
				// check, but they still need an ErrorDetail to have opened.
				errorDetail.setMinimumRetrySeconds(text);

			} else if (localName.equals("LocationElementName")) {

				errorDetail.getLocation().setLocationElementName(text);

			} else if (localName.equals("XPathOfElement")) {

				errorDetail.getLocation().setXPathOfElement(text);

			} else if (localName.equals("OriginalValue")) {

				errorDetail.getLocation().setOriginalValue(text);

			} else if (localName.equalsIgnoreCase("AuthenticationToken")) {

				// Matched ignoring case, and written to UsernameToken instead of the response.
				UsernameToken.setSessionToken(text);

			} else if (localName.equals("Code")) {

				// Code under ErrorDetail is used only in a fault response, where the path
				// separates primary, sub and Value codes; outside ErrorDetail it goes to
				// ResponseStatus or the newest Alert, and any other Code is dropped.
				if (DisplayUtils.toPath(elementStack).contains("/ErrorDetail/")) {
					if (enrollmentResponse.isFaultResponse()) {
						if (DisplayUtils.toPath(elementStack).contains(
								"PrimaryErrorCode/Code")) {
							errorDetail.getPrimaryErrorCode().setCode(text);

						} else if (DisplayUtils.toPath(elementStack).contains(
								"SubErrorCode/Code")) {
							errorDetail
									.getSubErrorCode()
									.get(errorDetail.getSubErrorCode().size() - 1)
									.setCode(text);

						} else if (DisplayUtils.toPath(elementStack).contains(
								"AdditionalInformation/Value/Code")) {
							valueDescription.setCode(text);

						}
					}

				} else if (DisplayUtils.toPath(elementStack).contains(
						"/Response/ResponseStatus/Code")) {

					enrollmentResponse.getResponse().getResponseStatus()
							.setCode(text);

				} else if (DisplayUtils.toPath(elementStack).contains(
						"/Response/Alert/Code")) {

					if (alert != null) {
						alert.setCode(text);
					}
				}

			} else if (localName.equals("Description")) {

				// Same routing as Code, applied to Description text.
				if (DisplayUtils.toPath(elementStack).contains("/ErrorDetail/")) {
					if (enrollmentResponse.isFaultResponse()) {
						if (DisplayUtils.toPath(elementStack).contains(
								"PrimaryErrorCode/Description")) {
							errorDetail.getPrimaryErrorCode().setDescription(
									text);

						} else if (DisplayUtils.toPath(elementStack).contains(
								"SubErrorCode/Description")) {
							errorDetail
									.getSubErrorCode()
									.get(errorDetail.getSubErrorCode().size() - 1)
									.setDescription(text);
						} else if (DisplayUtils.toPath(elementStack).contains(
								"AdditionalInformation/Value/Description")) {
							valueDescription.setDescription(text);
						}
					}

				} else if (DisplayUtils.toPath(elementStack).contains(
						"/Response/ResponseStatus/Description")) {

					enrollmentResponse.getResponse().getResponseStatus()
							.setDescription(text);

				} else if (DisplayUtils.toPath(elementStack).contains(
						"/Response/Alert/Description")) {

					if (alert != null) {
						alert.setDescription(text);
					}
				}

			} else if (localName.equals("CustomerContext")) {

				// Written whenever this element closes, wherever it sits in the document.
				enrollmentResponse.getResponse().getTransactionReference()
						.setCustomerContext(text);

			} else if (localName.equals("TransactionIdentifier")) {

				enrollmentResponse.getResponse().getTransactionReference()
						.setTransactionIdentifier(text);

			} else if (localName.equals("EnrollmentNumber")) {

				// The path picks the target: under Enrollments/Enrollment the text goes to the
				// newest Enrollment, under JalviLiaSummary to the newest summary, and anywhere
				// else it is dropped.
				if (DisplayUtils.toPath(elementStack).contains(
						"/Enrollments/Enrollment/EnrollmentNumber")) {

					enrollment.setEnrollmentNumber(text);

				} else if (DisplayUtils.toPath(elementStack).contains(
						"/JalviLiaSummary/EnrollmentNumber")) {

					if (enrollmentSummary != null) {
						enrollmentSummary.setEnrollmentNumber(text);
					}
				}

			} else if (localName.equals("EnrollmentDescription")) {

				if (DisplayUtils.toPath(elementStack).contains(
						"/Enrollments/Enrollment/EnrollmentDescription")) {

					enrollment.setEnrollmentDescription(text);

				} else if (DisplayUtils.toPath(elementStack).contains(
						"/JalviLiaSummary/EnrollmentDescription")) {

					if (enrollmentSummary != null) {
						enrollmentSummary.setEnrollmentDescription(text);
					}
				}

			} else if (localName.equals("FirstName")) {

				// Contact and address fields assume a JalviLiaSummary has opened; without one
				// they throw, and the whole parse stops in the catch.
				enrollmentSummary.getContactInfo().setFirstName(text);

			} else if (localName.equals("MiddleInitial")) {

				enrollmentSummary.getContactInfo().setMiddleInitial(text);

			} else if (localName.equals("LastName")) {

				enrollmentSummary.getContactInfo().setLastName(text);

			} else if (localName.equals("Suffix")) {

				enrollmentSummary.getContactInfo().setSuffix(text);

			} else if (localName.equals("EnrollmentTypeCode")) {

				// These summary fields are skipped when no summary has opened, unlike the contact
				// and address fields.
				if (enrollmentSummary != null) {
					enrollmentSummary.setEnrollmentTypeCode(text);
				}

			} else if (localName.equals("EnrollmentStatusCode")) {

				if (enrollmentSummary != null) {
					enrollmentSummary.setEnrollmentStatusCode(text);
				}

			} else if (localName.equals("AddressToken")) {

				if (enrollmentSummary != null) {
					enrollmentSummary.setAddressToken(text);
				}

			} else if (localName.equals("AcceptedLatestTCIndicator")) {

				if (enrollmentSummary != null) {
					// Sets true whenever the element closes; its text is not read, so an element
					// holding false still gives true.
					enrollmentSummary.setAcceptedLatestTCIndicator(true);
				}

			} else if (localName.equals("StartDate")) {

				if (enrollmentSummary != null) {
					enrollmentSummary.setStartDate(text);
				}

			} else if (localName.equals("ExpirationDate")) {

				if (enrollmentSummary != null) {
					enrollmentSummary.setExpirationDate(text);
				}

			} else if (localName.equals("CancellationDate")) {

				if (enrollmentSummary != null) {
					enrollmentSummary.setCancellationDate(text);
				}

			} else if (localName.equalsIgnoreCase("Disclaimer")) {

				// Every Disclaimer is appended, including an empty one, and the name match ignores
				// case.
				enrollmentResponse.getDisclaimer().add(text);

			} else if (localName.equalsIgnoreCase("AddressLine1")) {

				// Address fields go to the newest summary's delivery address with no null check.
				enrollmentSummary.getDeliveryAddress().setAddressLine1(text);

			} else if (localName.equalsIgnoreCase("AddressLine2")) {

				enrollmentSummary.getDeliveryAddress().setAddressLine2(text);

			} else if (localName.equalsIgnoreCase("AddressLine3")) {

				enrollmentSummary.getDeliveryAddress().setAddressLine3(text);

			} else if (localName.equalsIgnoreCase("City")) {

				enrollmentSummary.getDeliveryAddress().setCity(text);

			} else if (localName.equalsIgnoreCase("StateProvince")) {

				enrollmentSummary.getDeliveryAddress().setStateProvince(text);

			} else if (localName.equalsIgnoreCase("PostalCode")) {

				enrollmentSummary.getDeliveryAddress().setPostalCode(text);

			} else if (localName.equalsIgnoreCase("Country")) {

				enrollmentSummary.getDeliveryAddress().setCountry(text);
			}

			// Popped last so that every path test above still includes the closing element.
			elementStack.pop();
		}
	}

}
