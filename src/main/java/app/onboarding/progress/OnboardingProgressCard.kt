package app.onboarding.progress

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.onboarding.OnboardingStep
import onboarding3.OnboardingViewModel

/**
 * The account screen's onboarding card: the progress the view model reports, its open steps as
 * links (the address step opens the add-address form, the others the membership's details), and
 * "I'm good" to stop suggesting it. [title] replaces the view model's status text when given; its
 * row, with the caret, opens the onboarding ([onOpen]).
 */
@Composable
fun OnboardingProgressCard(
    viewModel: OnboardingViewModel,
    title: String?,
    onOpenMembership: () -> Unit,
    onSkip: () -> Unit,
    onAddAddress: () -> Unit,
    onOpen: () -> Unit,
) {
    val progress by viewModel.uiState.collectAsState()
    val steps by viewModel.onboardingSteps.collectAsState()
    Card(Modifier.fillMaxWidth().padding(top = 8.dp)) {
        Column(Modifier.padding(16.dp)) {
            Row(Modifier.fillMaxWidth().clickable(onClick = onOpen), verticalAlignment = Alignment.CenterVertically) {
                Text(title ?: viewModel.statusText.value, Modifier.weight(1f))
                Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null)
            }
            LinearProgressIndicator(progress = { progress.progressPercent / 100f }, modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp))
            steps.filter { it.step !in progress.completedSteps }.forEach { item ->
                Text(
                    stringResource(item.titleRes),
                    Modifier.fillMaxWidth().clickable {
                        if (item.step == OnboardingStep.ADDRESS_SETUP) onAddAddress() else onOpenMembership()
                    }.padding(vertical = 8.dp),
                )
            }
            TextButton(onClick = onSkip) { Text(stringResource(com.galberio.mobile.android.R.string.onboarding_skip)) }
        }
    }
}
