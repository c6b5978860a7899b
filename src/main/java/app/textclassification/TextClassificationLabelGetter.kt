/*
 * Invokable composable that reads a TextClassification's label and returns it as a plain String,
 * dropping any styling; the result is not remembered between recompositions.
 */
package app.textclassification

import android.view.textclassifier.TextClassification
import androidx.compose.runtime.Composable

class TextClassificationLabelGetter {

	constructor(classification: TextClassification) {
		textClassification = classification
	}

	private val textClassification: TextClassification

	@Composable
	operator fun invoke(): String {
		val classificationLabel = textClassification.label
		val labelString = classificationLabel.toString()
		return labelString
	}
}
