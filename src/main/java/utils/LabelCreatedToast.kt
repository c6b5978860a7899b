package utils

import android.content.Context
import android.widget.Toast
import com.galberio.mobile.android.R

/**
 * The label-created page's note once it has gone back home: the label of the shipment [trackingNumber]
 * was created. The page is gone by then, so it is shown over the home screen.
 */
fun showSnackbar(context: Context, trackingNumber: String?) {
    val text = listOfNotNull(context.getString(R.string.label_created_text), trackingNumber?.ifEmpty { null }).joinToString(": ")
    Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
}
