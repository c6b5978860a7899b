package com.galberio.mobile.android.claims.evtazo.model

/**
 * The reasons a claim can be cancelled for.
 */
enum class CancellationReason {
    FoundAtShipper,
    FoundAtReceiver,
    NeverShipped,
    ShipperReceiverError,
    CodPayment,
    Other;

    /** 2-digit API code for this reason. */
    val apiCode: String
        get() = when (this) {
            // Each code is fixed per constant rather than taken from its ordinal, so reordering
            // entries leaves codes unchanged.
            FoundAtShipper       -> "01"
            FoundAtReceiver      -> "02"
            NeverShipped         -> "03"
            ShipperReceiverError -> "04"
            CodPayment           -> "05"
            Other                -> "06"
        }
}
