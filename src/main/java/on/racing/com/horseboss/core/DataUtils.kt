/*
 * Reads per-id photo files from under the app's external files directory and shows them in an
 * ImageView. The stored bytes are in a rotated form: encode rotates each whole 4-byte big-endian
 * block left by 21 bits, and decode reverses it before Glide decodes the bitmap. Both loaders
 * build the path the same way, read the file with readFileToByteArray, decode it, and show either
 * the bitmap or the fallback resource. Whenever the bytes or the bitmap are unusable, the fallback
 * resource is shown. Which index photo names exist depends on a count kept in the default shared
 * preferences, which setSecretaryImageCount changes.
 */
package on.racing.com.horseboss.core

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.preference.PreferenceManager
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.weldavik.prefs.int_
import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.lang.System.arraycopy
import java.nio.ByteBuffer

class DataUtils {
    companion object {
        val PATH_SECRETARY = "/cnt/angel"
        /**
         * Formatted with an id, e.g. "7" gives "/cnt/angel/7/photo/", which is appended to the
         * external files directory before the file name.
         */
        val PATH_SECRETARY_PHOTO = "$PATH_SECRETARY/%s/photo/"
        /**
         * The {index} placeholder is replaced by a two-digit number in getIndexPhotoList.
         */
        val FILE_SECRETARY_MAIN = "index_photo_{index}.png"
        val FILE_SECRETARY_MAIN_REGEX = "index_photo"
        val FILE_SECRETARY_POPUP = "popup_photo.png"
        val FILE_SECRETARY_MESSAGE = "message_photo.png"
        val FILE_SECRETARY_NAME = "name_photo.png"

        const val DEFAULT_INDEX_PHOTO_COUNT = 10
        private val sharedPreferences by lazy {
            PreferenceManager.getDefaultSharedPreferences(App.instance)
        }

        /**
         * Read and written through the int_ delegate on the default preferences under this key,
         * falling back to 10 when nothing is stored; it sets how many index photo names
         * getIndexPhotoList produces.
         */
        private var indexPhotoCount by sharedPreferences.int_(
            def = DEFAULT_INDEX_PHOTO_COUNT, key = "SECRETARY_PHOTO_COUNT_KEY"
        )

        /**
         * Shows fileName for the given id; the view is updated later, in a Glide callback, so it
         * may still show its old image for a while.
         */
        fun getPhoto(
            context: Context, fileName: String, id: String, view: ImageView, onFailedImage: Int
        ) {
            val basePath = context.getExternalFilesDir(null)
            val byteArray =
                readFileToByteArray("${basePath}${String.format(PATH_SECRETARY_PHOTO, id)}${fileName}")
            // An empty array means the file was missing, empty or unreadable, so the fallback is
            // shown without calling Glide.
            if (byteArray.isNotEmpty()) {
                GlideApp.with(context).asBitmap().load(byteArray.decode()).into(object :
                    SimpleTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap, transition: Transition<in Bitmap>?
                    ) {
                        // A bitmap with zero width is treated the same as a failed load.
                        if (resource.width > 0) {
                            view.setImageBitmap(resource)
                        } else {
                            view.setImageResource(onFailedImage)
                        }
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        super.onLoadFailed(errorDrawable)

                        view.setImageResource(onFailedImage)
                    }
                })
            } else {
                view.setImageResource(onFailedImage)
            }
        }

        /**
         * Allocates a buffer of the file's length and fills it with one read. A missing file
         * throws on open, and the catch turns this and any other failure into an empty array,
         * which callers check for.
         */
        fun readFileToByteArray(path: String): ByteArray {
            val file = File(path)
            val size = file.length().toInt()
            val bytes = ByteArray(size)
            try {
                val buf = BufferedInputStream(FileInputStream(file))
                buf.read(bytes, 0, bytes.size)
                buf.close()
                return bytes
            } catch (exception: Exception) {
                return ByteArray(0)
            }
        }

        /**
         * Deletes children before their parent, depth first, because a directory must be empty
         * before delete succeeds.
         */
        fun deleteDirectory(fileOrDirectory: File) {
            if (fileOrDirectory.isDirectory) {
                for (child in fileOrDirectory.listFiles()!!) deleteDirectory(child)
            }

            fileOrDirectory.delete()
        }

        /**
         * 왼쪽으로 rotate
         */
        fun ByteArray.encode(): ByteArray {
            // Example: a 10-byte array gives len 2 and lastTemp 2, so bytes 0–7 are rotated as two
            // ints and the last 2 bytes are copied unchanged.
            val stream = ByteArrayOutputStream()
            val temp = ByteArray(ROTATE_BYTE_SIZE)
            val len = size / ROTATE_BYTE_SIZE
            val lastTemp = size % ROTATE_BYTE_SIZE
            var start = 0

            repeat(len) {
                arraycopy(this, start, temp, 0, ROTATE_BYTE_SIZE)
                // Example: block 00 00 00 01 is the int 1, and 1 rotated left by 21 is 0x00200000,
                // written as 00 20 00 00.
                val rotate = temp.byteArrayToInt().rotateLeft(ROTATE_DISTANCE).intToByteArray()
                stream.write(rotate)
                start += ROTATE_BYTE_SIZE
            }

            if (lastTemp > 0) {
                stream.write(this, start, lastTemp)
            }

            stream.flush()

            return stream.toByteArray()
        }

        /**
         * 오른쪽으로 rotate
         */
        fun ByteArray.decode(): ByteArray {
            val stream = ByteArrayOutputStream()
            val temp = ByteArray(ROTATE_BYTE_SIZE)
            val len = size / ROTATE_BYTE_SIZE
            val lastTemp = size % ROTATE_BYTE_SIZE
            var start = 0

            repeat(len) {
                arraycopy(this, start, temp, 0, ROTATE_BYTE_SIZE)
                // Rotating right by the same distance undoes encode, so 00 20 00 00 becomes 00 00
                // 00 01 again; the output length always equals the input length.
                val rotate = temp.byteArrayToInt().rotateRight(ROTATE_DISTANCE).intToByteArray()
                stream.write(rotate)
                start += ROTATE_BYTE_SIZE
            }

            if (lastTemp > 0) {
                stream.write(this, start, lastTemp)
            }

            stream.flush()

            return stream.toByteArray()
        }

        /**
         * ByteBuffer reads big-endian by default, matching the byte order intToByteArray writes.
         */
        private fun ByteArray.byteArrayToInt() = ByteBuffer.wrap(this).int

        private fun Int.intToByteArray() = byteArrayOf(
            (this shr 24 and 0xff).toByte(),
            (this shr 16 and 0xff).toByte(),
            (this shr 8 and 0xff).toByte(),
            (this and 0xff).toByte()
        )

        /**
         * Block size and rotation distance must be the same for encode and decode, or stored files
         * will no longer decode.
         */
        private val ROTATE_BYTE_SIZE = 4
        private val ROTATE_DISTANCE = 21

        fun getRandomImage(context: Context, id: String, view: ImageView, onFailedImage: Int) {
            if (id.isEmpty()) {
                view.setImageResource(onFailedImage)
            } else {
                // Needs a stored count of at least 1, because random() throws on an empty list.
                val fileName = getIndexPhotoList().random()
                val basePath = "${context.getExternalFilesDir(null)}${
                    String.format(
                        PATH_SECRETARY_PHOTO, id
                    )
                }"
                val byteArray = readFileToByteArray("${basePath}${fileName}")

                if (byteArray.isNotEmpty()) {
                    GlideApp.with(context).asBitmap().load(byteArray.decode()).into(object :
                        SimpleTarget<Bitmap>() {
                        override fun onResourceReady(
                            resource: Bitmap, transition: Transition<in Bitmap>?
                        ) {
                            if (resource.width > 0) {
                                view.setImageBitmap(resource)
                            } else {
                                view.setImageResource(onFailedImage)
                            }
                        }

                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            super.onLoadFailed(errorDrawable)
                            view.setImageResource(onFailedImage)
                        }
                    })
                } else {
                    view.setImageResource(onFailedImage)
                }
            }
        }

        /**
         * 랜덤
         */
        private fun getRandomIndexPhotoList(path: String) = ArrayList<String>().apply {
            File(path).listFiles()?.let {
                for (file in it) {
                    if (file.isFile && file.name.contains(FILE_SECRETARY_MAIN_REGEX)) {
                        add(file.name)
                        log(file.name)
                    }
                }
            }
        }

        fun getIndexPhotoList() = ArrayList<String>().apply {
            for (index in 1..indexPhotoCount) {
                // Example: a count of 3 gives index_photo_01.png, index_photo_02.png and
                // index_photo_03.png; numbers of 100 or more are not padded.
                add(FILE_SECRETARY_MAIN.replace("{index}", String.format("%02d", index)))
            }
        }

        /**
         * Persists the count, so later calls to getIndexPhotoList and getRandomImage use it,
         * including after a restart.
         */
        fun setSecretaryImageCount(count: Int) {
            indexPhotoCount = count
        }
    }
}
