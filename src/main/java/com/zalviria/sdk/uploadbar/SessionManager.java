package com.zalviria.sdk.uploadbar;

import com.zalviria.sdk.UploadBarModel;

/**
 * The mode and texts of the upload bar screen; a mode set once the bar is handed over is shown on
 * it.
 */
public class SessionManager {

    public enum Mode {
        LOST_DATA
    }

    private final UploadBarModel state = new UploadBarModel();
    private Mode mode;
    private UploadBar uploadBar;
    private UploadBarController controller;

    public Mode getMode() {
        return mode;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
        if (uploadBar != null && mode != null) {
            uploadBar.showMode(mode);
        }
    }

    public UploadBarModel getState() {
        return state;
    }

    public void setUploadBar(UploadBar uploadBar) {
        this.uploadBar = uploadBar;
    }

    public void setController(UploadBarController controller) {
        this.controller = controller;
    }
}
