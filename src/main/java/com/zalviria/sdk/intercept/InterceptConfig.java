package com.zalviria.sdk.intercept;

import com.zalviria.sdk.intercept.custom.IInterceptCallback;

/**
 * What the intercept screen shows, and whom it tells of the user's choice; taken from the
 * intercept manager's model when the screen opens.
 */
public final class InterceptConfig {

    public final IInterceptCallback callback;

    public final String html;

    public final int backgroundColor;

    public InterceptConfig(IInterceptCallback callback, InterceptModel model) {
        this.callback = callback;
        this.html = model.getHtml();
        this.backgroundColor = model.getBackgroundColor();
    }
}
