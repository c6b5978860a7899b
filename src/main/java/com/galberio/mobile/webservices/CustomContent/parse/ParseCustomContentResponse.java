package com.galberio.mobile.webservices.CustomContent.parse;

import com.galberio.mobile.webservices.CustomContent.response.CustomContentResponse;
import com.galberio.mobile.webservices.CustomContent.type.PromotionData;
import com.galberio.mobile.webservices.CustomContent.type.PromotionGroup;
import com.galberio.mobile.webservices.base.WebServiceResponse;
import com.galberio.mobile.webservices.common.parse.ParseWebServiceHeader;
import com.galberio.mobile.webservices.response.WebServiceResponseParser;

import java.io.CharArrayWriter;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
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
 * Parses the custom content response XML. State is kept in static fields, so parses are run one
 * at a time under the class lock.
 */
public class ParseCustomContentResponse implements WebServiceResponseParser {
   private static CustomContentResponse customContentResponse = null;
   private static ParseCustomContentResponse instance = null;

   public static ParseCustomContentResponse getInstance() {
      if (instance == null) {
         instance = new ParseCustomContentResponse();
      }
      return instance;
   }

   /**
    * Fills the static response set up by parse(). Any failure is printed and swallowed, so the
    * caller gets null.
    */
   public static synchronized CustomContentResponse parseResponse(String responseXML) {
      boolean parsed = false;
      try {
         SAXParserFactory factory = SAXParserFactory.newInstance();
         // Namespace awareness is needed because the handler matches on localName; without it
         // localName can be empty.
         factory.setNamespaceAware(true);
         SAXParser saxParser = factory.newSAXParser();
         XMLReader xmlReader = saxParser.getXMLReader();
         // Do not resolve external entities from the response
         try {
            // External entities are turned off before parsing; if the parser rejects either
            // feature, parsing still goes ahead with its defaults.
            xmlReader.setFeature("http://xml.org/sax/features/external-general-entities", false);
            xmlReader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
         }
         catch (SAXException e) {
            // The parser does not support these features; parse anyway
         }
         PromotionResponseHandler responseHandler = new PromotionResponseHandler();
         xmlReader.setContentHandler(responseHandler);
         InputSource is = new InputSource(new StringReader(responseXML));
         xmlReader.parse(is);
         parsed = true;
      } 
      catch (NullPointerException e) 
      {
         e.printStackTrace();
      } 
      catch (ParserConfigurationException e) 
      {
         e.printStackTrace();
      } 
      catch (SAXException e) 
      {
         e.printStackTrace();
      } 
      catch (IOException e) 
      {
         e.printStackTrace();
      } 
      catch (Exception e) 
      {
         e.printStackTrace();
      }
      return parsed ? customContentResponse : null;
   }

   @Override
   public WebServiceResponse parse(String responseXML) {
      synchronized (ParseCustomContentResponse.class) {
         // The header parser and the body handler both write into this one response, so it must
         // exist before either runs.
         customContentResponse = new CustomContentResponse();
         ParseWebServiceHeader.parseResponse(responseXML, customContentResponse);
         return parseResponse(responseXML);
      }
   }

   /**
    * The SAX compliant handler for the Custom Content Response
    * 
    */
   static class PromotionResponseHandler extends DefaultHandler {

      /**
       * Holds the local names of open elements. Each is popped at its end tag, so the path keeps
       * just the open ones.
       */
      private Stack<String> elementStack = null;
      private CharArrayWriter charBuffer = null;

      private ArrayList<PromotionGroup> promotionGroups = new ArrayList<PromotionGroup>();
      private ArrayList<PromotionData> promotionDataList = null;
      private PromotionData currentPromotion = null;
      private PromotionGroup currentGroup = null;
      private int groupDepth = 0;

      private PromotionResponseHandler() {
      }

      /**
       * This will be called when the document is start parsing.
       * 
       */
      @Override
      public void startDocument() {
         // A fallback for when parseResponse is called without parse(); it keeps the header data
         // when parse() has already created the response.
         if (customContentResponse == null) {
            customContentResponse = new CustomContentResponse();
         }
         elementStack = new Stack<String>();
         charBuffer = new CharArrayWriter();
      }

      /**
       * This will be called when the document ends parsing.
       * 
       */
      @Override
      public void endDocument() {
         charBuffer.close();
      }

      /**
       * This will be called while parser encounters opening of the tag.
       */
      @Override
      public void startElement(String uri, String localName, String qName, Attributes attributes) {
         // Push the elements in to stack
         elementStack.push(localName);

         if (localName.equalsIgnoreCase("PromotionGroup")) {
            // Each group gets a fresh promotion list. A Promotion outside any group is dropped at
            // its end tag because this list is still null.
            promotionDataList = new ArrayList<PromotionData>();
            currentGroup = new PromotionGroup();

            // groupDepth starts at 0 and is reset to 0 at each group end, so this increment never
            // runs.
            if (groupDepth != 0) {
               groupDepth++;
            }
         }
         else if (localName.equalsIgnoreCase("Promotion")) {
            currentPromotion = new PromotionData();
         }
      }

      /**
       * This will be called when the handler fetches the data
       */
      @Override
      public void characters(char[] ac, int i, int j) {
         // Text may arrive in several chunks, so it is gathered here and read once at the end tag.
         charBuffer.write(ac, i, j);
      }

      /**
       * This will be called while parser encounters closing of the tag
       */
      @Override
      public void endElement(String uri, String localName, String qName) {
         // The buffer is cleared at every end tag, so a parent element's text comes only from
         // after its last child closed.
         String data = charBuffer.toString().trim();
         charBuffer.reset();

         if (localName.equalsIgnoreCase("ResponseType")) {
            customContentResponse.setResponseType(data);
         }
         else if (localName.equalsIgnoreCase("Message")) {
            // These setters assume a Promotion has already opened; a matching tag before any
            // Promotion throws NullPointerException, which the outer catch absorbs.
            currentPromotion.setMessage(data);
         }
         else if (localName.equalsIgnoreCase("PromotionId")) {
            currentPromotion.setPromotionId(data);
         }

         else if (localName.equalsIgnoreCase("PromotionDescription")) {
            currentPromotion.setPromotionDescription(data);
         }
         else if (localName.equalsIgnoreCase("PromotionPrice")) {
            currentPromotion.setPromotionPrice(data);
         }
         else if (localName.equalsIgnoreCase("PromotionTitle")) {
            currentPromotion.setPromotionTitle(data);
            // If the promotion title exist, it is always package level
            currentPromotion.setPackageLevel(true);
         }
         else if (localName.equalsIgnoreCase("PromotionURL")) {
            currentPromotion.setPromotionURL(data);
         }
         else if (localName.equalsIgnoreCase("ProductURL")) {
            currentPromotion.setProductURL(data);
         }
        
         else if (localName.equalsIgnoreCase("ShipperURL")) {
            currentPromotion.setShipperURL(data);
         }
         else if (localName.equalsIgnoreCase("ShipperLogoURL")) {
            currentPromotion.setShipperLogoURL(data);
         }
         else if (localName.equalsIgnoreCase("TrackingNumber")) {
            currentPromotion.setTrackingNumber(data);
         }
         else if (localName.equalsIgnoreCase("AccountNumber")) {
            // An AccountNumber inside a Promotion goes to the current promotion; otherwise it goes
            // to the response list.
            String fullStackPath = DisplayUtils.getPath(elementStack);
            if (fullStackPath.contains("/Promotion")) {
               currentPromotion.setAccountNumber(data);
            }
            else {
               customContentResponse.getAccountNumbers().add(data);
            }
         }
         else if (localName.equalsIgnoreCase("PromotionAction")) {
            currentPromotion.setPromotionAction(data);
         }
         else if (localName.equalsIgnoreCase("Promotion")) {

            if (promotionDataList != null) {
               promotionDataList.add(currentPromotion);
            }
         }
         else if (localName.equalsIgnoreCase("PromotionGroup")) {
            if (currentGroup != null) {
               currentGroup.setPromotionDataList(promotionDataList);
               promotionGroups.add(currentGroup);
            }
            groupDepth = 0;
         }

         else if (localName.equalsIgnoreCase("CustomContentResponse")) {
            // promotionGroups is created with the handler and is never null, so the list is always
            // set, even when it is empty.
            if (promotionGroups != null) {
               customContentResponse.setPromotionGroupList(promotionGroups);
            }
         }
         elementStack.pop();
      }
   }
}
