/*
 * Turns a retail-location-details XML reply, held in a string, into a
 * GetRetailLocationDetailsResponse by streaming it through a namespace-aware SAX parser.
 * parseResponse builds the reader and a fresh handler. The handler creates the response in
 * startDocument and fills it from element and text callbacks. It keeps three names: the current
 * element; a parent that decides where shared names like Code go; and a container that the parent
 * falls back to when nested error blocks close. Alerts, error details, sub-error codes and
 * operating schedules are built while their element is open and appended to their lists on the end
 * tag, while an AuthenticationToken goes to UsernameToken's static setter.
 */
package com.galberio.mobile.webservices.enrollment.parse;

import com.galberio.mobile.webservices.common.CodeDescription;
import com.galberio.mobile.webservices.common.error.AdditionalInformation;
import com.galberio.mobile.webservices.common.error.ErrorCode;
import com.galberio.mobile.webservices.common.error.ErrorDetail;
import com.galberio.mobile.webservices.enrollment.response.GetRetailLocationDetailsResponse;
import com.galberio.mobile.webservices.enrollment.type.MCECodeDescription;
import com.galberio.mobile.webservices.enrollment.type.OperatingSchedule;
import com.galberio.mobile.webservices.enrollment.type.RetailLocationDetails;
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

/**
 * The class has only a static entry point, and the handler writes straight into the enclosing
 * class's static field, so the two share the result.
 */
public class ParseGetRetailLocationDetailsResponse {
	/**
	 * The handler writes this static field. Each parse clears and replaces it, one parse at a time,
	 * so calls from two threads at once do not see each other's result.
	 */
	private static GetRetailLocationDetailsResponse enrollmentResponse = null;
	
	/**
	 * Any failure is printed and swallowed. The caller then gets null.
	 */
	public static synchronized GetRetailLocationDetailsResponse parseResponse(String inputString){
		enrollmentResponse = null;
		// Becomes true only once parse returns without throwing, so a response partly filled
		// before an error is never handed back.
		boolean parsed = false;
		try{			
			SAXParserFactory factory = SAXParserFactory.newInstance();
			// The handler matches on localName. Without namespace awareness a SAX parser may
			// report an empty localName, and then no branch would fire.
			factory.setNamespaceAware(true);
			SAXParser newSAXParser = factory.newSAXParser();
			XMLReader xmlReader = newSAXParser.getXMLReader();
			// external entities are never loaded; each one resolves to empty content
			xmlReader.setEntityResolver(new EntityResolver() {
				@Override
				public InputSource resolveEntity(String publicId, String systemId) {
					return new InputSource(new StringReader(""));
				}
			});
			// A new handler is made for each call, so its element names and builders never carry
			// over from an earlier parse.
			retailLocationDetailsHandler retailLocationDetailsHandler = new retailLocationDetailsHandler();
			xmlReader.setContentHandler(retailLocationDetailsHandler);
			// Parsing runs synchronously here: every handler callback, and so every write to
			// enrollmentResponse, completes before this returns.
			xmlReader.parse(new InputSource(new StringReader(inputString)));
			parsed = true;
		}catch(NullPointerException npe){
			npe.printStackTrace();
		}catch(ParserConfigurationException pce){
			pce.printStackTrace();
		}catch(SAXException saxe){
			saxe.printStackTrace();
		}catch(IOException ioe){
			ioe.printStackTrace();
		}catch(Exception e){
			e.printStackTrace();
		}
		
		return parsed ? enrollmentResponse : null;
	}
	
	/**
	 * Builds the response from SAX events. Element names are compared without regard to case, so
	 * code and CODE take the same branch.
	 */
	static class retailLocationDetailsHandler extends DefaultHandler{
		private String currentElement = "";
		private String parentElement = "";
		// element that parentElement falls back to when a nested element ends
		private String containerElement = "";
		/**
		 * Builders for the block currently open. Each one is replaced on its start tag and handed
		 * to its owning list or object on its end tag, so a second Alert start replaces the alert
		 * object being filled.
		 */
		private CodeDescription alert = null;
		private ErrorDetail errorDetail = null;
    	private ErrorCode subErrorCode = null;
    	private AdditionalInformation additionalInformation = null;
    	private CodeDescription value = null;	
    	private MCECodeDescription eligibleCountry = null;
    	private RetailLocationDetails retailLocationDetails = null;
    	private OperatingSchedule operatingSchedule = null;
    	
    	/**
    	 * Holds the text of the current element and is restarted at each start tag. Text arriving
    	 * after an end tag still appends here but matches no branch, since currentElement is then
    	 * empty.
    	 */
    	private StringBuilder textBuffer = null;
    	
    	/**
    	 * Only the enclosing class creates handlers.
    	 */
    	private retailLocationDetailsHandler(){}
    	
		@Override
		public void startDocument(){
			// Created at the first callback, so every later callback writes into a non-null
			// response.
			enrollmentResponse = new GetRetailLocationDetailsResponse();
		}
		
		@Override
		public void startElement(String uri, String localName, String qName, Attributes attributes){
			// These blocks own no builder. They only set the parent, so that a following Code or
			// Description is written to the response status.
			if (localName.equalsIgnoreCase("ResponseStatus") || localName.equalsIgnoreCase("TransactionReference")){
				parentElement = localName;
			}else if(localName.equalsIgnoreCase("Alert")){
				parentElement = localName;
				alert = new CodeDescription();
			}else if(localName.equalsIgnoreCase("ErrorDetail")){
				// ErrorDetail becomes the container, so when PrimaryErrorCode, SubErrorCode or
				// AdditionalInformation closes, parentElement returns to ErrorDetail.
				containerElement = localName;
				errorDetail = new ErrorDetail();
				parentElement = localName;
				// Any ErrorDetail element marks the response as faulted, even one with no content.
				enrollmentResponse.setHasFault("true");
			}else if(localName.equalsIgnoreCase("PrimaryErrorCode")){
				parentElement = localName;
			}else if(localName.equalsIgnoreCase("SubErrorCode")){
				parentElement = localName;
				subErrorCode = new ErrorCode();
			}else if(localName.equalsIgnoreCase("AdditionalInformation")){
				parentElement = localName;
				additionalInformation = new AdditionalInformation();
			}else if(localName.equalsIgnoreCase("Value")){
				value = new CodeDescription();
				parentElement = localName;		
			}else if(localName.equalsIgnoreCase("RetailLocationDetails")){
				// RetailLocationDetails becomes both the container and the parent, and LocationID
				// is read only while it is still the parent.
				parentElement = localName;	
				containerElement = localName;	
				retailLocationDetails = new RetailLocationDetails();
			}else if(localName.equalsIgnoreCase("RetailLocation")){
				parentElement = localName;	
			}else if(localName.equalsIgnoreCase("Address")){
				parentElement = localName;	
			}else if(localName.equalsIgnoreCase("StandardHoursOfOperation")){
				parentElement = localName;	
			}else if(localName.equalsIgnoreCase("OperatingSchedule")){
				parentElement = localName;	
				operatingSchedule =  new OperatingSchedule();
				containerElement = localName;	
			}
			// Set for every element, known or not, so characters always knows whose text is
			// arriving; the buffer starts empty for that element.
			currentElement = localName;
			textBuffer = new StringBuilder();
		}
		
		@Override
		public void characters(char[] ch, int start, int length){
			// SAX may deliver one text node in several chunks. Each setter therefore gets the
			// whole buffer so far, and the last call holds the full text. With a list add, such as
			// Disclaimer, a later chunk replaces the partial entry that the earlier chunks added.
			textBuffer.append(ch, start, length);
			
			// Code and Description appear in many blocks, so the parent picks the target. For
			// <Alert><Code>A1</Code></Alert> the parent is Alert and A1 goes to the alert, while
			// the same element under ResponseStatus sets the response status code.
			if(currentElement.equalsIgnoreCase("Code")){
				if(parentElement.equalsIgnoreCase("ResponseStatus")){
					enrollmentResponse.getResponse().getResponseStatus().setCode(textBuffer.toString());
				}else if(parentElement.equalsIgnoreCase("Alert")){
					alert.setCode(textBuffer.toString());
				}else if(parentElement.equalsIgnoreCase("PrimaryErrorCode")){
					errorDetail.getPrimaryErrorCode().setCode(textBuffer.toString());
				}else if(parentElement.equalsIgnoreCase("SubErrorCode")){
					subErrorCode.setCode(textBuffer.toString());
				}else if(parentElement.equalsIgnoreCase("Value")){
					value.setCode(textBuffer.toString());
				}else if(parentElement.equalsIgnoreCase("EligibleCountry")){
					eligibleCountry.setCode(textBuffer.toString());
				}
			}else if(currentElement.equalsIgnoreCase("Description")){
				if(parentElement.equalsIgnoreCase("ResponseStatus")){
					enrollmentResponse.getResponse().getResponseStatus().setDescription(textBuffer.toString());
				}else if(parentElement.equalsIgnoreCase("Alert")){
					alert.setDescription(textBuffer.toString());
				}else if(parentElement.equalsIgnoreCase("PrimaryErrorCode")){
					errorDetail.getPrimaryErrorCode().setDescription(textBuffer.toString());
				}else if(parentElement.equalsIgnoreCase("SubErrorCode")){
					subErrorCode.setDescription(textBuffer.toString());
				}else if(parentElement.equalsIgnoreCase("Value")){
					value.setDescription(textBuffer.toString());
				}else if(parentElement.equalsIgnoreCase("EligibleCountry")){
					eligibleCountry.setDescription(textBuffer.toString());
				}else if(parentElement.equalsIgnoreCase("RetailLocation")){
					retailLocationDetails.getRetailLocation().setDescription(textBuffer.toString());
				}
			}else if(currentElement.equalsIgnoreCase("CustomerContext")){	
				enrollmentResponse.getResponse().getTransactionReference().setCustomerContext(textBuffer.toString());;
			}else if(currentElement.equalsIgnoreCase("TransactionIdentifier")){	
				enrollmentResponse.getResponse().getTransactionReference().setTransactionIdentifier(textBuffer.toString());
			}else if(currentElement.equalsIgnoreCase("Disclaimer")){
				// The buffer is longer than this chunk only when earlier chunks of the same
				// Disclaimer came first and already added a partial entry. For chunks of 3 and
				// then 4 characters, the first call adds a 3-character entry; the second sees 7 >
				// 4, removes that entry and adds the full 7-character text.
				if(textBuffer.length() > length){
					enrollmentResponse.getDisclaimers().remove(enrollmentResponse.getDisclaimers().size() - 1);
				}
				enrollmentResponse.getDisclaimers().add(textBuffer.toString());
			}else if(currentElement.equalsIgnoreCase("LocationID")){
				// Taken only while the parent is RetailLocationDetails, so a LocationID that
				// follows an opened RetailLocation or Address is ignored.
				if(parentElement.equalsIgnoreCase("RetailLocationDetails")){
					retailLocationDetails.setLocationID(textBuffer.toString());
				}
			}else if(currentElement.equalsIgnoreCase("LocationName")){
				if(parentElement.equalsIgnoreCase("RetailLocation")){
					retailLocationDetails.getRetailLocation().setLocationName(textBuffer.toString());
				}
			}else if(currentElement.equalsIgnoreCase("LocationType")){
				if(parentElement.equalsIgnoreCase("RetailLocation")){
					retailLocationDetails.getRetailLocation().setLocationType(textBuffer.toString());
				}
			}else if(currentElement.equalsIgnoreCase("Phone")){
				if(parentElement.equalsIgnoreCase("RetailLocation")){
					retailLocationDetails.getRetailLocation().setPhone(textBuffer.toString());
				}
			}else if(currentElement.equalsIgnoreCase("EmailAddress")){
				if(parentElement.equalsIgnoreCase("RetailLocation")){
					retailLocationDetails.getRetailLocation().setEmailAddress(textBuffer.toString());
				}
			}else if(currentElement.equalsIgnoreCase("AddressLine1")){
				// Address lines and the rest of the address are written only while Address is the
				// parent element.
				if(parentElement.equalsIgnoreCase("Address")){
					retailLocationDetails.getRetailLocation().getAddress().setAddressLine1(textBuffer.toString());
				}
			}else if(currentElement.equalsIgnoreCase("AddressLine2")){
				if(parentElement.equalsIgnoreCase("Address")){
					retailLocationDetails.getRetailLocation().getAddress().setAddressLine2(textBuffer.toString());
				}
			}else if(currentElement.equalsIgnoreCase("AddressLine3")){
				if(parentElement.equalsIgnoreCase("Address")){
					retailLocationDetails.getRetailLocation().getAddress().setAddressLine3(textBuffer.toString());
				}
			}else if(currentElement.equalsIgnoreCase("City")){
				if(parentElement.equalsIgnoreCase("Address")){
					retailLocationDetails.getRetailLocation().getAddress().setCity(textBuffer.toString());
				}
			}else if(currentElement.equalsIgnoreCase("StateProvince")){
				if(parentElement.equalsIgnoreCase("Address")){
					retailLocationDetails.getRetailLocation().getAddress().setStateProvince(textBuffer.toString());
				}
			}else if(currentElement.equalsIgnoreCase("PostalCode")){
				if(parentElement.equalsIgnoreCase("Address")){
					retailLocationDetails.getRetailLocation().getAddress().setPostalCode(textBuffer.toString());
				}
			}else if(currentElement.equalsIgnoreCase("Country")){
				if(parentElement.equalsIgnoreCase("Address")){
					retailLocationDetails.getRetailLocation().getAddress().setCountry(textBuffer.toString());
				}
			}else if(currentElement.equalsIgnoreCase("NewLocation")){
				// NewLocation and FeaturedRank are written on the response itself, whatever the
				// parent is.
				enrollmentResponse.setNewLocation(textBuffer.toString());
			}else if(currentElement.equalsIgnoreCase("FeaturedRank")){
				enrollmentResponse.setFeaturedRank(textBuffer.toString());
			}else if(currentElement.equalsIgnoreCase("DayOfWeek")){
				if(parentElement.equalsIgnoreCase("OperatingSchedule")){
					operatingSchedule.setDayOfWeek(textBuffer.toString());
				}
			}else if(currentElement.equalsIgnoreCase("OpenTime")){
				if(parentElement.equalsIgnoreCase("OperatingSchedule")){
					operatingSchedule.setDayOfWeek(textBuffer.toString());
				}
			}else if(currentElement.equalsIgnoreCase("CloseTime")){
				if(parentElement.equalsIgnoreCase("OperatingSchedule")){
					operatingSchedule.setDayOfWeek(textBuffer.toString());
				}
			}else if(currentElement.equalsIgnoreCase("isClosedIndicator")){	
				if(parentElement.equalsIgnoreCase("OperatingSchedule")){
					operatingSchedule.setClosedIndicator(true);
				}
			}else if(currentElement.equalsIgnoreCase("Severity")){
				// Severity and the retry and location fields below skip the parent check and write
				// to the ErrorDetail opened most recently.
				errorDetail.setSeverity(textBuffer.toString());
			}else if(currentElement.equalsIgnoreCase("Digest")){
				if(parentElement.equalsIgnoreCase("PrimaryErrorCode")){
					errorDetail.getPrimaryErrorCode().setDigest(textBuffer.toString());
				}else if(parentElement.equalsIgnoreCase("SubErrorCode")){
					subErrorCode.setDigest(textBuffer.toString());
				}
			}else if(currentElement.equalsIgnoreCase("MinimumRetrySeconds")){
				errorDetail.setMinimumRetrySeconds(textBuffer.toString());
			}else if(currentElement.equalsIgnoreCase("LocationElementName")){
				errorDetail.getLocation().setLocationElementName(textBuffer.toString());
			}else if(currentElement.equalsIgnoreCase("XPathOfElement")){
				errorDetail.getLocation().setXPathOfElement(textBuffer.toString());
			}else if(currentElement.equalsIgnoreCase("OriginalValue")){
				errorDetail.getLocation().setOriginalValue(textBuffer.toString());
			}else if(currentElement.equalsIgnoreCase("Type")){
				additionalInformation.setType(textBuffer.toString());
			}else if(currentElement.equalsIgnoreCase("AuthenticationToken")){
				// The token goes to UsernameToken's static setter, not into the response object.
				UsernameToken.setSessionToken(textBuffer.toString());
			}
		}
		
		@Override
		public void endElement(String uri, String localName, String qName){
			if(localName.equalsIgnoreCase("Alert")){
				// Added on close, so its code and description are already set; parentElement stays
				// Alert until the next known start tag.
				enrollmentResponse.getResponse().getAlerts().add(alert);
			}else if(localName.equalsIgnoreCase("PrimaryErrorCode")){
				// Falls back to the container, so a Digest or Code after this point no longer
				// reaches the primary code.
				parentElement = containerElement;
			}else if(localName.equalsIgnoreCase("SubErrorCode")){
				parentElement = containerElement;
				errorDetail.getSubErrorCode().add(subErrorCode);
			}else if(localName.equalsIgnoreCase("Value")){
				additionalInformation.getValue().add(value);
				// The parent returns to AdditionalInformation by name, not to the container,
				// matching the block the Value sat in.
				parentElement = "AdditionalInformation";
			}else if(localName.equalsIgnoreCase("AdditionalInformation")){
				errorDetail.getAdditionalInformation().add(additionalInformation);
				parentElement = containerElement;
			}else if(localName.equalsIgnoreCase("ErrorDetail")){
				enrollmentResponse.getError().getErrorDetails().add(errorDetail);
			}else if(localName.equalsIgnoreCase("OperatingSchedule")){
				// Each closed schedule is appended to the location's standard hours, in document
				// order.
				retailLocationDetails.getRetailLocation().getStandardHoursOfOperation().getOperationSchedule().add(operatingSchedule);
			}else if(localName.equalsIgnoreCase("RetailLocationDetails")){
				parentElement = containerElement;
				// The filled details object is appended on close, so a document with several
				// RetailLocationDetails blocks yields one entry per block.
				enrollmentResponse.getRetailLocationDetails().add(retailLocationDetails);
			}
			// Cleared so that whitespace or text after an end tag is not written into the element
			// that just closed.
			currentElement = "";
		}
	}
}
