package util

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient

/** The Google advertising id; blocks, so MainActivity calls it off the main thread. */
fun fetchAdId(context: Context): String? = AdvertisingIdClient.getAdvertisingIdInfo(context).id
