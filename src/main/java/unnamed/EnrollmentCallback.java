package unnamed;

import android.os.Bundle;

/**
 * The identity-verification host (AuthenticationOptionsFragment) as its quiz and PIN pages see
 * it: told how a verification attempt ended, with its details (QUIZ_FAILED,
 * MYCHOICE_AUTH_ERROR_CODE) and whether it was the standard authentication.
 */
public interface EnrollmentCallback {

	void onQuizResult(Bundle result, boolean standardAuthentication);

	/** The service reports too many verification attempts (alert 9651082). */
	void showTooManyAttemptsDialog();
}
