/*
 * One function object that dispatches on caseId to several unrelated callbacks, each expecting its
 * own types for the captured value and the input. Cases 1 and 2 write the input into a view model
 * state, case 3 reduces a claim contact state for a secondary contact name change, and any other
 * case reorders a list of tabs. A caseId paired with the wrong captured or input type fails with
 * ClassCastException at the cast.
 */
package app.preferences.ui

import app.addressbook.ui.AddressBookActionType
import app.addressbook4.AddressBookViewModel
import onboarding.OnboardingViewModel
import com.galberio.mobile.android.claims.createclaim.model.ContactInfoState
import com.galberio.mobile.android.claims.createclaim.model.CreateClaimEvent
import com.galberio.mobile.android.claims.createclaim.model.NotificationsInfo
import com.galberio.mobile.android.tracking.home.model.FromMeTab
import app.account3.HomeViewModel
import app.account3.ShipToNameComparator
import app.account3.BucketKeyAscComparatorCopy
import app.account3.BucketKeyDescComparatorCopy
import app.account3.ShipToNameComparator2
import o1.E_2 as SemanticsHelper
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
class ClaimFormLambda(@JvmField val captured: Any?, @JvmField val caseId: Int) : Function1<Any?, Any?> {
    override fun invoke(input: Any?): Any? {
        val value: Any?
        when (this.caseId) {
            0 -> {
                value = Unit
                // Requires captured to be a String and input a SemanticsPropertyReceiver; the case
                // returns Unit.
                SemanticsHelper.i(this.captured as String, input as SemanticsPropertyReceiver)
            }
            1 -> {
                value = Unit
                (this.captured as OnboardingViewModel).completedState.value = input as Boolean
            }
            2 -> {
                value = Unit
                (this.captured as AddressBookViewModel).enrollmentStatus.value =
                        input as AddressBookActionType
            }
            3 -> {
                val event = this.captured as CreateClaimEvent
                val state = input as ContactInfoState
                val contactInfo = state.contactInfo
                val notificationsInfo = state.contactInfo.notificationsInfo
                // Rebuilds the state positionally. The second component gets a contact info whose
                // notifications info has its first field set to the new name, starting from a
                // default NotificationsInfo when none exists. The tenth component is cleared to
                // null, and every other component is carried over. The event must be
                // SecondaryContactNameChanged, or the cast throws.
                value = state.copy(
                        state.component1(),
                        contactInfo.copy(
                                notificationsInfo = (notificationsInfo ?: NotificationsInfo())
                                        .copy((event as CreateClaimEvent.SecondaryContactNameChanged).value)
                        ),
                        state.component3(),
                        state.component4(),
                        state.component5(),
                        state.component6(),
                        state.component7(),
                        state.component8(),
                        state.component9(),
                        null,
                        state.component11(),
                        state.component12(),
                        state.component13(),
                        state.component14()
                )
            }
            else -> {
                val viewModel = this.captured as HomeViewModel
                val it = input as List<FromMeTab>
                // The menu's open state selects both the bucket key order (descending when true)
                // and which ship-to name comparator sorts each tab's groups.
                val toFromMe = viewModel.onMenuOpenState.value as Boolean
                val existingBucketTabs = ArrayList<FromMeTab>()
                val unAssignedTabs = ArrayList<FromMeTab>()
                // Tabs with an empty bucket key go first, in their input order; for example, keys
                // "x", "", "y" yield the "" tab followed by the other two in comparator order.
                for (tab in it) {
                    if (tab.bucketKey.length > 0) {
                        existingBucketTabs.add(tab)
                    } else {
                        unAssignedTabs.add(tab)
                    }
                }
                val activeTab: List<FromMeTab>
                if (toFromMe) {
                    activeTab = unAssignedTabs + existingBucketTabs.sortedWith(BucketKeyDescComparatorCopy())
                } else {
                    activeTab = unAssignedTabs + existingBucketTabs.sortedWith(BucketKeyAscComparatorCopy())
                }
                val sortedTabs = ArrayList<FromMeTab>(activeTab.size)
                for (item in activeTab) {
                    if (toFromMe) {
                        sortedTabs.add(item.copy(bucketGroups = item.bucketGroups.sortedWith(ShipToNameComparator())))
                    } else {
                        sortedTabs.add(item.copy(bucketGroups = item.bucketGroups.sortedWith(ShipToNameComparator2())))
                    }
                }
                value = sortedTabs
            }
        }
        return value
    }
}
