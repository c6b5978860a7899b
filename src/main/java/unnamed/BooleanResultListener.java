package unnamed;

/** Told the yes-or-no answer of a check that runs in the background (eligibility, a required date of birth). */
public interface BooleanResultListener {

	void onResult(boolean result);
}
