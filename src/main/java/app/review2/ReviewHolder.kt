/*
 * Process-wide singleton that holds one nullable ReviewLauncher for its users to set and read.
 */
package app.review2

import app.review.launch.ReviewLauncher

object ReviewHolder {
	var reviewManager: ReviewLauncher? = null
}
