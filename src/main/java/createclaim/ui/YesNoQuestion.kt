package createclaim.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.galberio.mobile.android.R
import com.galberio.mobile.android.claims.createclaim.model.YesNoAnswer

/** A yes/no question of the damage details form: its [options] as radio cards labelled Yes and No. */
@Composable
fun YesNoQuestion(selected: YesNoAnswer?, options: List<YesNoAnswer>, onSelect: (YesNoAnswer) -> Unit) {
    RadioOptionGroup(
        selected = selected,
        options = options,
        optionLabel = { stringResource(if (it == YesNoAnswer.Yes) R.string.yes else R.string.no) },
        onSelect = onSelect,
    )
}
