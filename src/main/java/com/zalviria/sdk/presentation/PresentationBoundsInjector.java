/*
 * Supplies a BoundsLayoutFactory's two fields from Dagger providers; injectMembers resolves
 * DeviceUtils first and ChatHeadsLocator second, with one get() each per call.
 */
package com.zalviria.sdk.presentation;

import com.zalviria.sdk.DeviceUtils;
import dagger.MembersInjector;
import javax.inject.Provider;
import com.zalviria.sdk.chatheads.ChatHeadsLocator;

public final class PresentationBoundsInjector implements MembersInjector<BoundsLayoutFactory> {
  private final Provider<DeviceUtils> deviceUtilsProvider;

  private final Provider<ChatHeadsLocator> chatHeadsLocatorProvider;

  public PresentationBoundsInjector(Provider<DeviceUtils> deviceUtilsProvider, Provider<ChatHeadsLocator> chatHeadsLocatorProvider) {
    this.deviceUtilsProvider = deviceUtilsProvider;
    this.chatHeadsLocatorProvider = chatHeadsLocatorProvider;
  }

  public static MembersInjector<BoundsLayoutFactory> create(Provider<DeviceUtils> deviceUtilsProvider, Provider<ChatHeadsLocator> chatHeadsLocatorProvider) {
    return new PresentationBoundsInjector(deviceUtilsProvider, chatHeadsLocatorProvider);
  }

  public static void injectChatHeadsLocator(BoundsLayoutFactory boundsLayoutFactory, ChatHeadsLocator chatHeadsLocator) {
    boundsLayoutFactory.chatHeadsLocator = chatHeadsLocator;
  }

  public static void injectDeviceUtils(BoundsLayoutFactory boundsLayoutFactory, DeviceUtils deviceUtils) {
    boundsLayoutFactory.deviceUtils = deviceUtils;
  }

  @Override
  public void injectMembers(BoundsLayoutFactory boundsLayoutFactory) {
    // Both must be set before the factory builds a top-bar or side layout, since computeTopMargin
    // throws UninitializedPropertyAccessException for either null field; the centred and portrait
    // paths never read them.
    injectDeviceUtils(boundsLayoutFactory, this.deviceUtilsProvider.get());
    injectChatHeadsLocator(boundsLayoutFactory, this.chatHeadsLocatorProvider.get());
  }
}
