/*
 * Runs as the success callback for one enrollment fee response. It copies the fee's currency code
 * and amount into the view model, then either reports the response's error code or records a
 * success span and finishes the active trace.
 */
package app.premium.upgrade

import tracing.TraceContext
import com.galberio.mobile.android.util.Resource
import premiumupgrade2.PremiumApiErrorReporter
import premium.enrollment.PremiumEnrollmentFeeState

class FeeResponseHandler(
    private val resource: Resource<*>,
    private val viewModel: PremiumUpgradeViewModel
) : Function0<Unit> {
    override fun invoke() {
        with(viewModel) {
            // A missing fee, subscription fee or currency code becomes an empty string rather than
            // null.
            _currencyCodeState.value = (resource.data as PremiumEnrollmentFeeState).feeResponse?.subscriptionFee?.currencyCode.orEmpty()
            setInitialPrice((resource.data as PremiumEnrollmentFeeState).feeResponse?.subscriptionFee?.amount.orEmpty())
            // An error code can come with success data. Any non-empty code is reported instead,
            // and the trace is then not finished here.
            if (!resource.errorCode.isNullOrEmpty()) {
                PremiumApiErrorReporter.reportPremiumFeesApiFailure(resource.errorCode, resource.message)
            } else {
                TraceContext.activeTrace?.startSpan("Premium Upgrade Fees API Success")?.end()
                TraceContext.activeTrace?.finish()
            }
        }
    }
}
