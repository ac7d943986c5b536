/*
 * Extension helpers that inflate layouts, load images into ImageViews with Glide and create lazy
 * values that use no locking.
 */
package on.racing.com.horseboss.extensions

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.request.RequestOptions
import kotlin.LazyThreadSafetyMode
import on.racing.com.horseboss.R
import on.racing.com.horseboss.core.App
import on.racing.com.horseboss.core.GlideApp
import on.racing.com.horseboss.utilities.GlideUtil
import on.racing.com.horseboss.utilities.TopCrop

/**
 * Inflates with this group as parent so the layout's params are resolved; by default the view is
 * returned without being attached.
 */
fun ViewGroup.inflate(layoutId: Int, attachToRoot: Boolean = false): View =
    LayoutInflater.from(context).inflate(layoutId, this, attachToRoot)

@SuppressLint("CheckResult")
fun ImageView.loadImg(imageUrl: String) {
    // The non-null assertion throws if the view's context is null; the loading itself is done by
    // GlideUtil.
    GlideUtil().loadImageAsBitmap(context!!, imageUrl, this)
}

@SuppressLint("CheckResult")
fun ImageView.loadImgByRatio(imageUrl: String) {
    // The URL first goes through App.instance.formatUrl, the image is cropped with TopCrop, and
    // preload_news shows both while loading and on error.
    GlideApp.with(context).load(App.instance.formatUrl(imageUrl)).apply(RequestOptions().transform(TopCrop())).error(R.drawable.preload_news)
        .placeholder(R.drawable.preload_news).into(this)
}

/**
 * NONE mode uses no lock, so the value must be initialized and read on a single thread.
 */
fun <T> androidLazy(initializer: () -> T) = lazy(LazyThreadSafetyMode.NONE, initializer)
