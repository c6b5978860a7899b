package app.accounts.list

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import app.R
import app.account3.HomeViewModel
import app.ui.ShipperSuccessPage

/**
 * The page shown once the shipper-account web page reports success (DestinationScreens'
 * valroRenConfirmationScreen): an account linked ([isAccountLinked]) or a new account opened, for
 * [userName], with the linked [accountNumber] when the route carries one. "Done" leaves the page;
 * the web page was popped before this one was pushed, so it returns to where the web page opened.
 */
@Composable
fun ValroRenConfirmationScreen(
    navController: NavController,
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
    isAccountLinked: Boolean,
    userName: String,
    accountNumber: String,
    viewModel: HomeViewModel,
) {
    val title = stringResource(if (isAccountLinked) R.string.valro_ren_confirmation_linked else R.string.valro_ren_confirmation_created)
    Column(Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) {
        ShipperSuccessPage(
            answerLabel = title,
            answerDescription = userName,
            answerIcon = painterResource(R.drawable.ic_success_check),
            answerIconDescription = title,
            actionFirstButton = { navController.popBackStack() },
            actionLabel1 = stringResource(R.string.done),
            actionLabel2 = "",
        )
        if (accountNumber.isNotBlank()) {
            Text(stringResource(R.string.valro_ren_confirmation_account, accountNumber), style = MaterialTheme.typography.bodyMedium)
        }
    }
}
