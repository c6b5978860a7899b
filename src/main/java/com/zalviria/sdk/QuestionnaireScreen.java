/*
 * Coordinator that sets the study phase from the downloaded resources. The base handling runs
 * first, and on success the initial and final questionnaire flags choose the phase, which is then
 * logged. Starting a study moves the state machine to the WelcomeInterceptHandler state.
 */
package com.zalviria.sdk;

import kotlin.jvm.internal.Reflection;

public final class QuestionnaireScreen extends BaseStudy {

    @Override
    public void onResourcesDownloaded(Exception exception) {

        super.onResourcesDownloaded(exception);

        // After a failed download the phase is left as it was and nothing is logged.
        if (exception == null) {
            // Both flags give BOTH, and only the initial flag gives INITIAL. Any other case gives
            // FINAL, including when neither flag is set.
            if (getResourceManager().getResources().isIqEnabled() && getResourceManager().getResources().isFqEnabled()) {
                getStudyManager().setPhase(TaskPhase.BOTH);
            } else if (getResourceManager().getResources().isIqEnabled()) {
                getStudyManager().setPhase(TaskPhase.INITIAL);
            } else {
                getStudyManager().setPhase(TaskPhase.FINAL);
            }
            getLog().logVerbose(getLogTag(), "L08E001", "Study has Initial questionnaire : " + getResourceManager().getResources().isIqEnabled());
            getLog().logVerbose(getLogTag(), "L08E002", "Study has Final questionnaire : " + getResourceManager().getResources().isFqEnabled());
        }
    }

    @Override
    public void runStudy() {
        getStateMachine().changeStateByType(Reflection.getOrCreateKotlinClass(WelcomeInterceptHandler.class));
    }
}
