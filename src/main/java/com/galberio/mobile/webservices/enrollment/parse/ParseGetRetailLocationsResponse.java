/*
 * Turns a retail-locations search reply, held in a string, into a GetRetailLocationsResponse with
 * a namespace-aware SAX parser. parseResponse sets up the reader and a fresh
 * RetailLocationsHandler, which creates the response at startDocument and fills it from element
 * and text events. The handler tracks the current element, a parent element that routes shared
 * names such as Code, Description and LocationID, and a container that error sub-blocks fall back
 * to. Each RetailLocation is built while open and appended to the response's location list when it
 * closes; alerts, error details and sub-error codes follow the same open-then-append pattern.
 */
package com.galberio.mobile.webservices.enrollment.parse;

import com.galberio.mobile.webservices.common.CodeDescription;
import com.galberio.mobile.webservices.common.error.AdditionalInformation;
import com.galberio.mobile.webservices.common.error.ErrorCode;
import com.galberio.mobile.webservices.common.error.ErrorDetail;
import com.galberio.mobile.webservices.enrollment.response.GetRetailLocationsResponse;
import com.galberio.mobile.webservices.enrollment.type.RetailLocation;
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

public class ParseGetRetailLocationsResponse {
	/**
	 * This is written by the handler and shared statically, so parseResponse is synchronized and
	 * calls at the same time do not overwrite each other. If the document never starts, null comes
	 * back.
	 */
	private static GetRetailLocationsResponse retailLocationsResponse = null;
	
	public static synchronized GetRetailLocationsResponse parseResponse(String inputString){
		retailLocationsResponse = null;
		// Turns true only after parse returns normally, so an exception discards any partly filled
		// response.
		boolean parsed = false;
		try{			
			SAXParserFactory factory = SAXParserFactory.newInstance();
			// Required because every branch in the handler tests localName, which a parser without
			// namespace awareness may leave empty.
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
			RetailLocationsHandler retailLocationsHandler = new RetailLocationsHandler();
			xmlReader.setContentHandler(retailLocationsHandler);
			// The handler's callbacks all run inside this call, so retailLocationsResponse is
			// complete when it returns.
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
		
		return parsed ? retailLocationsResponse : null;
	}
	
	/**
	 * Receives SAX events and writes them into retailLocationsResponse. Names are compared without
	 * regard to case.
	 */
	static class RetailLocationsHandler extends DefaultHandler{
		private String currentElement = "";
		private String parentElement = "";
		// element that parentElement falls back to when a nested element ends
		private String containerElement = "";
		private CodeDescription alert = null;
		private ErrorDetail errorDetail = null;
    	private ErrorCode subErrorCode = null;
    	private AdditionalInformation additionalInformation = null;
    	private CodeDescription value = null;	
    	/**
    	 * Restarted on every start tag and appended to on every text chunk, so setters always see
    	 * the element's text so far.
    	 */
    	private StringBuilder textBuffer = null;
    	/**
    	 * The location being read. It is replaced on each RetailLocation start tag and appended to
    	 * the list on its end tag.
    	 */
    	private RetailLocation retailLocation = null;
    	
    	private RetailLocationsHandler(){}
    	
		@Override
		public void startDocument(){
			retailLocationsResponse = new GetRetailLocationsResponse();
		}
		
		@Override
		public void startElement(String uri, String localName, String qName, Attributes attributes){
			if (localName.equalsIgnoreCase("ResponseStatus") || localName.equalsIgnoreCase("TransactionReference")){
				parentElement = localName;
			}else if(localName.equalsIgnoreCase("Alert")){
				parentElement = localName;
				alert = new CodeDescription();
			}else if(localName.equalsIgnoreCase("ErrorDetail")){
				containerElement = localName;
				errorDetail = new ErrorDetail();
				parentElement = localName;
				// Any ErrorDetail element marks the response as faulted, even an empty one.
				retailLocationsResponse.setHasFault("true");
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
			}else if(localName.equalsIgnoreCase("ListOfRetailLocations")){
				parentElement = localName;	
			}else if(localName.equalsIgnoreCase("RetailLocation")){
				// A fresh location per element, so the fields of one location never carry into the
				// next.
				retailLocation = new RetailLocation();
				parentElement = localName;	
			}
			// Recorded for every start tag, known or not, so text events know which element they
			// belong to.
			currentElement = localName;
			textBuffer = new StringBuilder();
		}
		
		@Override
		public void characters(char[] ch, int start, int length){
			// SAX can split one text node into several chunks, so each setter below is handed the
			// whole text so far, and the last chunk leaves the full value.
			textBuffer.append(ch, start, length);
			
			// Code and Description are routed by parent: inside Value they fill the value entry,
			// and inside SubErrorCode they fill the current sub-error code.
			if(currentElement.equalsIgnoreCase("Code")){
				if(parentElement.equalsIgnoreCase("ResponseStatus")){
					retailLocationsResponse.getResponse().getResponseStatus().setCode(textBuffer.toString());
				}else if(parentElement.equalsIgnoreCase("Alert")){
					alert.setCode(textBuffer.toString());
				}else if(parentElement.equalsIgnoreCase("PrimaryErrorCode")){
					errorDetail.getPrimaryErrorCode().setCode(textBuffer.toString());
				}else if(parentElement.equalsIgnoreCase("SubErrorCode")){
					subErrorCode.setCode(textBuffer.toString());
				}else if(parentElement.equalsIgnoreCase("Value")){
					value.setCode(textBuffer.toString());
				}
			}else if(currentElement.equalsIgnoreCase("Description")){
				if(parentElement.equalsIgnoreCase("ResponseStatus")){
					retailLocationsResponse.getResponse().getResponseStatus().setDescription(textBuffer.toString());
				}else if(parentElement.equalsIgnoreCase("Alert")){
					alert.setDescription(textBuffer.toString());
				}else if(parentElement.equalsIgnoreCase("PrimaryErrorCode")){
					errorDetail.getPrimaryErrorCode().setDescription(textBuffer.toString());
				}else if(parentElement.equalsIgnoreCase("SubErrorCode")){
					subErrorCode.setDescription(textBuffer.toString());
				}else if(parentElement.equalsIgnoreCase("Value")){
					value.setDescription(textBuffer.toString());
				}
			}else if(currentElement.equalsIgnoreCase("Severity")){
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
				UsernameToken.setSessionToken(textBuffer.toString());
			}else if(currentElement.equalsIgnoreCase("CustomerContext")){	
				retailLocationsResponse.getResponse().getTransactionReference().setCustomerContext(textBuffer.toString());;
			}else if(currentElement.equalsIgnoreCase("TransactionIdentifier")){	
				retailLocationsResponse.getResponse().getTransactionReference().setTransactionIdentifier(textBuffer.toString());
			}else if(currentElement.equalsIgnoreCase("Disclaimer")){
				// A buffer longer than this chunk means earlier chunks of the same Disclaimer
				// already added a partial entry. For example, chunks of 5 and then 2 characters
				// first add a 5-character entry; then 7 > 2, so that entry is removed and the
				// 7-character text is added.
				if(textBuffer.length() > length){
					retailLocationsResponse.getDisclaimers().remove(retailLocationsResponse.getDisclaimers().size() - 1);
				}
				retailLocationsResponse.getDisclaimers().add(textBuffer.toString());
			}else if(currentElement.equalsIgnoreCase("LocationID")){
				// Location fields are read only while RetailLocation is the parent, which holds
				// from its start tag until another known start tag changes it.
				if(parentElement.equalsIgnoreCase("RetailLocation")){
					retailLocation.setLocationID(textBuffer.toString());
				}
			}else if(currentElement.equalsIgnoreCase("Distance")){
				if(parentElement.equalsIgnoreCase("RetailLocation")){
					retailLocation.setDistance(textBuffer.toString());
				}
			}else if(currentElement.equalsIgnoreCase("DistanceUOM")){
				if(parentElement.equalsIgnoreCase("RetailLocation")){
					retailLocation.setDistanceUOM(textBuffer.toString());
				}
			}else if(currentElement.equalsIgnoreCase("Latitude")){
				// Latitude and Longitude go into the location's geocode object rather than onto
				// the location itself.
				if(parentElement.equalsIgnoreCase("RetailLocation")){
					retailLocation.getGeocode().setLatitude(textBuffer.toString());
				}
			}else if(currentElement.equalsIgnoreCase("Longitude")){
				if(parentElement.equalsIgnoreCase("RetailLocation")){
					retailLocation.getGeocode().setLongitude(textBuffer.toString());
				}
			}
		}
		
		@Override
		public void endElement(String uri, String localName, String qName){
			if(localName.equalsIgnoreCase("Alert")){
				retailLocationsResponse.getResponse().getAlerts().add(alert);
			}else if(localName.equalsIgnoreCase("PrimaryErrorCode")){
				// Restores the container, ErrorDetail, so later Code, Description or Digest text
				// no longer reaches the primary code.
				parentElement = containerElement;
			}else if(localName.equalsIgnoreCase("SubErrorCode")){
				parentElement = containerElement;
				errorDetail.getSubErrorCode().add(subErrorCode);
			}else if(localName.equalsIgnoreCase("Value")){
				additionalInformation.getValue().add(value);
				// The parent returns to AdditionalInformation by name, not to the container.
				parentElement = "AdditionalInformation";
			}else if(localName.equalsIgnoreCase("AdditionalInformation")){
				errorDetail.getAdditionalInformation().add(additionalInformation);
				parentElement = containerElement;
			}else if(localName.equalsIgnoreCase("ErrorDetail")){
				retailLocationsResponse.getError().getErrorDetails().add(errorDetail);
			}else if(localName.equalsIgnoreCase("RetailLocation")){
				// Appended on close, after all its fields were set, so locations keep document
				// order.
				retailLocationsResponse.getListOfRetailLocations().getLocations().add(retailLocation);
			}else if(localName.equalsIgnoreCase("WillCallIndicator")){
				// The flag is set on the end tag, not from the text, so any WillCallIndicator
				// element marks the most recently opened location as will-call, whatever its
				// content.
				retailLocation.setWillCallIndicator(true);
			}
			// Cleared so that text after an end tag is not appended to the closed element's
			// fields.
			currentElement = "";
		}
	}
}
