package app.ui;

import kotlin.jvm.functions.Function0;

import okhttp3.OkHttpClient;

public final class ComponentTreeFactory implements Function0 {
    /**
     * Each call builds a new client with ClientInterceptor added to the builder's interceptors, so separate calls
     * never share an instance.
     */
    public final Object invoke() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        ClientInterceptor interceptor = new ClientInterceptor();
        builder.interceptors().add(interceptor);
        return builder.build();
    }
}
