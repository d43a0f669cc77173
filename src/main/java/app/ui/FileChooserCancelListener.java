/*
 * When the chooser dialog is cancelled, answers any pending file callback with null so the
 * WebView's file request completes instead of staying open, then logs the cancel.
 */
package app.ui;

import android.content.DialogInterface;

import com.nordadex.and.date.MainActivity;

import timber.log.Timber;

public final class FileChooserCancelListener implements DialogInterface.OnCancelListener {
    public final MainActivity activity;
    public FileChooserCancelListener(MainActivity activity) { this.activity = activity; }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (activity.filePathCallback != null) {
            activity.filePathCallback.onReceiveValue(null);
        }
        Timber.d("onCancel");
    }
}
