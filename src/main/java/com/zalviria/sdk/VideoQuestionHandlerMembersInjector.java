/*
 * Injects a VideoQuestionHandler. The base-class dependencies go through InjectionHelper, with the
 * state machine wrapped in DoubleCheck.lazy so it is looked up once, on first use. The handler's
 * own fields are then set through the static inject methods. Every provider except the
 * ActionOperation one is resolved during injectMembers. That provider is stored as it is, so
 * submitQuestionnaire draws an operation at submit time. create only forwards its arguments to the
 * constructor.
 */
package com.zalviria.sdk;

import dagger.internal.DoubleCheck;
import dagger.MembersInjector;
import javax.inject.Provider;
import com.zalviria.sdk.browser.InnerBrowserManager;
import com.zalviria.sdk.log.Logger;
import com.zalviria.sdk.presentation.PresentationManager;
import com.zalviria.sdk.videoquestion.VideoQuestionManager;

public final class VideoQuestionHandlerMembersInjector
  implements MembersInjector<VideoQuestionHandler>
{
  /**
   * This provider is never called directly here; injectMembers only wraps it in a lazy holder.
   */
  private final Provider<StateMachine> pageManagerProvider;
  
  private final Provider<ActionFactory> presenterProvider;
  
  private final Provider<PresentationManager> presentationProvider;
  
  private final Provider<Logger> logManagerProvider;
  
  private final Provider<InnerBrowserManager> innerBrowserManagerProvider;
  
  private final Provider<VideoQuestionManager> videoQuestionManagerProvider;
  
  private final Provider<SyncHttpOperationQueue> syncHttpOperationQueueProvider;
  
  private final Provider<ActionOperation> flowOperationProvider;
  
  /**
   * Keeps the eight providers without checking them. A null one fails only when injectMembers uses
   * it.
   */
  public VideoQuestionHandlerMembersInjector(Provider<StateMachine> pageManagerProvider, Provider<ActionFactory> presenterProvider, Provider<PresentationManager> presentationProvider, Provider<Logger> logManagerProvider, Provider<InnerBrowserManager> innerBrowserManagerProvider, Provider<VideoQuestionManager> videoQuestionManagerProvider, Provider<SyncHttpOperationQueue> syncHttpOperationQueueProvider, Provider<ActionOperation> flowOperationProvider)
  {
    this.pageManagerProvider = pageManagerProvider;
    this.presenterProvider = presenterProvider;
    this.presentationProvider = presentationProvider;
    this.logManagerProvider = logManagerProvider;
    this.innerBrowserManagerProvider = innerBrowserManagerProvider;
    this.videoQuestionManagerProvider = videoQuestionManagerProvider;
    this.syncHttpOperationQueueProvider = syncHttpOperationQueueProvider;
    this.flowOperationProvider = flowOperationProvider;
  }
  
  public static MembersInjector<VideoQuestionHandler> create(Provider<StateMachine> pageManagerProvider, Provider<ActionFactory> presenterProvider, Provider<PresentationManager> presentationProvider, Provider<Logger> logManagerProvider, Provider<InnerBrowserManager> innerBrowserManagerProvider, Provider<VideoQuestionManager> videoQuestionManagerProvider, Provider<SyncHttpOperationQueue> syncHttpOperationQueueProvider, Provider<ActionOperation> flowOperationProvider)
  {
    return new VideoQuestionHandlerMembersInjector(pageManagerProvider, presenterProvider, presentationProvider, logManagerProvider, innerBrowserManagerProvider, videoQuestionManagerProvider, syncHttpOperationQueueProvider, flowOperationProvider);
  }
  
  /**
   * Each static setter assigns one public field and may be used without the rest of injectMembers.
   */
  public static void injectVideoQuestionManager(VideoQuestionHandler instance, VideoQuestionManager videoQuestionManager)
  {
    instance.videoQuestionManager = videoQuestionManager;
  }
  
  public static void injectInnerBrowserManager(VideoQuestionHandler instance, InnerBrowserManager innerBrowserManager)
  {
    instance.innerBrowserManager = innerBrowserManager;
  }
  
  public static void injectSyncHttpOperationQueue(VideoQuestionHandler instance, SyncHttpOperationQueue syncHttpOperationQueue)
  {
    instance.syncHttpOperationQueue = syncHttpOperationQueue;
  }
  
  public static void injectFlowOperation(VideoQuestionHandler instance, Provider<ActionOperation> flowOperation)
  {
    instance.flowOperation = flowOperation;
  }
  
  /**
   * Base members are injected before the handler's own fields. Each get() here fixes the instance
   * the handler keeps for its lifetime.
   */
  @Override
  public void injectMembers(VideoQuestionHandler instance)
  {
    InjectionHelper.injectBaseMember(instance, DoubleCheck.lazy(this.pageManagerProvider));
    InjectionHelper.injectBaseMember(instance, this.presenterProvider.get());
    InjectionHelper.injectBaseMember(instance, this.presentationProvider.get());
    InjectionHelper.injectBaseMember(instance, this.logManagerProvider.get());
    injectInnerBrowserManager(instance, this.innerBrowserManagerProvider.get());
    injectVideoQuestionManager(instance, this.videoQuestionManagerProvider.get());
    injectSyncHttpOperationQueue(instance, this.syncHttpOperationQueueProvider.get());
    // Passed unresolved, so each questionnaire submission calls get() itself.
    injectFlowOperation(instance, this.flowOperationProvider);
  }
}
