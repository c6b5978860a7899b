package com.zalviria.sdk.uploadbar;

import android.content.Context;

import com.zalviria.sdk.ResourceManager;
import com.zalviria.sdk.ResourceModel;
import com.zalviria.sdk.UploadBarModel;
import com.zalviria.sdk.UploadBarTextFiller;

/**
 * Fills the upload bar's texts and colours from the study's settings, the same way the upload bar
 * of a running study gets them; without study settings the defaults are used.
 */
public class SurveyDataLoader {

    private final ResourceModel surveyData;

    public SurveyDataLoader(ResourceModel surveyData) {
        this.surveyData = surveyData;
    }

    public void fillModel(Context context, UploadBarModel model) {
        final ResourceModel resources = surveyData != null ? surveyData : new ResourceModel();
        UploadBarTextFiller filler = new UploadBarTextFiller();
        filler.appContext = context;
        filler.resourcesManager = new ResourceManager() {
            @Override
            public ResourceModel getResources() {
                return resources;
            }
        };
        filler.fillModel(model);
    }
}
