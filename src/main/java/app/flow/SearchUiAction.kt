/*
 * Packs two unrelated actions into one callable. Its untyped primary and secondary arguments are
 * cast according to kind, so each kind must be paired with the matching argument types, or the
 * casts throw ClassCastException when invoked.
 */
package app.flow

import selrirel.presentation.SelriRelViewModel
import app.assistant.AssistantViewModel
import app.util.StringChecks
import com.galberio.mobile.android.util.Resource
import app.deliveryoptions.DeliveryOptionsUpdateState as UpdateDeliveryOptionsState
import selrirel.form.UpdateDeliveryOptionsCompleteState
import app.support.AppConfig
import support.openExternalLink

/**
 * Runs one of two actions, chosen by [kind]:
 * 0 opens the payment page and disables the banner,
 * any other value publishes a delivery options update result.
 */
class SearchUiAction(
    val kind: Int,
    val primary: Any?,
    val secondary: Any?
) : () -> Unit {

    override fun invoke() {
        when (kind) {

            0 -> {
                // Kind 0 expects primary to be a SearchScreenArgs and secondary an
                // AssistantViewModel.
                val screen = primary as SearchScreenArgs
                val viewModel = secondary as AssistantViewModel

                // The current locale is substituted into the %s placeholder of the URL.
                screen.context.openExternalLink(
                    "https://wwwapps.carrier.example/ppc/ppc.html?loc=%s#/payment".format(AppConfig.locale)
                )

                viewModel.isBannerEnabled.value = false
            }

            else -> {
                // Any nonzero kind expects a SelriRelViewModel and a Resource whose data is
                // non-null; the !! accesses throw otherwise.
                val vm = primary as SelriRelViewModel
                val resource = secondary as Resource<UpdateDeliveryOptionsState>

                val updateState = UpdateDeliveryOptionsCompleteState(0).apply {
                    dataState = resource.data!!.dataState
                    response = resource.data!!.response
                    message = resource.data!!.message
                }

                // When the resource carries a valid error code, that code and the resource's
                // message are set, so the resource message overrides the one copied from the data.
                if (StringChecks.isValid(resource.errorCode)) {
                    updateState.apply {
                        errorCode = resource.errorCode
                        message = resource.message
                    }
                }

                // The state value is replaced with a copy of its current value built from
                // updateState, rather than mutated in place.
                vm.chargesMutableState.value =
                    vm.chargesMutableState.value.copy(updateState)
            }
        }
    }
}
