package environment

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.settings4.FeatureViewModel
import app.support.DefaultEnvironment
import app.support.DefaultVAEnvironment
import com.galberio.mobile.android.R

/**
 * The More tab's environment switch: lists the back-end environments, the current one ([defaultEnv],
 * and [defaultVAEnv] for the assistant) marked; a choice is kept in the feature view model's text.
 */
@Composable
fun SwitchEnvironmentDialog(
    context: Context,
    dialogState: MutableState<Boolean>,
    viewModel: FeatureViewModel,
    defaultEnv: DefaultEnvironment,
    defaultVAEnv: DefaultVAEnvironment,
) {
    AlertDialog(
        onDismissRequest = { dialogState.value = false },
        confirmButton = { TextButton(onClick = { dialogState.value = false }) { Text(stringResource(R.string.txt_closed)) } },
        text = {
            Column {
                DefaultEnvironment.entries.forEach { env ->
                    val marks = listOfNotNull("*".takeIf { env == defaultEnv }, "VA".takeIf { env.name == defaultVAEnv.name })
                    Text(
                        env.name + if (marks.isEmpty()) "" else marks.joinToString(" ", " (", ")"),
                        Modifier.clickable {
                            viewModel.setTextState(env.name)
                            dialogState.value = false
                        }
                    )
                }
            }
        }
    )
}
