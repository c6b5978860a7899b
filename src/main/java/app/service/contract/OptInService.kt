package app.service.contract

import kotlinx.coroutines.flow.Flow as f0_2

interface OptInService : UserSessionStore {
    /**
     * The flag selects between shipper and non-shipper status.
     */
    fun getOptInStatus(isShipper: Boolean): f0_2<*>
}
