/*
 * Shows a full-screen overlay with a looping frame animation while work runs, and stops touches
 * from reaching the views beneath it. display() and dismiss() switch mIsLoading, visibility and
 * the animation together, so they act only on a real state change. displayAndInvoke wraps a
 * callback so that it first shows the overlay and runs only when no load is already in progress.
 * The binding is released on detach; after that, display() and dismiss() skip the animation calls
 * through safe calls.
 */
package on.racing.com.horseboss.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import on.racing.com.horseboss.R
import on.racing.com.horseboss.databinding.UiLoadingLayerBinding
import android.widget.RelativeLayout

class RacingLoadingLayer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RelativeLayout(context, attrs) {
    // race loading
    private val RACING_LOADING_IMAGES = arrayOf(
        R.drawable.loading_01, R.drawable.loading_02, R.drawable.loading_03,
            R.drawable.loading_04, R.drawable.loading_05, R.drawable.loading_06, R.drawable.loading_07, R.drawable.loading_08
    )
    /**
     * Guards repeat calls: display() does nothing while this is true, and dismiss() acts only
     * while it is true.
     */
    var mIsLoading = false
    private var _binding: UiLoadingLayerBinding? = null
    /**
     * Throws once onDetachedFromWindow has nulled _binding, so code that may run after detach uses
     * _binding? instead.
     */
    private val binding get() = _binding!!

    init {
        _binding = UiLoadingLayerBinding.inflate(LayoutInflater.from(context), this, true).apply {
            imgLoading.setAnimationImages(RACING_LOADING_IMAGES)
            imgLoading.setImageSwitchInterval(100)
            imgLoading.setFullLoopInterval(100)
            imgLoading.startAnimation()
        }
        // Do not allow forwarding of the touch event.
        binding.blinder.setOnTouchListener { v, event ->
            true    // true: consume at here.
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Must run before _binding is cleared, because the binding getter would throw afterwards.
        binding.imgLoading.release()
        _binding = null
    }

    fun display() {
        if (!mIsLoading) {
            mIsLoading = true
            _binding?.imgLoading?.startAnimation()
            visibility = View.VISIBLE
            bringToFront()
        }
    }

    /**
     * mIsLoading is checked when the returned lambda is invoked, not when it is built; every call
     * before dismiss() is ignored.
     */
    fun displayAndInvoke(action: () -> Unit): (() -> Unit) {
        return {
            if (!mIsLoading) {
                display()
                action()
            }
        }
    }
    /**
     * Same guard for callbacks that take one argument, which is passed through unchanged.
     */
    fun <T: Any?> displayAndInvoke(action: (T) -> Unit): ((T) -> Unit) {
        return { t: T ->
            if (!mIsLoading) {
                display()
                action(t)
            }
        }
    }

    fun dismiss() {
        if (mIsLoading) {
            _binding?.imgLoading?.stopAnimation()
            visibility = View.GONE
            mIsLoading = false
        }
    }
}
