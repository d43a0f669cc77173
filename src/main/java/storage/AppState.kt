package storage

import android.content.SharedPreferences

/** Process-wide state: GlobalApplication sets the "user_data" preferences, MainActivity reads them. */
object AppState {
    lateinit var preferences: SharedPreferences
}
