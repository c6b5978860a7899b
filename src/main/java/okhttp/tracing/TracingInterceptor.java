package okhttp.tracing;

import http.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import interceptors.RealInterceptorChain;
import app.logging.DtLog;

import java.io.IOException;

/**
 * An {@code Interceptor} which reads the request and response headers of each call and logs it as tracked.
 */
public final class TracingInterceptor implements Interceptor {
    /**
     * Stateless, so one shared instance serves every chain.
     */
    public static final TracingInterceptor INSTANCE = new TracingInterceptor();

    @Override
    public Response intercept(Chain chain) throws IOException {
        // The cast throws if the chain is not a RealInterceptorChain.
        RealInterceptorChain realChain = (RealInterceptorChain) chain;
        Request request = realChain.request;
        request.headers.toTreeMap();  // result is not used

        Response response = realChain.proceed(request);
        response.headers.toTreeMap(); // result is not used

        DtLog.log("dtxEventGeneration", "okhttp headers tracked");
        return response;
    }
}
