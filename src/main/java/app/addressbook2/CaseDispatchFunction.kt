/*
 * Holds three unrelated one-argument actions behind one Function1, chosen by `caseId`. Each branch
 * casts both `captured` and the argument to the types it needs, so a wrong pairing throws
 * ClassCastException when the function is called. Case 0 forwards a focus change to the view
 * model, case 1 fills a lazy list, and every other id returns an updated IntroState copy.
 * Side-effect branches return Unit so that all branches fit the `Any` result.
 */
package app.addressbook2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.focus.FocusState
import app.addressbook4.AddressEditViewModel
import app.storelocator.ui.DeadlineItemContent
import app.storelocator.ui.LoadingLookBusyItem
import app.support.FieldKey
import app.address7.ContactAddress
import com.galberio.mobile.android.claims.createclaim.model.DamageDetailIntroState
import com.galberio.mobile.android.claims.createclaim.model.IntroState

/**
 * The caller must choose `captured` to match `caseId`. Case 0 expects AddressEditViewModel, case 1
 * expects a List, and every other id expects ContactAddress.
 */
class CaseDispatchFunction(
    val captured: Any,
    val caseId: Int,
) : Function1<Any?, Any> {
  override fun invoke(it: Any?): Any = when (caseId) {
    0 -> {
        val focusState = it as FocusState
        (captured as AddressEditViewModel).clearFocusAndTrack(FieldKey.USER_NAME, focusState)
        Unit
    }
    1 -> {
        val rows = captured as List<*>
        (it as LazyListScope).run {
            // Adds one row per element and then a single loading item at the end. An empty list
            // still shows the loading item.
            items(rows) { item -> DeadlineItemContent(item) }
            item { LoadingLookBusyItem() }
        }
        Unit
    }
    else -> {
        val address = captured as ContactAddress
        (it as IntroState).run {
        // A null damageDetailIntroState is first replaced with a default one, so the address is
        // always set. Any earlier addressError is cleared at the same time.
        copy(
            damageDetailIntroState = (damageDetailIntroState ?: DamageDetailIntroState())
        .copy(
            contactAddress = address,
            addressError = null
        )
        )
        }
    }
  }
}
