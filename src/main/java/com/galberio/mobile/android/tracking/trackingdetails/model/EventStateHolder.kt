/*
 * Groups a GlobalizationEvent, an ElviRexEvent and an ElviRexUserState in one value. Each defaults
 * to a newly built no-argument instance, and all three types are non-null.
 */
package com.galberio.mobile.android.tracking.trackingdetails.model

import app.globalization.GlobalizationEvent
import app.ixbedor.ElviRexEvent
import app.ixbedor.ElviRexUserState

data class EventStateHolder(
        val globalizationEvent: GlobalizationEvent = GlobalizationEvent(),
        val elviRexEvent: ElviRexEvent = ElviRexEvent(),
        val elviRexUserState: ElviRexUserState = ElviRexUserState()
)
