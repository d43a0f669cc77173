/*
 * Drives MainActivity through Robolectric to check several behaviours: the landing URL built from
 * the device, push, attribution, referrer and advertising ids; showing the WebView once a page
 * finishes and blanking it on error; the storage permission request and the photo-or-video chooser
 * that answers the page's file request; leaving only after a confirmation dialog on back; and push
 * id updates. Shared helpers open the chooser, deny all-files access and click dialog buttons, and
 * each chooser answer is appended to answers.
 */
package com.nordadex.and.date

import android.app.Activity
import android.app.AppOpsManager
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.provider.Settings
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.kochava.base.Tracker
import com.onesignal.OSSubscriptionState
import com.onesignal.OSSubscriptionStateChanges
import com.onesignal.OneSignal
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import push.SubscriptionObserver
import storage.AppState
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val granted = android.content.pm.PackageManager.PERMISSION_GRANTED
    /**
     * Each value the page's file chooser callback receives, in order; null means the request was
     * answered with nothing.
     */
    private val answers = mutableListOf<Array<Uri>?>()

    @Before
    fun mountExternalStorage() {
        // Gives Robolectric an external storage directory before each test.
        ShadowEnvironment.addExternalDir("external")
    }

    private fun chooseFile(activity: MainActivity) {
        val webView = activity.binding.webView
        // Calls the WebChromeClient's onShowFileChooser as a page would, with null chooser params;
        // the callback appends its answer to answers.
        shadowOf(webView).webChromeClient.onShowFileChooser(webView, { answers += it }, null)
    }

    private fun denyAllFilesAccess() {
        val app = RuntimeEnvironment.getApplication()
        // Sets the manage-external-storage app op to ignored for this app, so the upload test
        // below sees a runtime storage permission request.
        shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(
            AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.applicationInfo.uid, app.packageName, AppOpsManager.MODE_IGNORED)
    }

    private fun click(button: Int) {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(button).performClick()
        // Idles the main looper so any work the click posted runs before the test checks it.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun landingUrlCarriesTheIdsAndStoresTheFetchedAdId() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "android-1")
        val activity = launch()
        val webView = activity.binding.webView
        // The advertising id client returns one id for the whole process, so this matches the id
        // the activity fetched.
        val adId = AdvertisingIdClient.getAdvertisingIdInfo(activity).id
        // The parameter order is fixed: utm_source, device_id from ANDROID_ID, push-token from
        // OneSignal's user id, kd_id from Kochava's device id, ref, then gaid.
        assertEquals("https://landing.example?utm_source=landing_aosapp&device_id=android-1" +
            "&push-token=${OneSignal.getDeviceState().userId}&kd_id=${Tracker.getDeviceId()}&ref=&gaid=$adId",
            shadowOf(webView).lastLoadedUrl)
        // The fetched id is cached under ad_id in the shared preferences.
        assertEquals(adId, AppState.preferences.getString("ad_id", null))
        assertTrue(webView.settings.javaScriptEnabled && webView.settings.domStorageEnabled)
        assertTrue(shadowOf(webView).getJavascriptInterface("AdjustBridge") != null)
        // Destroying the activity must remove the Adjust bridge interface and unregister this
        // activity's subscription observer.
        activity.onDestroy()
        assertNull(shadowOf(webView).getJavascriptInterface("AdjustBridge"))
        // Reads OneSignal's private static observer list by reflection, because no getter exposes
        // it.
        val observers = OneSignal::class.java.getDeclaredField("observers").apply { isAccessible = true }.get(null) as List<*>
        assertTrue(observers.none { (it as SubscriptionObserver).activity === activity })
    }

    @Test
    fun landingUrlUsesTheCachedAdIdAndReferrer() {
        // apply updates the in-memory preferences at once, so the launch reads both cached values.
        // The ref assertion holds only if the referrer is percent-encoded, because a raw & would
        // split it into a second parameter; getQueryParameter decodes it back.
        AppState.preferences.edit().putString("ad_id", "cached id").putString("ref_url", "utm_source=ads&x=a b").apply()
        val url = Uri.parse(shadowOf(launch().binding.webView).lastLoadedUrl)
        assertEquals(listOf("utm_source=ads&x=a b", "cached id"), listOf(url.getQueryParameter("ref"), url.getQueryParameter("gaid")))
    }

    @Test
    fun finishedPageShowsTheWebViewAndAnErrorBlanksItWithAToast() {
        val activity = launch()
        val webView = activity.binding.webView
        val client = shadowOf(webView).webViewClient
        // The WebView stays hidden until a page finishes loading.
        assertEquals(View.INVISIBLE, webView.visibility)
        client.onPageFinished(webView, "https://landing.example")
        assertEquals(View.VISIBLE, webView.visibility)
        assertFalse(activity.keepSplash)

        // A received error loads about:blank and shows the connection-lost toast.
        client.onReceivedError(webView, -2, "offline", "https://landing.example")
        assertEquals("about:blank", shadowOf(webView).lastLoadedUrl)
        assertEquals(activity.getString(R.string.internet_connection_lost), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun uploadAsksForStorageAndActsOnTheGrants() {
        denyAllFilesAccess()
        val activity = launch()
        chooseFile(activity)
        // The chooser first requests storagePermissions; the same request code is reused below for
        // three outcomes.
        val request = shadowOf(activity).lastRequestedPermission
        assertArrayEquals(activity.storagePermissions, request.requestedPermissions)

        // An empty result, as when the request is interrupted, answers the page with null and
        // opens no dialog.
        activity.onRequestPermissionsResult(request.requestCode, arrayOf(), intArrayOf())
        assertEquals(listOf(null), answers)
        assertNull(ShadowDialog.getLatestDialog())

        // One grant denied out of two gives the permission-denied toast and another null answer.
        activity.onRequestPermissionsResult(request.requestCode, activity.storagePermissions, intArrayOf(granted, -1))
        assertEquals(activity.getString(R.string.permission_denied), ShadowToast.getTextOfLatestToast())
        assertEquals(listOf(null, null), answers)
        assertNull(ShadowDialog.getLatestDialog())

        // The photo-or-video dialog appears only when both permissions are granted.
        activity.onRequestPermissionsResult(request.requestCode, activity.storagePermissions, intArrayOf(granted, granted))
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun chooserAnswersThePageWithThePickedFileOrNull() {
        val activity = launch()
        val picked = Uri.parse("content://media/external/images/1")

        chooseFile(activity)
        // The positive button picks an image with ACTION_GET_CONTENT, and the picked Uri reaches
        // the page as a one-element array.
        click(DialogInterface.BUTTON_POSITIVE)
        val photo = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, photo.intent.action)
        assertEquals("image/*", photo.intent.type)
        shadowOf(activity).receiveResult(photo.intent, Activity.RESULT_OK, Intent().setData(picked))
        assertArrayEquals(arrayOf(picked), answers.single())

        chooseFile(activity)
        // The negative button records video; a cancelled capture answers null.
        click(DialogInterface.BUTTON_NEGATIVE)
        val video = shadowOf(activity).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, video.intent.action)
        shadowOf(activity).receiveResult(video.intent, Activity.RESULT_CANCELED, null)
        assertNull(answers[1])

        chooseFile(activity)
        // Cancelling the dialog also answers null, so each of the three chooser requests gets
        // exactly one answer.
        ShadowDialog.getLatestDialog().cancel()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(3, answers.size)
        assertNull(answers[2])
    }

    @Test
    fun backGoesBackOnceThenAsksBeforeLeaving() {
        val activity = launch()
        val webView = shadowOf(activity.binding.webView)
        val looper = shadowOf(Looper.getMainLooper())
        // With history available, the first back press leads to exactly one goBack and no dialog.
        webView.setCanGoBack(true)
        activity.onBackPressed()
        // idleFor advances only the looper's clock, so the real sleep is what lets the window
        // expire.
        Thread.sleep(450) // the second-press window is in real time
        looper.idleFor(Duration.ofMillis(400))
        assertEquals(1, webView.goBackInvocations)
        assertNull(ShadowDialog.getLatestDialog())

        // Two quick presses show the leave dialog and do not go back again; declining keeps the
        // activity running.
        activity.onBackPressed()
        activity.onBackPressed()
        looper.idleFor(Duration.ofMillis(400))
        assertEquals(1, webView.goBackInvocations)
        click(DialogInterface.BUTTON_NEGATIVE)
        assertFalse(activity.isFinishing)

        // Without history, a single press after the window ends at the leave dialog, and the
        // positive button finishes the activity.
        webView.setCanGoBack(false)
        Thread.sleep(450)
        activity.onBackPressed()
        Thread.sleep(450)
        looper.idleFor(Duration.ofMillis(400))
        click(DialogInterface.BUTTON_POSITIVE)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun subscriptionChangeBecomesThePushId() {
        val activity = launch()
        // The new user id replaces the push id that getUrl writes as push-token.
        SubscriptionObserver(activity, 1).onOSSubscriptionChanged(
            OSSubscriptionStateChanges(OSSubscriptionState("user-2")))
        assertTrue(activity.getUrl().contains("&push-token=user-2&"))
    }
}
