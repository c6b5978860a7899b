/*
 * Spinner that can replace its drop-down popup with an AlertDialog single-choice list. When
 * showDialog is true, set from the showDialog XML attribute or through setShowDialog, performClick
 * wraps the current adapter in DialogAdapter, titles the dialog with the prompt if there is one,
 * and preselects the current position. Picking a row calls setSelection, which also notifies the
 * ItemSelectionListener, and then closes the dialog. The last dialog shown is kept so that
 * dismissDialog can close it from outside.
 */
package com.galberio.mobile.android.lib;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import androidx.appcompat.widget.AppCompatSpinner;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.SpinnerAdapter;

import unnamed.R;

public class UPSSpinner extends AppCompatSpinner {
	public interface ItemSelectionListener {
		void onItemSelected(int selectedItemIndex);
	}

	private AlertDialog dialog = null;
	private boolean showDialog = false;
	private ItemSelectionListener itemSelectionListener = null;

	public UPSSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		if (!isInEditMode()) {
			TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.custom_attrib_set);
			applyCustomAttributes(context, a);
			a.recycle();
		}
	}

	public UPSSpinner(Context context, AttributeSet attrs) {
		super(context, attrs);
		if (!isInEditMode()) {
			TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.custom_attrib_set);
			applyCustomAttributes(context, a);
			a.recycle();
		}
	}

	public UPSSpinner(Context context) {
		super(context);
	}

	@Override
	public boolean performClick() {
		// Returns true either way, so the click counts as handled whether the dialog or the
		// default popup ran.
		if (showDialog) {
			final Context theContext = getContext();
			// The adapter is read at click time, so an adapter changed between clicks is picked
			// up.
			final DialogAdapter theAdapter = new DialogAdapter(getAdapter());

			CharSequence prompt = getPrompt();

			final AlertDialog.Builder theBuilder = new AlertDialog.Builder(theContext);
			if (prompt != null) {
				theBuilder.setTitle(prompt);
			}
			theBuilder.setSingleChoiceItems(theAdapter, getSelectedItemPosition(), new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface di, int which) {
					setSelection(which);
					di.dismiss();
				}
			});

			dialog = theBuilder.create();
			dialog.show();
		}
		else {
			super.performClick();
		}
		return true;
	}

	/**
	 * Does nothing if no dialog has been shown or if it is already closed.
	 */
	public void dismissDialog() {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}

	public String getTitle() {
		return (String) getPrompt();
	}

	public void setTitle(String theTitle) {
		setPrompt(theTitle);
	}

	private void applyCustomAttributes(final Context theContext, final TypedArray theAttributesSet) {
		try {
			if (theAttributesSet != null) {
				showDialog = theAttributesSet.getBoolean(R.styleable.custom_attrib_set_showDialog, false);
			}
		}
		catch (Exception theException) {
			theException.printStackTrace();
		}
	}

	@Override
	public void setSelection(int position) {
		super.setSelection(position);

		if (itemSelectionListener != null) {
			itemSelectionListener.onItemSelected(position);
		}
	}

	public ItemSelectionListener getItemSelectionListener() {
		return itemSelectionListener;
	}

	public void setItemSelectionListener(ItemSelectionListener itemSelectionListener) {
		this.itemSelectionListener = itemSelectionListener;
	}

	public void setShowDialog(boolean showDialog) {
		this.showDialog = showDialog;
	}

	/**
	 * Presents any SpinnerAdapter as a ListAdapter for the dialog; with a null adapter it reports
	 * no items, a null item, an id of -1 and no views.
	 */
	static class DialogAdapter implements ListAdapter, SpinnerAdapter {
		private SpinnerAdapter wrappedAdapter;

		public DialogAdapter(SpinnerAdapter adapter) {
			wrappedAdapter = adapter;
		}

		@Override
		public int getCount() {
			return wrappedAdapter == null ? 0 : wrappedAdapter.getCount();
		}

		@Override
		public Object getItem(int position) {
			return wrappedAdapter == null ? null : wrappedAdapter.getItem(position);
		}

		@Override
		public long getItemId(int position) {
			return wrappedAdapter == null ? -1 : wrappedAdapter.getItemId(position);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Rows use the wrapped adapter's drop-down views, so the dialog list matches the
			// spinner's popup rows.
			return getDropDownView(position, convertView, parent);
		}

		@Override
		public View getDropDownView(int position, View convertView, ViewGroup parent) {
			return wrappedAdapter == null ? null : wrappedAdapter
					.getDropDownView(position, convertView, parent);
		}

		@Override
		public boolean hasStableIds() {
			return wrappedAdapter != null && wrappedAdapter.hasStableIds();
		}

		@Override
		public void registerDataSetObserver(DataSetObserver observer) {
			if (wrappedAdapter != null) {
				wrappedAdapter.registerDataSetObserver(observer);
			}
		}

		@Override
		public void unregisterDataSetObserver(DataSetObserver observer) {
			if (wrappedAdapter != null) {
				wrappedAdapter.unregisterDataSetObserver(observer);
			}
		}

		/**
		 * Only BaseAdapter exposes per-item enabling here; any other adapter is treated as fully
		 * enabled.
		 */
		@Override
		public boolean areAllItemsEnabled() {
			return (wrappedAdapter instanceof BaseAdapter) ? ((BaseAdapter) wrappedAdapter)
					.areAllItemsEnabled() : true;
		}

		@Override
		public boolean isEnabled(int position) {
			return (wrappedAdapter instanceof BaseAdapter) ? ((BaseAdapter) wrappedAdapter)
					.isEnabled(position) : true;
		}

		@Override
		public int getItemViewType(int position) {
			// With one view type, the list may pass any recycled row back as convertView for any
			// position.
			return 0;
		}

		@Override
		public int getViewTypeCount() {
			return 1;
		}

		@Override
		public boolean isEmpty() {
			return getCount() == 0;
		}
	}
}
