/*
 * Wraps a LoginService in a public property and offers it as a LoginApiProvider.
 */
package login2

import app.service.contract.LoginService

class LoginApiHolder(
    val api: LoginService,
) : LoginApiProvider
