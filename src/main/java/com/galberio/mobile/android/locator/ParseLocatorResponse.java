/*
 * Parses an XML locator response with SAX, writing status fields into a caller-supplied
 * LocatorResponseStatus and appending one DropLocation per DropLocation element to a
 * caller-supplied list. The handler callbacks share state: characters collects element text into
 * tempVal, startElement clears it, and endElement routes it to the matching setter. The
 * inDropLocationElement flag confines location fields to text inside a DropLocation element. Call
 * parseDocument once per instance, because tempVal and the flag are not reset between runs.
 */
package com.galberio.mobile.android.locator;

import java.io.StringReader;
import java.util.List;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

public class ParseLocatorResponse extends DefaultHandler
{
   private String tempVal;
    
   private boolean inDropLocationElement;
   
   private LocatorResponseStatus locatorResponseStatus;
   private List<DropLocation> dropLocations;
   private DropLocation tmpDropLocation;

   /**
    * Both targets are filled in place; the parser keeps only references to them and returns
    * nothing.
    */
   public ParseLocatorResponse(LocatorResponseStatus locatorResponseStatus, List<DropLocation> dropLocations){
      tempVal = "";
      inDropLocationElement = false;
      this.locatorResponseStatus = locatorResponseStatus;
      this.dropLocations = dropLocations;
   }

   /*
    * method to parse the document
    */
   public void parseDocument(String xmlLocatorResponse) {
      
      //get a factory
      SAXParserFactory spf = SAXParserFactory.newInstance();
      try {
         
         //get a new instance of parser
         SAXParser sp = spf.newSAXParser();
         
         //create InputSource
         InputSource inStream = new InputSource();
         inStream.setCharacterStream(new StringReader(xmlLocatorResponse));
         
         //parse the xml content from inputSource
         XMLReader xr = sp.getXMLReader();
         //keep external entities out of the parsed response where the parser allows it
         try {
            // A reader that does not recognise either feature throws, and that is ignored so
            // parsing still goes ahead.
            xr.setFeature("http://xml.org/sax/features/external-general-entities", false);
            xr.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
         } catch (Exception e) {
         }
         // The handler must be registered before parse, since parse drives the startElement,
         // characters and endElement callbacks.
         xr.setContentHandler(this);
         // An exception thrown during parsing is caught below and ends the parse without notice;
         // the status and list keep whatever was set before it.
         xr.parse(inStream);

      }catch(Exception e) {
      
      }
   }

   //Event Handlers
   public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
      //reset
      tempVal = "";
      // Without namespace processing the qualified name carries the tag, so localName is used only
      // when qName is empty.
      localName = (qName.equals("")) ? localName : qName;
      
      if(localName.equalsIgnoreCase("DropLocation")) {
         // A fresh object per element keeps each list entry separate.
         tmpDropLocation = new DropLocation();
         inDropLocationElement = true;
      }
   }
   
   public void characters(char[] ch, int start, int length) throws SAXException {
      // SAX may deliver one text node in several chunks, so chunks are appended until the next
      // startElement clears tempVal.
      if(!tempVal.equals("")){
          tempVal += new String(ch, start, length);
      }
      else {
          tempVal = new String(ch, start, length);
      }
   }
   
   public void endElement(String uri,String localName,String qName) throws SAXException {

      String currentElementValue = (qName.equals("")) ? localName : qName;
      
      // Tags are matched case-insensitively, and the status tags are tested before the
      // DropLocation flag, so a ResponseStatusCode nested inside a DropLocation still updates the
      // status object.
      if (currentElementValue.equalsIgnoreCase("ResponseStatusCode")) {
          locatorResponseStatus.setResponseStatusCode(tempVal);
      }
      else if (currentElementValue.equalsIgnoreCase("ErrorCode")) {
          locatorResponseStatus.setErrorCode(tempVal);
      }
      else if (currentElementValue.equalsIgnoreCase("ErrorSeverity")) {
          locatorResponseStatus.setErrorSeverity(tempVal);
      }
      else if (currentElementValue.equalsIgnoreCase("ErrorDescription")) {
          locatorResponseStatus.setErrorDescription(tempVal);
      }
      else if (currentElementValue.equalsIgnoreCase("DropLocation")) {
         dropLocations.add(tmpDropLocation);
         inDropLocationElement = false;
      }
      else if (inDropLocationElement) {
         if (currentElementValue.equalsIgnoreCase("ConsigneeName")) {
            tmpDropLocation.setConsigneeName(tempVal);
         }  
         else if (currentElementValue.equalsIgnoreCase("AddressLine")) {
            tmpDropLocation.setAddress(tempVal);
         }         
         else if (currentElementValue.equalsIgnoreCase("PoliticalDivision2")) {
            tmpDropLocation.setCity(tempVal);
         }         
         else if (currentElementValue.equalsIgnoreCase("PoliticalDivision1")) {
            tmpDropLocation.setState(tempVal);
         }         
         else if (currentElementValue.equalsIgnoreCase("PostcodePrimaryLow")) {
            tmpDropLocation.setPostalCode(tempVal);
         }
         else if (currentElementValue.equalsIgnoreCase("CountryCode")) {
            tmpDropLocation.setCountryCode(tempVal);
         }
         else if (currentElementValue.equalsIgnoreCase("PhoneNumber")) {
            tmpDropLocation.setPhoneNumber(tempVal);
         }
         
         else if (currentElementValue.equalsIgnoreCase("LatestAirDropOffTime")) {
            tmpDropLocation.setLastPickup(tempVal);
         }

         else if (currentElementValue.equalsIgnoreCase("StandardHoursOfOperation")) {
            tmpDropLocation.setStoreHours(tempVal);
         }
         else if (currentElementValue.equalsIgnoreCase("Latitude")) {
            tmpDropLocation.setGeoCodeLat(tempVal);
         }
         else if (currentElementValue.equalsIgnoreCase("Longitude")) {
            tmpDropLocation.setGeoCodeLng(tempVal);
         }
      }
   }
}
