package com.zalviria.sdk;

import android.content.Context;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class StorageChecker_MembersInjector implements MembersInjector<StorageChecker> {
  private final Provider<Context> contextProvider;

  public StorageChecker_MembersInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<StorageChecker> create(Provider<Context> contextProvider) {
    return new StorageChecker_MembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(StorageChecker instance) {
    instance.context = contextProvider.get();
  }
}
