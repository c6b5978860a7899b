/*
 * Holds a row of quick reply buttons: a list of button texts plus optional lists of values and
 * icons, all indexed by button position. Choosing a button through setSelectedIndex copies that
 * position's text, value and icon into a snapshot and into selectedText and selectedValue. The
 * snapshot turns into a JSON string through toString, and the static getQuickReplyButtonSnapshot
 * reads such a string back from the engine's constant store. The alignment overrides keep the
 * alignment in a field of this class.
 */
package com.ixnotec.richengine.store.nodestore.controls;

import android.util.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class QuickReplyButtonProps extends ImageButtonProps {
    /**
     * Package-private and created empty; setButtonText appends to it, so button order is call
     * order.
     */
    List<String> buttonTexts = new ArrayList<>();
    private List<String> values;
    private String selectedText;
    private String selectedValue;
    /**
     * -1 means no button has been chosen, and hasSelectedIndex checks for that value.
     */
    private int selectedIndex = -1;
    private List<ButtonProps.ButtonIcon> icons;
    private String alignment;
    private QuickReplyButtonSnapshot buttonSnapshot;
    private ArrayList<String> titles;

    public QuickReplyButtonProps() {
        super();
    }

    public List<String> getButtonTexts() {
        return this.buttonTexts;
    }

    public void setButtonText(String value) {
        this.buttonTexts.add(value);
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * Setting the index also runs the selection steps, so the text, value and snapshot are
     * refreshed on each call. A call with -1 skips them and leaves the previous selection's text,
     * value and snapshot in place.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        onButtonSelection();

    }

    /**
     * Order matters: the selected text is set before the value, because the value falls back to
     * the text when there is no value for the index. Each step reads buttonTexts at the index, so
     * the index must be below the number of button texts.
     */
    private void onButtonSelection() {
        if (selectedIndex == -1) {
            return;
        }
        setSnapShot();
        setSelectedText();
        setSelectedValue();
    }

    /**
     * Example: with texts ["Yes","No"] and values ["y"], index 1 gives the value "No" because the
     * values list is too short, and index 0 gives "y".
     */
    private void setSelectedValue() {
        this.selectedValue = (values != null && selectedIndex < values.size()) ? values.get(selectedIndex) : selectedText;
    }

    private void setSelectedText() {
        this.selectedText = buttonTexts.get(selectedIndex);
    }

    private void setSnapShot() {
        if (buttonSnapshot == null) {
            buttonSnapshot = new QuickReplyButtonSnapshot();
        }
        // Unlike selectedValue, the snapshot value stays null when there is no value for the
        // index, and toString then leaves out the value key.
        buttonSnapshot.setText((buttonTexts != null) ? buttonTexts.get(selectedIndex) : null);
        buttonSnapshot.setButtonIcon((icons != null) ? icons.get(selectedIndex) : null);
        buttonSnapshot.setValue((values != null && selectedIndex < values.size()) ? values.get(selectedIndex) : null);
    }

    /**
     * The snapshot exists only after a setSelectedIndex call with an index other than -1.
     */
    public String getSnapShot() {
        return buttonSnapshot.toString();
    }

    public List<String> getValues() {
        return values;
    }

    public void setValues(List<String> values) {
        this.values = values;
    }

    /**
     * Creates the values list on first use and appends to it, so values line up with buttons by
     * call order.
     */
    public void setValue(String value) {
        if (this.values == null) {
            this.values = new ArrayList<>();
        }
        values.add(value);
    }

    public String getSelectedText() {
        return this.selectedText;
    }

    @Override
    public void setAlignment(String alignment) {
        this.alignment = alignment;
    }

    @Override
    public String getAlignment() {
        return alignment;
    }

    /**
     * Replaces any earlier icons with a new list. It then reads a JSON array of objects and builds
     * one ButtonIcon per object, in array order, from the "name", "align" and "position" strings.
     */
    public void setIcons(JsonReader reader) {
        this.icons = new ArrayList<ButtonProps.ButtonIcon>();
        try {
            reader.beginArray();
            while (reader.hasNext()) {
                reader.beginObject();
                ButtonProps.ButtonIcon icon = new ButtonProps.ButtonIcon();
                while (reader.hasNext()) {
                    String name = reader.nextName();
                    switch (name) {
                        case "name":
                            icon.setIcon(reader.nextString());
                            break;
                        case "align":
                            icon.setAlignment(reader.nextString());
                            break;
                        case "position":
                            icon.setPosition(reader.nextString());
                            break;
                    }
                }
                reader.endObject();
                icons.add(icon);
            }
            reader.endArray();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public List<ButtonProps.ButtonIcon> getIcons() {
        return icons;
    }

    public void setIcon(ButtonProps.ButtonIcon icon) {
        if (this.icons == null) {
            this.icons = new ArrayList<>();
        }
        icons.add(icon);
    }

    public String getSelectedValue() {
        return selectedValue;
    }

    public boolean hasSelectedIndex() {
        return (selectedIndex != -1);
    }

    public static final class Property {
        public static final String QUICK_REPLY_TEXT = "QuickReplyButtonProps.Property.QUICK_REPLY_TEXT";
        public static final String QUICK_REPLY_BUTTON_INDEX = "QuickReplyButtonProps.Property.QUICK_REPLY_BUTTON_INDEX";
    }

    public class QuickButtonContext extends ButtonProps.Context {
        public static final String SELECTED_COLOR = "selectedColor";
        public static final String SELECTED_BORDER_COLOR = "selectedBorderColor";
        public static final String SELECTED_TEXT_COLOR = "selectedTextColor";

        public QuickButtonContext() {
            super();
        }
    }

    public static class QuickReplyButtonSnapshot {
        public static final String TEXT = "text";
        public static final String VALUE = "value";
        private String text;
        private String value;
        private ButtonProps.ButtonIcon buttonIcon;

        public QuickReplyButtonSnapshot() {

        }

        public static QuickReplyButtonSnapshot getQuickReplyButtonSnapshot(String refName, PropsBase props) {
            QuickReplyButtonSnapshot snapShot = new QuickReplyButtonSnapshot();
            // Every '#' is removed from the reference name before the lookup, and the stored
            // constant must be a JSON string.
            String stringJson = (String) props.getEngine().getConstantStore().getFromStore(refName.replace("#", ""));
            JSONObject json;

            try {
                json = new JSONObject(stringJson);
                // The icon key is the simple class name of ButtonIcon, the same key toString
                // writes. Only name and position are read back; alignment is not.
                if (json.has(ButtonProps.ButtonIcon.class.getSimpleName())) {
                    JSONObject iconJson = json.getJSONObject(ButtonProps.ButtonIcon.class.getSimpleName());
                    ButtonProps.ButtonIcon icon = new ButtonProps.ButtonIcon();
                    icon.setIcon(iconJson.getString("name"));
                    icon.setPosition(iconJson.getString("position"));
                    snapShot.setButtonIcon(icon);
                }
                // "text" is required: if it is missing, the JSONException is printed and the
                // method returns the snapshot with any icon already set but no text or value.
                snapShot.setText(json.getString(TEXT));
                if (json.has(VALUE)) {
                    snapShot.setValue(json.getString(VALUE));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return snapShot;
        }


        private void setText(String text) {
            this.text = text;
        }

        public String getText() {
            return this.text;
        }

        private void setButtonIcon(ButtonProps.ButtonIcon buttonIcon) {
            this.buttonIcon = buttonIcon;
        }

        public ButtonProps.ButtonIcon getButtonIcon() {
            return this.buttonIcon;
        }

        @Override
        public String toString() {
            // Example: text "Yes", value "y" and no icon give an object with only the keys value
            // and text.
            JSONObject json = new JSONObject();
            try {
                // Don't save the icon if not available
                if (buttonIcon != null) {
                    json.put(ButtonProps.ButtonIcon.class.getSimpleName(), buttonIcon.toJson());
                }
                // Don't save the value if not available
                if (this.value != null) {
                    json.put(VALUE, this.value);
                }
                json.put(TEXT, text);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return json.toString();
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getValue() {
            return this.value;
        }
    }

    public void setTitles(ArrayList<String> titles) {
        this.titles = titles;
    }

    public ArrayList<String> getTitles() {
        return this.titles;
    }
}
