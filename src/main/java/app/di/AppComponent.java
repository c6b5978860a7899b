package app.di;

import android.content.Context;

import app.auth2.ApiService;
import app.support.AppConfig;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.module.kotlin.ExtensionsKt;
import com.galberio.mobile.android.UpsApp;

import retrofit2.Retrofit;
import retrofit2.converter.jackson.JacksonConverterFactory;

/**
 * The application's injector component, written by hand: it injects the application and hands
 * out the app's web service.
 */
public final class AppComponent implements ApplicationInjector, Injector {
    private volatile ApiService apiService;

    @Override
    public void inject(final UpsApp application) {
        Context context = application.getApplicationContext();
        UpsApp.instance = application;
        UpsApp.appContext = context != null ? context : application;
    }

    /**
     * The one Retrofit client of the web service, on AppConfig.baseUrl (a setting), built on
     * first use. The models carry Jackson annotations; fields they don't name are skipped.
     */
    public ApiService apiService() {
        if (apiService == null) {
            synchronized (this) {
                if (apiService == null) {
                    apiService = new Retrofit.Builder().baseUrl(AppConfig.baseUrl)
                            .addConverterFactory(JacksonConverterFactory.create(ExtensionsKt.jacksonObjectMapper()
                                    .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)))
                            .build().create(ApiService.class);
                }
            }
        }
        return apiService;
    }
}
