/*
 * Fills an UploadBarHandler's dependencies from providers. injectMembers first passes the four
 * base-class dependencies through InjectionHelper, then sets the handler's own public fields
 * through the static inject methods. Most providers are resolved with get() during injection. The
 * state machine is the exception: it is wrapped in DoubleCheck.lazy, which looks it up on first
 * use and caches it. The ActionOperation provider is stored itself, so the handler can request
 * operations later. create is a static factory that does exactly what the constructor does.
 */
package com.zalviria.sdk;

import dagger.internal.DoubleCheck;
import dagger.MembersInjector;
import javax.inject.Provider;
import android.content.Context;

import com.zalviria.sdk.log.Logger;
import com.zalviria.sdk.presentation.PresentationManager;

public final class UploadBarHandlerMembersInjector
  implements MembersInjector<UploadBarHandler>
{
  /**
   * Each provider field holds its input until injectMembers runs; none is resolved at construction
   * time.
   */
  private final Provider<StateMachine> pageManagerProvider;
  
  private final Provider<ActionFactory> presenterProvider;
  
  private final Provider<PresentationManager> presentationProvider;
  
  private final Provider<Logger> logManagerProvider;
  
  private final Provider<UploadBarManager> uploadBarManagerProvider;
  
  private final Provider<SurveyManager> queueManagerProvider;
  
  private final Provider<AlertDialogHelper> uploadSessionManagerProvider;
  
  private final Provider<SyncHttpOperationQueue> syncHttpOperationQueueProvider;
  
  private final Provider<ActionOperation> flowOperationProvider;
  
  private final Provider<Context> contextProvider;
  
  /**
   * Stores the ten providers as given, without null checks. A null provider fails only when
   * injectMembers uses it.
   */
  public UploadBarHandlerMembersInjector(Provider<StateMachine> pageManagerProvider, Provider<ActionFactory> presenterProvider, Provider<PresentationManager> presentationProvider, Provider<Logger> logManagerProvider, Provider<UploadBarManager> uploadBarManagerProvider, Provider<SurveyManager> queueManagerProvider, Provider<AlertDialogHelper> uploadSessionManagerProvider, Provider<SyncHttpOperationQueue> syncHttpOperationQueueProvider, Provider<ActionOperation> flowOperationProvider, Provider<Context> contextProvider)
  {
    this.pageManagerProvider = pageManagerProvider;
    this.presenterProvider = presenterProvider;
    this.presentationProvider = presentationProvider;
    this.logManagerProvider = logManagerProvider;
    this.uploadBarManagerProvider = uploadBarManagerProvider;
    this.queueManagerProvider = queueManagerProvider;
    this.uploadSessionManagerProvider = uploadSessionManagerProvider;
    this.syncHttpOperationQueueProvider = syncHttpOperationQueueProvider;
    this.flowOperationProvider = flowOperationProvider;
    this.contextProvider = contextProvider;
  }
  
  public static MembersInjector<UploadBarHandler> create(Provider<StateMachine> pageManagerProvider, Provider<ActionFactory> presenterProvider, Provider<PresentationManager> presentationProvider, Provider<Logger> logManagerProvider, Provider<UploadBarManager> uploadBarManagerProvider, Provider<SurveyManager> queueManagerProvider, Provider<AlertDialogHelper> uploadSessionManagerProvider, Provider<SyncHttpOperationQueue> syncHttpOperationQueueProvider, Provider<ActionOperation> flowOperationProvider, Provider<Context> contextProvider)
  {
    return new UploadBarHandlerMembersInjector(pageManagerProvider, presenterProvider, presentationProvider, logManagerProvider, uploadBarManagerProvider, queueManagerProvider, uploadSessionManagerProvider, syncHttpOperationQueueProvider, flowOperationProvider, contextProvider);
  }
  
  /**
   * Each static setter writes one public field directly and can be called on its own without
   * running injectMembers.
   */
  public static void injectApplicationContext(UploadBarHandler instance, Context applicationContext)
  {
    instance.applicationContext = applicationContext;
  }
  
  public static void injectSyncHttpOperationQueue(UploadBarHandler instance, SyncHttpOperationQueue syncHttpOperationQueue)
  {
    instance.syncHttpOperationQueue = syncHttpOperationQueue;
  }
  
  public static void injectQueueManager(UploadBarHandler instance, SurveyManager queueManager)
  {
    instance.queueManager = queueManager;
  }
  
  public static void injectUploadBarManager(UploadBarHandler instance, UploadBarManager uploadBarManager)
  {
    instance.uploadBarManager = uploadBarManager;
  }
  
  public static void injectUploadSessionManager(UploadBarHandler instance, AlertDialogHelper uploadSessionManager)
  {
    instance.uploadSessionManager = uploadSessionManager;
  }
  
  public static void injectFlowOperation(UploadBarHandler instance, Provider<ActionOperation> flowOperation)
  {
    instance.flowOperation = flowOperation;
  }
  
  /**
   * Base members are injected first, then the handler's own fields. Each value is fetched right
   * here, so the handler keeps the objects the providers yield at injection time, not at later
   * use.
   */
  @Override
  public void injectMembers(UploadBarHandler instance)
  {
    // DoubleCheck defers the StateMachine lookup until the handler first asks for it, then returns
    // that same instance every time after.
    InjectionHelper.injectBaseMember(instance, DoubleCheck.lazy(this.pageManagerProvider));
    InjectionHelper.injectBaseMember(instance, this.presenterProvider.get());
    InjectionHelper.injectBaseMember(instance, this.presentationProvider.get());
    InjectionHelper.injectBaseMember(instance, this.logManagerProvider.get());
    injectUploadBarManager(instance, this.uploadBarManagerProvider.get());
    injectQueueManager(instance, this.queueManagerProvider.get());
    injectUploadSessionManager(instance, this.uploadSessionManagerProvider.get());
    injectSyncHttpOperationQueue(instance, this.syncHttpOperationQueueProvider.get());
    // The provider is passed unresolved, and finishStudy calls get() each time it sends a finish
    // request.
    injectFlowOperation(instance, this.flowOperationProvider);
    injectApplicationContext(instance, this.contextProvider.get());
  }
}
