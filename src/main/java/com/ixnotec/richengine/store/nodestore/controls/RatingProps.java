/*
 * Holds a rating control: a scale of field labels read from JSON, optional values and texts at the
 * same positions, a default rating and the current rating. The default is either a number or a
 * constant reference, and getDefaultRating resolves a reference through the engine's constant
 * store. Validation checks the current rating index, and the output text is always null.
 */
package com.ixnotec.richengine.store.nodestore.controls;

import android.util.JsonReader;
import android.util.JsonToken;
import android.util.Log;

import com.ixnotec.richengine.store.nodestore.controls.utils.ValidationResult;

import java.io.IOException;
import java.util.ArrayList;

public class RatingProps extends PropsBase {
    private ArrayList<String> fields;
    private ArrayList<String> values;
    private ArrayList<String> texts;
    private int selectedRating = -1;
    private int defaultRating = -1;

    public RatingProps() {
        super();
    }

    @Override
    public ValidationResult executeValidation() {
        if (getValidator() == null) {
            return null;
        }
        return getValidator().runValidationSelect(selectedRating);
    }

    @Override
    public String getOutputText() {
        return null;
    }

    @Override
    public void reset() {
        // Uses the stored field, not getDefaultRating, so a pending constant reference is not
        // resolved here.
        selectedRating = defaultRating;
    }

    /**
     * A number sets both the default and the current rating. A string is kept as a constant
     * reference with one leading '#' dropped ("#stars" is stored as "stars"), and getDefaultRating
     * resolves it later.
     */
    public void setDefaultRating(JsonReader reader) {
        try {
            if (reader.peek() == JsonToken.NUMBER) {
                defaultRating = reader.nextInt();
                selectedRating = defaultRating;
            }
            if (reader.peek() == JsonToken.STRING) {
                String ref = reader.nextString();
                if (ref.charAt(0) == '#') {
                    ref = ref.substring(1);
                }
                this.constantRefName = ref;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void setSelectedRating(int index) {
        selectedRating = index;
    }

    public int getSelectedRating() {
        return selectedRating;
    }

    /**
     * Each call with a resolvable reference parses the stored string with Integer.valueOf and also
     * sets the current rating to the result, so reading the default after a user's choice
     * overwrites that choice. A non-numeric constant throws NumberFormatException.
     */
    public int getDefaultRating() {
        if (constantRefName != null && getEngine() != null && getEngine().getConstantStore() != null&& getEngine().getConstantStore().hasConstant(constantRefName)) {
            String constantValue = (String) getEngine().getConstantStore().getFromStore(constantRefName);
            defaultRating = Integer.valueOf(constantValue);
            selectedRating = defaultRating;
        }
        return defaultRating;
    }

    public void setRatingScale(JsonReader reader) {
        try {
            // The field list is replaced only after the array opens, and each element must be a
            // string.
            reader.beginArray();
            fields = new ArrayList<String>();
            while (reader.hasNext()) {
                fields.add(reader.nextString());
            }
            reader.endArray();
        } catch (IOException e) {
            Log.e("@@@", e.getMessage());
        }
    }

    public ArrayList<String> getFields() {
        return fields;
    }

    public int getFieldCount() {
        // Returns -1, not 0, before any scale has been read.
        return (fields == null) ? -1 : fields.size();
    }

    public ArrayList<String> getValues() {
        return values;
    }

    public void setValues(ArrayList<String> values) {
        this.values = values;
    }

    public ArrayList<String> getTexts() {
        return texts;
    }

    public void setTexts(ArrayList<String> texts) {
        this.texts = texts;
    }

    public String getSelectedValue() {
        // Example: with values ["1","2","3"], rating 2 gives "3", and rating -1 or 3 gives "".
        return (values != null && selectedRating != -1 && values.size() > selectedRating) ? values.get(selectedRating) : "";
    }

    public String getSelectedText() {
        return (texts != null && selectedRating != -1 && texts.size() > selectedRating) ? texts.get(selectedRating) : "";
    }
}
