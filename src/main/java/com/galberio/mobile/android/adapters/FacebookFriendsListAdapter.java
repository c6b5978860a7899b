/*
 * Lists Facebook friends as rows with a profile picture, a name and a checkbox, and reports each
 * checkbox change to an optional OnFriendSelectedListener along with the matching GraphUser. Each
 * row's checkbox is tagged with the position it currently shows, so the one listener attached at
 * inflation resolves the right user after the row is reused. getView reads listElements, which
 * only the three-argument constructor sets.
 */
package com.galberio.mobile.android.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.facebook.model.GraphUser;
import com.facebook.widget.ProfilePictureView;
import com.galberio.mobile.android.R;

import java.util.List;

public class FacebookFriendsListAdapter extends ArrayAdapter<GraphUser> {

	static class FacebookUser {
		ProfilePictureView id;
		TextView name;
		CheckBox selected;
	}

	private Context context = null;
	private List<GraphUser> listElements;
	/**
	 * Null until setOnFriendSelectedListener is called; checkbox changes are dropped until then.
	 */
	private OnFriendSelectedListener friendSelectListener = null;
	

	/* Define an interface to report selection status. */
	public interface OnFriendSelectedListener {
		/**
		 * Called with the user at the checkbox's current position and its new checked state.
		 */
		void friendSelectionChanged(GraphUser user, boolean selected);
	}

	public FacebookFriendsListAdapter(Context context, int resource) {
		super(context, resource);
		this.context = context;
	}
		
	public FacebookFriendsListAdapter(Context context, int layoutResourceId, List<GraphUser> data) {
		super(context, layoutResourceId, data);
		this.context = context;
		this.listElements = data;
	}
	
	public void setOnFriendSelectedListener(OnFriendSelectedListener friendSelectListener) {
		this.friendSelectListener = friendSelectListener;
	}
	
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View row = convertView;
		FacebookUser friendUser = null;

		if (row == null) {
			LayoutInflater inflater = LayoutInflater.from(context);
			
			if (inflater != null) {
				// Inflated without a parent, so root layout params from the XML are not applied.
				row = inflater.inflate(R.layout.friends_list_item, null);
				friendUser = new FacebookUser();
				friendUser.selected = (CheckBox)row.findViewById(R.id.chkSelection);				
				friendUser.id = (ProfilePictureView)row.findViewById(R.id.selection_profile_pic);				
				friendUser.name = (TextView)row.findViewById(R.id.selection_user_name);
				// The listener reads the position currently shown by the row from the checkbox tag.
				friendUser.selected.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				
					@Override
					public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
						if (friendSelectListener != null)
							friendSelectListener.friendSelectionChanged(listElements.get((Integer)buttonView.getTag()), isChecked);
					}
				});
				row.setTag(friendUser);
				
			}
		}
		else {
			// The FacebookUser holder is stored with setTag when the row is created.
			friendUser = (FacebookUser)row.getTag();
		}
		
		if (friendUser != null) {
			// Updated on every bind before any user action, so the checkbox listener reads this
			// row's current position.
			friendUser.selected.setTag(position);
			// The user's id selects the picture that ProfilePictureView shows.
			friendUser.id.setProfileId(listElements.get(position).getId());
			friendUser.name.setText(listElements.get(position).getName());
		}

		return row;
	}
}
