/*
 * Opens ReactFullActivity with slide-up and slide-down animations. It passes the React component
 * name and the serialized entry payload as intent extras.
 */
package app.payment

import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import com.galberio.mobile.android.R
import com.galberio.mobile.android.UpsApp
import com.galberio.mobile.android.configuration.ReactNativeEntryPayload
import com.galberio.mobile.android.reactnative.views.ReactFullActivity
import app.support.ContextUtils

/**
 * Launches ReactFullActivity with parameters.
 */
object ReactLauncher {
    @JvmStatic
    fun launch(
        context: Context,
        params: ReactNativeEntryPayload
    ) {
        // Initialize app state when it has not been set up yet
        if (UpsApp.emptyString.isEmpty()) {
            // Profile collection runs before the intent is built, and only when UpsApp.emptyString
            // is empty.
            ContextUtils.collectProfile(context)
        }

        val intent = Intent(
            context,
            ReactFullActivity::class.java
        )
        intent.putExtra("componentName", "RN_UPSMobile")
        // The payload travels as the String returned by toJson, not as a parcelable object.
        intent.putExtra("entryParameters", params.toJson())

        // Slide-up is the enter animation for the new activity and slide-down is the exit
        // animation for the current one.
        val opts = ActivityOptions.makeCustomAnimation(
            context,
            R.anim.slide_up_anim,
            R.anim.slide_down_anim
        )
        context.startActivity(intent, opts.toBundle())
    }
}
