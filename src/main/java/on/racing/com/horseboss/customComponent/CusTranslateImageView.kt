package on.racing.com.horseboss.customComponent

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.findViewTreeLifecycleOwner
import kotlinx.coroutines.Job
import on.racing.com.horseboss.R
import on.racing.com.horseboss.activity.MainActivity
import on.racing.com.horseboss.activity.SettingActivity
import on.racing.com.horseboss.core.App
import on.racing.com.horseboss.utilities.AppLanguageUtil
import on.racing.com.horseboss.utilities.CusTranslateViewUtil

open class CusTranslateImageView : AppCompatImageView {

    /**
     * Latest non-zero id passed in, kept as the untouched source so a language change converts
     * from it rather than from an already converted id.
     */
    private var originalResourceId: Int? = null
    private var job: Job? = null
    val cusUtil =  CusTranslateViewUtil(context)

    constructor(context: Context) : super(context) {
        init(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.CusTranslateImageView, 0, 0)
            // A result of 0 means the attribute is absent.
            val resId = a.getResourceId(R.styleable.CusTranslateImageView_translateSrc, 0)
            if (resId != 0) {
                setImageResource(resId)
            }
            a.recycle()
        }
    }

    override fun setImageResource(resId: Int) {
        // Each non-zero id is recorded, replacing the previous one.
        if (resId != 0) {
            originalResourceId = resId
        }
        // Use the converted resource unless the traditional language is selected
        if (isInEditMode || App.instance.isSelectedTraditionalLanguage()) {
            super.setImageResource(resId)
        } else {
            super.setImageResource(cusUtil.convertToScResourceIfNeeded(resId))
        }
    }
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The observer is only set up when the view's context is one of these two activities.
        if (context is MainActivity || context is SettingActivity) {
            // Re-apply the original resource whenever the app language changes
            job = AppLanguageUtil.appLanguageChangeObserverBlock(findViewTreeLifecycleOwner()) {
                originalResourceId?.let { setImageResource(it) }
            }
        }
    }
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancelling stops the observer when the view leaves the window; reattaching starts a
        // fresh one.
        job?.cancel()
        job = null
    }

}
