/*
 * Turns the XML text of a DCO rate reply into a DCORateResponse through a SAX handler.
 * parseResponse builds a namespace-aware reader with external entities turned off, gives it a new
 * DCORateHandler and parses the string. startDocument replaces the static dcoRateResponse, so each
 * parse starts from an empty result. startElement pushes each local name onto pathStack and opens
 * list entries such as alerts, error details, charge items, taxes and intercept details.
 * endElement takes the buffered text, sends it to a field chosen by element name and by fragments
 * of the path, then pops the name, so text always lands on the entry opened most recently.
 */
package com.galberio.mobile.webservices.DCO.parse;

import com.galberio.mobile.webservices.DCO.response.DCORateResponse;
import com.galberio.mobile.webservices.DCO.type.ChargeInformation;
import com.galberio.mobile.webservices.DCO.type.Taxes;
import com.galberio.mobile.webservices.base.WebServiceResponse;
import com.galberio.mobile.webservices.common.CodeDescription;
import com.galberio.mobile.webservices.common.InterceptChargeDetail;
import com.galberio.mobile.webservices.common.error.AdditionalInformation;
import com.galberio.mobile.webservices.common.error.ErrorCode;
import com.galberio.mobile.webservices.common.error.ErrorDetail;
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
 * Callers can reach it as a WebServiceResponseParser through getInstance, but the parsing state is
 * static and lives in parseResponse and the handler, not in the instance.
 */
public class ParseDCORateResponse implements WebServiceResponseParser {
   
   
    /**
     * Created lazily on the first getInstance call and reused after that.
     */
    private static ParseDCORateResponse instance=null;
    private Stack<String> xmlStack = null;
    
    /**
     * Shared by every handler and every call. Each parse replaces it in startDocument and returns
     * it, so parseResponse is synchronized to let only one parse use it at a time.
     */
    private static DCORateResponse dcoRateResponse= null;
   
    
  
    /**
     * Returns the same object on every call once it has been built; the instance itself keeps no
     * per-parse data.
     */
    public static ParseDCORateResponse getInstance() {
        if (instance == null) {
            instance = new ParseDCORateResponse();
        }
        return instance;
    }
    
    /**
     * Static nested class, so it writes straight into the outer static dcoRateResponse. A new
     * handler is built for each parse, and its "current" fields point at the entries opened last,
     * which the text of the closing tags is later stored into.
     */
    static class DCORateHandler extends DefaultHandler {
        
        public Stack<String> pathStack;
        
        /**
         * Each of these "current" fields is set when its start tag opens and stays set until the
         * next tag of the same kind, so a later element with no matching parent still writes into
         * the last one seen.
         */
        private CodeDescription alert = null;
        private ChargeInformation chargeInfo = null;
        private InterceptChargeDetail interceptDetail = null;
        private ErrorDetail errorDetail=null;
        private AdditionalInformation additionalInfo=null;
        /**
         * Set only when a Value opens inside a fault's AdditionalInformation; the Code and
         * Description of that Value are written into it.
         */
        public CodeDescription valueDescription;
        /**
         * Collects character data between tag events; endElement empties it after each read, so
         * every element's text holds only what arrived since the previous end tag.
         */
        private CharArrayWriter textBuffer = null;
        private Taxes taxes = null;
        
        private DCORateHandler() {}
        
        /**
         * Runs before any element event, so startElement can always add to a fresh
         * DCORateResponse, a fresh path stack and an empty buffer.
         */
        @Override
        public void startDocument() {
            dcoRateResponse = new DCORateResponse();
            pathStack = new Stack<String>();
            textBuffer = new CharArrayWriter();
        }
        
        /**
         * @see org.xml.sax.ContentHandler#endDocument()
         */
        @Override
        public void endDocument() throws SAXException {
            // Closing a CharArrayWriter releases nothing external; the buffer is not used again
            // after the document ends.
            textBuffer.close();
            super.endDocument();
        }
        
       
        
        /**
         * Only the local name is pushed and compared, which works because parseResponse turns on
         * namespace awareness; a prefixed tag like soap:Fault still arrives here as Fault.
         */
        @Override
        public void startElement(String namespaceUri, String localName, String qName, Attributes attributes) {
            
            // Pushed before any dispatch so the path seen by later text handling includes this
            // element; endElement pops it last, keeping pushes and pops paired.
            this.pathStack.push(localName);
            
            // Each Alert adds a new CodeDescription to the response's alert list and becomes the
            // target for the Alert Code and Description text.
            if (localName.equals("Alert")) {
                this.alert = new CodeDescription();
                dcoRateResponse.getResponse().getAlerts().add(this.alert);
                
            }

            else if (localName.equals("Fault")) {
                // Marks the response as a fault; the error branches below and in endElement run
                // only when isFaultResponse reports one, so error parts outside a Fault are
                // ignored.
                dcoRateResponse.setHasFault("true");
                
            }else if(localName.equals("ErrorDetail")){
                // Each ErrorDetail opens a new entry and replaces the current one, so the
                // Severity, codes and location read later belong to the latest detail.
                errorDetail= new ErrorDetail();
                dcoRateResponse.getError().getErrorDetails().add(errorDetail);
            }else if(localName.equals("SubErrorCode")){
                if(errorDetail!=null){
                    // Adds an empty ErrorCode; the SubErrorCode Code, Digest and Description later
                    // fill the last entry in this list.
                    errorDetail.getSubErrorCode().add(new ErrorCode());
                }
            }else if(localName.equals("AdditionalInformation")){
                // Needs both a fault and an open ErrorDetail; otherwise no AdditionalInformation
                // entry is made and additionalInfo keeps its earlier value.
                if(dcoRateResponse.isFaultResponse()){
                    if(errorDetail!=null){
                        additionalInfo= new AdditionalInformation();
                        errorDetail.getAdditionalInformation().add(additionalInfo);
                    }
                }
                
            }else if(localName.equals("Value")){
                // A Value entry is made only inside a fault once both an ErrorDetail and an
                // AdditionalInformation have been opened.
                if(dcoRateResponse.isFaultResponse()){
                    if(errorDetail!=null && additionalInfo!=null){
                       
                        valueDescription= new CodeDescription();
                        additionalInfo.getValue().add(valueDescription);
                    }
                }
                
                
            }else if(localName.equals("ChargeInformation")){
                
                // Each ChargeInformation adds one charge entry; the Taxes and
                // InterceptChargeDetail opened after it are attached to this entry.
                this.chargeInfo= new ChargeInformation();
                dcoRateResponse.getChargeInformation().add(chargeInfo);
                
             }else if(localName.equals("Taxes")){
               // Attaches to the current chargeInfo, so a Taxes element is expected after a
               // ChargeInformation has opened.
               this.taxes= new Taxes();
                chargeInfo.getTaxes().add(this.taxes);
                 
                 
             }else if(localName.equals("InterceptChargeDetail")){
               // Same rule as Taxes: the intercept detail is added to the most recent chargeInfo.
               this.interceptDetail= new InterceptChargeDetail();
             chargeInfo.getInterceptChargeDetail().add(interceptDetail);
              }
            
 
        }
        
       /**
        * SAX may split one text node over several calls, so the pieces are appended here and
        * joined only when the element ends.
        */
       @Override
        public void characters(char[] ch, int start, int length) {
            this.textBuffer.write(ch, start, length);
        }
        
       /**
        * Dispatch uses exact-case names for some elements and equalsIgnoreCase for others, so the
        * case rules differ per element name.
        */
       @Override
        public void endElement(String namespaceUri, String localName, String qName) {
        
        // Trimming drops the line breaks and indentation between tags that also collect in the
        // buffer; resetting right away means the next element starts empty.
        String text = this.textBuffer.toString().trim();
        this.textBuffer.reset();
        
         // Severity, like the location fields below, is written into the current errorDetail, so
         // it relies on an ErrorDetail having been opened earlier.
         if (localName.equals("Severity")){
             
             
             if(dcoRateResponse.isFaultResponse()){
                 errorDetail.setSeverity(text);
                 
             }
             
          }
          else if(localName.equals("Digest")){
              
              if(dcoRateResponse.isFaultResponse()){
                  
                  // The current element is still on pathStack here, so the path ends in .../Digest
                  // and can be matched against its parent chain; PrimaryErrorCode is tested before
                  // SubErrorCode.
                  if(DisplayUtils.toPath(pathStack).contains("ErrorDetail/PrimaryErrorCode")){
                      errorDetail.getPrimaryErrorCode().setDigest(text);
                      
                  }else if(DisplayUtils.toPath(pathStack).contains("ErrorDetail/SubErrorCode")){
                      
                      // Writes into the last ErrorCode added; with two SubErrorCode elements, the
                      // list has size 2 while the second is open, so index 1 receives the text.
                      errorDetail.getSubErrorCode().get(errorDetail.getSubErrorCode().size()-1).setDigest(text);
                  }
              } 
              
          }else if(localName.equals("MinimumRetrySeconds")){
              // These three location fields and MinimumRetrySeconds have no fault or path check;
              // they always go to the current errorDetail.
              errorDetail.setMinimumRetrySeconds(text);
              
          }else if(localName.equals("LocationElementName")){
              errorDetail.getLocation().setLocationElementName(text);
              
          }else if(localName.equals("XPathOfElement")){
              errorDetail.getLocation().setXPathOfElement(text);
              
          }else if(localName.equals("OriginalValue")){
              errorDetail.getLocation().setOriginalValue(text);
              
          }else if(localName.equalsIgnoreCase("AuthenticationToken")){
              // The token is stored through the static UsernameToken.setSessionToken, outside the
              // response object, and the name is matched in any letter case.
              UsernameToken.setSessionToken(text);      
          }else if(localName.equals("Code")){
              
              // Code appears under several parents, so the path decides where it goes: error codes
              // under /ErrorDetail/ (only for faults), otherwise the response status or the
              // current alert.
              if(DisplayUtils.toPath(pathStack).contains("/ErrorDetail/")){
                  
                  if(dcoRateResponse.isFaultResponse()){
                      // For a fault path containing PrimaryErrorCode/Code, text sets the primary
                      // code; SubErrorCode/Code sets the last sub code;
                      // AdditionalInformation/Value/Code sets the current valueDescription.
                      if(DisplayUtils.toPath(pathStack).contains("PrimaryErrorCode/Code")){
                          
                          errorDetail.getPrimaryErrorCode().setCode(text);
                          
                      }else if(DisplayUtils.toPath(pathStack).contains("SubErrorCode/Code")){
                          
                          errorDetail.getSubErrorCode().get(errorDetail.getSubErrorCode().size()-1).setCode(text);
                          
                      }else if(DisplayUtils.toPath(pathStack).contains("AdditionalInformation/Value/Code")){
                          
                          valueDescription.setCode(text);
                      }
                  }
                  
              }else if(DisplayUtils.toPath(pathStack).contains("/Response/ResponseStatus/Code")){
                  // Reached only when the path has no /ErrorDetail/ fragment, so status codes
                  // inside an error detail never overwrite the response status.
                  dcoRateResponse.getResponse().getResponseStatus().setCode(text);
                  
              }else if(DisplayUtils.toPath(pathStack).contains("/Response/Alert/Code")){
                  // The null check skips an Alert Code when no Alert element has opened during
                  // this parse.
                  if(alert!=null){
                      alert.setCode(text);
                  }
              }
            
          }else if(localName.equals("Description")){
              
              // Follows the same routing as Code: first the error detail parts of a fault, then
              // the response status, then the current alert.
              if(DisplayUtils.toPath(pathStack).contains("/ErrorDetail/")){
                  
                  if(dcoRateResponse.isFaultResponse()){
                      if(DisplayUtils.toPath(pathStack).contains("PrimaryErrorCode/Description")){
                          
                          errorDetail.getPrimaryErrorCode().setDescription(text);
                          
                      }else if(DisplayUtils.toPath(pathStack).contains("SubErrorCode/Description")){
                          
                          errorDetail.getSubErrorCode().get(errorDetail.getSubErrorCode().size()-1).setDescription(text);
                          
                      }else if(DisplayUtils.toPath(pathStack).contains("AdditionalInformation/Value/Description")){
                          valueDescription.setDescription(text);
                      }
                      
                  }
               
                  
              }else if(DisplayUtils.toPath(pathStack).contains("/Response/ResponseStatus/Description")){
                  dcoRateResponse.getResponse().getResponseStatus().setDescription(text);
                  
              }else if(DisplayUtils.toPath(pathStack).contains("/Response/Alert/Description")){
                  
                  if(alert!=null){
                      alert.setDescription(text);
                  }
              }
          }else if(localName.equals("CustomerContext")){
              
              
              // CustomerContext and TransactionIdentifier are matched by name alone, wherever they
              // appear, and stored in the response's transaction reference.
              dcoRateResponse.getResponse().getTransactionReference().setCustomerContext(text);
          }else if(localName.equals("TransactionIdentifier")){
              
              
              dcoRateResponse.getResponse().getTransactionReference().setTransactionIdentifier(text);
          }else if(localName.equalsIgnoreCase("TrackingNumber")){
            
              // Charge fields without a path check always go to the current chargeInfo, the entry
              // opened by the last ChargeInformation.
              chargeInfo.setTrackingNumber(text);
          }else if(localName.equalsIgnoreCase("BrilevikCharge")){
              
              // An InterceptChargeDetail sits inside a ChargeInformation, so testing for it first
              // sends a BrilevikCharge there to the intercept detail and not to the charge entry.
              if(DisplayUtils.toPath(pathStack).contains("InterceptChargeDetail")){
                  interceptDetail.setBrilevikCharge(text);
                  
              }else{
                  chargeInfo.setBrilevikCharge(text);
              }
              
          }else if(localName.equalsIgnoreCase("InterceptCharge")){
              
              if(DisplayUtils.toPath(pathStack).contains("InterceptChargeDetail")){
                  interceptDetail.setInterceptCharge(text);
                  
              }else{
                  chargeInfo.setInterceptCharge(text);
              }
              
              
          }else if(localName.equalsIgnoreCase("TransportationCharge")){
              
              if(DisplayUtils.toPath(pathStack).contains("InterceptChargeDetail")){
                  interceptDetail.setTransportationCharge(text);
                  
              }else{
                  chargeInfo.setTransportationCharge(text);
              }
              
              
          }else if(localName.equalsIgnoreCase("TotalCharge")){
              
              // Three levels: inside InterceptChargeDetail it goes to the intercept detail; inside
              // ChargeInformation, to the charge entry; anywhere else, to the whole response. The
              // order matters because an intercept path also contains ChargeInformation.
              if(DisplayUtils.toPath(pathStack).contains("InterceptChargeDetail")){
                  interceptDetail.setTotalCharge(text);
                  
              }else if(DisplayUtils.toPath(pathStack).contains("ChargeInformation")){
                  chargeInfo.setTotalCharge(text);
                  
              }
              else{
                  // total charge of the whole response
                  dcoRateResponse.setTotalCharge(text);
              }
              
              
              
          }else if(localName.equalsIgnoreCase("ChargeCurrency")){
              // ChargeCurrency goes to the charge entry, while CurrencyCode below goes to the
              // intercept detail, with no path check in either case.
              chargeInfo.setChargeCurrency(text);  

          }
          else if(localName.equals("TaxType")){
              // Written into the Taxes entry opened last, so TaxType and TaxAmount pair up with
              // their enclosing Taxes element.
              this.taxes.setTaxType(text);
              
    
          }
          else if(localName.equals("TaxAmount")){
              this.taxes.setTaxAmount(text);  
          
          }else if(localName.equalsIgnoreCase("InterceptOption")){
              interceptDetail.setInterceptOption(text);
              
          }else if(localName.equalsIgnoreCase("CurrencyCode")){
              
              interceptDetail.setCurrencyCode(text);
          }else if(localName.equalsIgnoreCase("DisplayShipperNameIndicator")){
              
              if(DisplayUtils.toPath(pathStack).contains("InterceptChargeDetail")){
                  // The element's presence alone sets the flag, whatever its text; intercept
                  // details take the string "true", charge entries the boolean true.
                  interceptDetail.setDisplayShipperNameIndicator("true");
                  
              }else{
                  chargeInfo.setDisplayShipperNameIndicator(true);
              }
              
              
          }else if(localName.equalsIgnoreCase("ChargesPaidByShipperIndicator")){
              if(DisplayUtils.toPath(pathStack).contains("InterceptChargeDetail")){
                  interceptDetail.setChargesPaidByShipperIndicator("true");
                  
              }else{
                  chargeInfo.setChargesPaidByShipperIndicator(true);
              }
              
              
              
          }else if(localName.equalsIgnoreCase("ResidentialIndicator")){
              
              // Like the other indicators here, presence of the tag sets the flag to true and the
              // text is ignored; an absent tag leaves the field's default.
              chargeInfo.setResidentialIndicator(true);
              
          }else if(localName.equalsIgnoreCase("ServiceDowngradeIndicator")){
              
              chargeInfo.setServiceDowngradeIndicator(true);
              
          }else if(localName.equalsIgnoreCase("PackageWeightIndicator")){
              chargeInfo.setPackageWeightIndicator(true);
              
          }else if(localName.equalsIgnoreCase("AdditionalHandlingIndicator")){
              chargeInfo.setAdditionalHandlingIndicator(true);
              
          }else if(localName.equalsIgnoreCase("TransportationAppliedIndicator")){
              
              chargeInfo.setTransportationAppliedIndicator(true);
              
          }else if(localName.equalsIgnoreCase("TransportationChargesPaidByShipperIndicator")){
              
              chargeInfo.setTransportationChargesPaidByShipperIndicator(true);
              
          }else if(localName.equalsIgnoreCase("ShipperMsgDisplayForTransportationChargesIndicator")){
              
              chargeInfo.setShipperMsgDisplayForTransportationChargesIndicator(true);
              
          }else if(localName.equalsIgnoreCase("SuccessfulIndicator")){
              // Presence-only flag stored as the string "true" on the current intercept detail.
              interceptDetail.setSuccessfulIndicator("true");
              
          }else if(localName.equalsIgnoreCase("EstimatedDeliveryDate")){
              chargeInfo.setEstimatedDeliveryDate(text);
              
          }else if(localName.equalsIgnoreCase("DowngradeServiceCode")){
              chargeInfo.setDowngradeServiceCode(text);
              
          }else if(localName.equalsIgnoreCase("OversizeCode")){
              chargeInfo.setOversizeCode(text);
              
          }else if(localName.equalsIgnoreCase("PackagingType")){
              
              chargeInfo.setPackagingType(text);
              
          }else if(localName.equalsIgnoreCase("PackageWeight")){
              chargeInfo.setPackageWeight(text);
              
          }else if(localName.equalsIgnoreCase("PackageWeightUOM")){
              chargeInfo.setPackageWeightUOM(text);
              
          }else if(localName.equalsIgnoreCase("ShipperName")){
              chargeInfo.setShipperName(text);
              
          }else if(localName.equalsIgnoreCase("BrilevikTotalCharge")){
              // These response-wide totals and PreTaxGrandTotal are matched by name anywhere in
              // the document and overwrite any earlier value.
              dcoRateResponse.setBrilevikTotalCharge(text);
              
          }else if(localName.equalsIgnoreCase("InterceptTotalCharge")){
              dcoRateResponse.setInterceptTotalCharge(text);
            
          }else if(localName.equalsIgnoreCase("TransportationTotalCharge")){
              dcoRateResponse.setTransportationTotalCharge(text);
              
          }
          else if(localName.equalsIgnoreCase("TaxesTotalCharge")){
              dcoRateResponse.setTaxesTotalCharge(text);    
        
          }else if(localName.equalsIgnoreCase("AcceptedTermsOfUseIndicator")){
              dcoRateResponse.setAcceptedTermsOfUseIndicator(true);
              
          }else if(localName.equalsIgnoreCase("TaxDisclaimerCode")){
              chargeInfo.setTaxDisclaimerCode(text);
              
          }else if(localName.equalsIgnoreCase("PreTaxTotalCharge")){
              chargeInfo.setPreTaxTotalCharge(text);
              
          }else if(localName.equalsIgnoreCase("PreTaxGrandTotal")){
              dcoRateResponse.setPreTaxGrandTotal(text);
              
          }else if(localName.equals("EnrollmentNumber")){
              // Enrollment fields are matched by exact name without a path check and stored in the
              // response's enrollment options.
              dcoRateResponse.getEnrollmentOptions().setEnrollmentNumber(text);
              
          }else if(localName.equals("EnrollmentStatus")){
              dcoRateResponse.getEnrollmentOptions().setEnrollmentStatus(text);
              
          }else if(localName.equals("ExpirationDate")){
              dcoRateResponse.getEnrollmentOptions().setExpirationDate(text);
              
          }else if(localName.equals("RenewalActivationDate")){
              dcoRateResponse.getEnrollmentOptions().setRenewalActivationDate(text);
              
          }else if(localName.equals("VacationStartDate")){
              dcoRateResponse.getEnrollmentOptions().setVacationStartDate(text);
              
          }else if(localName.equals("VacationEndDate")){
              dcoRateResponse.getEnrollmentOptions().setVacationEndDate(text);
              
          }else if(localName.equals("AutomaticRenewalIndicator")){
              dcoRateResponse.getEnrollmentOptions().setAutomaticRenewalIndicator(true);
              
          }else if(localName.equals("IdentityVerificationStatus")){
              dcoRateResponse.getEnrollmentOptions().setIdentityVerficationStatus(text);
              
          }else if(localName.equals("FeeType")){
              dcoRateResponse.getEnrollmentOptions().setFeeType(text);
              
          }else if(localName.equals("AddressLine1")){
              // Address parts are kept only when the path contains
              // MychoiceResponse/EnrollmentOptions/ContactAddress, so same-named elements in other
              // sections are ignored.
              if(DisplayUtils.toPath(pathStack).contains("MychoiceResponse/EnrollmentOptions/ContactAddress")){
                  dcoRateResponse.getEnrollmentOptions().getContactAddress().setAddressLine1(text);
                  
              }
              
          }else if(localName.equals("AddressLine2")){
              if(DisplayUtils.toPath(pathStack).contains("MychoiceResponse/EnrollmentOptions/ContactAddress")){
                  dcoRateResponse.getEnrollmentOptions().getContactAddress().setAddressLine2(text);
                  
              }
              
          }else if(localName.equals("AddressLine3")){
              if(DisplayUtils.toPath(pathStack).contains("MychoiceResponse/EnrollmentOptions/ContactAddress")){
                  dcoRateResponse.getEnrollmentOptions().getContactAddress().setAddressLine3(text);
                  
              }
              
          }else if(localName.equals("City")){
              if(DisplayUtils.toPath(pathStack).contains("MychoiceResponse/EnrollmentOptions/ContactAddress")){
                 dcoRateResponse.getEnrollmentOptions().getContactAddress().setCity(text);
                 
              }
              
          }else if(localName.equals("StateProvinceCode")){
              if(DisplayUtils.toPath(pathStack).contains("MychoiceResponse/EnrollmentOptions/ContactAddress")){
                 dcoRateResponse.getEnrollmentOptions().getContactAddress().setStateProvince(text);
                 
              }
              
          }else if(localName.equals("PostalCode")){
              if(DisplayUtils.toPath(pathStack).contains("MychoiceResponse/EnrollmentOptions/ContactAddress")){
                  dcoRateResponse.getEnrollmentOptions().getContactAddress().setPostalCode(text);
                  
              }
              
          }else if(localName.equals("CountryCode")){
              if(DisplayUtils.toPath(pathStack).contains("MychoiceResponse/EnrollmentOptions/ContactAddress")){
                  dcoRateResponse.getEnrollmentOptions().getContactAddress().setCountry(text);
                  
              }
              
          }else if(localName.equals("Name")){
              if(DisplayUtils.toPath(pathStack).contains("MychoiceResponse/EnrollmentOptions/ContactInfo")){
                  dcoRateResponse.getEnrollmentOptions().getContactInfo().setName(text);
                  
              }
              
          }else if(localName.equals("Number")){
             
              // Phone and AlternatePhone are told apart by path; "ContactInfo/Phone" is not a part
              // of "ContactInfo/AlternatePhone", so each Number reaches exactly one of them.
              if(DisplayUtils.toPath(pathStack).contains("MychoiceResponse/EnrollmentOptions/ContactInfo/Phone")){
                  dcoRateResponse.getEnrollmentOptions().getContactInfo().getPhone().setNumber(text);
                  
                  
              }else if(DisplayUtils.toPath(pathStack).contains("MychoiceResponse/EnrollmentOptions/ContactInfo/AlternatePhone")){
                  dcoRateResponse.getEnrollmentOptions().getContactInfo().getAlternatePhone().setNumber(text);
                  
              }
              
          }else if(localName.equals("Extension")){
              
              if(DisplayUtils.toPath(pathStack).contains("MychoiceResponse/EnrollmentOptions/ContactInfo/Phone")){
                  
                  dcoRateResponse.getEnrollmentOptions().getContactInfo().getPhone().setExtension(text);
                  
                  
              }else if(DisplayUtils.toPath(pathStack).contains("MychoiceResponse/EnrollmentOptions/ContactInfo/AlternatePhone")){
                  
                  dcoRateResponse.getEnrollmentOptions().getContactInfo().getAlternatePhone().setExtension(text);
                  
              }
              
          }else if(localName.equals("EmailAddress")){
              
              // EmailAddress is kept only under MychoiceResponse/EnrollmentOptions/ContactInfo.
              if(DisplayUtils.toPath(pathStack).contains("MychoiceResponse/EnrollmentOptions/ContactInfo")){
                  dcoRateResponse.getEnrollmentOptions().getContactInfo().setEmailAddress(text);
                  
              }
          }
          
         // Pops last so every path test above still sees the element that is closing.
         this.pathStack.pop();
        }
        
        
    }
   
    /**
     * parses the dco rate response xml string and collects all the necessary
     * data for display.
     * 
     * @param text The xml response string.
     * @return The parsed DCORateResponse.
     */
    public static synchronized DCORateResponse parseResponse(String text) {
        // Stays false unless parse returns normally, which decides whether the result or null is
        // returned.
        boolean parsed = false;

        try {
    
            /* Setup the parser */
            SAXParserFactory saxFactory = SAXParserFactory.newInstance();
            // Needed so the handler's localName is filled; without namespace processing SAX may
            // leave it empty and no name would match.
            saxFactory.setNamespaceAware(true);
            SAXParser saxParser = saxFactory.newSAXParser();
            XMLReader saxXmlReader = saxParser.getXMLReader();
            // Turning off external general and parameter entities stops the parser from loading
            // outside content named in the document; if the reader rejects these features, parsing
            // goes on with its defaults.
            try {
                // do not resolve external entities
                saxXmlReader.setFeature("http://xml.org/sax/features/external-general-entities", false);
                saxXmlReader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            } catch (SAXException e) {
                // the parser does not support these features
            }
            // A new handler for each parse, so no "current" entry carries over from an earlier
            // response.
            saxXmlReader.setContentHandler(new DCORateHandler());
            // Parses the text in memory; a null text fails here or in the reader and ends in one
            // of the catch blocks below.
            saxXmlReader.parse(new InputSource(new StringReader(text)));
            // Reached only when the whole document was handled without an exception.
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

            // Any failure is only printed, never rethrown, and null is returned.
            e.printStackTrace();

        }

        // On failure the partly filled static response stays in the field but null is returned; a
        // caller gets either a complete parse or null.
        return parsed ? dcoRateResponse : null;
    }
    
    /**
     * Interface entry point; delegates to the synchronized static parser, so calls through
     * different paths still parse one at a time.
     */
    @Override
    public WebServiceResponse parse(String aResponseText) {
        return parseResponse(aResponseText);
    }
}
