/*
 * Bundles one snapshot of home tracking data: loading and error flags, optional error text and
 * code, the raw responses, and package items already split into recent, arrival-day, pending,
 * delivered, to-me, from-me, quick-action and healthcare groups. Because it is a data class,
 * equality compares all fields and copy() yields a changed snapshot.
 */
package com.galberio.mobile.android.tracking.home.model

import app.ui.QuickActionData

/**
 * With no arguments every flag is false, every response and error field is null, and every
 * collection is empty. Only loading and error are var and can change on an existing instance. The
 * grouped maps are keyed by a List<String>, matched by content, and arrivingSoonestList adds an
 * outer String key above such maps.
 */
data class HomeState(
    var loading: Boolean = false,
    val response: HomePageTrackListResponse? = null,
    val recentList: List<HomePageTrackItem> = emptyList(),
    val arrivingSoonestList: Map<String, Map<List<String>, List<HomePageTrackItem>>> = hashMapOf(),
    var error: Boolean = false,
    val errorMessage: String? = null,
    val errorCode: String? = null,
    val arrivingToday: Map<List<String>, List<HomePageTrackItem>> = hashMapOf(),
    val arrivingTodayCustomerPickup: Map<List<String>, List<HomePageTrackItem>> = hashMapOf(),
    val arrivingTomorrow: Map<List<String>, List<HomePageTrackItem>> = hashMapOf(),
    val futureDayList: Map<List<String>, List<HomePageTrackItem>> = hashMapOf(),
    val notYetScheduledSorting: Map<List<String>, List<HomePageTrackItem>> = hashMapOf(),
    val pendingDeliveryList: Map<List<String>, List<HomePageTrackItem>> = hashMapOf(),
    val deliveredList: List<DeliveredTab> = emptyList(),
    val homeResponse: HomePageAddressTokenResponse? = null,
    val deliveredListKnown :List<DeliveredTabData> = emptyList(),
    val toMeList: List<List<ToMeTabData>> = emptyList(),
    val toMeListForWidget: List<ToMeTabData> = emptyList(),
    val fromMeList: List<FromMeData> = emptyList(),
    val fromMeTabGroups : List<FromMeTab> = emptyList(),
    val launchPadQuickActionViewList: List<QuickActionData> = emptyList(),
    val launchPadQuickActionBottomSheetList: List<QuickActionData> = emptyList(),
    val healthcarePackages: List<HealthcarePackage> = emptyList(),
)
