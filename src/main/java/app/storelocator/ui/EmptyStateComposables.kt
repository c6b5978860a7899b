package app.storelocator.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.droplocation.DeadLineRow
import app.support.DayAndTimes

/** Header row of the drop-off deadline list – re‑usable composable lambda */
val EmptyStateLambda: @Composable LazyItemScope.() -> Unit = {
    DeadLineRow(
        DayAndTimes(day = "", type1Time = stringResource(2131820954), type2Time = stringResource(2131823300)),
        isHeader = true
    )
}
