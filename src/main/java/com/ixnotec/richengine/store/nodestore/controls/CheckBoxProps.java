/*
 * Keeps a list of checkbox items with their checked state, plus an optional list of output values
 * matched to the items by position. The output text is the comma-joined values of the checked
 * items. Validation hands the whole item list to the validator when one is set.
 */
package com.ixnotec.richengine.store.nodestore.controls;

import com.ixnotec.richengine.store.nodestore.controls.utils.ValidationResult;

import java.util.ArrayList;

public class CheckBoxProps extends PropsBase {

    private ArrayList<Item> items;
    private ArrayList<String> values;
    private String          helpText;

    public ArrayList<Item> getItems() {
        return items;
    }

    public void setItems(ArrayList<Item> items) {
        this.items = items;
    }

    public void setHelpText(String helpText) {
        this.helpText = helpText;
    }

    public String getHelpText() {
        return helpText;
    }

    @Override
    public void reset() {
        for (Item item : items) {
            item.isChecked = false;
        }
    }

    /**
     * For the i-th item this uses values[i] when that entry exists, and otherwise the item's own
     * value. Example: items a, b, c with b and c checked and values [x, y] give "y,c". Returns
     * null when nothing is checked, and the trailing comma is cut off.
     */
    public String getCheckedItemsText() {
        StringBuilder buffer = new StringBuilder();
        int itemIndex = 0;
        for (Item item : items) {
            if (item.isChecked) {
                buffer.append(values != null && values.size() > itemIndex ? values.get(itemIndex) : item.value);
                buffer.append(",");
            }
            itemIndex++;
        }

        if (buffer.length() == 0) {
            return null;
        } else if (buffer.toString().charAt(buffer.length() - 1) == ',') {
            return buffer.substring(0, buffer.length() - 1);
        }
        return buffer.toString();
    }

    @Override
    public ValidationResult executeValidation() {
        if (getValidator() == null) {
            return null;
        }
        return getValidator().runValidation(items);
    }

    @Override
    public String getOutputText() {
        return getCheckedItemsText();
    }

    public class Item {
        public String value;
        public Boolean isChecked;

        public Item(String value) {
            this.value = value;
            this.isChecked = false;
        }
    }

    public void setValues(ArrayList<String> values) {
        this.values = values;
    }
}
