/*
 * Fills the package-visible fields of a SystemInformationPacket from nine Dagger providers.
 * injectMembers fetches eight dependencies at once and assigns them through the static setters.
 * The URL generator is wrapped in a lazy handle, so it is first resolved when the packet sends.
 * Each static setter assigns a single field and can also be called on its own.
 */
package com.zalviria.sdk;

import dagger.internal.DoubleCheck;
import dagger.MembersInjector;
import dagger.Lazy;
import javax.inject.Provider;
import com.zalviria.sdk.log.Logger;

public final class SystemInformationPacketInjector implements MembersInjector<SystemInformationPacket> {

    private final Provider<QueryBuilder> queryProvider;
    private final Provider<DeviceUtils> displayProvider;
    private final Provider<ApplicationUtils> connectionProvider;
    /**
     * Kept as a Provider rather than read at once, because injectMembers wraps it with
     * DoubleCheck.lazy instead of calling get.
     */
    private final Provider<UrlGenerator> serverProvider;
    private final Provider<HttpClient> httpClientProvider;
    private final Provider<Logger> loggerProvider;
    private final Provider<SurveyManager> packetRegistryProvider;
    private final Provider<AppInfo> appInfoProvider;
    private final Provider<TaskData> idGeneratorProvider;

    public SystemInformationPacketInjector(
            Provider<QueryBuilder> queryProvider,
            Provider<DeviceUtils> displayProvider,
            Provider<ApplicationUtils> connectionProvider,

            Provider<UrlGenerator> serverProvider,
            Provider<HttpClient> httpClientProvider,
            Provider<Logger> loggerProvider,

            Provider<SurveyManager> packetRegistryProvider,
            Provider<AppInfo> appInfoProvider,

            Provider<TaskData> idGeneratorProvider) {
        this.queryProvider = queryProvider;
        this.displayProvider = displayProvider;
        this.connectionProvider = connectionProvider;
        this.serverProvider = serverProvider;
        this.httpClientProvider = httpClientProvider;
        this.loggerProvider = loggerProvider;
        this.packetRegistryProvider = packetRegistryProvider;
        this.appInfoProvider = appInfoProvider;
        this.idGeneratorProvider = idGeneratorProvider;
    }

    /**
     * Static entry point that only forwards the nine providers to the constructor, in the same
     * order.
     */
    public static MembersInjector<SystemInformationPacket> create(
            Provider<QueryBuilder> queryProvider,
            Provider<DeviceUtils> displayProvider,
            Provider<ApplicationUtils> connectionProvider,

            Provider<UrlGenerator> serverProvider,
            Provider<HttpClient> httpClientProvider,
            Provider<Logger> loggerProvider,

            Provider<SurveyManager> packetRegistryProvider,
            Provider<AppInfo> appInfoProvider,

            Provider<TaskData> idGeneratorProvider) {
        return new SystemInformationPacketInjector(

                queryProvider,
                displayProvider,
                connectionProvider,

                serverProvider,
                httpClientProvider,
                loggerProvider,

                packetRegistryProvider,
                appInfoProvider,

                idGeneratorProvider);
    }

    /**
     * Each static setter writes one field directly with no null check, so passing null leaves that
     * dependency null in the packet.
     */
    public static void setLogger(SystemInformationPacket instance, Logger logger) {
        instance.logger = logger;
    }

    public static void setPacketRegistry(SystemInformationPacket instance, SurveyManager packetRegistry) {
        instance.packetRegistry = packetRegistry;
    }

    public static void setIdGenerator(SystemInformationPacket instance, TaskData idGenerator) {
        instance.idGenerator = idGenerator;
    }

    public static void setQueryBuilder(SystemInformationPacket instance, QueryBuilder query) {
        instance.query = query;
    }

    public static void setServerEndpoint(SystemInformationPacket instance, Lazy<UrlGenerator> serverEndpoint) {
        instance.serverEndpoint = serverEndpoint;
    }

    public static void setConnectionInfo(SystemInformationPacket instance, ApplicationUtils connectionInfo) {
        instance.connectionInfo = connectionInfo;
    }

    public static void setAppInfo(SystemInformationPacket instance, AppInfo appInfo) {
        instance.appInfo = appInfo;
    }

    public static void setDisplayInfo(SystemInformationPacket instance, DeviceUtils displayInfo) {
        instance.displayInfo = displayInfo;
    }

    public static void setHttpClient(SystemInformationPacket instance, HttpClient httpClient) {
        instance.httpClient = httpClient;
    }

    @Override
    public void injectMembers(SystemInformationPacket instance) {
        // The providers are queried in this order, once each per call. Whether two packets share
        // an object depends on each provider's scoping, which this class does not control.
        setQueryBuilder(instance, queryProvider.get());
        setDisplayInfo(instance, displayProvider.get());
        setConnectionInfo(instance, connectionProvider.get());
        // DoubleCheck.lazy caches the first value obtained from serverProvider in a thread-safe
        // way, so this packet reuses one UrlGenerator, fetched on first use, across its retries.
        setServerEndpoint(instance, DoubleCheck.lazy(serverProvider));
        setHttpClient(instance, httpClientProvider.get());
        setLogger(instance, loggerProvider.get());
        // The packet later reports its successes and retries to the registry set here.
        setPacketRegistry(instance, packetRegistryProvider.get());
        setAppInfo(instance, appInfoProvider.get());
        // idGenerator supplies the user code that the packet writes into the query.
        setIdGenerator(instance, idGeneratorProvider.get());
    }
}
