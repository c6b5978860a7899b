// Stand-in for the on-device speech engine of the chat SDK (recognition and synthesis), which no
// registry serves: the engine is never initialised here, so the chat keeps to typed input.
package com.ixnotec.translator.recognition;

public interface RecordingListener {
    void onRecordingStarted();

    void onRecordingStopped();

    void onRecordingError();
}
