package payment2

import paymentdata.GooglePayAuthData
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards Resource<GooglePayAuthData> emissions from a source flow to [outer] unchanged.
 * Used to delegate the Google Pay authenticate-call flow result to the collection job's
 * outer collector.
 */
class GooglePayAuthForwarder(
    private val outer: FlowCollector<Resource<GooglePayAuthData>>,
) : FlowCollector<Resource<GooglePayAuthData>> {
    /**
     * Passes every value through unchanged, so states from the authenticate call reach outer
     * as-is.
     */
    override suspend fun emit(value: Resource<GooglePayAuthData>) = outer.emit(value)
}
