package com.ixnotec.richengine.render.widgets;

public class GuideTextView extends androidx.appcompat.widget.AppCompatTextView {
}
