/*
 * Draws one row of a contact list grouped by first letter, as a four-argument function taking a
 * lazy item scope, row index, composer and change flags. It reads the contact at the index. When
 * letterIndex maps that contact's uppercased first letter to this same index, it draws a letter
 * header and spacer above the row. The row is a clickable column around ContactListItem, and its
 * clicks go to a ContactClickHandler built from the injected scope, view model, navigator, context
 * and sourceType.
 */
package app.address8

import addressbook.AddressBookViewModel
import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.navigation.AddressBookNavigator
import app.support.AccessibilityText
import app.ui.components.VerticalSpacer
import theme.DarkThemeChecker as DarkMode
import app.ui.theme2.AppColors
import com.galberio.mobile.android.R
import com.galberio.mobile.android.tracking.changedelivery.data.model.AddressList
import kotlin.jvm.functions.Function4
import kotlinx.coroutines.CoroutineScope
import app.support.automationTag as withTestTag

class ContactItemContent(
    private val items: List<AddressList>,
    private val letterIndex: Map<Char, Int>,
    private val scope: CoroutineScope,
    private val viewModel: AddressBookViewModel,
    private val navigator: AddressBookNavigator,
    private val context: Context,
    private val sourceType: String
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {

    @Composable
    override fun invoke(itemScope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        // The index must lie within items and the name must be non-empty, since the list access
        // and first() throw otherwise.
        val item = items[index]
        val accessibilityLabel = AccessibilityText.build(item.name)
        val firstChar = item.name.first().uppercaseChar()
        // A letter absent from letterIndex gives null, which never equals index; with 'B' mapped
        // to 3, "bob" at index 3 gets the header and "bea" at index 4 does not.
        val startIndexOfChar = letterIndex[firstChar]
        // The first contact of each letter carries the letter's section header
        val isNewSection = (startIndexOfChar == index)
        // This 48dp box is laid out for every row, so rows without a header also take that height.
        Box(Modifier.height(48.dp)) {
            if (isNewSection) {
                Column {
                    val firstCharText = Character.toUpperCase(item.name.first()).toString()
                    // Its test tag joins the 1-based row number with the content description, so
                    // row 0 gets a tag starting with "1_".
                    Text(
                        text = firstCharText,
                        modifier = Modifier
                            .semantics { contentDescription = accessibilityLabel }
                            .withTestTag(
                                2131826271,
                                "${index + 1}_${stringResource(R.string.existing_addresses_content_description)}"
                            )
                            .padding(dimensionResource(R.dimen.dimen_16dp)),
                        color = if (!DarkMode.isEnabled()) AppColors.textPrimary else AppColors.textPrimaryDark,
                        style = MaterialTheme.typography.titleSmall
                    )
                }
            }
        }
        if (isNewSection) {
            VerticalSpacer()
        }
        // A new handler is built on each call and is tied to this row's contact.
        val onClick = ContactClickHandler(scope, viewModel, navigator, item, context, sourceType)
        val topPadding = dimensionResource(R.dimen.dimen_16dp)
        val bottomPadding = dimensionResource(R.dimen.dimen_16dp)
        // clickable comes before padding, so the padded area is part of the click target; the row
        // has no start padding.
        Column(
            modifier = Modifier
                .clickable(onClick = onClick)
                .padding(top = topPadding, end = dimensionResource(R.dimen.dimen_16dp), bottom = bottomPadding)
                .fillMaxWidth()
        ) {
            ContactListItem(item, index, viewModel)
        }
        VerticalSpacer()
    }
}
