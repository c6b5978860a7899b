/*
 * Holds the layout settings of one row cell: a width, an alignment that starts as "middle", an
 * optional spacing array and the Control placed in the cell. Resetting the row is passed on to
 * that control. It produces no output text and no validation result of its own.
 */
package com.ixnotec.richengine.store.nodestore.controls;

import android.util.JsonReader;

import com.ixnotec.richengine.store.nodestore.Control;
import com.ixnotec.richengine.store.nodestore.controls.utils.ValidationResult;

import java.io.IOException;

public class RowProps extends PropsBase {
    private int width;
    private Control control;
    private String alignment = "middle";
    int[] spaceAround = null;

    /**
     * Requires a control to have been set, since resetting the row only resets its control.
     */
    @Override
    public void reset() {
        control.reset();
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getWidth() {
        return width;
    }

    public void setControl(Control control) {
        this.control = control;
    }

    public Control getControl() {
        return control;
    }

    public void setAlignment(String alignment) {
        this.alignment = alignment;
    }

    public String getAlignment() {
        return alignment;
    }

    /**
     * Reads a JSON array of up to four integers, in order, into a fresh array; with fewer values
     * the remaining slots stay zero, e.g. [8, 4] gives {8, 4, 0, 0}. An IOException is rethrown as
     * an IllegalStateException.
     */
    public void setSpaceAround(JsonReader jsonReader) {
        spaceAround = new int[4];
        int j = 0;
        try {
            jsonReader.beginArray();
            while (jsonReader.hasNext()) {
                spaceAround[j++] = jsonReader.nextInt();
            }
            jsonReader.endArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public int[] getSpaceAround() {
        return spaceAround;
    }
    @Override
    public String getOutputText() {
        return null;
    }

    @Override
    public ValidationResult executeValidation() {
        return null;
    }


}
