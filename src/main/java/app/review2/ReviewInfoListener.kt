/*
 * Callback that receives a ReviewInfo and launches the review flow for the activity stored at
 * construction.
 */
package app.review2

import android.app.Activity
import app.review.launch.ReviewLauncher
import app.review.launch.ReviewLauncherBase
import com.google.android.play.core.review.ReviewInfo

class ReviewInfoListener : (ReviewInfo) -> Unit {

	constructor(launcher: ReviewLauncherBase, activity: Activity) {
		this.launcher = launcher
		this.activity = activity
	}

	private val launcher: ReviewLauncherBase
	private val activity: Activity

	override fun invoke(reviewInfo: ReviewInfo) {
		// The launcher must actually be a ReviewLauncher when invoked, or this cast throws
		// ClassCastException.
		val reviewLauncher = launcher as ReviewLauncher
		reviewLauncher.launch(activity, reviewInfo)
	}
}
