package com.galberio.mobile.webservices.DCO.parse;

import com.galberio.mobile.webservices.DCO.response.GetPaymentMethodsResponse;
import com.galberio.mobile.webservices.DCO.type.AccountInformation;
import com.galberio.mobile.webservices.DCO.type.PaypalAccountInformation;
import com.galberio.mobile.webservices.base.WebServiceResponse;
import com.galberio.mobile.webservices.common.CreditCardInformation;
import com.galberio.mobile.webservices.common.parse.ParseWebServiceHeader;
import com.galberio.mobile.webservices.response.WebServiceResponseParser;

import java.io.CharArrayWriter;
import java.io.IOException;
import java.io.StringReader;
import java.util.Stack;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

/**
 * This class parses the response for a Get Payment Methods Soap Call.
 * 
 * 
 */
public class ParseGetPaymentMethodsResponse implements WebServiceResponseParser {

    /**
     * Not read or written by the parse methods; each parse builds and returns its own response.
     */
    private static GetPaymentMethodsResponse getPaymentMethodsResponse = null;

    /**
     * Lazily created without synchronization, so two threads calling getInstance at once may each
     * build an instance.
     */
    private static ParseGetPaymentMethodsResponse instance = null;

    public static ParseGetPaymentMethodsResponse getInstance() {
        if (instance == null) {
            instance = new ParseGetPaymentMethodsResponse();
        }
        return instance;
    }

    /**
     * Returns a new response filled by the handler. If parsing fails, it returns null.
     */
    public static GetPaymentMethodsResponse parseResponse(String responseData) {
        return parseResponse(responseData, new GetPaymentMethodsResponse());
    }

    private static GetPaymentMethodsResponse parseResponse(String responseData, GetPaymentMethodsResponse response) {
        boolean parsed = false;
        try {

            // Get the XMLReader of the SAXParser we created.
            SAXParserFactory fac = SAXParserFactory.newInstance();
            // Namespace awareness makes the SAX parser pass local names as elementName, so the
            // handler's comparisons ignore prefixes like "ns2:".
            fac.setNamespaceAware(true);
            XMLReader xr = fac.newSAXParser().getXMLReader();

            // Do not resolve external entities
            xr.setEntityResolver(new EntityResolver() {
                @Override
                public InputSource resolveEntity(String publicId, String systemId) {
                    // An empty stream in place of every external entity keeps the parser from
                    // opening files or URLs named in a DTD.
                    return new InputSource(new StringReader(""));
                }
            });

            GetPaymentMethodsHandler handler = new GetPaymentMethodsHandler();
            handler.response = response;
            // Create a ContentHandler and apply it to the XML-Reader
            xr.setContentHandler(handler);

            // Parse the xml-data from the response string.
            xr.parse(new InputSource(new StringReader(responseData)));
            parsed = true;
            // Parsing has finished.

        } catch (NullPointerException npe) {
            npe.printStackTrace();
        } catch (ParserConfigurationException pce) {
            pce.printStackTrace();
        } catch (SAXException se) {
            se.printStackTrace();
        } catch (IOException ioe) {
            ioe.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Every exception is printed and swallowed, so callers get null, never an exception.
        return parsed ? response : null;
    }

    public WebServiceResponse parse(String responseData) {

        // This object receives the header fields and then the payment methods, and is returned.
        GetPaymentMethodsResponse response = new GetPaymentMethodsResponse();

        ParseWebServiceHeader.parseResponse(responseData, response);
        return parseResponse(responseData, response);
    }

    /**
     * Builds the payment-method lists from SAX events. Text gathers in charBuffer and is read once
     * per closing tag.
     */
    static class GetPaymentMethodsHandler extends DefaultHandler {
        private Stack<String> elementStack = null;
        // contains XML character data
        private CharArrayWriter charBuffer = null;

        private CreditCardInformation creditCardInfo = null;
        private AccountInformation accountInfo = null;
        private PaypalAccountInformation paypalInfo = null;
        private GetPaymentMethodsResponse response = null;

        private GetPaymentMethodsHandler() {
        }

        /**
         * This will be called at the beginning of parsing the whole XML file
         */
        @Override
        public void startDocument() {
            elementStack = new Stack<String>();
            // contains XML character data
            charBuffer = new CharArrayWriter();
        } // startDocument()

        /**
         * This will be called at the end of parsing the whole XML file
         */
        @Override
        public void endDocument() throws SAXException {
            charBuffer.close();
            super.endDocument();
        }

        /**
         * This will be called when NON-element-tag-characters were found
         */
        @Override
        public void characters(char ch[], int start, int length) {
            // SAX may split one text node across several calls, so text is appended here and read
            // only in endElement.
            charBuffer.write(ch, start, length);
        }

        /**
         * This will be called whenever a new xml-element starts (= <...>)
         */
        @Override
        public void startElement(String namespaceUri, String elementName, String qName, Attributes attr) {
            // The stack is read in endElement to tell which holder an indicator belongs to.
            elementStack.push(elementName);

            // These match case-sensitively, but endElement uses equalsIgnoreCase. The three
            // holders start as null, so a field element that arrives before its holder element
            // raises NullPointerException, which parseResponse catches and prints.
            if (elementName.equals("CreditCardInformation")) {
                creditCardInfo = new CreditCardInformation();
            } else if (elementName.equals("AccountInformation")) {
                accountInfo = new AccountInformation();
            } else if (elementName.equals("PaypalAccountInformation")) {
                paypalInfo = new PaypalAccountInformation();
            }

        } // startElement()

        /**
         * This will be called whenever a xml-element ends (= </...>)
         */
        @Override
        public void endElement(String namespaceUri, String elementName, String qName) {
            // Text is trimmed, and the buffer is cleared at every closing tag, so text from a
            // nested child never leaks into its parent's value.
            String value = charBuffer.toString().trim();
            charBuffer.reset();

            // parse the received tree structure
            if (elementName.equalsIgnoreCase("CardNumber")) {
                creditCardInfo.setCardNumber(value);
            } else if (elementName.equalsIgnoreCase("TokenizedNumber")) {
                creditCardInfo.setTokenizedNumber(value);
            } else if (elementName.equalsIgnoreCase("CardType")) {
                creditCardInfo.setCardType(value);
            } else if (elementName.equalsIgnoreCase("ExpirationMonth")) {
                creditCardInfo.setExpirationMonth(value);
            } else if (elementName.equalsIgnoreCase("ExpirationYear")) {
                creditCardInfo.setExpirationYear(value);
            } else if (elementName.equalsIgnoreCase("VerificationCode")) {
                creditCardInfo.setVerificationCode(value);
            } else if (elementName.equalsIgnoreCase("DefaultAccountIndicator")) {
                // The indicator elements set true when they occur at all, whatever text they hold.
                // DefaultAccountIndicator goes to the bank account inside AccountInformation, and
                // to the credit card otherwise.
                if (elementStack.contains("AccountInformation")) {
                    accountInfo.setDefaultAccountIndicator(true);
                } else {
                    creditCardInfo.setDefaultPaymentOption(true);
                }
            } else if (elementName.equalsIgnoreCase("SaveCardIndicator")) {
                // SaveCardIndicator sets the default-payment flag, the same field as
                // DefaultAccountIndicator.
                creditCardInfo.setDefaultPaymentOption(true);
            } else if (elementName.equalsIgnoreCase("AddressLine1")) {
                creditCardInfo.getBillingAddress().setAddressLine1(value);
            } else if (elementName.equalsIgnoreCase("AddressLine2")) {
                creditCardInfo.getBillingAddress().setAddressLine2(value);
            } else if (elementName.equalsIgnoreCase("AddressLine3")) {
                creditCardInfo.getBillingAddress().setAddressLine3(value);
            } else if (elementName.equalsIgnoreCase("City")) {
                creditCardInfo.getBillingAddress().setCity(value);
            } else if (elementName.equalsIgnoreCase("StateProvince")) {
                creditCardInfo.getBillingAddress().setStateProvince(value);
            } else if (elementName.equalsIgnoreCase("PostalCode")) {
                creditCardInfo.getBillingAddress().setPostalCode(value);
            } else if (elementName.equalsIgnoreCase("Country")) {
                creditCardInfo.getBillingAddress().setCountry(value);
            } else if (elementName.equalsIgnoreCase("AccountNumber")) {
                accountInfo.setAccountNumber(value);
            } else if (elementName.equalsIgnoreCase("AccountCountryCode")) {
                accountInfo.setAccountCountryCode(value);
            } else if (elementName.equalsIgnoreCase("DefaultAccountIndicator")) {
                accountInfo.setDefaultAccountIndicator(true);
            } else if (elementName.equalsIgnoreCase("DefaultAccountIndicator")) {
                accountInfo.setDefaultAccountIndicator(true);
            } else if (elementName.equalsIgnoreCase("SaveAccountIndicator")) {
                accountInfo.setSaveAccountIndicator(true);
            } else if (elementName.equalsIgnoreCase("ZipCode")) {
                accountInfo.setZipCode(value);
            } else if (elementName.equalsIgnoreCase("AccountName")) {
                accountInfo.setAccountName(value);
            } else if (elementName.equalsIgnoreCase("ValidateAccount")) {
                accountInfo.setValidateAccount(true);
            } else if (elementName.equalsIgnoreCase("PaypalBillingAgreementId")) {
                paypalInfo.setPaypalBillingAgreementId(value);
            } else if (elementName.equalsIgnoreCase("PaypalPayerId")) {
                paypalInfo.setPaypalPayerId(value);
            } else if (elementName.equalsIgnoreCase("GuidCode")) {
                paypalInfo.setGuidCode(value);
            }

            // The lists gain a holder once, when its holder element closes.
            if (elementName.equals("CreditCardInformation")) {
                response.getCreditCardInformation().add(creditCardInfo);
            } else if (elementName.equals("AccountInformation")) {
                response.getAccountInformation().add(accountInfo);
            }
            // Only one PayPal record is kept; a later PaypalAccountInformation replaces the
            // earlier one.
            response.setPaypalAccountInformation(paypalInfo);
            elementStack.pop();
        }

    }

}
