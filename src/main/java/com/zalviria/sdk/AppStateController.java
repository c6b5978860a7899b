package com.zalviria.sdk;

import dagger.Lazy;
import kotlin.jvm.internal.Reflection;

/**
 * The state in which the participant uses the app itself before the final questionnaire: the
 * SDK's screen is taken away, and coming back to the app asks whether to go on to the
 * questionnaire (through the notification it goes on at once).
 */
public final class AppStateController extends BaseActionHandler {
    public NavigationManager navigationManager;
    public ResourceManager resourceManager;
    public AppStateProvider appStateProvider;
    public TaskInfoManager taskState;
    public VideoManager videoManager;
    public Analytics analytics;
    public NotificationIntentManager notificationIntentManager;
    public Lazy<VideoRecordManager> recordManager;
    public TaskData taskData;
    public CheckListConfig checkListConfig;
    public ApplicationUtils applicationUtils;
    public AppCloseDetector appCloseDetector;

    @Override
    public void attachActivity() {
        getPresentationManager().withRemoveContent().withDismiss().present();
    }

    @Override
    public void handleAction(final Action2 action) {
        switch (action.getIdentifier()) {
            case AppWillEnterForeground:
                getStateMachine().changeStateByType(Reflection.getOrCreateKotlinClass(AppReturnAlertController.class));
                return;
            case AppReturnByNotification:
                getStateMachine().changeStateByType(Reflection.getOrCreateKotlinClass(FinalQuestionActionHandler.class));
                return;
            default:
                getStateMachine().handleUnimplementedAction(action);
        }
    }
}
