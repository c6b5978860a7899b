package app.di;

import android.content.Context;

import app.auth2.ApiService;
import app.auth2.AuthRepository;
import app.support.AppConfig;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.module.kotlin.ExtensionsKt;
import com.galberio.mobile.android.UpsApp;
import com.galberio.mobile.android.core.datastore.DataStoreManager;

import javax.inject.Provider;

import retrofit2.Retrofit;
import retrofit2.converter.jackson.JacksonConverterFactory;

/**
 * The application's injector component, written by hand: it injects the application and hands
 * out the app's web service.
 */
public final class AppComponent implements ApplicationInjector, Injector {
    private volatile ApiService apiService;
    private AuthRepository authRepository;

    /**
     * The API manager that the web-service calls go through, on apiService() and the app's data
     * store. The OAuth use cases that refresh its token are not in the build yet: a call that needs
     * a refresh fails.
     */
    public final Provider<AuthRepository> apiManager = () -> {
        synchronized (this) {
            if (authRepository == null) {
                Provider<?> notWired = () -> { throw new IllegalStateException("OAuth use case not in the build"); };
                authRepository = new AuthRepository(apiService(), new DataStoreManager(UpsApp.appContext),
                        (Provider) notWired, (Provider) notWired, (Provider) notWired);
            }
            return authRepository;
        }
    };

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
