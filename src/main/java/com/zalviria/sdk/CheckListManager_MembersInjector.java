package com.zalviria.sdk;

import com.zalviria.sdk.checklist.media.MediaCheckStep;
import com.zalviria.sdk.checklist.ok.OkCheckStep;
import com.zalviria.sdk.checklist.permissions.PermissionsCheckStep;
import com.zalviria.sdk.checklist.storage.CheckStorageStep;
import com.zalviria.sdk.checklist.tutorial.TutorialPresenter;
import com.zalviria.sdk.log.Logger;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects the members of CheckListManager from the component's providers.
 */
public final class CheckListManager_MembersInjector implements MembersInjector<CheckListManager> {
    private final Provider<CheckListConfig> studyUtilsProvider;
    private final Provider<OkCheckStep> checkOkProvider;
    private final Provider<PermissionsCheckStep> checkPermissionsProvider;
    private final Provider<TutorialPresenter> checkTutorialProvider;
    private final Provider<MediaCheckStep> checkMediaProvider;
    private final Provider<CheckStorageStep> checkStorageProvider;
    private final Provider<DeviceUtils> deviceUtilsProvider;
    private final Provider<PermissionsUtils> permissionsUtilsProvider;
    private final Provider<Logger> logProvider;
    private final Provider<StateMachine> stateMachineProvider;
    private final Provider<ResourceManager> resourceManagerProvider;

    public CheckListManager_MembersInjector(Provider<CheckListConfig> studyUtilsProvider, Provider<OkCheckStep> checkOkProvider, Provider<PermissionsCheckStep> checkPermissionsProvider, Provider<TutorialPresenter> checkTutorialProvider, Provider<MediaCheckStep> checkMediaProvider, Provider<CheckStorageStep> checkStorageProvider, Provider<DeviceUtils> deviceUtilsProvider, Provider<PermissionsUtils> permissionsUtilsProvider, Provider<Logger> logProvider, Provider<StateMachine> stateMachineProvider, Provider<ResourceManager> resourceManagerProvider) {
        this.studyUtilsProvider = studyUtilsProvider;
        this.checkOkProvider = checkOkProvider;
        this.checkPermissionsProvider = checkPermissionsProvider;
        this.checkTutorialProvider = checkTutorialProvider;
        this.checkMediaProvider = checkMediaProvider;
        this.checkStorageProvider = checkStorageProvider;
        this.deviceUtilsProvider = deviceUtilsProvider;
        this.permissionsUtilsProvider = permissionsUtilsProvider;
        this.logProvider = logProvider;
        this.stateMachineProvider = stateMachineProvider;
        this.resourceManagerProvider = resourceManagerProvider;
    }

    public static MembersInjector<CheckListManager> create(Provider<CheckListConfig> studyUtilsProvider, Provider<OkCheckStep> checkOkProvider, Provider<PermissionsCheckStep> checkPermissionsProvider, Provider<TutorialPresenter> checkTutorialProvider, Provider<MediaCheckStep> checkMediaProvider, Provider<CheckStorageStep> checkStorageProvider, Provider<DeviceUtils> deviceUtilsProvider, Provider<PermissionsUtils> permissionsUtilsProvider, Provider<Logger> logProvider, Provider<StateMachine> stateMachineProvider, Provider<ResourceManager> resourceManagerProvider) {
        return new CheckListManager_MembersInjector(studyUtilsProvider, checkOkProvider, checkPermissionsProvider, checkTutorialProvider, checkMediaProvider, checkStorageProvider, deviceUtilsProvider, permissionsUtilsProvider, logProvider, stateMachineProvider, resourceManagerProvider);
    }

    public static void injectStudyUtils(CheckListManager instance, CheckListConfig studyUtils) {
        instance.setStudyUtils(studyUtils);
    }

    public static void injectCheckOk(CheckListManager instance, OkCheckStep checkOk) {
        instance.setCheckOk(checkOk);
    }

    public static void injectCheckPermissions(CheckListManager instance, PermissionsCheckStep checkPermissions) {
        instance.setCheckPermissions(checkPermissions);
    }

    public static void injectCheckTutorial(CheckListManager instance, TutorialPresenter checkTutorial) {
        instance.setCheckTutorial(checkTutorial);
    }

    public static void injectCheckMedia(CheckListManager instance, MediaCheckStep checkMedia) {
        instance.setCheckMedia(checkMedia);
    }

    public static void injectCheckStorage(CheckListManager instance, CheckStorageStep checkStorage) {
        instance.setCheckStorage(checkStorage);
    }

    public static void injectDeviceUtils(CheckListManager instance, DeviceUtils deviceUtils) {
        instance.setDeviceUtils(deviceUtils);
    }

    public static void injectPermissionsUtils(CheckListManager instance, PermissionsUtils permissionsUtils) {
        instance.setPermissionsUtils(permissionsUtils);
    }

    public static void injectLog(CheckListManager instance, Logger log) {
        instance.setLog(log);
    }

    public static void injectStateMachine(CheckListManager instance, StateMachine stateMachine) {
        instance.setStateMachine(stateMachine);
    }

    public static void injectResourceManager(CheckListManager instance, ResourceManager resourceManager) {
        instance.setResourceManager(resourceManager);
    }

    @Override
    public void injectMembers(CheckListManager instance) {
        injectStudyUtils(instance, studyUtilsProvider.get());
        injectCheckOk(instance, checkOkProvider.get());
        injectCheckPermissions(instance, checkPermissionsProvider.get());
        injectCheckTutorial(instance, checkTutorialProvider.get());
        injectCheckMedia(instance, checkMediaProvider.get());
        injectCheckStorage(instance, checkStorageProvider.get());
        injectDeviceUtils(instance, deviceUtilsProvider.get());
        injectPermissionsUtils(instance, permissionsUtilsProvider.get());
        injectLog(instance, logProvider.get());
        injectStateMachine(instance, stateMachineProvider.get());
        injectResourceManager(instance, resourceManagerProvider.get());
    }
}
