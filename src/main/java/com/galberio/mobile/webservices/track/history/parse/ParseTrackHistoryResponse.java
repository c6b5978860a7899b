/*
 * Turns the SOAP text returned by the track history service into a TrackHistoryResponse, using a
 * namespace-aware SAX parser. parseResponse clears a static result field, sets up a reader and
 * hands it a fresh handler. The handler's startDocument creates the response in that static field,
 * and startElement, characters and endElement then fill it. The handler keeps the current element
 * name and a "context" naming the enclosing structure, so that shared leaf names such as Code and
 * Description land on the right object. Any exception is printed and gives null, and parse exposes
 * the same path through WebServiceResponseParser.
 */
package com.galberio.mobile.webservices.track.history.parse;

import com.galberio.mobile.webservices.base.WebServiceResponse;
import com.galberio.mobile.webservices.common.CodeDescription;
import com.galberio.mobile.webservices.common.error.AdditionalInformation;
import com.galberio.mobile.webservices.common.error.ErrorCode;
import com.galberio.mobile.webservices.common.error.ErrorDetail;
import com.galberio.mobile.webservices.response.WebServiceResponseParser;
import com.galberio.mobile.webservices.security.UsernameToken;
import com.galberio.mobile.webservices.track.history.response.TrackHistoryResponse;
import com.galberio.mobile.webservices.track.history.type.TrackHistoryData;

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
 * TrackHistoryResponse Parser class
 */
public class ParseTrackHistoryResponse implements WebServiceResponseParser {

	//region Variables
	private static TrackHistoryResponse trackHistoryResponse = null;
     /**
      * Shared instance handed out by getInstance; the class has no instance fields, so all parsing
      * state lives in the static field and in each call's handler.
      */
     private static ParseTrackHistoryResponse _instance = null;
     //endregion

	/**
	 * Build a method to return instance of this class
	 *
	 */
	public static ParseTrackHistoryResponse getInstance(){
		if(_instance == null){
			_instance = new ParseTrackHistoryResponse();
		}
		return _instance;
	}
	
	/**
     * This method parses the response from the service, and returns an object of TrackHistoryResponse type
     * @param response - a String object containing the response from the Track History service
     * @return an object of TrackHistoryResponse type
     */
    public static synchronized TrackHistoryResponse parseResponse(String response){
            // Drops the result of an earlier call; startDocument sets this field again for the new
            // document.
            trackHistoryResponse = null;
            // Becomes true only when xmlReader.parse returns without throwing, so a response left
            // half built by a failed parse is discarded and null is returned instead.
            boolean parsed = false;

            try
            {
                   SAXParserFactory spf = SAXParserFactory.newInstance();
                   // The handler matches on localName, which a non-namespace-aware parser may
                   // leave empty; without this setting no element would match and the response
                   // would stay empty.
                   spf.setNamespaceAware(true);
                   SAXParser saxParser = spf.newSAXParser();

                   XMLReader xmlReader = saxParser.getXMLReader();
                   // Do not resolve external entities where the parser supports switching them off
                   try {
                          // Unsupported features raise a SAXException subclass; the empty catch
                          // lets parsing go on with the reader's defaults in that case.
                          xmlReader.setFeature("http://xml.org/sax/features/external-general-entities", false);
                          xmlReader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                   } catch (SAXException ignored) {
                   }
                   // A new handler on each call, so context, the objects under construction and
                   // the text buffer all start empty.
                   TrackHistoryResponseHandler trackHistoryResponseHandler = new TrackHistoryResponseHandler();
                   xmlReader.setContentHandler(trackHistoryResponseHandler);

                   // Parsing is synchronous: every handler callback has run, and the response is
                   // complete, by the time this returns.
                   xmlReader.parse(new InputSource(new StringReader(response)));
                   parsed = true;

            }
            catch(NullPointerException ne)
            {
                   // A null response string fails at new StringReader(null) and lands here; parsed
                   // stays false, so the method returns null.
                   ne.printStackTrace();
            }
            catch(ParserConfigurationException pce) {
                   pce.printStackTrace();
            }
            catch (SAXException se) {
                   // Malformed XML, for example an unclosed tag, ends up here with parsed still
                   // false.
                   se.printStackTrace();
            }
            catch (IOException ie) {
                   ie.printStackTrace();
            }
            catch(Exception e)
            {
                   // Catches anything else a handler callback throws, so no exception ever escapes
                   // parseResponse; the caller only sees null.
                   e.printStackTrace();
            }

            // This static field is shared by all calls; parseResponse is synchronized so two threads
            // cannot mix results. If parsing fails anywhere, this is null.
            return (parsed ? trackHistoryResponse : null);
     }


     /**
       * SAX handler that builds the TrackHistoryResponse.
       *
       *
       */
      static class TrackHistoryResponseHandler extends DefaultHandler {

             //region Variables

             private String currentElement = "";
             /**
              * Name of the latest structure element opened (ResponseStatus, TransactionReference,
              * Alert, TrackHistoryData, ErrorDetail, PrimaryErrorCode, SubErrorCode,
              * AdditionalInformation or Value); characters uses it to route shared child names. It
              * is not a stack: only certain end tags restore it.
              */
             private String context = "";

             /**
              * Objects under construction: each is created when its start tag opens and added to
              * its parent when its end tag closes, so an object is only visible in the response
              * once its element has closed.
              */
             private CodeDescription alert = null;
             private TrackHistoryData trackHistoryData = null;
             private ErrorDetail errorDetail = null;
             private ErrorCode subErrorCode = null;
             private AdditionalInformation additionalInformation = null;
             private CodeDescription value = null;
             /**
              * Set only to "ErrorDetail", when an ErrorDetail opens; the end tags of
              * PrimaryErrorCode, SubErrorCode and AdditionalInformation restore context from it.
              */
             private String savedContext = "";

   			/**
   			 * Buffer for the text of the current element; it is created in startDocument and
   			 * emptied at every start tag.
   			 */
   			private StringBuilder text = null;

             //endregion

             private TrackHistoryResponseHandler() {
             }

             /*
              * (non-Javadoc)
              * @see org.xml.sax.helpers.DefaultHandler#startDocument()
              */
             @Override
             public void startDocument() {
                   // One response per document; it is written to the outer class's static field,
                   // which is the object parseResponse returns.
                   trackHistoryResponse = new TrackHistoryResponse();

                   text = new StringBuilder();
             }

             /*
              * (non-Javadoc)
              * @see org.xml.sax.helpers.DefaultHandler#startElement(java.lang.String, java.lang.String, java.lang.String, org.xml.sax.Attributes)
              */
             @Override
             public void startElement(String uri, String localName, String qName,
                          Attributes attributes) {

                   // These two only switch context; their values go straight into objects already
                   // owned by the response, so nothing is created here.
                   if (localName.equalsIgnoreCase("ResponseStatus") || localName.equalsIgnoreCase("TransactionReference")) {

                		   context = localName;
                   }

                   else if(localName.equalsIgnoreCase("Alert")){
        	    		context = localName;
        	    		// A fresh Alert for each Alert element; endElement adds it to the
        	    		// response's alert list.
        	    		alert = new CodeDescription();
        	    	}

                   else if(localName.equalsIgnoreCase("TrackHistoryData"))
                   {
					context = localName;
					// A fresh entry for each TrackHistoryData element; its child values are
					// written into it until the matching end tag adds it to the list.
					trackHistoryData = new TrackHistoryData();
                   }

                   else if(localName.equalsIgnoreCase("ErrorDetail"))
                   {
					// Remembers ErrorDetail as the context to go back to after its nested code and
					// information blocks close.
					savedContext = localName;
					errorDetail = new ErrorDetail();

					context = localName;
					// The fault flag is the string "true" and is set as soon as an ErrorDetail
					// opens, before any of its contents have been read.
					trackHistoryResponse.setHasFault("true");
                   }

                   else if(localName.equalsIgnoreCase("PrimaryErrorCode")){
						// PrimaryErrorCode has no object of its own; characters writes its fields
						// into errorDetail.getPrimaryErrorCode().
						context = localName;
                   }

                   else if(localName.equalsIgnoreCase("SubErrorCode")){
						context = localName;
						subErrorCode = new ErrorCode();
                   }

                   else if(localName.equalsIgnoreCase("AdditionalInformation")){
					context = localName;
					additionalInformation = new AdditionalInformation();
                   }

                   else if(localName.equalsIgnoreCase("Value")){

					value = new CodeDescription();

					context = localName;
                   }

                   // Set for every element, including the structure elements; only leaf names
                   // match a branch in characters.
                   currentElement = localName;

                   // Emptied so each element's value starts fresh and never carries text from the
                   // element before it.
                   text.setLength(0);
             }

             /*
              * (non-Javadoc)
              * @see org.xml.sax.helpers.DefaultHandler#characters(char[], int, int)
              */
             @Override
             public void characters(char[] ch, int start, int length) {

                   // SAX may split one element's text across several calls. Each branch stores the
                   // whole buffer so far, so the last call leaves the full value: "1Z99" given as
                   // "1Z" then "99" is stored first as "1Z" and then as "1Z99".
                   text.append(ch, start, length);

                   // Code occurs in several structures, and context picks the target. Under
                   // TransactionReference, TrackHistoryData, ErrorDetail or AdditionalInformation
                   // no branch matches and the value is dropped.
                   if(currentElement.equalsIgnoreCase("Code"))
           		{
                       if(context.equalsIgnoreCase("ResponseStatus")){
       				trackHistoryResponse.getResponse().getResponseStatus().setCode(text.toString());
                       }
                       else if(context.equalsIgnoreCase("Alert")){
       				alert.setCode(text.toString());
                       }
                       else if(context.equalsIgnoreCase("PrimaryErrorCode")){
       				errorDetail.getPrimaryErrorCode().setCode(text.toString());
                       }
                       else if(context.equalsIgnoreCase("SubErrorCode")){
       				subErrorCode.setCode(text.toString());
                       }
                       else if(context.equalsIgnoreCase("Value")){
       				value.setCode(text.toString());
                       }
           		}
                   else if(currentElement.equalsIgnoreCase("Description")){
        		// Description is routed by context in the same way as Code.
        		if(context.equalsIgnoreCase("ResponseStatus"))
        			trackHistoryResponse.getResponse().getResponseStatus().setDescription(text.toString());
        		else if(context.equalsIgnoreCase("Alert")){
        			alert.setDescription(text.toString());
        		}
        		else if(context.equalsIgnoreCase("PrimaryErrorCode")){
        			errorDetail.getPrimaryErrorCode().setDescription(text.toString());
        		}
        		else if(context.equalsIgnoreCase("SubErrorCode")){
        			subErrorCode.setDescription(text.toString());
        		}
        		else if(context.equalsIgnoreCase("Value")){
    				value.setDescription(text.toString());
                   }
        	}
                   else if(currentElement.equalsIgnoreCase("CustomerContext")){
					// CustomerContext and TransactionIdentifier are written whatever the context
					// is.
					trackHistoryResponse.getResponse().getTransactionReference().setCustomerContext(text.toString());
                   }
                   else if (currentElement.equalsIgnoreCase("TransactionIdentifier")) {
					trackHistoryResponse.getResponse().getTransactionReference().setTransactionIdentifier(text.toString());
                   }
                   else if (currentElement.equalsIgnoreCase("InquiryNumber")) {
					// The following fields go to the entry opened by the most recent
					// TrackHistoryData start tag.
					trackHistoryData.setInquiryNumber(text.toString());
                   }
                   else if (currentElement.equalsIgnoreCase("StatusCode")) {
					trackHistoryData.setStatusCode(text.toString());
                   }

                   else if (currentElement.equalsIgnoreCase("StatusDescription")) {
					trackHistoryData.setStatusDescription(text.toString());
                   }

                   else if (currentElement.equalsIgnoreCase("InquiryNickname")) {
					trackHistoryData.setInquiryNickname(text.toString());
                   }

                   else if (currentElement.equalsIgnoreCase("LastActivityScanTimeStamp")) {
					trackHistoryData.setLastActivityScanTimeStamp(text.toString());
                   }

                   else if (currentElement.equalsIgnoreCase("LastTrackedTimeStamp")) {
					trackHistoryData.setLastTrackedTimeStamp(text.toString());
                   }

                   else if (currentElement.equalsIgnoreCase("NumberType")) {
					trackHistoryData.setNumberType(text.toString());
                   }
                   else if (currentElement.equalsIgnoreCase("SavedStatus")) {
					trackHistoryData.setSavedStatus(text.toString());
                   }
        		else if(currentElement.equalsIgnoreCase("Severity")){
        			// Severity, MinimumRetrySeconds and the location fields all go to the
        			// ErrorDetail currently open.
        			errorDetail.setSeverity(text.toString());
        		}
        		else if(currentElement.equalsIgnoreCase("Digest")){
            		// Digest is stored only under PrimaryErrorCode or SubErrorCode; under any
            		// other context it is ignored.
            		if(context.equalsIgnoreCase("PrimaryErrorCode"))
            			errorDetail.getPrimaryErrorCode().setDigest(text.toString());
            		else if(context.equalsIgnoreCase("SubErrorCode"))
            			subErrorCode.setDigest(text.toString());
        		}
				else if(currentElement.equalsIgnoreCase("MinimumRetrySeconds")){
					errorDetail.setMinimumRetrySeconds(text.toString());
				}
				else if(currentElement.equalsIgnoreCase("LocationElementName")){
					errorDetail.getLocation().setLocationElementName(text.toString());
				}
				else if(currentElement.equalsIgnoreCase("XPathOfElement")){
					errorDetail.getLocation().setXPathOfElement(text.toString());
				}
				else if(currentElement.equalsIgnoreCase("OriginalValue")){
					errorDetail.getLocation().setOriginalValue(text.toString());
				}
				else if(currentElement.equalsIgnoreCase("Type")){
					// Type goes to the AdditionalInformation currently open, whatever the context
					// is.
					additionalInformation.setType(text.toString());
				}
        		else if(currentElement.equalsIgnoreCase("AuthenticationToken")){
        			// The token is handed to UsernameToken.setSessionToken instead of being stored
        			// in the response.
        			UsernameToken.setSessionToken(text.toString());
        		}

             }


             /**
              * Attaches each finished object to its parent at its end tag and moves context back
              * out of nested blocks.
              */
             @Override
             public void endElement(String uri, String localName, String qName) {

				if (localName.equalsIgnoreCase("Alert")){
				trackHistoryResponse.getResponse().getAlerts().add(alert);
				}

				else if(localName.equalsIgnoreCase("TrackHistoryData"))
            	{
					trackHistoryResponse.getTrackHistoryData().add(trackHistoryData);
				}

				else if(localName.equalsIgnoreCase("PrimaryErrorCode"))
				{
					// Goes back to the ErrorDetail context once the primary code block closes.
					context = savedContext;
				}

				else if(localName.equalsIgnoreCase("SubErrorCode")){

					// Get the context before this.  The ErrorDetail context
					// was saved.
					context = savedContext;

					// Also, save the SubErrorCode inside the main ErrorDetail
					errorDetail.getSubErrorCode().add(subErrorCode);
				}

				else if(localName.equalsIgnoreCase("Value"))
				{
					// Context goes back to the enclosing AdditionalInformation, so a Code or
					// Description after this point no longer writes into the Value just closed.
					additionalInformation.getValue().add(value);

					context = "AdditionalInformation";
				}

				else if(localName.equalsIgnoreCase("AdditionalInformation"))
				{
					// The information block joins the current ErrorDetail, and context goes back
					// to ErrorDetail.
					errorDetail.getAdditionalInformation().add(additionalInformation);

					context = savedContext;
				}

				else if(localName.equalsIgnoreCase("ErrorDetail")){
					// Save the main ErrorDetail in the error object.
					trackHistoryResponse.getError().getErrorDetails().add(errorDetail);
				}

				// Cleared so that text between tags after an element closes, such as whitespace,
				// matches no branch in characters.
				currentElement = "";

             }

      } // ~Handler

	/**
	 * Interface entry point; it delegates to the static synchronized method, so every caller
	 * shares one lock and one result field.
	 */
	@Override
	public WebServiceResponse parse(String response) {
		return parseResponse(response);
	}

}
