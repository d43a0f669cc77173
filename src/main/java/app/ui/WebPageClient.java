/*
 * WebViewClient that logs page starts, and when a page finishes clears MainActivity.keepSplash and
 * shows the WebView. On a load error it replaces the page with a blank one and shows a
 * lost-connection toast.
 */
package app.ui;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.nordadex.and.date.MainActivity;
import com.nordadex.and.date.R;

import timber.log.Timber;

public final class WebPageClient extends WebViewClient {
    public final MainActivity activity;
    public WebPageClient(MainActivity activity) { super(); this.activity = activity; }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        super.onPageStarted(webView, url, bitmap);
        Timber.d("onPageStarted: " + url);
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        // Once keepSplash is false, the next repeat of the splash exit animation removes the
        // splash screen.
        activity.keepSplash = false;
        // The WebView becomes visible for any finished page, including the blank page loaded after
        // an error.
        activity.getBinding().webView.setVisibility(View.VISIBLE);
        Timber.d("onPageFinished: " + url + ", " + activity.keepSplash);
    }

    @Override
    public void onReceivedError(WebView webView, int errorCode, String description, String url) {
        if (webView != null) {
            // Replacing the failed page with about:blank later fires onPageFinished, clearing
            // keepSplash again.
            webView.loadUrl("about:blank");
        }
        // The toast shows even when webView is null and nothing was reloaded.
        Toast.makeText(activity, activity.getString(R.string.internet_connection_lost), Toast.LENGTH_LONG).show();
    }
}
