/*
 * A drop-down selector bound to SelectProps. Each item becomes a row, and an optional bold header
 * is inserted as row 0, so a row index is the props index plus one when a header exists. A
 * force-disabled view gets no default selection and no selection listener. Otherwise a guard sets
 * the enabled state and the view listens on the guard's trigger, or on submit when there is no
 * rule. User selections are written back to the props and fire the props' event. Hiding the view
 * resets a changed selection. The adapter keeps one shared closed-state view, which also carries
 * the error icon and border.
 */
package com.ixnotec.richengine.render.widgets;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StyleSpan;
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
import com.ixnotec.richengine.render.util.WidgetUtil;
import com.ixnotec.richengine.store.nodestore.controls.PropsBase;
import com.ixnotec.richengine.store.nodestore.controls.SelectProps;
import com.ixnotec.richengine.store.nodestore.controls.utils.Enabled;

import java.util.ArrayList;
import java.util.List;

public class GuideSpinnerView extends AppCompatSpinner implements
        AdapterView.OnItemSelectedListener, EnableStateHandler.OnEnabledStateListener {
    private OnItemClick itemClick;
    /**
     * The spinner reports its initial selection once by itself. Counting callbacks lets that first
     * one pass without writing the props or firing the event.
     */
    private int check = 0;
    private SelectProps properties;
    boolean header;
    private final GuideSpinnerAdapter dataAdapter;
    /**
     * The props' border colour captured at construction, restored after an error border. It is
     * null when the props had none.
     */
    private String defaultBorderColor;

    public GuideSpinnerView(Context context, PropsBase props) {
        super(context);
        this.properties = (SelectProps) props;
        ArrayList<String> items = properties.getItems();
        List<SpannableStringBuilder> spannables = new ArrayList<>();
        for (String item : items) {
            SpannableStringBuilder spannable = new SpannableStringBuilder(item);
            spannables.add(spannable);
        }
        // TextUtils.isEmpty treats both null and an empty header as no header.
        header = !TextUtils.isEmpty(properties.getHeader());
        if (header) {
            SpannableStringBuilder builder = new SpannableStringBuilder(properties.getHeader());
            StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
            builder.setSpan(boldSpan, 0, properties.getHeader().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannables.add(0, builder);
        }
        dataAdapter = new GuideSpinnerAdapter(context, spannables);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        setAdapter(dataAdapter);
        Enabled enabled = properties.getEnabled();
        // A force-disabled view skips listener registration, the default selection and the item
        // listener, so it never receives selection callbacks.
        if (properties.isForceDisable()) setEnabledState(false);
        else {
            if (enabled != null) {
                setEnabledState(checkEnabledCondition(enabled.getGuard()));
                props.getEngine().getEnableStateHandler().setOnEnabledStateListener(enabled.getTrigger(), this);
            } else {
                props.getEngine().getEnableStateHandler().setOnSubmitEvent(this);
            }
            setDefault();
            setOnItemSelectedListener(this);
        }
        setBackground(WidgetUtil.getBasicOutlineBackgroundDrawable(context.getResources()));
        if (properties.getContext().hasProperty("borderColor")) {
            defaultBorderColor = (String) properties.getContext().getProperty("borderColor");
        }
    }

    public void setDefault() {
        // Example: with a header and selectedIndex 2 the shown row is 3. A negative index selects
        // row 0, which is the header when there is one.
        if (properties.getSelectedIndex() >= 0) {
            int index = properties.getSelectedIndex();
            index = header ? index + 1 : index;
            setSelection(index);
        } else setSelection(0);
    }

    public void showErrorIcon(boolean status) {
        dataAdapter.showErrorIcon(status);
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
        // The click hook runs on every callback, including the first one that check skips.
        if (itemClick != null) itemClick.onItemClick(view);
        check++;
        if (check > 1) {
            // With a header, choosing row 0 stores -1 as the selected index.
            position = header ? (position - 1) : position;
            properties.setSelectedIndex(position);
            if (properties.getEvent() != null)
                GlobalBus.fireEvent(properties.getEvent(), properties.getEngine());
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Only a hidden view whose selection differs from the default is reset, so hiding an
        // untouched view fires nothing.
        if (visibility == View.GONE && properties.getSelectedIndex() != properties.getDefaultSelected()) {
            properties.reset();
            // Re-runs setDefault so the shown row matches the reset props.
            reset();
            if (properties.getEvent() != null)
                GlobalBus.fireInVisible(properties.getEvent(), properties.getEngine());
        }
    }

    @Override
    public void onForceDisable() {
        setEnabledState(false);
        properties.setForceDisable(true);
    }

    public void setItemClick(OnItemClick listener) {
        itemClick = listener;
    }

    public void reset() {
        setDefault();
    }

    public interface OnItemClick {
        void onItemClick(View view);
    }

    private class GuideSpinnerAdapter extends ArrayAdapter {
        private Context context;
        private final List<SpannableStringBuilder> items;
        /**
         * A single closed-state view reused by every getView call regardless of convertView.
         * showErrorIcon edits it and does nothing before the first getView.
         */
        private View view;

        public GuideSpinnerAdapter(@NonNull Context context, List<SpannableStringBuilder> items) {
            super(context, R.layout.guide_spinner_dropdown, items);
            this.context = context;
            this.items = items;
        }

        @Override
        public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // The platform layout's root is a TextView, so the cast below holds, and the
                // spannable keeps the header bold in the list.
                convertView = inflater.inflate(android.R.layout.simple_spinner_dropdown_item, parent, false);
            }
            ((TextView) convertView).setText(items.get(position));
            return convertView;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (view == null) {
                view = View.inflate(context, R.layout.guide_spinner_dropdown, null);
            }
            ((TextView) view.findViewById(R.id.lbl_guide_spinner)).setText(items.get(position));
            return view;
        }

        public void showErrorIcon(boolean status) {
            if (view != null) {
                if (status) {
                    view.findViewById(R.id.img_guide_spinner_error).setVisibility(VISIBLE);
                    setErrorBackground();
                } else {
                    view.findViewById(R.id.img_guide_spinner_error).setVisibility(GONE);
                    setDefaultBackground();
                }
            }
        }

        /**
         * Puts the saved border colour back, or removes the key, then redraws the view with the
         * restored border.
         */
        private void setDefaultBackground() {
            if (defaultBorderColor != null)
                properties.getContext().setProperty("borderColor", defaultBorderColor);
            else
                properties.getContext().removeProperty("borderColor");
            WidgetUtil.setBorderProperties(context, view, properties);
            view.invalidate();
        }

        private void setErrorBackground() {
            // Overwrites borderColor in the shared props; setDefaultBackground puts back the saved
            // value, or removes it when the props had none.
            properties.getContext().setProperty("borderColor", "#8a0303");
            WidgetUtil.setBorderProperties(context, view, properties);
        }
    }
}
