/*
 * Plays a frame-by-frame animation from an array of drawable ids by reposting one Runnable on a
 * Handler. init builds the Handler and Runnable, and startAnimation or startAnimationOnce posts
 * it. Each run shows the next frame and reposts itself after the switch interval. After the last
 * frame it shows the first frame again and either stops (once mode) or waits the full-loop
 * interval. isAnimating keeps the Runnable from being posted twice. stopAnimation removes pending
 * posts, and release drops the Handler and Runnable so the next start rebuilds them.
 */
package on.racing.com.horseboss.ui

import android.content.Context
import android.os.Handler
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

import on.racing.com.horseboss.log.CrashlyticsLog

class AnimationImageView: AppCompatImageView {

    /**
     * Captured so the Runnable's object expression can reach this image view.
     */
    private val view : AppCompatImageView  = this

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }



    private var mRunnable: Runnable? = null
    private var mHandler: Handler? = null
    private var isAnimating:Boolean = false
    private var isAnimateOnlyOnce = false
    /**
     * Index of the next frame to show; stopAnimation leaves it unchanged, so a later start resumes
     * from that frame.
     */
    private var mAnimationIdx: Int = 0
    private var mFullLoopInterval:Long = 1000L
    private var mImageSwitchInterva:Long = 100L
  private var mAnimationImages: Array<Int> = arrayOf()
  private var mImagesSum: Int = 0

    fun init() {
        // Handler() binds to the Looper of the calling thread, here the thread constructing the
        // view, so frames are set on that thread.
        mHandler = Handler()
        mRunnable = object : Runnable {
            override fun run() {

                try {
                    if (mAnimationImages.size > 0) {
                        // With 3 frames, a 100 ms switch and a 1000 ms loop, frames 0, 1 and 2
                        // appear at 0, 100 and 200 ms. At 300 ms the index passes the end, frame 0
                        // is shown, and the next run comes at 1300 ms. That run shows frame 0
                        // again and moves on.
                        if (mAnimationIdx <= mImagesSum - 1) {
                            view.setImageResource(mAnimationImages.get(mAnimationIdx))
                            mAnimationIdx++
                            mHandler?.postDelayed(this, mImageSwitchInterva)
                        } else {
                            // a full loop is done: show the first frame again
                            mAnimationIdx = 0

                            view.setImageResource(mAnimationImages.get(mAnimationIdx))
                            // In once mode the sequence ends on the first frame, and both flags
                            // are cleared so a later start call is accepted.
                            if (isAnimateOnlyOnce) {
                                mHandler?.removeCallbacks(this);
                                isAnimateOnlyOnce = false
                                isAnimating = false
                            } else {
                                mHandler?.postDelayed(this, mFullLoopInterval)
                            }
                        }
                    }
                }catch (e:Exception){
                    CrashlyticsLog.recordException(e)
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * milliseconds
     */
    fun setFullLoopInterval(milliseconds:Long){
    mFullLoopInterval = milliseconds
    }
    /**
     * milliseconds
     */
    fun setImageSwitchInterval(milliseconds:Long){
    mImageSwitchInterva = milliseconds
    }
    fun setAnimationImages(images:Array<Int>){
        // An empty array is ignored, and the previous frames stay in place.
        if(images.size > 0){
            mAnimationImages = images
            mImagesSum = images.size
        }
    }

    /**
     * start to animate
     */
    fun startAnimation(){
        if(mHandler == null || mRunnable == null){
        init()
        }
        // Prevents a second start from posting another copy of the Runnable, which would run two
        // interleaved chains.
        if(! isAnimating){
            isAnimating = true
            isAnimateOnlyOnce = false
            if(mHandler != null || mRunnable!=null){
                mHandler?.post(mRunnable!!)
            }
        }
    }

    /**
     * stop to animate
     */
    fun stopAnimation(){
        if(isAnimating){
            isAnimating = false
            if(mRunnable != null && mHandler!= null){
                mHandler?.removeCallbacks(mRunnable!!);
            }
        }
    }

    /**
     * start to animate, only animate once
     */
    fun startAnimationOnce(){
        if(mHandler == null || mRunnable == null){
            init()
        }
        if(! isAnimating){
            // Same as startAnimation except that isAnimateOnlyOnce is set, so the Runnable stops
            // after one pass.
            isAnimateOnlyOnce = true
            isAnimating = true
            if(mHandler != null || mRunnable!=null){
                mHandler?.post(mRunnable!!)
            }
        }
    }

    /**
     * Cancels pending frames and drops the Handler and Runnable; startAnimation and
     * startAnimationOnce rebuild them through init.
     */
    fun release(){
        if(mRunnable != null && mHandler!= null){
            mHandler?.removeCallbacks(mRunnable!!);
        }
        mRunnable = null
        mHandler = null
        }

}
