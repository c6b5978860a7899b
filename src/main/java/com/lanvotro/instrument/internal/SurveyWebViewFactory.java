/*
 * Builds a SurveyWebView from the stored context and scheduler. Any Throwable during construction
 * becomes null, which SurveyManager.open treats as no survey and resets its phase.
 */
package com.lanvotro.instrument.internal;

import android.content.Context;

public final class SurveyWebViewFactory {

    private final Context context;
    private final SurveyScheduler resources;

    public SurveyWebViewFactory(Context context, SurveyScheduler resources) {
        this.context = context;
        this.resources = resources;
    }

    public SurveyWebView create(String url, String surveyId, int eventId, SurveyManager listener) {
        try {
            return new SurveyWebView(context, url, surveyId, eventId, resources, listener);
        } catch (Throwable t) {
            return null;
        }
    }
}
