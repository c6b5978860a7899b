/*
 * Runs the microphone check of a checklist. It records AAC audio from the camcorder source into
 * /dev/null only to read peak levels, polls the level every 100 ms on the main looper, and enables
 * the single action button once the level passes the configured threshold. A timeout posted as
 * recording starts switches to an error view unless a loud enough sample cancels it first. The
 * detected flag selects which of two cached views getView returns and how the button callbacks
 * react. setFlowController, setTemplate, loadConfig and injection must come before start, because
 * flowController and config are used without null checks.
 */
package com.zalviria.sdk.checklist.media;

import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.zalviria.sdk.CheckListListener;
import com.zalviria.sdk.CheckStep;
import com.zalviria.sdk.CheckStepType;
import dagger.Lazy;
import com.zalviria.sdk.DeviceUtils;
import com.zalviria.sdk.ResourceManager;
import com.zalviria.sdk.log.Logger;
import com.zalviria.sdk.template.ActionListener;
import com.zalviria.sdk.template.ColorTheme;
import com.zalviria.sdk.template.TemplateView;

import org.json.JSONObject;

public class MediaCheckStep implements CheckStep {
   private CheckListListener flowController;
   private TemplateView template;
   private CheckMediaView mediaView;
   private CheckMediaErrorView mediaErrorView;
   private MediaBadge config;
   private MediaRecorder recorder = null;

   private Handler pollHandler = null;
   private Runnable pollTask = null;

   private Handler timeoutHandler = null;
   private Runnable timeoutTask = null;

   /**
    * Starts true, so the first getView call returns the recording view; showResult overwrites it.
    */
   private boolean detected = true;

   /**
    * Set by start from the config's audio and video flags. When neither flag is set, it keeps its
    * previous value, which is null at first.
    */
   public MediaMode mode;

   DeviceUtils settingsSource;
   ResourceManager resources;
   Lazy<Logger> loggerProvider;

   private ActionListener actionsCallback = new ActionListener() {
      @Override
      public void onPrimaryClick() {
         // While recording, only the poll task enables this button, so a click here means sound
         // was heard. In the error view the primary button retries by going back to the recording
         // view.
         if (detected) {
            flowController.onStepCompleted(true);
            stopRecording();
         } else {
            showResult(true);
         }
      }

      @Override
      public void onSecondaryClick() {
         // The secondary button only acts in the error view, where it reports the check as failed.
         if (!detected) {
            flowController.onStepCompleted(false);
         }
      }
   };

   private void startRecording() {
      // This guard means a repeated showResult(true) keeps the running recorder. If setup throws,
      // the stack trace is printed and polling never starts, so the pending timeout later shows
      // the error view.
      if (recorder == null) {
         try {
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile("/dev/null");
            recorder.prepare();
            recorder.start();

            pollHandler = new Handler(Looper.getMainLooper());
            pollTask = new Runnable() {
               @Override
               public void run() {
                  // stopRecording clears pollHandler, so the next run returns without posting
                  // itself again, which ends the loop.
                  if (pollHandler != null) {
                     if (mediaView != null) {
                        double amplitude = readVolumeLevel();
                        mediaView.setVolume(amplitude);
                        // Both values are on the 0 to 1 scale produced by readVolumeLevel. Passing
                        // the threshold cancels the pending timeout, so the error view no longer
                        // appears on its own.
                        if (amplitude > config.getThreshold()) {
                           template.setActionButtonEnabled(true);

                           if (timeoutHandler != null && timeoutTask != null) {
                              timeoutHandler.removeCallbacks(timeoutTask);
                           }
                        }
                     }

                     // always poll
                     pollHandler.postDelayed(this, 100);
                  }
               }
            };

            pollHandler.postDelayed(pollTask, 0);
         } catch (Exception e) {
            e.printStackTrace();
         }
      }
   }

   private void scheduleTimeout() {
      if (timeoutHandler == null) {
         timeoutHandler = new Handler(Looper.getMainLooper());
      }

      if (timeoutTask == null) {
         timeoutTask = new Runnable() {
            @Override
            public void run() {
               showResult(false);
            }
         };
      }

      // The error timeout is in seconds; for example, 5 gives 5000 ms. The same Runnable is
      // reused, so a retry posts it again.
      long timeoutMillis = (long) (config.getErrorTimeout() * 1000);
      timeoutHandler.postDelayed(timeoutTask, timeoutMillis);
   }

   /**
    * Clearing pollHandler stops the poll loop at its next tick. stop() can throw, so release and
    * reset happen in finally, which lets the next startRecording build a fresh recorder.
    */
   private void stopRecording() {
      pollHandler = null;
      pollTask = null;

      if (recorder != null) {
         try {
            recorder.stop();
         } catch (Exception e) {
            e.printStackTrace();
         } finally {
            recorder.release();
            recorder = null;
         }
      }
   }

   private double readVolumeLevel() {
      double amplitude = 0;

      if (recorder != null) {
         try {
            amplitude = recorder.getMaxAmplitude();
            // Takes the peak from getMaxAmplitude, computes 20·log10 of it, clamps the result to
            // 50..90 and maps it to 0..1. For example, 3162 gives about 70, so (70-50)/40 = 0.5. A
            // peak of 316 or less gives 0; a peak of 0 gives negative infinity, which clamps to
            // 50. A peak of about 31623 or more gives 1. With no recorder, or if reading throws, 0
            // is returned.
            double db = 20 * Math.log10(Math.abs(amplitude));
            if (db > 90) {
               db = 90;
            }
            if (db < 50) {
               db = 50;
            }

            // results mapped to range [0-1]
            amplitude = (db - 50) / 40;
         } catch (Exception ex) {
            loggerProvider.get().logVerbose(
                  getStepId(),
                  "L07E001",
                  "Exception calculating volume amplitude: " + ex.getMessage());
         }
      }

      return amplitude;
   }

   /**
    * Each view is built once and reused, so a retry shows the same recording view again.
    */
   public View getView() {
      if (detected) {
         if (mediaView == null) {
            mediaView =
                  new CheckMediaView(flowController.getContext(), config, new ColorTheme(resources.getResources()),
                                     settingsSource);
         }

         return mediaView;
      } else {
         if (mediaErrorView == null) {
            mediaErrorView =
                  new CheckMediaErrorView(flowController.getContext(), config, new ColorTheme(resources.getResources()),
                                          settingsSource);
         }

         return mediaErrorView;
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
      config = new MediaBadge(jsonObject);
   }

   /**
    * Shows media check step result.
    * @param detected <code>true</code> to show the recording view, <code>false</code> to show the error view
    */
   public void showResult(boolean detected) {
      // The recording branch disables the button until the poll task enables it, then posts the
      // timeout before starting the recorder. The error branch first stops recording, which also
      // ends polling, then shows two enabled buttons for retry or failure.
      this.detected = detected;
      if (detected) {
         template.setViewContent(getView(), true);
         template.setSingleButtonMode(true, true);
         template.setActionButtonEnabled(false);
         template.setNavigationTitle(config.getTitle());
         template.setActionButtonText(config.getPrimaryButton());
         template.applyLayout();

         scheduleTimeout();
         startRecording();
      } else {
         stopRecording();

         loggerProvider.get().logWarning(getStepId(), "L12E008", "Could not detect audio!");

         template.setViewContent(getView(), true);
         template.setSingleButtonMode(false, true);
         template.setActionButtonEnabled(true);
         template.setNavigationTitle(config.getErrorTitle());
         template.setActionButtonText(config.getErrorPrimaryButton());
         template.setSecondaryButtonText(config.getErrorSecondaryButton());
         template.applyLayout();
      }
   }

   @Override
   public void start() {
      // When steps are hidden, the check is skipped and reported as passed. With no template set,
      // nothing is shown.
      if (!flowController.shouldShowSteps()) {
         flowController.onStepCompleted(true);
      } else {
         if (template != null) {
            if (config.getHasAudio() && config.getHasVideo()) {
               mode = MediaMode.BOTH;
            } else if (config.getHasAudio() && !config.getHasVideo()) {
               mode = MediaMode.AUDIO;
            } else {
               if (!config.getHasAudio() && config.getHasVideo()) {
                  mode = MediaMode.VIDEO;
               }
            }

            showStep();
         }
      }
   }

   @Override
   public String getStepId() {
      return CheckStepType.MEDIA.getId();
   }

   @Override
   public void showStep() {
      template.setActionsCallback(actionsCallback);
      template.setShowButtonContainer(true, true);
      showResult(true);
   }

   public static enum MediaMode {
      BOTH, AUDIO, VIDEO
   }
}
