/*
 * Shows the welcome intercept after a delay and records the study start. attachActivity creates a
 * Handler and posts showWelcomeIntercept. That method takes one of three routes: it passes control
 * to a custom intercept callback, or builds and presents the built-in intercept view from the
 * resource HTML, or, when the profile already records acceptance, replays the accept action. After
 * any of these, if the coordinator reports the study as started, reportStudyStart fills
 * TrackingParams and PacketRatio and enqueues the packet on SurveyManager. onAction turns the
 * user's choice into a state change, a study finish or an opened policy or terms URL.
 */
package com.zalviria.sdk;

import kotlin.jvm.internal.Reflection;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.os.Handler;

import com.zalviria.sdk.browser.InnerBrowserManager;
import com.zalviria.sdk.intercept.InterceptManager;
import com.zalviria.sdk.intercept.InterceptModel;
import com.zalviria.sdk.intercept.InterceptView;
import com.zalviria.sdk.intercept.custom.IShowCustomInterceptCallback;
import com.zalviria.sdk.presentation.PresentationManager;
import com.zalviria.sdk.presentation.ZalviriaActivity;

public final class WelcomeInterceptHandler
extends BaseActionHandler
{
  /**
   * packetRatio, ratioModel and queueManager are used only by reportStudyStart, which fills the
   * first two and enqueues into the third.
   */
  public PacketRatio packetRatio;
  
  public CheckListManager presenterManager;
  
  public TrackingParams ratioModel;
  
  public SurveyManager queueManager;
  
  public InnerBrowserManager innerBrowserManager;
  
  public InterceptManager interceptManager;
  
  public StudyProfile validModel;
  
  public TaskData studyManager;
  
  public Analytics eventManager;
  
  public ResourceManager resourceManager;
  
  public ApplicationUtils applicationUtils;
  
  /**
   * Non-null only between attachActivity and detachActivity. When it is null, no delayed intercept
   * can be pending.
   */
  private Handler interceptHandler;
  
  @Override
  public void attachActivity()
  {
    // A no-argument Handler binds to the calling thread's Looper. The delayed intercept therefore
    // runs on the thread that attached, and that thread must have a Looper.
    Handler handler = new Handler();
    this.interceptHandler = handler;
    StudyProfile localStudyProfile = this.validModel;
    if (localStudyProfile == null) {
      Intrinsics.throwUninitializedPropertyAccessException("validModel");
    }
    // The delay comes from the study profile. The posted callback is cancelled in detachActivity.
    HandlerKt.postDelayed(handler, localStudyProfile.getInterceptDelay(), new Function0()
    {
      public final Object invoke()
      {
        WelcomeInterceptHandler.this.showWelcomeIntercept();
        return Unit.INSTANCE;
      }
    });
  }
  
  @Override
  public void detachActivity()
  {
    // Removing every callback and message (the null token matches all) keeps a pending intercept
    // from firing after detach. A second detach skips this block because the field was cleared.
    if (this.interceptHandler != null) {
      this.interceptHandler.removeCallbacksAndMessages(null);
      this.interceptHandler = null;
    }
    getPresentationManager().withDetachAccessory().present();
  }
  
  private void showWelcomeIntercept()
  {
    InterceptManager localObject1 = this.interceptManager;
    if (localObject1 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("interceptManager");
    }
    // A custom callback takes precedence over both the built-in view and the acceptance check. The
    // built-in path runs only when no callback is set.
    if (localObject1.getCustomCallback() != null)
    {
      getLogger().logVerbose(getLogTag(), "L00E018", "Welcome Intercept will be shown right now.");
      InterceptManager localObject2 = this.interceptManager;
      if (localObject2 == null) {
        Intrinsics.throwUninitializedPropertyAccessException("interceptManager");
      }
      // The callback is read again and null-checked before use, and it is given the
      // InterceptManager itself.
      IShowCustomInterceptCallback callback = localObject2.getCustomCallback();
      if (callback != null) {
        InterceptManager localObject3 = this.interceptManager;
        if (localObject3 == null) {
          Intrinsics.throwUninitializedPropertyAccessException("interceptManager");
        }
        callback.showCustomIntercept(localObject3);
      }
    }
    else
    {
      StudyProfile localStudyProfile = this.validModel;
      if (localStudyProfile == null) {
        Intrinsics.throwUninitializedPropertyAccessException("validModel");
      }
      // If the profile already records acceptance, no view is shown and WelcomeInterceptAccept is
      // sent through the state machine, just as a tap on accept would be.
      if (!localStudyProfile.isInterceptAccepted())
      {
        getPresentationManager().whenActivityReady(new Function1()
        {
          public Object invoke(Object param)
          {
            invoke((ZalviriaActivity)param);
            return Unit.INSTANCE;
          }
          
          // Inside the callback, the model gets the intercept HTML from the resources before
          // createView. The view is then presented with the content container hidden. A null
          // resource model or null HTML fails its Intrinsics check with an exception, and a null
          // view after createView throws NullPointerException.
          private void invoke(ZalviriaActivity activity)
          {
            Intrinsics.checkParameterIsNotNull(activity, "activity");
            getLogger().logVerbose(getLogTag(), "L00E018", "Welcome Intercept will be shown right now.");
            InterceptModel localInterceptModel = getInterceptManager().getModel();
            ResourceModel localSurveyConfig = getResourceManager().getResources();
            Intrinsics.checkExpressionValueIsNotNull(localSurveyConfig, "resourceManager.model");
            String str = localSurveyConfig.getHtml();
            Intrinsics.checkExpressionValueIsNotNull(str, "resourceManager.model.htmlIntercept");
            localInterceptModel.setHtml(str);
            getInterceptManager().createView(activity);
            PresentationManager presentationManager = getPresentationManager().withHideContentContainer();
            InterceptView localInterceptView = getInterceptManager().getView();
            if (localInterceptView == null) {
              Intrinsics.throwNpe();
            }
            presentationManager.setContent(localInterceptView).withPresent().present();
          }
        });
      }
      else
      {
        getStateMachine().handleActionIdentifier(ActionIdentifier.WelcomeInterceptAccept);
      }
    }
    // Runs after every branch above, so the start is reported whether the intercept was custom,
    // built-in or already accepted. It runs only when a coordinator exists and says the study
    // started.
    BaseStudy study = getStateMachine().getCoordinator();
    if ((study != null) && (study.getStudyStarted())) {
      reportStudyStart();
    }
  }
  
  /**
   * Fills the shared TrackingParams from the current activity, the user code, the session id and
   * the packet label. It then points PacketRatio at the base URL plus the result path, attaches
   * the params and enqueues the object held in packetRatio on the survey queue. The coordinator
   * and activity are looked up again for each field.
   */
  private void reportStudyStart()
  {
    Analytics analytics = this.eventManager;
    if (analytics == null) {
      Intrinsics.throwUninitializedPropertyAccessException("eventManager");
    }
    BaseStudy study = getStateMachine().getCoordinator();
    Activity activity;
    String pageName;
    // The page name falls back to an empty string when there is no coordinator, no current
    // activity or no local class name.
    if (study == null || (activity = study.getCurrentActivity()) == null || (pageName = activity.getLocalClassName()) == null) {
      pageName = "";
    }
    analytics.setPageName(pageName);
    Analytics analytics1 = this.eventManager;
    if (analytics1 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("eventManager");
    }
    BaseStudy study1 = getStateMachine().getCoordinator();
    Activity activity1;
    CharSequence title;
    if (study1 != null && (activity1 = study1.getCurrentActivity()) != null) {
      title = activity1.getTitle();
    } else {
      title = null;
    }
    // String.valueOf turns a missing title into the text "null", so with no current activity the
    // page title becomes "null".
    analytics1.setPageTitle(String.valueOf(title));
    TrackingParams params = this.ratioModel;
    if (params == null) {
      Intrinsics.throwUninitializedPropertyAccessException("ratioModel");
    }
    BaseStudy study2 = getStateMachine().getCoordinator();
    Activity activity2;
    String viewName;
    // Unlike the page name, the view name falls back to the literal "null". For example, with no
    // coordinator, setPageName gets "" while setIView gets "null".
    if (study2 == null || (activity2 = study2.getCurrentActivity()) == null || (viewName = activity2.getLocalClassName()) == null) {
      viewName = "null";
    }
    params.setIView(viewName);
    TrackingParams params1 = this.ratioModel;
    if (params1 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("ratioModel");
    }
    TaskData taskData = this.studyManager;
    if (taskData == null) {
      Intrinsics.throwUninitializedPropertyAccessException("studyManager");
    }
    params1.setUser(taskData.getUserCode());
    TrackingParams params2 = this.ratioModel;
    if (params2 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("ratioModel");
    }
    StudyProfile localStudyProfile = this.validModel;
    if (localStudyProfile == null) {
      Intrinsics.throwUninitializedPropertyAccessException("validModel");
    }
    params2.setSession(localStudyProfile.getSessionId());
    TrackingParams params3 = this.ratioModel;
    if (params3 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("ratioModel");
    }
    ResourceManager localResourceManager = this.resourceManager;
    if (localResourceManager == null) {
      Intrinsics.throwUninitializedPropertyAccessException("resourceManager");
    }
    ResourceModel localSurveyConfig = localResourceManager.getResources();
    Intrinsics.checkExpressionValueIsNotNull(localSurveyConfig, "resourceManager.model");
    // The packet label and, below, the result URL are read from the resource model. A null model
    // throws at its Intrinsics check before any setter runs.
    params3.setPacket(localSurveyConfig.getPfLabel());
    TrackingParams params4 = this.ratioModel;
    if (params4 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("ratioModel");
    }
    // The SDK version is a fixed string literal, not read from any configuration.
    params4.setSdkVersion("19.4.1.2");
    PacketRatio ratio = this.packetRatio;
    if (ratio == null) {
      Intrinsics.throwUninitializedPropertyAccessException("packetRatio");
    }
    StringBuilder builder = new StringBuilder();
    StudyProfile localStudyProfile1 = this.validModel;
    if (localStudyProfile1 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("validModel");
    }
    // The URL is plain concatenation with no separator added. A base "B" and a result path "/r"
    // give "B/r", so any needed slash must already be in one of the two parts.
    StringBuilder builder1 = builder.append(localStudyProfile1.getBaseUrl());
    ResourceManager localResourceManager1 = this.resourceManager;
    if (localResourceManager1 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("resourceManager");
    }
    ResourceModel localSurveyConfig1 = localResourceManager1.getResources();
    Intrinsics.checkExpressionValueIsNotNull(localSurveyConfig1, "resourceManager.model");
    ratio.setUrl(builder1.append(localSurveyConfig1.getResultUrl()).toString());
    PacketRatio ratio1 = this.packetRatio;
    if (ratio1 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("packetRatio");
    }
    TrackingParams params5 = this.ratioModel;
    if (params5 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("ratioModel");
    }
    // The params object is attached only after all its fields are set, and the packet is enqueued
    // last.
    ratio1.setParams(params5);
    SurveyManager queue = this.queueManager;
    if (queue == null) {
      Intrinsics.throwUninitializedPropertyAccessException("queueManager");
    }
    PacketRatio ratio2 = this.packetRatio;
    if (ratio2 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("packetRatio");
    }
    queue.enqueue(ratio2);
  }
  
  /**
   * Used from the activity callback. It throws UninitializedPropertyAccessException instead of
   * returning null.
   */
  public final ResourceManager getResourceManager()
  {
    ResourceManager localResourceManager = this.resourceManager;
    if (localResourceManager == null) {
      Intrinsics.throwUninitializedPropertyAccessException("resourceManager");
    }
    return localResourceManager;
  }
  
  /**
   * Used from the activity callback to reach the model and the view. It throws instead of
   * returning null.
   */
  public final InterceptManager getInterceptManager()
  {
    InterceptManager localInterceptManager = this.interceptManager;
    if (localInterceptManager == null) {
      Intrinsics.throwUninitializedPropertyAccessException("interceptManager");
    }
    return localInterceptManager;
  }
  
  @Override
  public void onAction(Action2 action)
  {
    Intrinsics.checkParameterIsNotNull(action, "action");
    BaseStudy study;
    ApplicationUtils utils;
    ResourceManager localResourceManager;
    ResourceModel localSurveyConfig;
    // Close and Decline share one finish path, and Back finishes the study the same way. Accept
    // moves to EndStudyActionHandler instead of finishing.
    switch (action.getIdentifier())
    {
    case WelcomeInterceptAccept: 
      getStateMachine().changeStateByType(Reflection.getOrCreateKotlinClass(EndStudyActionHandler.class));
      return;
    case WelcomeInterceptClose: 
    case WelcomeInterceptDecline: 
      study = getStateMachine().getCoordinator();
      if (study != null) {
        study.finishStudy(true);
      }
      return;
    // Policy and terms each read their URL from the resource model at click time and pass it to
    // ApplicationUtils.openUrl. A null resource model throws before anything opens.
    case WelcomeInterceptPrivacyPolicy: 
      utils = this.applicationUtils;
      if (utils == null) {
        Intrinsics.throwUninitializedPropertyAccessException("applicationUtils");
      }
      localResourceManager = this.resourceManager;
      if (localResourceManager == null) {
        Intrinsics.throwUninitializedPropertyAccessException("resourceManager");
      }
      localSurveyConfig = localResourceManager.getResources();
      Intrinsics.checkExpressionValueIsNotNull(localSurveyConfig, "resourceManager.model");
      utils.openUrl(localSurveyConfig.getPrivacyPolicyUrl());
      return;
    case WelcomeInterceptTrustPrivacy: 
      utils = this.applicationUtils;
      if (utils == null) {
        Intrinsics.throwUninitializedPropertyAccessException("applicationUtils");
      }
      localResourceManager = this.resourceManager;
      if (localResourceManager == null) {
        Intrinsics.throwUninitializedPropertyAccessException("resourceManager");
      }
      localSurveyConfig = localResourceManager.getResources();
      Intrinsics.checkExpressionValueIsNotNull(localSurveyConfig, "resourceManager.model");
      utils.openUrl(localSurveyConfig.getTermsUrl());
      return;
    case BackButtonPressed: 
      study = getStateMachine().getCoordinator();
      if (study != null) {
        study.finishStudy(true);
      }
      return;
    default: 
      getStateMachine().handleUnimplementedAction(action);
    }
  }
}
