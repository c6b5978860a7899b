/*
 * Adds one string, the input group text, to every field and behaviour of InputProps.
 */
package com.ixnotec.richengine.store.nodestore.controls;

public class InputGroupProps extends InputProps {

    private String inputGroupText;

    public void setInputGroupText(String inputGroupText) {
        this.inputGroupText = inputGroupText;
    }

    public String getInputGroupText() {
        return inputGroupText;
    }
}
