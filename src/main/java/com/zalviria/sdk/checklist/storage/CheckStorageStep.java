/*
 * Runs a storage-space check step in a checklist flow. start() compares free space with the
 * configured requirement and either reports success to the flow controller, or logs a warning and
 * shows an error screen in the template. The error screen's primary button swaps in a spinner and
 * runs the check again one second later on the main thread, repeating until space is found. The
 * secondary button ends the step with a false result. loadConfig and setFlowController must be
 * called before start(), because every path reads the requirement and the controller.
 */
package com.zalviria.sdk.checklist.storage;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.zalviria.sdk.CheckListListener;
import com.zalviria.sdk.CheckStep;
import com.zalviria.sdk.CheckStepType;
import com.zalviria.sdk.DeviceUtils;
import dagger.Lazy;
import com.zalviria.sdk.ResourceManager;
import com.zalviria.sdk.StorageChecker;
import com.zalviria.sdk.customviews.SpinnerView;
import com.zalviria.sdk.log.Logger;
import com.zalviria.sdk.template.ActionListener;
import com.zalviria.sdk.template.ColorTheme;
import com.zalviria.sdk.template.TemplateView;

import org.json.JSONObject;

public class CheckStorageStep implements CheckStep {

    /**
     * These four fields are set by the members injector rather than a constructor, so they are
     * package-visible and stay null until injection runs.
     */
    StorageChecker storageChecker;
    ResourceManager theme;
    DeviceUtils screenInfo;
    Lazy<Logger> logger;

    private CheckListListener stepController;
    private SpinnerView spinner;
    private TemplateView templateView;
    private CheckStorageErrorView errorView;
    private StorageDialogText storageRequirement;

    /**
     * scheduleCheck creates these lazily and reuses them for each retry; clearViews drops both
     * once the check succeeds.
     */
    private Handler handler = null;
    private Runnable checkRunnable = null;

    /**
     * On success it reports true first and then releases the spinner, error view and retry
     * references. On failure the error view is rebuilt only when the controller wants steps shown
     * and a template has been set; otherwise the step stays pending after logging.
     */
    private void checkStorage() {
        if (storageChecker.hasSpace(this.storageRequirement.getRequiredSpace())) {
            stepController.onStepCompleted(true);
            clearViews();
        } else {
            logger.get().logWarning(this.getStepId(), "L12E009", "User does not have enough space. A minimum of " + Integer.toString(this.storageRequirement.getRequiredSpace()) + " is needed");
            if (stepController.shouldShowSteps() && templateView != null) {
                showStep();
            }
        }
    }

    private ActionListener actionsCallback = new ActionListener() {
        @Override
        public void onPrimaryClick() {
            showSpinner();
        }

        @Override
        public void onSecondaryClick() {
            stepController.onStepCompleted(false);
        }
    };

    private void showSpinner() {
        spinner = new SpinnerView(stepController.getContext());

        templateView.setNavigationTitle(storageRequirement.getTitle());
        templateView.setViewContent(spinner, true);
        templateView.setSingleButtonMode(false, true);
        templateView.setActionButtonText(storageRequirement.getActionButton());
        templateView.setSecondaryButtonText(storageRequirement.getSecondaryButton());
        templateView.setShowButtonContainer(true, true);
        // Both buttons stay disabled while waiting, so repeated taps cannot queue extra checks;
        // showStep enables them again if the check fails again.
        templateView.setActionButtonEnabled(false);
        templateView.setSecondaryButtonEnabled(false);

        scheduleCheck();
    }

    private void scheduleCheck() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        if (checkRunnable == null) {
            checkRunnable = new Runnable() {
                @Override
                public void run() { checkStorage(); }
            };
        }
        // The delay is in milliseconds, so the next check runs one second later on the main
        // looper.
        handler.postDelayed(checkRunnable, 1000L);
    }

    private void clearViews() {
        spinner = null;
        errorView = null;
        handler = null;
        checkRunnable = null;
    }

    public View createErrorView() {
        errorView = new CheckStorageErrorView(stepController.getContext(), storageRequirement, new ColorTheme(theme.getResources()), screenInfo);
        return errorView;
    }

    // Implementation of the CheckStep interface

    @Override
    public void setFlowController(CheckListListener stepController) {
        this.stepController = stepController;
    }

    @Override
    public void setTemplate(TemplateView templateView) {
        this.templateView = templateView;
    }

    @Override
    public void loadConfig(JSONObject config) {
           this.storageRequirement = new StorageDialogText(config);
    }

    @Override
    public void start() {
        checkStorage();
    }

    @Override
    public void showStep() {
        templateView.setNavigationTitle(storageRequirement.getTitle());
        templateView.setViewContent(createErrorView(), true);
        templateView.setSingleButtonMode(false, true);
        templateView.setActionButtonText(storageRequirement.getActionButton());
        templateView.setSecondaryButtonText(storageRequirement.getSecondaryButton());
        templateView.setShowButtonContainer(true, true);
        templateView.setActionButtonEnabled(true);
        templateView.setSecondaryButtonEnabled(true);
        templateView.setActionsCallback(actionsCallback);
    }

    @Override
    public String getStepId() {
        return CheckStepType.STORAGE.getValue();
    }
}
