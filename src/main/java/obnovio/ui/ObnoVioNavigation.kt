package obnovio.ui

import androidx.navigation.NavHostController
import com.galberio.mobile.android.navigation.destination.Destination

/** Opens the terms and conditions of adding documents to a claim. */
fun NavHostController.navigateToTermsAndConditions() = navigate(Destination.ObnoVioTermsRoute)
