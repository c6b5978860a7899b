/*
 * Carries a delivery preference and two access point ids and renders them as a namespaced
 * PackageDeliveryOptions element. The wrapper element is always written, each child only when its
 * value is set. isEmpty looks only at the preference.
 */
package com.galberio.mobile.webservices.enrollment.type;

import java.io.Serializable;

import unnamed.DisplayUtils;

public class PackageDeliveryOptions implements Serializable {
    private String deliveryPreference = "";
    private String preferredAccessPointId = "";
    private String alternateAccessPointId = "";

    public String getDeliveryPreference() {
        return deliveryPreference;
    }

    public void setDeliveryPreference(String deliveryPreference) {
        this.deliveryPreference = deliveryPreference;
    }

    public String getPreferredAccessPointId() {
        return preferredAccessPointId;
    }

    public void setPreferredAccessPointId(String preferredAccessPointId) {
        this.preferredAccessPointId = preferredAccessPointId;
    }

    public String getAlternateAccessPointId() {
        return alternateAccessPointId;
    }

    public void setAlternateAccessPointId(String alternateAccessPointId) {
        this.alternateAccessPointId = alternateAccessPointId;
    }

    /**
     * Unlike the locale builder, this always returns at least the open and close tags, for example
     * <ns:PackageDeliveryOptions></ns:PackageDeliveryOptions> when nothing is set, so a caller
     * that wants the element left out must test isEmpty itself. Children follow a fixed order:
     * preference, then preferred id, then alternate id. A value is skipped whenever
     * DisplayUtils.isNullOrEmpty flags it.
     */
    public String buildXML(String nameSpace) {
        StringBuilder xml = new StringBuilder();

        xml.append("<" + nameSpace + ":PackageDeliveryOptions>");

        if (!DisplayUtils.isNullOrEmpty(this.getDeliveryPreference())) {
            xml.append("<" + nameSpace + ":DeliveryPreference>");
            xml.append(escapeXml(this.getDeliveryPreference()));
            xml.append("</" + nameSpace + ":DeliveryPreference>");
        }

        if (!DisplayUtils.isNullOrEmpty(this.preferredAccessPointId)) {
            xml.append("<" + nameSpace + ":PreferredAccessPointId>");
            xml.append(escapeXml(this.preferredAccessPointId));
            xml.append("</" + nameSpace + ":PreferredAccessPointId>");
        }

        if (!DisplayUtils.isNullOrEmpty(this.alternateAccessPointId)) {
            xml.append("<" + nameSpace + ":AlternateAccessPointId>");
            xml.append(escapeXml(this.alternateAccessPointId));
            xml.append("</" + nameSpace + ":AlternateAccessPointId>");
        }

        xml.append("</" + nameSpace + ":PackageDeliveryOptions>");

        return xml.toString();
    }

    /**
     * Escapes the five markup characters in each child value before it is placed between tags. A
     * null input comes back null.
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

    /**
     * Only the delivery preference decides emptiness; the two access point ids are not consulted.
     */
    public boolean isEmpty() {
        return (DisplayUtils.isNullOrEmpty(this.deliveryPreference));
    }
}
