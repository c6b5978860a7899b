/*
 * Drives the camera and microphone permission step through four stages. start resets the stage to
 * WELCOME and derives the real stage from the states of the enabled media. showStep then shows the
 * already-granted welcome, a request screen or a request-again screen, or it completes the step.
 * The button callback acts on the current stage, asking the flow controller or permissionStatus
 * for permissions, and refreshAndShow recomputes the stage and redraws. Results reach the flow
 * controller through onStepCompleted, with an info log whenever they pass through reportResult.
 */
package com.zalviria.sdk.checklist.permissions;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zalviria.sdk.CheckListListener;
import com.zalviria.sdk.CheckStep;
import com.zalviria.sdk.CheckStepType;
import dagger.Lazy;
import com.zalviria.sdk.DeviceUtils;
import com.zalviria.sdk.PermissionsUtils;
import com.zalviria.sdk.ResourceManager;
import com.zalviria.sdk.log.Logger;
import com.zalviria.sdk.template.ActionListener;
import com.zalviria.sdk.template.ColorTheme;
import com.zalviria.sdk.template.TemplateView;

import org.json.JSONObject;

public class PermissionsCheckStep implements CheckStep {
   private CheckListListener flowController;
   private TemplateView template;
   private PermissionStrings config;
   private ColorTheme templateContext;
   /**
    * WELCOME is set by start. ASK_PERMISSION and REFISH reflect permissions that are not yet asked
    * or are denied. ALL_GRANTED is reached only when everything is granted after another stage.
    */
   private PermissionsCheckStep.PermissionStage stage;

   PermissionsUtils permissionStatus;
   ResourceManager resources;
   DeviceUtils settings;

   Lazy<Logger> loggerProvider;

   private void applyButtons(View view) {
      template.setActionButtonEnabled(true);
      template.setViewContent(view, true);
      template.setActionsCallback(this.createCallbacks());
      // Two-button mode, with both buttons enabled and visible; callers set the titles and button
      // texts afterwards.
      template.setSingleButtonMode(false, true);
      template.setActionButtonEnabled(true);
      template.setSecondaryButtonEnabled(true);
      template.setShowButtonContainer(true, true);
   }

   /**
    * Logs a granted or not-granted message under the permissions tag, then passes the same boolean
    * to the flow controller as the step result.
    */
   private void reportResult(boolean allPermissionsGranted) {
      loggerProvider.get()
                    .logInfo("UZCheckPermissions",
                          allPermissionsGranted ? "L02E016" : "L02E017",
                          allPermissionsGranted ? "Permissions were granted" :
                                "Either camera or micro permissions " + "were not granted");

      flowController.onStepCompleted(allPermissionsGranted);
   }

   private void showAskPermission(View view) {
      applyButtons(view);
      template.setNavigationTitle(config.getPermissionsTitle());
      template.setActionButtonText(config.getPermissionsActionButton());
      template.setSecondaryButtonText(config.getPermissionsSecondaryButton());
   }

   private void showRefish(View view) {
      applyButtons(view);

      // Only media that are enabled in the config and currently denied count. When neither counts,
      // no branch runs and the navigation title is not set here.
      final boolean audio =
            config.isAudioEnabled()
                  && permissionStatus.getMicrophoneState() == PermissionsUtils.PermissionState.UZDenied;
      final boolean video =
            config.isVideoEnabled()
                  && permissionStatus.getCameraState() == PermissionsUtils.PermissionState.UZDenied;

      if (audio && video) {
         template.setNavigationTitle(config.getBothErrorTitle());
      } else if (audio && !video) {
         template.setNavigationTitle(config.getAudioErrorTitle());
      } else if (!audio && video) {
         template.setNavigationTitle(config.getVideoErrorTitle());
      }

      template.setActionButtonText(config.getErrorActionButton());
      template.setSecondaryButtonText(config.getErrorSecondaryButton());

      loggerProvider.get().logInfo("UZCheckPermissions", "L02E015",
            String.format("The user was asked to grant permissions - micro: %s camera: %s",
                  audio, video));
   }

   private void showAlreadyGranted() {
      template.setActionButtonText(config.getWelcomeActionButton());
      template.setNavigationTitle(config.getWelcomeTitle());
      template.setSingleButtonMode(true, true);
      template.setShowButtonContainer(true, true);
      template.setActionsCallback(this.createCallbacks());
      template.setActionButtonEnabled(true);
      // The stage is still WELCOME here, so createView returns the welcome text container.
      template.setViewContent(this.createView(), true);

      loggerProvider
            .get()
            .logInfo(
                  "UZCheckPermissions",
                  "L02E014",
                  String.format(
                        "All permissions needed were already granted in a previous study - micro: %s camera: %s",
                        config.isAudioEnabled(), config.isVideoEnabled()
                  ));
   }

   private void updateStage() {
      // Disabled media are treated as granted, so they never affect the stage.
      PermissionsUtils.PermissionState micStatus =
            config.isAudioEnabled() ? permissionStatus.getMicrophoneState() :
                  PermissionsUtils.PermissionState.UZGranted;
      PermissionsUtils.PermissionState cameraStatus =
            config.isVideoEnabled() ? permissionStatus.getCameraState() :
                  PermissionsUtils.PermissionState.UZGranted;

      // Not asked takes priority over denied. For example, a microphone that is not asked plus a
      // denied camera gives ASK_PERMISSION. When nothing is pending or denied, WELCOME is kept so
      // showStep can still show the already-granted screen.
      if (micStatus == PermissionsUtils.PermissionState.UZNotAsked
            || cameraStatus == PermissionsUtils.PermissionState.UZNotAsked) {
         this.stage = PermissionsCheckStep.PermissionStage.ASK_PERMISSION;
      } else if (micStatus == PermissionsUtils.PermissionState.UZDenied
            || cameraStatus == PermissionsUtils.PermissionState.UZDenied) {
         this.stage = PermissionsCheckStep.PermissionStage.REFISH;
      } else if (this.stage != PermissionsCheckStep.PermissionStage.WELCOME) {
         this.stage = PermissionsCheckStep.PermissionStage.ALL_GRANTED;
      }
   }

   /**
    * Each stage builds its view from the same enabled-and-state flags that showStep checks, so the
    * view covers only the permissions that apply.
    */
   public View createView() {
      if (stage == PermissionsCheckStep.PermissionStage.ASK_PERMISSION) {
         final boolean audio =
               config.isAudioEnabled()
                     && permissionStatus.getMicrophoneState() == PermissionsUtils.PermissionState.UZNotAsked;
         final boolean video =
               config.isVideoEnabled()
                     && permissionStatus.getCameraState() == PermissionsUtils.PermissionState.UZNotAsked;

         return new CheckPermissionsView(flowController.getContext(), config, this.templateContext, this.settings, audio,
                                         video);
      } else if (stage == PermissionsCheckStep.PermissionStage.REFISH) {
         final boolean audio =
               config.isAudioEnabled()
                     && permissionStatus.getMicrophoneState() == PermissionsUtils.PermissionState.UZDenied;
         final boolean video =
               config.isVideoEnabled()
                     && permissionStatus.getCameraState() == PermissionsUtils.PermissionState.UZDenied;

         return new CheckRefishView(flowController.getContext(), config, this.templateContext, audio, video);
      } else {
         // simple message container for welcome message and already granted
         CheckWelcomeView welcomeView = new CheckWelcomeView(template.getContext(), templateContext, config);

         // The welcome views use the template's context, while the other two stages use the flow
         // controller's context.
         FrameLayout container = new FrameLayout(template.getContext());
         container.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
               ViewGroup.LayoutParams.WRAP_CONTENT));
         container.addView(welcomeView);

         return container;
      }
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
      this.config = new PermissionStrings(jsonObject);
   }

   @Override
   public void start() {
      // The theme is built before any view is created, so resources must already be injected.
      this.templateContext = new ColorTheme(this.resources.getResources());
      // Resetting to WELCOME on every start lets updateStage keep it when everything is already
      // granted, and that stage then selects the welcome screen.
      this.stage = PermissionsCheckStep.PermissionStage.WELCOME;

      this.updateStage();

      if (flowController.shouldShowSteps()) {
         if (template != null) {
            this.showStep();
         }
      } else {
         // When steps are hidden, the step result follows the current permission state.
         this.reportResult(this.allPermissionsGranted());
      }
   }

   @Override
   public String getStepId() {
      return CheckStepType.PERMISSIONS.getId();
   }

   /**
    * Shows current check step.
    */
   @Override
   public void showStep() {
      // audio and video mark enabled media that have not been asked yet; the refish flags mark
      // enabled media that were denied.
      boolean audio =
            config.isAudioEnabled()
                  && permissionStatus.getMicrophoneState() == PermissionsUtils.PermissionState.UZNotAsked;
      boolean video =
            config.isVideoEnabled()
                  && permissionStatus.getCameraState() == PermissionsUtils.PermissionState.UZNotAsked;
      boolean refishAudio =
            config.isAudioEnabled()
                  && permissionStatus.getMicrophoneState() == PermissionsUtils.PermissionState.UZDenied;
      boolean refishVideo =
            config.isVideoEnabled()
                  && permissionStatus.getCameraState() == PermissionsUtils.PermissionState.UZDenied;

      // Granted permissions show the welcome screen only while the stage is still WELCOME. After a
      // request and a refresh, the stage becomes ALL_GRANTED and the step completes with true
      // directly.
      if (permissionStatus.hasPermissions(config.isAudioEnabled(), config.isVideoEnabled())) {
         if (stage == PermissionsCheckStep.PermissionStage.WELCOME && flowController.shouldShowSteps()) {
            this.showAlreadyGranted();
         } else {
            flowController.onStepCompleted(true);
         }
      } else if (!audio && !video) {
         // With nothing left to ask, a denied permission leads to the request-again screen. If
         // nothing is denied either, the current screen stays as it is.
         if (refishAudio || refishVideo) {
            stage = PermissionsCheckStep.PermissionStage.REFISH;
            showRefish(this.createView());
         }
      } else {
         // Any permission that has not been asked yet takes priority over denied ones and shows
         // the request screen.
         stage = PermissionsCheckStep.PermissionStage.ASK_PERMISSION;
         showAskPermission(this.createView());
      }
   }

   /**
    * Recomputes the stage from the current permission states before redrawing, so a change since
    * the last draw selects a new screen.
    */
   public void refreshAndShow() {
      updateStage();
      showStep();
   }

   public ActionListener createCallbacks() {
      return new ActionListener() {
         @Override
         public void onPrimaryClick() {
            // The action depends on the stage read at click time, not on the stage when the
            // callback was built.
            if (stage == PermissionsCheckStep.PermissionStage.ASK_PERMISSION) {
               boolean audio =
                     config.isAudioEnabled() && permissionStatus.getMicrophoneState() == PermissionsUtils.PermissionState.UZNotAsked;
               boolean video =
                     config.isVideoEnabled() && permissionStatus.getCameraState() == PermissionsUtils.PermissionState.UZNotAsked;
               // Only permissions that have not been asked yet are requested, through the flow
               // controller.
               flowController.requestPermissions(audio, video);

               loggerProvider.get().logInfo("UZCheckPermissions", "L02E015",
                     String.format("The user was asked to grant permissions - micro: %s camera: %s",
                           audio, video));
            } else if (stage == PermissionsCheckStep.PermissionStage.REFISH) {
               if (flowController != null) {
                  // Denied permissions are requested again through permissionStatus, and only when
                  // a flow controller is set.
                  permissionStatus.requestAgain();
               }
            } else {
               // Both WELCOME and ALL_GRANTED finish the step as passed.
               reportResult(true);
            }
         }

         @Override
         public void onSecondaryClick() {
            // In every stage, the secondary button ends the step as failed.
            reportResult(false);
         }
      };
   }

   public boolean allPermissionsGranted() {
      // This is the same test showStep uses to decide that nothing needs asking; start uses it
      // when steps are hidden.
      return permissionStatus.hasPermissions(config.isAudioEnabled(), config.isVideoEnabled());
   }

   public static enum PermissionStage {
      ALL_GRANTED, WELCOME, ASK_PERMISSION, REFISH
   }
}
