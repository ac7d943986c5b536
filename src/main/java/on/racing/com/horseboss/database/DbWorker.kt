/*
 * Runs posted lambdas in order on its own background thread, through a handler on that thread's
 * looper.
 */
package on.racing.com.horseboss.database

import android.os.Handler
import android.os.HandlerThread

class DbWorker(threadName: String) : HandlerThread(threadName)
{
    private  lateinit var workerHandler : Handler

    override fun onLooperPrepared()
    {
        super.onLooperPrepared()
        workerHandler = Handler(looper)
    }

    /**
     * Call only after start() and onLooperPrepared, or the lateinit handler throws.
     */
    fun postTask(task: () -> (Unit))
    {
        workerHandler.post { task() }
    }
}
