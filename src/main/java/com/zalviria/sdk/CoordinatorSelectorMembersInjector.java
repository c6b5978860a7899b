package com.zalviria.sdk;

/**
 * Injects Lazy wrappers rather than instances, so building the selector does not construct all
 * three coordinators.
 */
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

	public static void injectStudyManager(CoordinatorSelector coordinatorSelector, Lazy<TaskData> studyManager) {
	coordinatorSelector.studyManager = studyManager;
	}

	public static void injectTiCoordinator(CoordinatorSelector coordinatorSelector, Lazy<QuestionnaireScreen> tiCoordinator) {
	coordinatorSelector.coordinatorTI = tiCoordinator;
	}

	public static void injectTbCoordinator(CoordinatorSelector coordinatorSelector, Lazy<ActivityFinisher> tbCoordinator) {
	coordinatorSelector.coordinatorTB = tbCoordinator;
	}

	public static void injectTbmCoordinator(CoordinatorSelector coordinatorSelector, Lazy<ResourceDownloadScreen> tbmCoordinator) {
	coordinatorSelector.coordinatorTBM = tbmCoordinator;
	}

	/**
	 * Providers.b wraps each provider as a Lazy. The coordinator is built on the first call to its
	 * b(), not during injection.
	 */
	@Override
	public void injectMembers(CoordinatorSelector instance) {
		injectStudyManager(instance, Providers.b(studyManagerProvider));
		injectTiCoordinator(instance, Providers.b(tiCoordinatorProvider));
		injectTbCoordinator(instance, Providers.b(tbCoordinatorProvider));
		injectTbmCoordinator(instance, Providers.b(tbmCoordinatorProvider));
	}


}
