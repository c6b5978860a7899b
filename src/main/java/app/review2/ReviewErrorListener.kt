/*
 * Handles a failed review task by passing the exception to ErrorMessages and reporting it through
 * Logger2 under ReviewHolder's truncated class name.
 */
package app.review2

import app.nav.Logger2
import com.google.android.gms.tasks.OnFailureListener
import app.support.ErrorMessages
import app.support.getTruncatedClassName

class ReviewErrorListener : OnFailureListener {

	override fun onFailure(throwable: Exception) {
		ErrorMessages.errorMessage(throwable)
		val simpleName = ReviewHolder.getTruncatedClassName()
		Logger2.reportException(simpleName, throwable)
	}
}
