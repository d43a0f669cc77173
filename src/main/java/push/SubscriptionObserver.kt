package push

import com.nordadex.and.date.MainActivity
import com.onesignal.OSSubscriptionObserver
import com.onesignal.OSSubscriptionStateChanges

/** A changed OneSignal subscription's user id becomes the activity's push id. */
class SubscriptionObserver(val activity: MainActivity, val kind: Int) : OSSubscriptionObserver {
    override fun onOSSubscriptionChanged(stateChanges: OSSubscriptionStateChanges) {
        stateChanges.to.userId?.let { activity.playerId = it }
    }
}
