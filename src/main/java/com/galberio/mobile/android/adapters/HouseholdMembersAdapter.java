package com.galberio.mobile.android.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.galberio.mobile.android.R;
import com.galberio.mobile.android.lib.UPSTextView;
import com.galberio.mobile.android.util.Utils;
import com.galberio.mobile.webservices.enrollment.type.MCEContactInfo;

import java.util.ArrayList;

/**
 * The Class HouseholdMembersAdapter.
 */
public class HouseholdMembersAdapter extends BaseAdapter {

    /**
     * The layout inflater.
     */
    private LayoutInflater layoutInflater;
    /**
     * The members.
     */
    private ArrayList<MCEContactInfo> members;
    /**
     * The m context.
     */
    Context mContext = null;

    /**
     * Instantiates a new household members adapter.
     *
     * @param context the context
     * @param members the members
     */
    public HouseholdMembersAdapter(final Context context,
                                   final ArrayList<MCEContactInfo> members) {
        // The list is held by reference; getCount and getItem read it live and throw if it is
        // null.
        super();
        mContext = context;
        this.members = members;
        layoutInflater = LayoutInflater.from(context);
    }

    /**
     * The getCount() method is invoked by the parent ListView to determine the
     * number of rows that it needs to display. So return the number of items
     * in your collection.
     *
     * @return int count
     */
    @Override
    public int getCount() {
        return members.size();
    }

    /**
     * The getItem(int) method is passed an index, and must return the data
     * item from the collection that corresponds to that index. The parent
     * ListView will invoke this method repeatedly to retrieve the data that
     * it needs to show in the ListView.
     *
     * @param position
     * @return MCEContactInfo
     */
    @Override
    public MCEContactInfo getItem(final int position) {
        return members.get(position);
    }

    /**
     * Checks whether the list is empty.
     *
     * @return true, if the list is empty
     */
    public boolean isListEmpty() {
        boolean empty = members.size() == 0;
        return empty;
    }

    /**
     * The parent ListView calls getItemId(int) to retrieve the ID of
     * row [position].
     *
     * @param position
     * @return long
     */
    @Override
    public long getItemId(final int position) {
        return position;
    }

    @Override
    public boolean isEnabled(final int position) {
        return super.isEnabled(position);
    }

    /**
     * The getView(int, View, ViewGroup) method is important. It is called by
     * the parent ListView to get the View object that is used to display the
     * row. To do this, the method will take an inflater appropriate to the
     * current Activity, and inflate the layout that was previously defined
     * for the rows in your list.
     *
     * @param position
     * @param convertView
     * @param parent
     * @return view
     */
    @Override
    public View getView(final int position, final View convertView,
                        final ViewGroup parent) {
        // Inflated with a null root, so the row's root layout params are ignored; convertView is
        // not reused.
        View view = layoutInflater.inflate(R.layout.pref_household_member_item,
                null);
        UPSTextView householdMemberName = (UPSTextView) view
                .findViewById(R.id.householdMemberName);
        UPSTextView householdMemberNicknames = (UPSTextView) view
                .findViewById(R.id.householdMemberNicknames);

        // Builds the name as "First M Last, Suffix", skipping empty parts; for example "Ann", "B",
        // "Cole" and "Jr" give "Ann B Cole, Jr".
        String membersName = members.get(position).getFirstName();
        if (!Utils.isNullOrEmpty(members.get(position).getMiddleInitial())) {
            membersName = membersName + " "
                    + members.get(position).getMiddleInitial();
        }
        if (!Utils.isNullOrEmpty(members.get(position).getLastName())) {
            membersName = membersName + " "
                    + members.get(position).getLastName();
        }
        if (!Utils.isNullOrEmpty(members.get(position).getSuffix())) {
            membersName = membersName + ", "
                    + members.get(position).getSuffix();
        }
        householdMemberName.setText(membersName);
        StringBuilder nicknamesString = new StringBuilder();
        // Nicknames are joined with ", " and no comma after the last one; for example ["Al", "Bo"]
        // gives "(Al, Bo)".
        for (int i = 0; i < members.get(position).getNicknames().size(); i++) {
            nicknamesString.append((String) members.get(position).getNicknames().get(i));
            if (i != members.get(position).getNicknames().size() - 1) {
                nicknamesString.append(", ");
            }
        }
        // With no nicknames the field keeps the text it was inflated with.
        if (members.get(position).getNicknames().size() > 0) {
            householdMemberNicknames.setText("(" + nicknamesString.toString() + ")");
        }
        return view;
    }
}
