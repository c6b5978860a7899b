package com.lanvotro.instrument.internal;

/**
 * Selector of an impression zone: the element's class, id, resource name, text pattern and page,
 * then a path walked from the matching element; empty fields place no constraint.
 */
public final class ZoneCondition {
    private final ImpressionZoneAction action;
    private final String className;
    private final String elementId;
    private final String elementName;
    private final String textPattern;
    private final String pageName;
    private final int[] path;

    public ZoneCondition(ImpressionZoneAction action, String className, String elementId, String elementName,
            String textPattern, String pageName, int[] path) {
        this.action = action;
        this.className = className;
        this.elementId = elementId;
        this.elementName = elementName;
        this.textPattern = textPattern;
        this.pageName = pageName;
        this.path = path;
    }

    public ImpressionZoneAction getAction() {
        return action;
    }

    public String getClassName() {
        return className;
    }

    public String getElementId() {
        return elementId;
    }

    public String getElementName() {
        return elementName;
    }

    public String getTextPattern() {
        return textPattern;
    }

    public String getPageName() {
        return pageName;
    }

    public int[] getPath() {
        return path;
    }
}
