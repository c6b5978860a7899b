/*
 * Handles two kinds of callback, chosen by which constructor built it: type 0 reacts to a
 * biometric switch being toggled, and type 1 reacts to an activity result carrying a picked
 * contact address. Each constructor fills only the fields its own branch reads, so the other
 * branch's fields stay null and its !! reads would throw. Turning the switch on starts a biometric
 * prompt, and BiometricAuthCallback later updates the shared checkedState and settings. Turning it
 * off clears both directly. The contact result is mapped into the shared address reference and
 * then handed to the add-address screen.
 */
package app.settings3

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import android.content.Context
import androidx.fragment.app.FragmentActivity
import biometric.BiometricSettingsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.activity.result.ActivityResult
import kotlin.jvm.internal.Ref
import app.support.AddressMapper
import app.support.AddressType2
import app.support.AppConfig
import common.getUnsupportedCountryMessageId
import com.galberio.mobile.android.core.model.AddressDetails
import java.util.Locale
import app.userlogin.flow.LoginViewModel
import app.addressbook.ui.AddressBookFormState
import app.addressbook.ui.ProfileUiState
import app.addressbook2.navigateToAddAddress
import app.addressbook2.toAddressListItem
import prompt.BiometricAuthPrompt

class AuthResultHandler : (Any?) -> Any
{
  // 0 selects the biometric switch branch and 1 the address branch; only a constructor sets it.
  private var type: Int = 0
  private var loginViewModel: LoginViewModel? = null
  private val context: Context?
  private var settingsViewModel: BiometricSettingsViewModel?=null
  private var checkedState: MutableState<Boolean>?=null
  private var scope: CoroutineScope?=null
  private var profileState: ProfileUiState?=null
  private var navController: NavController?=null
  // Holder shared with the caller, so the address that invoke writes into element stays visible
  // outside this object.
  private var address: Ref.ObjectRef<AddressDetails?>?=null
  private var viewModel: AddressBookFormState?=null

  constructor(
      checkedState: MutableState<Boolean>,
      settingsViewModel: BiometricSettingsViewModel,
      context: Context?,
      scope: CoroutineScope,
      loginViewModel: LoginViewModel
  ) : super()
  {
    this.type = 0
    this.context = context
    this.settingsViewModel = settingsViewModel
    this.checkedState = checkedState
    this.scope = scope
    this.loginViewModel = loginViewModel
  }

  @Suppress("UNCHECKED_CAST")
  constructor(
      objectRef: Ref.ObjectRef<*>,
      context: Context?,
      addressBookFormState: AddressBookFormState,
      navController: NavController,
      value: ProfileUiState,
  ) : super()
  {
    this.type = 1
    this.context = context
    this.address = objectRef as Ref.ObjectRef<AddressDetails?>
    this.viewModel = addressBookFormState
    this.navController = navController
    this.profileState = value

  }

  override fun invoke(p1: Any?): Any
  {
    when (type)
    {
      0 ->
      {
        val bool = p1 as Boolean
        if (bool)
        {
          // The context must be a FragmentActivity; the cast throws for any other context,
          // including null.
          val activity = context as FragmentActivity
          val promptInfo = BiometricAuthPrompt.Info.Builder()
              .setTitle(activity.getString(2131821182))
              .setSubtitle(activity.getString(2131821181))
              .setNegativeButtonText(activity.getString(2131821261))
              .setAllowedAuthenticators(255)
              .build()

          BiometricAuthPrompt(activity, BiometricAuthCallback(loginViewModel!!, checkedState!!, settingsViewModel!!))
              .authenticate(promptInfo)

          // The analytics call runs in a coroutine on the given scope, so it starts without
          // waiting for the prompt's outcome.
          scope!!.launch {
            faceIdLogSuspend(loginViewModel!!)
          }
        } else
        {
          // Turning the switch off needs no authentication, so the state and the stored setting
          // are cleared at once.
          checkedState!!.value = false
          settingsViewModel!!.setBioEnabled(false)
        }
      }
      else ->
      {
        val result = p1 as ActivityResult
        val data = result.data

        // A result without a data intent leaves the address unchanged and does not navigate.
        data?.let {
          val addressType = AddressType2.EDIT_ADDRESS_BOOK
          val context = this.context!!
          address?.element = AddressMapper.resolveContactAddress(
              result = result,
              context = context,
              addressType = addressType
          )

          // Navigation reads the address stored just above, so it must run after the mapping.
          navigateToAddAddress(
              navController!!,
              "ADD",
              address?.element?.toAddressListItem(context, viewModel!!)!!,
              profileState!!
          )
          address?.element?.country?.lowercase(Locale.ROOT)
              ?.getUnsupportedCountryMessageId(AppConfig.countries.map {
                it.code.lowercase(Locale.ROOT)
              })
        }

      }
    }
    return Unit
  }
}
