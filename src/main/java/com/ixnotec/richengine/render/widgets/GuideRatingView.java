/*
 * Builds a rating form control: an optional label, a star RatingBar inflated from
 * R.layout.rating_view and an error label, all inside one vertical container. The star count and
 * maximum come from fieldCount and the starting value from defaultRating. If the props are not
 * force-disabled, the view stores each rating change, clears the error and fires the configured
 * event on GlobalBus. It also registers for error callbacks (only when a validator exists) and for
 * force-disable. Hiding the view clears the error and resets the props and the bar to the default
 * rating.
 */
package com.ixnotec.richengine.render.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.annotation.NonNull;

import com.ixnotec.chat.R;
import com.ixnotec.richengine.EngineManager;
import com.ixnotec.richengine.event.GlobalBus;
import com.ixnotec.richengine.render.util.EnableStateHandler;
import com.ixnotec.richengine.render.util.ErrorStateHandler;
import com.ixnotec.richengine.render.util.VisibilityHandler;
import com.ixnotec.richengine.render.util.WidgetUtil;
import com.ixnotec.richengine.store.nodestore.controls.PropsBase;
import com.ixnotec.richengine.store.nodestore.controls.RatingProps;

public class GuideRatingView extends LinearLayout implements VisibilityHandler.OnVisibilityChangeListener,
        EnableStateHandler.OnEnabledStateListener, ErrorStateHandler.OnErrorStateListener {
    private final LinearLayout ratingViewContainer;
    private GuideTextView lblError;
    private RatingBar ratingBar;
    private RatingProps ratingProps;

    public GuideRatingView(Context context, PropsBase ratingProps) {
        super(context);

        this.ratingProps = (RatingProps) ratingProps;
        WidgetUtil.setLinearLayoutVerticalLayoutParams(this);
        ratingViewContainer = new LinearLayout(context);
        WidgetUtil.setLinearLayoutVerticalLayoutParams(ratingViewContainer);
        setLabel(context);
        View ratingBarView = View.inflate(context, R.layout.rating_view, null);
        ratingBar = ratingBarView.findViewById(R.id.ratingBar);
        // Setting both numStars and max to fieldCount makes each step one whole star: a fieldCount
        // of 5 gives 5 stars with a maximum of 5.
        ratingBar.setNumStars(this.ratingProps.getFieldCount());
        ratingBar.setMax(this.ratingProps.getFieldCount());
        // The default rating is set before the listener is attached, so building the view neither
        // stores a rating nor fires an event.
        setDefaultRating();

        // A force-disabled bar gets no listener and no error or submit registration, so it never
        // changes the props.
        if (this.ratingProps.isForceDisable()) {
            ratingBar.setEnabled(false);
        } else {
            ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                @Override
                public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                    // The float rating is truncated, so 3.5 is stored as 3.
                    GuideRatingView.this.ratingProps.setSelectedRating((int) rating);
                    setErrorText(null, null);
                    if (GuideRatingView.this.ratingProps.getEvent() != null)
                        GlobalBus.fireEvent(GuideRatingView.this.ratingProps.getEvent(), GuideRatingView.this.ratingProps.getEngine());
                }
            });
            if (ratingProps.getValidator() != null)
                ratingProps.getEngine().getErrorStateHandler().setOnErrorStateListener(this);

            // This registration lets the enable handler call onForceDisable later.
            ratingProps.getEngine().getEnableStateHandler().setOnSubmitEvent(this);
        }

        ratingViewContainer.addView(ratingBarView);
        // The error label is created after the rating bar is added, so it sits below the stars.
        setErrorText(context, null);
        addView(ratingViewContainer);
        setTag(R.id.STYLE_LOADED, true);
    }

    public void setDefaultRating() {
        ratingBar.setRating(ratingProps.getDefaultRating());
    }

    protected void setErrorText(Context context, String errorText) {
        if (lblError == null) {
            lblError = new GuideTextView(context, null, R.attr.GuideErrorStyle, errorText);
            ratingViewContainer.addView(lblError);
            ((LayoutParams) lblError.getLayoutParams()).setMargins(0, 10, 0, 0);
        }

        if (TextUtils.isEmpty(errorText)) {
            lblError.setVisibility(GONE);
        } else {
            lblError.setVisibility(VISIBLE);
            lblError.setText(errorText);
        }
    }

    GuideTextView setLabel(Context context) {
        // Only a null label is skipped; the non-null result is always left-aligned.
        if (ratingProps.getLabel() == null) {
            return null;
        }
        GuideTextView guideTextView = WidgetUtil.setLabel(context, ratingViewContainer, ratingProps.getLabel());
        guideTextView.setGravity(Gravity.LEFT);

        return guideTextView;
    }

    public void setVisibilityState(boolean visibility) {
        setVisibility(visibility ? View.VISIBLE : GONE);
    }

    @Override
    public void onForceDisable() {
        ratingProps.setForceDisable(true);
        ratingBar.setEnabled(false);
        // Removing the listener stops later rating changes from being written to the props or
        // firing events.
        ratingBar.setOnRatingBarChangeListener(null);
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == GONE) {
            setErrorText(null, null);
            // The props are reset before the default is restored; with the listener still
            // attached, setRating stores that default again and fires the event.
            ratingProps.reset();
            setDefaultRating();
        }
    }

    @Override
    public void onVisibilityChange() {
        // The visible guard is evaluated as a logical expression by the engine manager, and its
        // result shows or hides the view.
        setVisibilityState(checkCondition(ratingProps.getVisible().getGuard()));
    }

    @Override
    public boolean onErrorState(String consumerId, String errorText) {
        if (consumerId.equals(ratingProps.getId())) {
            setErrorText(getContext(), errorText);
            return true;
        }
        return false;
    }

    private boolean checkCondition(String condition) {
        return EngineManager.getEngineManager().evaluateLogicalExpression(condition, ratingProps.getEngine());
    }

    @Override
    public void onEnabledState() {

    }
}
