/*
 * Supplies the content of a dropdown menu column by forwarding its thirteen captured values to
 * MoreOptionsList as named arguments. The ColumnScope, Composer and Int parameters of invoke are
 * not passed on, so MoreOptionsList receives only the values fixed at construction, and changing
 * any of them needs a new instance.
 */
package app.tracking.details

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import app.tracking.dco.TrackingDetailsViewModel
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.tracking.trackingdetails.model.EventStateHolder
import app.support.MenuAction
import kotlinx.coroutines.CoroutineScope

class DropdownMenuContentLambda(
    val viewModel: TrackingDetailsViewModel,
    val expanded: androidx.compose.runtime.MutableState<Boolean>,
    val isPrimary: Boolean,
    val onSelect: (MenuAction) -> Unit,
    val isLoading: Boolean,
    val isDisabled: Boolean,
    val isVisible: Boolean,
    val tripId: String,
    val eventState: EventStateHolder,
    val scope: CoroutineScope,
    val userPreference: UserDataPreference,
    val nickname: String,
    val showMoreOptions: Boolean
) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(p1: ColumnScope, p2: Composer, p3: Int) {
        // Named arguments keep each value matched to its parameter, so the constructor order need
        // not follow MoreOptionsList's signature.
        MoreOptionsList(
            tripId = tripId,
            eventState = eventState,
            userPreference = userPreference,
            nickname = nickname,
            showMoreOptions = showMoreOptions,
            scope = scope,
            viewModel = viewModel,
            expanded = expanded,
            onSelect = onSelect,
            isPrimary = isPrimary,
            isLoading = isLoading,
            isDisabled = isDisabled,
            isVisible = isVisible
        )
    }
}
