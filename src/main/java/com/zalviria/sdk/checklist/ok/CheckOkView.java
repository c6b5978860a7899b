/*
 * Builds the checklist completion screen in code. It is a vertical, centred, white LinearLayout
 * holding a half-transparent 74 dp icon above a bold 18 sp title, each with 20 dp margins above
 * and below. The title text comes from the completion config's description, and its colour comes
 * from the ColorTheme.
 */
package com.zalviria.sdk.checklist.ok;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalviria.sdk.DimensionsKt2;
import com.zalviria.sdk.ImageLoader;
import com.zalviria.sdk.template.ColorTheme;

/**
 * Checklist complete UI view.
 */
public class CheckOkView extends LinearLayout {
   private ChecklistCompletion config;
   private ColorTheme templateContext;

   private TextView titleView;
   private ImageView iconView;
   private Bitmap iconBitmap;

   public CheckOkView(Context context, ChecklistCompletion config, ColorTheme templateContext) {
      super(context);

      this.config = config;
      this.templateContext = templateContext;

      setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
      setOrientation(VERTICAL);
      setGravity(Gravity.CENTER);
      setBackgroundColor(Color.WHITE);

      titleView = new TextView(context);
      LayoutParams titleLayout = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
      titleLayout.setMargins(0, DimensionsKt2.dpToPx(20), 0, DimensionsKt2.dpToPx(20));

      titleView.setLayoutParams(titleLayout);
      titleView.setTextSize(18);
      titleView.setText(this.config.getDescription());
      titleView.setTypeface(titleView.getTypeface(), Typeface.BOLD);
      titleView.setGravity(Gravity.CENTER_HORIZONTAL);
      titleView.setTextColor(templateContext.getTextColor());

      // The bitmap is loaded once, in the constructor, from the config's image value, which is
      // passed as both arguments.
      iconBitmap = ImageLoader.loadBitmap(this.config.getImage(), config.getImage());

      iconView = new ImageView(context);
      LayoutParams iconLayout = new LayoutParams(DimensionsKt2.dpToPx(74), DimensionsKt2.dpToPx(74));
      iconLayout.gravity = Gravity.CENTER_HORIZONTAL;
      iconLayout.setMargins(0, DimensionsKt2.dpToPx(20), 0, DimensionsKt2.dpToPx(20));

      iconView.setLayoutParams(iconLayout);
      iconView.setAlpha(0.5f);
      iconView.setScaleType(ImageView.ScaleType.FIT_CENTER);
      iconView.setImageBitmap(iconBitmap);

      // Fixed IDs: 200 for the container, 201 for the icon and 202 for the title.
      iconView.setId(200+1);
      titleView.setId(200+2);
      setId(200);

      // Adding the icon first places it above the title in the vertical layout.
      addView(iconView);
      addView(titleView);
   }
}
