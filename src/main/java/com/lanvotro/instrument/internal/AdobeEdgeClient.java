/*
 * Wraps the Adobe mobile SDK behind EdgeClient. The constructor probes which SDK modules can be
 * loaded, and the client counts as enabled only when core, Edge and at least one identity module
 * are present. ECID requests go to the Edge identity module when it is there, otherwise to the
 * legacy one, and each outcome comes back through onSuccess or onFailure. Events are built as
 * experience events from an XDM map and sent with an optional datastream override. When disabled,
 * sendEvent does nothing and requestEcid fails the callback at once.
 */
package com.lanvotro.instrument.internal;

import com.adobe.marketing.mobile.AdobeCallbackWithError;
import com.adobe.marketing.mobile.AdobeError;
import com.adobe.marketing.mobile.Edge;
import com.adobe.marketing.mobile.ExperienceEvent;
import com.adobe.marketing.mobile.MobileCore;
import com.adobe.marketing.mobile.edge.identity.Identity;

import java.util.List;
import java.util.Map;

public final class AdobeEdgeClient implements EdgeClient {
    private final boolean enabled;
    private final boolean hasEdgeIdentity;
    private final boolean hasLegacyIdentity;

    public AdobeEdgeClient() {
        // Detect which Adobe SDK modules are available at runtime
        boolean mobileCore;
        // Catching Throwable matters because an absent module surfaces as a linkage error rather
        // than an exception, and any failure just marks that module unavailable.
        try {
            Class.forName(MobileCore.class.getName());
            mobileCore = true;
        } catch (Throwable e) {
            mobileCore = false;
        }
        boolean edge;
        try {
            Class.forName(Edge.class.getName());
            edge = true;
        } catch (Throwable e2) {
            edge = false;
        }
        boolean edgeIdentity;
        try {
            Class.forName(Identity.class.getName());
            edgeIdentity = true;
        } catch (Throwable e3) {
            edgeIdentity = false;
        }
        boolean legacyIdentity;
        try {
            Class.forName(com.adobe.marketing.mobile.Identity.class.getName());
            legacyIdentity = true;
        } catch (Throwable e4) {
            legacyIdentity = false;
        }
        this.hasEdgeIdentity = edgeIdentity;
        this.hasLegacyIdentity = legacyIdentity;
        // Either identity module is enough, since requestEcid can call either one; without one,
        // the final field keeps the client disabled for its whole life.
        this.enabled = mobileCore && edge && (edgeIdentity || legacyIdentity);
    }

    @Override
    public final void requestEcid(EcidRetryCallback callback) {
        // A disabled client still reports a failure, so the caller's retry logic runs instead of
        // waiting forever.
        if (!this.enabled) {
            callback.onFailure();
            return;
        }
        AdobeCallbackWithError<String> handler = new AdobeCallbackWithError<String>() {

            public void fail(AdobeError adobeError) {
                EdgeClient.EcidCallback ecidCallback = callback;
                adobeError.getErrorName();
                ecidCallback.onFailure();
            }

            public void call(String s) {
                // A blank ID counts as a failure, so callers only receive a non-blank ECID through
                // onSuccess.
                if (!StringUtils.isBlank(s)) {
                    callback.onSuccess(s);
                } else {
                    callback.onFailure();
                }
            }
        };
        try {
            // The Edge identity module takes precedence; enabled guarantees that one of these two
            // branches is taken.
            if (this.hasEdgeIdentity) {
                Identity.getExperienceCloudId(handler);
            } else if (this.hasLegacyIdentity) {
                com.adobe.marketing.mobile.Identity.getExperienceCloudId(handler);
            }
        } catch (Throwable th) {
            th.getMessage();
            // A throw from the SDK call is reported as a failure instead of being propagated.
            callback.onFailure();
        }
    }

    private static void discardList(List list) {
    }

    @Override
    public final void sendEvent(Map<String, Object> xdmData, String datastreamId) {
        if (this.enabled) {
            try {
                ExperienceEvent.Builder builder = new ExperienceEvent.Builder();
                builder.setXdmSchema(xdmData);
                // A blank datastream ID leaves the event without an override; only a non-blank one
                // is set.
                if (!StringUtils.isBlank(datastreamId)) {
                    builder.setDatastreamIdOverride(datastreamId);
                }
                // Any error while building or sending is swallowed, so sending never throws into
                // the caller.
                Edge.sendEvent(builder.build(), new EmptyEdgeCallback());
            } catch (Throwable ignored) {
            }
        }
    }

    @Override
    public final boolean isEnabled() {
        return this.enabled;
    }
}
