package com.nordadex.and.date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Transformation;
import android.window.SplashScreenView;

import androidx.core.splashscreen.SplashScreenViewProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.ui.SplashAnimationStarter;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    // The platform splash screen never calls its exit listener under Robolectric, so the test
    // hands the app's listener a provider for a splash view of its own.
    @Test
    public void exitFadesTheSplashAndARepeatAfterThePageFinishedRemovesIt() {
        MainActivity activity = LauncherKt.launch();
        SplashScreenView splash = new SplashScreenView(activity);
        Animation fade = AnimationUtils.loadAnimation(activity, R.anim.fade);
        new SplashAnimationStarter(fade, activity).onSplashScreenExit(new SplashScreenViewProvider(splash, activity));
        assertSame(fade, splash.getAnimation());

        Transformation frame = new Transformation();
        fade.getTransformation(0, frame);
        fade.getTransformation(501, frame);
        assertEquals(View.VISIBLE, splash.getVisibility());

        activity.getBinding().webView.getWebViewClient().onPageFinished(activity.getBinding().webView, "https://landing.example");
        fade.getTransformation(1000, frame); // each repeat starts the next cycle at its next frame
        fade.getTransformation(2000, frame);
        assertEquals(View.GONE, splash.getVisibility());
    }
}
