/*
 * Turns a return-to-sender XML response string into a ReturnToSenderResponse through a
 * namespace-aware SAX parse. parseResponse clears the static rtsResponse and runs a new
 * ReturnToSenderHandler, whose startDocument creates the response and whose other callbacks fill
 * it; parseResponse then returns that static field. startElement sets the section and creates
 * child objects, characters routes element text by current element and section, and endElement
 * attaches finished children and restores the section. The handler writes the same static field
 * that parseResponse reads back, which ties each parse to the class-level lock.
 */
package com.galberio.mobile.webservices.DCO.parse;

import com.galberio.mobile.webservices.DCO.response.ReturnToSenderResponse;
import com.galberio.mobile.webservices.base.WebServiceResponse;
import com.galberio.mobile.webservices.common.CodeDescription;
import com.galberio.mobile.webservices.common.error.AdditionalInformation;
import com.galberio.mobile.webservices.common.error.ErrorCode;
import com.galberio.mobile.webservices.common.error.ErrorDetail;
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
 * Parses a return-to-sender XML response. It follows the same flat-state SAX scheme as the
 * reschedule parser, without charge information. The result is kept in a static field that each
 * parse overwrites, so parseResponse is synchronized.
 */
public class ParseReturnToSenderResponse implements WebServiceResponseParser{
	/**
	 * Created in startDocument. If parsing fails before that, null is returned.
	 */
	private static ReturnToSenderResponse rtsResponse =null;
	private static ParseReturnToSenderResponse instance=null;
	
	/**
	 * Lazily creates one shared parser instance, whose parse delegates to the static, class-locked
	 * parseResponse.
	 */
	public static ParseReturnToSenderResponse getInstance()
	{
		if (instance==null)
		{
			instance= new ParseReturnToSenderResponse();
		}
		return instance;		
	}
	
	
	/**
	 * Exceptions are printed and swallowed; the caller then receives null.
	 */
	public static synchronized ReturnToSenderResponse parseResponse(String responseString)
	{
		// Clears any earlier parse's result before this one starts.
		rtsResponse = null;
		// parsed becomes true only after xmlReader.parse returns normally. If any exception is
		// caught below, null is returned even if startDocument had already built a partial
		// response.
		boolean parsed = false;
		
		try{

			SAXParserFactory factory = SAXParserFactory.newInstance();
			// localName, which every handler match uses, is reliably filled only when the reader
			// is namespace-aware.
			factory.setNamespaceAware(true);
			// Keep external entities from being resolved where the parser allows it
			try
			{
				factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
				// If the first feature is rejected, this second call is skipped and parsing goes
				// on with the parser's defaults.
				factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			}
			catch(Exception ignored)
			{
			}
			SAXParser p = factory.newSAXParser();
			XMLReader xmlReader =p.getXMLReader();
			// The handler holds no reference back to this method and reaches the result only
			// through the static rtsResponse.
			xmlReader.setContentHandler(new ReturnToSenderHandler());
			xmlReader.parse(new InputSource(new StringReader(responseString)));
			parsed = true;

		}
		catch(NullPointerException npe)
		{
			npe.printStackTrace();
		}
		catch(ParserConfigurationException pce)
		{
			pce.printStackTrace();
		}
		catch(SAXException se)
		{
			se.printStackTrace();
		}
		catch(IOException ioe)
		{
			ioe.printStackTrace();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		// The lock on the class is still held here, so no other call can have replaced rtsResponse
		// since this parse.
		return parsed ? rtsResponse : null;
	}
	
	@Override
	public WebServiceResponse parse(String responseString)
	{
		return parseResponse(responseString);
	}
	
	static class ReturnToSenderHandler extends DefaultHandler
	{
		/**
		 * Emptied in endElement so that whitespace between elements is not routed to the element
		 * that just closed.
		 */
		private String currentElement="";
	    private String section="";
	    private CodeDescription alert=null;
	    // ErrorDetail
	    private ErrorDetail errorDetail=null;
	    private ErrorCode subErrorCode=null;
	    private AdditionalInformation additionalInformation=null;
	    private CodeDescription value=null;
	    /**
	     * Set only when ErrorDetail opens. PrimaryErrorCode, SubErrorCode and
	     * AdditionalInformation copy it back into section when they close.
	     */
	    private String parentSection="";
	    
	    /**
	     * Recreated at every startElement so each element's text starts empty.
	     */
	    private StringBuilder textBuffer= null;
	    
	    private ReturnToSenderHandler()
	    {
	    	
	    }
	    
	    @Override
		public void startDocument(){	    	
	    	// Writes the outer static field, and every later callback reads this same object.
	    	rtsResponse= new ReturnToSenderResponse();
	    	
		}
	    
	    @Override
	    public void startElement(String uri, String localName, String qName,
				Attributes attributes) {
	    	
	    	if(localName.equalsIgnoreCase("ResponseStatus") || localName.equalsIgnoreCase("TransactionReference"))
			{
	    		section=localName;
			}
	    	else if (localName.equalsIgnoreCase("Alert"))
			{
	    		section=localName;
	    		alert= new CodeDescription();
			}
	    	else if (localName.equalsIgnoreCase("ErrorDetail"))
			{
	    		parentSection=localName;
	    		errorDetail= new ErrorDetail();
	    		section= localName;
	    		// The fault flag is set on the opening tag, as the string true, before any error
	    		// content is read.
	    		rtsResponse.setHasFault("true");
	    	}
	    	else if (localName.equalsIgnoreCase("PrimaryErrorCode"))
			{
	    		// Creates nothing: its text goes into the primary ErrorCode already held by
	    		// errorDetail, so an ErrorDetail must already be open.
	    		section=localName;
	    		
	    	}
	    	else if (localName.equalsIgnoreCase("SubErrorCode"))
			{
	    		section=localName;
	    		subErrorCode= new ErrorCode();
	    	}
	    	else if (localName.equalsIgnoreCase("AdditionalInformation"))
			{
	    		section=localName;
	    		additionalInformation= new AdditionalInformation();
	    	}
	    	else if (localName.equalsIgnoreCase("Value"))
			{
	    		value= new CodeDescription();
	    		section=localName;
	    		
	    	}
	    	
	    	currentElement=localName;
	    	textBuffer= new StringBuilder();
	    	
	    }
	    
	    @Override
		public void characters(char[] ch, int start, int length) {

	        // Text for one element may arrive across several calls. Each branch re-sets its field
	        // from the whole buffer, so the final call leaves the complete value.
	        this.textBuffer.append(ch,start,length);
			
			// section chooses which object owns Code or Description. For example, Code under Alert
			// sets the alert's code, while Code under ResponseStatus goes to the response's
			// status.
			if(currentElement.equalsIgnoreCase("Code"))
			{
				if(section.equalsIgnoreCase("ResponseStatus"))
				{
					rtsResponse.getResponse().getResponseStatus().setCode(this.textBuffer.toString());
				}
				else if(section.equalsIgnoreCase("Alert"))
				{
					alert.setCode(this.textBuffer.toString());
				}
				else if(section.equalsIgnoreCase("PrimaryErrorCode"))
				{
					errorDetail.getPrimaryErrorCode().setCode(this.textBuffer.toString());
				}
				else if(section.equalsIgnoreCase("SubErrorCode"))
				{
					subErrorCode.setCode(this.textBuffer.toString());
				}
				else if(section.equalsIgnoreCase("Value"))
				{
					value.setCode(this.textBuffer.toString());
				}
			}
			else if(currentElement.equalsIgnoreCase("Description"))
			{
				if(section.equalsIgnoreCase("ResponseStatus"))
				{
					rtsResponse.getResponse().getResponseStatus().setDescription(this.textBuffer.toString());
				}
				else if(section.equalsIgnoreCase("Alert"))
				{
					alert.setDescription(this.textBuffer.toString());
				}
				else if(section.equalsIgnoreCase("PrimaryErrorCode"))
				{
					errorDetail.getPrimaryErrorCode().setDescription(this.textBuffer.toString());
				}
				else if(section.equalsIgnoreCase("SubErrorCode"))
				{
					subErrorCode.setDescription(this.textBuffer.toString());
				}
				else if(section.equalsIgnoreCase("Value"))
				{
					value.setDescription(this.textBuffer.toString());
				}
			}
			else if(currentElement.equalsIgnoreCase("CustomerContext"))
			{
				rtsResponse.getResponse().getTransactionReference().setCustomerContext(this.textBuffer.toString());
			}
			else if(currentElement.equalsIgnoreCase("TransactionIdentifier"))
			{
				rtsResponse.getResponse().getTransactionReference().setTransactionIdentifier(this.textBuffer.toString());
			}
			else if(currentElement.equalsIgnoreCase("Severity"))
			{
				// Severity and the fields below ignore section and use the current errorDetail.
				// With none open, the resulting NullPointerException ends the parse and
				// parseResponse returns null.
				errorDetail.setSeverity(this.textBuffer.toString());
			}
			else if(currentElement.equalsIgnoreCase("Digest"))
			{
				if(section.equalsIgnoreCase("PrimaryErrorCode"))
				{
					errorDetail.getPrimaryErrorCode().setDigest(this.textBuffer.toString());
				}
				else if(section.equalsIgnoreCase("SubErrorCode"))
				{
					subErrorCode.setDigest(this.textBuffer.toString());
				}
			}
			else if(currentElement.equalsIgnoreCase("MinimumRetrySeconds"))
			{
				errorDetail.setMinimumRetrySeconds(this.textBuffer.toString());
			}
			else if(currentElement.equalsIgnoreCase("LocationElementName"))
			{
				errorDetail.getLocation().setLocationElementName(this.textBuffer.toString());
			}
			else if(currentElement.equalsIgnoreCase("XPathOfElement"))
			{
				errorDetail.getLocation().setXPathOfElement(this.textBuffer.toString());
			}
			else if(currentElement.equalsIgnoreCase("OriginalValue"))
			{
				errorDetail.getLocation().setOriginalValue(this.textBuffer.toString());
			}
			else if(currentElement.equalsIgnoreCase("Type"))
			{
				additionalInformation.setType(this.textBuffer.toString());
			}
			else if (currentElement.equalsIgnoreCase("AuthenticationToken")){				
				
				// The token goes to UsernameToken's static session state, not into rtsResponse.
				UsernameToken.setSessionToken(this.textBuffer.toString());
			}
			
		}

		@Override 
		public void endElement(String url, String localName, String qName)
		{
			if (localName.equalsIgnoreCase("Alert"))
			{
				// Each child built at its start tag and filled by characters is attached to its
				// parent list here, at its end tag.
				rtsResponse.getResponse().getAlerts().add(alert);
				
			}
			else if (localName.equalsIgnoreCase("PrimaryErrorCode"))
			{
				section=parentSection;
				
			}
			else if (localName.equalsIgnoreCase("SubErrorCode"))
			{
				section=parentSection;
				errorDetail.getSubErrorCode().add(subErrorCode);
				
			}
			else if (localName.equalsIgnoreCase("Value"))
			{
				additionalInformation.getValue().add(value);
				// Returns to AdditionalInformation, where no Code or Description branch applies
				// until the next Value opens.
				section="AdditionalInformation";
				
			}
			else if (localName.equalsIgnoreCase("AdditionalInformation"))
			{
				errorDetail.getAdditionalInformation().add(additionalInformation);
				section=parentSection;
				
			}
			else if (localName.equalsIgnoreCase("ErrorDetail"))
			{
				// Section is not reset here, so it stays ErrorDetail until another block starts.
				rtsResponse.getError().getErrorDetails().add(errorDetail);
				
			}
			currentElement="";

	    }
		
	}

}
