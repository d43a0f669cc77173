package app.ui;

import android.view.animation.Animation;

import androidx.core.splashscreen.SplashScreenViewProvider;

import com.nordadex.and.date.MainActivity;

import timber.log.Timber;

public final class SplashAnimationListener implements Animation.AnimationListener {
    public final MainActivity activity;
    public final SplashScreenViewProvider callback;
    public SplashAnimationListener(MainActivity activity, SplashScreenViewProvider callback) { this.activity = activity; this.callback = callback; }

    @Override
    public void onAnimationStart(Animation animation) {}

    @Override
    public void onAnimationRepeat(Animation animation) {
        // Only repeats matter here: while keepSplash is false, each repeat removes the splash
        // screen;
        // start and end do nothing.
        if (!activity.keepSplash) {
            callback.remove();
        }
        Timber.d("setSplashAnimation: " + activity.keepSplash);
    }

    @Override
    public void onAnimationEnd(Animation animation) {}
}
