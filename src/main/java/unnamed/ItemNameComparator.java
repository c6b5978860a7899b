package unnamed;

import java.text.Collator;
import java.util.Comparator;

/**
 * Orders pick-list entries for display: by their names when the mode is "ITEM_NAMES", by their
 * codes otherwise, in the order of the current locale.
 */
public class ItemNameComparator implements Comparator<LanguageItem> {

	public static final String ITEM_NAMES = "ITEM_NAMES";

	private final boolean byName;
	private final Collator collator = Collator.getInstance();

	public ItemNameComparator(String mode) {
		byName = ITEM_NAMES.equals(mode);
	}

	@Override
	public int compare(LanguageItem first, LanguageItem second) {
		return byName ? collator.compare(first.getName(), second.getName())
				: collator.compare(first.getCode(), second.getCode());
	}
}
