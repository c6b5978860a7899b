/*
 * Contract for injecting the application object, called once from InjectingApplication.onCreate.
 */
package app.di;

import com.galberio.mobile.android.UpsApp;

public interface ApplicationInjector {
    void inject(final UpsApp application);
}
