package unnamed;

import android.view.View;

/**
 * The click handler of a continue button that acts once: the first tap runs onContinue and
 * further taps are ignored until the screen calls reset (after a failed check, or when it shows
 * again), so a request is not sent twice.
 */
public abstract class ContinueAction implements View.OnClickListener {

	private boolean pressed;

	public abstract void onContinue(View view);

	@Override
	public void onClick(View view) {
		if (!pressed) {
			pressed = true;
			onContinue(view);
		}
	}

	/** Lets the next tap through again. */
	public void reset() {
		pressed = false;
	}
}
