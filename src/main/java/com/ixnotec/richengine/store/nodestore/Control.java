/*
 * Holds one control's label, element name, id and either a single props object or a list of them,
 * and derives a numeric Theme for rendering. getTheme uses the list over the single property when
 * both are set. It classifies the first props by exact class name, instanceof or control-type
 * string, and rewrites each list element's control type along the way, so calling it changes
 * state. reset prefers the single property instead.
 */
package com.ixnotec.richengine.store.nodestore;

import android.text.TextUtils;

import com.ixnotec.richengine.store.nodestore.controls.CalendarProps;
import com.ixnotec.richengine.store.nodestore.controls.ImageProps;
import com.ixnotec.richengine.store.nodestore.controls.PropsBase;

import java.io.Serializable;
import java.util.ArrayList;

public class Control implements Serializable {

    private String label;
    private String elementName;
    /**
     * List form of the props; getTheme reads its first element and rewrites every element's
     * control type, while reset uses it only when property is null.
     */
    private ArrayList<PropsBase> properties;
    private String id;
    /**
     * Single props object; reset and getQuestion prefer it, but getTheme replaces it with the
     * first list element whenever properties is non-null.
     */
    private PropsBase property;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public ArrayList<PropsBase> getProperties() {
        return properties;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setProperties(ArrayList<PropsBase> properties) {
        this.properties = properties;
    }

    public PropsBase getProperty() {
        return property;
    }

    public void setProperty(PropsBase property) {
        this.property = property;
    }

    /**
     * Capitalizes only the first character, so "button" gives "Button"; a null name throws
     * NullPointerException and an empty one StringIndexOutOfBoundsException.
     */
    public String getElementName() {
        return elementName.substring(0, 1).toUpperCase() + elementName.substring(1);
    }

    public void setElementName(String elementName) {
        this.elementName = elementName;
    }

    public void reset() {
        if (property != null) {
            property.reset();
        } else if (properties != null && properties.size() > 0) {
            for (PropsBase p : properties) {
                p.reset();
            }
        }
    }

    /**
     * Getting the question or label for this control from the following order...
     * 1) label
     * 2) properties->label
     */
    public String getQuestion() {
        // A control-level label wins even when empty, since only null falls through to the props
        // label; the list form is never consulted.
        if (label != null) {
            return label;
        }
        if (property == null || property.getLabel() == null) {
            return null;
        }
        return property.getLabel() != null ? property.getLabel() : null;
    }

    public int getTheme() {
        PropsBase control = property;

        if (properties != null) {
            // An empty non-null list throws IndexOutOfBoundsException here; otherwise only the
            // first element's class and style decide the theme.
            control = this.properties.get(0);

            if (isButton(control)) {
                // Example: three ButtonProps with no style are all marked ArrayButton and give
                // BUTTON_ARRAY; with style "block" they are remarked Button, fail the outline test
                // below, and end at BUTTON.
                if (properties.size() > 2) {
                    for (PropsBase p : properties) {
                        p.setControlType("ArrayButton");
                    }
                    if (TextUtils.isEmpty(control.getStyle()) || control.getStyle().equals("outline")) {
                        return Theme.BUTTON_ARRAY;
                    } else {
                        for (PropsBase p : properties) {
                            p.setControlType("Button");
                        }
                    }
                } else if (properties.size() == 2 || properties.size() == 1) {
                    for (PropsBase p : properties) {
                        p.setControlType("TwoButton");
                    }
                }
                if (TextUtils.isEmpty(control.getStyle()) || control.getStyle().equals("outline")) {
                    return Theme.TWO_BUTTON;
                }
            } else if (isImageButton(control)) {
                // Mirrors the button branch, but a non-outline image-button list has no
                // image-button return and falls through to the single-control checks with its
                // first element.
                if (properties.size() > 2) {
                    for (PropsBase p : properties) {
                        p.setControlType("ArrayImageButton");
                    }
                    if (TextUtils.isEmpty(control.getStyle()) || control.getStyle().equals("outline")) {
                        return Theme.IMAGE_BUTTON_ARRAY;
                    } else {
                        for (PropsBase p : properties) {
                            p.setControlType("ImageButton");
                        }
                    }
                } else if (properties.size() == 2 || properties.size() == 1) {
                    for (PropsBase p : properties) {
                        p.setControlType("TwoImageButton");
                    }
                }
                if (TextUtils.isEmpty(control.getStyle()) || control.getStyle().equals("outline")) {
                    return Theme.TWO_IMAGE_BUTTON;
                }
            }
            if (isButton(control)) {
                return Theme.BUTTON;
            }
        }
        if (control == null) {
            return -1;
        }
        // Reached with the single property or with a first list element that is not a plain
        // button; only this path marks the props OneButton.
        if (isButton(control)) {
            control.setControlType("OneButton");
            return Theme.BUTTON;
        } else if (isImage(control)) {
            return Theme.IMAGE;
        } else if (isCalendar(control)) {
            return Theme.CALENDAR;
        } else if (isShortInput(control)) {
            return Theme.SHORT_INPUT;
        } else if (isCard(control)) {
            return Theme.CARD;
        }
        return -1;
    }

    private boolean isImageButton (PropsBase control) {
        // Compares the exact runtime class name, so a subclass of ImageButtonProps does not count,
        // unlike the instanceof checks for images and calendars; isButton uses the same test.
        if (control.getClass().getName().equals("com.ixnotec.richengine.store.nodestore.controls.ImageButtonProps")){
            return true;
        } else {
            return false;
        }

    }

    private boolean isCalendar(PropsBase control) {
        return control instanceof CalendarProps;
    }

    private boolean isImage(PropsBase control) {
        return control instanceof ImageProps;
    }

    boolean isButton(PropsBase control) {

        if (control.getClass().getName().equals("com.ixnotec.richengine.store.nodestore.controls.ButtonProps")){
            return true;
        } else {
            return false;
        }
    }

    boolean isShortInput(PropsBase control) {

        if (control.getControlType().equalsIgnoreCase("ShortInput")){
            return true;
        } else {
            return false;
        }
    }

    boolean isCard(PropsBase control) {

        if (control.getControlType().equalsIgnoreCase("Card")){
            return true;
        } else {
            return false;
        }
    }

    /**
     * Theme codes returned by getTheme, where -1 means no theme matched.
     */
    public static final class Theme {
        public static final int SHORT_INPUT = 400018;
        public static final int CALENDAR = 400017;
        public static final int IMAGE = 400016;
        public static final int BUTTON = 400015;
        public static final int BUTTON_ARRAY = 400020;
        public static final int TWO_BUTTON = 400019;
        public static final int TWO_IMAGE_BUTTON = 400021;
        public static final int IMAGE_BUTTON_ARRAY= 400022;
        public static final int CARD = 400023;
    }
}
