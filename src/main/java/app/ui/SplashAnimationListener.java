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
        MainActivity mainActivity = activity;
        // Only repeats matter here: while isPageLoading is false, each repeat removes the splash
        // screen;
        // start and end do nothing.
        if (!mainActivity.isPageLoading) {
            callback.remove();
        }
        Timber.d(new StringBuilder("setSplashAnimation: ").append(mainActivity.isPageLoading).toString());
    }

    @Override
    public void onAnimationEnd(Animation animation) {}
}
