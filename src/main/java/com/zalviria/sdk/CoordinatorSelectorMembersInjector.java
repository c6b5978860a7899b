/*
 * Dagger members injector for CoordinatorSelector that wraps the TaskData provider and the three
 * coordinator providers in Lazy holders and stores them in the selector's public fields. The
 * constructor and create only keep the providers, and nothing is requested from them until a
 * holder's get() runs.
 */
package com.zalviria.sdk;

import dagger.internal.DoubleCheck;
import dagger.MembersInjector;
import dagger.Lazy;
import javax.inject.Provider;

public final class CoordinatorSelectorMembersInjector implements MembersInjector<CoordinatorSelector> {
	private final Provider<TaskData> studyManagerProvider;
	private final Provider<QuestionnaireScreen> tiCoordinatorProvider;
	private final Provider<ActivityFinisher> tbCoordinatorProvider;
	private final Provider<ResourceDownloadScreen> tbmCoordinatorProvider;

	public CoordinatorSelectorMembersInjector(Provider<TaskData> studyManagerProvider, Provider<QuestionnaireScreen> tiCoordinatorProvider, Provider<ActivityFinisher> tbCoordinatorProvider, Provider<ResourceDownloadScreen> tbmCoordinatorProvider) {
		this.studyManagerProvider = studyManagerProvider;
		this.tiCoordinatorProvider = tiCoordinatorProvider;
		this.tbCoordinatorProvider = tbCoordinatorProvider;
		this.tbmCoordinatorProvider = tbmCoordinatorProvider;
	}

	public static MembersInjector<CoordinatorSelector> create(Provider<TaskData> studyManagerProvider, Provider<QuestionnaireScreen> tiCoordinatorProvider, Provider<ActivityFinisher> tbCoordinatorProvider, Provider<ResourceDownloadScreen> tbmCoordinatorProvider) {
	return new CoordinatorSelectorMembersInjector(studyManagerProvider, tiCoordinatorProvider, tbCoordinatorProvider, tbmCoordinatorProvider);
	}

	/**
	 * Plain assignment. If it never runs, select throws UninitializedPropertyAccessException for
	 * studyManager.
	 */
	public static void injectStudyManager(CoordinatorSelector coordinatorSelector, Lazy<TaskData> studyManager) {
	coordinatorSelector.studyManager = studyManager;
	}

	/**
	 * Fills coordinatorTI, the holder that select uses for TaskType.TI.
	 */
	public static void injectTiCoordinator(CoordinatorSelector coordinatorSelector, Lazy<QuestionnaireScreen> tiCoordinator) {
	coordinatorSelector.coordinatorTI = tiCoordinator;
	}

	/**
	 * Fills coordinatorTB, used for TaskType.TB.
	 */
	public static void injectTbCoordinator(CoordinatorSelector coordinatorSelector, Lazy<ActivityFinisher> tbCoordinator) {
	coordinatorSelector.coordinatorTB = tbCoordinator;
	}

	/**
	 * Fills coordinatorTBM, used for TaskType.TBM.
	 */
	public static void injectTbmCoordinator(CoordinatorSelector coordinatorSelector, Lazy<ResourceDownloadScreen> tbmCoordinator) {
	coordinatorSelector.coordinatorTBM = tbmCoordinator;
	}

	/**
	 * DoubleCheck.b wraps each provider as a Lazy. The coordinator is built on the first call to its
	 * b(), not during injection.
	 */
	@Override
	public void injectMembers(CoordinatorSelector instance) {
		// DoubleCheck.lazy keeps the first value it obtains, so later get() calls on the same
		// holder return that instance. A second injected selector gets new holders, and so its own
		// coordinators, unless the providers return shared objects.
		injectStudyManager(instance, DoubleCheck.lazy(studyManagerProvider));
		injectTiCoordinator(instance, DoubleCheck.lazy(tiCoordinatorProvider));
		injectTbCoordinator(instance, DoubleCheck.lazy(tbCoordinatorProvider));
		injectTbmCoordinator(instance, DoubleCheck.lazy(tbmCoordinatorProvider));
	}


}
