package unnamed;

/** Told that the list of tracked packages changed (an item added, moved to the top or removed). */
public interface DataChangeListener {

	void onDataChanged();
}
