package app.service.contract

import flow.f0_2

interface OptInService : UserSessionStore {
    /**
     * The flag selects between shipper and non-shipper status.
     */
    fun getOptInStatus(isShipper: Boolean): f0_2
}
