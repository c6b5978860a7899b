package com.zalviria.sdk.uploadbar;

import com.zalviria.sdk.AppInfo;
import com.zalviria.sdk.DeviceUtils;
import com.zalviria.sdk.ResourceModel;

/**
 * Sets the UploadBarActivity fields for the component, which lives in another package.
 */
public final class UploadBarActivityInjector {

    private UploadBarActivityInjector() {
    }

    public static void injectMembers(UploadBarActivity instance, DeviceUtils storage, ResourceModel surveyData,
                                     AppInfo uzAppHelper) {
        instance.storage = storage;
        instance.surveyData = surveyData;
        instance.uzAppHelper = uzAppHelper;
    }
}
