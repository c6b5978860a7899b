/*
 * Stores the state and settings of a text input. The text starts empty, is what validation checks
 * and what the control outputs, and reset sets it back to "". The placeholder returned depends on
 * the action type, and the nested Context carries text styling values.
 */
package com.ixnotec.richengine.store.nodestore.controls;

import com.ixnotec.richengine.store.Interface.PropsContext;
import com.ixnotec.richengine.store.nodestore.controls.utils.ValidationResult;

public class InputProps extends PropsBase {

    private String placeHolder;
    private String actionType;
    private String text;
    private String helpText;
    private boolean material;
    private String dateFormat;

    public InputProps() {
        super();
        placeHolder = "";
        text = "";
        dateFormat = "dd/mm/yyyy";
    }

    /**
     * When the action type is exactly "date", the date format is returned in place of the
     * placeholder, so with the default format the getter returns "dd/mm/yyyy" even after
     * setPlaceHolder. Any other action type, or null, returns the stored placeholder.
     */
    public String getPlaceHolder() {
        if (actionType != null && actionType.equals("date")) {
            return dateFormat;
        } else {
            return placeHolder;
        }
    }

    public void setPlaceHolder(String placeHolder) {
        this.placeHolder = placeHolder;
    }

    public String getActionType() {
        return actionType;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public ValidationResult executeValidation() {
        // With no validator the method returns null rather than a passing result.
        if (getValidator() == null) {
            return null;
        }
        return getValidator().runValidation(text);
    }

    @Override
    public void reset() {
        this.text = "";
    }

    @Override
    public String getOutputText() {
        return text;
    }

    public void setHelpText(String helpText) {
        this.helpText = helpText;
    }

    public String getHelpText() {
        return this.helpText;
    }

    public void setMaterial(boolean material) {
        this.material = material;
    }

    public boolean getMaterial() {
        return this.material;
    }

    public void setDateFormat(String dateFormat) {
        this.dateFormat = dateFormat;
    }

    public String getDateFormat() {
        return this.dateFormat;
    }

    public static class Context extends BaseContext implements PropsContext {

        private String textAlignment;
        private String textColor;
        /**
         * Starts at -1 until setTextSize is called.
         */
        private int textSize = -1;
        private String textStyle;

        public Context() {
            super();
        }

        public String getTextAlignment() {
            return textAlignment;
        }

        private void setTextAlignment(String textAlignment) {
            this.textAlignment = textAlignment;
        }

        public String getTextColor() {
            return textColor;
        }

        private void setTextColor(String textColor) {
            this.textColor = textColor;
        }

        public void setTextSize(int textSize) {
            this.textSize = textSize;
        }

        public int getTextSize() {
            return this.textSize;
        }

        public void setTextStyle(String style) {
            // Stored in upper case, so "bold" reads back as "BOLD"; a null style throws
            // NullPointerException.
            this.textStyle = style.toUpperCase();
        }

        public String getTextStyle() {
            return textStyle;
        }
    }
}
