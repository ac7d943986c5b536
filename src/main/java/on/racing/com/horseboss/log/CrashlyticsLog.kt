/*
 * Static wrappers around FirebaseCrashlytics for custom keys, non-fatal exceptions and log
 * messages. The Crashlytics instance is fetched lazily on first use and shared by every call. Each
 * call catches and discards any Exception, so a Crashlytics failure never reaches the caller. The
 * customKey overloads mirror the typed setCustomKey variants.
 */
package on.racing.com.horseboss.log

import com.google.firebase.crashlytics.FirebaseCrashlytics

class CrashlyticsLog {

    companion object {
        /**
         * Resolved once, on the first wrapper call, rather than when the class loads.
         */
        private val crashlytics: FirebaseCrashlytics by lazy {
            FirebaseCrashlytics.getInstance()
        }

        fun customKey(key: String, value: String) {
            try {
                // An empty value is sent as the literal text "empty string", so the key still
                // shows a visible value.
                crashlytics.setCustomKey(key, value.ifEmpty { "empty string" })
            } catch (e: Exception) {

            }
        }

        fun customKey(key: String, value: Boolean) {
            try {
                crashlytics.setCustomKey(key, value)
            } catch (e: Exception) {

            }
        }

        fun customKey(key: String, value: Long) {
            try {
                crashlytics.setCustomKey(key, value)
            } catch (e: Exception) {

            }
        }

        fun customKey(key: String, value: Double) {
            try {
                crashlytics.setCustomKey(key, value)
            } catch (e: Exception) {

            }
        }

        fun customKey(key: String, value: Int) {
            try {
                crashlytics.setCustomKey(key, value)
            } catch (e: Exception) {

            }
        }

        fun customKey(key: String, value: Float) {
            try {
                crashlytics.setCustomKey(key, value)
            } catch (e: Exception) {

            }
        }

        fun recordException(t: Throwable) {
            try {
                crashlytics.recordException(t)
            } catch (e: Exception) {

            }
        }

        fun log(msg: String) {
            try {
                crashlytics.log(msg)
            } catch (e: Exception) {

            }
        }
    }
}
