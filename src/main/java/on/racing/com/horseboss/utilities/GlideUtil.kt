/*
 * Loads images into an ImageView as bitmaps through GlideApp. loadImageAsBitmap first passes the
 * URL through App.instance.formatUrl and applies the optional placeholder and error drawables.
 * loadImageWithHeader takes a ready GlideUrl, which can carry request headers, and applies no
 * options.
 */
package on.racing.com.horseboss.utilities

import android.content.Context
import android.widget.ImageView

import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.request.RequestOptions

import on.racing.com.horseboss.core.App
import on.racing.com.horseboss.core.GlideApp

class GlideUtil {

    fun loadImageAsBitmap(context: Context, url: String, imageView: ImageView, placeholder: Int? = null, errorImage: Int? = null){
        val options = RequestOptions()
        placeholder?.let {
            options.placeholder(it)
        }
        errorImage?.let {
            options.error(it)
        }

        GlideApp.with(context)
            .asBitmap()
            .load(App.instance.formatUrl(url))
            .apply(options)
            .into(imageView)
    }

    fun loadImageWithHeader(context: Context, url: GlideUrl, imageView: ImageView) {
        GlideApp.with(context)
            .asBitmap()
            .load(url)
            .into(imageView)
    }

}
