/*
 * Holds a language and country pair, both starting as empty strings, and renders it as a
 * namespaced XML fragment for a request body. A Locale can seed both fields, and clone copies them
 * into a new instance. isEmpty and buildMCLocaleXML both treat a pair with neither value set as
 * absent.
 */
package com.galberio.mobile.webservices.enrollment.type;

import java.io.Serializable;
import java.util.Locale;

import unnamed.DisplayUtils;

public class MCELocale implements Serializable {
    private String language = "";
    private String country = "";

    public MCELocale() {
    }

    /**
     * Copies the two codes exactly as the Locale reports them. A Locale with no country gives
     * country "", so the result counts as empty only if its language is also blank.
     */
    public MCELocale(Locale locale) {
        country = locale.getCountry();
        language = locale.getLanguage();
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public boolean isEmpty() {
        return (language.equals("") && country.equals(""));
    }

    /**
     * Returns an empty string when DisplayUtils.isNullOrEmpty flags both values, so callers can
     * append the result without checking first. Otherwise it writes the parent element with only
     * the children that are set, language before country. The prefix and parent name are inserted
     * as given. For language "en", country "US", parent "Locale" and prefix "ns" the result is
     * <ns:Locale><ns:Language>en</ns:Language><ns:Country>US</ns:Country></ns:Locale>.
     */
    public String buildMCLocaleXML(String parentElement, String nameSpace) {
        StringBuilder mcLocaleXml = new StringBuilder();

        if (!DisplayUtils.isNullOrEmpty(language) || !DisplayUtils.isNullOrEmpty(country)) {

            mcLocaleXml.append("<" + nameSpace + ":" + parentElement + ">");

            if (!DisplayUtils.isNullOrEmpty(language)) {
                mcLocaleXml.append("<" + nameSpace + ":Language>");
                mcLocaleXml.append(escapeXml(language));
                mcLocaleXml.append("</" + nameSpace + ":Language>");
            }

            if (!DisplayUtils.isNullOrEmpty(country)) {
                mcLocaleXml.append("<" + nameSpace + ":Country>");
                mcLocaleXml.append(escapeXml(country));
                mcLocaleXml.append("</" + nameSpace + ":Country>");
            }

            mcLocaleXml.append("</" + nameSpace + ":" + parentElement + ">");
        }

        return mcLocaleXml.toString();
    }

    /**
     * Each text value passes through here before it goes between tags, so markup characters in the
     * data cannot open or close an element. A null input comes back null.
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
    public MCELocale clone() {
        MCELocale mceLocale = new MCELocale();

        mceLocale.setCountry(this.country);
        mceLocale.setLanguage(this.language);

        return mceLocale;
    }
}
