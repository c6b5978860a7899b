package com.ixnotec.richengine.render.widgets;

public class GuideHeadingView extends GuideTextView {
}
