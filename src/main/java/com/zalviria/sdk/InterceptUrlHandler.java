package com.zalviria.sdk;

import com.zalviria.sdk.log.Logger;

/**
 * Handler of a matched url intercept, built by InterceptModule2 and handed to its interceptor.
 */
public class InterceptUrlHandler {
    Logger logger;
}
