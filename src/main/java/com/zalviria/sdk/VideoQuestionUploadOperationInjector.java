/*
 * Sets the four collaborators a VideoQuestionUploadOperation needs: logger, study configuration,
 * application info and the SurveyManager that receives its result. Each provider is asked once per
 * injected operation, and the resolved objects go straight into the operation's public fields.
 * Whether operations share one SurveyManager depends on the scope of the provider passed to
 * create().
 */
package com.zalviria.sdk;

import dagger.MembersInjector;
import javax.inject.Provider;
import com.zalviria.sdk.log.Logger;

public final class VideoQuestionUploadOperationInjector implements MembersInjector<VideoQuestionUploadOperation> {
    private final Provider<Logger> loggerProvider;
    private final Provider<CheckListConfig> studyUtilsProvider;
    private final Provider<ApplicationUtils> applicationUtilsProvider;
    private final Provider<SurveyManager> queueManagerProvider;

    public VideoQuestionUploadOperationInjector(Provider<Logger> loggerProvider, Provider<CheckListConfig> studyUtilsProvider, Provider<ApplicationUtils> applicationUtilsProvider, Provider<SurveyManager> queueManagerProvider) {
        this.loggerProvider = loggerProvider;
        this.studyUtilsProvider = studyUtilsProvider;
        this.applicationUtilsProvider = applicationUtilsProvider;
        this.queueManagerProvider = queueManagerProvider;
    }

    public static MembersInjector<VideoQuestionUploadOperation> create(Provider<Logger> loggerProvider, Provider<CheckListConfig> checkListConfigProvider, Provider<ApplicationUtils> applicationUtilsProvider, Provider<SurveyManager> surveyManagerProvider) {
        return new VideoQuestionUploadOperationInjector(loggerProvider, checkListConfigProvider, applicationUtilsProvider, surveyManagerProvider);
    }

    /**
     * The static setters let a single member be injected without the full injectMembers() call.
     */
    public static void injectQueueManager(VideoQuestionUploadOperation operation, SurveyManager surveyManager) {
        operation.queueManager = surveyManager;
    }

    public static void injectLogger(VideoQuestionUploadOperation operation, Logger logger) {
        operation.logger = logger;
    }

    public static void injectApplicationUtils(VideoQuestionUploadOperation operation, ApplicationUtils applicationUtils) {
        operation.applicationUtils = applicationUtils;
    }

    public static void injectStudyUtils(VideoQuestionUploadOperation operation, CheckListConfig checkListConfig) {
        operation.studyUtils = checkListConfig;
    }

    @Override
    public void injectMembers(VideoQuestionUploadOperation operation) {
        // cancel() reads all four fields, so injection must finish before the operation is handed
        // to SurveyManager.enqueue().
        injectLogger(operation, this.loggerProvider.get());
        injectStudyUtils(operation, this.studyUtilsProvider.get());
        injectApplicationUtils(operation, this.applicationUtilsProvider.get());
        // cancel() reports success and retries to this SurveyManager.
        injectQueueManager(operation, this.queueManagerProvider.get());
    }
}
