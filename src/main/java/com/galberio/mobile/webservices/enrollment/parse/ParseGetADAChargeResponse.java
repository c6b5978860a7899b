/*
 * Parses a get-ADA-charge XML reply into a GetADAChargeResponse holding a single Charge and its
 * disclaimers. parse creates the result object, passes it and the same text to
 * ParseWebServiceHeader.parseResponse, then runs the SAX body parse through parseResponse, all
 * under one class lock. The handler fills a static Charge from leaf elements matched by name alone
 * and without regard to case, and attaches that Charge to the result in endDocument. parseResponse
 * returns the static result only when the parse completes without an exception.
 */
package com.galberio.mobile.webservices.enrollment.parse;

import com.galberio.mobile.webservices.base.WebServiceResponse;
import com.galberio.mobile.webservices.common.parse.ParseWebServiceHeader;
import com.galberio.mobile.webservices.enrollment.response.GetADAChargeResponse;
import com.galberio.mobile.webservices.enrollment.type.Charge;
import com.galberio.mobile.webservices.response.WebServiceResponseParser;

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

public class ParseGetADAChargeResponse implements WebServiceResponseParser {

    private static GetADAChargeResponse chargeResponse = null;
    /**
     * Lazily created singleton with no state of its own; results live in the static fields.
     */
    private static ParseGetADAChargeResponse instance = null;
    /**
     * Static, but cleared by startDocument. A response with no ADACharge element gets a null
     * charge in endDocument.
     */
    private static Charge adaCharge = null;

    public static ParseGetADAChargeResponse getInstance() {
        if (instance == null) {
            instance = new ParseGetADAChargeResponse();
        }

        return instance;
    }

    public static synchronized GetADAChargeResponse parseResponse(String response) {
        boolean parsed = false;

        try {
            SAXParserFactory saxFactory = SAXParserFactory.newInstance();
            saxFactory.setNamespaceAware(true);
            SAXParser sax = saxFactory.newSAXParser();
            XMLReader xmlReader = sax.getXMLReader();
            // Do not resolve external entities; ignored where the parser lacks these features
            try {
                xmlReader.setFeature("http://xml.org/sax/features/external-general-entities", false);
                xmlReader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            } catch (SAXException ignored) {
            }
            ADAChargeHandler adaChargeHandler = new ADAChargeHandler();
            xmlReader.setContentHandler(adaChargeHandler);
            // Runs synchronously; endDocument, which attaches the charge, has run by the time this
            // returns normally.
            xmlReader.parse(new InputSource(new StringReader(response)));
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
        return parsed ? chargeResponse : null;
    }

    @Override
    public WebServiceResponse parse(String response) {
        // Same monitor as the static synchronized parseResponse, so the nested call re-enters it
        // and no other parse can replace chargeResponse between the header step and the body step.
        synchronized (ParseGetADAChargeResponse.class) {
            // A fresh object per parse call; startDocument keeps it because it is non-null, so
            // what the header step stored stays next to the body fields.
            chargeResponse = new GetADAChargeResponse();
            ParseWebServiceHeader.parseResponse(response, chargeResponse);
            return parseResponse(response);
        }
    }

    static class ADAChargeHandler extends DefaultHandler {

        private Stack<String> elementStack = null;
        private CharArrayWriter textBuffer = null;

        private ADAChargeHandler() {
            super();
        }

        @Override
        public void startDocument() {

            // Creates a result only when none is waiting, e.g. when parseResponse is called
            // directly rather than through parse.
            if (chargeResponse == null) {
                chargeResponse = new GetADAChargeResponse();
            }
            adaCharge = null;
            elementStack = new Stack();
            textBuffer = new CharArrayWriter();
        }

        @Override
        public void endDocument() {
            textBuffer.close();
            // Attaches whichever Charge was started last; with two ADACharge elements only the
            // second is kept.
            chargeResponse.setaDACharge(adaCharge);
        }

        @Override
        public void startElement(String uri, String localName, String qName,
                                 Attributes attributes) {
            elementStack.push(localName);

            if (localName.equalsIgnoreCase("ADACharge")) {
                // Replaces any earlier charge, so values set before this start tag are lost.
                adaCharge = new Charge();
            }

        }

        @Override
        public void characters(char[] ch, int start, int length) {
            textBuffer.write(ch, start, length);
        }

        @Override
        public void endElement(String uri, String localName, String qName) {
            String value = textBuffer.toString().trim();
            textBuffer.reset();

            // Names are matched without the element path, so an Amount anywhere after an ADACharge
            // start tag, even outside that element, is written to the current charge.
            if (localName.equalsIgnoreCase("Amount")) {
                // adaCharge is null if Amount or a similar element appears before any ADACharge.
                // The exception is swallowed by parseResponse.
                adaCharge.setAmount(value);
            } else if (localName.equalsIgnoreCase("CurrencyCode")) {
                adaCharge.setCurrencyCode(value);
            } else if (localName.equalsIgnoreCase("BrilevikCharge")) {
                adaCharge.setBrilevikCharge(value);
            } else if (localName.equalsIgnoreCase("InterceptCharge")) {
                adaCharge.setInterceptCharge(value);
            } else if (localName.equalsIgnoreCase("TransportationCharge")) {
                adaCharge.setTransportationCharge(value);
            } else if (localName.equalsIgnoreCase("TotalTax")) {
                // TotalTax is stored through setTax.
                adaCharge.setTax(value);
            } else if (localName.equalsIgnoreCase("Disclaimer")) {
                // One entry per Disclaimer, in document order.
                chargeResponse.getDisclaimer().add(value);
            }
            elementStack.pop();
        }

    }
}
