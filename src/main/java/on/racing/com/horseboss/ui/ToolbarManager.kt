/*
 * Adds toolbar setup to any class that exposes a Toolbar. Each method finds a child view by id on
 * every call, sets its image, text or colour, makes it VISIBLE and binds a click action where one
 * is given. Because nothing is cached, the methods can run in any order and more than once, and a
 * later call replaces the earlier image, text or listener. The Pro variants use separate drawables
 * and white text.
 */
package on.racing.com.horseboss.ui

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import on.racing.com.horseboss.R
import on.racing.com.horseboss.core.GlideApp
import on.racing.com.horseboss.extensions.ctx
import on.racing.com.horseboss.ui.CustomView.AwsReportTextView

interface ToolbarManager {
    val toolbar: Toolbar

    /**
     * Loads the drawable through Glide as a GIF. isProPage picks the pro asset. Once the resource
     * is ready, the listener limits it to 5 loops. Both callbacks return false, so Glide still
     * puts the image into the view and handles failures itself. The button is made visible at
     * once, without waiting for the load.
     */
    fun initOrientationBtn(context: Context, isProPage: Boolean = false) {
        with(toolbar) {
            val btnOrientation = findViewById<ImageView>(R.id.btnOrientation)
            val btnOrientationDrawable = when (isProPage) {
                true -> R.drawable.btn_pro_landscape
                false -> R.drawable.btn_landscape
            }
            GlideApp.with(context)
                .asGif()
                .load(btnOrientationDrawable)
                .listener(object : RequestListener<GifDrawable> {
                    override fun onResourceReady(resource: GifDrawable?, model: Any?, target: Target<GifDrawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                        resource?.setLoopCount(5)
                        return false
                    }

                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<GifDrawable>?, isFirstResource: Boolean): Boolean {
                        return false
                    }

                })
                .into(btnOrientation)
            btnOrientation.visibility = View.VISIBLE
        }
    }

    fun initMenuStatus() {
        toolbar.findViewById<TextView>(R.id.btnMenuStatus).visibility = View.VISIBLE
    }

    fun initToolbar(str: String) {
        toolbar.findViewById<AwsReportTextView>(R.id.txtToolbarTitle).text = str
    }

    /**
     * with(toolbar) supplies the receiver for the ctx extension used to read R.string.app_title.
     */
    fun initToolbar() {
        with(toolbar) {
            toolbar.findViewById<AwsReportTextView>(R.id.txtToolbarTitle).text = ctx.getString(R.string.app_title)
        }
    }

    /**
     * The title and the menu status arrow call the same action, and a new call replaces both
     * listeners.
     */
    fun setTitleOnClick(onClick: () -> Unit) {
        toolbar.findViewById<TextView>(R.id.txtToolbarTitle).setOnClickListener {
            onClick()
        }
        toolbar.findViewById<TextView>(R.id.btnMenuStatus).setOnClickListener {
            onClick()
        }
    }

    /**
     * The default -1 and null both fall back to btn_back, so initBackBtn { … } shows btn_back. Any
     * other value is used as a drawable resource id.
     */
    fun initBackBtn(drawableId: Int? = -1, action: () -> Unit) {
        toolbar.findViewById<ImageView>(R.id.btnToolbarBack).let {
            if (drawableId == -1 || drawableId == null) {
                it.setImageResource(R.drawable.btn_back)
            } else {
                it.setImageResource(drawableId)
            }
            it.visibility = View.VISIBLE
            it.setOnClickListener { action() }
        }
    }

    fun initProBackBtn(action: () -> Unit) {
        toolbar.findViewById<ImageView>(R.id.btnToolbarBack).let {
            it.setImageResource(R.drawable.btn_back_pro)
            it.visibility = View.VISIBLE
            it.setOnClickListener { action() }
        }
    }

    fun initInfoBtn(action: () -> Unit) {
        toolbar.findViewById<ImageView>(R.id.btnToolbarInfo).let {
            it.setImageResource(R.drawable.btn_info)
            it.visibility = View.VISIBLE
            it.setOnClickListener { action() }
        }
    }

    fun initProInfoBtn(action: () -> Unit) {
        toolbar.findViewById<ImageView>(R.id.btnToolbarInfo).let {
            it.setImageResource(R.drawable.btn_info_pro)
            it.visibility = View.VISIBLE
            it.setOnClickListener { action() }
        }
    }

    /**
     * No image is set here, so the view keeps whatever image it already has.
     */
    fun initSettingBtn(action: () -> Unit) {
        toolbar.findViewById<ImageView>(R.id.btnToolbarSetting).let {
            it.visibility = View.VISIBLE
            it.setOnClickListener { action() }
        }
    }

    /**
     * The white colour is not reset by initToolbar, which changes only the text.
     */
    fun initProToolbar(str: String) {
        toolbar.findViewById<AwsReportTextView>(R.id.txtToolbarTitle).let {
            it.text = str
            it.setTextColor(Color.WHITE)
        }
        toolbar.findViewById<TextView>(R.id.btnMenuStatus).setTextColor(Color.WHITE)
    }

    /**
     * Shows ▲ when isShow is true and ▼ otherwise.
     */
    fun updateMenuStatus(isShow: Boolean) {
        if (isShow) {
            toolbar.findViewById<TextView>(R.id.btnMenuStatus).text = "▲"
        } else {
            toolbar.findViewById<TextView>(R.id.btnMenuStatus).text = "▼"
        }
    }
}
