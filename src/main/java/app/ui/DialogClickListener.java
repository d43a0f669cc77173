/*
 * Dialog button handler whose kind picks the action: kind 0 starts the image picker launcher with
 * no input, and any other kind runs MainActivity.backPressFromCallback on the activity.
 */
package app.ui;

import android.content.DialogInterface;

import com.nordadex.and.date.MainActivity;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    public final int kind;
    public DialogClickListener(MainActivity activity, int kind) { this.kind = kind; this.activity = activity; }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0:
                activity.imagePickerLauncher.launch(null);
                break;
            default:
                MainActivity.backPressFromCallback(activity);
                break;
        }
    }
}
