package collections

import app.email.EmailModel
import android.util.Patterns
import validation.EmailValidation

/** The e-mail rows whose address is well formed and not refused by the rules, in list order. */
fun List<EmailModel>.filterValidEmails(): List<EmailModel> =
    filter { it.userEmail.isNotBlank() && !EmailValidation.isRestricted(it.userEmail) && Patterns.EMAIL_ADDRESS.matcher(it.userEmail).matches() }
