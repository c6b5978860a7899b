/*
 * Stand-in for the Adobe Experience Platform mobile SDK (com.adobe.marketing.mobile), which no
 * registry here serves: the identity module, which hands out this install's Experience Cloud ID.
 */
package com.adobe.marketing.mobile;

import java.security.SecureRandom;

public final class Identity {
    private static String experienceCloudId;

    private Identity() {
    }

    public static void getExperienceCloudId(AdobeCallback<String> callback) {
        callback.call(ecid());
    }

    /** One id for the process: 38 random digits, made on first use. */
    static synchronized String ecid() {
        if (experienceCloudId == null) {
            SecureRandom random = new SecureRandom();
            StringBuilder digits = new StringBuilder();
            while (digits.length() < 38) {
                digits.append(random.nextInt(10));
            }
            experienceCloudId = digits.toString();
        }
        return experienceCloudId;
    }
}
