/*
 * Receives the end of a profiling run, logs its session ID and status, and stores that session ID
 * in UpsApp.emptyString.
 */
package app.state.bridge

import app.support.Logger2
import com.tortazo.dalsalio.TMXEndNotifier
import com.tortazo.dalsalio.TMXProfilingHandle
import com.galberio.mobile.android.UpsApp

class ThreatSessionNotifier : TMXEndNotifier {

    override fun complete(result: TMXProfilingHandle.Result) {
        val dalsaLioSessionId = result.sessionID
        Logger2.d("threat sessionID $dalsaLioSessionId status ${result.status}")
        UpsApp.emptyString = dalsaLioSessionId
    }
}
