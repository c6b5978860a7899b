/*
 * Multi-line text input settings that add a row count, two unless set, to the inherited input
 * properties.
 */
package com.ixnotec.richengine.store.nodestore.controls;

public class TextAreaProps extends InputProps {
    private int rows = 2;

    public TextAreaProps(){

    }

    public void setRows(int rows) {
        this.rows = rows;
    }

    public int getRows() {
        return rows;
    }
}
