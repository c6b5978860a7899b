package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

/** The list of card kinds in the add-card dialog: each row shows the card's logo and name. */
public class CardTypeAdapter extends ArrayAdapter<CardType> {

	public CardTypeAdapter(Context context, int layoutId, CardType[] cardTypes) {
		super(context, layoutId, cardTypes);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView row = (TextView) super.getView(position, convertView, parent);
		CardType cardType = getItem(position);
		row.setText(cardType.getName());
		row.setCompoundDrawablesWithIntrinsicBounds(cardType.getIconId(), 0, 0, 0);
		return row;
	}
}
