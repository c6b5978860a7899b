/*
 * SAXException subtype built from a message, optionally with the Exception that caused it.
 */
package app.parser;

import org.xml.sax.SAXException;

public final class XmlSaxException extends SAXException {
    public XmlSaxException(String message) {
        super(message);
    }

    public XmlSaxException(String message, Exception cause) {
        super(message, cause);
    }
}
