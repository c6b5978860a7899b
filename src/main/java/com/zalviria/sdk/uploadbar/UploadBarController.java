package com.zalviria.sdk.uploadbar;

import android.app.Activity;

import com.zalviria.sdk.UploadBarModel;
import com.zalviria.sdk.template.ActionListener;
import com.zalviria.sdk.template.ColorTheme;

/**
 * What the buttons of UploadBarActivity do: its one lost-data button closes the screen.
 */
public class UploadBarController implements ActionListener {

    private final Activity activity;
    private final SurveyDataLoader surveyDataLoader;
    private final ColorTheme theme;

    public UploadBarController(Activity activity, SurveyDataLoader surveyDataLoader, ColorTheme theme) {
        this.activity = activity;
        this.surveyDataLoader = surveyDataLoader;
        this.theme = theme;
    }

    public ActionListener getCallback() {
        return this;
    }

    ColorTheme getTheme() {
        return theme;
    }

    void fillModel(UploadBarModel model) {
        surveyDataLoader.fillModel(activity.getApplicationContext(), model);
    }

    @Override
    public void onPrimaryClick() {
        activity.finish();
    }

    @Override
    public void onSecondaryClick() {
    }
}
