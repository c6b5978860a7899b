/*
 * Gives an IpFilter its profile, URL generator, HTTP client and logger by assigning package fields
 * from four providers. The filter needs all four before isAllowed: the profile for the lists, the
 * URL generator and client to fetch the address, and the logger for a bad URI. Each static inject
 * method sets a single field; create only calls the constructor.
 */
package com.zalviria.sdk;

import dagger.MembersInjector;
import javax.inject.Provider;
import com.zalviria.sdk.log.Logger;

public final class IpFilterFactory implements MembersInjector<IpFilter> {
    private final Provider<StudyProfile> profileProvider;
    private final Provider<UrlGenerator> ipSettingsProvider;
    private final Provider<HttpClient> httpClientProvider;
    private final Provider<Logger> loggerProvider;

    public IpFilterFactory(Provider<StudyProfile> profileProvider, Provider<UrlGenerator> ipSettingsProvider, Provider<HttpClient> httpClientProvider, Provider<Logger> loggerProvider) {
        this.profileProvider = profileProvider;
        this.ipSettingsProvider = ipSettingsProvider;
        this.httpClientProvider = httpClientProvider;
        this.loggerProvider = loggerProvider;
    }

    public static MembersInjector<IpFilter> create(Provider<StudyProfile> profileProvider, Provider<UrlGenerator> ipSettingsProvider, Provider<HttpClient> httpClientProvider, Provider<Logger> loggerProvider) {
        return new IpFilterFactory(profileProvider, ipSettingsProvider, httpClientProvider, loggerProvider);
    }

    public static void injectProfile(IpFilter instance, StudyProfile profile) {
        instance.profile = profile;
    }

    public static void injectHttpClient(IpFilter instance, HttpClient httpClient) {
        instance.httpClient = httpClient;
    }

    public static void injectLogger(IpFilter instance, Logger logger) {
        instance.logger = logger;
    }

    public static void injectIpSettings(IpFilter instance, UrlGenerator ipSettings) {
        instance.ipSettings = ipSettings;
    }

    @Override
    public void injectMembers(IpFilter instance) {
        // Retrieves from each provider exactly once per call. The order profile, URL generator,
        // client, logger has no effect because the assignments are independent.
        injectProfile(instance, this.profileProvider.get());
        injectIpSettings(instance, this.ipSettingsProvider.get());
        injectHttpClient(instance, this.httpClientProvider.get());
        injectLogger(instance, this.loggerProvider.get());
    }
}
