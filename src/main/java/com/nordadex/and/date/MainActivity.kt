/*
 * Hosts one WebView that loads a landing page whose query string carries device, push and tracking
 * identifiers. onCreate first makes sure an advertising id is stored, fetching one in the
 * background when the saved value is empty. Its completion handler then sets playerId from
 * OneSignal and builds and loads the URL, so getUrl depends on that order. A back press either
 * goes back in web history or, after a quick second press or when there is no history, asks
 * whether to leave. Uploads from the page go through a photo or video chooser dialog and the
 * launchers registered as fields.
 */
package com.nordadex.and.date

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.view.animation.AnimationUtils
import android.webkit.ValueCallback
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import app.ui.ActionClickListener
import app.ui.ActivityResultHandler
import app.ui.DialogClickListener
import app.ui.FileChooserCancelListener
import app.ui.FileChooserChromeClient
import app.ui.MultiCallbackDispatcher
import app.ui.SplashAnimationStarter
import app.ui.WebPageClient
import com.adjust.sdk.webbridge.AdjustBridge
import com.nordadex.and.date.databinding.ActivityMainBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.kochava.base.Tracker
import com.onesignal.OneSignal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import push.SubscriptionObserver
import storage.AppState
import timber.log.Timber
import util.CaptureVideoContract
import util.PickImageContract
import util.fetchAdId

class MainActivity : AppCompatActivity() {

    /**
     * Inflated on first access, so setContentView and the WebView setup in onCreate share one
     * instance.
     */
    val binding by lazy {
        ActivityMainBinding.inflate(layoutInflater)
    }


    /**
     * Holds the most recent dialog, either the exit confirmation or the upload chooser; a delayed
     * back press checks it so it does not go back while a dialog is showing.
     */
    var alertDialog: AlertDialog? = null

    /**
     * Set only in the completion handler in onCreate; reading it before that, as getUrl does,
     * throws UninitializedPropertyAccessException.
     */
    lateinit var playerId: String

    /**
     * Milliseconds, used both as the delay before a back press is handled and as the window in
     * which a second press counts as quick.
     */
    private val timeout: Long = 400
    private var lastBackPressTime: Long = 0

    /**
     * Order matters: hasStoragePermission reads index 0 as the read permission and index 1 as the
     * write permission.
     */
    @JvmField
    val storagePermissions = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    @JvmField
    var keepSplash: Boolean = true
    @JvmField
    var filePathCallback: ValueCallback<Array<Uri>>? = null

    /**
     * Registered in a field initializer, so the launcher exists before the activity starts, which
     * the Activity Result API requires.
     */
    @JvmField
    val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
        ActivityResultHandler(this, 0) as ActivityResultCallback<Map<String, Boolean>>
    )

    /**
     * Added to OneSignal in onCreate and removed in onDestroy.
     */
    private val subscriptionObserver =
        SubscriptionObserver(this, 1)

    @JvmField
    val imagePickerLauncher = registerForActivityResult(
        PickImageContract(),
        MultiCallbackDispatcher(this, 0) as ActivityResultCallback<Uri?>
    )

    @JvmField
    val cameraLauncher = registerForActivityResult(
        CaptureVideoContract(),
        ActivityResultHandler(this, 1) as ActivityResultCallback<Uri?>
    )

    /**
     * Empty stored values are sent as empty parameters, so ref and gaid are always present in the
     * URL.
     */
    @SuppressLint("HardwareIds")
    fun getUrl(): String {
        val pushToken = playerId
        val androidId = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
        val kochavaId = Tracker.getDeviceId()

        val url = Uri.Builder().apply {
            scheme("https")
            authority("landing.example")
            appendQueryParameter("utm_source", "landing_aosapp")
            appendQueryParameter("device_id", androidId)
            appendQueryParameter("push-token", pushToken)
            appendQueryParameter("kd_id", kochavaId)
            appendQueryParameter("ref", AppState.preferences.getString("ref_url", ""))
            appendQueryParameter("gaid", AppState.preferences.getString("ad_id", ""))
        }
        // Kept percent-encoded, so a value with its own "&" or "=" stays one parameter.
        return url.build().toString()
    }

    override fun onBackPressed() {
        // The decision waits for the timeout and then runs on the main thread. Take presses at 0
        // and 100 ms. The first wakes at 400, sees 100 + 400 > 400 and shows the dialog. The
        // second wakes at 500, where 500 > 500 fails, and goes back only if no dialog is showing.
        // A lone press at 0 wakes at about 400, where 0 + 400 is not greater, so the page goes
        // back if it has history.
        GlobalScope.launch(Dispatchers.Main) {
            if (timeout > 0) delay(timeout)
            // Ask before leaving when back was pressed again quickly or the page has no history
            val isLastBackPressed =
                ((lastBackPressTime + timeout) > System.currentTimeMillis()) || !binding.webView.canGoBack()
            if (isLastBackPressed) {
                alertDialog = MaterialAlertDialogBuilder(this@MainActivity).apply {
                    setTitle(getText(R.string.confirmation))
                    setCancelable(true)
                    setPositiveButton(getText(R.string.positive), DialogClickListener(this@MainActivity, 1))
                    setNegativeButton(getText(R.string.negative), null)
                }.show()
            } else if (alertDialog?.isShowing != true) {
                binding.webView.goBack()
            }

        }
        // Recorded at once, before the launched coroutine resumes, so a later press moves the time
        // that earlier coroutines compare against.
        lastBackPressTime = System.currentTimeMillis()

    }

    @SuppressLint("SetJavaScriptEnabled", "HardwareIds")
    public override fun onCreate(savedInstanceState: Bundle?) {
        // The splash screen has to be installed before super.onCreate.
        val splashScreen = installSplashScreen()

        val animation = AnimationUtils.loadAnimation(applicationContext, R.anim.fade)
        splashScreen.setOnExitAnimationListener(SplashAnimationStarter(animation, this))

        super.onCreate(savedInstanceState)

        setContentView(binding.root)
        OneSignal.addSubscriptionObserver(subscriptionObserver)

        binding.webView.apply {
            webViewClient = WebPageClient(this@MainActivity)
            webChromeClient = FileChooserChromeClient(this@MainActivity)
        }.settings.apply {
            // The page runs JavaScript and uses DOM storage, and the Adjust bridge below attaches
            // to this same WebView.
            javaScriptEnabled = true
            domStorageEnabled = true
        }

        AdjustBridge.registerAndGetInstance(application, binding.webView)

        val context = applicationContext
        // Only fetchAdId moves off the main thread; once an id is stored, later launches skip the
        // fetch.
        CoroutineScope(Dispatchers.Main).async {
            var adId = AppState.preferences.getString("ad_id", "")
            if (adId?.isEmpty() == true) {
                adId = withContext(
                    Dispatchers.Default
                ) {
                    fetchAdId(context)
                }
            }
            AppState.preferences.edit().putString("ad_id", adId).apply()
        }.invokeOnCompletion {
            val deviceState = OneSignal.getDeviceState()
            this.playerId = deviceState?.userId ?: ""
            binding.webView.loadUrl(getUrl())
            Timber.d("url: signalId: $playerId,  ${getUrl()}")
        }
    }

    /**
     * Undoes the bridge and observer registrations from onCreate before the superclass tears down.
     */
    public override fun onDestroy() {
        AdjustBridge.unregister()
        OneSignal.removeSubscriptionObserver(subscriptionObserver)
        super.onDestroy()
    }

    /**
     * Cancelling goes to FileChooserCancelListener, and the positive button passes 0 to
     * DialogClickListener, while the exit confirmation passes 1.
     */
    fun showUploadChooser() {
        alertDialog = MaterialAlertDialogBuilder(this)
            .setTitle(getString(R.string.choose_upload))
            .setCancelable(true)
            .setOnCancelListener(FileChooserCancelListener(this))
            .setPositiveButton(getString(R.string.photo), DialogClickListener(this, 0))
            .setNegativeButton(getString(R.string.video), ActionClickListener(this))
            .create()
            .apply { show() }
    }

    /**
     * From API 30 only all-files access counts; below that, both the read and write permissions
     * must be granted.
     */
    private fun hasStoragePermission(): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return Environment.isExternalStorageManager()
        }

        val readPermissionGranted: Int =
            ContextCompat.checkSelfPermission(this, storagePermissions[0])
        val writePermissionGranted: Int =
            ContextCompat.checkSelfPermission(this, storagePermissions[1])

        return readPermissionGranted == PackageManager.PERMISSION_GRANTED && writePermissionGranted == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Gives the companion a way to reach the superclass back behaviour, which onBackPressed
     * overrides.
     */
    private fun defaultBackPressed() = super.onBackPressed()

    companion object {
        // Static entry points that helper classes holding a MainActivity can call to reach these
        // private members.
        @JvmStatic
        fun hasStoragePermission(activity: MainActivity) = activity.hasStoragePermission()

        /** The back confirmation's positive button: the default back action, which leaves. */
        @JvmStatic
        fun backPressFromCallback(activity: MainActivity) = activity.defaultBackPressed()
    }
}
