package app.ui;

import android.view.animation.Animation;

import com.nordadex.and.date.MainActivity;

public final class SplashAnimationListener implements Animation.AnimationListener {
    public final MainActivity activity;
    public final j0.h_2 callback;
    public SplashAnimationListener(MainActivity activity, j0.h_2 callback) { this.activity = activity; this.callback = callback; }

    @Override
    public void onAnimationStart(Animation animation) {}

    @Override
    public void onAnimationRepeat(Animation animation) {
        MainActivity mainActivity = activity;
        // Only repeats matter here: while canUpload is false, each repeat calls d on callback.a;
        // start and end do nothing.
        if (!mainActivity.canUpload) {
            callback.a.d();
        }
        h8.a_2.a.a(new StringBuilder("setSplashAnimation: ").append(mainActivity.canUpload).toString());
    }

    @Override
    public void onAnimationEnd(Animation animation) {}
}
