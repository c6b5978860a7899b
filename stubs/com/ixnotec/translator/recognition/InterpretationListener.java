// Stand-in for the on-device speech engine of the chat SDK (recognition and synthesis), which no
// registry serves: the engine is never initialised here, so the chat keeps to typed input.
package com.ixnotec.translator.recognition;

import com.ixnotec.translator.recognition.result.RecognitionResult;
import com.ixnotec.translator.result.Error;

public interface InterpretationListener {
    void onInterpretation(RecognitionResult recognitionResult);

    void onInterpretationError(Error error);

    void onInterpretationCancel();
}
