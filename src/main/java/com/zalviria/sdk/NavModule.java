package com.zalviria.sdk;

import com.zalviria.sdk.browser.BrowserChromeClient;
import com.zalviria.sdk.browser.BrowserStringsLoader;
import com.zalviria.sdk.browser.InnerBrowserManager;
import com.zalviria.sdk.browser.WebClient;
import dagger.MembersInjector;

/**
 * Module of the inner browser, its strings and its web clients. Every provide method builds a new instance and injects it before returning.
 */
public final class NavModule {

    public final BrowserStringsLoader provideBrowserSettings(MembersInjector<BrowserStringsLoader> injector) {
        BrowserStringsLoader browserStringsLoader = new BrowserStringsLoader();
        injector.injectMembers(browserStringsLoader);
        return browserStringsLoader;
    }

    public final InnerBrowserManager provideBrowserManager(MembersInjector<InnerBrowserManager> injector) {
        InnerBrowserManager innerBrowserManager = new InnerBrowserManager();
        injector.injectMembers(innerBrowserManager);
        return innerBrowserManager;
    }

    public final WebClient provideBrowserWebViewClient(MembersInjector<WebClient> injector) {
        WebClient webClient = new WebClient();
        injector.injectMembers(webClient);
        return webClient;
    }

    public final BrowserChromeClient provideBrowserChromeClient(MembersInjector<BrowserChromeClient> injector) {
        BrowserChromeClient browserChromeClient = new BrowserChromeClient();
        injector.injectMembers(browserChromeClient);
        return browserChromeClient;
    }
}
