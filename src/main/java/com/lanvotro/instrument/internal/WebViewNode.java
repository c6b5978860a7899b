package com.lanvotro.instrument.internal;

import android.view.View;

public final class WebViewNode extends ViewNode {

    public WebViewNode(View view) {
        super(view);
    }

}
