/*
 * Runs the tutorial step of a check list: it takes the flow navigator, the template view and a
 * JSON config, builds a CheckTutorialView into the template, and reports the step done when the
 * primary button is pressed. setFlowController, setTemplate, loadConfig and member injection must
 * all happen before start(), because showStep and createView read the template, content,
 * navigator, logger and settings without null checks. The single action button starts disabled.
 * The tutorial view calls enableAction through CheckButtonStateListener, which sets ready and
 * enables the button, and only then does a click play the video and complete the step.
 */
package com.zalviria.sdk.checklist.tutorial;

import android.view.View;

import com.zalviria.sdk.CheckButtonStateListener;
import com.zalviria.sdk.CheckListListener;
import com.zalviria.sdk.CheckStep;
import com.zalviria.sdk.CheckStepType;
import com.zalviria.sdk.ResourceManager;
import com.zalviria.sdk.log.Logger;
import com.zalviria.sdk.template.ActionListener;
import com.zalviria.sdk.template.ColorTheme;
import com.zalviria.sdk.template.TemplateView;

import org.json.JSONObject;

public class TutorialPresenter implements CheckButtonStateListener, CheckStep,
        TutorialListener {

    private CheckListListener navigator;
    Logger logger;
    ResourceManager settings;
    private TutorialConfig content;
    private CheckTutorialView view;
    private boolean ready = false;
    private TemplateView templateView;

    @Override
    public void enableAction() {
        // ready is the real gate: handlePrimaryAction ignores clicks until this has run, whatever
        // the button state.
        ready = true;
        templateView.setActionButtonEnabled(true);
    }

    @Override
    public void setFlowController(CheckListListener navigator) {
        this.navigator = navigator;
    }

    @Override
    public void setTemplate(TemplateView template) {
        this.templateView = template;
    }

    @Override
    public void loadConfig(JSONObject jsonObject) {
        content = new TutorialConfig(jsonObject);
    }

    @Override
    public void setActionEnabled(boolean enabled) {
        // Enabled maps to full-screen mode on the template; calls made before setTemplate are
        // ignored.
        if (templateView != null)
            templateView.setFullScreen(enabled, true);
    }

    /**
     * Starts the step: it passes at once when the flow needs no steps shown, else the tutorial
     * is shown.
     */
    @Override
    public void start() {
        if (!navigator.shouldShowSteps())
            navigator.onStepCompleted(true);
        else if (templateView != null)
            showStep();
    }

    /**
     * Identifies the type of this step.
     */
    @Override
    public String getStepId() {
        return CheckStepType.TUTORIAL.getName();
    }

    private ActionListener actionsCallback = new ActionListener() {

        @Override
        public void onSecondaryClick() {
            // No secondary action.
        }

        @Override
        public void onPrimaryClick() {
            handlePrimaryAction();
        }

        private void handlePrimaryAction() {
            if (navigator != null && ready) {
                view.playVideo();
                navigator.onStepCompleted(true);
            }
        }
    };

    @Override
    public void showStep() {
        templateView.setActionsCallback(actionsCallback);
        templateView.setViewContent(createView(), true);
        templateView.setShowButtonContainer(true, true);
        templateView.setSingleButtonMode(true, true);
        // Stays disabled until the tutorial view reports, through enableAction, that the user may
        // proceed.
        templateView.setActionButtonEnabled(false);

        templateView.setNavigationTitle(content.getTitle());
        templateView.setActionButtonText(content.getPrimaryButton());
    }

    public View createView() {
        // A new view replaces the old one on each call, and the presenter registers itself as both
        // its TutorialListener and its button-state listener.
        view = new CheckTutorialView(navigator.getContext(), this.content,
                new ColorTheme(settings.getResources()), logger, this);
        view.setCheckButtonStateListener(this);
        return view;
    }
}
