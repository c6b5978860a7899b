/*
 * Reads the stored popup flag once and returns it, parsed with toBoolean, which is true only for
 * "true" in any case. When the stored text is null or empty, the shared ref keeps and returns its
 * earlier value.
 */
package app.support

import com.galberio.mobile.android.core.datastore.DataStoreManager
import app.util.hasValue as isNotNullAndNotEmpty
import flow.FlowUtils
import kotlin.jvm.internal.Ref

class NotificationPopupCheck(private val store: DataStoreManager, private val eligibleResult: Ref.BooleanRef) {
    suspend fun check(): Boolean {
        val isEligible = FlowUtils.firstValue(store.observeString("notification_popup_eligible")) as String?
        if(isEligible.isNotNullAndNotEmpty()){
            eligibleResult.element = isEligible!!.toBoolean()
        }
        return eligibleResult.element
    }
}
