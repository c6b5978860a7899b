/*
 * Lists five recording stages of a video question, declared from INITIAL_RECORDING to
 * CONFIRMED_RECORDING.
 */
package com.zalviria.sdk.videoquestion;

public enum VideoQuestionPhase {
    INITIAL_RECORDING,
    PREPARE_RECORDING,
    RECORDING,
    UPLOAD_RECORDING,
    CONFIRMED_RECORDING
}
