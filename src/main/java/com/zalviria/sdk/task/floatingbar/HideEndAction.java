/*
 * Adapts a Kotlin Function0 to a Runnable so scheduleHide can invoke onFinish when its animation
 * ends.
 */
package com.zalviria.sdk.task.floatingbar;

import kotlin.jvm.functions.Function0;

final class HideEndAction implements Runnable
{
    final Function0 onFinish;
    
    HideEndAction(final Function0 onFinish) {
        this.onFinish = onFinish;
    }
    
    @Override
    public final void run() {
        // The function's return value is ignored.
        this.onFinish.invoke();
    }
}
