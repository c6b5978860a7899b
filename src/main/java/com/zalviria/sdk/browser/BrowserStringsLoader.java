/*
 * Copies the record-all-views flag and eight dialog texts into an inner browser model, one field
 * at a time, from the resource model that the injected resource manager returns. The resource
 * manager must be injected before populateModel is called. Each text is checked to be non-null
 * before its setter runs.
 */
package com.zalviria.sdk.browser;

import kotlin.jvm.internal.Intrinsics;
import com.zalviria.sdk.ResourceManager;
import com.zalviria.sdk.ResourceModel;

/**
 * Fills the {@link InnerBrowserModel} with the resources from the survey config.
 */
@SuppressWarnings("FieldCanBeLocal")
public final class BrowserStringsLoader {

    // region Fields

    /**
     * The resources manager.
     *
     * @see #populateModel(InnerBrowserModel)
     */
    public ResourceManager resourcesManager;

    // endregion

    // region Constructors

    /**
     * Default constructor.
     */
    public BrowserStringsLoader() {
    }

    // endregion

    // region Methods

    /**
     * Loads the resources present in {@link ResourceManager} to the specified model.
     *
     * @param model the model to fill
     */
    public final void populateModel(InnerBrowserModel model) {
        // resourcesManager is set by member injection, and if it has not been set this call fails
        // before the model is touched.
        ResourceModel resourcesModel = resourcesManager.getResources();
        // The flag is a primitive, so it is copied with no null check.
        model.setRecordAllViews(resourcesModel.isRecordAllViews());
        String confirmQuitTitle = resourcesModel.getConfirmText();
        // The check throws, with the given expression name in its message, when the value is null.
        // Because the setters run in order, a null text leaves every earlier field already written
        // and every later field as it was.
        Intrinsics.checkNotNullExpressionValue(confirmQuitTitle, "resourcesModel.confirmQuitTitle");
        model.setConfirmQuitTitle(confirmQuitTitle);
        String confirmQuitMessage = resourcesModel.getCancelMessage();
        Intrinsics.checkNotNullExpressionValue(confirmQuitMessage, "resourcesModel.confirmQuitMessage");
        model.setConfirmQuitMessage(confirmQuitMessage);
        // The getter names on the resource model differ from the model's setter names, and the
        // pairing written here is the only mapping between them. Each value passes through the
        // same check-then-set pair.
        String confirmQuitOk = resourcesModel.getCancelOk();
        Intrinsics.checkNotNullExpressionValue(confirmQuitOk, "resourcesModel.confirmQuitOk");
        model.setConfirmQuitOk(confirmQuitOk);
        String confirmQuitCancel = resourcesModel.getCancelCancel();
        Intrinsics.checkNotNullExpressionValue(confirmQuitCancel, "resourcesModel.confirmQuitCancel");
        model.setConfirmQuitCancel(confirmQuitCancel);
        String connectionLostTitle = resourcesModel.getConnectLostTitle();
        Intrinsics.checkNotNullExpressionValue(connectionLostTitle, "resourcesModel.connectionLostTitle");
        model.setConnectionLostTitle(connectionLostTitle);
        String connectionLostMessage = resourcesModel.getConnectLostMessage();
        Intrinsics.checkNotNullExpressionValue(connectionLostMessage, "resourcesModel.connectionLostMessage");
        model.setConnectionLostMessage(connectionLostMessage);
        String connectionLostRetry = resourcesModel.getConnectLostRetry();
        Intrinsics.checkNotNullExpressionValue(connectionLostRetry, "resourcesModel.connectionLostRetry");
        model.setConnectionLostRetry(connectionLostRetry);
        String connectionLostQuit = resourcesModel.getConnectLostExit();
        Intrinsics.checkNotNullExpressionValue(connectionLostQuit, "resourcesModel.connectionLostQuit");
        model.setConnectionLostQuit(connectionLostQuit);
    }
    // endregion
}
