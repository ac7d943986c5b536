/*
 * Loads the secretary head list and tail settings from the JS endpoints, and builds CDN image and
 * video URLs for one secretary from the head and tail stored by setHeadAndTail. getHead and
 * getTail only hand their results to callbacks on the main thread. The caller must pass those
 * results to setHeadAndTail before calling any URL method, because those methods index headList
 * and read tail. Every URL joins a CDN host, /info/angel/, the entry's angel_id and a tail-defined
 * file part, then appends ?t= with that entry's Modify_Time.
 */
package on.racing.com.horseboss.apiservice

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

import on.racing.com.horseboss.data.config.BasicConfigIns
import on.racing.com.horseboss.gson.secretary.AngelHead
import on.racing.com.horseboss.gson.secretary.AngelTail
import on.racing.com.horseboss.utilities.AppLanguageUtil.Companion.appendSuffixByAppLanguage

class SecretaryApiManager {
    // Observable 的生命周期管理
    var mCompositeDisposable = CompositeDisposable()
    /**
     * Built once at construction, so the angel JS host in config must be set before this manager
     * is created.
     */
    var apiService = SecretaryApiService.create()
    /**
     * Empty until setHeadAndTail runs; the URL methods index it by id and throw
     * IndexOutOfBoundsException for any id outside 0 until size.
     */
    var headList: ArrayList<AngelHead> = arrayListOf()
    var tail: AngelTail = AngelTail()

    companion object Factory {
        fun create(): SecretaryApiManager = SecretaryApiManager()
    }

    fun dispose() {
        // 關閉 Observable
        mCompositeDisposable.dispose()
    }

    // 獲取統一的時間戳
    fun getTimestamp(): String {
        val simpleDateFormat = SimpleDateFormat("yyyyMMddHHmmss")
        return simpleDateFormat.format(Date())
    }

    /**
     * Stores both references without copying, so later changes the caller makes to the head list
     * are visible here.
     */
    fun setHeadAndTail(head: ArrayList<AngelHead>, tail: AngelTail) {
        headList = head
        this.tail = tail
    }

    // 取得側大頭貼網址
    fun getProfileImageUrl(id: Int): String {
        // The file part is tail.profile after appendSuffixByAppLanguage, joined straight onto
        // angel_id with no slash.
        return "${BasicConfigIns.config?.remoteSetting?.cdnHost?.angelAlbumHost}/info/angel/" +
                "${headList[id].angel_id}${tail.profile.appendSuffixByAppLanguage()}" +
                "?t=${headList[id].Modify_Time}"
    }

    // 取得側寫真集網址
    fun getAlbumImageUrl(id: Int, position: Int): String {
        // The whole string goes through String.format, so position fills %02d one-based: position
        // 0 gives 01, 9 gives 10, and 99 gives 100, since the width is only a minimum.
        return String.format(
                    "${BasicConfigIns.config?.remoteSetting?.cdnHost?.angelAlbumHost}/info/angel/" +
                    "${headList[id].angel_id}${tail.album_prefix}%02d.png",
                    position + 1
                ) +
                "?t=${headList[id].Modify_Time}"
    }

    // 取得側辦公室大頭貼網址
    fun getOfficeProfileUrl(id: Int): String {
        // Only the first suit's folder is used; with no suits the folder is empty and the path
        // holds a double slash, as in photo//file.
        val folderName =
            if (headList[id].suit_array.size > 0) headList[id].suit_array[0].folder_name else ""
        return "${BasicConfigIns.config?.remoteSetting?.cdnHost?.angelAlbumHost}/info/angel/" +
                "${headList[id].angel_id}/photo/$folderName/${tail.office_profile}" +
                "?t=${headList[id].Modify_Time}"
    }

    // 取得側辦公室照片網址
    fun getOfficePhotoUrl(id: Int, fileName: String): String {
        val folderName =
            if (headList[id].suit_array.size > 0) headList[id].suit_array[0].folder_name else ""
        return "${BasicConfigIns.config?.remoteSetting?.cdnHost?.angelAlbumHost}/info/angel/" +
                "${headList[id].angel_id}/photo/$folderName/$fileName" +
                "?t=${headList[id].Modify_Time}"
    }

    // 取得側真人留言版網址
    fun getMessagePhotoUrl(id: Int): String {
        val folderName =
            if (headList[id].suit_array.size > 0) headList[id].suit_array[0].folder_name else ""
        return "${BasicConfigIns.config?.remoteSetting?.cdnHost?.angelAlbumHost}/info/angel/" +
                "${headList[id].angel_id}/photo/$folderName/${tail.message_photo}" +
                "?t=${headList[id].Modify_Time}"
    }

    // 取得側姓名圖片網址
    fun getNamePhotoUrl(id: Int): String {
        return "${BasicConfigIns.config?.remoteSetting?.cdnHost?.angelAlbumHost}/info/angel/" +
                "${headList[id].angel_id}/${tail.name}" +
                "?t=${headList[id].Modify_Time}"
    }

    // 取得側影片路徑
    fun getVideoUrl(id: Int): String {
        // Uses the video host rather than the album host that the image methods use.
        return "${BasicConfigIns.config?.remoteSetting?.cdnHost?.angelVideoHost}/info/angel/" +
                "${headList[id].angel_id}/${tail.video_path}" +
                "?t=${headList[id].Modify_Time}"
    }

    // 獲取所有秘書資料
    fun getHead(
        complete: () -> Unit,
        next: (next: ArrayList<AngelHead>) -> Unit,
        error: (error: Throwable) -> Unit
    ) {
        apiService.getHead(getTimestamp())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ArrayList<AngelHead>> {
                override fun onSubscribe(d: Disposable) {
                    mCompositeDisposable.add(d)
                }

                override fun onComplete() {
                    complete()
                }

                override fun onNext(list: ArrayList<AngelHead>) {
                    next(list)
                }

                override fun onError(e: Throwable) {
                    error(e)
                }
            })
    }

    // 獲取秘書資料的結尾字休基本資料
    fun getTail(
        complete: () -> Unit,
        next: (next: ArrayList<AngelTail>) -> Unit,
        error: (error: Throwable) -> Unit
    ) {
        // Hands over the whole parsed list; the caller decides which entry becomes the single tail
        // passed to setHeadAndTail.
        apiService.getTail(getTimestamp())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ArrayList<AngelTail>> {
                override fun onSubscribe(d: Disposable) {
                    mCompositeDisposable.add(d)
                }

                override fun onComplete() {
                    complete()
                }

                override fun onNext(list: ArrayList<AngelTail>) {
                    next(list)
                }

                override fun onError(e: Throwable) {
                    error(e)
                }
            })
    }
}
