/*
 * Populates the nine dependency fields of a UrlInterceptManager from held Providers. injectMembers
 * pulls one value from each of eight providers immediately and assigns them through the static
 * inject methods. The Logger is wrapped with DoubleCheck.lazy instead, so it is obtained only when
 * the manager first uses it and is then reused. Several inject methods write to a field whose name
 * differs from the method's, and the assignment inside each one determines which field it sets.
 */
package com.zalviria.sdk;

import dagger.internal.DoubleCheck;
import dagger.MembersInjector;
import dagger.Lazy;
import javax.inject.Provider;
import com.zalviria.sdk.log.Logger;

public final class UrlInterceptManagerMembersInjector
  implements MembersInjector<UrlInterceptManager>
{
  private final Provider<QuestionIntercept> questionInterceptProvider;
  private final Provider<UrlConditionInterceptor> urlConditionInterceptorProvider;
  private final Provider<RedirectInterceptor> redirectInterceptorProvider;
  private final Provider<AppStateProvider> appStateProvider;
  private final Provider<StateMachine> stateMachineProvider;
  private final Provider<ActionFactory> actionFactoryProvider;
  /**
   * Its TaskInfoManager goes into the manager's taskInfoManager field through injectSession.
   */
  private final Provider<TaskInfoManager> taskStateProvider;
  private final Provider<TaskChronometer> taskChronometerProvider;
  /**
   * Kept as a Provider and turned into a Lazy at injection time, unlike the other eight, which are
   * fetched eagerly.
   */
  private final Provider<Logger> logProvider;
  
  /**
   * Only stores the providers; nothing is fetched until injectMembers runs.
   */
  public UrlInterceptManagerMembersInjector(Provider<QuestionIntercept> questionInterceptProvider, Provider<UrlConditionInterceptor> urlConditionInterceptorProvider, Provider<RedirectInterceptor> redirectInterceptorProvider, Provider<AppStateProvider> appStateProvider, Provider<StateMachine> stateMachineProvider, Provider<ActionFactory> actionFactoryProvider, Provider<TaskInfoManager> taskStateProvider, Provider<TaskChronometer> taskChronometerProvider, Provider<Logger> logProvider)
  {
    this.questionInterceptProvider = questionInterceptProvider;
    this.urlConditionInterceptorProvider = urlConditionInterceptorProvider;
    this.redirectInterceptorProvider = redirectInterceptorProvider;
    this.appStateProvider = appStateProvider;
    this.stateMachineProvider = stateMachineProvider;
    this.actionFactoryProvider = actionFactoryProvider;
    this.taskStateProvider = taskStateProvider;
    this.taskChronometerProvider = taskChronometerProvider;
    this.logProvider = logProvider;
  }
  
  /**
   * Static equivalent of the constructor that returns the MembersInjector interface type.
   */
  public static MembersInjector<UrlInterceptManager> create(Provider<QuestionIntercept> questionInterceptProvider, Provider<UrlConditionInterceptor> urlConditionInterceptorProvider, Provider<RedirectInterceptor> redirectInterceptorProvider, Provider<AppStateProvider> appStateProvider, Provider<StateMachine> stateMachineProvider, Provider<ActionFactory> actionFactoryProvider, Provider<TaskInfoManager> taskStateProvider, Provider<TaskChronometer> taskChronometerProvider, Provider<Logger> logProvider)
  {
    return new UrlInterceptManagerMembersInjector(questionInterceptProvider, urlConditionInterceptorProvider, redirectInterceptorProvider, appStateProvider, stateMachineProvider, actionFactoryProvider, taskStateProvider, taskChronometerProvider, logProvider);
  }
  
  /**
   * Each static inject method sets a single field and can be called on its own to replace one
   * dependency without re-running the others.
   */
  public static void injectQuestionIntercept(UrlInterceptManager manager, QuestionIntercept questionIntercept)
  {
    manager.interceptorQuestionnaire = questionIntercept;
  }
  
  /**
   * Stores the ActionFactory in the manager's actionFactory field.
   */
  public static void injectFileInterceptor(UrlInterceptManager manager, ActionFactory actionFactory)
  {
    manager.actionFactory = actionFactory;
  }
  
  /**
   * Stores the TaskChronometer in navigationTaskChronometer.
   */
  public static void injectViewManager(UrlInterceptManager manager, TaskChronometer taskChronometer)
  {
    manager.navigationTaskChronometer = taskChronometer;
  }
  
  public static void injectSession(UrlInterceptManager manager, TaskInfoManager taskState)
  {
    manager.taskInfoManager = taskState;
  }
  
  /**
   * Stores the RedirectInterceptor in interceptorUrlConditions.
   */
  public static void injectRedirectInterceptor(UrlInterceptManager manager, RedirectInterceptor redirectInterceptor)
  {
    manager.interceptorUrlConditions = redirectInterceptor;
  }
  
  /**
   * Stores the UrlConditionInterceptor in interceptorValidation.
   */
  public static void injectUrlConditionInterceptor(UrlInterceptManager manager, UrlConditionInterceptor urlConditionInterceptor)
  {
    manager.interceptorValidation = urlConditionInterceptor;
  }
  
  /**
   * Stores the AppStateProvider in clickStreamEventManager.
   */
  public static void injectTaskStateStore(UrlInterceptManager manager, AppStateProvider appStateProvider)
  {
    manager.clickStreamEventManager = appStateProvider;
  }
  
  /**
   * Stores the StateMachine in the manager's stateMachine field.
   */
  public static void injectResourceLoader(UrlInterceptManager manager, StateMachine stateMachine)
  {
    manager.stateMachine = stateMachine;
  }
  
  /**
   * Takes a Lazy rather than a Logger, so the manager has to call get() on it, and that call
   * resolves the logger the first time.
   */
  public static void injectLogger(UrlInterceptManager manager, Lazy<Logger> log)
  {
    manager.log = log;
  }
  
  @Override
  public final void injectMembers(UrlInterceptManager manager)
  {
    // One get() per provider per call; whether a shared or a new instance comes back depends on
    // each provider.
    injectQuestionIntercept(manager, questionInterceptProvider.get());
    injectUrlConditionInterceptor(manager, urlConditionInterceptorProvider.get());
    injectRedirectInterceptor(manager, redirectInterceptorProvider.get());
    injectTaskStateStore(manager, appStateProvider.get());
    injectResourceLoader(manager, stateMachineProvider.get());
    injectFileInterceptor(manager, actionFactoryProvider.get());
    injectSession(manager, taskStateProvider.get());
    injectViewManager(manager, taskChronometerProvider.get());
    // DoubleCheck.lazy memoizes: the first get() on the resulting Lazy calls logProvider once
    // under a lock, and later calls return the same Logger to this manager.
    injectLogger(manager, DoubleCheck.lazy(logProvider));
  }
}
