/*
 * Turns a ShipAcceptResponse XML string into a ShipAcceptResponse object, using a namespace-aware
 * SAX reader whose entity resolver returns empty text for every external entity. parseResponse is
 * static and synchronized, so one parse runs at a time, and each call uses a fresh
 * ShipAcceptResponseHandler that fills the shared static shipmentResponse as events arrive. The
 * handler keeps three pieces of context: the last start tag (prevNode), the enclosing group
 * (currentNode) and the enclosing block (section). characters uses them to pick the setter for
 * each leaf's text. Alerts, error details, package results and control log receipts are built on
 * their start tag and added to their lists on their end tag. Any exception is printed and makes
 * the call return null, and an AuthenticationToken leaf is also stored in UsernameToken.
 */
package com.galberio.mobile.webservices.ship.parse;

import com.galberio.mobile.webservices.common.CodeDescription;
import com.galberio.mobile.webservices.common.error.AdditionalInformation;
import com.galberio.mobile.webservices.common.error.ErrorCode;
import com.galberio.mobile.webservices.common.error.ErrorDetail;
import com.galberio.mobile.webservices.security.UsernameToken;
import com.galberio.mobile.webservices.ship.response.ShipAcceptResponse;
import com.galberio.mobile.webservices.ship.type.Image;
import com.galberio.mobile.webservices.ship.type.PackageResult;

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
 * Parses the ShipAcceptResponse XML
 * 
 */
public class ParseShipAcceptResponse
{
   /* SERVICES RESPONSE DECLARATIONS*/
   private static ShipAcceptResponse shipmentResponse = null;
   
   /**
    * Parses a XML string and will return an ShipAcceptResponse object representing all data
    * from the XML response
    */
   public static synchronized ShipAcceptResponse parseResponse(String response) 
   {  
      shipmentResponse = null;
      // parsed becomes true only when reader.parse returns without throwing, and the return
      // statement uses it to choose between the built object and null.
      boolean parsed = false;
      try{
         // A new factory and parser are made on each call. Namespace awareness matters because the
         // handler matches on localName, so namespace-prefixed elements such as a qualified Code
         // still match by their local part.
         SAXParserFactory f = SAXParserFactory.newInstance();
         f.setNamespaceAware(true);
         SAXParser parser = f.newSAXParser();
         XMLReader reader = parser.getXMLReader();
         // external entities are never loaded
         reader.setEntityResolver(new EntityResolver() {
            @Override
            public InputSource resolveEntity(String publicId, String systemId) {
               // Every public or system identifier resolves to an empty reader, so a DOCTYPE
               // naming an external subset parses as though that subset were empty.
               return new InputSource(new StringReader(""));
            }
         });
         // A new handler per call gives its context fields fresh starting values. Only
         // shipmentResponse is shared between calls, which is why the method is synchronized.
         reader.setContentHandler(new ShipAcceptResponseHandler());
         // Parsing is synchronous, so every handler callback has finished or thrown before this
         // returns. A null response makes the StringReader constructor throw NullPointerException,
         // which the first catch handles.
         reader.parse(new InputSource (new StringReader (response)));    
         parsed = true;
      }
      catch(NullPointerException e){
         // A NullPointerException can also come from inside the handler, when a leaf such as
         // Severity, Type or a Value's Code arrives with no enclosing element to create its target
         // object. Either way the call returns null.
         e.printStackTrace();
      }
      catch(ParserConfigurationException e) {
         e.printStackTrace(); 
      }
      catch(SAXException e){
         e.printStackTrace();
      }
      catch(IOException e){
         e.printStackTrace();
      }
      catch(Exception err){
         // Catches every other exception, including runtime ones thrown by the result object's
         // getters, so callers get null rather than an exception.
         err.printStackTrace();
      }
      // After a failure this returns null rather than what was built before parsing stopped.
      return parsed ? shipmentResponse : null;
   }
   
   /**
    * Helper Handler class for XML parsing
    * 
    *
    */
   private static class ShipAcceptResponseHandler extends DefaultHandler{
      
      /**
       * Local name of the most recent start tag, cleared at every end tag. characters therefore
       * acts only on text that follows a start tag directly, which is the text of a leaf element.
       */
      private String prevNode = "";
      /**
       * Names the group whose Code, Description, CurrencyCode, MonetaryValue and Digest leaves are
       * being read. Selected start tags set it, and only the PrimaryErrorCode, SubErrorCode, Value
       * and AdditionalInformation end tags reset it, so elsewhere it keeps the last group seen.
       */
      private String currentNode = "";
      /**
       * Names the enclosing block, such as PackageResults or BillingWeight, and tells apart leaves
       * with shared names. Only some blocks clear it on their end tag, so Form, CODTurnInPage,
       * HighValueReport and ErrorDetail stay in effect until another block starts.
       */
      private String section = "";
      
      /**
       * Each of these objects is created on its own start tag, filled by characters, and handed to
       * its parent list on its end tag.
       */
      private CodeDescription alert = null;
      private ErrorDetail errorDetail = null;
      private ErrorCode code = null;
      private AdditionalInformation ai = null;
      private CodeDescription value = null;
      /**
       * Text gathered since the last start tag. It is replaced at every start tag and never at an
       * end tag.
       */
      private StringBuilder strValues = null;
      /**
       * The package currently being read, replaced at each PackageResults start tag.
       */
      private PackageResult packageResult = null;
      /**
       * True between the ShippingLabel start and end tags. Inside PackageResults it sends
       * ImageFormat and GraphicImage text to the label, and otherwise to the shipping receipt.
       */
      private boolean isShippingLabel = false;
      private Image controlLogReceipt = null;
      
      @Override
      public void startDocument() throws SAXException {
         // Each parse replaces the shared static result here. parseResponse clears it first, so a
         // failure before the document starts leaves null, not the previous call's value.
         shipmentResponse = new ShipAcceptResponse();
      }

      @Override
      public void startElement(String uri, String localName,
            String qName, Attributes attributes) throws SAXException {
         
         // Group elements only set currentNode, because their targets are reached through
         // shipmentResponse or packageResult getters. For example, inside ShipmentCharges,
         // TotalCharges sets currentNode so that a following MonetaryValue of 12.50 goes to
         // getTotalCharges().
         if(localName.equalsIgnoreCase("ResponseStatus") || localName.equalsIgnoreCase("TransactionReference") || 
               (localName.equalsIgnoreCase("TransportationCharges") || localName.equalsIgnoreCase("ServiceOptionsCharges") || localName.equalsIgnoreCase("TotalCharges")
                     || localName.equalsIgnoreCase("GrossCharge") || localName.equalsIgnoreCase("DiscountAmount") || localName.equalsIgnoreCase("NetCharge")
                     || localName.equalsIgnoreCase("UnitOfMeasurement") || localName.equalsIgnoreCase("TotalCharge")
                     || localName.equalsIgnoreCase("NonMachineableCharges") || localName.equalsIgnoreCase("NonDDUCharges") || localName.equalsIgnoreCase("SurePostDasCharges"))
               || localName.equalsIgnoreCase("ImageFormat")){
            currentNode = localName;
         }
         else if(localName.equalsIgnoreCase("Alert")){
            currentNode = localName;
            // A fresh CodeDescription per Alert keeps repeated alerts as separate entries, and
            // endElement adds each one.
            alert = new CodeDescription();
         }
         else if(localName.equalsIgnoreCase("ErrorDetail")){
            // section is set to ErrorDetail so that the PrimaryErrorCode, SubErrorCode and
            // AdditionalInformation end tags can return currentNode to it. hasFault is stored as
            // the string "true" as soon as an ErrorDetail starts.
            section = localName;
            errorDetail = new ErrorDetail();
            currentNode = localName;
            shipmentResponse.setHasFault("true");
         }
         else if(localName.equalsIgnoreCase("PrimaryErrorCode")){
            // No object is created here, because the primary code's fields are written straight
            // through errorDetail.getPrimaryErrorCode().
            currentNode = localName;
         }
         else if(localName.equalsIgnoreCase("SubErrorCode")){
            currentNode = localName;
            // A new ErrorCode per SubErrorCode lets repeated sub codes become separate list
            // entries.
            code = new ErrorCode();
         }
         else if(localName.equalsIgnoreCase("AdditionalInformation")){
            currentNode = localName;
            ai = new AdditionalInformation();
         }
         else if(localName.equalsIgnoreCase("Value")){
            // Each Value inside AdditionalInformation gets its own CodeDescription, which is added
            // to ai on its end tag.
            value = new CodeDescription();
            currentNode = localName;
         }
         else if(localName.equalsIgnoreCase("ShipmentCharges") || localName.equalsIgnoreCase("NegotiatedRateCharges")
               || localName.equalsIgnoreCase("FRSShipmentData") || localName.equalsIgnoreCase("BillingWeight")
               || localName.equalsIgnoreCase("Form") || localName.equalsIgnoreCase("CODTurnInPage") || localName.equalsIgnoreCase("HighValueReport")){
            // Setting currentNode to the block name here stops a group name left over from an
            // earlier block from applying. For example, Form's own Code reaches the Form fallback
            // in characters because currentNode is "Form" at that point.
            section = localName;
            currentNode = localName;
         }
         
         else if(localName.equalsIgnoreCase("PackageResults")){
            // A new PackageResult per block keeps several packages as distinct list entries.
            packageResult = new PackageResult();
            section = localName;
            currentNode = localName;
         }
         else if(localName.equalsIgnoreCase("ShippingLabel")){
            // section is left as it is, so a label inside PackageResults is still routed by the
            // PackageResults checks together with this flag.
            isShippingLabel = true;
         }
         else if(localName.equalsIgnoreCase("ControlLogReceipt")){
            // A new Image per ControlLogReceipt, added to the list when the block ends.
            controlLogReceipt = new Image();
            section = localName;
            currentNode = localName;
         }
         
         // Every start tag, matched or not, records prevNode and starts a new buffer. Unmatched
         // names such as Code, Location or Image leave currentNode and section as they were.
         prevNode = localName;
         strValues = new StringBuilder();
      }
      
      @Override
      public void characters(char[] ch, int start, int length) throws SAXException {
         // SAX may split one text node over several calls. Because the buffer keeps growing and
         // the setter runs again on each call, the last call stores the whole text: chunks "12"
         // then "5.00" leave "125.00".
         strValues.append(ch, start, length);
         // Code text is routed by currentNode first, and section decides only for groups that
         // occur in more than one block.
         if(prevNode.equalsIgnoreCase("Code")){
            if(currentNode.equalsIgnoreCase("ResponseStatus")){
               shipmentResponse.getResponse().getResponseStatus().setCode(strValues.toString());
            }
            else if(currentNode.equalsIgnoreCase("Alert")){
               alert.setCode(strValues.toString());
            }
            else if(currentNode.equalsIgnoreCase("PrimaryErrorCode")){
               errorDetail.getPrimaryErrorCode().setCode(strValues.toString());
            }
            else if(currentNode.equalsIgnoreCase("SubErrorCode")){
               code.setCode(strValues.toString());
            }
            else if(currentNode.equalsIgnoreCase("Value")){
               value.setCode(strValues.toString());
            }
            else if(currentNode.equalsIgnoreCase("UnitOfMeasurement")){
               // A UnitOfMeasurement code is kept only under BillingWeight and is dropped anywhere
               // else.
               if(section.equalsIgnoreCase("BillingWeight")){
                  shipmentResponse.getShipmentResults().getBillingWeight().getUnitOfMeasurement().setCode(strValues.toString());
               }
            }
            else if(currentNode.equalsIgnoreCase("ImageFormat")){
               // Inside PackageResults the flag picks the label's image format or the receipt's.
               // The other blocks each own a single image.
               if(section.equalsIgnoreCase("PackageResults")){
                  if(isShippingLabel)
                     packageResult.getShippingLabel().getImageFormat().setCode(strValues.toString());
                  else
                     packageResult.getShippingReceipt().getImageFormat().setCode(strValues.toString());
               }
               else if(section.equalsIgnoreCase("ControlLogReceipt")){
                  controlLogReceipt.getImageFormat().setCode(strValues.toString());
               }
               else if(section.equalsIgnoreCase("Form")){
                  shipmentResponse.getShipmentResults().getForm().getImage().getImageFormat().setCode(strValues.toString());
               }
               else if(section.equalsIgnoreCase("CODTurnInPage")){
                  shipmentResponse.getShipmentResults().getCODTurnInPage().getImage().getImageFormat().setCode(strValues.toString());
               }
               else if(section.equalsIgnoreCase("HighValueReport")){
                  shipmentResponse.getShipmentResults().getHighValueReport().getImage().getImageFormat().setCode(strValues.toString());
               }
            }
            else if(section.equalsIgnoreCase("Form")){
               // Reached only when currentNode matches none of the names above, as with Form's own
               // Code appearing before any ImageFormat inside the form.
               shipmentResponse.getShipmentResults().getForm().setCode(strValues.toString());
            }
         }
         
         else if(prevNode.equalsIgnoreCase("Description")){
            // Description text follows the same routing as Code, so the two tables must be changed
            // together.
            if(currentNode.equalsIgnoreCase("ResponseStatus")){
               shipmentResponse.getResponse().getResponseStatus().setDescription(strValues.toString());
            }
            else if(currentNode.equalsIgnoreCase("Alert")){
               alert.setDescription(strValues.toString());
            }
            else if(currentNode.equalsIgnoreCase("PrimaryErrorCode")){
               errorDetail.getPrimaryErrorCode().setDescription(strValues.toString());
            }
            else if(currentNode.equalsIgnoreCase("SubErrorCode")){
               code.setDescription(strValues.toString());
            }
            else if(currentNode.equalsIgnoreCase("Value")){
               value.setDescription(strValues.toString());
            }
            else if(currentNode.equalsIgnoreCase("UnitOfMeasurement")){
               if(section.equalsIgnoreCase("BillingWeight")){
                  shipmentResponse.getShipmentResults().getBillingWeight().getUnitOfMeasurement().setDescription(strValues.toString());
               }
            }
            else if(currentNode.equalsIgnoreCase("ImageFormat")){
               if(section.equalsIgnoreCase("PackageResults")){
                  if(isShippingLabel)
                     packageResult.getShippingLabel().getImageFormat().setDescription(strValues.toString());
                  else
                     packageResult.getShippingReceipt().getImageFormat().setDescription(strValues.toString());
               }
               else if(section.equalsIgnoreCase("ControlLogReceipt")){
                  controlLogReceipt.getImageFormat().setDescription(strValues.toString());
               }
               else if(section.equalsIgnoreCase("Form")){
                  shipmentResponse.getShipmentResults().getForm().getImage().getImageFormat().setDescription(strValues.toString());
               }
               else if(section.equalsIgnoreCase("CODTurnInPage")){
                  shipmentResponse.getShipmentResults().getCODTurnInPage().getImage().getImageFormat().setDescription(strValues.toString());
               }
               else if(section.equalsIgnoreCase("HighValueReport")){
                  shipmentResponse.getShipmentResults().getHighValueReport().getImage().getImageFormat().setDescription(strValues.toString());
               }
            }
            else if(section.equalsIgnoreCase("Form")){
               // Same fallback as the Code branch: the form's own description, taken only while
               // currentNode matches none of the earlier names.
               shipmentResponse.getShipmentResults().getForm().setDescription(strValues.toString());
            }
         }
         
         else if(prevNode.equalsIgnoreCase("CustomerContext")){
            // CustomerContext and TransactionIdentifier have no context check, so the last
            // occurrence in the document wins.
            shipmentResponse.getResponse().getTransactionReference().setCustomerContext(strValues.toString());
         }
         else if(prevNode.equalsIgnoreCase("TransactionIdentifier")){
            shipmentResponse.getResponse().getTransactionReference().setTransactionIdentifier(strValues.toString());
         }
         else if(prevNode.equalsIgnoreCase("Severity")){
            // Severity, MinimumRetrySeconds and the three Location leaves write to the most recent
            // errorDetail, whatever currentNode is.
            errorDetail.setSeverity(strValues.toString());
         }
         else if(prevNode.equalsIgnoreCase("Digest")){
            // A Digest is stored only for primary and sub error codes.
            if(currentNode.equalsIgnoreCase("PrimaryErrorCode")){
               errorDetail.getPrimaryErrorCode().setDigest(strValues.toString());
            }
            else if(currentNode.equalsIgnoreCase("SubErrorCode")){
               code.setDigest(strValues.toString());
            }
         }
         else if(prevNode.equalsIgnoreCase("MinimumRetrySeconds")){
            errorDetail.setMinimumRetrySeconds(strValues.toString());
         }
         else if(prevNode.equalsIgnoreCase("LocationElementName")){
            errorDetail.getLocation().setLocationElementName(strValues.toString());
         }
         else if(prevNode.equalsIgnoreCase("XPathOfElement")){
            errorDetail.getLocation().setXPathOfElement(strValues.toString());
         }
         else if(prevNode.equalsIgnoreCase("OriginalValue")){
            errorDetail.getLocation().setOriginalValue(strValues.toString());
         }
         else if(prevNode.equalsIgnoreCase("Type")){
            // Type belongs to the ai created at the latest AdditionalInformation start tag.
            ai.setType(strValues.toString());
         }
         else if(prevNode.equalsIgnoreCase("AuthenticationToken")){
            // Writes to UsernameToken's static state rather than the response, so the token
            // outlives this call and is set even if parsing fails later.
            UsernameToken.setSessionToken(strValues.toString());
         }
         
         else if(prevNode.equalsIgnoreCase("RateChart")){
            // A RateChart is recorded only inside ShipmentCharges.
            if(section.equalsIgnoreCase("ShipmentCharges")){
               shipmentResponse.getShipmentResults().getShipmentCharges().setRateChart(strValues.toString());
            }
         }
         else if(prevNode.equalsIgnoreCase("CurrencyCode")){
            // The target is chosen by section and then by currentNode. For example, section
            // ShipmentCharges with currentNode ServiceOptionsCharges sends "USD" to
            // getServiceOptionsCharges().setCurrencyCode("USD").
            if(section.equalsIgnoreCase("ShipmentCharges")){
               if(currentNode.equalsIgnoreCase("TransportationCharges")){
                  shipmentResponse.getShipmentResults().getShipmentCharges().getTransportationCharges().setCurrencyCode(strValues.toString());
               }
               else if(currentNode.equalsIgnoreCase("ServiceOptionsCharges")){
                  shipmentResponse.getShipmentResults().getShipmentCharges().getServiceOptionsCharges().setCurrencyCode(strValues.toString());
               }
               else if(currentNode.equalsIgnoreCase("TotalCharges")){
                  shipmentResponse.getShipmentResults().getShipmentCharges().getTotalCharges().setCurrencyCode(strValues.toString());
               }
            }
            else if(section.equalsIgnoreCase("NegotiatedRateCharges")){
               // currentNode is set to "TotalCharge" by its start tag, so its values land here.
               if(currentNode.equalsIgnoreCase("TotalCharge")){
                  shipmentResponse.getShipmentResults().getNegotiatedRateCharges().getTotalCharge().setCurrencyCode(strValues.toString());
               }
            }
            else if(section.equalsIgnoreCase("FRSShipmentData")){
               // Inside FRSShipmentData the TransportationCharges start tag sets currentNode
               // first, then GrossCharge, DiscountAmount or NetCharge replaces it, so only those
               // three names match here.
               if(currentNode.equalsIgnoreCase("GrossCharge")){
                  shipmentResponse.getShipmentResults().getFRSShipmentData().getTransportationCharges().getGrossCharge().setCurrencyCode(strValues.toString());
               }
               else if(currentNode.equalsIgnoreCase("DiscountAmount")){
                  shipmentResponse.getShipmentResults().getFRSShipmentData().getTransportationCharges().getDiscountAmount().setCurrencyCode(strValues.toString());
               }
               else if(currentNode.equalsIgnoreCase("NetCharge")){
                  shipmentResponse.getShipmentResults().getFRSShipmentData().getTransportationCharges().getNetCharge().setCurrencyCode(strValues.toString());
               }
            }
            else if(section.equalsIgnoreCase("PackageResults")){
               // Within a package, only these four charge groups take a currency code.
               if(currentNode.equalsIgnoreCase("ServiceOptionsCharges")){
                  packageResult.getServiceOptionsCharges().setCurrencyCode(strValues.toString());
               }
               else if(currentNode.equalsIgnoreCase("NonMachineableCharges")){
                  packageResult.getNonMachineableCharges().setCurrencyCode(strValues.toString());
               }
               else if(currentNode.equalsIgnoreCase("NonDDUCharges")){
                  packageResult.getNonDDUCharges().setCurrencyCode(strValues.toString());
               }
               else if(currentNode.equalsIgnoreCase("SurePostDasCharges")){
                  packageResult.getSurePostDasCharges().setCurrencyCode(strValues.toString());
               }
            }
         }
         else if(prevNode.equalsIgnoreCase("MonetaryValue")){
            // MonetaryValue uses the same section and group table as CurrencyCode, so the two stay
            // parallel.
            if(section.equalsIgnoreCase("ShipmentCharges")){
               if(currentNode.equalsIgnoreCase("TransportationCharges")){
                  shipmentResponse.getShipmentResults().getShipmentCharges().getTransportationCharges().setMonetaryValue(strValues.toString());
               }
               else if(currentNode.equalsIgnoreCase("ServiceOptionsCharges")){
                  shipmentResponse.getShipmentResults().getShipmentCharges().getServiceOptionsCharges().setMonetaryValue(strValues.toString());
               }
               else if(currentNode.equalsIgnoreCase("TotalCharges")){
                  shipmentResponse.getShipmentResults().getShipmentCharges().getTotalCharges().setMonetaryValue(strValues.toString());
               }
            }
            else if(section.equalsIgnoreCase("NegotiatedRateCharges")){
               if(currentNode.equalsIgnoreCase("TotalCharge")){
                  shipmentResponse.getShipmentResults().getNegotiatedRateCharges().getTotalCharge().setMonetaryValue(strValues.toString());
               }
            }
            else if(section.equalsIgnoreCase("FRSShipmentData")){
               if(currentNode.equalsIgnoreCase("GrossCharge")){
                  shipmentResponse.getShipmentResults().getFRSShipmentData().getTransportationCharges().getGrossCharge().setMonetaryValue(strValues.toString());
               }
               else if(currentNode.equalsIgnoreCase("DiscountAmount")){
                  shipmentResponse.getShipmentResults().getFRSShipmentData().getTransportationCharges().getDiscountAmount().setMonetaryValue(strValues.toString());
               }
               else if(currentNode.equalsIgnoreCase("NetCharge")){
                  shipmentResponse.getShipmentResults().getFRSShipmentData().getTransportationCharges().getNetCharge().setMonetaryValue(strValues.toString());
               }
            }
            else if(section.equalsIgnoreCase("PackageResults")){
               if(currentNode.equalsIgnoreCase("ServiceOptionsCharges")){
                  packageResult.getServiceOptionsCharges().setMonetaryValue(strValues.toString());
               }
               else if(currentNode.equalsIgnoreCase("NonMachineableCharges")){
                  packageResult.getNonMachineableCharges().setMonetaryValue(strValues.toString());
               }
               else if(currentNode.equalsIgnoreCase("NonDDUCharges")){
                  packageResult.getNonDDUCharges().setMonetaryValue(strValues.toString());
               }
               else if(currentNode.equalsIgnoreCase("SurePostDasCharges")){
                  packageResult.getSurePostDasCharges().setMonetaryValue(strValues.toString());
               }
            }
         }
         else if(prevNode.equalsIgnoreCase("DiscountPercentage")){
            // Checked only against section, since its parent TransportationCharges is where the
            // FRSShipmentData charges hang.
            if(section.equalsIgnoreCase("FRSShipmentData")){
               shipmentResponse.getShipmentResults().getFRSShipmentData().getTransportationCharges().setDiscountPercentage(strValues.toString());
            }
         }
         else if(prevNode.equalsIgnoreCase("Weight")){
            // Weight is kept only when inside BillingWeight.
            if(section.equalsIgnoreCase("BillingWeight")){
               shipmentResponse.getShipmentResults().getBillingWeight().setWeight(strValues.toString());
            }
         }
         
         else if(prevNode.equalsIgnoreCase("ShipmentIdentificationNumber")){
            // These shipment-level leaves are stored wherever they appear, without a section
            // check.
            shipmentResponse.getShipmentResults().setShipmentIdentificationNumber(strValues.toString());
         }
         else if(prevNode.equalsIgnoreCase("ShipmentDigest")){
            shipmentResponse.getShipmentResults().setShipmentDigest(strValues.toString());
         }
         else if(prevNode.equalsIgnoreCase("PickupRequestNumber")){
            shipmentResponse.getShipmentResults().setPickupRequestNumber(strValues.toString());
         }
         else if(prevNode.equalsIgnoreCase("TrackingNumber")){
            // A TrackingNumber outside PackageResults is ignored.
            if(section.equalsIgnoreCase("PackageResults")){
               packageResult.setTrackingNumber(strValues.toString());
            }
         }
         
         else if(prevNode.equalsIgnoreCase("InternationalSignatureGraphicImage")){
            if(section.equalsIgnoreCase("PackageResults")){
               // These three label fields always go to getShippingLabel(), whatever
               // isShippingLabel holds.
               packageResult.getShippingLabel().setInternationalSignatureGraphicImage(strValues.toString());
            }
         }
         else if(prevNode.equalsIgnoreCase("HTMLImage")){
            if(section.equalsIgnoreCase("PackageResults")){
               packageResult.getShippingLabel().setHtmlImage(strValues.toString());
            }
         }
         else if(prevNode.equalsIgnoreCase("PDF417")){
            if(section.equalsIgnoreCase("PackageResults")){
               packageResult.getShippingLabel().setPdf417(strValues.toString());
            }
         }
         else if(prevNode.equalsIgnoreCase("GraphicImage")){
            // GraphicImage uses the same block routing as ImageFormat, including the
            // label-or-receipt choice inside PackageResults.
            if(section.equalsIgnoreCase("PackageResults")){
               if(isShippingLabel)
                  packageResult.getShippingLabel().setGraphicImage(strValues.toString());
               else
                  packageResult.getShippingReceipt().setGraphicImage(strValues.toString());
            }
            else if(section.equalsIgnoreCase("ControlLogReceipt")){
               controlLogReceipt.setGraphicImage(strValues.toString());
            }
            else if(section.equalsIgnoreCase("Form")){
               shipmentResponse.getShipmentResults().getForm().getImage().setGraphicImage(strValues.toString());
            }
            else if(section.equalsIgnoreCase("CODTurnInPage")){
               shipmentResponse.getShipmentResults().getCODTurnInPage().getImage().setGraphicImage(strValues.toString());
            }
            else if(section.equalsIgnoreCase("HighValueReport")){
               shipmentResponse.getShipmentResults().getHighValueReport().getImage().setGraphicImage(strValues.toString());
            }
         }
         else if(prevNode.equalsIgnoreCase("USPSPICNumber")){
            if(section.equalsIgnoreCase("PackageResults")){
               // The USPS PIC number is stored per package, only within PackageResults.
               packageResult.setUSPSPICNumber(strValues.toString());
            }
         }
         
         else if(prevNode.equalsIgnoreCase("FormGroupId")){
            // The form group ids need section Form, which stays set after the Form end tag until
            // another block starts.
            if(section.equalsIgnoreCase("Form")){
               shipmentResponse.getShipmentResults().getForm().setFormGroupId(strValues.toString());
            }
         }
         else if(prevNode.equalsIgnoreCase("FormGroupIdName")){
            if(section.equalsIgnoreCase("Form")){
               shipmentResponse.getShipmentResults().getForm().setFormGroupIdName(strValues.toString());
            }
         }
         else if(prevNode.equalsIgnoreCase("LabelURL")){
            // The label and receipt URL leaves are stored on the shipment results without any
            // section check.
            shipmentResponse.getShipmentResults().setLabelURL(strValues.toString());
         }
         else if(prevNode.equalsIgnoreCase("LocalLanguageLabelURL")){
            shipmentResponse.getShipmentResults().setLocalLanguageLabelURL(strValues.toString());
         }
         else if(prevNode.equalsIgnoreCase("ReceiptURL")){
            shipmentResponse.getShipmentResults().setReceiptURL(strValues.toString());
         }
         else if(prevNode.equalsIgnoreCase("LocalLanguageReceiptURL")){
            shipmentResponse.getShipmentResults().setLocalLanguageReceiptURL(strValues.toString());
         }
      }
      
      @Override
      public void endElement(String uri, String localName, String qName)
            throws SAXException {
         // Adds the alert built since its start tag. currentNode remains "Alert" until the next
         // group start tag.
         if(localName.equalsIgnoreCase("Alert")){
            shipmentResponse.getResponse().getAlerts().add(alert);
         }
         else if(localName.equalsIgnoreCase("PrimaryErrorCode")){
            // Returning currentNode to the ErrorDetail section means a later Code or Description
            // is no longer taken as part of the primary code.
            currentNode = section;
         }
         else if(localName.equalsIgnoreCase("SubErrorCode")){
            currentNode = section;
            // The sub code is added only on its end tag, so its Code, Description and Digest are
            // all in place by then.
            errorDetail.getSubErrorCode().add(code);
         }
         else if(localName.equalsIgnoreCase("Value")){
            // A Value is always read inside AdditionalInformation here, so currentNode goes back
            // to that name rather than to section.
            ai.getValue().add(value);
            currentNode = "AdditionalInformation";
         }
         else if(localName.equalsIgnoreCase("AdditionalInformation")){
            // The finished AdditionalInformation, with all its Values, is attached to the current
            // error detail.
            errorDetail.getAdditionalInformation().add(ai);
            currentNode = section;
         }
         else if(localName.equalsIgnoreCase("ErrorDetail")){
            // section stays "ErrorDetail" after this end tag, and the next ErrorDetail start tag
            // replaces errorDetail.
            shipmentResponse.getError().getErrorDetails().add(errorDetail);
         }
         else if(localName.equalsIgnoreCase("ShipmentCharges") || localName.equalsIgnoreCase("NegotiatedRateCharges")
               || localName.equalsIgnoreCase("FRSShipmentData") || localName.equalsIgnoreCase("BillingWeight")){
            // Clearing section stops later leaves with shared names, such as CurrencyCode or
            // Weight, from being routed into a finished block.
            section = "";
         }
         else if(localName.equalsIgnoreCase("PackageResults")){
            // A package joins the list only on its end tag, so a package whose end tag never
            // arrives is not in the list.
            shipmentResponse.getShipmentResults().getPackageResults().add(packageResult);
            section = "";
         }
         else if(localName.equalsIgnoreCase("ShippingLabel")){
            // After the label ends, any further ImageFormat or GraphicImage in the same package
            // goes to the shipping receipt.
            isShippingLabel = false;
         }
         else if(localName.equalsIgnoreCase("ControlLogReceipt")){
            // The receipt is added and section is cleared, so later GraphicImage text is not
            // routed to this receipt.
            shipmentResponse.getShipmentResults().getControlLogReceipts().add(controlLogReceipt);
            section = "";
         }
         // Clearing prevNode on every end tag stops text that follows an end tag, such as
         // indentation, from overwriting the field of the last leaf.
         prevNode = "";
      }
   }
}
