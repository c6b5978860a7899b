/*
 * Pairs a quick action type with the badge number shown on its tile.
 */
package app.ui

data class QuickActionData(val itemType: SignatureRetryAction, val badgeCount: Int)
