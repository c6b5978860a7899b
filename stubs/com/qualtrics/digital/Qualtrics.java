/*
 * Stand-in for the Qualtrics digital SDK (com.qualtrics:digital), which no registry serves: the
 * survey service is outside, so this keeps only the project's settings, properties and view visits,
 * and no intercept passes its targeting.
 */
package com.qualtrics.digital;

import android.content.Context;

public final class Qualtrics {
    private static final Qualtrics INSTANCE = new Qualtrics();
    private String brandId;
    private String projectId;
    private QualtricsLogLevel logLevel = QualtricsLogLevel.NONE;
    public final Properties properties = new Properties();
    private final java.util.Map<String, Integer> viewVisits = new java.util.HashMap<>();

    public static Qualtrics instance() {
        return INSTANCE;
    }

    public void initializeProject(String brandId, String projectId, Context context) {
        this.brandId = brandId;
        this.projectId = projectId;
    }

    public void setLogLevel(QualtricsLogLevel logLevel) {
        this.logLevel = logLevel;
    }

    public void registerViewVisit(String viewName) {
        viewVisits.merge(viewName, 1, Integer::sum);
    }

    /** Without the survey service no intercept is targeted: the callback gets a failed result. */
    public void evaluateIntercept(String interceptId, IQualtricsCallback callback) {
        callback.run(new TargetingResult(false));
    }

    public boolean displayIntercept(Context context, String interceptId) {
        return false;
    }
}
