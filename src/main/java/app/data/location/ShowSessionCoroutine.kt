/*
 * Suspending entry point that passes the request unchanged to syncSharedSession.
 */
package app.data.location

import com.galberio.mobile.android.pelvavik.melronix.model.SharedSessionRequest

internal suspend fun StartupAccountViewModel.showSession(request: SharedSessionRequest) {
    this.syncSharedSession(request)
}
