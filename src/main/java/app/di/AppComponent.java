package app.di;

import android.content.Context;

import com.galberio.mobile.android.UpsApp;

/**
 * The application's injector component, written by hand: it injects the application.
 */
public final class AppComponent implements ApplicationInjector, Injector {
    @Override
    public void inject(final UpsApp application) {
        Context context = application.getApplicationContext();
        UpsApp.instance = application;
        UpsApp.appContext = context != null ? context : application;
    }
}
