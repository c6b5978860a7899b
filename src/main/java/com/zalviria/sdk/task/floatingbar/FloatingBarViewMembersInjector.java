/*
 * A Dagger members injector that fills nine fields of a FloatingBarManager, one from each of its
 * providers. injectMembers calls get() on every provider each time it runs and hands the result to
 * the matching static inject method. Whether get() returns a shared or a new instance depends on
 * how that provider is bound. The static methods also let a generated component set any single
 * field directly.
 */
package com.zalviria.sdk.task.floatingbar;

import com.zalviria.sdk.ActionFactory;
import com.zalviria.sdk.DeviceUtils;
import dagger.MembersInjector;
import javax.inject.Provider;
import com.zalviria.sdk.VideoRecordManager;
import com.zalviria.sdk.ResourceManager;
import com.zalviria.sdk.StateMachine;
import com.zalviria.sdk.TaskData;
import com.zalviria.sdk.facetime.FaceTimeManager;
import com.zalviria.sdk.log.Logger;

public final class FloatingBarViewMembersInjector implements MembersInjector<FloatingBarManager>
{
    private final Provider<DeviceUtils> deviceUtilsProvider;
    private final Provider<ResourceManager> configProvider;
    private final Provider<VideoRecordManager> recordManagerProvider;
    private final Provider<ActionFactory> actionFactoryProvider;
    private final Provider<StateMachine> stateMachineProvider;
    private final Provider<Logger> logProvider;
    /**
     * Feeds the floatingBarModelMapper field.
     */
    private final Provider<FloatingBarModelMapper> modelProvider;
    /**
     * Feeds the manager's sessionManager field through injectTaskSession.
     */
    private final Provider<TaskData> studyManagerProvider;
    private final Provider<FaceTimeManager> faceTimeProvider;
    
    /**
     * The parameter order (logger, resources, record, task data, face-time, mapper, state machine,
     * action factory, device utils) differs from the field order above, so callers must follow
     * this signature.
     */
    public FloatingBarViewMembersInjector(final Provider<Logger> logProvider, final Provider<ResourceManager> configProvider, final Provider<VideoRecordManager> recordManagerProvider, final Provider<TaskData> studyManagerProvider, final Provider<FaceTimeManager> faceTimeProvider, final Provider<FloatingBarModelMapper> modelProvider, final Provider<StateMachine> stateMachineProvider, final Provider<ActionFactory> actionFactoryProvider, final Provider<DeviceUtils> deviceUtilsProvider) {
        this.logProvider = logProvider;
        this.configProvider = configProvider;
        this.recordManagerProvider = recordManagerProvider;
        this.studyManagerProvider = studyManagerProvider;
        this.faceTimeProvider = faceTimeProvider;
        this.modelProvider = modelProvider;
        this.stateMachineProvider = stateMachineProvider;
        this.actionFactoryProvider = actionFactoryProvider;
        this.deviceUtilsProvider = deviceUtilsProvider;
    }
    
    public static MembersInjector<FloatingBarManager> create(final Provider<Logger> provider, final Provider<ResourceManager> provider2, final Provider<VideoRecordManager> provider3, final Provider<TaskData> provider4, final Provider<FaceTimeManager> provider5, final Provider<FloatingBarModelMapper> provider6, final Provider<StateMachine> provider7, final Provider<ActionFactory> provider8, final Provider<DeviceUtils> provider9) {
        // Passes the providers through in the same positional order as the constructor.
        return new FloatingBarViewMembersInjector(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9);
    }
    
    public static void injectActionFactory(final FloatingBarManager floatingBarManager, final ActionFactory actionFactory) {
        floatingBarManager.actionFactory = actionFactory;
    }
    
    public static void injectDeviceUtils(final FloatingBarManager floatingBarManager, final DeviceUtils deviceUtils) {
        floatingBarManager.deviceUtils = deviceUtils;
    }
    
    public static void injectFaceTimeManager(final FloatingBarManager floatingBarManager, final FaceTimeManager faceTimeManager) {
        floatingBarManager.faceTimeManager = faceTimeManager;
    }
    
    public static void injectFloatingBarModelMapper(final FloatingBarManager floatingBarManager, final FloatingBarModelMapper floatingBarModelMapper) {
        floatingBarManager.floatingBarModelMapper = floatingBarModelMapper;
    }
    
    public static void injectLogger(final FloatingBarManager floatingBarManager, final Logger logger) {
        floatingBarManager.logger = logger;
    }
    
    public static void injectRecordManager(final FloatingBarManager floatingBarManager, final VideoRecordManager recordManager) {
        floatingBarManager.recordManager = recordManager;
    }
    
    public static void injectResourcesManager(final FloatingBarManager floatingBarManager, final ResourceManager resourcesManager) {
        floatingBarManager.resourcesManager = resourcesManager;
    }
    
    public static void injectStateMachine(final FloatingBarManager floatingBarManager, final StateMachine stateMachine) {
        floatingBarManager.stateMachine = stateMachine;
    }
    
    public static void injectTaskSession(final FloatingBarManager floatingBarManager, final TaskData taskSession) {
        // The TaskData value is stored in a field named sessionManager.
        floatingBarManager.sessionManager = taskSession;
    }
    
    @Override
    public void injectMembers(final FloatingBarManager floatingBarManager) {
        // Fields are assigned in constructor order. Each provider is queried once per call.
        injectLogger(floatingBarManager, this.logProvider.get());
        injectResourcesManager(floatingBarManager, this.configProvider.get());
        injectRecordManager(floatingBarManager, this.recordManagerProvider.get());
        injectTaskSession(floatingBarManager, this.studyManagerProvider.get());
        injectFaceTimeManager(floatingBarManager, this.faceTimeProvider.get());
        injectFloatingBarModelMapper(floatingBarManager, this.modelProvider.get());
        injectStateMachine(floatingBarManager, this.stateMachineProvider.get());
        injectActionFactory(floatingBarManager, this.actionFactoryProvider.get());
        injectDeviceUtils(floatingBarManager, this.deviceUtilsProvider.get());
    }
}
