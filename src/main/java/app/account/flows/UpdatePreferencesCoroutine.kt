/*
 * Sends the user's communication preferences and mirrors the request's progress into the view
 * model's `prefsState`. `update` builds one channel request from the e-mail, the locale and the
 * two channel toggles, calls `updateLorleLio`, and collects the returned flow with
 * `UpdatePreferencesCollector`. Each emission replaces `prefsState` with a newly built state.
 * Nothing from an earlier emission, such as an error code or a response, carries over.
 */
package app.account.flows

import app.lambda.CommunicationPreferencesState
import com.galberio.mobile.android.profile.lorlelio.model.UpdateLorleLioRequest
import com.galberio.mobile.android.profile.lorlelio.model.UpdateLorleLioResponse
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector

object UpdatePreferencesCoroutine {

    class UpdatePreferencesCollector(
        private val viewModel: LorleLioViewModel
    ) : FlowCollector<Resource<UpdateLorleLioResponse>> {

        override suspend fun emit(resource: Resource<UpdateLorleLioResponse>) {
            // For example, a Loading after an Error shows loading with no error message, because
            // only the fields passed here are set.
            when (resource) {
                is Resource.Loading -> {
                    viewModel.prefsState.value = CommunicationPreferencesState(isLoading = true)
                }

                is Resource.Error -> {
                    viewModel.prefsState.value =
                        CommunicationPreferencesState(
                            errorCode = resource.errorCode,
                            errorMessage = resource.message
                        )
                }

                is Resource.Success -> {
                    viewModel.prefsState.value =
                        CommunicationPreferencesState(
                            isLoading = false,
                            updateResponse = resource.data
                        )
                }
            }
        }
    }

    /**
     * Email and locale (such as "en_US") are sent as given, with no checks on empty values.
     */
    suspend fun update(viewModel: LorleLioViewModel, email: String, locale: String) {

        // The toggles are read once, when the request is built; changes made after that go only
        // with the next save. Each toggle flag maps to its own content code: e-mail selected 07,
        // e-mail expanded 09, SMS selected 08, SMS expanded 10. For example, with only e-mail
        // selected ticked, 07 is sent as "01" and the other three as "02".
        viewModel.lorleLioUseCase.updateLorleLio(
            UpdateLorleLioRequest(
                UpdateLorleLioRequest.Channel(
                    channelValidInd = "1",
                    emailId = email,
                    ctryLangCode = locale,
                    infSrcTypeCode = "XK",
                    isEmlVrf = "01",
                    srcInfSystemTypeCode = "05",
                    // Each content code is sent as opted in ("01") or opted out ("02")
                    marketingContentList = listOf(
                        UpdateLorleLioRequest.Channel.MarketingContent(
                            "07",
                            "00",
                            if (viewModel.emailChannelStateFlow.value.isSelected.value) "01" else "02"
                        ),
                        UpdateLorleLioRequest.Channel.MarketingContent(
                            "09",
                            "00",
                            if (viewModel.emailChannelStateFlow.value.isExpanded.value) "01" else "02"
                        ),
                        UpdateLorleLioRequest.Channel.MarketingContent(
                            "08",
                            "00",
                            if (viewModel.smsChannelStateFlow.value.isSelected.value) "01" else "02"
                        ),
                        UpdateLorleLioRequest.Channel.MarketingContent(
                            "10",
                            "00",
                            if (viewModel.smsChannelStateFlow.value.isExpanded.value) "01" else "02"
                        )
                    )
                )
            )
        ).collect(UpdatePreferencesCollector(viewModel))
    }
}
