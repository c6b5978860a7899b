package com.ixnotec.richengine.store.nodestore.controls;

import com.ixnotec.richengine.store.nodestore.controls.utils.ValidationResult;

/**
 * A heading of a guide's view, with its level (1 the largest).
 */
public class HeadingProps extends PropsBase {
    private String text;
    private int level;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    /**
     * Shown text only: nothing to validate.
     */
    @Override
    public ValidationResult executeValidation() {
        return null;
    }

    @Override
    public String getOutputText() {
        return null;
    }

    @Override
    public void reset() {
    }
}
