package app.preferences.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.sysator.PreferenceViewModel
import app.ui.theme2.AppColors
import kotlinx.coroutines.CoroutineScope
import theme.DarkThemeChecker

/**
 * The notification preferences' setup card: one row with the notification hint; tapping it
 * reports the option selection and sets [optionSelected] (SavePreferenceAction).
 */
@Composable
fun NotificationSetupContent(
    optionSelected: MutableState<Boolean>,
    viewModel: PreferenceViewModel,
    coroutineScope: CoroutineScope
) {
    val onSelect = remember(optionSelected, viewModel, coroutineScope) {
        SavePreferenceAction(optionSelected, viewModel, coroutineScope)
    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onSelect.invoke() }
            .padding(dimensionResource(R.dimen.dimen15))
            .testTag(stringResource(2131826242)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        NotificationHintText(Modifier.weight(1f))
        Icon(
            painter = painterResource(id = R.drawable.ic_enrollment_chevron_right),
            contentDescription = null,
            modifier = Modifier.size(dimensionResource(R.dimen.dimen15)),
            tint = if (DarkThemeChecker.isDarkTheme()) AppColors.contentOnDark else AppColors.iconTintLight
        )
    }
}
