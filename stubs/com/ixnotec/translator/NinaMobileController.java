// Stand-in for the on-device speech engine of the chat SDK (recognition and synthesis), which no
// registry serves: the engine is never initialised here, so the chat keeps to typed input.
package com.ixnotec.translator;

public class NinaMobileController {
    private static NinaMobileController instance;
    private final Observer observer = new Observer();

    public static synchronized NinaMobileController getInstance() {
        if (instance == null) {
            instance = new NinaMobileController();
        }
        return instance;
    }

    /** No speech engine runs on this device. */
    public boolean isInitialized() {
        return false;
    }

    public void setListeningMode(int mode) {
    }

    public void playPrompt(int rawResourceId) {
    }

    public Observer getObserver() {
        return observer;
    }

    /** Holds the listeners of the engine; with no engine, none of them is called. */
    public static class Observer {
        public void registerRecognitionUpdateListener(com.ixnotec.translator.recognition.RecognitionUpdateListener listener) {
        }

        public void registerInterpretationListener(com.ixnotec.translator.recognition.InterpretationListener listener) {
        }

        public void registerRecordingListener(com.ixnotec.translator.recognition.RecordingListener listener) {
        }

        public void registerPlaybackListener(com.ixnotec.translator.synthesis.PlaybackListener listener) {
        }

        public void registerConnectionListener(ConnectionListener listener) {
        }

        public void registerEndpointingListener(com.ixnotec.translator.recognition.EndpointingListener listener) {
        }

        public void unregisterRecognitionUpdateListener(com.ixnotec.translator.recognition.RecognitionUpdateListener listener) {
        }

        public void unregisterInterpretationListener(com.ixnotec.translator.recognition.InterpretationListener listener) {
        }

        public void unregisterRecordingListener(com.ixnotec.translator.recognition.RecordingListener listener) {
        }

        public void unregisterPlaybackListener(com.ixnotec.translator.synthesis.PlaybackListener listener) {
        }

        public void unregisterConnectionListener(ConnectionListener listener) {
        }

        public void unregisterEndpointingListener(com.ixnotec.translator.recognition.EndpointingListener listener) {
        }
    }
}
