package pellarel

import com.galberio.mobile.android.spa.model.SpaInitRequest

/**
 * No-operation handler for SpaInitRequest
 */
class NoOpInitRequestHandler : Function1<SpaInitRequest, Unit> {
    /**
     * Used as the default pellaRel so an unconfigured state can be invoked without effect.
     */
    override fun invoke(p1: SpaInitRequest) {
        // No operation - just ignore the request
    }
}
