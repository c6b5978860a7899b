/*
 * Shows the intercept HTML full-screen in a JavaScript-enabled WebView and plays the fade
 * animations the presentation layer asks for. The constructor first passes the view to the
 * coordinator's view handler. It then builds the web view from the model's HTML and background
 * colour, with interceptWebViewClient attached, so that client must already be set when addWebView
 * runs. scheduleShow fades from transparent to opaque and scheduleHide fades back to transparent,
 * and each calls onFinish afterwards.
 */
package com.zalviria.sdk.intercept;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zalviria.sdk.Coordinator;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import com.zalviria.sdk.ViewHandler;
import com.zalviria.sdk.presentation.Accessory;
import com.zalviria.sdk.presentation.Content;

@SuppressLint({"ViewConstructor"})
public final class InterceptView
  extends LinearLayout
  implements Accessory, Content
{
  private final InterceptModel model;
  public InterceptWebViewClient interceptWebViewClient;
  
  public InterceptView(Context context, InterceptModel model) {
    super(context);
    this.model = model;
    // The handler runs before addWebView, so it can set interceptWebViewClient first;
    // createWebView throws if that field is still unset.
    ViewHandler local = Coordinator.Companion.getViewHandler();
    if (local != null)
    {
      local.handle(this);
    }
    
    addWebView();
  }
  
  private final void addWebView()
  {
    WebView webView = createWebView();
    webView.requestFocus();
    webView.setBackgroundColor(model.getBackgroundColor());
    this.addView(webView);
  }
  
  @SuppressLint({"SetJavaScriptEnabled"})
  private final WebView createWebView() {
    WebView webView = new WebView(this.getContext());
    
    WebSettings webSettings = webView.getSettings();
    Intrinsics.checkExpressionValueIsNotNull(webSettings, "webSettings");
    webSettings.setJavaScriptEnabled(true);
    
    // A null base URL and UTF-8 encoding load the HTML string directly, and any navigation it
    // triggers goes through the client set below.
    webView.loadDataWithBaseURL(null, model.getHtml(), "text/html", "utf-8", null);
    
    InterceptWebViewClient webViewClient = this.interceptWebViewClient;
    if (webViewClient == null) {
      Intrinsics.throwUninitializedPropertyAccessException("interceptWebViewClient");
    }
    
    webView.setWebViewClient(webViewClient);
    
    // -1 is MATCH_PARENT, so the web view fills the layout in both directions.
    LinearLayout.LayoutParams wrapLayoutParams = new LinearLayout.LayoutParams(-1, -1);
    wrapLayoutParams.gravity = Gravity.CENTER;
    
    webView.setLayoutParams(wrapLayoutParams);
    return webView;
  }
  
  @Override
  public View getView() {
    return this;
  }
  
  @Override
  public RelativeLayout.LayoutParams getLayoutParams(int GRAVITY) {
    // The gravity argument is ignored, and the view always fills its RelativeLayout parent.
    return new RelativeLayout.LayoutParams(-1, -1);
  }
  
  @Override
  public void scheduleShow(long ANIMATION_SPEED, Function0<Unit> onFinish) {
    Intrinsics.checkParameterIsNotNull(onFinish, "onFinish");
    // Alpha is reset to 0 first, so the fade starts from fully transparent even if the view was
    // already visible.
    setAlpha(0f);
    this.animate()
      .setDuration(ANIMATION_SPEED)
      .alpha(1f)
      .withEndAction(new ShowCallback(onFinish));
  }
  
  @Override
  public void detach() {
    Accessory.AccessoryCallbacks.detach(this);
  }
  
  @Override
  public void scheduleHide(long ANIMATION_SPEED, Function0<Unit> onFinish) {
    Intrinsics.checkParameterIsNotNull(onFinish, "onFinish");
    // The fade starts from whatever alpha the view has at the moment, and onFinish runs through
    // HideCallback when the animation ends.
    this.animate()
      .setDuration(ANIMATION_SPEED)
      .alpha(0f)
      .withEndAction(new HideCallback(onFinish));
  }
  
  public final void setInterceptWebViewClient(InterceptWebViewClient client) {
    Intrinsics.checkParameterIsNotNull(client, "<set-?>");
    interceptWebViewClient = client;
  }
}
