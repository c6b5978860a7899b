/*
 * Collects the rows of a row set in the order they are added, along with a parent flag and a
 * four-value spacing array. Resetting the set resets every row. Like a single row, it returns null
 * for both output text and validation.
 */
package com.ixnotec.richengine.store.nodestore.controls;

import android.util.JsonReader;

import com.ixnotec.richengine.store.nodestore.controls.utils.ValidationResult;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class RowSetProps extends PropsBase {

    private List<RowProps> rows = new ArrayList<>();
    private boolean parent;

    int[] spaceAround;

    /**
     * Resets the rows in the order they were added; an empty list does nothing.
     */
    @Override
    public void reset() {
        for(RowProps rp : rows) {
            rp.reset();
        }
    }

    /**
     * Parses the same way as the single-row version: up to four integers, unfilled slots left at
     * zero, and an IOException wrapped in an IllegalStateException.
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

    /**
     * Appends rather than replaces, so passing the same object twice lists it twice.
     */
    public void setRow(RowProps rowProps) {
        rows.add(rowProps);
    }

    public List<RowProps> getRows() {
        return rows;
    }

    public void setParent(boolean parent) {
        this.parent = parent;
    }

    public boolean isParent() {
        return parent;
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
