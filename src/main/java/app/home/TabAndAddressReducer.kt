/*
 * Single-argument reducer dispatched on kind. Kind 0 handles a bottom navigation tab. It copies
 * resetPromoState into bottomNavItemState, selects the tab's route and records the matching tab's
 * index in AppConfig.selectedTabIndex. It then returns applyTabSelection's result. Other kinds
 * build a new AddressFormState from a ContactAddress, taking only the address id from the current
 * form.
 */
package app.home

import app.account3.HomeViewModel
import app.nav.tabs.NavTab
import app.support.AppConfig
import com.galberio.mobile.android.claims.createclaim.model.AddressFormState
import app.address7.ContactAddress
import java.util.UUID

// kind 0 applies a bottom navigation tab selection; any other kind fills an address form from a contact.
internal class TabAndAddressReducer(
    private val kind: Int,
    private val owner: Any,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val viewModel = owner as HomeViewModel
            val tab = p1 as NavTab
            viewModel.bottomNavItemState.value = viewModel.resetPromoState.value
            viewModel.selectTab(tab.route)
            val tabsList = viewModel.bottomNavItems
            // Index of the first tab whose route matches, -1 when none does
            AppConfig.selectedTabIndex =
                tabsList.indexOf(tabsList.firstOrNull { it.route == viewModel.resetPromoState.value })
            viewModel.applyTabSelection(tab)
        }
        else -> {
            val source = owner as ContactAddress
            val currentForm = p1 as AddressFormState
            AddressFormState(
                addressId = when {
                    // Id precedence is the contact id, then the current form's id, then a random
                    // UUID. For example, a blank contact id with form id "a1" keeps "a1".
                    source.id.isNotBlank() -> source.id
                    currentForm.addressId.isNotBlank() -> currentForm.addressId
                    else -> UUID.randomUUID().toString()
                },
                companyName = "",
                nickName = when {
                    // A blank contactName falls back to fullName, which is used even if blank.
                    source.contactName.isNotBlank() -> source.contactName
                    else -> source.fullName
                },
                addressLine1 = source.addressLine1,
                addressLine2 = source.addressLine2,
                addressLine3 = source.addressLine3,
                city = source.city,
                state = source.state,
                zip = source.postalCode,
                countryCode = when {
                    // A blank country code becomes "US". companyName is always cleared and
                    // isDefaultAddress is always true.
                    source.countryCode.isNotBlank() -> source.countryCode
                    else -> "US"
                },
                phoneNumber = source.phoneNumber,
                phoneExt = source.phoneExtension,
                isDefaultAddress = true,
            )
        }
    }
}
