/*
 * A list of media type strings that writes itself as a namespaced XML group, one child per entry
 * in list order, and produces nothing when the list is empty.
 */
package com.galberio.mobile.webservices.enrollment.type;

import java.util.ArrayList;

public class MediaTypeList extends ArrayList<String> {

    /**
     * For entries "image" and "video" with prefix "ns", returns
     * <ns:SupportedMediaTypes><ns:MediaType>image</ns:MediaType><ns:MediaType>video</ns:MediaType></ns:SupportedMediaTypes>.
     * An empty list gives "", so callers can append the result unconditionally. A null entry is
     * escaped to null and appended as the text null.
     */
    public String buildXml(String nameSpace) {
        StringBuilder xml = new StringBuilder();

        if (size() > 0) {
            xml.append("<" + nameSpace + ":SupportedMediaTypes>");

            for (String item : this) {
                xml.append("<" + nameSpace + ":MediaType>");
                xml.append(escapeXml(item));
                xml.append("</" + nameSpace + ":MediaType>");
            }

            xml.append("</" + nameSpace + ":SupportedMediaTypes>");
        }

        return xml.toString();
    }

    /**
     * Replaces the five XML special characters with entities, so "a&b" becomes "a&amp;b". Every
     * other character is copied unchanged.
     */
    private static String escapeXml(String value) {
        if (value == null) {
            return null;
        }
        StringBuilder escaped = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            switch (c) {
                case '&': escaped.append("&amp;"); break;
                case '<': escaped.append("&lt;"); break;
                case '>': escaped.append("&gt;"); break;
                case '"': escaped.append("&quot;"); break;
                case '\'': escaped.append("&apos;"); break;
                default: escaped.append(c);
            }
        }
        return escaped.toString();
    }

    @Override
    public boolean isEmpty() {
        return (size() == 0);
    }
}
