/*
 * Shows text run through App.instance.autoTranslate while keeping the caller's untranslated input.
 * setText stores that source, then passes translated plain text or the untouched Spannable to
 * super. Inside MainActivity or SettingActivity, attaching subscribes to language changes and
 * replays the stored source through setText. Detaching cancels that subscription.
 */
package on.racing.com.horseboss.customComponent

import android.content.Context
import android.text.Spannable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.findViewTreeLifecycleOwner
import kotlinx.coroutines.Job
import on.racing.com.horseboss.activity.MainActivity
import on.racing.com.horseboss.activity.SettingActivity
import on.racing.com.horseboss.core.App
import on.racing.com.horseboss.utilities.AppLanguageUtil

open class CusTranslateTextView : AppCompatTextView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    )

    /**
     * Latest text set, kept so a language change retranslates from the source, not from
     * translated output.
     */
    private var originalTextResource: CharSequence? = null
    private var job: Job? = null;

    override fun setText(text: CharSequence?, type: BufferType?) {
        // Stored before any translation, null included, so a replay starts from the caller's text.
        originalTextResource = text

        // toString would drop spans, so only plain text goes through autoTranslate.
        val textToSet = if (text != null && text !is Spannable) {
            App.instance.autoTranslate(text.toString())
        } else {
            text  // Keep Spannable unchanged
        }
        super.setText(textToSet, type)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // In other activities the text is translated once, when set, and never refreshed.
        if (context is MainActivity || context is SettingActivity) {
            // Re-apply the original text whenever the app language changes
            job = AppLanguageUtil.appLanguageChangeObserverBlock(findViewTreeLifecycleOwner()) {
                originalTextResource?.let { setText(it) }
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops replays while detached; attaching again starts a new subscription.
        job?.cancel()
        job = null
    }
}
