/*
 * Provides two one-argument callbacks chosen by kind. Kind 0 is a LazyListScope builder that adds
 * one item per activity in the captured StoreActivityUiState. Both its content type and its item
 * content are built from that same activities list. Every other kind ignores its own argument and
 * passes the captured FromMeData's tracking number to the captured callback.
 */
package app.pass

import androidx.compose.foundation.lazy.LazyListScope
import app.profile.StoreActivityUiState
import com.galberio.mobile.android.tracking.home.model.FromMeData
import androidx.compose.runtime.internal.ComposableLambda
import androidx.navigation.NavHostController
class LazyListBuilder(val kind: Int, val first: Any?, val second: Any?) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val uiState = (first as StoreActivityUiState)
                val navController = (second as NavHostController)
                val scope = (value as LazyListScope)
                val activities = uiState.activities
                val size = activities.size
                val contentType = CheckoutData.ActivityContentType(activities)
                val itemContent = CheckoutData.ActivityItemContent(activities, navController)
                // A null key leaves the items keyed by position, so an empty activities list adds
                // nothing.
                scope.items(size, null, contentType, ComposableLambda(2039820996, itemContent, true))
                return;
            }
            else -> {
                val onSelect = (first as Function1<String, Unit>)
                val fromMeData = (second as FromMeData)
                onSelect.invoke(fromMeData.trackingNumber)
                return Unit;
            }
        }
    }
}
