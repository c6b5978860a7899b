/*
 * Runs one of three callbacks on a single captured value, chosen by variant. Variant 0 scales the
 * delivery photo to a requested height, variant 1 sets semantics for an enrollment, and every
 * other variant passes the argument to a captured callback.
 */
package app.ui.viewmodel

import android.graphics.Bitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.delivery.photo.DeliveryPhotoViewModel
import app.support.decodeImageBitmap
import com.galberio.mobile.android.startup.datamodel.GetEnrollmentsResponse
import o1.E_2
import androidx.compose.ui.semantics.testTagsAsResourceId

/** One function object shared by several callbacks; [variant] selects the one that runs. */
class SemanticsLambda(val captured: Any?, val variant: Int) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        when (variant) {
            0 -> {
                val viewModel = captured as DeliveryPhotoViewModel
                val targetHeight = value as Float
                val photoData = viewModel.uiState.value.details.photoData
                val imageBitmap = decodeImageBitmap(photoData?.photoImage)
                val height = imageBitmap.height
                // The width follows the photo's proportions: a 400x200 photo asked for height 100
                // has a ratio of 2 and becomes a 200x100 bitmap.
                val aspectRatio = imageBitmap.width.toFloat() / height
                val scaledBitmap = Bitmap.createScaledBitmap(
                    imageBitmap.asAndroidBitmap(),
                    (aspectRatio * targetHeight).toInt(),
                    targetHeight.toInt(),
                    false
                )
                return scaledBitmap.asImageBitmap()
            }
            1 -> {
                val enrollment = captured as GetEnrollmentsResponse
                val receiver = value as SemanticsPropertyReceiver
                E_2.i(enrollment.enrollmentDescription, receiver)
                // This exposes test tags as resource ids, so UI automation outside Compose can
                // find the node.
                receiver.testTagsAsResourceId = true
                return Unit
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val callback = captured as (Any) -> Unit
                callback(value!!)
                // This branch always returns false, and a null value fails the non-null assertion
                // before the callback runs.
                return false
            }
        }
    }
}
