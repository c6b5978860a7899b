/*
 * Names the three result states of deleting a track: none, successful and failure.
 */
package com.galberio.mobile.android.tracking.trackingdetails.model

enum class DeleteTrackResultType {
    NONE,
    SUCCESSFUL,
    FAILURE
}
