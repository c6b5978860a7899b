/*
 * Models a pick-one list: items are the choices, values are optional alternate strings at the same
 * positions, and selectedIndex marks the choice, with -1 meaning none. Setting a default also
 * selects it, and reset returns to it. Both the output text and the validation work from the
 * current index.
 */
package com.ixnotec.richengine.store.nodestore.controls;

import com.ixnotec.richengine.store.nodestore.controls.utils.ValidationResult;

import java.util.ArrayList;

public class SelectProps extends PropsBase {
    /**
     * -1 means nothing is chosen; both index fields start at this value.
     */
    protected int selectedIndex = -1;
    private ArrayList<String> values;
    private ArrayList<String> items;
    protected int defaultSelected = -1;
    private String header;
    private String helpText;

    public SelectProps() {

    }

    public ArrayList<String> getItems() {
        return items;
    }

    public void setItems(ArrayList<String> items) {
        this.items = items;
    }

    public int getDefaultSelected() {
        return defaultSelected;
    }

    /**
     * Moves the current selection as well, so a default set after construction is what the list
     * shows until the user picks something.
     */
    public void setDefaultSelected(int defaultSelected) {
        this.defaultSelected = defaultSelected;
        this.selectedIndex = defaultSelected;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public String getValue() {
        return (items != null) ? items.get(selectedIndex) : null;
    }

    @Override
    public void reset() {
        selectedIndex = getDefaultSelected();
    }

    /**
     * Returns an empty string when nothing is selected. Otherwise it prefers the values entry and
     * falls back to items when values is null or too short; e.g. with two values and index 3, the
     * text comes from items.
     */
    public String getSelectedText () {
        String selectedText = "";
        if (selectedIndex == -1) {
            return selectedText;
        }
        if (values != null && values.size() > selectedIndex) {
            selectedText = values.get(selectedIndex);
        }
        else {
            selectedText = getItems().get(selectedIndex);
        }

        return selectedText;
    }

    /**
     * With no validator there is no result; otherwise the index goes through runValidationSelect,
     * where -1 fails a required rule.
     */
    @Override
    public ValidationResult executeValidation() {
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

    public void setHeader(String header) {
        this.header = header;
    }

    public String getHeader() {
        return header;
    }

    public void setHelpText(String helpText) {
        this.helpText = helpText;
    }

    public String getHelpText() {
        return helpText;
    }

    /**
     * Property keys for styling the list's border and margins.
     */
    public static class Context {
        public static final String BORDER_WIDTH = "borderWidth";
        public static final String BORDER_COLOR = "borderColor";
        public static final String BORDER_RADIUS = "borderRadius";
        public static final String MARGIN_RIGHT = "marginRight";
        public static final String MARGIN_LEFT = "marginLeft";
    }
}
