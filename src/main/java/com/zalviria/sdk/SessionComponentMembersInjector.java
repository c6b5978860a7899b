/*
 * Dagger members injector for Coordinator that sets twelve fields from twelve providers, among
 * them the CoordinatorSelector that picks the task-type coordinator. As in the other injectors,
 * several setter names follow the provider and not the field written, and the setters are plain
 * assignments. No hook runs after the last one.
 */
package com.zalviria.sdk;

import dagger.MembersInjector;
import javax.inject.Provider;
import com.zalviria.sdk.intercept.InterceptManager;
import com.zalviria.sdk.log.Logger;
import com.zalviria.sdk.presentation.PresentationManager;

public final class SessionComponentMembersInjector implements MembersInjector<Coordinator> {
	private Provider<CoordinatorSelector> coordinatorSelectorProvider;
	private Provider<NotificationIntentManager> serverConnectorProvider;
	private Provider<InterceptManager> interceptorProvider;
	private Provider<Analytics> analyticsProvider;
	private Provider<VideoRecordManager> preferencesProvider;
	private Provider<ValidManager> databaseProvider;
	private Provider<ActivityLauncher> activityLauncherProvider;
	private Provider<UrlGenerator> httpClientProvider;
	private Provider<Logger> loggerProvider;
	private Provider<PresentationManager> presenterProvider;
	private Provider<ActionFactory> dialogManagerProvider;
	private Provider<StateMachine> eventBusProvider;

	/**
	 * The selector is stored in coordinatorFactory.
	 */
	public static void injectCoordinatorSelector(Coordinator coordinator, CoordinatorSelector coordinatorSelector) {
		coordinator.coordinatorFactory = coordinatorSelector;
	}

	/**
	 * Writes the NotificationIntentManager to notificationIntentManager.
	 */
	public static void injectServerConnector(Coordinator coordinator, NotificationIntentManager notificationIntentManager) {
		coordinator.notificationIntentManager = notificationIntentManager;
	}

	public static void injectInterceptor(Coordinator coordinator, InterceptManager interceptManager) {
		coordinator.interceptManager = interceptManager;
	}

	/**
	 * The Analytics instance is stored in eventManager.
	 */
	public static void injectAnalytics(Coordinator coordinator, Analytics eventManager) {
		coordinator.eventManager = eventManager;
	}

	/**
	 * Writes the VideoRecordManager to recordManager.
	 */
	public static void injectPreferences(Coordinator coordinator, VideoRecordManager recordManager) {
		coordinator.recordManager = recordManager;
	}

	public static void injectDatabase(Coordinator coordinator, ValidManager validManager) {
		coordinator.validManager = validManager;
	}

	/**
	 * The ActivityLauncher is stored in gestureManager.
	 */
	public static void injectActivityLauncher(Coordinator coordinator, ActivityLauncher gestureManager) {
		coordinator.gestureManager = gestureManager;
	}

	/**
	 * Writes the UrlGenerator to urlGenerator.
	 */
	public static void injectHttpClient(Coordinator coordinator, UrlGenerator urlGenerator) {
		coordinator.urlGenerator = urlGenerator;
	}

	public static void injectLogger(Coordinator coordinator, Logger log) {
		coordinator.log = log;
	}

	public static void injectPresenter(Coordinator coordinator, PresentationManager presentationManager) {
		coordinator.presentationManager = presentationManager;
	}

	public static void injectDialogManager(Coordinator coordinator, ActionFactory actionFactory) {
		coordinator.actionFactory = actionFactory;
	}

	/**
	 * This is the setter that fills the stateMachine field.
	 */
	public static void injectEventBus(Coordinator coordinator, StateMachine stateMachine) {
		coordinator.stateMachine = stateMachine;
	}

	@Override
	public void injectMembers(Coordinator instance) {
		// If coordinatorSelectorProvider is a CoordinatorSelectorProvider, each injection builds a
		// fresh selector, so each Coordinator lazily creates its own task-type coordinators.
		injectCoordinatorSelector(instance, coordinatorSelectorProvider.get());
		injectServerConnector(instance, serverConnectorProvider.get());
		injectInterceptor(instance, interceptorProvider.get());
		injectAnalytics(instance, analyticsProvider.get());
		injectPreferences(instance, preferencesProvider.get());
		injectDatabase(instance, databaseProvider.get());
		injectActivityLauncher(instance, activityLauncherProvider.get());
		injectHttpClient(instance, httpClientProvider.get());
		injectLogger(instance, loggerProvider.get());
		injectPresenter(instance, presenterProvider.get());
		injectDialogManager(instance, dialogManagerProvider.get());
		injectEventBus(instance, eventBusProvider.get());
	}


}
