/*
 * Declares a task handler that adds nothing to BaseActionHandler.
 */
package com.zalviria.sdk;

public final class SimpleTaskHandler extends BaseActionHandler {
    public SimpleTaskHandler() {
    }
}
