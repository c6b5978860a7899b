/*
 * Groups columns in the order they are added and passes reset down to each column, which in turn
 * resets its control. A parent flag and four padding values complete the set. It produces no
 * output text and no validation result.
 */
package com.ixnotec.richengine.store.nodestore.controls;

import android.util.JsonReader;

import com.ixnotec.richengine.store.nodestore.controls.utils.ValidationResult;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ColumnSetProps extends PropsBase {

    private List<ColumnProps>   columns = new ArrayList<>();
    private boolean             parent;
    /**
     * Pre-filled with zeros, so getSpaceAround never returns null.
     */
    int[]                       spaceAround = new int[4];


    @Override
    public void reset() {
        for (ColumnProps props : columns) {
            props.reset();
        }
    }

    /**
     * Writes into the existing array from slot 0 without clearing it first. Reading [5, 6] after
     * [1, 2, 3, 4] therefore leaves [5, 6, 3, 4].
     */
    public void setSpaceAround(JsonReader jsonReader) {
        try {
            int i = 0;
            jsonReader.beginArray();
            while (jsonReader.hasNext()) {
                spaceAround[i++] = jsonReader.nextInt();
            }
            jsonReader.endArray();

        } catch (IOException ex) {
            throw new IllegalStateException(ex);
        }
    }

    public int[] getSpaceAround() {
        return spaceAround;
    }

    public void setColumn(ColumnProps column) {
        this.columns.add(column);
    }

    public List<ColumnProps> getColumns() {
        return this.columns;
    }

    public void setParent(boolean parent) {
        this.parent = parent;
    }

    public boolean isParent() {
        return this.parent;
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
