/*
 * Parses a SOAP response for vacation delivery options into a GetVacationDeliveryOptionsResponse
 * using a SAX handler. parseResponse builds a namespace-aware reader and runs ResponseHandler,
 * which writes into the shared static result field. startDocument creates that object.
 * startElement picks a context string and creates sub-objects, characters routes the buffered text
 * by current element and context, and endElement attaches finished sub-objects and restores the
 * context. Any exception during the parse makes parseResponse return null, and the instance method
 * parse delegates to the same static call.
 */
package com.galberio.mobile.webservices.enrollment.parse;

import com.galberio.mobile.webservices.base.WebServiceResponse;
import com.galberio.mobile.webservices.common.CodeDescription;
import com.galberio.mobile.webservices.common.error.AdditionalInformation;
import com.galberio.mobile.webservices.common.error.ErrorCode;
import com.galberio.mobile.webservices.common.error.ErrorDetail;
import com.galberio.mobile.webservices.enrollment.response.GetVacationDeliveryOptionsResponse;
import com.galberio.mobile.webservices.enrollment.type.DeliveryDate;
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

public class ParseVacationDeliveryOptionsResponse implements
		WebServiceResponseParser {
	/**
	 * Holds the result of the latest parse. parseResponse clears it and runs one parse at a time,
	 * and startDocument replaces it, so every call to parseResponse returns the object built from
	 * its own input, and parse errors return null.
	 */
	private static GetVacationDeliveryOptionsResponse vacationDeliveryOptionsResponse = null;
	/**
	 * Created lazily and handed out by getInstance; it carries no fields of its own, since all
	 * parse state sits in the static result and in a per-call handler.
	 */
	private static ParseVacationDeliveryOptionsResponse instance = null;

	public static ParseVacationDeliveryOptionsResponse getInstance() {

		if (instance == null) {
			instance = new ParseVacationDeliveryOptionsResponse();
		}
		return instance;
	}

	/**
	 * Synchronized on the class, so two threads cannot interleave writes to the shared static
	 * result; the reader and handler are built fresh on every call.
	 */
	public static synchronized GetVacationDeliveryOptionsResponse parseResponse(String xml) {

		vacationDeliveryOptionsResponse = null;
		// Set only after the reader returns without throwing, so a result partly filled before an
		// exception is discarded and null is returned.
		boolean parsed = false;
		try {
			SAXParserFactory spf = SAXParserFactory.newInstance();
			// Namespace awareness makes the reader supply localName, which every handler method
			// matches on, so element prefixes do not affect matching; without it localName can be
			// empty and nothing would match.
			spf.setNamespaceAware(true);
			SAXParser sp = spf.newSAXParser();

			XMLReader xr = sp.getXMLReader();
			// Do not resolve external entities in the response
			try {
				xr.setFeature("http://xml.org/sax/features/external-general-entities", false);
				xr.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			} catch (SAXException ignored) {
				// parser does not support these features
			}
			ResponseHandler responseHandler = new ResponseHandler();
			xr.setContentHandler(responseHandler);
			// All handler callbacks run synchronously on this thread before parse returns, so the
			// static result is complete at the return below.
			xr.parse(new InputSource(new StringReader(xml)));
			parsed = true;
		} catch (NullPointerException e) {
			// A null xml argument makes the StringReader constructor throw, and a handler callback
			// that dereferences a holder object not yet created throws too; both land here and
			// yield null.
			e.printStackTrace();
		} catch (ParserConfigurationException pe) {
			pe.printStackTrace();
		} catch (SAXException se) {
			se.printStackTrace();
		} catch (IOException ie) {
			ie.printStackTrace();
		} catch (Exception ie) {
			ie.printStackTrace();
		}
		return parsed ? vacationDeliveryOptionsResponse : null;
	}

	@Override
	public WebServiceResponse parse(String xml) {
		// Lets code holding the WebServiceResponseParser interface use the same synchronized
		// static parse.
		return parseResponse(xml);
	}

	/*
	 * ResponseHandler Parses the response incoming from the web service and
	 * stores them in objects
	 */
	static class ResponseHandler extends DefaultHandler {
		/**
		 * Local name of the element whose text is being read; it is reset to an empty string at
		 * every end tag, so text that follows a closed nested element matches no branch in
		 * characters.
		 */
		private String currentElement = "";
		/**
		 * Names the enclosing structure that decides which object shared child names such as Code,
		 * Description and Digest are written to.
		 */
		private String context = "";
		/**
		 * Set only when ErrorDetail starts, then restored when PrimaryErrorCode, SubErrorCode or
		 * AdditionalInformation end.
		 */
		private String savedContext = "";
		private CodeDescription alert = null;
		private ErrorDetail errorDetail = null;
		private ErrorCode subErrorCode = null;
		private AdditionalInformation additionalInformation = null;
		private CodeDescription value = null;
		/**
		 * SAX may split one text node across several characters calls, so each call appends here
		 * and rewrites its target with the full text so far.
		 */
		private StringBuilder text = null;
		private DeliveryDate deliveryDate = null;

		private ResponseHandler() {
		}

		@Override
		public void startDocument() {
			// A new response per document means list entries from an earlier parse never carry
			// over.
			vacationDeliveryOptionsResponse = new GetVacationDeliveryOptionsResponse();
		}

		/** Gets called on opening tags like <Tag> */
		@Override
		public void startElement(String uri, String localName, String qName,
				Attributes attributes) {

			// These two only switch the context; their values arrive through the Code and
			// Description branches in characters.
			if (localName.equalsIgnoreCase("ResponseStatus")
					|| localName.equalsIgnoreCase("TransactionReference")) {
				context = localName;
			} else if (localName.equalsIgnoreCase("Alert")) {
				context = localName;
				alert = new CodeDescription();
			} else if (localName.equalsIgnoreCase("ErrorDetail")) {
				savedContext = localName;
				errorDetail = new ErrorDetail();
				context = localName;
				// Any ErrorDetail element, even an empty one, marks the response as a fault.
				vacationDeliveryOptionsResponse.setHasFault("true");
			} else if (localName.equalsIgnoreCase("PrimaryErrorCode")) {
				context = localName;
			} else if (localName.equalsIgnoreCase("SubErrorCode")) {
				context = localName;
				subErrorCode = new ErrorCode();
			} else if (localName.equalsIgnoreCase("AdditionalInformation")) {
				context = localName;
				additionalInformation = new AdditionalInformation();
			} else if (localName.equalsIgnoreCase("Value")) {
				value = new CodeDescription();
				context = localName;
			} else if (localName.equalsIgnoreCase("DeliveryOptions")) {
				context = localName;
			} else if (localName.equalsIgnoreCase("DeliveryDate")) {
				deliveryDate = new DeliveryDate();
				context = localName;
			}

			currentElement = localName;
			// Reset at every start tag, including tags with no branch above, so text never runs
			// from one element into the next.
			text = new StringBuilder();
		}

		/** Called on the Text Nodes */
		@Override
		public void characters(char ch[], int start, int length) {
			text.append(ch, start, length);
			// Setters in these branches run once per chunk with the growing buffer, so the last
			// call leaves the whole value; a code split as "0" and "1" sets "0", then "01".
			if (currentElement.equalsIgnoreCase("Code")) {
				if (context.equalsIgnoreCase("ResponseStatus")) {
					vacationDeliveryOptionsResponse.getResponse()
							.getResponseStatus().setCode(text.toString());
				} else if (context.equalsIgnoreCase("Alert")) {
					alert.setCode(text.toString());
				} else if (context.equalsIgnoreCase("PrimaryErrorCode")) {
					errorDetail.getPrimaryErrorCode().setCode(text.toString());
				} else if (context.equalsIgnoreCase("SubErrorCode")) {
					subErrorCode.setCode(text.toString());
				} else if (context.equalsIgnoreCase("Value")) {
					value.setCode(text.toString());
				}
			} else if (currentElement.equalsIgnoreCase("Description")) {
				if (context.equalsIgnoreCase("ResponseStatus")) {
					vacationDeliveryOptionsResponse.getResponse()
							.getResponseStatus().setDescription(text.toString());
				} else if (context.equalsIgnoreCase("Alert")) {
					alert.setDescription(text.toString());
				} else if (context.equalsIgnoreCase("PrimaryErrorCode")) {
					errorDetail.getPrimaryErrorCode().setDescription(
							text.toString());
				} else if (context.equalsIgnoreCase("SubErrorCode")) {
					subErrorCode.setDescription(text.toString());
				} else if (context.equalsIgnoreCase("Value")) {
					value.setDescription(text.toString());
				}
			} else if (currentElement.equalsIgnoreCase("DeliveryOption")) {
				if (context.equalsIgnoreCase("DeliveryOptions")) {
					// List adds run once per chunk, so a later chunk replaces the partial entry
					// that the earlier chunks added.
					if (text.length() > length) {
						vacationDeliveryOptionsResponse.getDeliveryOptions().getDeliveryOptions()
								.remove(vacationDeliveryOptionsResponse.getDeliveryOptions().getDeliveryOptions().size() - 1);
					}
					vacationDeliveryOptionsResponse.getDeliveryOptions()
							.getDeliveryOptions().add(text.toString());
				}
			} else if (currentElement
					.equalsIgnoreCase("RescheduleDeliveryDates")) {
				// Worked case: chunks "Mon" and "day" first add "Mon" because buffer length 3
				// equals length 3; then the buffer holds "Monday", 6 is greater than 3, so "Mon"
				// is removed and "Monday" added. An empty element gets no characters call and adds
				// nothing.
				if (text.length() > length) {
					vacationDeliveryOptionsResponse.getDeliveryOptions().getRescheduleDeliveryDates()
							.remove(vacationDeliveryOptionsResponse.getDeliveryOptions().getRescheduleDeliveryDates().size() - 1);
				}
				vacationDeliveryOptionsResponse.getDeliveryOptions()
						.getRescheduleDeliveryDates().add(text.toString());
			} else if (currentElement.equalsIgnoreCase("Date")) {
				if (context.equalsIgnoreCase("DeliveryDate")) {
					deliveryDate.setDate(text.toString());
				}
			} else if (currentElement.equalsIgnoreCase("DayOfWeek")) {
				if (context.equalsIgnoreCase("DeliveryDate")) {
					deliveryDate.setDayOfWeek(text.toString());
				}
			} else if (currentElement.equalsIgnoreCase("Disclaimer")) {
				if (text.length() > length) {
					vacationDeliveryOptionsResponse.getDisclaimers().remove(
							vacationDeliveryOptionsResponse.getDisclaimers().size() - 1);
				}
				vacationDeliveryOptionsResponse.getDisclaimers().add(
						text.toString());
			} else if (currentElement.equalsIgnoreCase("Severity")) {
				// Severity, MinimumRetrySeconds and the Location fields ignore context and write
				// straight into errorDetail, so they depend on an enclosing ErrorDetail having
				// started.
				errorDetail.setSeverity(text.toString());
			} else if (currentElement.equalsIgnoreCase("Digest")) {
				if (context.equalsIgnoreCase("PrimaryErrorCode")) {
					errorDetail.getPrimaryErrorCode().setDigest(text.toString());
				} else if (context.equalsIgnoreCase("SubErrorCode")) {
					subErrorCode.setDigest(text.toString());
				}

			} else if (currentElement.equalsIgnoreCase("MinimumRetrySeconds")) {
				errorDetail.setMinimumRetrySeconds(text.toString());
			} else if (currentElement.equalsIgnoreCase("LocationElementName")) {
				errorDetail.getLocation().setLocationElementName(
						text.toString());
			} else if (currentElement.equalsIgnoreCase("XPathOfElement")) {
				errorDetail.getLocation().setXPathOfElement(text.toString());

			} else if (currentElement.equalsIgnoreCase("OriginalValue")) {
				errorDetail.getLocation().setOriginalValue(text.toString());

			} else if (currentElement.equalsIgnoreCase("Type")) {
				additionalInformation.setType(text.toString());
			} else if (currentElement.equalsIgnoreCase("AuthenticationToken")) {
				// Stores the token through a static setter on UsernameToken, so reading this
				// response changes state outside the returned object.
				UsernameToken.setSessionToken(text.toString());
			}
		}

		/** Called on closing tags like </tag> */
		@Override
		public void endElement(String uri, String localName, String qName) {
			// Sub-objects are attached only at their end tags, so one whose end tag is never
			// reached is not added.
			if (localName.equalsIgnoreCase("Alert")) {
				vacationDeliveryOptionsResponse.getResponse().getAlerts()
						.add(alert);
			} else if (localName.equalsIgnoreCase("PrimaryErrorCode")) {
				// Returns the context to ErrorDetail so later Code or Description text no longer
				// goes to the primary error code.
				context = savedContext;
			} else if (localName.equalsIgnoreCase("SubErrorCode")) {
				context = savedContext;
				errorDetail.getSubErrorCode().add(subErrorCode);
			} else if (localName.equalsIgnoreCase("Value")) {
				additionalInformation.getValue().add(value);
				// Returns to AdditionalInformation, the element enclosing Value, so sibling Value
				// elements parse the same way until AdditionalInformation ends and restores
				// savedContext.
				context = "AdditionalInformation";
			} else if (localName.equalsIgnoreCase("AdditionalInformation")) {
				errorDetail.getAdditionalInformation().add(
						additionalInformation);
				context = savedContext;
			} else if (localName.equalsIgnoreCase("ErrorDetail")) {
				vacationDeliveryOptionsResponse.getError().getErrorDetails()
						.add(errorDetail);
			} else if (localName.equalsIgnoreCase("DeliveryDate")) {
				vacationDeliveryOptionsResponse.getDeliveryOptions()
						.getListOfDeliveryDates().add(deliveryDate);
			}
			currentElement = "";
		}
	}
}
