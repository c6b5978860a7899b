/*
 * Stand-in for the Adobe Experience Platform mobile SDK (com.adobe.marketing.mobile), which no
 * registry here serves: the Edge identity module; it shares the id of the identity module.
 */
package com.adobe.marketing.mobile.edge.identity;

import com.adobe.marketing.mobile.AdobeCallback;

public final class Identity {
    private Identity() {
    }

    public static void getExperienceCloudId(AdobeCallback<String> callback) {
        com.adobe.marketing.mobile.Identity.getExperienceCloudId(callback);
    }
}
