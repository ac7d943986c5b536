/*
 * Caches one AngelHead's version, enable flag, id, name, album count and first suit in
 * SharedPreferences as strings. saveSecretary writes them all at once, and clear blanks them
 * together with tail, which saveTail sets on its own.
 */
package on.racing.com.horseboss.data.sharedPreferences

import android.content.SharedPreferences

import com.weldavik.prefs.string

import on.racing.com.horseboss.gson.secretary.AngelHead

class SecretaryHolder(prefs: SharedPreferences) {
    var versionNum: String by prefs.string()
        private set
    var enable: String by prefs.string()
        private set
    var id: String by prefs.string()
        private set
    var name: String by prefs.string()
        private set
    var albumCount: String by prefs.string()
        private set

    var suitFolderName: String by prefs.string()
        private set
    var suitChineseName: String by prefs.string()
        private set
    /**
     * Unlike the other fields, tail has a public setter, and saveSecretary does not touch it.
     */
    var tail: String by prefs.string()

    fun clear() {
        versionNum = ""
        enable = ""
        id = ""
        name = ""
        albumCount = ""
        suitFolderName = ""
        suitChineseName = ""
        tail = ""
    }

    fun saveSecretary(head: AngelHead) {
        versionNum = head.version_number
        enable = head.enable
        id = head.angel_id
        name = head.angel_name
        albumCount = head.album_count
        // Only the first suit is kept; an empty array blanks both suit fields so no older suit
        // survives.
        if (head.suit_array.size > 0) {
            suitFolderName = head.suit_array[0].folder_name
            suitChineseName = head.suit_array[0].chinese_name
        } else {
            suitFolderName = ""
            suitChineseName = ""
        }
    }

    fun saveTail(tailString: String) {
        tail = tailString
    }
}
