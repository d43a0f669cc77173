package app.ui;

import android.view.animation.Animation;

import com.nordadex.and.date.MainActivity;

public final class SplashAnimationStarter implements j0.g_2 {
    public final Animation animation;
    public final MainActivity activity;
    public SplashAnimationStarter(Animation animation, MainActivity activity) { this.animation = animation; this.activity = activity; }

    @Override
    public void a(j0.h_2 callback) {
        callback.a.b().startAnimation(animation);
        // The listener reads canUpload only on repeats, so the animation must repeat for it to
        // act.
        animation.setAnimationListener(new SplashAnimationListener(activity, callback));
    }
}
