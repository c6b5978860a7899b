package com.ixnotec.richengine.store.nodestore.controls;

import com.ixnotec.richengine.store.nodestore.Control;
import com.ixnotec.richengine.store.nodestore.controls.utils.ValidationResult;

/**
 * Layout and separator options for a group of buttons; the layout defaults to horizontal.
 */
public class ButtonGroupProps extends PropsBase {
    public static final String VERTICAL = "vertical";
    public static final String HORIZONTAL = "horizontal";

    private boolean topSeparator;
    private boolean horizontalSeparator;
    private boolean verticalSeparator;
    private Control control;
    private String layout = HORIZONTAL;

    /**
     * Indicates whether the top divider is rendered
     */
    public void setTopSeparator(boolean topSeparator) {
        this.topSeparator = topSeparator;
    }

    /**
     * Indicates whether the top divider is rendered
     */
    public boolean getTopSeparator() {
        return this.topSeparator;
    }

    /**
     * Indicates whether horizontal separator will be rendered between buttons
     */
    public void setHorizontalSeparator(boolean horizontalSeparator) {
        this.horizontalSeparator = horizontalSeparator;
    }

    /**
     * Indicates whether horizontal separator will be rendered between buttons
     */
    public boolean getHorizontalSeparator() {
        return this.horizontalSeparator;
    }

    /**
     * Indicates whether vertical separator will be rendered between buttons
     */
    public void setVerticalSeparator(boolean verticalSeparator) {
        this.verticalSeparator = verticalSeparator;
    }

    /**
     * Indicates whether vertical separator will be rendered between buttons
     */
    public boolean getVerticalSeparator() {
        return verticalSeparator;
    }

    /**
     * Layout of the buttons (horizontal, vertical)
     */
    public void setLayout(String layout) {
        this.layout = layout;
    }

    /**
     * Layout of the buttons (horizontal, vertical)
     */
    public String getLayout() {
        return layout;
    }

    /**
     * Control element that represents set of buttons
     */
    public void setControl(Control control) {
        this.control = control;
    }

    /**
     * Control element that represents set of buttons
     */
    public Control getControl() {
        return this.control;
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
}
