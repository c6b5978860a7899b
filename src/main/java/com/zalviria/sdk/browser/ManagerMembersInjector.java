/*
 * Dagger members injector that sets six fields of an inner browser manager from six providers: a
 * logger, an alert dialog helper, a context, a video record manager, a strings loader and a
 * coordinator selector. injectMembers calls each provider once and assigns the result through the
 * matching static inject method. Each of those methods can also be called directly to set a single
 * field.
 */
package com.zalviria.sdk.browser;

import android.content.Context;

import com.zalviria.sdk.AlertDialogHelper;
import com.zalviria.sdk.CoordinatorSelector;
import dagger.MembersInjector;
import javax.inject.Provider;
import com.zalviria.sdk.VideoRecordManager;
import com.zalviria.sdk.log.Logger;

public final class ManagerMembersInjector implements MembersInjector<InnerBrowserManager> {
  private final Provider<Logger> logWriterProvider;

  private final Provider<AlertDialogHelper> trackerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<VideoRecordManager> settingsProvider;

  private final Provider<BrowserStringsLoader> textsLoaderProvider;

  private final Provider<CoordinatorSelector> sessionProvider;

  /**
   * The providers are only stored here, and none is called until injectMembers runs.
   */
  public ManagerMembersInjector(
      Provider<Logger> logWriterProvider,
      Provider<AlertDialogHelper> trackerProvider,
      Provider<Context> contextProvider,
      Provider<VideoRecordManager> settingsProvider,
      Provider<BrowserStringsLoader> textsLoaderProvider,
      Provider<CoordinatorSelector> sessionProvider) {
    this.logWriterProvider = logWriterProvider;
    this.trackerProvider = trackerProvider;
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
    this.textsLoaderProvider = textsLoaderProvider;
    this.sessionProvider = sessionProvider;
  }

  /**
   * Static factory taking the same arguments in the same order as the constructor. Since all six
   * provider types differ, passing them in the wrong order fails to compile.
   */
  public static MembersInjector<InnerBrowserManager> create(
      Provider<Logger> logWriterProvider,
      Provider<AlertDialogHelper> trackerProvider,
      Provider<Context> contextProvider,
      Provider<VideoRecordManager> settingsProvider,
      Provider<BrowserStringsLoader> textsLoaderProvider,
      Provider<CoordinatorSelector> sessionProvider) {
    return new ManagerMembersInjector(
        logWriterProvider,
        trackerProvider,
        contextProvider,
        settingsProvider,
        textsLoaderProvider,
        sessionProvider);
  }

  /**
   * Each static injector writes one field directly with no null check, so a null value is stored
   * as it is.
   */
  public static void injectContext(InnerBrowserManager instance, Context context) {
    instance.context = context;
  }

  public static void injectSession(InnerBrowserManager instance, CoordinatorSelector session) {
    instance.session = session;
  }

  public static void injectTextsLoader(InnerBrowserManager instance,
      BrowserStringsLoader textsLoader) {
    instance.textsLoader = textsLoader;
  }

  public static void injectSettings(InnerBrowserManager instance, VideoRecordManager settings) {
    instance.settings = settings;
  }

  public static void injectLogWriter(InnerBrowserManager instance, Logger logWriter) {
    instance.logWriter = logWriter;
  }

  public static void injectTracker(InnerBrowserManager instance, AlertDialogHelper tracker) {
    instance.tracker = tracker;
  }

  @Override
  public void injectMembers(InnerBrowserManager instance) {
    // Fields are assigned in this fixed order. If a provider throws, the fields injected before it
    // keep their new values and the later ones are left unchanged.
    injectLogWriter(instance, logWriterProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectContext(instance, contextProvider.get());
    injectSettings(instance, settingsProvider.get());
    injectTextsLoader(instance, textsLoaderProvider.get());
    injectSession(instance, sessionProvider.get());
  }
}
