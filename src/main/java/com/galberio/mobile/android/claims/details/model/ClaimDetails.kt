/*
 * Holds one claim's details as an immutable value: status and next-step text, identifiers, dates
 * and amounts kept as strings, lists of documents and merchandise, and nested shipment and
 * allowed-action objects.
 */
package com.galberio.mobile.android.claims.details.model

/**
 * Every parameter has a default, so ClaimDetails() yields empty strings and lists, false for
 * isDetailedView, and default nested objects; being a data class, it compares by value and copy
 * changes single fields.
 */
data class ClaimDetails(val currentStatus: String = "",
                        val currentStatusDescription: String = "",
                        val yourNextSteps: String = "",
                        val upsNextSteps: String = "",
                        val isDetailedView: Boolean = false,
                        val claimId: String = "",
                        val claimNumber: String = "",
                        val claimDate: String = "",
                        val reportedBy: String = "",
                        val claimStatus: String = "",
                        val claimType: String = "",
                        val claimRequesterType: String = "",
                        val cancellationReason: String = "",
                        val referenceNumber: String = "",
                        val documentMetadata: List<ClaimDocument> = listOf(),
                        val merchandiseItems: List<String> = listOf(),
                        val totalAmountRequested: String = "",
                        val claimRequestedAmount: String = "",
                        val shipmentInfo: ShipmentInfo = ShipmentInfo(),
                        val claimActionsAllowed: ClaimActionsAllowedInfo = ClaimActionsAllowedInfo())
