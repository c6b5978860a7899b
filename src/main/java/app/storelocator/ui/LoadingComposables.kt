package app.storelocator.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.droplocation.DeadLineRow
import app.support.DayAndTimes

/** Header row with blank texts – re‑usable composable lambda */
val LoadingLambda: @Composable LazyItemScope.() -> Unit = {
    DeadLineRow(DayAndTimes(day = "", type1Time = "", type2Time = ""), true)
}
