/*
 * Binds an article row. The body is unescaped, stripped of configured words, formatted and
 * translated through App helpers, then shown with a TextMovement method and the current font size.
 * The margin is set once per holder, while text and size are set again on every bind.
 */
package on.racing.com.horseboss.ui.ContentViewProvider.bean

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import me.drakeet.multitype.ItemViewBinder

import on.racing.com.horseboss.R
import on.racing.com.horseboss.core.App
import on.racing.com.horseboss.data.config.HorsecalcNewsFilterIns
import on.racing.com.horseboss.utilities.FontSizeManager
import on.racing.com.horseboss.utilities.TextMovement

class ContentArticleProvider : ItemViewBinder<ContentArticle, ContentArticleProvider.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var contentArticle: TextView = view.findViewById(R.id.contentArticle)

        init {
            val layoutParams = contentArticle.layoutParams as FrameLayout.LayoutParams
            // Runs once per inflated row, not on each bind, and the cast requires the view's
            // layout params to be FrameLayout params.
            layoutParams.bottomMargin = App.instance.calcPx(1080.0, 250.0)
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val root = inflater.inflate(R.layout.content_article_item, parent, false)
        return ViewHolder(root)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: ContentArticle) {

        //<br/>格式不转,Html读不切
        var main_body = item.article.replace("&lt;br/&gt;","<br/>")

        val config = HorsecalcNewsFilterIns.config
        //濾過config裡面指定的字眼
        config!!.content_filter!!.forEach {
            main_body = main_body.replace(it, "")
        }

        val body_span = App.getNewsContent_customFormat(main_body.toString())
        val content = App.instance.autoTranslate(body_span)
        var sp = App.getHtmlTextWithTranslate(content)

        holder.contentArticle.movementMethod = TextMovement(holder.itemView.context)
        holder.contentArticle.text = sp
        holder.contentArticle.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            FontSizeManager.instance.getFontSize_2()
        )
    }
}
