// Stand-in for the speech persona of the chat SDK (the microphone control and its animations),
// which belongs to the on-device speech engine that no registry serves: an empty fragment whose
// controls do nothing, since no engine is initialised.
package com.ixnotec.translatorpersona;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public class NinaTranslatorFragment extends Fragment {
    public static final String TAG = NinaTranslatorFragment.class.getSimpleName();

    public static NinaTranslatorFragment newInstance(Bundle args) {
        NinaTranslatorFragment fragment = new NinaTranslatorFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void cancelTTS() {
    }

    public void cancelListening() {
    }

    public void stopPlaying() {
    }

    public void disable(boolean disabled) {
    }

    public void playPrompt(String prompt) {
    }

    public void recognitionCompleteAnimation() {
    }

    public void processingAnimation() {
    }

    public void processingCompleteAnimation() {
    }

    public void recordingAnimation() {
    }

    public void sleepAnimation() {
    }
}
