/*
 * Checks app start-up under Robolectric. The application has put its private "user_data"
 * preferences in AppState, and an activity driven through setup and then pause reaches Adjust's
 * onResume and onPause in that order.
 */
package com.nordadex.and.date

import android.content.Context
import com.adjust.sdk.AdjustFactory
import com.adjust.sdk.ILogger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import storage.AppState
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun startSetsPreferencesAndTellsAdjustOfResumeAndPause() {
        val app = RuntimeEnvironment.getApplication()
        assertSame(app.getSharedPreferences("user_data", Context.MODE_PRIVATE), AppState.preferences)

        // The app's Adjust token is a placeholder, so Adjust reports each call it could not perform.
        val calls = mutableListOf<Any?>()
        // A dynamic proxy implements Adjust's logger. Each warn call's first format argument is
        // recorded as the name of the call Adjust skipped, and every logger method returns null.
        AdjustFactory.setLogger(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ILogger::class.java)) { _, method, args ->
            if (method.name == "warn") calls += (args[1] as Array<*>).firstOrNull()
            null
        } as ILogger)
        // setup runs create, start and resume, which yields onResume; pause then adds onPause.
        Robolectric.buildActivity(MainActivity::class.java).setup().pause()
        assertEquals(listOf("onResume", "onPause"), calls)
    }
}
