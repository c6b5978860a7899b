/*
 * Renders the sign-up view model's Korean consent sections through the shared agreement
 * composable, together with the given context.
 */
package app.emailverification

import android.content.Context
import androidx.compose.runtime.Composable
import unnamed.AgreementComponents

class ConsentContent(
    private val context: Context,
    private val viewModel: SignUpViewModel
) {
    @Composable
    fun Content() {
        AgreementComponents.KoreanConsentSections(
            sections = viewModel.koreanConsentSections,
            context
        )
    }
}
