/*
 * Holds a radio group: option labels, optional values at the same positions, a default index and
 * the current index. setDefaultSelected moves both the default and the current index, and reset
 * returns to the default. The output text is the value for the selected position when one exists,
 * and otherwise the option label.
 */
package com.ixnotec.richengine.store.nodestore.controls;

import com.ixnotec.richengine.store.nodestore.controls.utils.ValidationResult;

import java.util.ArrayList;

public class RadioButtonProps extends PropsBase {

    private int defaultSelected = -1;
    private int selectedIndex = -1;
    private ArrayList<String> options;
    private ArrayList<String> values;
    private String helpText;
    private String layout;
    private String buttonLayout;

    public RadioButtonProps() {
        super();
        this.layout = DEFAULT;
        this.buttonLayout = DEFAULT;
    }

    public int getDefaultSelected() {
        return defaultSelected;
    }

    /**
     * Also moves the current selection, so calling it after setSelectedIndex discards that choice.
     */
    public void setDefaultSelected(int defaultSelected) {
        this.defaultSelected = defaultSelected;
        selectedIndex = defaultSelected;
    }

    public ArrayList<String> getOptions() {
        return options;
    }

    public void setOptions(ArrayList<String> options) {
        this.options = options;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * Example: with options ["Red","Blue"] and values ["r"], index 0 returns "r", index 1 returns
     * "Blue" because values has no entry there, and -1 returns "".
     */
    public String getSelectedText() {
        if (selectedIndex == -1) {
            return "";
        } else if (values != null && values.size() > selectedIndex) {
            return values.get(selectedIndex);
        } else {
            return getOptions().get(selectedIndex);
        }
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    /**
     * Reads options, not values, at the current index.
     */
    public String getValue() {
        return (options != null) ? options.get(selectedIndex) : null;
    }

    @Override
    public void reset() {
        this.selectedIndex = getDefaultSelected();
    }

    @Override
    public ValidationResult executeValidation() {
        // With no validator the method returns null; otherwise the validator checks the index,
        // including -1.
        if (getValidator() == null) {
            return null;
        }
        return getValidator().runValidationSelect(selectedIndex);
    }

    @Override
    public String getOutputText() {
        return getSelectedText();
    }

    public ArrayList<String> getValues() {
        return values;
    }

    public void setValues(ArrayList<String> values) {
        this.values = values;
    }

    public void setHelpText(String helpText) {
        this.helpText = helpText;
    }

    public String getHelpText() {
        return this.helpText;
    }

    public String getLayout() {
        return layout;
    }

    public void setLayout(String layout) {
        this.layout = layout;
    }

    public String getButtonLayout() {
        return buttonLayout;
    }

    public void setButtonLayout(String buttonLayout) {
        this.buttonLayout = buttonLayout;
    }

    public static class Context {
        public final static String MARGIN_LEFT = "marginLeft";
    }
    /**
     * Layout names; both layout and buttonLayout start as DEFAULT.
     */
    public static final String DEFAULT = "default";
    public static final String INLINE = "inline";
    public static final String VERTICAL = "vertical";
    public static final String INLINE_GROW = "inlineGrow";

}
