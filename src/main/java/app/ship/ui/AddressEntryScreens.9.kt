package app.ship.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.DpOffset
import com.galberio.mobile.android.ship.viewModel.EntryFieldViewModel
import app.addressbook.viewmodel.ShipPackageViewModel
import theme.isDarkTheme as isDarkMode
import app.ui.theme2.AppColors.Companion.Highlight
import app.theme.InputBorder
import app.theme.InputText
import app.theme.LabelText
import app.theme.Shade
import app.theme.Spacing
import app.util.AppSettings
import app.util.LocaleUtils
import app.support.joinWithUnderscore as accessibilityId
import app.support.joinWithUnderscore as combinedAccessibilityId
import app.support.dpToSp
import kotlinx.coroutines.launch
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.GregorianCalendar

object AddressEntryScreens {

  @Composable
  fun DateSelector(
    viewModel: ShipPackageViewModel,
    entryFieldViewModel: EntryFieldViewModel
  ) {
    val scope = rememberCoroutineScope()

    Column(
      modifier = coil3.compose.k_2.c(Modifier.fillMaxWidth())
        .padding(
          top = dimensionResource(2131165389),
          start = Spacing().horizontal,
          end = Spacing().horizontal,
          bottom = dimensionResource(2131165271)
        ),
      verticalArrangement = Arrangement.SpaceBetween
    ) {
      // 1) Generate the next 14 days as (display text, yyyyMMdd value) pairs:
      val next14Days = ArrayList<Pair<String, String>>()
      val dateFormat: DateFormat = SimpleDateFormat("EEE, MMM d", LocaleUtils.toLocale(AppSettings.language))
      val valueFormat: DateFormat = SimpleDateFormat("yyyyMMdd", LocaleUtils.toLocale(AppSettings.language))

      // Day 0 is today, so the list always covers today through 13 days ahead, built fresh on
      // every recomposition.
      for (i in 0 until 14) {
        // A new calendar per day keeps each offset relative to now; if one calendar were reused,
        // each add would stack on the last one.
        val cal = GregorianCalendar()
        cal.add(Calendar.DAY_OF_MONTH, i)
        val displayValue = dateFormat.format(cal.time)
        // The display text follows the app language, and the yyyyMMdd value also uses that locale,
        // so digits follow it too.
        val hiddenValue = valueFormat.format(cal.time)
        next14Days.add(Pair(displayValue, hiddenValue))
      }

      // 2) Default the "selected" item to the first day when nothing is selected:
      if (entryFieldViewModel.selectedDate.value.isEmpty()) {
        // Writing state during composition puts today's value in place before the label reads the
        // list; after that the value is no longer empty, so the default is set only once.
        entryFieldViewModel.selectedDate.value = next14Days[0].second
      }

      Row(
        horizontalArrangement = Arrangement.SpaceBetween
      ) {
        sectionHeader(
          modifier = Modifier.weight(1f)
        )
        Box {
          Row(
            modifier = Modifier
              .padding(top = dimensionResource(2131165397))
              .clickable(
                onClickLabel = "${stringResource(2131825653)}",
                role = Role.Button,
                onClick = { scope.launch { viewModel.isDateMenuExpanded.value = true } }
              )
          ) {
            // The label comes from selectedDateIndex, not from selectedDate, so the two only agree
            // if they were set together, as the menu click does; an index outside 0..13 would
            // throw here.
            DateLabel(date = next14Days[viewModel.selectedDateIndex.intValue].first)
            Icon(
              painter = painterResource(2131231327),
              contentDescription = null,
              modifier = Modifier
                .align(Alignment.CenterVertically)
                .padding(start = Spacing().small)
                .testTag(combinedAccessibilityId(stringResource(2131822575), stringResource(2131826252)))
            )
          }
          // The menu is composed only while expanded, so its list is not built while it is closed.
          if (viewModel.isDateMenuExpanded.value) {
            DropdownMenu(
              expanded = viewModel.isDateMenuExpanded.value,
              onDismissRequest = { viewModel.isDateMenuExpanded.value = false },
              modifier = Modifier
                .heightIn(max = dimensionResource(2131165935))
                .background(
                  // Translucent menu surface, tinted differently for dark and light themes
                  if (isDarkMode()) {
                    // Both branches lay the tint over the same faint shade base, so only the top
                    // layer changes between themes.
                    Shade.copy(alpha = 0.41f).compositeOver(Shade.copy(alpha = 0.08f))
                  } else {
                    Highlight.copy(alpha = 0.29f).compositeOver(Shade.copy(alpha = 0.08f))
                  },
                  RectangleShape
                ),
              offset = DpOffset(dimensionResource(2131165861), dimensionResource(2131165315))
            ) {
              // The list height uses the same dimension as the menu's max height, so the menu
              // scrolls its rows inside a fixed box instead of growing.
              LazyColumn(
                modifier = Modifier
                  .padding(end = dimensionResource(2131165318))
                  .height(dimensionResource(2131165935))
                  .padding(top = Spacing().small)
                  .width(dimensionResource(2131165923))
              ) {
                itemsIndexed(next14Days) { index, day ->
                  DropdownMenuItem(
                    text = { Text(text = day.first) },
                    onClick = {
                      scope.launch {
                        // Index and value are set together here so the label and the stored
                        // yyyyMMdd date point to the same day.
                        viewModel.selectedDateIndex.intValue = index
                        entryFieldViewModel.selectedDate.value = day.second
                        // Closing last means the menu goes away only after the new selection is
                        // written.
                        viewModel.isDateMenuExpanded.value = false
                      }
                    }
                  )
                }
              }
            }
          }
        }
      }
    }
  }

  @Composable
  fun DateLabel(date: String) {
    // The spoken description replaces the visible date text for accessibility services.
    val description = accessibilityId(stringResource(2131825687))
    Text(
      text = date,
      modifier = Modifier
        .semantics { contentDescription = description }
        .testTag(combinedAccessibilityId(stringResource(2131825754), stringResource(2131826271))),
      color = if (!isDarkMode()) LabelText else Highlight,
      style = MaterialTheme.typography.titleSmall.copy(
        fontSize = dpToSp(dimensionResource(2131165276)),
        fontWeight = FontWeight(500),
        lineHeight = dpToSp(dimensionResource(2131165453))
      )
    )
  }

  @Composable
  fun EntryInputField(
    viewModel: ShipPackageViewModel,
    navController: androidx.navigation.NavController,
    dateText: String
  ) {
    val input = viewModel.shipFromInputAlias.value
    val scope = rememberCoroutineScope()
    val description = accessibilityId(stringResource(2131825796))
    // A non-empty dateText takes the place of the typed alias, so the same string is shown, passed
    // to the click handler and tested for the clear icon.
    val fieldText = if (dateText.isNotEmpty()) dateText else input.value
    // The highlight state takes priority over the theme when the label color is picked.
    val labelColor = if (viewModel.isEntryHighlighted()) InputText else if (isDarkMode()) Color.White else Color.Black

    // The field itself is disabled; taps are handled by the clickable modifier
    val colors = OutlinedTextFieldDefaults.colors(
      disabledTextColor = InputText,
      disabledBorderColor = InputBorder,
      disabledLeadingIconColor = InputBorder,
      disabledTrailingIconColor = Color.Blue,
      cursorColor = InputText,
      disabledLabelColor = labelColor,
      disabledPlaceholderColor = InputText
    )
    // Because the field is disabled, the clickable modifier is what handles taps, and
    // onValueChange is never called from typing.
    val fieldModifier = Modifier
      .semantics { contentDescription = description }
      .testTag(combinedAccessibilityId(stringResource(2131825769), stringResource(2131826272)))
      .fillMaxWidth()
      .padding(start = dimensionResource(2131165378), top = dimensionResource(2131165657))
      .clickable {
        // The click passes the shown text and the alias state, so the handler gets whatever is
        // currently on screen.
        scope.launch { viewModel.onShipFromFieldClicked(fieldText, input, navController) }
      }

    OutlinedTextField(
      value = fieldText,
      onValueChange = { viewModel.onShipFromInputChanged(it) },
      modifier = fieldModifier,
      enabled = false,
      label = { Text(text = stringResource(2131825796)) },
      trailingIcon = {
        if (dateText.isNotEmpty() || input.value.isNotEmpty()) {
          // The clear button shows when either source has text, and it resets the ship-from states
          // instead of only emptying the field.
          ClearIconButton(
            onClearIconClicked = {
              viewModel.resetShipFromViewStates(navController)
            }
          )
        }
      },
      singleLine = true,
      colors = colors
    )
  }
}
