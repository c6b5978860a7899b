/*
 * Builds a FloatingBarManager or a FloatingBarModelMapper by plain construction, then runs the
 * given members injector on it before handing it back.
 */
package com.zalviria.sdk;

import dagger.MembersInjector;
import com.zalviria.sdk.task.floatingbar.FloatingBarManager;
import com.zalviria.sdk.task.floatingbar.FloatingBarModelMapper;

public final class FloatingBarModule {
    public final FloatingBarManager provideFloatingBar(MembersInjector<FloatingBarManager> injector) {
        FloatingBarManager floatingBarManager = new FloatingBarManager();
        // The injector runs before the return, so callers never receive a manager whose injected
        // fields are still unset.
        injector.injectMembers(floatingBarManager);
        return floatingBarManager;
    }

    public final FloatingBarModelMapper provideFloatingPanel(MembersInjector<FloatingBarModelMapper> injector) {
        FloatingBarModelMapper floatingBarModelMapper = new FloatingBarModelMapper();
        injector.injectMembers(floatingBarModelMapper);
        return floatingBarModelMapper;
    }
}
