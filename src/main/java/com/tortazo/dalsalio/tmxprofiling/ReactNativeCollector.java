/*
 * Adds nothing to BaseCollector except marking itself as a ReactNativeSupport.
 */
package com.tortazo.dalsalio.tmxprofiling;

import com.tortazo.dalsalio.ReactNativeSupport;

public class ReactNativeCollector extends BaseCollector implements ReactNativeSupport {

    public ReactNativeCollector(ProfileContext context) {
        super(context);
    }
}
