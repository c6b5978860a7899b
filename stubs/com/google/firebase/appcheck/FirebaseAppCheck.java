/*
 * Stand-in for Firebase App Check (com.google.firebase:firebase-appcheck, not served): the token
 * that vouches for this app to its backend. The real service attests the app through an outside
 * provider; this one issues the token itself, for the Firebase app's id, valid for an hour and
 * kept until then (FirebaseAppCheckRegistrar makes it the app's component).
 */
package com.google.firebase.appcheck;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.UUID;

public abstract class FirebaseAppCheck {
    /** Told when the app's App Check token changes. */
    public interface AppCheckListener {
        void onAppCheckTokenChanged(AppCheckToken token);
    }

    public static FirebaseAppCheck getInstance() {
        return getInstance(FirebaseApp.getInstance());
    }

    public static FirebaseAppCheck getInstance(FirebaseApp app) {
        return app.get(FirebaseAppCheck.class);
    }

    /** The current token, a new one when [forceRefresh] is set or the kept one has expired. */
    public abstract Task<AppCheckToken> getAppCheckToken(boolean forceRefresh);

    static final class Default extends FirebaseAppCheck {
        private static final long LIFETIME_MILLIS = 3_600_000L;
        private final FirebaseApp app;
        private AppCheckToken current;

        Default(FirebaseApp app) {
            this.app = app;
        }

        @Override
        public synchronized Task<AppCheckToken> getAppCheckToken(boolean forceRefresh) {
            long now = System.currentTimeMillis();
            if (forceRefresh || current == null || current.getExpireTimeMillis() <= now) {
                current = issue(now);
            }
            return Tasks.forResult(current);
        }

        /** A JWT-shaped token (unsigned) naming the app, with its issue and expiry times in seconds. */
        private AppCheckToken issue(long now) {
            long expires = now + LIFETIME_MILLIS;
            Base64.Encoder enc = Base64.getUrlEncoder().withoutPadding();
            String claims = "{\"sub\":\"" + app.getOptions().getApplicationId() + "\",\"jti\":\"" + UUID.randomUUID()
                    + "\",\"iat\":" + now / 1000 + ",\"exp\":" + expires / 1000 + "}";
            String token = enc.encodeToString("{\"alg\":\"none\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8)) + "."
                    + enc.encodeToString(claims.getBytes(StandardCharsets.UTF_8)) + ".";
            return new AppCheckToken() {
                @Override public String getToken() { return token; }
                @Override public long getExpireTimeMillis() { return expires; }
            };
        }
    }
}
