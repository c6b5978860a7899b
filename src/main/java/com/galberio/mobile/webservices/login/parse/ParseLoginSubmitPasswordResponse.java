/*
 * Turns a submit-password response string into a LoginSubmitPasswordResponse through a
 * namespace-aware SAX parse whose handler fills the static result. parseResponse clears the
 * result, installs a fresh handler and parses. startDocument creates the result object.
 * startElement sets a context for each group, characters routes text by element name and context,
 * and endElement attaches finished alerts, sub-error codes, values, additional-information blocks
 * and error details to their parents and restores the context. Besides the fields shared with the
 * change-password response, it reads the correct-case user ID, a minimum retry time and
 * additional-information entries. It also passes the authentication token to UsernameToken.
 */
package com.galberio.mobile.webservices.login.parse;

import com.galberio.mobile.webservices.common.CodeDescription;
import com.galberio.mobile.webservices.common.error.AdditionalInformation;
import com.galberio.mobile.webservices.common.error.ErrorCode;
import com.galberio.mobile.webservices.common.error.ErrorDetail;
import com.galberio.mobile.webservices.login.response.LoginSubmitPasswordResponse;
import com.galberio.mobile.webservices.security.UsernameToken;

import java.io.IOException;
import java.io.StringReader;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Parses a login submit-password XML response into a LoginSubmitPasswordResponse. The handler
 * writes into a static field, so parseResponse is synchronized and parses run one at a time.
 */
public class ParseLoginSubmitPasswordResponse {

    /**
     * Cleared at the start of each parse and replaced in startDocument. It stays null until the
     * parse has started a document.
     */
    private static LoginSubmitPasswordResponse loginSubmitPasswordResponse = null;

    /**
     * Parses the xml response and sets the object.
     * 
     * @param responseData
     * @return LoginSubmitPasswordResponse
     */
    public static synchronized LoginSubmitPasswordResponse parseResponse(String responseData) {
        // Clearing drops the previous call's result before the new parse starts.
        loginSubmitPasswordResponse = null;
        // Any exception is printed and swallowed. The method then returns null.
        try {
            XMLReader xr;
            SAXParserFactory parserFactory = SAXParserFactory.newInstance();
            // Needed because the handler compares localName, which may be empty when namespace
            // awareness is off; then no element would match.
            parserFactory.setNamespaceAware(true);
            xr = parserFactory.newSAXParser().getXMLReader();
            // Do not resolve external entities; parsing goes on if the reader does not know these features
            try {
                // With both features off, entity references to outside resources are not loaded. A
                // reader that rejects the first feature throws before the second is tried, and the
                // catch lets parsing continue.
                xr.setFeature("http://xml.org/sax/features/external-general-entities", false);
                xr.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            } catch (SAXException ignored) {
            }
            // A new handler per call resets the element state; only the static result is shared
            // between calls.
            xr.setContentHandler(new SubmitPasswordResponseHandler());

            // A null responseData makes the StringReader constructor throw NullPointerException,
            // handled below.
            xr.parse(new InputSource(new StringReader(responseData)));
            // Reached only when parse completes without throwing. A failure falls through to the
            // null return, even if startDocument already built a partial object.
            return loginSubmitPasswordResponse;
        } catch (NullPointerException e) {
            // Also catches handler steps that touch a field not yet created, such as Severity or
            // MinimumRetrySeconds outside an ErrorDetail, or Type outside an
            // AdditionalInformation.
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
        // Reached only after an error.
        return null;
    }

    static class SubmitPasswordResponseHandler extends DefaultHandler {

        /**
         * context decides where Code and Description go. savedContext keeps the outer group
         * (ErrorDetail or LoginResponse) that is restored when PrimaryErrorCode, SubErrorCode,
         * AdditionalInformation or ResponseCode closes. currentElement is emptied at every end
         * tag.
         */
        private String currentElement = "", context = "", savedContext = "";
        private CodeDescription alert = null;
        private ErrorDetail errorDetail = null;
        /**
         * additionalInformation and value are built at their start tags. value is added to
         * additionalInformation when Value closes, and additionalInformation is added to
         * errorDetail when it closes.
         */
        private AdditionalInformation additionalInformation = null;
        private ErrorCode subErrorCode = null;
        /**
         * Holds only the current element's text; a new builder at each start tag keeps a parent's
         * text out of a child's value.
         */
        private StringBuilder text = null;
        private CodeDescription value = null;

        // Constructor

        private SubmitPasswordResponseHandler() {
        }

        @Override
        public void startDocument() {
            // Runs before any element callback, so the other handler methods can write into the
            // result without null checks.
            loginSubmitPasswordResponse = new LoginSubmitPasswordResponse();
        }

        /*
         * startElement (non-Javadoc)
         * 
         * @see org.xml.sax.helpers.DefaultHandler#startElement(java.lang.String,
         * java.lang.String, java.lang.String, org.xml.sax.Attributes)
         */
        @Override
        public void startElement(String namespaceURI, String localName, String qName, Attributes atts) {
            // Trace inside an ErrorDetail for AdditionalInformation > Type "T", Value > Code "C".
            // AdditionalInformation creates its object and sets context. Type is stored by name.
            // Value creates value and sets context to Value, so C becomes value's code. Closing
            // Value adds it and sets context to AdditionalInformation. Closing
            // AdditionalInformation adds it to errorDetail and restores ErrorDetail.
            if (localName.equalsIgnoreCase("ResponseStatus") || localName.equalsIgnoreCase("TransactionReference")) {
                context = localName;
            } else if (localName.equalsIgnoreCase("Alert")) {
                context = localName;
                alert = new CodeDescription();
            } else if (localName.equalsIgnoreCase("ErrorDetail")) {
                savedContext = localName;
                errorDetail = new ErrorDetail();
                context = localName;
                // Any ErrorDetail element marks the response as a fault before its contents are
                // read.
                loginSubmitPasswordResponse.setHasFault("true");
            } else if (localName.equalsIgnoreCase("PrimaryErrorCode")) {
                context = localName;
            } else if (localName.equalsIgnoreCase("SubErrorCode")) {
                context = localName;
                subErrorCode = new ErrorCode();
            } else if (localName.equalsIgnoreCase("AdditionalInformation")) {
                context = localName;
                additionalInformation = new AdditionalInformation();
            } else if (localName.equalsIgnoreCase("Value")) {
                value = new CodeDescription();
                context = localName;
            } else if (localName.equalsIgnoreCase("LoginResponse")) {
                savedContext = localName;
                context = localName;
            } else if (localName.equalsIgnoreCase("ResponseCode")) {
                context = localName;
            }

            // Set for every element, so characters can match leaf names such as Code or Type while
            // context still names their group.
            currentElement = localName;
            text = new StringBuilder();
        }

        /*
         * characters (non-Javadoc)
         * 
         * @see org.xml.sax.helpers.DefaultHandler#characters(char[], int, int)
         */
        @Override
        public void characters(char ch[], int start, int length) {
            // Text may arrive in several chunks, so the builder grows and each matching setter is
            // called again with the whole text so far; the last call holds the full value.
            text.append(ch, start, length);
            // Code and Description are shared by several groups, so context picks the target;
            // under an unlisted context the text is dropped.
            if (currentElement.equalsIgnoreCase("Code")) {
                if (context.equalsIgnoreCase("ResponseStatus")) {
                    loginSubmitPasswordResponse.getResponse().getResponseStatus().setCode(text.toString());
                } else if (context.equalsIgnoreCase("Alert")) {
                    alert.setCode(text.toString());
                } else if (context.equalsIgnoreCase("PrimaryErrorCode")) {
                    errorDetail.getPrimaryErrorCode().setCode(text.toString());
                } else if (context.equalsIgnoreCase("SubErrorCode")) {
                    subErrorCode.setCode(text.toString());
                } else if (context.equalsIgnoreCase("Value")) {
                    value.setCode(text.toString());
                } else if (context.equals("ResponseCode")) {
                    loginSubmitPasswordResponse.getLoginResponse().getResponseCode().setCode(text.toString());
                }
            } else if (currentElement.equalsIgnoreCase("Description")) {
                if (context.equalsIgnoreCase("ResponseStatus")) {
                    loginSubmitPasswordResponse.getResponse().getResponseStatus().setDescription(text.toString());
                } else if (context.equalsIgnoreCase("Alert")) {
                    alert.setDescription(text.toString());
                } else if (context.equalsIgnoreCase("PrimaryErrorCode")) {
                    errorDetail.getPrimaryErrorCode().setDescription(text.toString());
                } else if (context.equalsIgnoreCase("SubErrorCode")) {
                    subErrorCode.setDescription(text.toString());
                } else if (context.equalsIgnoreCase("Value")) {
                    value.setDescription(text.toString());
                } else if (context.equals("ResponseCode")) {
                    loginSubmitPasswordResponse.getLoginResponse().getResponseCode().setDescription(text.toString());
                }
            } else if (currentElement.equalsIgnoreCase("CustomerContext")) {
                // Names that occur in only one place are matched by name alone, whatever the
                // context.
                loginSubmitPasswordResponse.getResponse().getTransactionReference().setCustomerContext(text.toString());
            } else if (currentElement.equalsIgnoreCase("TransactionIdentifier")) {
                loginSubmitPasswordResponse.getResponse().getTransactionReference()
                        .setTransactionIdentifier(text.toString());
            } else if (currentElement.equalsIgnoreCase("CorrectCaseUserID")) {
                loginSubmitPasswordResponse.getLoginResponse().setCorrectCaseUserID(text.toString());
            } else if (currentElement.equalsIgnoreCase("LegalAgreementURL")) {
                loginSubmitPasswordResponse.getLoginResponse().setLegalAgreementURL(text.toString());
            } else if (currentElement.equalsIgnoreCase("LoginSessionToken")) {
                loginSubmitPasswordResponse.getLoginResponse().setLoginSessionToken(text.toString());
            } else if (currentElement.equalsIgnoreCase("AuthenticationToken")) {
                loginSubmitPasswordResponse.getLoginResponse().setAuthenticationToken(text.toString());
                // The token also becomes UsernameToken's session token as soon as its text is
                // read, independent of whether the parse later succeeds.
                UsernameToken.setSessionToken(text.toString());
            } else if (currentElement.equalsIgnoreCase("Severity")) {
                errorDetail.setSeverity(text.toString());
            } else if (currentElement.equalsIgnoreCase("Digest")) {
                if (context.equalsIgnoreCase("PrimaryErrorCode")) {
                    errorDetail.getPrimaryErrorCode().setDigest(text.toString());
                } else if (context.equalsIgnoreCase("SubErrorCode")) {
                    subErrorCode.setDigest(text.toString());
                }
            } else if (currentElement.equalsIgnoreCase("MinimumRetrySeconds")) {
                // Stored as text, with no numeric parsing or range check here.
                errorDetail.setMinimumRetrySeconds(text.toString());
            } else if (currentElement.equalsIgnoreCase("LocationElementName")) {
                errorDetail.getLocation().setLocationElementName(text.toString());
            } else if (currentElement.equalsIgnoreCase("XPathOfElement")) {
                errorDetail.getLocation().setXPathOfElement(text.toString());
            } else if (currentElement.equalsIgnoreCase("OriginalValue")) {
                errorDetail.getLocation().setOriginalValue(text.toString());
            } else if (currentElement.equalsIgnoreCase("Type")) {
                // Type is matched by name only, so any Type element writes into the current
                // additionalInformation.
                additionalInformation.setType(text.toString());
            } else if (currentElement.equalsIgnoreCase("AuthenticationToken")) {
                UsernameToken.setSessionToken(text.toString());
            }
        }

        /*
         * endElement (non-Javadoc)
         * 
         * @see org.xml.sax.helpers.DefaultHandler#endElement(java.lang.String,
         * java.lang.String, java.lang.String)
         */
        @Override
        public void endElement(String namespaceURI, String localName, String qName) {
            if (localName.equalsIgnoreCase("Alert")) {
                // The alert is attached when it closes, after characters filled its code and
                // description.
                loginSubmitPasswordResponse.getResponse().getAlerts().add(alert);
            } else if (localName.equalsIgnoreCase("PrimaryErrorCode")) {
                context = savedContext;
            } else if (localName.equalsIgnoreCase("SubErrorCode")) {
                context = savedContext;
                // Attached to the current errorDetail, so SubErrorCode must be inside an
                // ErrorDetail.
                errorDetail.getSubErrorCode().add(subErrorCode);
            } else if (localName.equalsIgnoreCase("Value")) {
                additionalInformation.getValue().add(value);
                // Setting context back to AdditionalInformation, not to savedContext, keeps the
                // next Value or Type inside the same block until it closes.
                context = "AdditionalInformation";
            } else if (localName.equalsIgnoreCase("AdditionalInformation")) {
                errorDetail.getAdditionalInformation().add(additionalInformation);
                // Restores ErrorDetail, so a following PrimaryErrorCode or Severity belongs to the
                // same detail again.
                context = savedContext;
            } else if (localName.equalsIgnoreCase("ErrorDetail")) {
                // The finished detail, with its codes, location and additional information, joins
                // the response's error list.
                loginSubmitPasswordResponse.getError().getErrorDetails().add(errorDetail);
            } else if (localName.equalsIgnoreCase("ResponseCode")) {
                context = savedContext;
            }
            // Clearing currentElement makes text between siblings, such as whitespace after a
            // closed child, match no branch in characters.
            currentElement = "";
        }
    }

}
