package com.zalviria.sdk;

import com.zalviria.sdk.log.Logger;

/**
 * Handler of a matched result intercept, built by InterceptModule2 and handed to its interceptor.
 */
public class InterceptResultHandler {
    Logger logger;
}
