/*
 * Resumes a cancellable continuation with a result or a failure only while it is still active, so
 * late or repeated callbacks do nothing instead of resuming a finished continuation.
 */
package on.racing.com.horseboss.utilities

import kotlinx.coroutines.CancellableContinuation

class CoroutineUtil {
    companion object {
        fun <T> resumeSuccessIfActive(continuation: CancellableContinuation<T>, result: T) {
            if (continuation.isActive) {
                continuation.resumeWith(Result.success(result))
            }
        }

        fun <T> resumeFailureIfActive(continuation: CancellableContinuation<T>, throwable: Throwable) {
            if (continuation.isActive) {
                continuation.resumeWith(Result.failure(throwable))
            }
        }
    }
}
