/*
 * Dagger members injector for TooltipModelMapper: injectMembers fetches a ResourceManager and a
 * DeviceUtils from their providers and writes them into the mapper's public fields, which
 * populateModel needs. The static inject methods set one field each, so code can wire a mapper
 * without a provider.
 */
package com.zalviria.sdk.task.tooltip;

import com.zalviria.sdk.DeviceUtils;
import dagger.MembersInjector;
import javax.inject.Provider;
import com.zalviria.sdk.ResourceManager;

public final class TooltipModelMapperMembersInjector implements MembersInjector<TooltipModelMapper> {
    private final Provider<ResourceManager> resourceManagerProvider;
    private final Provider<DeviceUtils> deviceUtilsProvider;

    public TooltipModelMapperMembersInjector(Provider<ResourceManager> resourceManagerProvider, Provider<DeviceUtils> deviceUtilsProvider) {
        this.resourceManagerProvider = resourceManagerProvider;
        this.deviceUtilsProvider = deviceUtilsProvider;
    }

    public static MembersInjector<TooltipModelMapper> create(Provider<ResourceManager> resourceManagerProvider, Provider<DeviceUtils> deviceUtilsProvider) {
        return new TooltipModelMapperMembersInjector(resourceManagerProvider, deviceUtilsProvider);
    }

    public static void injectResourceManager(TooltipModelMapper mapper, ResourceManager resourceManager) {
        mapper.resourceManager = resourceManager;
    }

    public static void injectDeviceUtils(TooltipModelMapper mapper, DeviceUtils deviceUtils) {
        mapper.deviceUtils = deviceUtils;
    }

    @Override
    public void injectMembers(TooltipModelMapper mapper) {
        // Providers are queried on every call, so each injection takes whatever instance the
        // provider gives at that time.
        injectResourceManager(mapper, resourceManagerProvider.get());
        injectDeviceUtils(mapper, deviceUtilsProvider.get());
    }
}
