package app.additionaloptions

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import shipping.ShippingStatusItem
import com.galberio.mobile.android.core.model.InputWrapper
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.payment.shipping.options.state.ShippingNotificationModel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Every field defaults to an empty, unchecked or no-op value, so a bare
 * ShippingNotificationState() renders without wiring. Each default MutableState, MutableStateFlow and
 * SnapshotStateList is created per instance, and copy() shares them with the original, so edits
 * through a copy show in both. validateAndSave defaults to an empty ShippingNotificationModel.
 */
data class ShippingNotificationState (
  //Input Channels and mutable states
  val editEmailAddText:MutableState<String> = mutableStateOf(""),
  val recipientEmailInput: MutableStateFlow<InputWrapper> = ChannelFactory.create(),
  val notifyEmailAddText: MutableState<String> = mutableStateOf(""),
  val notifyEmailInput: MutableStateFlow<InputWrapper> = ChannelFactory.create(),
  val messageInput: MutableStateFlow<InputWrapper> = ChannelFactory.create(),
  val statusItems: SnapshotStateList<ShippingStatusItem> = SnapshotStateList(),

  val notifyMeCheckboxState: MutableState<Boolean> = mutableStateOf(false),
  val showErrorDialogState:MutableState<Boolean> = mutableStateOf(false),
  val userDataPreference: MutableState<UserDataPreference> = mutableStateOf(UserDataPreference()),

  //Handling user changes to Edit mail info
  val onRecipientEmailChange:(String) ->Unit = {},

  //Handling user selected status items
  val onStatusItemCheckboxChange:(Boolean, Int) -> Unit = { _, _ -> },

  //Handling check box state changes
  val onNotifyMeCheckboxChange:(Boolean) -> Unit = {},

  //Handling the email edit updates from user
  val onNotifyEmailChange:(String)-> Unit = {},

  //Handling message text change
  val onMessageTextChange:(String) -> Unit = {},

  //Handling Callbacks
  val onDialogDismiss:(Boolean)-> Unit = {},
  val validateAndSave:() -> ShippingNotificationModel = { ShippingNotificationModel() }
)
