/*
 * Creates the manager and the upload task by constructing each with its no-argument constructor
 * and running the given injector on it before returning. A null injector fails the Kotlin
 * parameter check with an exception before any object is built.
 */
package com.zalviria.sdk;

import kotlin.jvm.internal.Intrinsics;
import dagger.MembersInjector;
import com.zalviria.sdk.facetime.FaceTimeManager;
import com.zalviria.sdk.facetime.FaceTimeUploadTask;

public final class FacetimeModule {
    public final FaceTimeManager provideFaceTimeManager(MembersInjector<FaceTimeManager> injector) {
        Intrinsics.checkNotNullParameter(injector, "injector");
        FaceTimeManager faceTimeManager = new FaceTimeManager();
        injector.injectMembers(faceTimeManager);
        return faceTimeManager;
    }

    public final FaceTimeUploadTask provideFaceTimeUploadTask(MembersInjector<FaceTimeUploadTask> injector) {
        Intrinsics.checkNotNullParameter(injector, "injector");
        FaceTimeUploadTask faceTimeUploadTask = new FaceTimeUploadTask();
        injector.injectMembers(faceTimeUploadTask);
        return faceTimeUploadTask;
    }
}
