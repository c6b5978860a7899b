// Stand-in for the on-device speech engine of the chat SDK (recognition and synthesis), which no
// registry serves: the engine is never initialised here, so the chat keeps to typed input.
package com.ixnotec.translator.recognition.result;

public class RecognitionResult {
    private final String bestResult;
    private final boolean isFinal;

    public RecognitionResult(String bestResult, boolean isFinal) {
        this.bestResult = bestResult;
        this.isFinal = isFinal;
    }

    public String getBestResult() {
        return bestResult;
    }

    public boolean isFinal() {
        return isFinal;
    }
}
