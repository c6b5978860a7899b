/*
 * Builds two callbacks: one turns a chosen packing material into a DamagePackingMaterialChanged
 * event, the other reports the password field's focus changes to the login view model under the
 * PASSWORD key.
 */
package createclaim.ui

import androidx.compose.ui.focus.FocusState
import app.support.FieldKey
import app.userlogin.flow.LoginViewModel
import com.galberio.mobile.android.claims.createclaim.model.CreateClaimEvent
import com.galberio.mobile.android.claims.createclaim.model.PackingMaterial

public fun FieldEventCallback(onEvent: (CreateClaimEvent) -> Unit): (PackingMaterial) -> Unit {
    return { packingMaterial ->
        onEvent(CreateClaimEvent.DamagePackingMaterialChanged(packingMaterial))
    }
}

public fun PasswordFocusCallback(viewModel: LoginViewModel): (FocusState) -> Unit {
    return { focusState ->
        viewModel.onTextFieldFocusChanged(FieldKey.PASSWORD, focusState.isFocused)
    }
}
