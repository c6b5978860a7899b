package createclaim.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import app.ui.theme2.AppColors
import theme.isDarkTheme
import app.support.dpToSp

/** Generic selector — renders a vertical list of selectable option cards. */
@Composable
fun <T : Enum<T>> enumSelector(
    selected: T?,
    options: List<T>,
    onSelect: (T) -> Unit,
) {
    Column(
        modifier = Modifier
            .clip(RoundedCornerShape(dimensionResource(2131165659)))
            .background(if (isDarkTheme()) AppColors.DarkBackground else AppColors.LightBackground),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Cards appear in the order of options, not declaration order of the enum, and an empty
        // list renders an empty column.
        options.forEach { option ->
            val isSelected = option == selected
            Card(
                shape = RoundedCornerShape(dimensionResource(2131165655)),
                border = BorderStroke(
                    width = dimensionResource(2131165278),
                    color = when {
                        // Border colour depends on both selection and theme. In dark theme a
                        // selected card gets the accent colour, while in light theme a selected
                        // card and any dark-theme unselected card share the plain outline.
                        isSelected && isDarkTheme() -> AppColors.DarkAccent
                        isSelected -> AppColors.Outline
                        isDarkTheme() -> AppColors.Outline
                        else -> AppColors.LightOutline
                    },
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .selectable(
                        selected = isSelected,
                        role = Role.RadioButton,
                        onClick = { onSelect(option) },
                    ),
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(dimensionResource(2131165318)),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // onClick is null so the radio button takes no input of its own; the card's
                    // selectable modifier handles the click and carries the radio role for
                    // accessibility, so the whole row is one touch target.
                    RadioButton(
                        selected = isSelected,
                        onClick = null,
                        colors = RadioButtonDefaults.colors(
                            selectedColor = if (isDarkTheme()) AppColors.DarkSelected else AppColors.SelectedAccent,
                            unselectedColor = if (isDarkTheme()) AppColors.DarkAccent else AppColors.UnselectedAccent,
                        ),
                    )
                    // The gap between radio and label reuses the same dimension as the outer
                    // corner radius.
                    Spacer(modifier = Modifier.width(dimensionResource(2131165659)))
                    Text(
                        text = option.name.replaceFirstChar { it.uppercase() },
                        style = MaterialTheme.typography.titleMedium.copy(
                            color = if (isDarkTheme()) AppColors.LightBackground else AppColors.TextOnLight,
                            fontSize = dpToSp(dimensionResource(2131165276)),
                            fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Medium,
                            lineHeight = dpToSp(dimensionResource(2131165452)),
                        ),
                    )
                }
            }
        }
    }
}
