/*
 * Routes activity results for MainActivity back to the WebView's pending file callback. Kind 0
 * takes a permission-request result map and opens the upload chooser only when both storage
 * permissions were granted. Any other kind treats the result as one picked Uri. Every path that
 * ends without a chooser answers the callback with null, so the page's file request is closed out.
 */
package app.ui;

import android.net.Uri;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;

import com.nordadex.and.date.MainActivity;
import com.nordadex.and.date.R;

import java.util.Map;

public final class ActivityResultHandler implements ActivityResultCallback {
    public final MainActivity activity;
    public final int kind;
    public ActivityResultHandler(MainActivity activity, int kind) { this.kind = kind; this.activity = activity; }

    @Override
    public void onActivityResult(Object value) {
        // Kind 0 expects a Map result and any other kind a Uri, so the kind given to the
        // constructor must match the launcher this handler serves.
        switch (kind) {
            case 0: {
                Map<?, ?> permissionGranted = (Map<?, ?>) value;
                // An empty result map (the request was dismissed) answers the pending file
                // callback with null, as a denial does.
                if (!permissionGranted.isEmpty()) {
                    // Both entries come from activity.storagePermissions. A single refusal, for
                    // example the first granted and the second denied, leads to the toast and a
                    // null answer.
                    if ((Boolean) permissionGranted.get(activity.storagePermissions[0]) && (Boolean) permissionGranted.get(activity.storagePermissions[1])) {
                        activity.showUploadChooser();
                    } else {
                        Toast.makeText(activity, activity.getString(R.string.permission_denied), Toast.LENGTH_SHORT).show();
                        if (activity.filePathCallback != null) {
                            activity.filePathCallback.onReceiveValue(null);
                        }
                    }
                } else if (activity.filePathCallback != null) {
                    activity.filePathCallback.onReceiveValue(null);
                }
                break;
            }
            default: {
                Uri uri = (Uri) value;
                if (uri != null) {
                    if (activity.filePathCallback != null) {
                        // A single selection is wrapped in a one-element array, the shape the
                        // WebView file callback takes.
                        activity.filePathCallback.onReceiveValue(new Uri[] { uri });
                    }
                } else {
                    if (activity.filePathCallback != null) {
                        activity.filePathCallback.onReceiveValue(null);
                    }
                }
                break;
            }
        }
    }
}
