package app.settings4

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.service.contract.MarketingConsentService
import app.account3.HomeViewModel
import app.support.AppConfig
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

/**
 * Exposes repository publicly so the coroutine helper classes in this package can call it through
 * the view model.
 */
class FeatureViewModel(
    val repository: MarketingConsentService,
    handle: SavedStateHandle
) : ViewModel() {
    val text = mutableStateOf("")
    val checked = mutableStateOf(false)
    var enabled = mutableStateOf(false)
        private set

    init {
        viewModelScope.launch {
            flow {

                repository.getConsentSource()
                    .collect {
                        // Only the exact string "enabled" turns the shared flag on; any other
                        // value, including an empty string, turns it off.
                        AppConfig.enabledState.value = it == "enabled"
                        // The state holder keeps its identity; only its value changes
                        enabled.value = AppConfig.enabledState.value
                        emit(AppConfig.enabledState.value)
                    }
            }
                .collect {
                    // Updating the value in place lets anything reading the State object
                    // see this value.
                    enabled.value = it
                }
        }
    }

    fun setChecked(value: Boolean) {
        checked.value = value
    }

    // The privacy and legal screen's link dialog: text holds the link's address and checked whether
    // the dialog asking before the app is left shows.
    val externalLinkUrl get() = text
    val showExternalLinkDialog get() = checked

    fun setTextState(value: String) {
        text.value = value
    }

    /** A link of the privacy and legal screen, as (address, shown text): asks before leaving the app. */
    fun onLinkClicked(link: Pair<String, String>, homeViewModel: HomeViewModel) {
        setTextState(link.first)
        setChecked(true)
    }

    /** The privacy notice link, as (address, shown text). */
    fun onPrivacyNoticeClicked(context: Context, link: Pair<String, String>, homeViewModel: HomeViewModel) =
        onLinkClicked(link, homeViewModel)

    /** Continue in the dialog: the address opens in the browser and the dialog closes. */
    fun openExternalLink(context: Context, url: String) {
        setChecked(false)
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /** The dialog's close button: it closes and keeps the address. */
    fun dismissExternalLinkDialog() {
        setChecked(false)
    }

    /** Cancel in the dialog: it closes and the address is dropped. */
    fun cancelExternalLink() {
        setChecked(false)
        setTextState("")
    }
}
