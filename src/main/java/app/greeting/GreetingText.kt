package app.greeting

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.galberio.mobile.android.R

/** The greeting for a signed-in user: the "hi" heading followed by the name, as home's top bar shows it. */
@Composable
fun greetingText(name: String): String = "${stringResource(R.string.heading_hi)} $name"
