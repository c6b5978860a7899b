/*
 * A DataStateHolder subtype for make-default profile results; its nullable argument defaults to an
 * empty response object.
 */
package ims

import app.screen.compose.DataStateHolder as BaseState
import com.galberio.mobile.android.payment.checkout.model.ProfileMakeDefaultBasicAccountResponse

class ProfileMakeDefaultHolder(profileMakeDefaultResponse: ProfileMakeDefaultBasicAccountResponse? = ProfileMakeDefaultBasicAccountResponse())
    : BaseState()
