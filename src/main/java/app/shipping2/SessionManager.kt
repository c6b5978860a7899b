/*
 * Holds a shared ShipmentData and edits its minolinData list in place. updateSessions upserts
 * incoming items by id, and removeSession drops the first item whose id matches.
 * SessionManagerHolder creates the instance lazily under synchronization, and the companion
 * returns it. Until sessionData is assigned, both methods do nothing, because each access goes
 * through safe calls.
 */
package app.shipping2

import app.support.Logger2
import com.galberio.mobile.android.ship.minolin.model.SessionItems

class SessionManager {

    var sessionData : ShipmentData ?= null

    object SessionManagerHolder {
        val sessionLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, ::SessionManager)
        val instance: SessionManager
            get() = sessionLazy.value
    }

    // The holder's one instance, under the names that callers reach it by.
    companion object {
        val sessionLazy get() = SessionManagerHolder.sessionLazy
        val instance: SessionManager get() = SessionManagerHolder.instance
        @JvmName("obtainInstance") fun getInstance() = instance
        @JvmName("obtainSessionLazy") fun getSessionLazy() = instance
    }


    fun removeSession(id: String){
        val sess = sessionData?.minolinData?.firstOrNull {
            it.id == id
        }
        if (sess != null){
            Logger2.d("Removing session : $sess")
            sessionData?.minolinData?.remove(sess)
        }
    }
    fun updateSessions(items: List<SessionItems>?){
        if (items == null) return
        Logger2.d("Session Data : ${sessionData?.minolinData} Incoming data : $items")
        items.forEach { item ->
            val index = sessionData?.minolinData?.indexOfFirst {
                it.id == item.id
            }
            // A null index means sessionData or its list is absent, and -1 means no id matched.
            // Example: a list with ids A and B, given items B and C, gets B replaced at index 1
            // and C appended.
            if(index != null && index != -1){
                sessionData?.minolinData?.set(index,item)
            } else
                sessionData?.minolinData?.add(item)
        }
        Logger2.d("Session Data after update : ${sessionData?.minolinData}")
    }
}
