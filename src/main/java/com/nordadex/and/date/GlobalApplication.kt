/*
 * Sets up process-wide services once, before any activity starts: debug logging only in debuggable
 * builds, the shared preferences store, push messaging, the Kochava tracker and Adjust
 * attribution, and finally a lifecycle handler that is told about every activity.
 */
package com.nordadex.and.date

import android.annotation.SuppressLint
import android.app.Application
import android.content.pm.ApplicationInfo
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.LogLevel
import com.kochava.base.Tracker
import com.onesignal.OneSignal
import storage.AppState
import timber.log.Timber
import util.ActivityLifecycleHandler

@SuppressLint("HardwareIds")
class GlobalApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        if ((applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            Timber.plant(Timber.DebugTree())
        }

        // Assigned here so it is ready before any activity reads AppState.preferences, because
        // activities are created only after Application.onCreate returns.
        AppState.preferences = getSharedPreferences("user_data", MODE_PRIVATE)


        OneSignal.initWithContext(this)
        OneSignal.setAppId("YOUR_ONESIGNAL_APP_ID")

        Tracker.configure(
            Tracker.Configuration(applicationContext)
                .setAppGuid("YOUR_KOCHAVA_APP_GUID")
        );


        val env = AdjustConfig.ENVIRONMENT_PRODUCTION

        val config = AdjustConfig(this, "YOUR_ADJUST_APP_TOKEN", env)
        config.setLogLevel(LogLevel.WARN)
        Adjust.onCreate(config)

        registerActivityLifecycleCallbacks(ActivityLifecycleHandler())
    }

}
