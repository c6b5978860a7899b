/*
 * Turns an enrollment service reply, given as an XML string, into an MCEnrollmentResponse by SAX
 * parsing. parseResponse builds a namespace-aware reader and installs a fresh
 * EnrollmentResponseHandler, whose callbacks fill the static enrollmentResponse while parse runs.
 * startElement opens new list entries such as alerts, error details, questions and addresses, and
 * keeps each as the current one. endElement stores the trimmed text of the closed element,
 * choosing its target by substring tests on the path built from a stack of open local names.
 * Indicator elements set their flag to true on presence alone, whatever their text.
 */
package com.galberio.mobile.webservices.enrollment.parse;

import com.galberio.mobile.webservices.base.WebServiceResponse;
import com.galberio.mobile.webservices.common.Address;
import com.galberio.mobile.webservices.common.AuthenticationMethod;
import com.galberio.mobile.webservices.common.CodeDescription;
import com.galberio.mobile.webservices.common.error.AdditionalInformation;
import com.galberio.mobile.webservices.common.error.ErrorCode;
import com.galberio.mobile.webservices.common.error.ErrorDetail;
import com.galberio.mobile.webservices.enrollment.response.MCEnrollmentResponse;
import com.galberio.mobile.webservices.enrollment.type.SyleRix;
import com.galberio.mobile.webservices.enrollment.type.EachAlertDestination;
import com.galberio.mobile.webservices.enrollment.type.IdText;
import com.galberio.mobile.webservices.enrollment.type.IdVerificationChoice;
import com.galberio.mobile.webservices.enrollment.type.MCEContactInfo;
import com.galberio.mobile.webservices.enrollment.type.MCEUpdateInfo;
import com.galberio.mobile.webservices.enrollment.type.PackageDeliveryOptions;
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
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

import unnamed.DisplayUtils;

/**
 * Stateless apart from the static fields below. Every entry point, the instance method parse
 * included, ends in the one static, synchronized parseResponse, so all callers share its lock and
 * its result field.
 */
public class ParseMCEnrollmentResponse implements
        WebServiceResponseParser {
	
	/**
	 * The one result object that both parseResponse and the nested handler use. startDocument
	 * replaces it with a new response, the callbacks fill it in, and parseResponse reads it after
	 * parse returns. It is static, so it holds only the most recent parse.
	 */
	private static MCEnrollmentResponse enrollmentResponse =null;
    /**
     * Created lazily by getInstance and then reused on every later call.
     */
    private static ParseMCEnrollmentResponse instance = null;
  

    /*
     * Singleton Creation
     */
    public static ParseMCEnrollmentResponse getInstance() {
        // The first call creates the instance and every later call returns that same object.
        if (instance == null) {
            instance = new ParseMCEnrollmentResponse();
        }
        return instance;
    }

   
 
    	/**
    	 * Parses an enrollment service response and returns the resulting response object.
    	 * @param mcEnrollmentResponse the response XML
    	 * @return the parsed response
    	 */
    	public static synchronized MCEnrollmentResponse parseResponse(String mcEnrollmentResponse) {      
    		
            // All failures are caught and printed here. The caller then gets null; the field is
            // cleared first and parses run one at a time.
            enrollmentResponse = null;
            // Becomes true only once reader.parse has returned normally. A response that was
            // partly built before an exception is therefore never handed back.
            boolean parsed = false;
            try {
            	
                // A new factory and parser are made on each call, so no parser state is carried
                // from one response to the next.
                SAXParserFactory spf = SAXParserFactory.newInstance();
                // Namespace awareness fills in the localName argument of the SAX callbacks, which
                // is the prefix-free name that every test in the handler compares against.
                spf.setNamespaceAware(true);
                SAXParser sp = spf.newSAXParser();

                XMLReader reader = sp.getXMLReader();                
                // Keep external entities out of the parsed response where the parser allows it
                try {
                    // Each feature is requested separately. A parser that rejects one throws a
                    // SAXException, which the empty catch below absorbs, and parsing then goes
                    // ahead with that parser's defaults.
                    reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
                    reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                } catch (SAXException e) {
                    // parser does not support these features
                }
                // A new handler per call means every current-entry field starts out null. Fields
                // such as errorDetail or syleRix cannot leak from an earlier response.
                reader.setContentHandler(new EnrollmentResponseHandler());

                // A null argument fails here, because StringReader needs a string. The
                // NullPointerException catch below then prints it, and the caller receives null.
                InputSource inputSource = new InputSource(
                        new StringReader(mcEnrollmentResponse));
                // The handler callbacks run synchronously inside this call, in document order, so
                // enrollmentResponse is complete when it returns.
                reader.parse(inputSource);
                parsed = true;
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

            // Where parsing failed, the field may hold a partly filled object; the flag makes sure
            // the caller gets null instead.
            return parsed ? enrollmentResponse : null;
    	}

 
	/**
	 * Delegates to the static parser so the WebServiceResponseParser interface can be used. The
	 * instance holds no state of its own.
	 */
	@Override
	public WebServiceResponse parse(String responseString) {
		// The return type widens to WebServiceResponse, so MCEnrollmentResponse is presumably a
		// subtype of it, since the assignment compiles.
		return ParseMCEnrollmentResponse.parseResponse(responseString);
	}
	
	/**
	 * SAX callback handler that builds the response. It works as a small state machine: the
	 * element stack records where the parser is, and the current-entry fields below point at the
	 * list item most recently opened of each kind.
	 */
	static class EnrollmentResponseHandler extends DefaultHandler {        
        
        /**
         * Holds the local names of the elements currently open, with the outermost at the bottom.
         * A name is pushed in startElement and popped as the last step of endElement, so it always
         * mirrors the nesting at the callback in progress.
         */
        public Stack<String> elementPath;

        /**
         * The Alert entry opened last. Its Code and Description text goes here when they close
         * under a Response/Alert path.
         */
        private CodeDescription alert = null;      
        /**
         * The ErrorDetail entry opened last. Fault fields such as Severity, Location and the
         * primary and sub error codes are written to it.
         */
        private ErrorDetail errorDetail = null;       
       
        /**
         * The HouseHoldMembers entry opened last. Name fields and the date of birth under
         * HouseHoldMembers go to it.
         */
        private MCEContactInfo houseHoldMember = null;
        /**
         * The SyleRix entry opened last under delivery instructions. It takes the Type, SendBy,
         * SendToEmail and nested AlertDestination values.
         */
        private SyleRix syleRix = null;
        /**
         * The IdVerificationQuestions entry opened last. Its ContactName, QuestionId and Text, and
         * any answer choices that follow, attach to it.
         */
        private IdVerificationChoice idVerificationQuestion = null;
        /**
         * The AnswerChoices entry opened last. Its Text and ID are filled when those elements
         * close.
         */
        private IdText answerChoice = null;
        /**
         * The Address entry opened last under SuggestedAddresses. It receives the address lines,
         * City, StateProvince, PostalCode and Country.
         */
        private Address suggestedAddress = null;
        
        /**
         * The AlertDestination entry opened last, wherever it sits. MediaType, MediaSendTo, Name,
         * Locale values and the remove indicator go to it.
         */
        private EachAlertDestination alertDestination = null;
          
        /**
         * Built when an UpdateInfo element opens and filled while parsing. It is attached to the
         * enrollment info only in endDocument.
         */
        private MCEUpdateInfo updateInfo = null;
     
        /**
         * Collects character data between callbacks. It is reset after each end tag, so it holds
         * the text gathered since the previous element closed.
         */
        private CharArrayWriter charBuffer = null;
        
        
        /**
         * The Value entry opened last inside the current AdditionalInformation. Fault codes and
         * descriptions under AdditionalInformation/Value are set on it.
         */
        private CodeDescription additionalInfoValue = null;
        /**
         * The AdditionalInformation entry opened last under the current ErrorDetail. It is created
         * only for fault responses.
         */
        private AdditionalInformation additionalInformation = null;
        /**
         * The AuthenticationMethod entry opened last. It takes the Code and Description under
         * AuthenticationMethodsList/AuthenticationMethod.
         */
        private AuthenticationMethod authenticationMethod = null;
        /**
         * Set when a PackageDeliveryOptions element opens. The three preference fields stay unset
         * when no such element came first.
         */
        private PackageDeliveryOptions packageDeliveryOptions = null;
        
        /**
         * Private, so handlers are created only through parseResponse, one for each parse.
         */
        private EnrollmentResponseHandler() {
        }
        
        @Override
		public void startDocument() {
			// Replaces the shared result, so each parse starts from an empty response instead of
			// adding to the one before.
			enrollmentResponse = new MCEnrollmentResponse();
			// The stack and the buffer are made here rather than in the constructor. Each document
			// therefore starts with an empty path and no leftover text.
			elementPath = new Stack<String>();
			charBuffer = new CharArrayWriter();
		}
        
        @Override
		public void endDocument() throws SAXException {
           
			// UpdateInfo is built apart from the tree in startElement. Attaching it here, after
			// every field is read, puts it on the enrollment info only when the reply contained an
			// UpdateInfo element.
			if(updateInfo!= null)
				enrollmentResponse.getEnrollmentInfo().setUpdateInfo(updateInfo );
				
			// CharArrayWriter holds no outside resource, so closing it only ends this parse's use
			// of the buffer.
			charBuffer.close();
			super.endDocument();
		}
             
        @Override
		public void startElement(String namespaceURI, String localName, String qName,
                Attributes attrs) {        	
        	        	 
            // Pushed before any path test, so paths checked below end with the current element. An
            // example is ".../SyleRix/AlertDestination".
            elementPath.push(localName);
    		// Only elements that start a new list entry or a container are handled here. Each
    		// opens a fresh object, adds it to its list and keeps it as current, so the text that
    		// closes later falls into the right entry. Two Alert elements, for example, give two
    		// CodeDescription entries, and each Code fills its own entry.
    		if (localName.equals("Alert")) {

    			alert = new CodeDescription();
    			// The entry is added to the list right away, while still empty. Its fields are set
    			// later through the alert reference.
    			enrollmentResponse.getResponse().getAlerts().add(alert);

			} else if (localName.equals("Fault")) {
				// Only the flag is set here. The error fields handled below are gated by
				// isFaultResponse.
				enrollmentResponse.setHasFault("true");
			} else if (localName.equals("ErrorDetail")) {

				// A new ErrorDetail replaces the current one, so every later fault field goes to
				// this entry until the next ErrorDetail opens.
				errorDetail = new ErrorDetail();
				enrollmentResponse.getError().getErrorDetails().add(errorDetail);

			} else if (localName.equals("SubErrorCode")) {

				// An empty ErrorCode is appended, and endElement fills the last entry with size()
				// - 1. Three SubErrorCode elements give three entries, each filled in turn. With
				// no ErrorDetail open the element is ignored.
				if (errorDetail != null)
					errorDetail.getSubErrorCode().add(new ErrorCode());

			} else if (localName.equals("AdditionalInformation")) {
				// Opened only inside a fault that has a current ErrorDetail. Otherwise
				// additionalInformation keeps its earlier value, which is null if none was opened
				// before.
				if ((enrollmentResponse.isFaultResponse()) && (errorDetail != null)) {
					additionalInformation = new AdditionalInformation();
					errorDetail.getAdditionalInformation().add(additionalInformation);
				}

			} else if (localName.equals("Value")) {
				// Every Value element is tested here, but an entry is created only under a fault
				// that has both an ErrorDetail and an AdditionalInformation open.
				if ((enrollmentResponse.isFaultResponse()) && (errorDetail != null)
						&& (additionalInformation != null)) {
					additionalInfoValue = new CodeDescription();
					additionalInformation.getValue().add(additionalInfoValue);
				}

			}
			
			else if (localName.equals("IdVerificationQuestions")) {

				// Each question becomes the current one, so its ContactName, QuestionId, Text and
				// AnswerChoices attach to it until the next question opens.
				idVerificationQuestion = new IdVerificationChoice();
				enrollmentResponse.getVerificationInformation().getIdVerificationQuestions().add(idVerificationQuestion);

			
			}
		
			else if (localName.equals("AnswerChoices")) {

				// The choice is always made current so its Text and ID can be stored, but it joins
				// a list only when a question has been opened.
				answerChoice = new IdText();
				if(idVerificationQuestion!= null)
				idVerificationQuestion.getAnswerChoices().add(answerChoice);

			} 
				else if (localName.equals("HouseHoldMembers")) {
					// Each household member opened here receives the FirstName through DateOfBirth
					// and Nicknames values that close below a HouseHoldMembers path.
					houseHoldMember = new MCEContactInfo();
					enrollmentResponse.getEnrollmentInfo().getHouseHoldMembers().add(houseHoldMember);

			} else if(localName.equals("SyleRix")) {
				
				// Each SyleRix element appends a new entry to the delivery instructions list and
				// becomes the target for its Type, SendBy, SendToEmail and destinations.
				syleRix = new SyleRix();
				enrollmentResponse.getEnrollmentInfo().getDeliveryInstructions().getSyleRix().add(syleRix );
				
			}
			else if(localName.equals("AlertDestination")) {
				
				// The new destination always becomes current, even where no list takes it. Its
				// child values therefore still have a target.
				alertDestination = new EachAlertDestination();
				
				// The same AlertDestination element is routed by its ancestor. Under delivery
				// alerts it joins the current SyleRix entry. Under the SurePost notify
				// block it joins that block's list. Anywhere else it is only kept as the current
				// destination.
				if(DisplayUtils.getPath(elementPath).contains("/EnrollmentInformation/DeliveryInstructions/SyleRix")){
					// When no SyleRix entry is current, a new one is created here so the add below
					// has a target; that entry is not put in the delivery instructions list.
					if(syleRix== null)
						syleRix = new SyleRix();
					
					syleRix.getAlertDestinations().add(alertDestination);
					
				}
				
				else if(DisplayUtils.getPath(elementPath).contains("/EnrollmentInformation/SurePostOrBasicPackageSetting/SurePostOrBasicPackageNotify"))
					enrollmentResponse.getEnrollmentInfo().getSurePostOrBasicPackageSetting().getSurePostOrBasicPackageNotify().getAlertDestinations().add(alertDestination);				
				
				
				
				
				
			}
			
			else if(localName.equals("Address")) {
				
				// The path already ends with this Address, so only an Address directly under
				// SuggestedAddresses opens an entry. Other Address elements leave suggestedAddress
				// as it was.
				if(DisplayUtils.getPath(elementPath).contains("/SuggestedAddresses/Address")) {
					suggestedAddress = new Address();
					enrollmentResponse.getSuggestedAddresses().add(suggestedAddress);		
				}				
				
			}
			
			else if (localName.equals("AuthenticationMethod")) {
				// Each AuthenticationMethod start adds a list entry. The end of an element with
				// the same local name also stores its trimmed text on the enrollment info, in
				// endElement.
				authenticationMethod = new AuthenticationMethod();
				enrollmentResponse.getAuthenticationMethods().add( authenticationMethod);
			}
			else if(localName.equals("PackageDeliveryOptions")){
				// The options object is placed on the enrollment info as soon as it opens. Its
				// fields are then filled as the preference elements close.
				packageDeliveryOptions = new PackageDeliveryOptions();
				enrollmentResponse.getEnrollmentInfo().setPackageDeliveryOptions(packageDeliveryOptions);
			}		
			 else
			 if(localName.equalsIgnoreCase("UpdateInfo")) {
				 // Matched without regard to case, unlike most names here. The object stays apart
				 // from the response until endDocument.
				 updateInfo = new MCEUpdateInfo();
			 }
			
			
					
		
			
		}

        /**
         * SAX may split an element's text over several calls. Writing every chunk into the buffer
         * joins the pieces before endElement reads them.
         */
        @Override
		public void characters(char ch[], int start, int length) {
            // Whitespace between tags is collected as well. The trim in endElement removes it, so
            // a leaf's stored value is its own text.
            charBuffer.write(ch, start, length);
        }

        @Override
		public void endElement(String namespaceURI, String localName, String qName) {
            // The buffer still holds the whitespace left since the last end tag. For a leaf
            // written as a newline, some spaces, "A1" and the closing tag, the text is that
            // whitespace plus "A1", and trim() gives "A1". For an element that only wraps
            // children, the result is usually empty, because each child's end reset the buffer.
            String data = charBuffer.toString();
            data = data.trim();
            // Resetting here, before any branch runs, keeps this element's text from flowing into
            // its parent's value.
            charBuffer.reset();

            // Dispatch is on the local name first, then on the path. The stack still holds the
            // closing element at this point, so every path test below ends with it, as in
            // "/Response/ResponseStatus/Code".
            if (localName.equals("Severity")) {
    			if (enrollmentResponse.isFaultResponse())
    				errorDetail.setSeverity(data);

    		} else if (localName.equals("Digest")) {
    			// Fault text only counts when a Fault was seen. The Digest is placed either on the
    			// primary code or on the sub error code appended last.
    			if (enrollmentResponse.isFaultResponse()) {
    				if (DisplayUtils.getPath(elementPath).contains(
    						"ErrorDetail/PrimaryErrorCode"))
    					errorDetail.getPrimaryErrorCode().setDigest(data);
    				else if (DisplayUtils.getPath(elementPath).contains(
    						"ErrorDetail/SubErrorCode"))
    					errorDetail.getSubErrorCode()
    							.get(errorDetail.getSubErrorCode().size() - 1)
    							.setDigest(data);
    			}

    		} else if (localName.equals("MinimumRetrySeconds"))
    			errorDetail.setMinimumRetrySeconds(data);

    		else if (localName.equals("LocationElementName"))
    			errorDetail.getLocation().setLocationElementName(data);
    		else if (localName.equals("XPathOfElement"))
    			errorDetail.getLocation().setXPathOfElement(data);
    		else if (localName.equals("OriginalValue"))
    			errorDetail.getLocation().setOriginalValue(data);
    		else
            if(localName.equalsIgnoreCase("AuthenticationToken") ){
    			UsernameToken.setSessionToken(data);
    		
    		}
            else if (localName.equals("Code")) {
    							

    			// The trailing slash matches only descendants of ErrorDetail. Being tested first,
    			// it keeps error codes from reaching the response status or alert branches below.
    			// Outside a fault, Codes under ErrorDetail are dropped.
    			if (DisplayUtils.getPath(elementPath).contains("/ErrorDetail/")) {
    				if (enrollmentResponse.isFaultResponse()) {
    					if (DisplayUtils.getPath(elementPath).contains(
    							"PrimaryErrorCode/Code"))
    						errorDetail.getPrimaryErrorCode().setCode(data);
    					else if (DisplayUtils.getPath(elementPath).contains(
    							"SubErrorCode/Code"))
    						errorDetail
    								.getSubErrorCode()
    								.get(errorDetail.getSubErrorCode().size() - 1)
    								.setCode(data);
    					else if (DisplayUtils.getPath(elementPath).contains(
    							"AdditionalInformation/Value/Code")) {
    						// Reached only with a path under AdditionalInformation/Value/Code, the
    						// Value that startElement opened and kept current.
    						additionalInfoValue.setCode(data);

    					}
    				}
    			} else if (DisplayUtils.getPath(elementPath).contains(
    					"/Response/ResponseStatus/Code"))
    				enrollmentResponse.getResponse().getResponseStatus()
    						.setCode(data);
    			else if (DisplayUtils.getPath(elementPath).contains(
    					"/Response/Alert/Code")) {
    				// Alert codes go to the Alert opened last, and are dropped when none was
    				// opened.
    				if(alert!= null)
    					alert.setCode(data);
    			}
    			else if(DisplayUtils.getPath(elementPath).contains("/EnrollmentInformation/EnrollmentStatus/Code")){
    				// Enrollment status, LeaveAt and the SyleRix entries are each matched by full
    				// path prefix. A Code elsewhere under EnrollmentInformation drops through to
    				// the later tests.
    				enrollmentResponse.getEnrollmentInfo().getEnrollmentStatus().setCode(data);
    			}
    						
    			else if(DisplayUtils.getPath(elementPath).contains("/EnrollmentInformation/DeliveryInstructions/LeaveAt")){
    				// This test has no trailing Code, so a Code anywhere below LeaveAt is stored
    				// as its code.
    				enrollmentResponse.getEnrollmentInfo().getDeliveryInstructions().getLeaveAt().setCode(data);
    			}			
    			
        			else if(DisplayUtils.getPath(elementPath).contains("/EnrollmentInformation/DeliveryInstructions/SyleRix/Type")){
        				// Type and SendBy codes go to the SyleRix entry opened last. When
        				// none is open, they are dropped.
        				if(syleRix!=null)
        				syleRix.getType().setCode(data);
        			}
        			else if(DisplayUtils.getPath(elementPath).contains("/EnrollmentInformation/DeliveryInstructions/SyleRix/SendBy")){
        				// Same rule as the Type branch above: SendBy goes to the current SyleRix
        				// entry only.
        				if(syleRix!=null)
        				syleRix.getSendBy().setCode(data);
        			}
        			
        			else if(DisplayUtils.getPath(elementPath).contains("/AlertDestinations/AlertDestination/MediaType")){
        				// Matches the destination's MediaType under any AlertDestinations list,
        				// whether under SyleRix or the SurePost notify block, and writes to the
        				// current destination.
        				if(alertDestination!= null)
        					alertDestination.getMediaType().setCode(data);
        			}
        			
        			else if(DisplayUtils.getPath(elementPath).contains("/SurePostOrBasicPackageSetting/SurePostOrBasicPackageNotify/Type")){
        				// The SurePost notify block is a single nested object and not a list, so
        				// its Type code is written straight through the getter chain.
        				enrollmentResponse.getEnrollmentInfo().getSurePostOrBasicPackageSetting().getSurePostOrBasicPackageNotify().getType().setCode(data);
        			}
        			
        			else if(DisplayUtils.getPath(elementPath).contains("/SurePostOrBasicPackageSetting/SurePostOrBasicPackageNotify/SendBy")){
        				enrollmentResponse.getEnrollmentInfo().getSurePostOrBasicPackageSetting().getSurePostOrBasicPackageNotify().getSendBy().setCode(data);
        			}
        			else if (DisplayUtils.getPath(elementPath).contains(
    				"/AuthenticationMethodsList/AuthenticationMethod/Code")) {
    				// The method opened last in startElement takes this code. With none open, it
    				// is dropped.
    				if(authenticationMethod != null)
    					authenticationMethod.setCode(data);
    		}
    		} else if (localName.equals("Description")) {
    			// Mirrors the Code branch path for path, with the same order of tests, so each
    			// Description goes to the same object as its sibling Code.
    			if (DisplayUtils.getPath(elementPath).contains("/ErrorDetail/")) {
    				if (enrollmentResponse.isFaultResponse()) {
    					if (DisplayUtils.getPath(elementPath).contains(
    							"PrimaryErrorCode/Description"))
    						errorDetail.getPrimaryErrorCode().setDescription(data);
    					else if (DisplayUtils.getPath(elementPath).contains(
    							"SubErrorCode/Description"))
    						errorDetail
    								.getSubErrorCode()
    								.get(errorDetail.getSubErrorCode().size() - 1)
    								.setDescription(data);
    					else if (DisplayUtils.getPath(elementPath).contains(
    							"AdditionalInformation/Value/Description")) {
    						// Set on the Value opened last under the current
    						// AdditionalInformation.
    						additionalInfoValue.setDescription(data);

    					}
    				}
    			} else if (DisplayUtils.getPath(elementPath).contains(
    					"/Response/ResponseStatus/Description")) {
    				// The overall response status description, kept outside ErrorDetail by the
    				// check above.
    				enrollmentResponse.getResponse().getResponseStatus()
    						.setDescription(data);
    			} else if (DisplayUtils.getPath(elementPath).contains(
    					"/Response/Alert/Description")) {
    				if(alert!= null)
    					alert.setDescription(data);
    			}
    			else if(DisplayUtils.getPath(elementPath).contains("/EnrollmentInformation/EnrollmentStatus/Description")){
    				enrollmentResponse.getEnrollmentInfo().getEnrollmentStatus().setDescription(data);
    			}
    			else if(DisplayUtils.getPath(elementPath).contains("/EnrollmentInformation/DeliveryInstructions/LeaveAt")){
    				enrollmentResponse.getEnrollmentInfo().getDeliveryInstructions().getLeaveAt().setDescription(data);
    			}
    			else  if(DisplayUtils.getPath(elementPath).contains("/EnrollmentInformation/DeliveryInstructions/SyleRix/Type")){
    				if(syleRix!=null)
    				syleRix.getType().setDescription(data);
    			}
                else if(DisplayUtils.getPath(elementPath).contains("/EnrollmentInformation/DeliveryInstructions/SyleRix/SendBy")){
    				if(syleRix!=null)
    				syleRix.getSendBy().setDescription(data);
    			}
                else if(DisplayUtils.getPath(elementPath).contains("/AlertDestinations/AlertDestination/MediaType")){
    				if(alertDestination!= null)
    					alertDestination.getMediaType().setDescription(data);
    			}
    			
    			else if(DisplayUtils.getPath(elementPath).contains("/SurePostOrBasicPackageSetting/SurePostOrBasicPackageNotify/Type")){
    				enrollmentResponse.getEnrollmentInfo().getSurePostOrBasicPackageSetting().getSurePostOrBasicPackageNotify().getType().setDescription(data);
    			}
    			
    			else if(DisplayUtils.getPath(elementPath).contains("/SurePostOrBasicPackageSetting/SurePostOrBasicPackageNotify/SendBy")){
    				enrollmentResponse.getEnrollmentInfo().getSurePostOrBasicPackageSetting().getSurePostOrBasicPackageNotify().getSendBy().setDescription(data);
    			}
    			else if (DisplayUtils.getPath(elementPath).contains(
    					"/AuthenticationMethodsList/AuthenticationMethod/Description")) 
    				if(authenticationMethod != null)
    					 authenticationMethod.setDescription(data);
    		

    		} else if (localName.equals("CustomerContext"))
    			enrollmentResponse.getResponse().getTransactionReference()
    					.setCustomerContext(data);
    		else if (localName.equals("TransactionIdentifier"))
    			enrollmentResponse.getResponse().getTransactionReference()
    					.setTransactionIdentifier(data);
    		
    		else if (localName.equals("EnrollmentToken")) {
    			// Only an EnrollmentToken directly under VerificationInformation is stored. Any
    			// other is ignored.
    			if (DisplayUtils.getPath(elementPath).contains("/VerificationInformation/EnrollmentToken")) 
    				enrollmentResponse.getVerificationInformation().setEnrollmentToken(data);
    			
    		}
    		
    		else if (localName.equals("ContactName")) {
    			
    			// A contact name goes to the current verification question or to the vacation
    			// contact, by its parent. Any other ContactName is ignored.
    			if (DisplayUtils.getPath(elementPath).contains("/VerificationInformation/IdVerificationQuestions/ContactName")) 
    				idVerificationQuestion.setContactName(data);
    			
    			else if (DisplayUtils.getPath(elementPath).contains("/EnrollmentInformation/VacationInformation/ContactName")) 
    				enrollmentResponse.getEnrollmentInfo().getVacationInformation().getContactInfo().setContactName(data);
    			
    			
    		}
    		
    		else if (localName.equals("QuestionId")) {

    			// QuestionId is set on the question opened last.
    			if (DisplayUtils.getPath(elementPath).contains("/VerificationInformation/IdVerificationQuestions/QuestionId")) 
    				idVerificationQuestion.setQuestionId(data);
    			
    		}
    			
    		else if (localName.equals("Text")) {

    				// The substring needs Text directly under IdVerificationQuestions. For
    				// ".../IdVerificationQuestions/AnswerChoices/Text" it fails and the next test
    				// matches, so answer text never overwrites the question text.
    				if (DisplayUtils.getPath(elementPath).contains("/VerificationInformation/IdVerificationQuestions/Text")) 
    					idVerificationQuestion.setText(data);
    				else if (DisplayUtils.getPath(elementPath).contains("/IdVerificationQuestions/AnswerChoices/Text") ) {
    					if(answerChoice != null)
    						answerChoice.setText(data);
    				}
    					
    				}
    			else if (localName.equals("ID")) {
    				
    				// Only IDs under AnswerChoices count, and they go to the choice opened last.
    				if (DisplayUtils.getPath(elementPath).contains("/IdVerificationQuestions/AnswerChoices/ID") ) {
    					if(answerChoice != null)
    						answerChoice.setId(data);
    				}
    				
    					
    				}
    		else if(localName.equals("EnrollmentNumber"))
    			enrollmentResponse.getEnrollmentInfo().setEnrollmentNumber(data);
    		else if(localName.equals("IdentityVerificationStatus"))
    			enrollmentResponse.getEnrollmentInfo().setIdentityVerificationnStatus(data);
    		
    		else if(localName.equals("BusinessName"))
    			enrollmentResponse.getEnrollmentInfo().setBusinessName(data);
    		else	
            if(localName.equals("AccessPointId"))
    			enrollmentResponse.getEnrollmentInfo().setAccessPointId(data);
            else if(localName.equals("AuthenticationMethod"))
    			enrollmentResponse.getEnrollmentInfo().setAuthenticationMethod(data);
    		else if(localName.equals("FirstName")) {
    			
    			
    			// Person fields share one routing, repeated for each name part and DateOfBirth:
    			// the primary contact first, then the household member opened last, then the
    			// primary contact inside UpdateInfo. The first test needs PrimaryContactInfo right
    			// after EnrollmentInformation, so an UpdateInfo copy does not match it.
    			if(DisplayUtils.getPath(elementPath).contains("/EnrollmentInformation/PrimaryContactInfo"))
    				enrollmentResponse.getEnrollmentInfo().getPrimaryContactInfo().setFirstName(data);
    			
    			else if(DisplayUtils.getPath(elementPath).contains("/EnrollmentInformation/HouseHoldMembers")) {
    				if(houseHoldMember!=null)
    					houseHoldMember.setFirstName(data);
    			}
    			
    			//Update
    			
    			else   if(DisplayUtils.getPath(elementPath).contains("/UpdateInfo/PrimaryContactInfo"))
    				updateInfo.getPrimaryContactInfo().setFirstName(data);
    			
    		}
    		else if(localName.equals("MiddleInitial")) {
    			
    			
    			// Same three-way routing as FirstName.
    			if(DisplayUtils.getPath(elementPath).contains("/EnrollmentInformation/PrimaryContactInfo"))
    				enrollmentResponse.getEnrollmentInfo().getPrimaryContactInfo().setMiddleInitial(data);
    			
    			else if(DisplayUtils.getPath(elementPath).contains("/EnrollmentInformation/HouseHoldMembers")) {
    				if(houseHoldMember!=null)
    					houseHoldMember.setMiddleInitial(data);
    			}
    			//Update
    			else    if(DisplayUtils.getPath(elementPath).contains("/UpdateInfo/PrimaryContactInfo"))
    				updateInfo.getPrimaryContactInfo().setMiddleInitial(data);
    			

    		}
    		else	
            if(localName.equals("LastName")) {
    			
    			
    			// Same three-way routing as FirstName.
    			if(DisplayUtils.getPath(elementPath).contains("/EnrollmentInformation/PrimaryContactInfo"))
    				enrollmentResponse.getEnrollmentInfo().getPrimaryContactInfo().setLastName(data);

    			else if(DisplayUtils.getPath(elementPath).contains("/EnrollmentInformation/HouseHoldMembers")) {
    				if(houseHoldMember!=null)
    					houseHoldMember.setLastName(data);
    			}
    			//Update
    			else    if(DisplayUtils.getPath(elementPath).contains("/UpdateInfo/PrimaryContactInfo"))
    				updateInfo.getPrimaryContactInfo().setLastName(data);

    		}
    		else	
            if(localName.equals("Suffix")) {
    			
    			
    			// Same three-way routing as FirstName.
    			if(DisplayUtils.getPath(elementPath).contains("/EnrollmentInformation/PrimaryContactInfo"))
    				enrollmentResponse.getEnrollmentInfo().getPrimaryContactInfo().setSuffix(data);
    			
    			else if(DisplayUtils.getPath(elementPath).contains("/EnrollmentInformation/HouseHoldMembers")) {
    				if(houseHoldMember!=null)
    					houseHoldMember.setSuffix(data);
    			}
    			//Update
    			else    if(DisplayUtils.getPath(elementPath).contains("/UpdateInfo/PrimaryContactInfo"))
    				updateInfo.getPrimaryContactInfo().setSuffix(data);

    		}
    		else if(localName.equals("DateOfBirth")) {
    			
    			
    			// Same three-way routing as FirstName. The date text is stored as given.
    			if(DisplayUtils.getPath(elementPath).contains("/EnrollmentInformation/PrimaryContactInfo"))
    				enrollmentResponse.getEnrollmentInfo().getPrimaryContactInfo().setDateOfBirth(data);
    			
    			else if(DisplayUtils.getPath(elementPath).contains("/EnrollmentInformation/HouseHoldMembers")) {
    				if(houseHoldMember!=null)
    					houseHoldMember.setDateOfBirth(data);
    			}
    			//Update
    			else    if(DisplayUtils.getPath(elementPath).contains("/UpdateInfo/PrimaryContactInfo"))
    				updateInfo.getPrimaryContactInfo().setDateOfBirth(data);

    		}
    		
    		else	
            if(localName.equals("Nicknames")) {
    			
    			
    			// Nicknames are appended, not set, so repeated Nicknames elements all stay on the
    			// list in document order.
    			if(DisplayUtils.getPath(elementPath).contains("/EnrollmentInformation/PrimaryContactInfo"))
    				enrollmentResponse.getEnrollmentInfo().getPrimaryContactInfo().getNicknames().add(data);
    			
    			else if(DisplayUtils.getPath(elementPath).contains("/EnrollmentInformation/HouseHoldMembers")) {
    				if(houseHoldMember!=null)
    					houseHoldMember.getNicknames().add(data);
    			}
    			//Update
    			
    			else    if(DisplayUtils.getPath(elementPath).contains("/UpdateInfo/PrimaryContactInfo"))
    				updateInfo.getPrimaryContactInfo().getNicknames().add(data);

    		}
    		else	
            if(localName.equals("AddressLine1")) {
    			
    			
    			// Address parts are routed by path. The enrollment delivery address comes first,
    			// then the suggested address opened last, then the UpdateInfo delivery address.
    			// The first test needs DeliveryAddress right after EnrollmentInformation, so the
    			// UpdateInfo copy falls to the last branch.
    			if(DisplayUtils.getPath(elementPath).contains("/EnrollmentInformation/DeliveryAddress/AddressLine1"))
    				enrollmentResponse.getEnrollmentInfo().getDeliveryAddress().setAddressLine1(data);
    			
    			else if(DisplayUtils.getPath(elementPath).contains("/SuggestedAddresses/Address/AddressLine1")) {
    				
    				if(suggestedAddress!=null)
    					suggestedAddress.setAddressLine1(data);
    			}
    			//Update
    			else    if(DisplayUtils.getPath(elementPath).contains("/EnrollmentInformation/UpdateInfo/DeliveryAddress"))
    				updateInfo.getDeliveryAddress().setAddressLine1(data);

    		}
    		else	
            if(localName.equals("AddressLine2")) {
    			
    			
    			// Same routing as AddressLine1.
    			if(DisplayUtils.getPath(elementPath).contains("/EnrollmentInformation/DeliveryAddress/AddressLine2"))
    				enrollmentResponse.getEnrollmentInfo().getDeliveryAddress().setAddressLine2(data);
    			else if(DisplayUtils.getPath(elementPath).contains("/SuggestedAddresses/Address/AddressLine2")) {
    				
    				if(suggestedAddress!=null)
    					suggestedAddress.setAddressLine2(data);
    			}
    			//Update
    			else    if(DisplayUtils.getPath(elementPath).contains("/EnrollmentInformation/UpdateInfo/DeliveryAddress"))
    				updateInfo.getDeliveryAddress().setAddressLine2(data);

    		}
    		else	
            if(localName.equals("AddressLine3")) {
    			
    			
    			// Same routing as AddressLine1.
    			if(DisplayUtils.getPath(elementPath).contains("/EnrollmentInformation/DeliveryAddress/AddressLine3"))
    				enrollmentResponse.getEnrollmentInfo().getDeliveryAddress().setAddressLine3(data);
    			
    			else if(DisplayUtils.getPath(elementPath).contains("/SuggestedAddresses/Address/AddressLine3")) {
    				
    				if(suggestedAddress!=null)
    					suggestedAddress.setAddressLine3(data);
    			}
    			//Update
    			
    			else    if(DisplayUtils.getPath(elementPath).contains("/EnrollmentInformation/UpdateInfo/DeliveryAddress"))
    				updateInfo.getDeliveryAddress().setAddressLine3(data);

    		}
    		else	
            if(localName.equals("City")) {
    			
    			
    			// Same routing as AddressLine1.
    			if(DisplayUtils.getPath(elementPath).contains("/EnrollmentInformation/DeliveryAddress/City"))
    				enrollmentResponse.getEnrollmentInfo().getDeliveryAddress().setCity(data);
    			
    			else if(DisplayUtils.getPath(elementPath).contains("/SuggestedAddresses/Address/City")) {
    				
    				if(suggestedAddress!=null)
    					suggestedAddress.setCity(data);
    			}
    			//Update
    			else    if(DisplayUtils.getPath(elementPath).contains("/EnrollmentInformation/UpdateInfo/DeliveryAddress"))
    				updateInfo.getDeliveryAddress().setCity(data);

    		}
    		else	
            if(localName.equals("StateProvince")) {
    			
    			
    			// Same routing as AddressLine1.
    			if(DisplayUtils.getPath(elementPath).contains("/EnrollmentInformation/DeliveryAddress/StateProvince"))
    				enrollmentResponse.getEnrollmentInfo().getDeliveryAddress().setStateProvince(data);
    			
    			else if(DisplayUtils.getPath(elementPath).contains("/SuggestedAddresses/Address/StateProvince")) {
    				
    				if(suggestedAddress!=null)
    					suggestedAddress.setStateProvince(data);
    			}
    			//Update
    			
    			else    if(DisplayUtils.getPath(elementPath).contains("/EnrollmentInformation/UpdateInfo/DeliveryAddress"))
    				updateInfo.getDeliveryAddress().setStateProvince(data);

    		}
    		else	
            if(localName.equals("PostalCode")) {
    			
    			
    			// Same routing as AddressLine1.
    			if(DisplayUtils.getPath(elementPath).contains("/EnrollmentInformation/DeliveryAddress/PostalCode"))
    				enrollmentResponse.getEnrollmentInfo().getDeliveryAddress().setPostalCode(data);
    			else if(DisplayUtils.getPath(elementPath).contains("/SuggestedAddresses/Address/PostalCode")) {
    				
    				if(suggestedAddress!=null)
    					suggestedAddress.setPostalCode(data);
    			}
    			//Update
    			 
    			else    if(DisplayUtils.getPath(elementPath).contains("/EnrollmentInformation/UpdateInfo/DeliveryAddress"))
    				updateInfo.getDeliveryAddress().setPostalCode(data);

    		}
    		else	
            if(localName.equals("Country")) {
    			
    			
    			// Country has a fourth route, the locale of the current alert destination. Any
    			// Country that matches none of the paths falls to the response-level locale, so an
    			// unplaced Country is still kept.
    			if(DisplayUtils.getPath(elementPath).contains("/EnrollmentInformation/DeliveryAddress/Country"))
    				enrollmentResponse.getEnrollmentInfo().getDeliveryAddress().setCountry(data);
    			
    			else if(DisplayUtils.getPath(elementPath).contains("/SuggestedAddresses/Address/Country")) {
    				
    				if(suggestedAddress!=null)
    					suggestedAddress.setCountry(data);
    			}
    			
    			else if (DisplayUtils.getPath(elementPath).contains("/AlertDestination/Locale/Country")) {
    				// The alert destination test is checked before the UpdateInfo and fallback
    				// branches, so a destination's Country never reaches the response locale.
    				if(alertDestination!= null )
    					alertDestination.getLocale().setCountry(data);
    			}
    			//Update
    					
    			else    if(DisplayUtils.getPath(elementPath).contains("/EnrollmentInformation/UpdateInfo/DeliveryAddress"))
    				updateInfo.getDeliveryAddress().setCountry(data);
    			
    			else enrollmentResponse.getLocale().setCountry(data);
    			
    				

    		}
    		else	
            if(localName.equals("EnrollmentTypeCode"))
				enrollmentResponse.getEnrollmentInfo().setEnrollmentTypeCode(data);
    		else	
            if(localName.equals("StartDate"))
				enrollmentResponse.getEnrollmentInfo().setStartDate(data);
			
			else if(localName.equals("ExpirationDate"))
				enrollmentResponse.getEnrollmentInfo().setExpirationDate(data);
			else	
            if(localName.equals("EnrollmentDescription"))
				enrollmentResponse.getEnrollmentInfo().setEnrollmentDescription(data);
			
			else if(localName.equals("GMTOffset"))
				enrollmentResponse.getEnrollmentInfo().getDeliveryInstructions().setGMTOffset(data);
			else	
            if(localName.equals("DayLightSavingsIndicator"))
				enrollmentResponse.getEnrollmentInfo().getDeliveryInstructions().setDaylightSavingsIndicator(true);
			
			else if(localName.equals("DriverReleaseIndicator"))
				enrollmentResponse.getEnrollmentInfo().getDeliveryInstructions().setDriverReleaseIndicator(true);
			
			else	
            if(localName.equals("CustomerAuthorizeDriverReleaseInd"))
				enrollmentResponse.getEnrollmentInfo().getDeliveryInstructions().setCustomerAuthorizeDriverReleaseInd(true);
			
			else	
            if(localName.equals("SecurityCodeEntIndicator"))
				enrollmentResponse.getEnrollmentInfo().getDeliveryInstructions().setSecurityCodeEntIndicator(true);
			
			else	
            if(localName.equals("SendToEmail")) {
    				
    				
    				// Email addresses are appended, so a rule with several SendToEmail elements
    				// keeps them all. The SyleRix entry opened last receives them.
    				if(DisplayUtils.getPath(elementPath).contains("/EnrollmentInformation/DeliveryInstructions/SyleRix/SendToEmail")){
    					if(syleRix!=null)
    						syleRix.getSendTo().add(data);
    					
    				}
    				else if(DisplayUtils.getPath(elementPath).contains("/EnrollmentInformation/SurePostOrBasicPackageSetting/SurePostOrBasicPackageNotify/SendToEmail")){
    						
    						// SendToEmail under the SurePost notify block goes to that block's
    						// single send-to list.
    						enrollmentResponse.getEnrollmentInfo().getSurePostOrBasicPackageSetting().getSurePostOrBasicPackageNotify().getSendTo().add(data);
    						
    					
    				
    				
    				}

    			}
            else if(localName.equals("MediaSendTo")) {
    			
    				// Unlike SendToEmail, MediaSendTo is not routed by path. It goes to whichever
    				// alert destination was opened last.
    				if(alertDestination!=null)
    					alertDestination.getMediaSendTo().add(data);
    				
    			}
    				
    			else	
                if(localName.equals("RemoveDestinationIndicator")){
    					// As with the other indicators, presence is enough. The element's text is
    					// ignored, and the flag is set on the current destination.
    					if(alertDestination!=null)
    						alertDestination.setRemoveDestinationIndicator(true);
    					
    			}
        			else	
                    if(localName.equals("AutoRenewalIndicator"))
    					enrollmentResponse.getEnrollmentInfo().setAutoRenewalIndicator(true);
    			else if(localName.equals("RenewalStartDate"))
					enrollmentResponse.getEnrollmentInfo().setRenewalStartDate(data);
    			else if(localName.equals("RenewalExpirationDate"))
					enrollmentResponse.getEnrollmentInfo().setRenewalExpirationDate(data);
    		else	
            if(localName.equals("VacationNumber"))
				enrollmentResponse.getEnrollmentInfo().getVacationInformation().setVacationNumber(data);
    		else	
            if(localName.equals("VacationStartDate"))
				enrollmentResponse.getEnrollmentInfo().getVacationInformation().setVacationStartDate(data);
			else if(localName.equals("VacationEndDate"))
					enrollmentResponse.getEnrollmentInfo().getVacationInformation().setVacationEndDate(data);
					else	
                    if(localName.equals("DeliveryOption"))
					enrollmentResponse.getEnrollmentInfo().getVacationInformation().setDeliveryOption(data);
					else if(localName.equals("RescheduleDeliveryDate"))
							enrollmentResponse.getEnrollmentInfo().getVacationInformation().setRescheduleDeliveryDate(data);
							else	
                            if(localName.equals("LocationID"))
							enrollmentResponse.getEnrollmentInfo().getVacationInformation().setLocationId(data);
							else if(localName.equals("PaymentCardUsed"))
									enrollmentResponse.getEnrollmentInfo().getVacationInformation().setPaymentCardUsed(data);
									else	
                                    if(localName.equals("PaidBy"))
									enrollmentResponse.getEnrollmentInfo().getVacationInformation().setPaidBy(data);
									else if(localName.equals("Number"))
											enrollmentResponse.getEnrollmentInfo().getVacationInformation().getContactInfo().getContactPhone().setNumber(data);
											else	
                                            if(localName.equals("Extension"))
											enrollmentResponse.getEnrollmentInfo().getVacationInformation().getContactInfo().getContactPhone().setExtension(data);
											else if(localName.equals("EligibleForUpgradeIndicator"))
													enrollmentResponse.getEnrollmentInfo().setEligibleForUpgradeIndicator(true);
			else if(localName.equals("EligibleForCancelIndicator"))
				enrollmentResponse.getEnrollmentInfo().setEligibleForCancelIndicator(true);
			
			else	
            if(localName.equals("EligibleForRenewalIndicator"))
				enrollmentResponse.getEnrollmentInfo().setEligibleForRenewalIndicator(true);
			
			else if(localName.equals("EligibleForReactivateIndicator"))
				enrollmentResponse.getEnrollmentInfo().setEligibleForReactivateIndicator(true);
			else if(localName.equals("AutoUpgradeEnabledIndicator"))
				
				enrollmentResponse.getEnrollmentInfo().getSurePostOrBasicPackageSetting().setAutoUpgradeEnabledIndicator(true);
			
			else	
            if(localName.equals("AutoUpgradeIndicator"))
				enrollmentResponse.getEnrollmentInfo().getSurePostOrBasicPackageSetting().setAutoUpgradeIndicator(true);
			
			else	
            if(localName.equals("PaymentMethod") && DisplayUtils.getPath(elementPath).contains("/SurePostOrBasicPackageSetting/PaymentMethod"))
				
				enrollmentResponse.getEnrollmentInfo().getSurePostOrBasicPackageSetting().setPaymentMethod(data);
			
			else if(localName.equals("PayBy"))				
				enrollmentResponse.getEnrollmentInfo().getSurePostOrBasicPackageSetting().setPayBy(data);

			else if(localName.equals("NumberOfPINRequestAttemptsLeft"))
				enrollmentResponse.getEnrollmentInfo().setNumberOfPINRequestAttemptsLeft(data);
			
			else	
            	if(localName.equals("NumberOfPINValidationAttemptsLeft"))
				enrollmentResponse.getEnrollmentInfo().setNumberOfPINValidationAttemptsLeft(data);
			else	
            if(localName.equals("AcceptedLatestTCIndicator"))
				enrollmentResponse.getEnrollmentInfo().setAgreedToMyChoiceTerms(true);
			
			else if(localName.equals("CookieLifeTime"))
				enrollmentResponse.setCookieLifeTime(data);
			else	
            if(localName.equals("Disclaimer"))
				enrollmentResponse.getDisclaimers().add(data);
			
			else if(localName.equals("FacebookUID"))
				enrollmentResponse.getEnrollmentInfo().setFacebookUID(data);
			
			else if(localName.equals("DeliveryPreference"))	{
				// The three preference values fill the PackageDeliveryOptions opened in
				// startElement, and are dropped when none was opened.
				if(packageDeliveryOptions != null)
					packageDeliveryOptions.setDeliveryPreference(data);
			}			
				else if(localName.equals("PreferredAccessPointId")){
					// Stored on the current options object only.
					if(packageDeliveryOptions != null)
						packageDeliveryOptions.setPreferredAccessPointId(data);
				}
				else if(localName.equals("AlternateAccessPointId")){
					// Stored on the current options object only.
					if(packageDeliveryOptions != null)
						packageDeliveryOptions.setAlternateAccessPointId(data);
				}
			else if(localName.equalsIgnoreCase("IdentityCheckRequiredIndicator"))
				enrollmentResponse.setIdentityCheckRequiredIndicator(true);
			
			else if(localName.equalsIgnoreCase("Name")){
				// The name is matched without regard to case. Under an AlertDestination it names
				// the current destination, or is dropped if none is current. Every other Name
				// becomes the response-level name.
				if (DisplayUtils.getPath(elementPath).contains("/AlertDestination/Name")) { 
					if(alertDestination!= null )
						alertDestination.setName(data);
				}
				else
				enrollmentResponse.setName(data);
			}
			
			else if(localName.equalsIgnoreCase("Language")){
				// Language follows the same split. The Locale branch just after it takes text only
				// when non-empty: a Locale wrapping Country and Language children ends with an
				// empty, trimmed buffer, since their end tags reset it, so it leaves the
				// enrollment locale unchanged.
				if (DisplayUtils.getPath(elementPath).contains("/AlertDestination/Locale")) { 
					if(alertDestination!= null )
						alertDestination.getLocale().setLanguage(data);
				}
				else
				enrollmentResponse.getLocale().setLanguage(data);
			}
			
			else    if(localName.equalsIgnoreCase("Locale") && data.length() > 0)
				enrollmentResponse.getEnrollmentInfo().setLocale(data); 
			else
			if(localName.equalsIgnoreCase("PaymentMethod"))
				enrollmentResponse.getEnrollmentInfo().setPaymentMethod(data);
			else
			if(localName.equalsIgnoreCase("CancellationDate"))
				enrollmentResponse.getEnrollmentInfo().setCancellationDate(data);		
			else
				if(localName.equalsIgnoreCase("CreationDate"))
					enrollmentResponse.getEnrollmentInfo().setCreationDate(data);
			else
				if(localName.equalsIgnoreCase("AddressToken"))
					enrollmentResponse.getEnrollmentInfo().setAddressToken(data);
			else
				if(localName.equalsIgnoreCase("IncompleteStatus"))
					enrollmentResponse.getEnrollmentInfo().setIncompleteStatus(data);
			else
				if(localName.equalsIgnoreCase("PlatformType"))
					enrollmentResponse.getEnrollmentInfo().setPlatformType(data);
			
			// Popped last, after every path test has seen the closing element. Each element's
			// single push and pop keep the stack matched to the nesting, whichever branch ran.
			elementPath.pop();          
							
        	        	
            
        }
 
	
}
}
