/*
 * Stand-in for the Adobe Experience Platform mobile SDK (com.adobe.marketing.mobile), which no
 * registry here serves: one response handle of an Edge request.
 */
package com.adobe.marketing.mobile;

public final class EdgeEventHandle {
}
