package components

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.galberio.mobile.android.R
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference

/** The contact list's error: [message] with an OK button, which runs [onOk]. */
@Composable
fun ErrorDialog(message: String, userData: UserDataPreference, onOk: () -> Unit) =
    MessageDialog(message, stringResource(R.string.ok), onOk)

/** A picked address of a country the address book can't take: its message (address_book_text), and OK. */
@Composable
fun CountryNotSupportedDialog(userData: UserDataPreference, onOk: () -> Unit) =
    MessageDialog(stringResource(R.string.address_book_text), stringResource(R.string.ok), onOk)
