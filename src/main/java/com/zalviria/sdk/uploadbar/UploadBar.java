package com.zalviria.sdk.uploadbar;

import android.annotation.SuppressLint;
import android.app.Activity;

import com.zalviria.sdk.AppInfo;
import com.zalviria.sdk.DeviceUtils;
import com.zalviria.sdk.UploadBarModel;
import com.zalviria.sdk.template.TemplateView;
import com.zalviria.sdk.uploadbar.view.ResultsLostView;

/**
 * The upload bar screen of UploadBarActivity, drawn in the SDK's template with the texts of its
 * session.
 */
@SuppressLint("ViewConstructor")
public class UploadBar extends TemplateView {

    private final UploadBarModel state;
    private final UploadBarController controller;

    public UploadBar(Activity activity, UploadBarModel state, UploadBarController controller, DeviceUtils storage,
                     AppInfo appInfo) {
        super(activity, controller.getTheme(), storage);
        this.state = state;
        this.controller = controller;
        controller.fillModel(state);
        setActionsCallback(controller.getCallback());
    }

    void showMode(SessionManager.Mode mode) {
        if (mode == SessionManager.Mode.LOST_DATA) {
            setNavigationTitle(state.getLostDataHeader());
            setActionButtonText(state.getLostDataButton());
            setSingleButtonMode(true, false);
            setShowButtonContainer(true, false);
            ResultsLostView view = new ResultsLostView(getContext(), controller.getTheme());
            view.setText(state.getLostDataTitle());
            setViewContent(view, false);
        }
    }

    /** Back does what the screen's button does. */
    public void handleBackPressed() {
        controller.getCallback().onPrimaryClick();
    }

    public void refreshLayout() {
        applyLayout();
    }
}
