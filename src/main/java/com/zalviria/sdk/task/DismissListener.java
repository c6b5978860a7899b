package com.zalviria.sdk.task;

/**
 * Told when the tooltip of TooltipActivity goes off screen.
 */
public interface DismissListener {

    void onDismissed();
}
