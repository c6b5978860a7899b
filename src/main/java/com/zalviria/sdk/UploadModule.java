/*
 * Creates UploadBarManager and UploadBarTextFiller objects with new, then runs the given members
 * injector on each before returning it, so callers always receive injected objects. A null
 * injector throws before anything is built.
 */
package com.zalviria.sdk;

import kotlin.jvm.internal.Intrinsics;
import dagger.MembersInjector;

public final class UploadModule {
    public final UploadBarManager createResults(MembersInjector<UploadBarManager> injector) {
        Intrinsics.checkParameterIsNotNull(injector, "injector");
        UploadBarManager results = new UploadBarManager();
        injector.injectMembers(results);
        return results;
    }

    public final UploadBarTextFiller createTextFiller(MembersInjector<UploadBarTextFiller> injector) {
        Intrinsics.checkParameterIsNotNull(injector, "injector");
        UploadBarTextFiller textFiller = new UploadBarTextFiller();
        injector.injectMembers(textFiller);
        return textFiller;
    }
}
