/*
 * Holds a replaceable make-default account response in a DataStateHolder, starting from a
 * default-constructed response.
 */
package app.function.unit

import app.screen.compose.DataStateHolder
import com.galberio.mobile.android.payment.checkout.model.ProfileMakeDefaultBasicAccountResponse

class ProfileDefaultState(
    var profile: ProfileMakeDefaultBasicAccountResponse = ProfileMakeDefaultBasicAccountResponse()
) : DataStateHolder()
