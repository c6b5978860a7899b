package com.zalviria.sdk;

import com.zalviria.sdk.facetime.FaceTimeManager;
import javax.inject.Provider;

/**
 * Sets the members that every task state takes from TaskStateController; the members injectors
 * of the task states call it, by name or by the type of the member.
 */
public final class BaseInjector {
    private BaseInjector() {
    }

    public static void injectNavigationManager(TaskStateController instance, NavigationManager value) {
        instance.setAutomaticTouchInterceptManager(value);
    }

    public static void injectAppStateProvider(TaskStateController instance, AppStateProvider value) {
        instance.setClickStreamEventManager(value);
    }

    public static void injectTaskElapsedTimeManager(TaskStateController instance, TaskElapsedTimeManager value) {
        instance.setTaskElapsedTimeManager(value);
    }

    public static void injectTaskState(TaskStateController instance, TaskInfoManager value) {
        instance.setTaskInfoManager(value);
    }

    public static void injectFaceTimeManager(TaskStateController instance, FaceTimeManager value) {
        instance.setFaceTimeManager(value);
    }

    public static void injectResourceManager(TaskStateController instance, ResourceManager value) {
        instance.setResourceManager(value);
    }

    public static void injectVideoRecordManager(TaskStateController instance, VideoRecordManager value) {
        instance.setRecordManager(value);
    }

    public static void injectBlockUrlCheckManager(TaskStateController instance, BlockUrlCheckManager value) {
        instance.setBlockUrlCheckManager(value);
    }

    public static void injectUrlInterceptManager(TaskStateController instance, UrlInterceptManager value) {
        instance.setUrlInterceptManager(value);
    }

    public static void injectAnalytics(TaskStateController instance, Analytics value) {
        instance.setEventManager(value);
    }

    public static void injectSyncHttpOperationQueue(TaskStateController instance, SyncHttpOperationQueue value) {
        instance.setSyncHttpOperationQueue(value);
    }

    public static void injectTaskChronometer(TaskStateController instance, TaskChronometer value) {
        instance.setNavigationTaskChronometer(value);
    }

    public static void injectTaskData(TaskStateController instance, TaskData value) {
        instance.setStudyManager(value);
    }

    public static void injectFlowOperation(TaskStateController instance, Provider<ActionOperation> value) {
        instance.setFlowOperation(value);
    }

    public static void injectPermissionsUtils(TaskStateController instance, PermissionsUtils value) {
        instance.setPermissionsUtils(value);
    }

    public static void inject(TaskStateController instance, NavigationManager value) {
        injectNavigationManager(instance, value);
    }

    public static void inject(TaskStateController instance, AppStateProvider value) {
        injectAppStateProvider(instance, value);
    }

    public static void inject(TaskStateController instance, TaskElapsedTimeManager value) {
        injectTaskElapsedTimeManager(instance, value);
    }

    public static void inject(TaskStateController instance, TaskInfoManager value) {
        injectTaskState(instance, value);
    }

    public static void inject(TaskStateController instance, FaceTimeManager value) {
        injectFaceTimeManager(instance, value);
    }

    public static void inject(TaskStateController instance, ResourceManager value) {
        injectResourceManager(instance, value);
    }

    public static void inject(TaskStateController instance, VideoRecordManager value) {
        injectVideoRecordManager(instance, value);
    }

    public static void inject(TaskStateController instance, BlockUrlCheckManager value) {
        injectBlockUrlCheckManager(instance, value);
    }

    public static void inject(TaskStateController instance, UrlInterceptManager value) {
        injectUrlInterceptManager(instance, value);
    }

    public static void inject(TaskStateController instance, Analytics value) {
        injectAnalytics(instance, value);
    }

    public static void inject(TaskStateController instance, SyncHttpOperationQueue value) {
        injectSyncHttpOperationQueue(instance, value);
    }

    public static void inject(TaskStateController instance, TaskChronometer value) {
        injectTaskChronometer(instance, value);
    }

    public static void inject(TaskStateController instance, TaskData value) {
        injectTaskData(instance, value);
    }

    public static void inject(TaskStateController instance, Provider<ActionOperation> value) {
        injectFlowOperation(instance, value);
    }

    public static void inject(TaskStateController instance, PermissionsUtils value) {
        injectPermissionsUtils(instance, value);
    }
}
