/*
 * Builds the intercept screen and turns the user's choices in it into state-machine actions.
 * createView takes the HTML from the resource manager, makes its page background transparent,
 * stores it in the shared model and builds an InterceptView from that model. The web view client
 * then calls the IInterceptCallback methods here, and each sends one ActionIdentifier to the state
 * machine. resourceManager and stateMachine are set by InterceptManagerInjector and must be
 * present before createView or any callback runs. reset drops the activity, view and custom
 * callback and starts a fresh model.
 */
package com.zalviria.sdk.intercept;

import android.app.Activity;

import com.zalviria.sdk.ActionIdentifier;
import kotlin.jvm.internal.Intrinsics;
import javax.inject.Provider;
import com.zalviria.sdk.ResourceManager;
import com.zalviria.sdk.StateMachine;
import com.zalviria.sdk.StringUtil;
import com.zalviria.sdk.intercept.custom.IInterceptCallback;
import com.zalviria.sdk.intercept.custom.IShowCustomInterceptCallback;
import com.zalviria.sdk.log.Logger;

public class InterceptManager implements IInterceptCallback
{
    private Activity activity;
    private InterceptView view;
    private IShowCustomInterceptCallback customCallback;
    public ResourceManager resourceManager;
    private InterceptModel model;
    public StateMachine stateMachine;
    public Provider<Logger> logger;
    
    public InterceptManager() {
        // Mask 3 selects both defaults, so the model starts with empty HTML and background colour
        // 0 until createView fills in the HTML.
        this.model = new InterceptModel(null, 0, 3, null);
    }
    
    /**
     * Adds a transparent body background by rewriting the closing style tag, so the web view's own
     * background colour from the model shows through.
     */
    private final String makeBackgroundTransparent(String html) {
        return StringUtil.replace(html, "</style>", "body {background-color: transparent !important;}</style>", true);
    }
    
    public final InterceptView getView() {
        return this.view;
    }
    
    public final void createView(Activity activity) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        this.activity = activity;
        this.model.setHtml(this.makeBackgroundTransparent(this.resourceManager.getResources().getHtml()));
        this.view = new InterceptView(activity, this.model);
    }
    
    public final void setCustomCallback(final IShowCustomInterceptCallback customCallback) {
        this.customCallback = customCallback;
    }

    @Override
    public void accept() {
        this.stateMachine.handleActionIdentifier(ActionIdentifier.WelcomeInterceptAccept);
    }
    
    public final IShowCustomInterceptCallback getCustomCallback() {
        return this.customCallback;
    }
    
    public final InterceptModel getModel() {
        return this.model;
    }
    
    @Override
    public void cancel() {
        this.stateMachine.handleActionIdentifier(ActionIdentifier.WelcomeInterceptDecline);
    }
    
    @Override
    public void close() {
        this.stateMachine.handleActionIdentifier(ActionIdentifier.WelcomeInterceptClose);
    }
    
    public void reset() {
        this.activity = null;
        this.view = null;
        this.customCallback = null;
        this.model = new InterceptModel(null, 0, 3, null);
    }
    
    @Override
    public void openPrivacyPolicy() {
        this.stateMachine.handleActionIdentifier(ActionIdentifier.WelcomeInterceptPrivacyPolicy);
    }
    
    @Override
    public void openTrustePrivacy() {
        this.stateMachine.handleActionIdentifier(ActionIdentifier.WelcomeInterceptTrustPrivacy);
    }
}
