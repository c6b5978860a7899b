/*
 * Renders a slider bound to SliderProps, with text labels under the seek bar, and writes the
 * selected label's text back to the props as the selected tick. The seek bar runs from 0 to (max -
 * min) / step. Labels are built only after the first layout pass, because their x positions come
 * from the seek bar's measured width and position. In step mode there are min and max labels plus
 * one shared middle label that moves between precomputed positions. In tick mode there is one
 * label per tick value, so container child i belongs to progress i. Visibility and enabled state
 * follow callbacks from the engine's handlers.
 */
package com.ixnotec.richengine.render.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatTextView;

import com.ixnotec.chat.R;
import com.ixnotec.richengine.EngineManager;
import com.ixnotec.richengine.render.util.EnableStateHandler;
import com.ixnotec.richengine.render.util.VisibilityHandler;
import com.ixnotec.richengine.render.util.WidgetUtil;
import com.ixnotec.richengine.store.nodestore.controls.PropsBase;
import com.ixnotec.richengine.store.nodestore.controls.SliderProps;

public class GuideSliderView extends LinearLayout implements VisibilityHandler.OnVisibilityChangeListener, EnableStateHandler.OnEnabledStateListener {

    private SliderProps slideProps;
    private FrameLayout labelContainer;
    private final SeekBar seekBar;
    /**
     * The label drawn black as the current choice, and the source of the text stored by
     * updateSelectedTick. setFirstLabel sets it before any update can use it.
     */
    private SeekBarLabel selectedLabel;
    /**
     * Step mode only: the single label reused for every position between the first and the last.
     */
    private SeekBarLabel middleLabel;
    /**
     * Step mode only: the label x for each progress value from 1 up to the seek bar max. Index 0
     * stays unused because position 0 uses the first label.
     */
    private float[] xPositions;
    private final int LABEL_NOT_SELECTED = Color.parseColor("#7C7D94");

    public GuideSliderView(Context context, PropsBase props) {
        super(context);
        this.slideProps = (SliderProps) props;
        WidgetUtil.setLinearLayoutVerticalLayoutParams(this);
        View view = View.inflate(context, R.layout.slider_guide_view, null);
        seekBar = view.findViewById(R.id.guide_slide);
        labelContainer = view.findViewById(R.id.slide_label_container);
        // Example: min 0, max 10, step 2 gives a max of 5, so progress 3 stands for the value 6.
        // Step must not be zero for this division.
        seekBar.setMax((slideProps.getMaxValue() - slideProps.getMinValue()) / slideProps.getStep());
        seekBar.setOnSeekBarChangeListener(seekBarChangeListener);
        LayerDrawable layerDrawable = (LayerDrawable) seekBar.getProgressDrawable();
        setBackgroundContextProperty(layerDrawable);
        // This runs after the solid background colour is set, so when both gradient ends are given
        // they replace it. A single end alone is ignored.
        if (slideProps.getContext().hasProperty("backgroundColorTo")
                && slideProps.getContext().hasProperty("backgroundColorFrom")) {
            GradientDrawable backgroundDrawable = (GradientDrawable) ((LayerDrawable) seekBar.getProgressDrawable())
                    .findDrawableByLayerId(android.R.id.background);
            backgroundDrawable.setColors(new int[]{
                    Color.parseColor((String) slideProps.getContext().getProperty("backgroundColorFrom")),
                    Color.parseColor((String) slideProps.getContext().getProperty("backgroundColorTo"))
            });
        }
        if (slideProps.getContext().hasProperty("progressColor")) {
            ClipDrawable progressDrawable = (ClipDrawable) ((LayerDrawable) seekBar.getProgressDrawable())
                    .findDrawableByLayerId(android.R.id.progress);
            // DARKEN keeps, per channel, the darker of the given colour and the progress
            // drawable's own pixels.
            progressDrawable.setColorFilter(Color.parseColor((String) slideProps.getContext().getProperty("progressColor")), PorterDuff.Mode.DARKEN);
        }
        addView(view);
        setTag(R.id.STYLE_LOADED, true);
        slideProps.getEngine().getEnableStateHandler().setOnSubmitEvent(this);
        // The label positions need the seek bar's real width and x, which are zero before layout,
        // so labels are built in the first global layout callback.
        seekBar.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener is removed first, so later layout passes do not add a second set of
                // labels to the container.
                seekBar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                setSeekBarLabels();
            }
        });
    }

    /**
     * Both gradient stops get the same colour, which gives a flat fill.
     */
    private void setBackgroundContextProperty(LayerDrawable layerDrawable) {
        if (slideProps.getContext().hasProperty("backgroundColor")) {
            GradientDrawable backgroundColor = (GradientDrawable) layerDrawable.findDrawableByLayerId(android.R.id.background);
            int color = Color.parseColor((String) slideProps.getContext().getProperty("backgroundColor"));
            backgroundColor.setColors(new int[]{color, color});
        }
    }

    private final SeekBar.OnSeekBarChangeListener seekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Runs for programmatic and user changes alike, since fromUser is not checked.
            updateSeekBarLabels(seekBar, progress);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    };

    /**
     * Greys the previous selection before a new one is picked, so only the newly chosen label
     * stays black.
     */
    private void updateSeekBarLabels(SeekBar seekBar, int progress) {
        // Same guard as in setSeekBarLabels: with neither mode no labels were built and
        // selectedLabel is still null.
        if (slideProps.getTickValues() == null && !slideProps.shouldShowSliderValue()) return;
        updateUnSelectedLabelColor(selectedLabel);
        if (slideProps.shouldShowSliderValue()) {
            updateStepValues(progress);
        } else {
            updateTickValues(progress);
        }
    }

    /**
     * Updates selected label
     * and update selected value to model
     *
     * @param selectedPosition index of seekbar label
     */
    private void updateTickValues(int selectedPosition) {
        // Children were added in tick order, so the child index equals progress. This needs one
        // tick value for each seek bar position, which is max + 1 of them.
        selectedLabel = (SeekBarLabel) labelContainer.getChildAt(selectedPosition);
        updatedSelectedLabelColor(selectedLabel);
        updateSelectedTick();
    }

    /**
     * Updates selected label
     * and update selected value to model.
     * During step increments middle position label is adjusted.
     *
     * @param position Increment position
     */
    private void updateStepValues(int position) {
        // Example: min 0, max 10, step 2. Positions 1 to 4 show the middle label with the texts 2
        // to 8 at xPositions[1..4]. Position 0 selects the first label and position 5 selects the
        // last.
        if (isMiddleTickMoved(position)) {
            middleLabel.setVisibility(VISIBLE);
            setMiddlePositionLabel(middleLabel, position);
            middleLabel.setX(xPositions[position]);
            selectedLabel = middleLabel;
        }

        if (isFirstTickMoved(position)) {
            middleLabel.setVisibility(GONE);
            selectedLabel = (SeekBarLabel) labelContainer.getChildAt(0);
        }

        if (isLastTickMoved(position)) {
            middleLabel.setVisibility(GONE);
            // The last label is the last child because setLastLabel adds it after the middle
            // label.
            selectedLabel = (SeekBarLabel) labelContainer.getChildAt(labelContainer.getChildCount() - 1);
        }

        updatedSelectedLabelColor(selectedLabel);
        updateSelectedTick();
    }

    private boolean isLastTickMoved(int position) {
        return isLastItem(position);
    }

    private boolean isMiddleTickMoved(int position) {
        return position != 0 && !isLastItem(position);
    }

    private boolean isFirstTickMoved(int position) {
        return position == 0;
    }

    /**
     * Step mode wins when tick values are present and shouldShowSliderValue is also true.
     */
    private void setSeekBarLabels() {
        if (slideProps.getTickValues() == null && !slideProps.shouldShowSliderValue()) return;
        if (slideProps.shouldShowSliderValue()) {
            setStepValues();
        } else {
            setTickValues();
        }
    }

    /**
     * Sets the seek bar labels based on tick value model data.
     */
    private void setTickValues() {
        // With n tick values the children are the first label, then n - 2 middle labels, then the
        // last label. An empty tick list gives a count of -1, which leaves only blank first and
        // last labels.
        int lastLabelIndex = getLabelCount() - 1;
        setFirstLabel();
        for (int i = 1; i < lastLabelIndex; i++) {
            SeekBarLabel label = new SeekBarLabel(getContext());
            labelContainer.addView(label);
            setMiddlePositionLabel(label, i);
            float xPosition = getSeekBarPointX(seekBar, i);
            float xOfMiddleLabel = getXOfMiddleLabel(label, i, xPosition);
            label.setX(xOfMiddleLabel);
        }
        setLastLabel();
        updatedSelectedLabelColor(selectedLabel);
        updateSelectedTick();
    }

    /**
     * Sets the seek bar labels based on increment values.
     * Instead of assign view for every increment position,
     * only one view is placed and its text is changed based positions.
     */
    private void setStepValues() {
        int labelCount = getLabelCount();
        int lastLabelIndex = labelCount + 1;
        // number of positions are (number of labels + 1)
        xPositions = new float[lastLabelIndex];
        middleLabel = new SeekBarLabel(getContext());
        setFirstLabel();
        // The text is set at each position only so the label can be measured at that text's width.
        // When the loop ends, the label holds the text of the last position.
        for (int i = 1; i < lastLabelIndex; i++) {
            setMiddlePositionLabel(middleLabel, i);
            float xPosition = getSeekBarPointX(seekBar, i);
            float xOfMiddleLabel = getXOfMiddleLabel(middleLabel, i, xPosition);
            xPositions[i] = xOfMiddleLabel;
        }
        // Added once, after the loop, so the container holds first, middle and last as children 0,
        // 1 and 2.
        labelContainer.addView(middleLabel);
        // Hidden at first, because progress starts at 0, which the first label covers.
        middleLabel.setVisibility(GONE);
        setLastLabel();
        updatedSelectedLabelColor(selectedLabel);
        updateSelectedTick();
    }

    /**
     * Sets the last label in the label container
     */
    private void setLastLabel() {
        SeekBarLabel lastTextView = new SeekBarLabel(getContext());
        setLastPositionLabel(lastTextView);
        labelContainer.addView(lastTextView);
        // Step positions are counted from the min value, matching the seek bar max; the labels
        // below show min + i * step.
        int lastPosition = (slideProps.getMaxValue() - slideProps.getMinValue()) / slideProps.getStep();
        // The last label is right-aligned so that its right edge sits on the end point of the
        // track.
        float offsetFromThumb = getSeekBarPointX(seekBar, lastPosition);
        float xPositionOfLastLabel = getXOfLastLabel(lastTextView, offsetFromThumb);
        lastTextView.setX(xPositionOfLastLabel);
    }

    /**
     * Sets the first label in the label container
     */
    private void setFirstLabel() {
        float xPosition = getSeekBarPointX(seekBar, 0);
        SeekBarLabel firstTextView = new SeekBarLabel(getContext());
        setFirstPositionLabel(firstTextView);
        labelContainer.addView(firstTextView);
        // The first label starts 20 px right of the track's start point.
        float xPositionOfFirstLabel = getXOfFirstLabel(xPosition);
        firstTextView.setX(xPositionOfFirstLabel);
        // Makes the first label the initial selection, matching progress 0.
        selectedLabel = firstTextView;
    }

    /**
     * In step mode the text is min + i * step; otherwise it is tick value i.
     */
    private void setMiddlePositionLabel(SeekBarLabel seekBarLabel, int i) {
        if (slideProps.shouldShowSliderValue()) {
            String stepValue = getStepValue(i);
            seekBarLabel.setText(stepValue);
        } else if (hasTickValues()) {
            String tickValue = slideProps.getTickValues().get(i).toString();
            seekBarLabel.setText(tickValue);
        }
    }

    private void setLastPositionLabel(SeekBarLabel lastTextView) {
        if (slideProps.shouldShowSliderValue()) {
            String maxValue = String.valueOf(slideProps.getMaxValue());
            lastTextView.setText(maxValue);
        } else if (hasTickValues()) {
            String tickValue = slideProps.getTickValues().get(slideProps.getTickValues().size() - 1).toString();
            lastTextView.setText(tickValue);
        }
    }

    private void setFirstPositionLabel(SeekBarLabel firstTextView) {
        if (slideProps.shouldShowSliderValue()) {
            String minValue = String.valueOf(slideProps.getMinValue());
            firstTextView.setText(minValue);
        } else if (hasTickValues()) {
            String tickValue = slideProps.getTickValues().get(0).toString();
            firstTextView.setText(tickValue);
        }
    }

    /**
     * Step mode counts the positions after 0, which is (max - min) / step. Tick mode counts the
     * tick values. It returns -1 otherwise, which leaves the label loops empty.
     */
    private int getLabelCount() {
        if (slideProps.shouldShowSliderValue()) {
            return (slideProps.getMaxValue() - slideProps.getMinValue()) / slideProps.getStep();
        } else if (hasTickValues()) {
            return slideProps.getTickValues().size();
        }
        return -1;
    }

    /**
     * Stores the visible text rather than a number. In step mode that is the decimal value, such
     * as "6".
     */
    private void updateSelectedTick() {
        String selectedValue = selectedLabel.getText().toString();
        slideProps.setSelectedTick(selectedValue);
    }

    private void updatedSelectedLabelColor(SeekBarLabel selectedLabel) {
        selectedLabel.setTextColor(Color.BLACK);
    }

    private void updateUnSelectedLabelColor(SeekBarLabel selectedLabel) {
        selectedLabel.setTextColor(LABEL_NOT_SELECTED);
    }

    private boolean hasTickValues() {
        return slideProps.getTickValues() != null && slideProps.getTickValues().size() > 0;
    }

    /**
     * Example: min 5, step 5, i 2 gives "15".
     */
    private String getStepValue(int i) {
        return String.valueOf(slideProps.getMinValue() + i * slideProps.getStep());
    }

    private boolean isLastItem(int i) {
        // Compares the step value against max, so it matches only when max - min is an exact
        // multiple of step.
        return slideProps.getMinValue() + i * slideProps.getStep() == slideProps.getMaxValue();
    }

    /**
     * Provide centered margin for the middle labels.
     *
     * @param seekBarLabel  Label for every position
     * @param i             Position
     * @param xPosition     Default x position
     * @return Adjusted x position
     */
    private float getXOfMiddleLabel(SeekBarLabel seekBarLabel, int i, float xPosition) {
        // measure(0, 0) passes UNSPECIFIED specs, so the measured width is the natural width of
        // the text. This is needed because the label has not been laid out yet.
        seekBarLabel.measure(0, 0);
        return getXOfMiddleLabel(seekBarLabel, i, xPosition, 0);
    }

    private float getXOfMiddleLabel(SeekBarLabel seekBarLabel, int i, float xPosition, float labelMarginOffset) {
        // Positions whose i * step is below half the max shift 25 px right; min is not included in
        // this test. Example: max 10, step 2. For i 2, 4 < 5, so it shifts by 25; for i 3 the
        // product is 6 and there is no shift. The only caller passes 0 for labelMarginOffset.
        int offset = i * slideProps.getStep() < slideProps.getMaxValue() / 2 ? 25 : 0;
        return xPosition - (seekBarLabel.getMeasuredWidth() / 2) + offset - labelMarginOffset;
    }

    private float getXOfFirstLabel(float xPosition) {
        return xPosition + 20;
    }

    /**
     * Provides right align for last label.
     *
     * @param lastLabel     Last seek bar label
     * @param thumbOffset   X position of the last seek bar point
     * @return Adjusted x position
     */
    private float getXOfLastLabel(SeekBarLabel lastLabel, float thumbOffset) {
        lastLabel.measure(0, 0);
        return thumbOffset - lastLabel.getMeasuredWidth();
    }

    private float getSeekBarPointX(SeekBar seekBar, int i) {
        // Splits the track between the thumb insets into max equal steps using integer division.
        // Example: width 600, thumb offset 20, max 5, i 3 gives 3 * 560 / 5 = 336, so x is seekBar
        // x + 336 + 10. The seek bar max must be above zero.
        int progress = (i * (seekBar.getWidth() - 2 * seekBar.getThumbOffset())) / seekBar.getMax();
        return seekBar.getX() + progress + seekBar.getThumbOffset() / 2;
    }

    private class SeekBarLabel extends AppCompatTextView {
        public SeekBarLabel(Context context) {
            super(context);
            setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            super.setTextAppearance(R.style.GuideSeekBarLabelDefault_GuideSeekBarLabel);
        }
    }

    public void setVisibilityState(boolean state) {
        // GONE also removes the slider from layout, not only from view.
        setVisibility(state ? VISIBLE : GONE);
    }

    @Override
    public void onVisibilityChange() {
        // Shows the slider only while the visibility guard evaluates true. It assumes the props
        // carry a visibility rule.
        setVisibilityState(checkCondition(slideProps.getVisible().getGuard()));
    }

    private boolean checkCondition(String expression) {
        return EngineManager.getEngineManager().evaluateLogicalExpression(expression, slideProps.getEngine());
    }

    @Override
    public void onEnabledState() {
        // Re-enables without checking any guard and clears the props' force-disable flag, so the
        // flag matches the seek bar's state.
        seekBar.setEnabled(true);
        slideProps.setForceDisable(false);
    }

    @Override
    public void onForceDisable() {
        seekBar.setEnabled(false);
        slideProps.setForceDisable(true);
    }
}
