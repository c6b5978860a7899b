package com.zalviria.sdk.task;

/**
 * What TooltipActivity is handed besides its collaborators: who to tell when the tooltip goes.
 */
public class TooltipData {

    public DismissListener dismissListener;
}
