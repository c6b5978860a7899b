/*
 * Fills an UploadBarModel with colors and texts from the upload config JSON that ResourceManager
 * holds, using a built-in English default for every key that is missing. The three lost-data texts
 * come instead from Android string resources looked up by name, with their own defaults. Both
 * resourcesManager and appContext must be set before fillModel runs; UploadBarTextFillerInjector
 * does this when the filler is built through UploadBarTextFillerFactory. If either field is left
 * null, fillModel throws an uninitialized-property exception. Color strings pass through
 * ColorParser.parse before they are stored as ints.
 */
package com.zalviria.sdk;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.res.Resources;

import org.json.JSONObject;

/**
 * Keeps no state besides the two injected fields, so one instance can fill any number of models.
 */
public final class UploadBarTextFiller {
    /**
     * Public and non-final so the injector can assign both fields directly; both are null until
     * injection.
     */
    public ResourceManager resourcesManager;
    public Context appContext;

    /**
     * Looks up a string resource by name in the app's own package at run time and returns its
     * text, or null when no such resource exists, which lets fillModel fall back to a default.
     * Every read of appContext is checked, so an uninjected context throws here.
     */
    private final String getStringResource(String resourceName) {
        Context context = appContext;
        String result = null;
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appContext");
        }
        Resources resources = context.getResources();
        Context context2 = appContext;
        if (context2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appContext");
        }
        String packageName = context2.getPackageName();
        int resId = resources.getIdentifier(resourceName, "string", packageName);
        // getIdentifier returns 0 for an unknown name; reading that id would throw, so the result
        // stays null instead.
        if (resId != 0) {
            Context context3 = appContext;
            if (context3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("appContext");
            }
            result = context3.getString(resId);
        }
        return result;
    }

    /**
     * Overwrites all 24 fields of the model, so nothing it held before the call survives. Fields
     * are set one at a time, so if a later step throws, the fields already written keep their new
     * values.
     */
    public final void fillModel(UploadBarModel model) {
        Intrinsics.checkParameterIsNotNull(model, "model");
        ResourceManager resourceManager = resourcesManager;
        if (resourceManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("resourcesManager");
        }
        ResourceModel resourcesModel = resourceManager.getResources();
        // Throws if getResources returned null, before any field of the model is touched.
        Intrinsics.checkExpressionValueIsNotNull(resourcesModel, "resourcesManager.model");
        // May be null; every lookup below checks for that before calling optString.
        JSONObject uploadConfig = resourcesModel.getUploadConfig();
        // optString with a null fallback returns null for a missing key, so the default applies
        // when the whole upload config is absent or when it lacks this key.
        String uploadingColor = uploadConfig != null ? uploadConfig.optString("color_ub", null) : null;
        if (uploadingColor == null) {
            uploadingColor = "rgb(0,121,229)";
        }
        // Whichever string wins, config or default, goes to ColorParser.parse, so a config color
        // must be in a form that parser accepts.
        model.setUploadingColor(ColorParser.parse(uploadingColor));
        String borderColor = uploadConfig != null ? uploadConfig.optString("color_bb", null) : null;
        if (borderColor == null) {
            borderColor = "rgb(155,155,155)";
        }
        model.setBorderColor(ColorParser.parse(borderColor));
        String successBarColor = uploadConfig != null ? uploadConfig.optString("color_sb", null) : null;
        if (successBarColor == null) {
            successBarColor = "rgb(23,179,148)";
        }
        model.setSuccessBarColor(ColorParser.parse(successBarColor));
        String errorBarColor = uploadConfig != null ? uploadConfig.optString("color_eb", null) : null;
        if (errorBarColor == null) {
            errorBarColor = "rgb(203,51,0)";
        }
        model.setErrorBarColor(ColorParser.parse(errorBarColor));
        // Texts follow the same rule as colors: a present config with a missing key gets the
        // default.
        String uploadingHeader = uploadConfig != null ? uploadConfig.optString("txt_uh", null) : null;
        if (uploadingHeader == null) {
            uploadingHeader = "Sending results";
        }
        // Only a null triggers the default, so an empty string present in the config is kept as
        // the text.
        model.setUploadingHeader(uploadingHeader);
        String uploadingTitle = uploadConfig != null ? uploadConfig.optString("txt_ut", null) : null;
        if (uploadingTitle == null) {
            uploadingTitle = "Upload progress:";
        }
        model.setUploadingTitle(uploadingTitle);
        String uploadingSubtitle = uploadConfig != null ? uploadConfig.optString("txt_us", null) : null;
        if (uploadingSubtitle == null) {
            uploadingSubtitle = "To ensure a correct upload, please don't close nor send the app to the background.";
        }
        model.setUploadingSubtitle(uploadingSubtitle);
        String successHeader = uploadConfig != null ? uploadConfig.optString("txt_sh", null) : null;
        if (successHeader == null) {
            successHeader = "Results sent";
        }
        model.setSuccessHeader(successHeader);
        String defaultSuccessTitle = "Results sent";
        String successTitle = uploadConfig != null ? uploadConfig.optString("txt_st", null) : null;
        if (successTitle == null) {
            successTitle = defaultSuccessTitle;
        }
        model.setSuccessTitle(successTitle);
        // Unset, the error header shows the same text as the uploading header default.
        String defaultErrorHeader = "Sending results";
        String errorHeader = uploadConfig != null ? uploadConfig.optString("txt_eh", null) : null;
        if (errorHeader == null) {
            errorHeader = defaultErrorHeader;
        }
        model.setErrorHeader(errorHeader);
        String defaultErrorTitle = "Oops! There was an upload error";
        String errorTitle = uploadConfig != null ? uploadConfig.optString("txt_et", null) : null;
        if (errorTitle == null) {
            errorTitle = defaultErrorTitle;
        }
        model.setErrorTitle(errorTitle);
        String defaultErrorSubtitle = "Please, retry uploading shortly or the results may be lost.";
        String errorSubtitle = uploadConfig != null ? uploadConfig.optString("txt_es", null) : null;
        if (errorSubtitle == null) {
            errorSubtitle = defaultErrorSubtitle;
        }
        model.setErrorSubtitle(errorSubtitle);
        String defaultRetry = "Retry";
        String errorPrimaryButton = uploadConfig != null ? uploadConfig.optString("txt_epb", null) : null;
        if (errorPrimaryButton == null) {
            errorPrimaryButton = defaultRetry;
        }
        model.setErrorPrimaryButton(errorPrimaryButton);
        // Shared by txt_esb and txt_eapb, so the error secondary button and the alert's primary
        // button read the same when both keys are unset.
        String loseResultsText = "Lose results";
        String errorSecondaryButton = uploadConfig != null ? uploadConfig.optString("txt_esb", null) : null;
        if (errorSecondaryButton == null) {
            errorSecondaryButton = loseResultsText;
        }
        model.setErrorSecondaryButton(errorSecondaryButton);
        String defaultAlertTitle = "Are you sure you want to lose the study results?";
        String errorAlertTitle = uploadConfig != null ? uploadConfig.optString("txt_eat", null) : null;
        if (errorAlertTitle == null) {
            errorAlertTitle = defaultAlertTitle;
        }
        model.setErrorAlertTitle(errorAlertTitle);
        String defaultAlertMessage = "This action cannot be reversed and the study will be marked as incomplete.";
        String errorAlertMessage = uploadConfig != null ? uploadConfig.optString("txt_eam", null) : null;
        if (errorAlertMessage == null) {
            errorAlertMessage = defaultAlertMessage;
        }
        model.setErrorAlertMessage(errorAlertMessage);
        String errorAlertPrimaryButton = uploadConfig != null ? uploadConfig.optString("txt_eapb", null) : null;
        if (errorAlertPrimaryButton == null) {
            errorAlertPrimaryButton = loseResultsText;
        }
        model.setErrorAlertPrimaryButton(errorAlertPrimaryButton);
        String defaultCancel = "Cancel";
        String errorAlertSecondaryButton = uploadConfig != null ? uploadConfig.optString("txt_easb", null) : null;
        if (errorAlertSecondaryButton == null) {
            errorAlertSecondaryButton = defaultCancel;
        }
        model.setErrorAlertSecondaryButton(errorAlertSecondaryButton);
        String defaultAbortHeader = "Study incomplete";
        String abortHeader = uploadConfig != null ? uploadConfig.optString("txt_ah", null) : null;
        if (abortHeader == null) {
            abortHeader = defaultAbortHeader;
        }
        model.setAbortHeader(abortHeader);
        String defaultAbortTitle = "You have chosen to not send your results and the study has been marked as incomplete.";
        String abortTitle = uploadConfig != null ? uploadConfig.optString("txt_at", null) : null;
        if (abortTitle == null) {
            abortTitle = defaultAbortTitle;
        }
        model.setAbortTitle(abortTitle);
        // Shared by the abort button and the lost-data button.
        String okText = "Ok";
        String abortPrimaryButton = uploadConfig != null ? uploadConfig.optString("txt_apb", null) : null;
        if (abortPrimaryButton == null) {
            abortPrimaryButton = okText;
        }
        model.setAbortPrimaryButton(abortPrimaryButton);
        // These resource names live in the app's own strings, so the lost-data texts do not change
        // with the server's upload config.
        String lostDataHeader = getStringResource("uploadbar_lost_data_header");
        if (lostDataHeader == null) {
            lostDataHeader = "Results lost";
        }
        model.setLostDataHeader(lostDataHeader);
        String lostDataTitle = getStringResource("uploadbar_lost_data_text");
        if (lostDataTitle == null) {
            lostDataTitle = "The upload of your last study stopped and the results were lost.";
        }
        model.setLostDataTitle(lostDataTitle);
        String lostDataButton = getStringResource("uploadbar_lost_data_button");
        if (lostDataButton == null) {
            lostDataButton = okText;
        }
        model.setLostDataButton(lostDataButton);
    }
}
