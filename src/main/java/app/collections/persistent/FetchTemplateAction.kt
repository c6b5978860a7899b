/*
 * Packs three unrelated one-argument functions into one class, choosing by kind: 0 tests
 * membership in a collection, 1 loads countries for a context, and any other kind copies an
 * address form state with the changed other-info value.
 */
package app.collections.persistent

import android.content.Context
import app.address.edit.EditAddressViewModel
import com.galberio.mobile.android.claims.createclaim.model.AddressFormState
import com.galberio.mobile.android.claims.createclaim.model.CreateClaimEvent

class FetchTemplateAction(val target: Any?, val kind: Int) : Function1<Any?,Any?> {
    override fun invoke(p1: Any?): Any? {
        return when(kind) {

            0 -> (target as Collection<Any?>).contains(p1)
            1 -> {
                (target as EditAddressViewModel).loadCountries(p1 as Context)
                // Returns Unit so kind 1 still yields a value.
                Unit
            }
            else -> {

                (p1 as AddressFormState).copy(
                    otherAddressInfo = (target as CreateClaimEvent.AddressOtherInfoChanged).value,
                    otherAddressInfoError = null
                )
            }
        }

    }

}
