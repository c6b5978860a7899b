/*
 * Final checklist step. It shows the completion view with one enabled action button and reports
 * success to the flow controller when that button is pressed. setFlowController, setTemplate,
 * loadConfig and injection must run before start, because getView and showStep use those fields
 * directly.
 */
package com.zalviria.sdk.checklist.ok;

import android.view.View;

import com.zalviria.sdk.CheckListListener;
import com.zalviria.sdk.CheckStep;
import com.zalviria.sdk.CheckStepType;
import com.zalviria.sdk.ResourceManager;
import com.zalviria.sdk.template.ActionListener;
import com.zalviria.sdk.template.ColorTheme;
import com.zalviria.sdk.template.TemplateView;

import org.json.JSONObject;

/**
 * Complete step in the checklist flow.
 */
public class OkCheckStep implements CheckStep {
   ResourceManager resources;

   private CheckOkView okView;

   private CheckListListener flowController;
   private TemplateView template;
   private ChecklistCompletion config;

   private ActionListener actionsCallback = new ActionListener() {
      @Override
      public void onPrimaryClick() {
         completeStep();
      }

      // The step shows a single button, so the secondary handler does nothing.
      @Override
      public void onSecondaryClick() {
      }
   };

   /**
    * Completes the step and notifies the controller.
    */
   private void completeStep() {
      if (flowController != null) {
         flowController.onStepCompleted(true);
      }
   }

   public View getView() {
      // A new CheckOkView is built on every call, so each showStep loads the icon bitmap again.
      okView = new CheckOkView(flowController.getContext(), config, new ColorTheme(resources.getResources()));
      return okView;
   }

   @Override
   public void setFlowController(CheckListListener flowController) {
      this.flowController = flowController;
   }

   @Override
   public void setTemplate(TemplateView template) {
      this.template = template;
   }

   @Override
   public void loadConfig(JSONObject jsonObject) {
      this.config = new ChecklistCompletion(jsonObject);
   }

   @Override
   public void start() {
      // With steps hidden, completion is reported at once. Without a template, nothing is shown
      // and no result is reported.
      if (!flowController.shouldShowSteps()) {
         flowController.onStepCompleted(true);
      } else {
         if (template != null) {
            this.showStep();
         }
      }
   }

   @Override
   public String getStepId() {
      return CheckStepType.OK.getId();
   }

   /**
    * Shows the complete step.
    */
   @Override
   public void showStep() {
      template.setActionsCallback(actionsCallback);
      template.setViewContent(getView(), true);
      template.setShowButtonContainer(true, true);
      template.setSingleButtonMode(true, true);
      // The button is enabled from the start, so the step can finish on the first press.
      template.setActionButtonEnabled(true);

      template.setActionButtonText(config.getPrimaryButton());
      template.setNavigationTitle(config.getTitle());
   }
}
