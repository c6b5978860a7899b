/*
 * Describes one column of a column set: a width, a vertical alignment that defaults to "top", the
 * control it holds and optional padding. Resetting a column resets its control, so the control
 * must be assigned before reset is called.
 */
package com.ixnotec.richengine.store.nodestore.controls;

import android.util.JsonReader;

import com.ixnotec.richengine.store.nodestore.Control;
import com.ixnotec.richengine.store.nodestore.controls.utils.ValidationResult;

import java.io.IOException;

public class ColumnProps extends PropsBase {

    private int width;
    private String alignment = "top";
    private Control control;
    int[] spaceAround;

    @Override
    public void reset() {
        this.control.reset();
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getWidth() {
        return this.width;
    }

    public void setControl(Control control) {
        this.control = control;
    }

    public Control getControl() {
        return this.control;
    }

    public void setAlignment(String alignment) {
        this.alignment = alignment;
    }

    public String getAlignment() {
        return this.alignment;
    }

    /**
     * Replaces the padding with a fresh four-slot array, filled in order from a JSON array.
     * Missing entries stay 0, and the array has no room for more than four values. Until this
     * runs, getSpaceAround returns null.
     */
    public void setSpaceAround(JsonReader jsonReader) {
        spaceAround = new int[4];
        try {
            int i = 0;
            jsonReader.beginArray();
            while (jsonReader.hasNext()) {
                spaceAround[i++] = jsonReader.nextInt();
            }
            jsonReader.endArray();

        } catch (IOException ex) {
            throw new IllegalStateException("Could not read column padding", ex);
        }
    }

    public int[] getSpaceAround() {
        return spaceAround;
    }

    @Override
    public ValidationResult executeValidation() {
        return null;
    }

    @Override
    public String getOutputText() {
        return null;
    }
}
