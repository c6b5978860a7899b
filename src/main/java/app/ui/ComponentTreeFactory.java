package app.ui;

import kotlin.jvm.functions.Function0;

public final class ComponentTreeFactory implements Function0 {
    /**
     * Each call builds a new client with ClientInterceptor added to builder.c, so separate calls
     * never share an instance.
     */
    public final Object invoke() {
        zs.A_2.a_2 builder = new zs.A_2.a_2();
        ClientInterceptor interceptor = new ClientInterceptor();
        builder.c.add(interceptor);
        return new zs.A_2(builder);
    }
}
