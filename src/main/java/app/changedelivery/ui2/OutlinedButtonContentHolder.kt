/*
 * Supplies the row content of an outlined button: a select-location label followed by an icon,
 * each tagged for automation.
 */
package app.changedelivery.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import app.support.automationTag
import com.galberio.mobile.android.R

// OutlinedButton content lambda
object OutlinedButtonContentHolder {
  /**
   * In RowScope the text comes first, so the icon follows the label, and its start padding sets
   * the gap between them. The icon's description is two strings joined by one space. The empty
   * semantics block adds no properties. Equal top and bottom padding on the label keeps it
   * vertically balanced.
   */
  val composableLambda: @Composable RowScope.() -> Unit = {
    LocationButtonText(
      text = stringResource(id = R.string.change_delivery_select_location_button),
      modifier = Modifier
        .semantics { }
        .padding(
          top = dimensionResource(id = 2131165454),
          bottom = dimensionResource(id = 2131165454),
        )
        .automationTag(stringResource(id = 2131822497), stringResource(id = 2131826271)),
    )
    LocationButtonIcon(
      painter = painterResource(id = 2131231380),
      contentDescription = stringResource(id = 2131822493) + " " + stringResource(id = 2131823443),
      modifier = Modifier
        .automationTag(stringResource(id = 2131822497), stringResource(id = 2131826252))
        .padding(start = dimensionResource(id = R.dimen.spaceSmall)),
    )
  }
}
