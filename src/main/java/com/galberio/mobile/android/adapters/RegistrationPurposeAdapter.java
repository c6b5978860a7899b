package com.galberio.mobile.android.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.galberio.mobile.android.R;
import com.galberio.mobile.android.collectionitems.RegistrationPurposeItem;

/**
 * The Class RegistrationPurposeAdapter.
 */
public class RegistrationPurposeAdapter extends
		ArrayAdapter<RegistrationPurposeItem> {

	/** The registration purpose list. */
	private RegistrationPurposeItem[] registrationPurposeList;

	/** The layout inflater. */
	private LayoutInflater layoutInflater;

	/** The context. */
	Context context;

	/**
	 * Instantiates a new registration purpose adapter.
	 * 
	 * @param context
	 *            the context
	 * @param textViewResourceId
	 *            the text view resource id
	 * @param registrationPurposeList
	 *            the registration purpose list
	 */
	public RegistrationPurposeAdapter(Context context,
			int textViewResourceId,
			RegistrationPurposeItem[] registrationPurposeList) {
		// The array is handed to the superclass, so its getItem and getCount see the same items.
		super(context, textViewResourceId, registrationPurposeList);
		this.registrationPurposeList = registrationPurposeList;
		layoutInflater = LayoutInflater.from(context);
		this.context = context;
	}

	/**
	 * Checks if is enabled.
	 * 
	 * @param position
	 *            the position
	 * @return true, if is enabled
	 */
	@Override
	public boolean isEnabled(int position) {
		// Disable the first item from Spinner
		// First item will be use for hint
		return position != 0;
	}

	/**
	 * Builds the drop down row for the given position; the first row is
	 * shown in the hint color.
	 * 
	 * @param position
	 * @param convertView
	 * @param parent
	 * @return view
	 */
	@Override
	public View getDropDownView(int position, View convertView,
			ViewGroup parent) {
		View row;

		row = layoutInflater.inflate(R.layout.simple_list_item_layout,
				parent, false);
		TextView nameTV = (TextView) row.findViewById(R.id.text1);

		nameTV
				.setText(registrationPurposeList[position].getPurposeDescription());
		// Only the hint row is shown in the hint color; the row is built fresh each time, so no
		// color carries over.
		if (position == 0)
			nameTV.setTextColor(context.getResources().getColor(
					R.color.hint_color));
		return row;
	}

	/**
	 * The getView(int, View, ViewGroup) method is important. It is called by
	 * the parent ListView to get the View object that is used to display the
	 * row. To do this, the method will take an inflater appropriate to the
	 * current Activity, and inflate the layout that was previously defined for
	 * the rows in your list.
	 * 
	 * @param position
	 * @param convertView
	 * @param parent
	 * @return view
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = null;
		// Inflated with a null root and convertView not reused, so each closed spinner view is
		// built anew.
		row = layoutInflater.inflate(
				R.layout.spinner_selected_item_layout, null);
		TextView nameText = (TextView) row.findViewById(R.id.text1);
		nameText.setText(registrationPurposeList[position].getPurposeDescription());
		if (position == 0)
			nameText.setTextColor(context.getResources()
					.getColor(R.color.hint_color));
		// Only the TextView is returned, not the inflated root, which drops whatever the root
		// layout wraps around it.
		return nameText;
	}
}
