/*
 * Keeps the range, step and tick labels of a slider, along with the tick the user picked and
 * whether its value is shown. The constructor sets the selected tick to "0" and puts a progress
 * color in the inherited context map. The nested Context names the color keys that map can hold.
 * Reset leaves the state unchanged, and output and validation both return null.
 */
package com.ixnotec.richengine.store.nodestore.controls;

import android.util.JsonReader;

import com.ixnotec.richengine.store.nodestore.controls.utils.ValidationResult;

import java.io.IOException;
import java.util.ArrayList;

public class SliderProps extends PropsBase {
    /**
     * The range is 0 to 100 in steps of 10 until the setters run.
     */
    private int minValue = 0;
    private int maxValue = 100;
    private int step = 10;
    private ArrayList<Object> tickValues;
    private boolean showSliderValue;
    private String selectedTick;

    /**
     * context is inherited; writing the progress color here gives every slider a value for that
     * key before any styling is applied.
     */
    public SliderProps () {
        selectedTick = String.valueOf(0);
        context.setProperty(Context.PROGRESS_COLOR, "#EBC9C3");
    }

    public void setMinValue(int minValue) {
        this.minValue = minValue;
    }

    public int getMinValue() {
        return minValue;
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }

    public int getMaxValue() {
        return maxValue;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public int getStep() {
        return step;
    }

    /**
     * Replaces the tick list with the array's strings in order. On an IOException the error is
     * only printed, so the list may hold just the labels read so far.
     */
    public void setTickValues(JsonReader jsonReader) {
        try {
            jsonReader.beginArray();
            tickValues = new ArrayList<>();
            while (jsonReader.hasNext()) {
                tickValues.add(jsonReader.nextString());
            }
            jsonReader.endArray();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public ArrayList<Object> getTickValues() {
        return tickValues;
    }

    public void setSliderValueVisibility(boolean sliderValue) {
        this.showSliderValue = sliderValue;
    }

    public boolean shouldShowSliderValue() {
        return showSliderValue;
    }

    @Override
    public void reset() {

    }

    public void setSelectedTick(String selectedTick) {
        this.selectedTick = selectedTick;
    }

    public String getSelectedTick() {
        return selectedTick;
    }
    
    @Override
    public String getOutputText() {
        return null;
    }

    @Override
    public ValidationResult executeValidation() {
        return null;
    }

    /**
     * Key names for slider colors, added to the base context keys.
     */
    public static class Context extends BaseContext {
        public static final String BACKGROUND_COLOR = "backgroundColor";
        public static final String BACKGROUND_COLOR_FROM = "backgroundColorFrom";
        public static final String BACKGROUND_COLOR_TO = "backgroundColorTo";
        public static final String PROGRESS_COLOR = "progressColor";
    }
}
