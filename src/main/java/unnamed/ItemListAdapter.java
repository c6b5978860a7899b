package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.galberio.mobile.android.R;

import java.util.List;

/**
 * Spinner adapter of pick-list entries. In "ITEM_NAMES" mode a row shows the entry's name, else
 * its code; with showCodes the open list adds the code after the name, and with codeInView the
 * closed spinner shows only the code.
 */
public class ItemListAdapter extends ArrayAdapter<LanguageItem> {

	private final LayoutInflater inflater;
	private final int layoutId;
	private final boolean showNames;
	private final boolean showCodes;
	private final boolean codeInView;
	private int dropDownLayoutId;

	public ItemListAdapter(Context context, int layoutId, String mode, List<LanguageItem> items, boolean showCodes) {
		this(context, layoutId, mode, items, showCodes, false);
	}

	public ItemListAdapter(Context context, int layoutId, String mode, List<LanguageItem> items, boolean showCodes,
			boolean codeInView) {
		super(context, layoutId, items);
		this.inflater = LayoutInflater.from(context);
		this.layoutId = layoutId;
		this.dropDownLayoutId = layoutId;
		this.showNames = ItemNameComparator.ITEM_NAMES.equals(mode);
		this.showCodes = showCodes;
		this.codeInView = codeInView;
	}

	@Override
	public void setDropDownViewResource(int resource) {
		super.setDropDownViewResource(resource);
		dropDownLayoutId = resource;
	}

	/** The position of the entry with this code, ignoring case, or 0 (the first entry) when none has it. */
	public int getPositionForCode(String code) {
		for (int i = 0; i < getCount(); i++) {
			if (getItem(i).getCode().equalsIgnoreCase(code)) {
				return i;
			}
		}
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LanguageItem item = getItem(position);
		return row(layoutId, convertView, parent, codeInView ? item.getCode() : label(item));
	}

	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		LanguageItem item = getItem(position);
		String text = label(item);
		if (showNames && showCodes && item.getCode() != null && item.getCode().length() > 0) {
			text = text + " (" + item.getCode() + ")";
		}
		return row(dropDownLayoutId, convertView, parent, text);
	}

	private String label(LanguageItem item) {
		return showNames ? item.getName() : item.getCode();
	}

	private View row(int layout, View convertView, ViewGroup parent, String text) {
		View view = convertView != null ? convertView : inflater.inflate(layout, parent, false);
		TextView textView = (TextView) view.findViewById(R.id.text1);
		textView.setText(text);
		return view;
	}
}
