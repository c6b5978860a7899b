package collections

import app.email.EmailModel
import pool.EmailPatterns
import validation.EmailValidation

/** The e-mail rows whose address is well formed and not refused by the rules, in list order. */
fun List<EmailModel>.filterValidEmails(): List<EmailModel> =
    filter { it.userEmail.isNotBlank() && !EmailValidation.isRestricted(it.userEmail) && EmailPatterns.EMAIL_ADDRESS.matcher(it.userEmail).matches() }
