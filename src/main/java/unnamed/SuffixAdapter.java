package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * Spinner adapter of the name suffixes that the enrollment service offers ("Jr", "Sr", "III" ...),
 * each shown in the given one-line layout.
 */
public class SuffixAdapter extends ArrayAdapter<String> {

	public SuffixAdapter(Context context, int layoutId, List<String> suffixes) {
		super(context, layoutId, suffixes);
	}
}
