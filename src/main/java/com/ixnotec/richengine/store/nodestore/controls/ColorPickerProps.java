/*
 * Holds a palette of colour strings, the index of the chosen swatch and an alignment that defaults
 * to center. Choosing an index copies the matching palette entry into a Color object, which
 * getSelectedOutlineColor renders as a small JSON object. Color can also resolve a colour by id
 * from the engine's constant store. The picker yields no output text and no validation result, and
 * reset leaves the selection unchanged.
 */
package com.ixnotec.richengine.store.nodestore.controls;

import android.util.JsonReader;
import android.util.JsonToken;

import com.ixnotec.richengine.store.nodestore.controls.utils.ValidationResult;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ColorPickerProps extends PropsBase {

    private List<String>        colors = new ArrayList<>();
    private Color               selectedOutlineColor;
    private int                 selectedIndex = -1;
    private String              alignment = "center";

    /**
     * Accepts either a single colour string or an array of strings. Both forms append to the
     * existing palette rather than replace it. Read errors surface as IllegalStateException.
     */
    public void setColors(JsonReader jsonReader) {
        try {
            if (jsonReader.peek().equals(JsonToken.STRING)) {
                String color = jsonReader.nextString();
                colors.add(color);
            } else {
                List<String> read = new ArrayList<>();
                jsonReader.beginArray();
                while (jsonReader.hasNext()) {
                    read.add(jsonReader.nextString());
                }
                jsonReader.endArray();
                colors.addAll(read);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public List<String> getColors() {
        return this.colors;
    }

    /**
     * The outline colour follows the index only when the index is in range. For -1 or an index
     * past the end of the palette, the index is stored but the previous outline colour stays. Load
     * the colours first, because colours added later do not refresh the outline colour.
     */
    public void setSelectedIndex(int index) {
        this.selectedIndex = index;
        setSelectedOutlineColor();
    }

    private void setSelectedOutlineColor() {
        if (selectedIndex != -1 && selectedIndex < colors.size()) {
            if (selectedOutlineColor == null) {
                selectedOutlineColor = new Color();
            }
            selectedOutlineColor.setColor(colors.get(selectedIndex));
        }
    }

    /**
     * Returns null until a valid index has been chosen. After that it returns a JSON object with a
     * single "color" key holding the chosen palette entry.
     */
    public String getSelectedOutlineColor() {
        return selectedOutlineColor != null ? selectedOutlineColor.toString() : null;
    }

    public int getSelectedIndex() {
        return this.selectedIndex;
    }

    @Override
    public void reset() {

    }

    @Override
    public ValidationResult executeValidation() {
        return null;
    }

    @Override
    public String getOutputText() {
        return null;
    }

    public void setAlignment(String alignment) {
        this.alignment = alignment;
    }

    public String getAlignment() {
        return this.alignment;
    }

    public static class Color {
        public final static String CONTEXT = "context";
        public final static String COLOR   = "color";

        private String color;

        /**
         * Strips every '#' from id, fetches the stored value from the engine's constant store and
         * reads its "color" field as JSON. If that value is not parsable JSON or lacks the field,
         * the error is only printed, and the returned Color has a null colour.
         */
        public static Color getColor(String id, ColorPickerProps props) {
            Color color = new Color();

            String context = (String) props.getEngine().getConstantStore().getFromStore(id.replace("#", ""));
            try {
                JSONObject jsonObject = new JSONObject(context);
                String colorString = jsonObject.getString(COLOR);
                color.setColor(colorString);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        private JSONObject parseContext(Map<String, Object> context) {
            JSONObject jsonObject = new JSONObject();
            for (String key : context.keySet()) {
                try {
                    jsonObject.put(key, context.get(key));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            return jsonObject;
        }

        @Override
        public String toString() {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put(COLOR, color);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return jsonObject.toString();
        }

        public String getColorAsString() {
            return color;
        }
    }

    public class Context extends BaseContext {
        public final static String SELECTED_OUTLINE_COLOR    = "selectedOutlineColor";
        public final static String WIDTH                     = "width";
        public final static String HEIGHT                    = "height";
        public final static String BORDER_RADIUS             = "borderRadius";
        public final static String BORDER_COLOR              = "border";
    }

    public class Size {
        public final static String LARGE = "large";
        public final static String SMALL = "small";
    }
}
