/*
 * Stand-in for the Adobe Experience Platform mobile SDK (com.adobe.marketing.mobile), which no
 * registry here serves: the core module, whose presence the caller checks.
 */
package com.adobe.marketing.mobile;

public final class MobileCore {
    private MobileCore() {
    }
}
