/*
 * Starts the SDK from an intent and then finishes at once, without showing any UI of its own. It
 * reads the tag, a cookie-clearing flag, an exit-survey flag, an init-versus-show flag and a log
 * level from the extras, each with a default when the intent or the extra is absent. It applies
 * the log level first, then the optional cookie clearing and exit survey, and finally calls either
 * init or show.
 */
package com.zalviria.sdk.coordinator;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.zalviria.sdk.facade.ZalviriaSDK;
import com.zalviria.sdk.log.LOG_LEVEL;

public class InjectActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        boolean useInitMethod = false;

        boolean useExitSurvey = false;

        boolean clearCookies = false;

        // Stored as an ordinal so it can travel as an int extra; it is turned back into the enum
        // through LOG_LEVEL.values().
        int logLevel = LOG_LEVEL.DEVELOPER.ordinal();

        String tag = null;

        Intent intent = getIntent();

        if (intent != null) {

            tag = getIntent().getStringExtra("TAG");

            clearCookies = getIntent().getBooleanExtra("CLEAR_COOKIES", false);

            useExitSurvey = getIntent().getBooleanExtra("USE_EXIT_SURVEY",
                    false);

            useInitMethod = getIntent()
                    .getBooleanExtra("USE_INIT_METHOD", false);

            logLevel = getIntent().getIntExtra("LOG_LEVEL",
                    LOG_LEVEL.DEVELOPER.ordinal());
        }

        // The debug level is set before any other SDK call, so those calls run at the chosen log
        // level.
        ZalviriaSDK.setDebugLevel(LOG_LEVEL.values()[logLevel]);

        if (clearCookies) {

            ZalviriaSDK.clearExpirationData();
        }

        if (useExitSurvey) {

            ZalviriaSDK.useExitSurvey();
        }

        // init is called when the flag is set, and show otherwise, which is also the default when
        // the extra is absent.
        if (useInitMethod) {

            ZalviriaSDK.init(this, tag);

        } else {

            ZalviriaSDK.show(this, tag);
        }

        // Finishes right after handing off, so this activity never stays on the back stack.
        finish();
    }

}
