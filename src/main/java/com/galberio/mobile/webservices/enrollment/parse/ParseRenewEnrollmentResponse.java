/*
 * Turns a renew-enrollment response XML string into a RenewEnrollmentResponse through a
 * namespace-aware SAX parse. parseResponse gives each call a new RenewEnrollmentResponseHandler.
 * In that handler, startDocument creates the result, startElement tracks the current element and
 * its enclosing context, and characters stores text according to that pair. endElement then
 * attaches finished alerts, error data, disclaimers, questions and answer choices to their
 * parents. Questions nest answer choices, so the context moves between IdVerificationQuestions and
 * AnswerChoices as those elements open and close.
 */
package com.galberio.mobile.webservices.enrollment.parse;

import com.galberio.mobile.webservices.common.CodeDescription;
import com.galberio.mobile.webservices.common.error.AdditionalInformation;
import com.galberio.mobile.webservices.common.error.ErrorCode;
import com.galberio.mobile.webservices.common.error.ErrorDetail;
import com.galberio.mobile.webservices.enrollment.response.RenewEnrollmentResponse;
import com.galberio.mobile.webservices.enrollment.type.IdText;
import com.galberio.mobile.webservices.enrollment.type.IdVerificationChoice;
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
 * Parses a renew-enrollment response with a SAX handler. Along with status, errors and
 * disclaimers, it gathers the enrollment token and the ID verification questions with their answer
 * choices. Each parse builds its result in its own handler.
 */
public class ParseRenewEnrollmentResponse {
	
	private static RenewEnrollmentResponse renewEnrollmentResponse = null;
	
	public static RenewEnrollmentResponse parseResponse(String response) {
		try {
			SAXParserFactory factory = SAXParserFactory.newInstance();
			// Without namespace awareness SAX may report an empty localName, and every branch in
			// the handler matches on localName.
			factory.setNamespaceAware(true);
			SAXParser parser;
			XMLReader xr;
			parser = factory.newSAXParser();

			xr = parser.getXMLReader();
			// A new handler per call means parses running at once do not share a result object.
			RenewEnrollmentResponseHandler handler = new RenewEnrollmentResponseHandler();
			xr.setContentHandler(handler);
			// Every external entity is routed through resolveEntity in the handler.
			xr.setEntityResolver(handler);
			xr.parse(new InputSource(new StringReader(response)));
			// Reached only when the parse completes; the object returned is the one created by
			// startDocument.
			return handler.renewEnrollmentResponse;
		} catch(NullPointerException  e){
			e.printStackTrace();
		}catch (ParserConfigurationException e) {
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		// Reached only when the parse fails; any partly filled object is discarded.
		return null;
	}

	
	/**
	 * Holds all per-parse state, updated in document order. Single fields stand for the innermost
	 * open alert, error detail, code, question and answer choice.
	 */
	static class RenewEnrollmentResponseHandler extends DefaultHandler {

		private String elementName = "";

		private String contextElement = "";

		/**
		 * Holds ErrorDetail or IdVerificationQuestions, whichever opened last. The end of
		 * PrimaryErrorCode, SubErrorCode or AdditionalInformation sets contextElement back to it.
		 */
		private String errorDetailTag = "";

		private CodeDescription alert = null;

		private ErrorDetail errorDetail = null;

		private ErrorCode subErrorCode = null;

		private AdditionalInformation additionalInfo = null;

		/**
		 * Question being built; created when IdVerificationQuestions opens and added to the
		 * verification info when it closes.
		 */
		private IdVerificationChoice idVerificationChoice = null;
		
		/**
		 * Answer choice for the current question, added to that question's list when AnswerChoices
		 * closes.
		 */
		private IdText answerChoice = null;
		
		private CodeDescription value = null;

		private StringBuilder textBuffer = null;

		private RenewEnrollmentResponse renewEnrollmentResponse = null;

		private RenewEnrollmentResponseHandler() {}

		// External entities are never loaded; each one resolves to empty content.
		@Override
		public InputSource resolveEntity(String publicId, String systemId) throws IOException, SAXException {
			return new InputSource(new StringReader(""));
		}

		@Override
		public void startDocument() {
			// Creates a fresh result for each document; every later callback writes into it.
			renewEnrollmentResponse = new RenewEnrollmentResponse();
		}

		@Override
		public void startElement(String uri, String localName, String qName, Attributes attributes) {

			if (localName.equalsIgnoreCase("ResponseStatus") ||  localName.equalsIgnoreCase("TransactionReference")) {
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
				renewEnrollmentResponse.setHasFault("true");
			}

			else  if (localName.equalsIgnoreCase("PrimaryErrorCode")) {
				contextElement = localName	;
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
			
			else if (localName.equalsIgnoreCase("IdVerificationQuestions")) {
				contextElement = localName;
				// Recording the tag here means that closing a later nested error code returns the
				// context to the question rather than to an earlier ErrorDetail.
				errorDetailTag = localName;
				idVerificationChoice = new IdVerificationChoice();
			}
			
			
			else if (localName.equalsIgnoreCase("AnswerChoices")) {
				contextElement = localName;
				answerChoice = new IdText();
				
			}

			// Set for every element, so characters dispatches on the innermost open element; the
			// buffer is renewed so a parent's text is not mixed with its child's.
			elementName = localName;

			textBuffer = new StringBuilder();
		}

		@Override
		public void characters(char[] ch, int start, int length) {
			// Text may arrive in several chunks. Scalar fields are rewritten with the growing
			// buffer, while a Disclaimer is added once its element closes.
			textBuffer.append(ch, start, length);

			// Code is read from several structures, and contextElement picks the target. Example:
			// inside SubErrorCode > Code the context is SubErrorCode, so the text goes to the sub
			// error code being built.
			if (elementName.equalsIgnoreCase("Code")) {

				if (contextElement.equalsIgnoreCase("ResponseStatus")) {
					renewEnrollmentResponse.getResponse().getResponseStatus().setCode(textBuffer.toString());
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
					renewEnrollmentResponse.getResponse().getResponseStatus().setDescription(textBuffer.toString());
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
				renewEnrollmentResponse.getResponse().getTransactionReference().setCustomerContext(textBuffer.toString());
			}			

			else if (elementName.equalsIgnoreCase("TransactionIdentifier")) {
				renewEnrollmentResponse.getResponse().getTransactionReference().setTransactionIdentifier(textBuffer.toString());
			}	

			else if(elementName.equalsIgnoreCase("EnrollmentToken")){
				// EnrollmentToken is stored whatever the current context.
				renewEnrollmentResponse.getVerificationInfo().setEnrollmentToken(textBuffer.toString());
			}
			
			else if (elementName.equalsIgnoreCase("Disclaimer")) {
				// Added in endElement once the whole text has arrived.
			}	

			else if (elementName.equalsIgnoreCase("QuestionId")) {
				if (contextElement.equalsIgnoreCase("IdVerificationQuestions")) {
					idVerificationChoice.setQuestionId(textBuffer.toString());
				}				
			}

			else if (elementName.equalsIgnoreCase("Text")) {
				// Text belongs to the question while the context is IdVerificationQuestions and to
				// the answer choice inside AnswerChoices. Example: when AnswerChoices closes, the
				// context goes back to IdVerificationQuestions, so a following Text updates the
				// question again.
				if (contextElement.equalsIgnoreCase("IdVerificationQuestions")) {
					idVerificationChoice.setText(textBuffer.toString());
				}
				else if (contextElement.equalsIgnoreCase("AnswerChoices")) {
					answerChoice.setText(textBuffer.toString());
				}
			}
			
			else if(elementName.equalsIgnoreCase("ID")){
					// ID has no context check and writes to the current answer choice, which an
					// AnswerChoices start tag must have created.
					answerChoice.setId(textBuffer.toString());
			}
			
			else if (elementName.equalsIgnoreCase("ContactName")) {
				if (contextElement.equalsIgnoreCase("IdVerificationQuestions")) {
					idVerificationChoice.setContactName(textBuffer.toString());
				}				
			}

			else if (elementName.equalsIgnoreCase("Severity")) {
				// Severity, MinimumRetrySeconds and the location fields write to the current error
				// detail without a context check.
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
			// Completed objects join their parent lists only on their end tags.
			if (localName.equalsIgnoreCase("Alert")) {
				renewEnrollmentResponse.getResponse().getAlerts().add(alert);
			}

			else if (localName.equalsIgnoreCase("PrimaryErrorCode")) {
				contextElement = errorDetailTag;
			}

			else if (localName.equalsIgnoreCase("SubErrorCode")) {
				contextElement = errorDetailTag;
				errorDetail.getSubErrorCode().add(subErrorCode);
			}

			else if (localName.equalsIgnoreCase("Value")) {
				additionalInfo.getValue().add(value);
				contextElement = "AdditionalInformation";
			}

			else if (localName.equalsIgnoreCase("AdditionalInformation")) {				
				errorDetail.getAdditionalInformation().add(additionalInfo);
				contextElement = errorDetailTag;
			}

			else if (localName.equalsIgnoreCase("ErrorDetail")) {				
				renewEnrollmentResponse.getError().getErrorDetails().add(errorDetail);
			}

			else if (localName.equalsIgnoreCase("Disclaimer") && textBuffer.length() > 0) {
				renewEnrollmentResponse.getDisclaimers().add(textBuffer.toString());
			}
						
			else if (localName.equalsIgnoreCase("IdVerificationQuestions")) {				
				// The question is added once its end tag arrives, after all its answer choices
				// have been attached.
				renewEnrollmentResponse.getVerificationInfo().getIdVerificationQuestions().add(idVerificationChoice);
			}
						
			else if (localName.equalsIgnoreCase("AnswerChoices")) {				
				idVerificationChoice.getAnswerChoices().add(answerChoice);
				// Restores the question context so a later QuestionId, Text or ContactName belongs
				// to the question again.
				contextElement = "IdVerificationQuestions";
			}

			// Cleared so whitespace between elements matches no branch in characters.
			elementName = "";
		}
	}
}
