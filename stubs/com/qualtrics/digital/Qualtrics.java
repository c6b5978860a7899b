/*
 * Stand-in for the Qualtrics digital SDK (com.qualtrics:digital), which no registry serves: the
 * survey service is outside, so this keeps only the project's settings and intercepts nothing.
 */
package com.qualtrics.digital;

import android.content.Context;

public final class Qualtrics {
    private static final Qualtrics INSTANCE = new Qualtrics();
    private String brandId;
    private String projectId;
    private QualtricsLogLevel logLevel = QualtricsLogLevel.NONE;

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
}
