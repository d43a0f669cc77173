package app.ui;

import android.view.animation.Animation;

import androidx.core.splashscreen.SplashScreen;
import androidx.core.splashscreen.SplashScreenViewProvider;

import com.nordadex.and.date.MainActivity;

public final class SplashAnimationStarter implements SplashScreen.OnExitAnimationListener {
    public final Animation animation;
    public final MainActivity activity;
    public SplashAnimationStarter(Animation animation, MainActivity activity) { this.animation = animation; this.activity = activity; }

    @Override
    public void onSplashScreenExit(SplashScreenViewProvider callback) {
        callback.getView().startAnimation(animation);
        // The listener reads keepSplash only on repeats, so the animation must repeat for it to
        // act.
        animation.setAnimationListener(new SplashAnimationListener(activity, callback));
    }
}
