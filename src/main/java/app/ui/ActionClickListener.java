/*
 * Dialog button handler that starts the activity's camera launcher with no input, whichever button
 * was pressed, since which is ignored.
 */
package app.ui;

import android.content.DialogInterface;

import com.nordadex.and.date.MainActivity;

public final class ActionClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    public ActionClickListener(MainActivity activity) { this.activity = activity; }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.cameraLauncher.launch(null);
    }
}
