package on.racing.com.horseboss.utilities

import android.content.Context

import on.racing.com.horseboss.core.App

class CusTranslateViewUtil(val context: Context) {
    companion object {
        private const val SC_SUFFIX = "_cn"
    }

    /**
     * 根據資源名稱查找 Drawable ID。
     * 這是一個內部輔助函式。
     * @param entryName 用於查找的 Drawable 資源名稱。
     * @return Drawable 的 ID，如果找不到則返回 0。
     */
    private fun findResourceIdByEntryName(entryName: String): Int {
        val resources = context.resources
        val packageName = context.packageName
        return resources.getIdentifier(entryName, "drawable", packageName)
    }

    /**
     * 將給定的 Drawable 資源 ID 轉換為簡體中文版本（如果適用）。
     * 轉換條件：App 當前設定的語言不是繁體中文 (即 App.instance.isSelectedTraditionalLanguage() 為 false)。
     *
     * 如果找不到對應的簡體中文資源 (名稱加上 "_cn")，或者不符合上述轉換條件，則返回原資源 ID。
     *
     * @param original 要轉換的原始 Drawable 資源 ID。
     * @return 轉換後的 Drawable 資源 ID。
     */
    fun convertToScResourceIfNeeded(original: Int): Int {
        // Only non-traditional languages look for a "_cn" variant, e.g. "logo" → "logo_cn".
        if (!App.instance.isSelectedTraditionalLanguage()) {
            try {
                // An unknown id throws Resources.NotFoundException; it is swallowed and the
                // original id is returned.
                val simplifiedEntryName = context.resources.getResourceEntryName(original) + SC_SUFFIX
                val simplifiedResourceId = findResourceIdByEntryName(simplifiedEntryName)

                // getIdentifier returns 0 when no drawable has that name.
                if (simplifiedResourceId != 0) {
                    return simplifiedResourceId
                }
            } catch (_: Exception) { //error 代表沒有資源
            }
        }
        return original
    }
}
