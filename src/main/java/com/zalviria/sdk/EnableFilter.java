/*
 * Mandatory filter that passes exactly when the profile reports it is enabled, and sets reason
 * only on failure.
 */
package com.zalviria.sdk;

import com.zalviria.sdk.log.Logger;

public class EnableFilter implements Filter {
    StudyProfile profile;
    Logger logger;

    private String reason = "";

    @Override
    public boolean isAllowed() {
        // isEnabled is read twice: once for the message and once for the result.
        if(!this.profile.isEnabled()) {
            this.reason = "Profile not enabled";
        }
        return this.profile.isEnabled();
    }

    @Override
    public String getReason() {
        return this.reason;
    }

    @Override
    public boolean isMandatory() {
        return true;
    }

    @Override
    public String getName() {
        return "EnableFilter";
    }
}
