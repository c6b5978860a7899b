/*
 * Runs a standalone showcase that cycles one shared TemplateView through the SDK's checklist,
 * upload and storage screens, driven by the hardware volume keys. onCreate builds the SDK
 * component, theme, device settings, template and a single UploadingView, then shows step 0. Each
 * key press moves stepIndex by one and calls showStep, which picks the screen for that index and
 * sets the template's title, content, button mode, button texts, visibility and enabled states.
 * Steps 8 to 10 reuse the same upload view, so what one of them leaves set carries into the next.
 */
package com.zalviria.sdk.template;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalviria.sdk.AppComponent;
import com.zalviria.sdk.DeviceUtils;
import com.zalviria.sdk.ContextHolder;
import com.zalviria.sdk.ResourceManager;
import com.zalviria.sdk.SdkComponent;
import com.zalviria.sdk.SdkModule;
import com.zalviria.sdk.UploadBarModel;
import com.zalviria.sdk.UploadBarTextFiller;
import com.zalviria.sdk.UploadModule;
import com.zalviria.sdk.checklist.media.CheckMediaErrorView;
import com.zalviria.sdk.checklist.media.CheckMediaView;
import com.zalviria.sdk.checklist.media.MediaBadge;
import com.zalviria.sdk.checklist.ok.CheckOkView;
import com.zalviria.sdk.checklist.ok.ChecklistCompletion;
import com.zalviria.sdk.checklist.permissions.CheckPermissionsView;
import com.zalviria.sdk.checklist.permissions.CheckRefishView;
import com.zalviria.sdk.checklist.permissions.CheckWelcomeView;
import com.zalviria.sdk.checklist.permissions.PermissionStrings;
import com.zalviria.sdk.checklist.storage.CheckStorageErrorView;
import com.zalviria.sdk.checklist.storage.StorageDialogText;
import com.zalviria.sdk.checklist.tutorial.CheckTutorialView;
import com.zalviria.sdk.checklist.tutorial.TutorialConfig;
import com.zalviria.sdk.checklist.tutorial.TutorialListener;
import com.zalviria.sdk.customviews.SpinnerView;
import com.zalviria.sdk.uploadbar.view.ResultsLostView;
import com.zalviria.sdk.uploadbar.view.UploadingView;

public class ShowcaseActivity extends Activity {

    /**
     * Package-visible fields; settings is replaced in onCreate, and tracker is read there without
     * being assigned anywhere in this class, so it must already be set when fillModel runs.
     */
    DeviceUtils settings;
    UploadBarTextFiller tracker;
    ResourceManager sessionStore;

    /**
     * Index of the screen shown; it has no bounds, so any value outside 0 to 16 shows the blank
     * fallback screen.
     */
    private int stepIndex;
    private TemplateView templateView;
    private ColorTheme session;
    private UploadBarModel strings;
    private UploadingView uploadView;

    @Override
    protected void onCreate(Bundle b) {
        super.onCreate(b);
        // Builds the SDK component from the application context and the three modules, then passes
        // this activity to it; this happens before tracker is read below.
        SdkComponent.builder()
                .contextHolder(new ContextHolder(getApplication()))
                .setAppComponent(new AppComponent())
                .setStorageComponent(new SdkModule())
                .setPresentationComponent(new UploadModule())
                .build()
                .handle(this);
        this.stepIndex = 0;
        // Theme built with a null argument and then shared by the template, the upload view and
        // every content view.
        this.session = new ColorTheme(null);
        this.settings = new DeviceUtils(this);
        // The template is the only content host; each step swaps views inside it rather than
        // changing the activity's layout.
        this.templateView = new TemplateView(this, this.session, this.settings);
        this.strings = new UploadBarModel();
        // The text filler writes the upload bar strings into this fresh model, and uploadView
        // below reads from this same model instance.
        this.tracker.fillModel(this.strings);
        this.uploadView = new UploadingView(this, this.session, this.strings);
        // Both -1 values are MATCH_PARENT, so the template fills the window.
        this.addContentView(this.templateView, new LinearLayout.LayoutParams(-1, -1));
        this.showStep();
        // Duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(this, "You can change views using the volume buttons", 0).show();
    }

    // Volume up / volume down step through the showcase screens
    @Override
    public boolean onKeyDown(int code, KeyEvent event) {
        // Key code 24 is KEYCODE_VOLUME_UP and 25 is KEYCODE_VOLUME_DOWN; any other key goes to
        // the default handling. For example, volume down at step 0 gives -1, which shows the blank
        // screen, and volume up then returns to step 0.
        if (code == 24) {
            stepIndex = stepIndex + 1;
        } else if (code != 25) {
            return super.onKeyDown(code, event);
        } else {
            stepIndex = stepIndex - 1;
        }

        // Returning true consumes the volume key, so the press is not passed on to the default
        // handling.
        this.showStep();
        return true;
    }

    /**
     * Each branch replaces the template's content, sets the button properties it needs and
     * returns; properties a branch leaves out keep the values the previous step set, as steps 8
     * and 11 do for the secondary button.
     */
    public void showStep() {
        View contentView;

        // Read once into a local; the chain compares it in order and stops at the first match.
        int step = this.stepIndex;
        if (step == 0) {
            // Step 0 shows the completed checklist with one button; an empty secondary text is set
            // so no label from another step remains.
            ChecklistCompletion checklistCompletion = new ChecklistCompletion(null);
            contentView = new CheckOkView(this, checklistCompletion, this.session);
            this.templateView.setNavigationTitle(checklistCompletion.getTitle());
            this.templateView.setViewContent(contentView, true);
            this.templateView.setSingleButtonMode(true, true);
            this.templateView.setActionButtonText(checklistCompletion.getPrimaryButton());
            this.templateView.setSecondaryButtonText("");
            this.templateView.setShowButtonContainer(true, true);
            this.templateView.setActionButtonEnabled(true);
            this.templateView.setSecondaryButtonEnabled(true);
            return;
        }

        if (step == 1) {
            // Steps 1 to 3 share the permissions strings and the two-button layout and differ only
            // in the two flags passed to the view: both true, then first false, then second false.
            PermissionStrings checkStrings = new PermissionStrings(null);
            contentView = new CheckPermissionsView(this, checkStrings, session, this.settings, true, true);
            this.templateView.setNavigationTitle(checkStrings.getPermissionsTitle());
            this.templateView.setViewContent(contentView, true);
            this.templateView.setSingleButtonMode(false, true);
            this.templateView.setActionButtonText(checkStrings.getPermissionsActionButton());
            this.templateView.setSecondaryButtonText(checkStrings.getPermissionsSecondaryButton());
            this.templateView.setShowButtonContainer(true, true);
            this.templateView.setActionButtonEnabled(true);
            this.templateView.setSecondaryButtonEnabled(true);
            return;
        }

        if (step == 2) {
            PermissionStrings checkStrings = new PermissionStrings(null);
            contentView = new CheckPermissionsView(this, checkStrings, session, this.settings, false, true);
            this.templateView.setNavigationTitle(checkStrings.getPermissionsTitle());
            this.templateView.setViewContent(contentView, true);
            this.templateView.setSingleButtonMode(false, true);
            this.templateView.setActionButtonText(checkStrings.getPermissionsActionButton());
            this.templateView.setSecondaryButtonText(checkStrings.getPermissionsSecondaryButton());
            this.templateView.setShowButtonContainer(true, true);
            this.templateView.setActionButtonEnabled(true);
            this.templateView.setSecondaryButtonEnabled(true);
            return;
        }

        if (step == 3) {
            PermissionStrings checkStrings = new PermissionStrings(null);
            contentView = new CheckPermissionsView(this, checkStrings, session, this.settings, true, false);
            this.templateView.setNavigationTitle(checkStrings.getPermissionsTitle());
            this.templateView.setViewContent(contentView, true);
            this.templateView.setSingleButtonMode(false, true);
            this.templateView.setActionButtonText(checkStrings.getPermissionsActionButton());
            this.templateView.setSecondaryButtonText(checkStrings.getPermissionsSecondaryButton());
            this.templateView.setShowButtonContainer(true, true);
            this.templateView.setActionButtonEnabled(true);
            this.templateView.setSecondaryButtonEnabled(true);
            return;
        }

        if (step == 4) {
            PermissionStrings checkStrings = new PermissionStrings(null);
            // Steps 4 to 6 pass the same three flag pairs to the error view, each with its own
            // title: both, video, then audio.
            contentView = new CheckRefishView(this, checkStrings, session, true, true);
            this.templateView.setNavigationTitle(checkStrings.getBothErrorTitle());
            this.templateView.setViewContent(contentView, true);
            this.templateView.setSingleButtonMode(false, true);
            this.templateView.setActionButtonText(checkStrings.getErrorActionButton());
            this.templateView.setSecondaryButtonText(checkStrings.getErrorSecondaryButton());
            this.templateView.setShowButtonContainer(true, true);
            this.templateView.setActionButtonEnabled(true);
            this.templateView.setSecondaryButtonEnabled(true);
            return;
        }

        if (step == 5) {
            PermissionStrings checkStrings = new PermissionStrings(null);
            contentView = new CheckRefishView(this, checkStrings, session, false, true);
            this.templateView.setNavigationTitle(checkStrings.getVideoErrorTitle());
            this.templateView.setViewContent(contentView, true);
            this.templateView.setSingleButtonMode(false, true);
            this.templateView.setActionButtonText(checkStrings.getErrorActionButton());
            this.templateView.setSecondaryButtonText(checkStrings.getErrorSecondaryButton());
            this.templateView.setShowButtonContainer(true, true);
            this.templateView.setActionButtonEnabled(true);
            this.templateView.setSecondaryButtonEnabled(true);
            return;
        }

        if (step == 6) {
            PermissionStrings checkStrings = new PermissionStrings(null);
            contentView = new CheckRefishView(this, checkStrings, session, true, false);
            this.templateView.setNavigationTitle(checkStrings.getAudioErrorTitle());
            this.templateView.setViewContent(contentView, true);
            this.templateView.setSingleButtonMode(false, true);
            this.templateView.setActionButtonText(checkStrings.getErrorActionButton());
            this.templateView.setSecondaryButtonText(checkStrings.getErrorSecondaryButton());
            this.templateView.setShowButtonContainer(true, true);
            this.templateView.setActionButtonEnabled(true);
            this.templateView.setSecondaryButtonEnabled(true);
            return;
        }

        if (step == 7) {
            PermissionStrings checkStrings = new PermissionStrings(null);
            // Step 7 shows the welcome screen with a single action button.
            contentView = new CheckWelcomeView(this, this.session, checkStrings);
            this.templateView.setNavigationTitle(checkStrings.getWelcomeTitle());
            this.templateView.setViewContent(contentView, true);
            this.templateView.setSingleButtonMode(true, true);
            this.templateView.setActionButtonText(checkStrings.getWelcomeActionButton());
            this.templateView.setSecondaryButtonText("");
            this.templateView.setShowButtonContainer(true, true);
            this.templateView.setActionButtonEnabled(true);
            this.templateView.setSecondaryButtonEnabled(true);
            return;
        }

        if (step == 8) {
            // Step 8 shows an upload at 40%; the title updates automatically, so no primary text
            // is set, and the button container is hidden, so button state is left as it was.
            this.uploadView.setBarColor(this.strings.getUploadingColor(), true);
            this.uploadView.setProgress(0.4f, true);
            this.uploadView.setAutoUpdateTitle(true);
            this.uploadView.setSecondaryText(this.strings.getUploadingSubtitle());
            this.templateView.setNavigationTitle(this.strings.getUploadingHeader());
            this.templateView.setViewContent(this.uploadView, true);
            this.templateView.setShowButtonContainer(false, true);
            return;
        }

        if (step == 9) {
            // Step 9 sets no progress, so the bar keeps the last value given: 0.4 when reached
            // from step 8, 1.0 when reached from step 10. Automatic titles are turned off before
            // the fixed error texts are set.
            this.uploadView.setBarColor(this.strings.getErrorBarColor(), true);
            this.uploadView.setAutoUpdateTitle(false);
            this.uploadView.setPrimaryText(this.strings.getErrorTitle());
            this.uploadView.setSecondaryText(this.strings.getErrorSubtitle());
            this.templateView.setNavigationTitle(this.strings.getUploadingHeader());
            this.templateView.setViewContent(this.uploadView, true);
            // Step 9 is the only upload step with visible buttons, both enabled for the error
            // actions.
            this.templateView.setSingleButtonMode(false, true);
            this.templateView.setActionButtonEnabled(true);
            this.templateView.setActionButtonText(this.strings.getErrorPrimaryButton());
            this.templateView.setSecondaryButtonEnabled(true);
            this.templateView.setSecondaryButtonText(this.strings.getErrorSecondaryButton());
            this.templateView.setShowButtonContainer(true, true);
            return;
        }

        if (step == 10) {
            this.uploadView.setBarColor(this.strings.getSuccessBarColor(), true);
            // Step 10 sets the bar to full, plays the entrance animation on each visit, and clears
            // the secondary text left by step 8 or 9.
            this.uploadView.setProgress(1.0f, false);
            this.uploadView.playEntranceAnimation();
            this.uploadView.setAutoUpdateTitle(false);
            this.uploadView.setPrimaryText(this.strings.getSuccessTitle());
            this.uploadView.setSecondaryText("");
            this.templateView.setNavigationTitle(this.strings.getSuccessHeader());
            this.templateView.setViewContent(this.uploadView, true);
            this.templateView.setSingleButtonMode(false, true);
            this.templateView.setShowButtonContainer(false, true);
            return;
        }

        if (step == 11) {
            // Step 11 uses a text view filled directly with the abort title; the secondary
            // button's text and enabled state are not touched, but single mode is set.
            TextView groupContent = new ResultsLostView(this, this.session);
            groupContent.setText(this.strings.getAbortTitle());
            this.templateView.setViewContent(groupContent, false);
            this.templateView.setNavigationTitle(this.strings.getAbortHeader());
            this.templateView.setActionButtonText(this.strings.getAbortPrimaryButton());
            this.templateView.setActionButtonEnabled(true);
            this.templateView.setSingleButtonMode(true, true);
            this.templateView.setShowButtonContainer(true, true);
            return;
        }

        if (step == 12) {
            TutorialConfig tutorialConfig = new TutorialConfig(null);
            // Calls from the tutorial view about the action state switch the template's
            // full-screen mode; the action button itself starts disabled below.
            TutorialListener listener = new TutorialListener() {
                @Override
                public void setActionEnabled(boolean enabled) {
                    if (templateView != null) {
                        templateView.setFullScreen(enabled, true);
                    }

                }
            };

            contentView = new CheckTutorialView(this, tutorialConfig, this.session, null, listener);
            this.templateView.setNavigationTitle(tutorialConfig.getTitle());
            this.templateView.setViewContent(contentView, true);
            this.templateView.setSingleButtonMode(true, true);
            this.templateView.setActionButtonText(tutorialConfig.getPrimaryButton());
            this.templateView.setSecondaryButtonText("");
            this.templateView.setShowButtonContainer(true, true);
            this.templateView.setActionButtonEnabled(false);
            this.templateView.setSecondaryButtonEnabled(true);
            return;
        }

        if (step == 13) {
            MediaBadge mediaBadge = new MediaBadge(null);
            CheckMediaView checkMediaView = new CheckMediaView(this, mediaBadge, this.session, this.settings);
            // Step 13 shows the media check with its volume set to 1.0.
            checkMediaView.setVolume(1.0);
            this.templateView.setNavigationTitle(mediaBadge.getTitle());
            this.templateView.setViewContent(checkMediaView, true);
            this.templateView.setSingleButtonMode(true, true);
            this.templateView.setActionButtonText(mediaBadge.getPrimaryButton());
            this.templateView.setSecondaryButtonText("");
            this.templateView.setShowButtonContainer(true, true);
            this.templateView.setActionButtonEnabled(true);
            this.templateView.setSecondaryButtonEnabled(true);
            return;
        }

        if (step == 14) {
            MediaBadge mediaBadge = new MediaBadge(null);
            // Step 14 shows the media error screen with two buttons.
            CheckMediaErrorView checkMediaErrorView = new CheckMediaErrorView(this, mediaBadge, this.session, this.settings);
            this.templateView.setNavigationTitle(mediaBadge.getErrorTitle());
            this.templateView.setViewContent(checkMediaErrorView, true);
            this.templateView.setSingleButtonMode(false, true);
            this.templateView.setActionButtonText(mediaBadge.getErrorPrimaryButton());
            this.templateView.setSecondaryButtonText(mediaBadge.getErrorSecondaryButton());
            this.templateView.setShowButtonContainer(true, true);
            this.templateView.setActionButtonEnabled(true);
            this.templateView.setSecondaryButtonEnabled(true);
            return;
        }

        if (step == 15) {
            StorageDialogText dialogText = new StorageDialogText(null);
            // Step 15 shows the storage error screen with both buttons enabled.
            CheckStorageErrorView checkStorageErrorView = new CheckStorageErrorView(this, dialogText, this.session, this.settings);
            this.templateView.setNavigationTitle(dialogText.getTitle());
            this.templateView.setViewContent(checkStorageErrorView, true);
            this.templateView.setSingleButtonMode(false, true);
            this.templateView.setActionButtonText(dialogText.getActionButton());
            this.templateView.setSecondaryButtonText(dialogText.getSecondaryButton());
            this.templateView.setShowButtonContainer(true, true);
            this.templateView.setActionButtonEnabled(true);
            this.templateView.setSecondaryButtonEnabled(true);
            return;
        }

        if (step == 16) {
            StorageDialogText dialogText = new StorageDialogText(null);
            // Step 16 reuses the storage texts around a spinner and disables both buttons, so
            // neither can be pressed while it shows.
            SpinnerView spinnerView = new SpinnerView(this);
            this.templateView.setNavigationTitle(dialogText.getTitle());
            this.templateView.setViewContent(spinnerView, true);
            this.templateView.setSingleButtonMode(false, true);
            this.templateView.setActionButtonText(dialogText.getActionButton());
            this.templateView.setSecondaryButtonText(dialogText.getSecondaryButton());
            this.templateView.setShowButtonContainer(true, true);
            this.templateView.setActionButtonEnabled(false);
            this.templateView.setSecondaryButtonEnabled(false);
            return;
        }

        // Fallback for every index outside 0 to 16: empty title and texts over a new blank view in
        // the single-button layout.
        this.templateView.setNavigationTitle("");
        this.templateView.setViewContent(new View(this), true);
        this.templateView.setSingleButtonMode(true, true);
        this.templateView.setActionButtonText("");
        this.templateView.setSecondaryButtonText("");
        this.templateView.setShowButtonContainer(true, true);
        this.templateView.setActionButtonEnabled(true);
        this.templateView.setSecondaryButtonEnabled(true);

    }

    @Override
    public void onBackPressed() {
        // Back closes the showcase at once rather than stepping back through the screens.
        this.finish();
    }

    @Override
    public void onConfigurationChanged(Configuration config) {
        super.onConfigurationChanged(config);
        // The template's applyLayout is called for the new configuration, posted through
        // runOnUiThread; the null check skips it when no template has been built.
        if (this.templateView != null) {
            this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    templateView.applyLayout();
                }
            });
        }

    }
}
