package com.zalviria.sdk;

import android.content.Context;

import com.zalviria.sdk.chatheads.ChatHeadsManager;
import com.zalviria.sdk.intercept.InterceptManager;
import com.zalviria.sdk.log.Logger;
import com.zalviria.sdk.presentation.PresentationManager;
import com.zalviria.sdk.task.tooltip.TooltipController;
import com.zalviria.sdk.videoquestion.VideoQuestionManager;
import com.zalviria.sdk.browser.InnerBrowserManager;
import com.zalviria.sdk.facetime.FaceTimeManager;

/**
 * Sets every BaseStudy field first, then the fields of this subclass.
 */
public final class BaseNavigationCoordinatorMembersInjector implements MembersInjector<BaseNavigationCoordinator> {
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
	private Provider<OperationQueue> uiState;
	private Provider<CookieFilter> stateMachine;
	private Provider<RequestBuilder2> screenRouter;
	private Provider<ResourceManager> scheduler;
	private Provider<VideoRecordManager> preferences;
	private Provider<TaskState> networkState;
	private Provider<Analytics> analytics;
	private Provider<InnerBrowserManager> browser;
	private Provider<ActivityLauncher> activityLauncher;
	private Provider<FaceTimeManager> facetime;
	private Provider<PresentationManager> presenter;
	private Provider<CheckListManager> themeHelper;
	private Provider<Database> database;
	private Provider<TaskData> studyManager;
	private Provider<CheckListConfig> taskStore;
	private Provider<DeviceUtils> sessionStore;
	private Provider<PacketQueueManager> navigator;
	private Provider<UploadBarManager> accountManager;

	public static void injectChatHeadsManager(BaseNavigationCoordinator coordinator, ChatHeadsManager chatHeadsManager) {
		coordinator.chatHeadsManager = chatHeadsManager;
	}

	public static void injectNavigationTimer(BaseNavigationCoordinator coordinator, TaskChronometer navigationTimer) {
		coordinator.navigationTaskChronometer = navigationTimer;
	}

	public static void injectSettings(BaseNavigationCoordinator coordinator, ApplicationUtils settings) {
		coordinator.settings = settings;
	}

	@Override
	public void injectMembers(BaseNavigationCoordinator instance) {
		CoordinatorMembersInjector.injectLogger(instance, logger.b());
		CoordinatorMembersInjector.injectContext(instance, context.b());
		CoordinatorMembersInjector.injectEventBus(instance, eventBus.b());
		CoordinatorMembersInjector.injectDialogManager(instance, dialogManager.b());
		CoordinatorMembersInjector.injectResourceLoader(instance, resourceLoader.b());
		CoordinatorMembersInjector.injectProgressTracker(instance, progressTracker.b());
		CoordinatorMembersInjector.injectHttpClient(instance, httpClient.b());
		CoordinatorMembersInjector.injectAppCloseDetector(instance, appCloseDetector.b());
		CoordinatorMembersInjector.injectUiState(instance, uiState.b());
		CoordinatorMembersInjector.injectStateMachine(instance, stateMachine.b());
		CoordinatorMembersInjector.injectScreenRouter(instance, screenRouter.b());
		CoordinatorMembersInjector.injectScheduler(instance, scheduler.b());
		CoordinatorMembersInjector.injectPreferences(instance, preferences.b());
		CoordinatorMembersInjector.injectNetworkState(instance, networkState.b());
		CoordinatorMembersInjector.injectAnalytics(instance, analytics.b());
		CoordinatorMembersInjector.injectBrowser(instance, browser.b());
		CoordinatorMembersInjector.injectActivityLauncher(instance, activityLauncher.b());
		CoordinatorMembersInjector.injectFacetime(instance, facetime.b());
		CoordinatorMembersInjector.injectPresenter(instance, presenter.b());
		CoordinatorMembersInjector.injectThemeHelper(instance, themeHelper.b());
		CoordinatorMembersInjector.injectDatabase(instance, database.b());
		CoordinatorMembersInjector.injectStudyManager(instance, studyManager.b());
		CoordinatorMembersInjector.injectTaskStore(instance, taskStore.b());
		CoordinatorMembersInjector.injectSessionStore(instance, sessionStore.b());
		CoordinatorMembersInjector.injectNavigator(instance, navigator.b());
		CoordinatorMembersInjector.injectAccountManager(instance, accountManager.b());
		CoordinatorMembersInjector.injectInterceptor(instance, interceptor.b());
		CoordinatorMembersInjector.injectTaskController(instance, taskController.b());
		CoordinatorMembersInjector.injectVideoQuestion(instance, videoQuestion.b());
		CoordinatorMembersInjector.injectTooltipTask(instance, tooltipTask.b());
		// onInjected calls registerBrowserCallback while navigationTaskChronometer, settings and
		// chatHeadsManager are still null. That callback must not depend on those three fields.
		CoordinatorMembersInjector.onInjected(instance);
		injectNavigationTimer(instance, navigationTimer.b());
		injectSettings(instance, settings.b());
		injectChatHeadsManager(instance, chatHeadsManager.b());
	}

}
