/*
 * Dagger members injector for BaseNavigationCoordinator. It first fills every inherited BaseStudy
 * field through the static setters of CoordinatorMembersInjector, in the same order that class
 * uses, then calls its onInjected hook, and only after that sets the three fields the subclass
 * adds. Thirty providers feed the shared fields and three feed the subclass fields, and each
 * injection takes one value from each of the 33.
 */
package com.zalviria.sdk;

import dagger.MembersInjector;
import javax.inject.Provider;
import android.content.Context;

import com.zalviria.sdk.chatheads.ChatHeadsManager;
import com.zalviria.sdk.intercept.InterceptManager;
import com.zalviria.sdk.log.Logger;
import com.zalviria.sdk.presentation.PresentationManager;
import com.zalviria.sdk.task.tooltip.TooltipController;
import com.zalviria.sdk.videoquestion.VideoQuestionManager;
import com.zalviria.sdk.browser.InnerBrowserManager;
import com.zalviria.sdk.facetime.FaceTimeManager;

public final class BaseNavigationCoordinatorMembersInjector implements MembersInjector<BaseNavigationCoordinator> {
	/**
	 * Provider fields are named after the CoordinatorMembersInjector setter they feed, not the
	 * type they supply. For example, httpClient yields a UrlGenerator that goes to
	 * injectHttpClient.
	 */
	private Provider<InterceptManager> interceptor;
	private Provider<TaskElapsedTimeManager> taskController;
	private Provider<VideoQuestionManager> videoQuestion;
	private Provider<TooltipController> tooltipTask;
	private Provider<TaskChronometer> navigationTimer;
	private Provider<ApplicationUtils> settings;
	private Provider<ChatHeadsManager> chatHeadsManager;
	private Provider<Logger> logger;
	private Provider<Context> context;
	private Provider<StateMachine> eventBus;
	private Provider<ActionFactory> dialogManager;
	private Provider<NavigationManager> resourceLoader;
	private Provider<AppStateProvider> progressTracker;
	private Provider<UrlGenerator> httpClient;
	private Provider<AppCloseDetector> appCloseDetector;
	private Provider<SyncHttpOperationQueue> uiState;
	private Provider<CookieFilter> stateMachine;
	private Provider<TimelineCallback> screenRouter;
	private Provider<ResourceManager> scheduler;
	private Provider<VideoRecordManager> preferences;
	private Provider<TaskInfoManager> networkState;
	private Provider<Analytics> analytics;
	private Provider<InnerBrowserManager> browser;
	private Provider<ActivityLauncher> activityLauncher;
	private Provider<FaceTimeManager> facetime;
	private Provider<PresentationManager> presenter;
	private Provider<CheckListManager> themeHelper;
	private Provider<ValidManager> database;
	private Provider<TaskData> studyManager;
	private Provider<CheckListConfig> taskStore;
	private Provider<DeviceUtils> sessionStore;
	private Provider<SurveyManager> navigator;
	private Provider<UploadBarManager> accountManager;

	/**
	 * Setters for the subclass's own fields. Like the shared setters, they assign with no checks.
	 */
	public static void injectChatHeadsManager(BaseNavigationCoordinator coordinator, ChatHeadsManager chatHeadsManager) {
		coordinator.chatHeadsManager = chatHeadsManager;
	}

	/**
	 * Writes navigationTaskChronometer, the timer that finishStudy cancels.
	 */
	public static void injectNavigationTimer(BaseNavigationCoordinator coordinator, TaskChronometer navigationTimer) {
		coordinator.navigationTaskChronometer = navigationTimer;
	}

	public static void injectSettings(BaseNavigationCoordinator coordinator, ApplicationUtils settings) {
		coordinator.settings = settings;
	}

	@Override
	public void injectMembers(BaseNavigationCoordinator instance) {
		// Shared BaseStudy fields come first, in the order
		// CoordinatorMembersInjector.injectMembers uses. A setter added to that class has to be
		// called here as well, because this method calls the setters itself instead of delegating.
		CoordinatorMembersInjector.injectLogger(instance, logger.get());
		CoordinatorMembersInjector.injectContext(instance, context.get());
		CoordinatorMembersInjector.injectEventBus(instance, eventBus.get());
		CoordinatorMembersInjector.injectDialogManager(instance, dialogManager.get());
		CoordinatorMembersInjector.injectResourceLoader(instance, resourceLoader.get());
		CoordinatorMembersInjector.injectProgressTracker(instance, progressTracker.get());
		CoordinatorMembersInjector.injectHttpClient(instance, httpClient.get());
		CoordinatorMembersInjector.injectAppCloseDetector(instance, appCloseDetector.get());
		CoordinatorMembersInjector.injectUiState(instance, uiState.get());
		CoordinatorMembersInjector.injectStateMachine(instance, stateMachine.get());
		CoordinatorMembersInjector.injectScreenRouter(instance, screenRouter.get());
		CoordinatorMembersInjector.injectScheduler(instance, scheduler.get());
		CoordinatorMembersInjector.injectPreferences(instance, preferences.get());
		CoordinatorMembersInjector.injectNetworkState(instance, networkState.get());
		CoordinatorMembersInjector.injectAnalytics(instance, analytics.get());
		CoordinatorMembersInjector.injectBrowser(instance, browser.get());
		CoordinatorMembersInjector.injectActivityLauncher(instance, activityLauncher.get());
		CoordinatorMembersInjector.injectFacetime(instance, facetime.get());
		CoordinatorMembersInjector.injectPresenter(instance, presenter.get());
		CoordinatorMembersInjector.injectThemeHelper(instance, themeHelper.get());
		CoordinatorMembersInjector.injectDatabase(instance, database.get());
		CoordinatorMembersInjector.injectStudyManager(instance, studyManager.get());
		CoordinatorMembersInjector.injectTaskStore(instance, taskStore.get());
		CoordinatorMembersInjector.injectSessionStore(instance, sessionStore.get());
		CoordinatorMembersInjector.injectNavigator(instance, navigator.get());
		CoordinatorMembersInjector.injectAccountManager(instance, accountManager.get());
		CoordinatorMembersInjector.injectInterceptor(instance, interceptor.get());
		CoordinatorMembersInjector.injectTaskController(instance, taskController.get());
		CoordinatorMembersInjector.injectVideoQuestion(instance, videoQuestion.get());
		CoordinatorMembersInjector.injectTooltipTask(instance, tooltipTask.get());
		// registerBrowserCallback runs here while navigationTaskChronometer, settings and
		// chatHeadsManager are still unset on a newly built coordinator, so code that runs inside
		// that call cannot use those three fields.
		CoordinatorMembersInjector.onInjected(instance);
		// The subclass fields are set last. finishStudy and stopManagers throw
		// UninitializedPropertyAccessException if they are called before these assignments.
		injectNavigationTimer(instance, navigationTimer.get());
		injectSettings(instance, settings.get());
		injectChatHeadsManager(instance, chatHeadsManager.get());
	}

}
