/*
 * Renders the view model's Korean consent sections through the shared agreement composable,
 * passing the list positionally and then the context.
 */
package app.emailverification

import android.content.Context
import androidx.compose.runtime.Composable
import unnamed.AgreementComponents

class ConsentContentReplica(
    private val context: Context,
    private val viewModel: SignUpViewModel
) {
    @Composable
    fun Content() {
        AgreementComponents.KoreanConsentSections(
            viewModel.koreanConsentSections,
            context
        )
    }
}
