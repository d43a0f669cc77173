package com.nordadex.and.date

import android.os.Looper
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Starts the app as Android would, with Robolectric as the device: GlobalApplication from the
 * manifest, then MainActivity created, started and resumed; prints the URL the WebView loaded.
 * Not a test: run it with the README's start command.
 */
@RunWith(RobolectricTestRunner::class)
class Launcher {
    @Test
    fun start() = println("Loaded: " + launch().binding.webView.let { shadowOf(it).lastLoadedUrl })
}

/** MainActivity created, started and resumed, with the main looper idled until the page load. */
fun launch(): MainActivity {
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    val webView = shadowOf(activity.binding.webView)
    for (i in 0 until 500) {
        shadowOf(Looper.getMainLooper()).idle()
        if (webView.lastLoadedUrl != null) break
        Thread.sleep(10)
    }
    return activity
}
