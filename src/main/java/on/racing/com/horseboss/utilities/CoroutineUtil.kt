package on.racing.com.horseboss.utilities

import kotlinx.coroutines.CancellableContinuation

class CoroutineUtil {
    companion object {
        /**
         * Skips resuming a cancelled or already resumed continuation, which would otherwise throw
         * IllegalStateException.
         */
        fun <T> CancellableContinuation<T>.resumeSuccessIfActive(result: T) {
            if (this.isActive) {
                this.resumeWith(Result.success(result))
            }
        }

        fun <T> CancellableContinuation<T>.resumeFailureIfActive(throwable: Throwable) {
            if (this.isActive) {
                this.resumeWith(Result.failure(throwable))
            }
        }
    }
}
