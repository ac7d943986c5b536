/*
 * Holds one process-wide ObjectBox store built from the application context; call build before
 * reading boxStore.
 */
package on.racing.com.horseboss.database.objectBox

import android.content.Context
import io.objectbox.BoxStore
import on.racing.com.horseboss.gson.newsAndVideo.MyObjectBox

object ObjectBox {
    lateinit var boxStore: BoxStore
        private set

    fun build(context: Context) {
        boxStore = MyObjectBox.builder()
            .androidContext(context.applicationContext)
            .build()
    }
}
