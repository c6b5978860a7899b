/*
 * Adds single-row selection highlighting to a list group, with the state kept in
 * previousSelectedView: selectRow colours a row and records it, and unSelectRow restores the
 * recorded row and clears the field. A preselected index from the props is applied after a 100 ms
 * delay so that rows exist. When the list is force-disabled, clicks stop changing the highlight
 * and the selected row is dimmed to half opacity. Hiding the view resets the props and fires their
 * event if the selection differs from the default.
 */
package com.ixnotec.richengine.render.widgets;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ixnotec.chat.R;
import com.ixnotec.richengine.event.GlobalBus;
import com.ixnotec.richengine.render.util.EnableStateHandler;
import com.ixnotec.richengine.render.util.VisibilityHandler;
import com.ixnotec.richengine.store.nodestore.controls.ListSelectableGroupProps;
import com.ixnotec.richengine.store.nodestore.controls.PropsBase;

/**
 * Render Selectable List group view.
 */
public class GuideListSelectableGroupView extends GuideListGroupView implements EnableStateHandler.OnEnabledStateListener, GuideListView.GuideListItemClick, VisibilityHandler.OnVisibilityChangeListener {

    private final ListSelectableGroupProps listSelectableGroupProps;
    /**
     * The highlighted row, or null when nothing is highlighted; rows are cast to TextView, so the
     * item layout must be a TextView.
     */
    private View previousSelectedView;

    public GuideListSelectableGroupView(Context context, final PropsBase props) {
        super(context, props);
        guideListView.setGuideListItemClick(this);
        listSelectableGroupProps = (ListSelectableGroupProps) props;
        boolean forceDisable = listSelectableGroupProps.isForceDisable();
        if (listSelectableGroupProps.getSelectedIndex() >= 0) {
            // Posts to the handler of the thread that builds this view, giving the list 100 ms to
            // create its children before getChildAt is used.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    int selectedIndex = listSelectableGroupProps.getSelectedIndex();
                    // The header takes position 0, so a stored index of 0 maps to list position 1.
                    if (listSelectableGroupProps.getHeader() != null) selectedIndex++;

                    // For UI, select the new one
                    guideListView.setSelection(selectedIndex);
                    // getChildAt counts from the first visible row; if no child is there, nothing
                    // is highlighted.
                    View selectedView = guideListView.getChildAt(selectedIndex);
                    if (selectedView != null) {
                        selectRow(selectedView);
                        if (forceDisable) {
                            // previousSelectedView was just set by selectRow, so it is non-null
                            // here.
                            previousSelectedView.setAlpha(.5f);
                        }
                    }
                }
            }, 100);
        }
        // When force-disabled from the start, clicks still update the props through GuideListView
        // but no longer change the highlight; otherwise the view registers with the enable-state
        // handler so that onForceDisable can arrive later.
        if (forceDisable) {
            guideListView.setGuideListItemClick(null);
        } else {
            props.getEngine().getEnableStateHandler().setOnSubmitEvent(this);
        }

        if (listSelectableGroupProps.getVisible() != null) {
            listSelectableGroupProps.getEngine().getVisibilityHandler().setOnVisibilityChangeListener(listSelectableGroupProps.getVisible().getTrigger(), this);
        }
    }

    @Override
    public void onEnabledState() {

    }

    @Override
    public void onForceDisable() {
        // Marks the props as disabled, dims the current row and stops later clicks from changing
        // the highlight.
        listSelectableGroupProps.setForceDisable(true);
        if (previousSelectedView != null) {
            previousSelectedView.setAlpha(.5f);
        }
        guideListView.setGuideListItemClick(null);
    }

    void unSelectRow() {
        if (previousSelectedView != null) {
            previousSelectedView.setBackgroundResource(R.color.guidelistitemBackground);
            ((TextView) previousSelectedView).setTextColor(getResources().getColor(R.color.guidelistitemTextColor));
            previousSelectedView = null;
        }
    }

    void selectRow(View view) {
        view.setBackgroundResource(R.color.guidelistitemSelectedBackground);
        ((TextView) view).setTextColor(getResources().getColor(R.color.guidelistitemSelectedTextColor));
        previousSelectedView = view;
    }

    @Override
    public void click(AdapterView<?> parent, View view, int position, long id) {
        if (previousSelectedView != null) {
            unSelectRow();
        }
        selectRow(view);
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == GONE) {
            // Only a selection that differs from the default leads to reset and the event, so
            // hiding an untouched list fires nothing.
            if (listSelectableGroupProps.getSelectedIndex() != listSelectableGroupProps.getDefaultSelected()) {
                listSelectableGroupProps.reset();
                if (listSelectableGroupProps.getEvent() != null) {
                    GlobalBus.fireEvent(listSelectableGroupProps.getEvent(), listSelectableGroupProps.getEngine());
                }
            }
        }
    }

    @Override
    public void onVisibilityChange() {
        // A visibility trigger clears the highlight but leaves the selected index in the props
        // unchanged.
        unSelectRow();
    }
}
