/*
 * Turns a promotion response XML string into a PromotionResponse through a namespace-aware SAX
 * parse. parseResponse builds a fresh PromotionResponseHandler for each call. In that handler,
 * startDocument creates the result object, and startElement records which element and which
 * enclosing context are open and starts a new text buffer. characters then writes text into the
 * result according to that pair, and endElement files finished alerts, error codes, additional
 * information and error details into their parent lists. Apart from the handler's own fields, the
 * only state it touches is the session token, written through UsernameToken's static setter.
 */
package com.galberio.mobile.webservices.enrollment.parse;

import com.galberio.mobile.webservices.base.WebServiceResponse;
import com.galberio.mobile.webservices.common.CodeDescription;
import com.galberio.mobile.webservices.common.error.AdditionalInformation;
import com.galberio.mobile.webservices.common.error.ErrorCode;
import com.galberio.mobile.webservices.common.error.ErrorDetail;
import com.galberio.mobile.webservices.enrollment.response.PromotionResponse;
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
 * Parses a promotion response into a PromotionResponse with a SAX handler. Each parse holds its
 * result in its own handler, so parses running at once do not share a result.
 */
public class ParsePromotionResponse implements WebServiceResponseParser {

	private static PromotionResponse deliveryResponse = null;

	private static ParsePromotionResponse instance = null;

	/**
	 * Lazily creates one shared instance on the first call and returns that same object on later
	 * calls. The class has no instance fields, so the shared instance carries no parse state.
	 */
	public static ParsePromotionResponse getInstance() {
		if (instance == null) {
			instance = new ParsePromotionResponse();
		}
		return instance;
	}

	public static PromotionResponse parseResponse(String response) {
		PromotionResponseHandler handler = new PromotionResponseHandler();
		// Set only after xr.parse returns normally, so any exception leaves it false and the
		// partly filled result is dropped.
		boolean parsed = false;
		try {

			SAXParserFactory factory = SAXParserFactory.newInstance();
			// Namespace awareness makes SAX report localName without a prefix, and every
			// comparison in the handler matches on localName; without it localName may be empty.
			factory.setNamespaceAware(true);
			SAXParser parser;
			XMLReader xr;
			parser = factory.newSAXParser();
			xr = parser.getXMLReader();
			xr.setContentHandler(handler);
			// Registering the handler as entity resolver routes every external entity through
			// resolveEntity in the handler.
			xr.setEntityResolver(handler);
			xr.parse(new InputSource(new StringReader(response)));
			parsed = true;
		}  catch(NullPointerException  e) {
			e.printStackTrace();
		}catch (ParserConfigurationException e) {
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		catch (Exception e) {
			e.printStackTrace();
		}

		// Returns what this parse's startDocument created. If parsing fails, the caller gets null.
		return parsed ? handler.deliveryResponse : null;
	}

	/**
	 * Holds all per-parse state. SAX calls it in document order, so its fields track the most
	 * recently opened elements rather than a full stack of open elements.
	 */
	static class PromotionResponseHandler extends DefaultHandler {

		private PromotionResponse deliveryResponse = null;

		/**
		 * Local name of the element whose text is being read. It is cleared in endElement, so text
		 * between elements, such as indentation after a child closes, matches no branch and is
		 * ignored.
		 */
		private String elementName = "";

		/**
		 * Names the enclosing structure that decides where shared child names such as Code,
		 * Description and Digest are stored. Only the elements listed in startElement set it, and
		 * endElement restores it when an inner structure closes.
		 */
		private String contextElement = "";

		/**
		 * This field and the three after it each hold the object being built for the innermost
		 * open element of that kind. The object is created on the start tag and added to its
		 * parent list on the end tag.
		 */
		private CodeDescription alert = null;

		private ErrorDetail errorDetail = null;

		private ErrorCode subErrorCode = null;

		private AdditionalInformation additionalInfo = null;

		private CodeDescription value = null;

		/**
		 * Name of the last ErrorDetail start tag, used to return contextElement to the error
		 * detail once a nested code or additional information closes.
		 */
		private String errorDetailTag = "";

		private StringBuilder textBuffer = null;

		private PromotionResponseHandler() {}

		// External entities are never loaded; each one resolves to empty content.
		@Override
		public InputSource resolveEntity(String publicId, String systemId) throws IOException, SAXException {
			return new InputSource(new StringReader(""));
		}

		@Override
		public void startDocument() {
			// Creates a fresh result for each document; every later callback writes into it.
			deliveryResponse = new PromotionResponse();
		}

		@Override
		public void startElement(String uri, String localName, String qName, Attributes attributes) {

			// Names are compared case-insensitively, so ResponseStatus and responsestatus take the
			// same branch. Unlisted elements leave contextElement unchanged, so their children
			// inherit the last tracked context.
			if (localName.equalsIgnoreCase("ResponseStatus") || localName.equalsIgnoreCase("TransactionReference")) {
				contextElement = localName;
			}

			else  if (localName.equalsIgnoreCase("Alert")) {
				contextElement = localName;
				alert = new CodeDescription();
			}

			else  if (localName.equalsIgnoreCase("ErrorDetail")) {
				errorDetailTag = localName;
				errorDetail = new ErrorDetail();
				contextElement = localName;
				// Any ErrorDetail marks the response as a fault with the string "true", before its
				// contents are read.
				deliveryResponse.setHasFault("true");
			}

			else  if (localName.equalsIgnoreCase("PrimaryErrorCode")) {
				contextElement = localName;
			}

			else  if (localName.equalsIgnoreCase("SubErrorCode")) {
				contextElement = localName;
				subErrorCode = new ErrorCode();
			}

			else  if (localName.equalsIgnoreCase("AdditionalInformation")) {
				contextElement = localName;
				additionalInfo = new AdditionalInformation();
			}

			else if (localName.equalsIgnoreCase("Value")) {
				value = new CodeDescription();
				contextElement = localName;
			}

			else if (localName.equalsIgnoreCase("PromotionInformation")) {
				contextElement = localName;
			}

			// Set for every element, tracked or not, so characters dispatches on the innermost
			// open element.
			elementName = localName;

			// A new buffer per start tag keeps a parent's text from mixing with its child's.
			textBuffer = new StringBuilder();
		}

		@Override
		public void characters(char[] ch, int start, int length) {
			// SAX may deliver one element's text in several chunks. The buffer collects them, and
			// each chunk re-applies the full text so far, so the setters end with the complete
			// value. For a Disclaimer, the first chunk adds an entry and later chunks update it.
			textBuffer.append(ch, start, length);

			// Code is read from several structures, and contextElement picks the target. Example:
			// inside Alert > Code the context is Alert, so the text goes to the current alert, not
			// to the response status.
			if (elementName.equalsIgnoreCase("Code")) {

				if (contextElement.equalsIgnoreCase("ResponseStatus")) {
					deliveryResponse.getResponse().getResponseStatus().setCode(textBuffer.toString());
				}

				else if (contextElement.equalsIgnoreCase("Alert")) {
					alert.setCode(textBuffer.toString());
				}

				else if (contextElement.equalsIgnoreCase("PrimaryErrorCode")) {
					errorDetail.getPrimaryErrorCode().setCode(textBuffer.toString());
				}

				else if (contextElement.equalsIgnoreCase("SubErrorCode")) {
					subErrorCode.setCode(textBuffer.toString());
				}
				else if (contextElement.equalsIgnoreCase("Value")) {
					value.setCode(textBuffer.toString());
				}
			}			

			else if (elementName.equalsIgnoreCase("Description")) {

				if (contextElement.equalsIgnoreCase("ResponseStatus")) {
					deliveryResponse.getResponse().getResponseStatus().setDescription(textBuffer.toString());
				}

				else if (contextElement.equalsIgnoreCase("Alert")) {
					alert.setDescription(textBuffer.toString());
				}

				else if (contextElement.equalsIgnoreCase("PrimaryErrorCode")) {
					errorDetail.getPrimaryErrorCode().setDescription(textBuffer.toString());
				}

				else if (contextElement.equalsIgnoreCase("SubErrorCode")) {
					subErrorCode.setDescription(textBuffer.toString());
				}
				else if (contextElement.equalsIgnoreCase("Value")) {
					value.setDescription(textBuffer.toString());
				}
			}

			else if (elementName.equalsIgnoreCase("CustomerContext")) {
				deliveryResponse.getResponse().getTransactionReference().setCustomerContext(textBuffer.toString());
			}			

			else if (elementName.equalsIgnoreCase("TransactionIdentifier")) {
				deliveryResponse.getResponse().getTransactionReference().setTransactionIdentifier(textBuffer.toString());
			}	

			else if (elementName.equalsIgnoreCase("Disclaimer")) {
				// True only for the first chunk, because the buffer was emptied at the start tag.
				// Example: text arriving as "Terms " then "apply" first gives length 6 and buffer
				// 6, so an entry is added. It then gives length 5 against buffer 11, so the last
				// entry is replaced with "Terms apply".
				if (textBuffer.length() == length) {
					deliveryResponse.getDisclaimers().add(textBuffer.toString());
				} else {
					deliveryResponse.getDisclaimers().set(deliveryResponse.getDisclaimers().size() - 1, textBuffer.toString());
				}
			}

			else if (elementName.equalsIgnoreCase("PromoCode")) {
				// Promotion fields are stored only while the context is PromotionInformation; the
				// same names under another tracked element are skipped.
				if (contextElement.equalsIgnoreCase("PromotionInformation")) {
					deliveryResponse.getPromotionInformation().setPromoCode(textBuffer.toString());
				}
			}

			else if (elementName.equalsIgnoreCase("PromoTitle")) {
				if (contextElement.equalsIgnoreCase("PromotionInformation")){
					deliveryResponse.getPromotionInformation().setPromoTitle(textBuffer.toString());
				}
			}

			else if (elementName.equalsIgnoreCase("DiscountedAmount")) {

				if (contextElement.equalsIgnoreCase("PromotionInformation")) {
					deliveryResponse.getPromotionInformation().setDiscountedAmount(textBuffer.toString());
				}
			}
			else if (elementName.equalsIgnoreCase("CurrencyCode")) {

				if (contextElement.equalsIgnoreCase("PromotionInformation")) {
					deliveryResponse.getPromotionInformation().setCurrencyCode(textBuffer.toString());
				}
			}

			else if (elementName.equalsIgnoreCase("StartDate")) {
				if (contextElement.equalsIgnoreCase("PromotionInformation")){
					deliveryResponse.getPromotionInformation().setStartDate(textBuffer.toString());
				}
			}

			else if (elementName.equalsIgnoreCase("EndDate")) {
				if (contextElement.equalsIgnoreCase("PromotionInformation")){
					deliveryResponse.getPromotionInformation().setEndDate(textBuffer.toString());
				}
			}


			else if (elementName.equalsIgnoreCase("Severity")) {
				// Severity, MinimumRetrySeconds and the location fields have no context check and
				// write to the current error detail, which an earlier ErrorDetail start tag must
				// have created.
				errorDetail.setSeverity(textBuffer.toString());
			}				

			else if (elementName.equalsIgnoreCase("Digest")) {
				if (contextElement.equalsIgnoreCase("PrimaryErrorCode")) {
					errorDetail.getPrimaryErrorCode().setDigest(textBuffer.toString());	
				}
				else if (contextElement.equalsIgnoreCase("SubErrorCode")) {
					subErrorCode.setDigest(textBuffer.toString());
				}
			}

			else if (elementName.equalsIgnoreCase("MinimumRetrySeconds")) {
				errorDetail.setMinimumRetrySeconds(textBuffer.toString());
			}

			else if (elementName.equalsIgnoreCase("LocationElementName")) {
				errorDetail.getLocation().setLocationElementName(textBuffer.toString());
			}

			else if (elementName.equalsIgnoreCase("XPathOfElement")) {
				errorDetail.getLocation().setXPathOfElement(textBuffer.toString());
			}			

			else if (elementName.equalsIgnoreCase("OriginalValue")) {
				errorDetail.getLocation().setOriginalValue(textBuffer.toString());
			}


			else if (elementName.equalsIgnoreCase("Type")) {
				// Type goes to the additional information being built, whatever the current
				// context.
				additionalInfo.setType(textBuffer.toString());
			}

			else if (elementName.equalsIgnoreCase("AuthenticationToken")) {
				// The session token is kept in UsernameToken's static state, so it outlives this
				// parse and stays set even if the parse later fails.
				UsernameToken.setSessionToken(textBuffer.toString());
			}

		}

		@Override
		public void endElement(String namespaceURI, String localName, String qName) {
			// Completed objects are added to their parent lists only here, so an element whose end
			// tag never arrives is not recorded.
			if (localName.equalsIgnoreCase("Alert")) {
				deliveryResponse.getResponse().getAlerts().add(alert);
			}

			else if (localName.equalsIgnoreCase("PrimaryErrorCode")) {
				// Closing a nested error code returns the context to the error detail, so later
				// Digest or Code text is not credited to the closed code.
				contextElement = errorDetailTag;
			}

			else if (localName.equalsIgnoreCase("SubErrorCode")) {
				contextElement = errorDetailTag;
				errorDetail.getSubErrorCode().add(subErrorCode);
			}

			else if (localName.equalsIgnoreCase("Value")) {
				additionalInfo.getValue().add(value);
				// After a Value closes, the context returns to its AdditionalInformation parent,
				// ready for the next Value.
				contextElement = "AdditionalInformation";
			}

			else if (localName.equalsIgnoreCase("AdditionalInformation")) {				
				errorDetail.getAdditionalInformation().add(additionalInfo);
				contextElement = errorDetailTag;
			}

			else if (localName.equalsIgnoreCase("ErrorDetail")) {				
				deliveryResponse.getError().getErrorDetails().add(errorDetail);
			}			

			elementName = "";
		}
	}

	/**
	 * Instance entry point for the WebServiceResponseParser interface. It delegates to the static
	 * parser and returns that parser's result.
	 */
	@Override
	public WebServiceResponse parse(String response) {
		return parseResponse(response);
	}
}
