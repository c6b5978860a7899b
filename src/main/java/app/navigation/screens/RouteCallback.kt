package app.navigation.screens

import androidx.lifecycle.ViewModel
import app.account.flows.LorleLioViewModel
import app.address.edit.AddressEditViewModel
import app.nav.Logger2
import app.support.Analytics
import app.support.AnalyticsMapper

/**
 * View-model callbacks selected by [kind]: `0` logs the communication
 * preferences page view when the web view enters composition; any other
 * value stores the given text in the address edit state and clears the
 * pending selection.
 */
class RouteCallback(val owner: ViewModel, val kind: Int) : (Any?) -> Any? {

  override fun invoke(p1: Any?): Any? {
      return when (kind) {
          0 -> {
              run {
                  // Kind 0 requires the owner to be a LorleLioViewModel; any other
                  // owner throws ClassCastException here.
                  val vm = this.owner as LorleLioViewModel
                  val default = vm.userDataPreferenceStateFlow.value
                  val eventValue = "Communication Pref. - Page view"
                  val params = AnalyticsMapper.buildButtonClickParams(
                      default, "Profile/CommunicationPreferences/WebView", eventValue, "Profile/CommunicationPreferences"
                  )
                  // The same event string is used as the analytics event name and inside its
                  // parameters.
                  Analytics.logEvent(eventValue, params)
                  Logger2.log(" Communication Pref. - Page view").send()
                  // The result of this branch is the BackArrowTracker built for the view model.
                  BackArrowTracker(vm)
              }
          }
          else -> {
              // Any kind other than 0 requires an AddressEditViewModel owner and a String
              // argument; otherwise the casts throw.
              val vm = this.owner as AddressEditViewModel
              val text = p1 as String
              vm.mutableUiState.value = vm.uiState.value.copy(selectedValue = text)
              // The pending selection is cleared only after the chosen text has been written to
              // the UI state.
              vm.pendingSelection.value = null
              Unit
          }
      }
  }
}
