/*
 * Models a button's props: its text, click state, action type, style, alignment and a color
 * context. setContext fills the context from JSON, either an object of keys or a bare color
 * string. processContext then turns a named color into hex fill, outline-text and text colors from
 * app resources, keeping any explicit text color. getAction exposes the text only while the button
 * is clicked. ButtonIcon separately holds icon settings and serializes them to JSON.
 */
package com.ixnotec.richengine.store.nodestore.controls;

import android.util.JsonReader;
import android.util.JsonToken;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.ixnotec.chat.R;
import com.ixnotec.richengine.store.nodestore.controls.utils.ValidationResult;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class ButtonProps extends PropsBase {
    private String text;
    private boolean isClicked;
    private String actionType;
    private String style;
    private String alignment;
    /**
     * Created in the constructor with color "primary", so processContext has a color to switch on
     * even when the JSON gives none.
     */
    protected Context context;


    public ButtonProps() {
        context = new Context();
        context.setColor("primary");
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public boolean isClicked() {
        return isClicked;
    }

    public void setClicked(boolean clicked) {
        isClicked = clicked;
    }

    /**
     * Returns the text only while isClicked is true and null otherwise; reset clears the flag, so
     * the action disappears after a reset.
     */
    public String getAction() {
        return isClicked == true ? text : null;
    }

    public String getActionType() {
        return actionType;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public void reset() {
        isClicked = false;
    }

    /**
     * Accepts either an object of context keys or a bare string taken as the color, e.g. "danger";
     * a read failure is rethrown as IllegalStateException.
     */
    @Override
    public void setContext(JsonReader renderReader) {
        try {
            if (renderReader.peek().name().equals(JsonToken.BEGIN_OBJECT.name())) {
                renderReader.beginObject();
                while (renderReader.hasNext()) {
                    String property = renderReader.nextName();

                    switch (property) {
                        // Context.TEXT_COLOR here is the inner class's "textColor", which hides
                        // BaseContext's "text", so a key named "text" goes to the default branch.
                        case Context.TEXT_COLOR:
                            context.setTextColor(renderReader.nextString());
                            // The value is kept both in the typed field and in the generic
                            // property map, under the JSON name.
                            context.setProperty(property, context.textColor);
                            break;
                        case Context.COLOR:
                            context.setColor(renderReader.nextString());
                            context.setProperty(property, context.color);
                            break;
                        default:
                            // Any other key is stored by BaseContext according to its token type,
                            // e.g. borderRadius 8 as an Integer.
                            context.setProperty(property, renderReader);
                    }
                }
                renderReader.endObject();
            } else {
                // A non-object value is read as a string; any other token throws.
                context.setColor(renderReader.nextString());
            }
        } catch (IOException io) {
            throw new IllegalStateException(io);
        }
    }

    /**
     * Resolves a named color into hex strings from the app's color resources for fill, outline
     * text and text; the text color read beforehand is restored at the end, so an explicit
     * textColor from the JSON overrides the named default.
     */
    public void processContext(android.content.Context uiContext) {
        String textColor = context.getTextColor();

        // A null color throws NullPointerException here; the constructor default and setContext's
        // string reads give a non-null value unless setColor(null) is called.
        switch (context.getColor()) {
            case "success":
                // Integer.toHexString of an ARGB int gives lowercase hex without zero padding,
                // e.g. opaque white 0xFFFFFFFF becomes "#ffffffff", but an alpha below 0x10 yields
                // fewer than eight digits.
                context.setColor("#" + Integer.toHexString(ContextCompat.getColor(uiContext, R.color.guideButtonSuccess)));
                context.setTextColorOutline("#" + Integer.toHexString(ContextCompat.getColor(uiContext, R.color.guideButtonSuccess)));
                context.setTextColor("#" + Integer.toHexString(ContextCompat.getColor(uiContext, android.R.color.white)));
                break;
            case "warning":
                context.setColor("#" + Integer.toHexString(ContextCompat.getColor(uiContext, R.color.guideButtonWarning)));
                context.setTextColorOutline("#" + Integer.toHexString(ContextCompat.getColor(uiContext, R.color.guideButtonWarning)));
                context.setTextColor("#" + Integer.toHexString(ContextCompat.getColor(uiContext, android.R.color.black)));
                break;
            case "info":
                context.setColor("#" + Integer.toHexString(ContextCompat.getColor(uiContext, R.color.guideButtonInfo)));
                context.setTextColorOutline("#" + Integer.toHexString(ContextCompat.getColor(uiContext, R.color.guideButtonInfo)));
                context.setTextColor("#" + Integer.toHexString(ContextCompat.getColor(uiContext, android.R.color.white)));
                break;
            case "danger":
                context.setColor("#" + Integer.toHexString(ContextCompat.getColor(uiContext, R.color.guideButtonDanger)));
                context.setTextColorOutline("#" + Integer.toHexString(ContextCompat.getColor(uiContext, R.color.guideButtonDanger)));
                context.setTextColor("#" + Integer.toHexString(ContextCompat.getColor(uiContext, android.R.color.white)));
                break;
            case "primary":
                context.setColor("#" + Integer.toHexString(ContextCompat.getColor(uiContext, R.color.guideButtonPrimary)));
                context.setTextColorOutline("#" + Integer.toHexString(ContextCompat.getColor(uiContext, R.color.guideButtonPrimary)));
                context.setTextColor("#" + Integer.toHexString(ContextCompat.getColor(uiContext, android.R.color.white)));
                break;
            case "secondary":
                context.setColor("#" + Integer.toHexString(ContextCompat.getColor(uiContext, R.color.guideButtonSecondary)));
                context.setTextColorOutline("#" + Integer.toHexString(ContextCompat.getColor(uiContext, R.color.guideButtonSecondary)));
                context.setTextColor("#" + Integer.toHexString(ContextCompat.getColor(uiContext, android.R.color.white)));
                break;
            case "light":
                context.setColor("#" + Integer.toHexString(ContextCompat.getColor(uiContext, R.color.guideButtonLight)));
                context.setTextColorOutline("#" + Integer.toHexString(ContextCompat.getColor(uiContext, R.color.guideButtonLight)));
                context.setTextColor("#" + Integer.toHexString(ContextCompat.getColor(uiContext, android.R.color.black)));
                break;
            case "dark":
                context.setColor("#" + Integer.toHexString(ContextCompat.getColor(uiContext, R.color.guideButtonDark)));
                context.setTextColorOutline("#" + Integer.toHexString(ContextCompat.getColor(uiContext, R.color.guideButtonDark)));
                context.setTextColor("#" + Integer.toHexString(ContextCompat.getColor(uiContext, android.R.color.white)));
                break;
            // Link buttons get a transparent fill, black outline text and the link color for their
            // text.
            case "link":
                context.setColor("#00ffffff");
                context.setTextColorOutline("#" + Integer.toHexString(ContextCompat.getColor(uiContext, android.R.color.black)));
                context.setTextColor("#" + Integer.toHexString(ContextCompat.getColor(uiContext, R.color.guideButtonLink)));
                break;
            // Any other value, such as "#ff0000", is used unchanged for all three colors; a second
            // call also lands here, since the color is by then a hex string.
            default:
                String colorValue = context.getColor();
                context.setColor(colorValue);
                context.setTextColorOutline(colorValue);
                context.setTextColor(colorValue);
        }
        if (textColor != null) {
            context.setTextColor(textColor);
        }
    }

    public Context getContext() {
        return this.context;
    }

    public void setStyle(String renderElement) {
        style = renderElement;
    }

    public String getStyle() {
        return style;
    }

    public void setAlignment(String alignment) {
        this.alignment = alignment;
    }

    public String getAlignment() {
        return this.alignment;
    }

    @Override
    public ValidationResult executeValidation() {
        return null;
    }

    @Override
    public String getOutputText() {
        return null;
    }

    /**
     * Non-static, so it can only be created through a ButtonProps instance; its TEXT_COLOR hides
     * BaseContext's field of that name in code that refers to Context.
     */
    public class Context extends BaseContext {
        public static final String TEXT_COLOR      = "textColor";
        public static final String COLOR = "color";
        public static final String BORDER_RADIUS = "borderRadius";
        public static final String BORDER_WIDTH = "borderWidth";
        public static final String BORDER            = "border";

        private String textColor;
        /**
         * Set only by processContext, so it stays null until that runs.
         */
        private String textColorOutline;
        private String color;

        public String getTextColor() {
            return textColor;
        }

        public void setTextColor(String textColor) {
            this.textColor = textColor;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public String getTextColorOutline() {
            return textColorOutline;
        }

        public void setTextColorOutline(String textColorOutline) {
            this.textColorOutline = textColorOutline;
        }
    }


    /**
     * ButtonIcon control
     */
    public static class ButtonIcon {
        public static final String NAME       = "name";
        public static final String POSITION   = "position";
        public static final String ALIGN      = "align";

        private String icon;
        private String position = "left";
        private String alignment;

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        @Override
        public String toString() {
            return toJson().toString();
        }

        /**
         * Puts name always and position and align only when non-null; a null icon also leaves name
         * out, since JSONObject.put with a null value removes the key.
         */
        public JSONObject toJson() {
            JSONObject obj = new JSONObject();
            try {
                obj.put(NAME, icon);
                if (position != null) {
                    obj.put(POSITION, position);
                }
                if (alignment != null) {
                    obj.put(ALIGN, alignment);
                }


            } catch (JSONException e) {
                e.printStackTrace();
            }
            return obj;
        }

        public void setAlignment(String alignment) {
            this.alignment = alignment;
        }

        public String getAlignment() {
            return this.alignment;
        }

    }
}
