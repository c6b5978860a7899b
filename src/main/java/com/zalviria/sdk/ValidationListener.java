package com.zalviria.sdk;

/**
 * Receives the verdict of a study validation.
 */
public interface ValidationListener {
    void onValidationFailed(String message);

    /**
     * @param invLink true when the study was started by an invitation link
     */
    void onValidationPassed(StudyProfile model, boolean invLink);
}
