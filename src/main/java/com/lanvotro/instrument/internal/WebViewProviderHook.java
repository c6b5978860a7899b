/*
 * Uses reflection to intercept WebView creation, so a listener hears about each new WebView after
 * it has initialised. ProviderInvocationHandler stands in for the provider factory kept in the
 * static "sProviderInstance" field. On its first call it loads the real factory through
 * getProvider and puts its own proxy back in that field. Each createWebView result is wrapped by
 * createProxy in a second proxy. When that proxy sees "init", it writes the real provider into the
 * view's mProvider field and then notifies the listener. Reflection failures are swallowed or
 * logged.
 */
package com.lanvotro.instrument.internal;

import android.webkit.WebView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public final class WebViewProviderHook {

    public interface WebViewCreatedListener {
        void onWebViewCreated(WebView webView);
    }

    /**
     * Returns the provider unchanged when it cannot be wrapped.
     */
    public static Object createProxy(final Object provider, final WebView webView, final WebViewCreatedListener listener) {
        return wrapProvider(provider, webView, listener);
    }

    private static Object invokeHook(
        final Object original,
        final WebView webView,
        final WebViewCreatedListener listener,
        final Object proxy,
        final Method method,
        final Object[] args) throws Throwable {
        // The call is forwarded first, so the listener only sees a view whose init has already
        // run.
        final Object result = method.invoke(original, args);
        if (method.getName().equals("init")) {
            try {
                // Putting the real provider back into mProvider takes this proxy out of the view's
                // later calls; this is skipped when the wrapped object is itself a proxy.
                if (!(original instanceof Proxy)) {
                    final Field field = WebView.class.getDeclaredField("mProvider");
                    field.setAccessible(true);
                    field.set(webView, original);
                    field.setAccessible(false);
                }
            } catch (Exception e) {
            }
            try {
                // Listener failures are swallowed so they never disturb view initialisation.
                listener.onWebViewCreated(webView);
            } catch (Exception e) {
            }
        }
        return result;
    }

    private static Object wrapProvider(final Object provider, final WebView webView, final WebViewCreatedListener listener) {
        Object resultWebView = provider;
        try {
            Class<?> webViewProviderClass = Class.forName("android.webkit.WebViewProvider");
            // Only objects implementing WebViewProvider are wrapped; if the class cannot be
            // loaded, the catch leaves the provider as is.
            if (webViewProviderClass.isAssignableFrom(provider.getClass())) {
                resultWebView = Proxy.newProxyInstance(webViewProviderClass.getClassLoader(), new Class[]{webViewProviderClass}, (proxy, method, args) -> invokeHook(provider, webView, listener, proxy, method, args));
            }
        } catch (Throwable ignore) {
        }
        return resultWebView;
    }

    public static final class ProviderInvocationHandler implements java.lang.reflect.InvocationHandler {

        /**
         * Volatile for double-checked loading, so a thread that reads it outside the lock sees a
         * fully published instance.
         */
        private volatile Object originalInstance;

        private final Object proxy;
        private final Class<?> providerClass;
        private final Class<?> proxyInterface;
        private final WebViewCreatedListener listener;

        public ProviderInvocationHandler(final Object originalInstance, final Class<?> providerClass, final Class<?> proxyInterface, final WebViewCreatedListener listener) {
            this.originalInstance = originalInstance;
            this.providerClass = providerClass;
            this.proxyInterface = proxyInterface;
            this.proxy = Proxy.newProxyInstance(proxyInterface.getClassLoader(), new Class[] {proxyInterface}, this);
            this.listener = listener;
        }

        public Object getProxy() {
            return proxy;
        }

        @Override
        public Object invoke(final Object proxy, final Method method, final Object[] args) throws Throwable {
            // toString is answered without forcing the factory lookup; before loading it gives a
            // ClassName@hex identity string.
            if (method.getName().equals("toString")) {
                if (originalInstance == null) {
                    return proxy.getClass().getSimpleName() + "@" + Integer.toHexString(System.identityHashCode(proxy));
                } else {
                    return method.invoke(originalInstance, args);
                }
            }

            // If original instance is not set try to load lazy
            if (originalInstance == null) {
                synchronized (this) {
                    // Safe lazy load with double check
                    if (originalInstance == null) {
                        try {
                            Object providerInstance;
                            // The static field is cleared first so getProvider, called by name,
                            // has to produce a provider rather than return what the field holds.
                            ReflectionUtils.setStaticField(providerClass, "sProviderInstance", (Object) null);
                            providerInstance = ReflectionUtils.invokeByName("getProvider", providerClass, null, new Object[0]);

                            // On failure the field is left cleared and originalInstance stays
                            // null, so the next call tries loading again.
                            if (providerInstance == null || providerInstance == this.proxy) {
                                ErrorEventLog.log("SDK_ERROR", "WebViewHook loadOriginalInstance failed: provider=" + (providerInstance == null ? "null" : "proxy"));
                            } else {
                                originalInstance = providerInstance;
                                // Reinstalling the proxy sends later factory lookups back through
                                // this handler.
                                ReflectionUtils.setStaticField(providerClass, "sProviderInstance", this.proxy);
                            }
                        } catch (Throwable e) {
                            ErrorEventLog.log("SDK_ERROR", "WebViewHook loadOriginalInstance exception: " + e.getMessage());
                        }
                    }
                }

                if (originalInstance == null) {
                    ErrorEventLog.log("SDK_ERROR", "WebViewHook null originalInstance for method " + method.getName());
                    // Null goes back to the caller; for a primitive return type, the proxy then
                    // throws NullPointerException.
                    return null;
                }
            }

            final Object providerInstance = method.invoke(originalInstance, args);
            // Only createWebView results whose first argument is a WebView are wrapped, each with
            // that view and this handler's listener.
            if (method.getName().equals("createWebView") && providerInstance != null) {
                final Object webViewObj = args[0];
                if (webViewObj instanceof WebView) {
                    final WebView webView = (WebView) webViewObj;
                    return WebViewProviderHook.createProxy(providerInstance, webView, listener);
                }
            }
            return providerInstance;
        }
    }
}
