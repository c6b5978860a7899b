/*
 * Picks the BaseStudy coordinator for the task type held in TaskData: TB, TI and TBM each map to
 * one of three Lazy holders, and any other type yields null. With the holders that
 * CoordinatorSelectorMembersInjector installs, repeated calls for the same type return the same
 * coordinator instance.
 */
package com.zalviria.sdk;

import kotlin.jvm.internal.Intrinsics;
import dagger.Lazy;

public final class CoordinatorSelector {

    public Lazy<TaskData> studyManager;

    public Lazy<QuestionnaireScreen> coordinatorTI;

    public Lazy<ActivityFinisher> coordinatorTB;

    public Lazy<ResourceDownloadScreen> coordinatorTBM;

    public final BaseStudy select() {
        Lazy<TaskData> studyManager = this.studyManager;
        if (studyManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("studyManager");
        }
        Lazy<?> coordinator;
        String name;
        // The task type is read on every call, so if TaskData changes between calls, the
        // coordinator returned changes too. A null task type throws NullPointerException here and
        // never reaches default.
        switch(studyManager.get().getTaskType()) {
            case TB:
                coordinator = this.coordinatorTB;
                if (coordinator == null){
                    name = "coordinatorTB";
                    Intrinsics.throwUninitializedPropertyAccessException(name);
                }
                break;
            case TI:
                coordinator = this.coordinatorTI;
                if (coordinator == null){
                    name = "coordinatorTI";
                    Intrinsics.throwUninitializedPropertyAccessException(name);
                }
                break;
            case TBM:
                coordinator = this.coordinatorTBM;
                if (coordinator == null){
                    name = "coordinatorTBM";
                    Intrinsics.throwUninitializedPropertyAccessException(name);
                }
                break;
            default:
                // Callers must handle a null result for any task type other than TB, TI or TBM.
                return null;
        }
        return (BaseStudy)coordinator.get();
    }


}
