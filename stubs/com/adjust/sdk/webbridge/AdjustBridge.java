// Stand-in for Adjust's web bridge (not served here; the Adjust SDK itself is the real one):
// registers a JavaScript interface named "AdjustBridge" on the WebView and removes it again.
package com.adjust.sdk.webbridge;

import android.app.Application;
import android.webkit.WebView;

public final class AdjustBridge {
    private static WebView webView;

    private AdjustBridge() {}

    public static AdjustBridge registerAndGetInstance(Application application, WebView view) {
        AdjustBridge instance = new AdjustBridge();
        view.addJavascriptInterface(instance, "AdjustBridge");
        webView = view;
        return instance;
    }

    public static void unregister() {
        if (webView != null) webView.removeJavascriptInterface("AdjustBridge");
        webView = null;
    }
}
