/*
 * Handles the WebView's file-chooser requests and keeps the callback on the activity, where the
 * result handlers and cancel listener later answer it.
 */
package app.ui;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.nordadex.and.date.MainActivity;

import timber.log.Timber;

public final class FileChooserChromeClient extends WebChromeClient {
    public final MainActivity activity;
    public FileChooserChromeClient(MainActivity activity) { super(); this.activity = activity; }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        Timber.d("getCustomChromeClient");
        // The callback is stored before either branch, because both the chooser and the permission
        // result read it from the activity.
        activity.filePathCallback = filePathCallback;
        if (MainActivity.hasStoragePermission(activity)) {
            activity.showUploadChooser();
        } else {
            activity.permissionLauncher.launch(activity.storagePermissions);
        }
        // Returning true means this client takes ownership of calling the callback.
        return true;
    }
}
