/*
 * Dagger members injector for PendingSnapshots that writes the package-private sessionProvider
 * field directly.
 */
package com.zalviria.sdk;

import dagger.internal.DoubleCheck;
import dagger.MembersInjector;
import dagger.Lazy;
import javax.inject.Provider;

public final class PendingSnapshotsInjector implements MembersInjector<PendingSnapshots> {
  private final Provider<VideoManager> sessionProvider;

  public PendingSnapshotsInjector(Provider<VideoManager> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }

  public static MembersInjector<PendingSnapshots> create(
      Provider<VideoManager> sessionProvider) {
    return new PendingSnapshotsInjector(sessionProvider);
  }

  @Override
  public void injectMembers(PendingSnapshots instance) {
    // DoubleCheck.lazy wraps the provider, so the VideoManager is fetched on the first get and the
    // same object is returned after that.
    injectSessionProvider(instance, DoubleCheck.lazy(sessionProvider));
  }

  public static void injectSessionProvider(PendingSnapshots instance,
      Lazy<VideoManager> sessionProvider) {
    instance.sessionProvider = sessionProvider;
  }
}
