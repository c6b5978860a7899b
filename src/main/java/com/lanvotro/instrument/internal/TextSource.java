package com.lanvotro.instrument.internal;

import java.util.List;

/**
 * What a touch landed on, as the capture describes it: the element's names and texts, where on
 * it the touch was, and whether it is disabled or filtered out.
 */
public interface TextSource {
    String getLabel();

    String getResourceName();

    String getText();

    String getSimpleClassName();

    String getContentDescription();

    String getTooltip();

    String getHintText();

    int getXPercent();

    int getYPercent();

    boolean isNestedInView();

    boolean isDisabled();

    Object getView();

    String getGroupText();

    void writeTo(EventDispatcher2 dispatcher);

    boolean isOutsideFilter(List<String> blockedIds, List<String> blockedClasses);
}
