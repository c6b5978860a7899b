/*
 * Dagger members injector that fills the five package-private dependency fields of an
 * AppCloseDetector, taking one value from each Provider on every injectMembers call. The static
 * inject methods are plain field setters that can be called without an instance of this class, and
 * create is the static factory that pairs the five providers with a new injector.
 */
package com.zalviria.sdk;

import dagger.MembersInjector;
import javax.inject.Provider;
import com.zalviria.sdk.log.Logger;

public final class AppCloseDetectorMembersInjector implements MembersInjector<AppCloseDetector> {
	private final Provider<ApplicationUtils> settingsProvider;
	private final Provider<Clock> clockProvider;
	private final Provider<StateMachine> eventBusProvider;
	private final Provider<Logger> loggerProvider;
	private final Provider<TaskData> studyManagerProvider;

	public AppCloseDetectorMembersInjector(Provider<ApplicationUtils> settingsProvider, Provider<Clock> clockProvider, Provider<StateMachine> eventBusProvider, Provider<Logger> loggerProvider, Provider<TaskData> studyManagerProvider) {
		this.settingsProvider = settingsProvider;
		this.clockProvider = clockProvider;
		this.eventBusProvider = eventBusProvider;
		this.loggerProvider = loggerProvider;
		this.studyManagerProvider = studyManagerProvider;
	}

	public static MembersInjector<AppCloseDetector> create(Provider<ApplicationUtils> settingsProvider, Provider<Clock> clockProvider, Provider<StateMachine> eventBusProvider, Provider<Logger> loggerProvider, Provider<TaskData> studyManagerProvider) {
	return new AppCloseDetectorMembersInjector(settingsProvider, clockProvider, eventBusProvider, loggerProvider, studyManagerProvider);
	}

	/**
	 * Assigns directly with no null check, as do the other four setters.
	 */
	public static void injectSettings(AppCloseDetector appCloseDetector, ApplicationUtils settings) {
	appCloseDetector.settings = settings;
	}

	public static void injectClock(AppCloseDetector appCloseDetector, Clock clock) {
	appCloseDetector.clock = clock;
	}

	public static void injectEventBus(AppCloseDetector appCloseDetector, StateMachine eventBus) {
	appCloseDetector.eventBus = eventBus;
	}

	public static void injectLogger(AppCloseDetector appCloseDetector, Logger logger) {
	appCloseDetector.logger = logger;
	}

	public static void injectStudyManager(AppCloseDetector appCloseDetector, TaskData studyManager) {
	appCloseDetector.studyManager = studyManager;
	}

	@Override
	public void injectMembers(AppCloseDetector instance) {
		injectSettings(instance, settingsProvider.get());
		injectClock(instance, clockProvider.get());
		injectEventBus(instance, eventBusProvider.get());
		injectLogger(instance, loggerProvider.get());
		injectStudyManager(instance, studyManagerProvider.get());
	}


}
