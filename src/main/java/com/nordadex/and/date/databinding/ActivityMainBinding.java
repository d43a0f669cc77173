/*
 * Holds the inflated activity_main layout and its WebView. inflate builds the view tree with no
 * parent and looks the WebView up by id, and getRoot returns that tree for the activity to show.
 */
package com.nordadex.and.date.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;

import com.nordadex.and.date.R;

/** View binding for res/layout/activity_main.xml, as Android's build would generate it. */
public final class ActivityMainBinding {
    private final View rootView;
    public final WebView webView;

    private ActivityMainBinding(View rootView, WebView webView) {
        this.rootView = rootView;
        this.webView = webView;
    }

    public View getRoot() {
        return rootView;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_main, null, false);
        return new ActivityMainBinding(root, root.findViewById(R.id.webView));
    }
}
