package com.galberio.mobile.webservices.Authenticate.parse;

import com.galberio.mobile.webservices.enrollment.response.DateOfBirthRequiredResponse;
import com.galberio.mobile.webservices.base.WebServiceResponse;
import com.galberio.mobile.webservices.common.parse.ParseWebServiceHeader;
import com.galberio.mobile.webservices.response.WebServiceResponseParser;

import java.io.CharArrayWriter;
import java.io.IOException;
import java.io.StringReader;
import java.util.Stack;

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
 * Parses the Get DOB required response with SAX.
 */
public class ParseGetDateOfBirthRequiredResponse implements WebServiceResponseParser
{
   /** The instance. */
   private static ParseGetDateOfBirthRequiredResponse instance = null;

   /** The response being filled by the handler. */
   private static DateOfBirthRequiredResponse dateOfBirthRequiredResponse = null;

   /**
    * Gets the single instance of ParseGetDateOfBirthRequiredResponse.
    * 
    * @return single instance of ParseGetDateOfBirthRequiredResponse
    */
   public static ParseGetDateOfBirthRequiredResponse getInstance()
   {
      // Lazy creation. The instance stays null until the first call.
      if (instance == null)
      {
         instance = new ParseGetDateOfBirthRequiredResponse();
      }
      return instance;
   }

   /**
    * This method is used to parse the DOB required response XML and returns the DateOfBirthRequiredResponse object.
    * 
    * @param response
    * @return the DOB required response
    */
   public static synchronized DateOfBirthRequiredResponse parseResponse(final String response)
   {
      boolean parsed = false;
      try
      {
         // Namespace awareness is what makes the handler's localName values match bare tag names
         // like "Disclaimer".
         final SAXParserFactory f = SAXParserFactory.newInstance();
         f.setNamespaceAware(true);
         // creating a SAX parser
         final SAXParser parser = f.newSAXParser();
         // create XML reader
         final XMLReader reader = parser.getXMLReader();
         // never resolve external entities
         reader.setEntityResolver(new EntityResolver()
         {
            @Override
            public InputSource resolveEntity(final String publicId, final String systemId)
            {
               // External entities resolve to empty input, so no outside resource is fetched while
               // parsing.
               return new InputSource(new StringReader(""));
            }
         });
         /*
          * set the custom handler for XMLReader
          */
         reader.setContentHandler(new DateOfBirthRequiredResponseHandler());
         
                    // A null response makes the StringReader constructor throw a
                    // NullPointerException. That is caught below, and null is returned.
                    reader.parse(new InputSource(new StringReader(response)));
                    parsed = true;
      }
      catch (final NullPointerException e)
      {
         // Every failure is printed and swallowed. The caller then receives null.
         e.printStackTrace();
      }
      catch (final ParserConfigurationException e)
      {
         e.printStackTrace();
      }
      catch (final SAXException e)
      {
         e.printStackTrace();
      }
      catch (final IOException e)
      {
         e.printStackTrace();
      }
      catch (final Exception err)
      {
         err.printStackTrace();
      }
     
      // Returns the shared static object filled by the handler, not a new one, or null on any
      // failure.
      return parsed ? dateOfBirthRequiredResponse : null;
      
   }

   /*
    * (non-Javadoc)
    * 
    * @see com.galberio.mobile.webservices.response.WebServiceResponseParser#parse(java.lang.String)
    */
   @Override
   public WebServiceResponse parse(final String responseXML)
   {
      synchronized (ParseGetDateOfBirthRequiredResponse.class)
      {
      // A fresh response is created before the header parse, so header fields and body fields land
      // on the same object.
      dateOfBirthRequiredResponse = new DateOfBirthRequiredResponse();
      ParseWebServiceHeader.parseResponse(responseXML, dateOfBirthRequiredResponse);
      
      // Runs a second, separate pass over the same XML to read the body elements.
      return parseResponse(responseXML);
      }
   }

   /**
    * SAX handler that fills the DOB required response.
    */
   private static class DateOfBirthRequiredResponseHandler extends DefaultHandler
   {
      /** The xml stack. */
      private Stack<String> xmlStack = null;

      /** The text value. */
      private CharArrayWriter textValue = null;

      /*
       * (non-Javadoc)
       * 
       * @see org.xml.sax.helpers.DefaultHandler#startDocument()
       */
      @Override
      public void startDocument() throws SAXException
      {
         // When parseResponse is called directly, without parse, this creates the target object
         // instead of leaving it null.
         if (dateOfBirthRequiredResponse == null)
         {
            dateOfBirthRequiredResponse = new DateOfBirthRequiredResponse();
         }
         xmlStack = new Stack<String>();
         textValue = new CharArrayWriter();
      }

      /*
       * (non-Javadoc)
       * 
       * @see org.xml.sax.helpers.DefaultHandler#endDocument()
       */
      @Override
      public void endDocument() throws SAXException
      {
         // CharArrayWriter has no system resource, so close only ends this document's buffering.
         textValue.close();
      }

      /*
       * (non-Javadoc)
       * 
       * @see org.xml.sax.helpers.DefaultHandler#startElement(java.lang.String, java.lang.String, java.lang.String,
       * org.xml.sax.Attributes)
       */
      @Override
      public void startElement(final String uri, final String localName, final String qName, final Attributes attributes)
            throws SAXException
      {
         // Pushed on start and popped in endElement, so the stack mirrors the current element
         // path.
         xmlStack.push(localName);
      }

      /*
       * (non-Javadoc)
       * 
       * @see org.xml.sax.helpers.DefaultHandler#characters(char[], int, int)
       */
      @Override
      public void characters(final char[] ch, final int start, final int length) throws SAXException
      {
         // buffer the content
         textValue.write(ch, start, length);
      }

      /*
       * (non-Javadoc)
       * 
       * @see org.xml.sax.helpers.DefaultHandler#endElement(java.lang.String, java.lang.String, java.lang.String)
       */
      @Override
      public void endElement(final String uri, final String localName, final String qName) throws SAXException
      {
         // Text is buffered across characters() calls, which SAX may split. It is read and reset
         // at every end tag, so parents do not collect child text.
         final String value = textValue.toString().trim();
         textValue.reset();

         if (localName.equalsIgnoreCase("DOBRequiredIndicator"))
         {
            // The element's presence alone sets the flag to true. Its text content is ignored.
            dateOfBirthRequiredResponse.setDobRequiredIndicator(true);
         }
         else if (localName.equalsIgnoreCase("Disclaimer"))
         {
            dateOfBirthRequiredResponse.setDisclaimer(value);
         }
         // Popped after handling to balance the push in startElement.
         xmlStack.pop();
      }
   }

}
