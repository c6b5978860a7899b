/*
 * Pairs one tracking number with its milestone list, compared by value as a data class.
 */
package com.galberio.mobile.android.tracking.trackingdetails.model.trackingmilestonebarmodel

import com.galberio.mobile.android.tracking.trackingdetails.model.Milestone

data class MilestoneModel(
    val trackingNumber: String,
    val milestones: List<Milestone>
)
