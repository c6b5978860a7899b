/*
 * Runs one of two actions when invoked, chosen by variant. Variant 0 launches
 * LabelPageLaunchCoroutine in the given coroutine scope and returns its Job. Any other variant
 * takes a loaded Resource of promo discount data and copies its data state into the saved-card
 * view model. It then turns the response into a list of PromoDiscountItem and hands that list to
 * updatePromoDiscounts. The three constructor values take a different type in each variant, so
 * each cast must match the variant or a ClassCastException follows.
 */
package app.payment.charges

import app.labelpage.LabelPageController
import app.navigation.NavigationController
import app.payment.cards2.SavedCardListViewModel
import promo.PromoDiscountData
import app.promo.model.PromoDiscountItem
import app.screen.compose.DataStateHolder
import com.galberio.mobile.android.payment.checkout.model.AccountPromotionStatus
import com.galberio.mobile.android.payment.checkout.model.PromoDiscountRequest
import com.galberio.mobile.android.payment.checkout.model.accountPromotionStatusFromMap
import com.galberio.mobile.android.payment.checkout.model.accountPromotionStatusFromTree
import com.galberio.mobile.android.util.Resource
import com.google.gson.internal.LinkedTreeMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PromoDiscountLoader(
    val scope: Any?,
    val owner: Any?,
    val request: Any?,
    val variant: Int
) : () -> Any? {

    override fun invoke(): Any? {
        when (variant) {
            0 -> {
                val coroutineScope = scope as CoroutineScope
                val controller = owner as LabelPageController
                val navigation = request as NavigationController
                // The launched Job is the return value, and the coroutine body runs
                // LabelPageLaunchCoroutine with the launch scope as its argument.
                return coroutineScope.launch { LabelPageLaunchCoroutine(controller, navigation)(this) }
            }
            else -> {
                val viewModel = scope as SavedCardListViewModel
                val resource = owner as Resource<*>
                val discountRequest = request as PromoDiscountRequest
                // A fresh PromoDiscountData gets only the result's data state, and that holder is
                // then published to promoDiscountState through a copy of the current value.
                val holder: DataStateHolder = PromoDiscountData(0)
                holder.dataState = (resource.data as PromoDiscountData).dataState
                val state = viewModel.promoDiscountState
                state.value = state.value.copy(holder)
                val response = (resource.data as PromoDiscountData).response
                // Falls back to an empty string when any link in the request chain is null, so the
                // display ids built below then end in " - ".
                val accountNumber =
                    discountRequest.promoDiscountViewAccountRequest?.accountInfo?.accountNumber ?: ""

                val accountPromotionStatus =
                    response?.promoDiscountViewAccountResponse?.accountPromotionStatusList?.accountPromotionStatus
                // The account-level status takes precedence, and the user-level status is read
                // only when this one is absent.
                if (accountPromotionStatus != null) {
                    val rawStatus = response!!.promoDiscountViewAccountResponse!!
                        .accountPromotionStatusList!!.accountPromotionStatus
                    // The status arrives as a single map or as a list of maps
                    val statuses: List<AccountPromotionStatus> = when (rawStatus) {
                        is LinkedHashMap<*, *> -> listOf(accountPromotionStatusFromMap(rawStatus))
                        is LinkedTreeMap<*, *> -> listOf(accountPromotionStatusFromTree(rawStatus))
                        is ArrayList<*> -> rawStatus.mapNotNull { element ->
                            when (element) {
                                is LinkedHashMap<*, *> -> accountPromotionStatusFromMap(element)
                                is LinkedTreeMap<*, *> -> accountPromotionStatusFromTree(element)
                                else -> null
                            }
                        }
                        else -> emptyList()
                    }
                    // Expired promotions are dropped, and missing fields become empty strings. The
                    // display id keeps the promo id up to its first hyphen, so promoID "AB-7" with
                    // account "123" gives "AB - 123". An id with no hyphen is kept whole.
                    val items = statuses
                        .filter { !SavedCardListViewModel.isPromotionExpired(it.promotionDuration) }
                        .map { status ->
                            val promoId = status.promoID ?: ""
                            val bidNumber = status.bidNumber ?: ""
                            val title = status.promotionTitle ?: ""
                            val startDate = status.promotionDuration?.startDate ?: ""
                            val endDate = status.promotionDuration?.endDate ?: ""
                            val displayId = promoId.substringBefore("-") + " - " + accountNumber
                            PromoDiscountItem("", displayId, bidNumber, "", title, startDate, endDate)
                        }
                    viewModel.updatePromoDiscounts(items)
                } else {
                    val userPromotionStatus =
                        response?.promoDiscountUserResponse?.userPromotionStatusList?.userPromotionStatus
                    if (userPromotionStatus != null) {
                        // The user response holds a single status, and takeUnless yields null when
                        // that promotion has expired, so the published list has zero or one item.
                        val activeStatus = response!!.promoDiscountUserResponse!!
                            .userPromotionStatusList!!.userPromotionStatus!!
                            .takeUnless { SavedCardListViewModel.isPromotionExpired(it.promotionDuration) }
                        var item: PromoDiscountItem? = null
                        if (activeStatus != null) {
                            item = PromoDiscountItem(
                                activeStatus.userIdAccountNumber ?: "",
                                activeStatus.promoID ?: "",
                                activeStatus.bidNumber ?: "",
                                promotionTitle = activeStatus.promotionTitle ?: "",
                                startDate = activeStatus.promotionDuration?.startDate ?: "",
                                endDate = activeStatus.promotionDuration?.endDate ?: ""
                            )
                        }
                        viewModel.updatePromoDiscounts(listOfNotNull(item))
                    } else {
                        // With neither response present, an empty list is published, which clears
                        // any earlier discounts.
                        viewModel.updatePromoDiscounts(emptyList())
                    }
                }
                return Unit
            }
        }
    }
}
