/*
 * A variant selector on SelectProps that renders items as HTML. The header is wrapped in bold tags
 * and inserted at the front of the item list, so a row position is the props position plus one
 * when a header exists. Enabled state and listener registration follow the same force-disable,
 * guard and submit pattern as GuideSpinnerView. User selections after the first callback update
 * the props index and post the props' event straight onto the global bus. Hiding a changed view
 * resets it.
 */
package com.ixnotec.richengine.render.widgets;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;

import com.ixnotec.chat.R;
import com.ixnotec.richengine.EngineManager;
import com.ixnotec.richengine.event.GlobalBus;
import com.ixnotec.richengine.render.util.EnableStateHandler;
import com.ixnotec.richengine.store.nodestore.controls.PropsBase;
import com.ixnotec.richengine.store.nodestore.controls.SelectProps;
import com.ixnotec.richengine.store.nodestore.controls.utils.Enabled;

import java.util.ArrayList;

public class GuideSpinnerView2 extends AppCompatSpinner implements AdapterView.OnItemSelectedListener,
        EnableStateHandler.OnEnabledStateListener {

    /**
     * The first selection callback is the spinner reporting its initial row, so only later
     * callbacks count as user choices.
     */
    private int check = 0;
    private SelectProps properties;
    boolean header;

    public GuideSpinnerView2(Context context, PropsBase props) {
        super(context);
        this.properties = (SelectProps) props;
        final ArrayList<String> items = properties.getItems();
        header = !TextUtils.isEmpty(properties.getHeader());
        // Inserted at index 0 of the list that backs the adapter, so every item row moves down by
        // one.
        if (header) items.add(0, "<b>" + properties.getHeader() + "</b>");
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(context, R.layout.guide_spinner_dropdown, items) {
            @Override
            public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
                if (convertView == null) {
                    LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    convertView = inflater.inflate(android.R.layout.simple_spinner_dropdown_item, parent, false);
                }
                ((TextView) convertView).setText(Html.fromHtml(items.get(position)));
                return convertView;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Inflates a fresh view on every call and does not reuse convertView.
                TextView view = (TextView) View.inflate(context, R.layout.guide_spinner_dropdown, null);
                view.setText(Html.fromHtml(items.get(position)));
                return view;
            }
        };
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        setAdapter(dataAdapter);
        final Enabled enabled = properties.getEnabled();
        if (properties.isForceDisable()) setEnabledState(false);
        else {
            if (enabled != null) {
                setEnabledState(checkEnabledCondition(enabled.getGuard()));
                props.getEngine().getEnableStateHandler().setOnEnabledStateListener(enabled.getTrigger(), this);
            } else {
                props.getEngine().getEnableStateHandler().setOnSubmitEvent(this);
            }
            // A negative index leaves the spinner on its initial row instead of calling
            // setSelection.
            if (properties.getSelectedIndex() >= 0) {
                int index = properties.getSelectedIndex();
                index = header ? index + 1 : index;
                setSelection(index);
            }
            setOnItemSelectedListener(this);
        }
    }

    private void setEnabledState(boolean state) {
        setEnabled(state);
    }

    private boolean checkEnabledCondition(String expression) {
        return EngineManager.getEngineManager().evaluateLogicalExpression(expression, properties.getEngine());
    }

    @Override
    public void onEnabledState() {
        setEnabledState(checkEnabledCondition(properties.getEnabled().getGuard()));
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        check++;
        if (check > 1) {
            // With a header, choosing row 0 stores -1 as the selected index.
            position = header ? (position - 1) : position;
            properties.setSelectedIndex(position);
            if (properties.getEvent() != null)
                GlobalBus.getBus().post(properties.getEvent());
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Resets the props and moves the shown row to match, and the event is posted on the bus
        // directly.
        if (visibility == View.GONE && properties.getSelectedIndex() != properties.getDefaultSelected()) {
            properties.reset();
            int index = properties.getSelectedIndex();
            // Example: with a header, index -1 shows row 0, which is the header. Without a header,
            // -1 is clamped to row 0.
            setSelection(header ? index + 1 : Math.max(index, 0));
            if (properties.getEvent() != null)
                GlobalBus.getBus().post(properties.getEvent());
        }
    }

    @Override
    public void onForceDisable() {
        // The flag is kept in the props alongside the disabled view, and the constructor reads it
        // through isForceDisable.
        setEnabledState(false);
        properties.setForceDisable(true);
    }
}
