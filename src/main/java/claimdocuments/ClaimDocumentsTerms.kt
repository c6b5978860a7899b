package claimdocuments

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.ui.ThemedScaffoldHelper

/** The terms that the add-documents form's consent links to, with a way back to the form. */
@Composable
fun ClaimDocumentsTermsScreen(navController: NavHostController) {
    ThemedScaffoldHelper(
        topBar = {
            IconButton(onClick = { navController.popBackStack() }) {
                Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
        },
        content = { paddingValues ->
            Column(modifier = Modifier.padding(paddingValues).padding(16.dp)) {
                Text(text = stringResource(2131822289), style = MaterialTheme.typography.titleLarge)
                Text(text = stringResource(2131822290), modifier = Modifier.padding(top = 16.dp))
            }
        }
    )
}
