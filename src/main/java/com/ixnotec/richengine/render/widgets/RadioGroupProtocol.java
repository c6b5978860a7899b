package com.ixnotec.richengine.render.widgets;

/**
 * Shared contract for radio-style groups that can be reset and show a validation error.
 */
interface RadioGroupProtocol {

    /**
     * Resets the widget to its original state.
     */
    void reset();

    /* Shows or clears the check error */
    void showCheckError(boolean flag);

}
