/*
 * Keeps the app-wide Chinese script choice as a StateFlow and adapts strings and analytics records
 * to it. The flow starts from App's current selection when the companion is first loaded, and it
 * changes only through updateAppLanguageGlobalState. Observers attach with
 * appLanguageChangeObserverBlock. The extension helpers read App.instance directly instead of the
 * flow, so they follow App's selection even if the flow was not updated.
 */
package on.racing.com.horseboss.utilities

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import on.racing.com.horseboss.core.App
import on.racing.com.horseboss.data.gaAndUrchin.GAData
import on.racing.com.horseboss.data.gaAndUrchin.UrchinData

class AppLanguageUtil {
    companion object {
        private const val SC_SUFFIX = "_sc"

        private val _appLanguageGlobalState = MutableStateFlow(App.instance.isSelectedTraditionalLanguage())
        val appLanguageGlobalState: StateFlow<Boolean> = _appLanguageGlobalState.asStateFlow()

        fun updateAppLanguageGlobalState(value: Boolean) {
            _appLanguageGlobalState.value = value
        }

        fun appLanguageChangeObserverBlock(
            lifecycleOwner: LifecycleOwner?,
            repeatOn: Lifecycle.State = Lifecycle.State.RESUMED,
            block: (isZhHKLanguage: Boolean) -> Unit = {}
        ): Job? = lifecycleOwner?.lifecycleScope?.launch {
            lifecycleOwner.repeatOnLifecycle(repeatOn) {
                appLanguageGlobalState.collect {
                    block(it)
                }
            }
        }

        // 選擇簡體中文時, 在副檔名前加上 _sc
        fun String.appendSuffixByAppLanguage(): String {
            return if (App.instance.isSelectedTraditionalLanguage()) {
                this
            } else {
                // Matches only a dot-extension that ends the string or comes before a query, e.g.
                // "a/b.png?x=1" becomes "a/b_sc.png?x=1".
                val regex = """(\.[a-zA-Z0-9]+)(?=\?|$)""".toRegex()
                replace(regex, "$SC_SUFFIX$1")
            }
        }

        fun UrchinData.addLanguageTag(): UrchinData {
            val lang = if(App.instance.isSelectedTraditionalLanguage()) "zh-hk" else "zh-cn"
            val title = if(App.instance.isSelectedTraditionalLanguage()) "繁體" else "簡體"
            // Inserts the language code after every "android/" in tag and the script name after
            // every "android_" in title.
            return UrchinData(
                this.tag.replace("android/", "android/$lang/"),
                this.title.replace("android_", "android_${title}_")
            )
        }

        fun GAData.addLanguageTag(): GAData {
            // An empty category is returned unchanged, without a language prefix.
            return if (this.category.isEmpty()) {
                this
            } else {
                val title = if(App.instance.isSelectedTraditionalLanguage()) "繁體_" else "簡體_"
                GAData(
                    screen = this.screenName,
                    cat = title + this.category,
                    act = this.action,
                    lab = this.label
                )
            }
        }
    }
}
