/*
 * Fills and styles one cell of the "pro" race table: it recolours alternate rows and draws horse
 * numbers, odds, differences, study notes, video buttons, remarks and real-time odds from a
 * BodyCellValue. Each init method reads the cell's main text from value.value and extra keys
 * through value.value(key), then writes into the same shared views: txtVal, txtVal2, imgItem,
 * imgWin and layout. Because those views are reused, resetCell puts their text, colours, padding,
 * listeners and layout params back to defaults, and it has to run before the next init so no
 * styling carries over. Images load through GlideUtil; URLs that need authorisation get
 * Authorization and appid headers from the nested Headers object.
 */
package on.racing.com.horseboss.ui.tablecell

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import java.util.Locale
import on.racing.com.horseboss.R
import on.racing.com.horseboss.activity.WebViewActivity
import on.racing.com.horseboss.core.App
import on.racing.com.horseboss.customComponent.CusTranslateImageView
import on.racing.com.horseboss.log.CrashlyticsLog
import on.racing.com.horseboss.ui.tablecell.cellValue.BodyCellValue
import on.racing.com.horseboss.utilities.GlideUtil

abstract class ProRaceTableCell(context: FragmentActivity) : RaceTableCell(context) {
    /**
     * The four row colours are resolved once, when the cell is built, so striping rows doesn't
     * look them up again for every cell.
     */
    val colorProBodyLightBg = ContextCompat.getColor(context!!, R.color.cell_race_table_pro_body_light_bg)
    val colorProBodyDarkBg = ContextCompat.getColor(context, R.color.cell_race_table_pro_body_dark_bg)
    val colorProFirstBodyLightBg = ContextCompat.getColor(context, R.color.cell_race_table_pro_first_body_light_bg)
    val colorProFirstBodyDarkBg = ContextCompat.getColor(context, R.color.cell_race_table_pro_first_body_dark_bg)

    val imgWin: CusTranslateImageView by lazy {
        findViewById(R.id.imgWin)
    }

    /**
     * Lazy, so it captures imgWin's layout params the first time it is read. resetCell reads it,
     * and if resetCell runs before any init replaces those params, the captured value is the
     * layout's own params that later resets restore.
     */
    private val imgWinDefaultParams by lazy { imgWin.layoutParams }

    // ใช้เมธอด loadImage เพื่อโหลดรูปภาพ
    fun loadImage(url: String, view: ImageView) {
        // Loads the URL as is, with no request headers; used for the horse-number colour image.
        GlideUtil().loadImageAsBitmap(context, url, view)
    }

    // ใช้เมธอด loadImageWithHeader เพื่อโหลดรูปภาพพร้อมหัวข้อ
    fun loadImage(url: String, view: ImageView, auth: String, appid: String) {
        // Used for odds images: the URL goes through App.instance.formatUrl first, the raw URL is
        // kept when that returns null, and the request carries the auth and appid headers built by
        // Headers.
        val util = GlideUtil()
        val formattedUrl = App.instance.formatUrl(url)?:url
        val glideUrlWithHeaders = Headers.getUrlWithHeaders(formattedUrl, auth, appid)
        util.loadImageWithHeader(context, glideUrlWithHeaders, view)
    }

    override fun setFirstBodyBackgroundColor(line: Int) {
        if (line % 2 == 0) this.setBackgroundColor(colorProFirstBodyLightBg) else this.setBackgroundColor(
            colorProFirstBodyDarkBg
        )
    }

    /**
     * Same even/odd striping as the first body cell, but with the plain pro body colours.
     */
    override fun setBodyBackgroundColor(line: Int) {
        if (line % 2 == 0) this.setBackgroundColor(colorProBodyLightBg) else this.setBackgroundColor(colorProBodyDarkBg)
    }
    override fun resetCell() {
        // A fixed width of getPixels(24) with wrap-content height, centred; imgItem gets these
        // params back on every reset.
        var p = FrameLayout.LayoutParams(getPixels(24), FrameLayout.LayoutParams.WRAP_CONTENT)
        p.gravity = Gravity.CENTER

        // initProVideoCell and initRealTimeOddsDoubleCell switch to vertical stacking, so this
        // puts back the horizontal default.
        layout.orientation = LinearLayout.HORIZONTAL

        imgItem.visibility = View.GONE
        imgItem.setPadding(0, 0, 0, 0)
        imgItem.layoutParams = p
        // Resource 0 clears whatever drawable the previous init set.
        imgItem.setImageResource(0)
        imgItem.setOnClickListener(null)

        imgWin.visibility = View.GONE
        imgWin.setPadding(0, 0, 0, 0)
        // Undoes the fixed sizes set by initBodyHrnumCell and initProVideoCell.
        imgWin.layoutParams = imgWinDefaultParams
        imgWin.setOnClickListener(null)
        // Clearing the listener alone leaves the view clickable, so clickability is switched off
        // as well.
        imgWin.isClickable = false

        // Removes the right and bottom padding that the odds and dark cells add to show their
        // frame.
        this.setPadding(0, 0, 0, 0)

        txtVal.text = ""
        // Odds cells paint txtVal's own background, and clearing it lets the row colour set on the
        // cell show again.
        txtVal.background = null
        txtVal.gravity = Gravity.CENTER
        txtVal.setTextColor(Color.BLACK)
        txtVal.typeface = Typeface.DEFAULT
        txtVal.setPadding(0, 0, 0, 0)

        txtVal2.text = ""
        txtVal2.gravity = Gravity.CENTER
        txtVal2.setTextColor(Color.WHITE) //white
        txtVal2.typeface = Typeface.DEFAULT
        txtVal2.setPadding(0, 0, 0, 0)
    }

    /**
     * Remark codes "1", "2" and "3" pick the heart, tick and cross icons, and any other value,
     * including null, gets the normal icon.
     */
    fun initRemarkCell(line: Int, value: BodyCellValue) {
        when (value.value) {
            "1" -> imgItem.setImageResource(R.drawable.cell_race_table_remark_heart)
            "2" -> imgItem.setImageResource(R.drawable.cell_race_table_remark_tick)
            "3" -> imgItem.setImageResource(R.drawable.cell_race_table_remark_cross)
            else -> imgItem.setImageResource(R.drawable.cell_race_table_remark_normal)
        }
        // The cell and its icon both report the same line and value string to onClick, so a tap
        // anywhere in the cell counts.
        this.setOnClickListener { value.onClick.invoke(this, line, value.value.toString()) }
        imgItem.setOnClickListener { value.onClick.invoke(this, line, value.value.toString()) }
        imgItem.visibility = View.VISIBLE
    }

    /**
     * Draws the number in bold white on top of a dot icon.
     */
    override fun initBodyHrnumCell(value: BodyCellValue) {
        imgItem.setImageResource(R.drawable.cell_race_table_pro_num_dot)
        imgItem.visibility = View.VISIBLE

        txtVal.text = value.value
        txtVal.setTypeface(null, Typeface.BOLD)
        txtVal.setTextColor(Color.WHITE)

        // The "color" key holds an image URL. When it is present, imgWin becomes a getPixels(25)
        // square and shows that image beside the number; when it is empty, imgWin stays hidden
        // from the reset.
        if(value.value("color").isNotEmpty()){
            var p = LinearLayout.LayoutParams(
                getPixels(25),
                getPixels(25)
            )
            p.gravity = Gravity.CENTER
            imgWin.layoutParams = p

            loadImage(value.value("color"), findViewById<ImageView>(R.id.imgWin))
            imgWin.visibility = View.VISIBLE
        }
    }

    override fun initBodyOddsCell(value: BodyCellValue) {
        super.initBodyOddsCell(value)
        // Runs after the base odds drawing and only adds the "imgwin" image, loaded with the
        // "auth" and "appid" values as request headers.
        if(value.value("imgwin").isNotEmpty()){
            imgWin.visibility = View.VISIBLE
            loadImage(value.value("imgwin"), imgWin, value.value("auth"), value.value("appid"))
        }
    }

    override fun initBodyDiffCell(value: BodyCellValue) {
        // An empty value leaves the cell blank, and so does zero after the check below. Otherwise
        // the value must be an integer once any '+' is removed, such as "+3" or "-2", for
        // Integer.valueOf to parse it.
        if (value.value!! == "") return
        val numVal = Integer.valueOf(value.value!!.replace("+", ""))
        if (numVal == 0) return

        txtVal.text = value.value
        // Left-aligned with getPixels(5) of left padding. Positive numbers are green and negative
        // ones red, so "+3" is green and "-2" is red.
        txtVal.gravity = Gravity.LEFT or Gravity.CENTER
        val padding = getPixels(5)
        txtVal.setPadding(padding, 0, 0, 0)

        if (numVal > 0) {
            txtVal.setTextColor(ContextCompat.getColor(context, R.color.cell_race_table_body_green))
        } else {
            txtVal.setTextColor(ContextCompat.getColor(context, R.color.cell_race_table_body_red))
        }
    }

    /**
     * Only the first pattern that matches is replaced. The "-" forms come first so the dash is
     * taken away with the fraction: "2-1/2" becomes "2½", while "1/2" alone becomes "½". A value
     * with two different fractions keeps the second one as text.
     */
    fun initDifferbyCell(value: BodyCellValue) {
        var value2 = value.value.toString()
        value2 = when {
            value2.contains("-1/2") -> value2.replace("-1/2".toRegex(), "½")
            value2.contains("-1/4") -> value2.replace("-1/4".toRegex(), "¼")
            value2.contains("-3/4") -> value2.replace("-3/4".toRegex(), "¾")
            value2.contains("1/2") -> value2.replace("1/2".toRegex(), "½")
            value2.contains("1/4") -> value2.replace("1/4".toRegex(), "¼")
            value2.contains("3/4") -> value2.replace("3/4".toRegex(), "¾")
            else -> value2
        }
        txtVal.text = value2
    }

    fun initProStudyCell(value: BodyCellValue) {
        // A null value leaves the cell untouched and returns right away.
        val text = (value.value ?: return).toString()

        // 1) แทน --> ด้วยรูป (ถ้าโหลดรูปไม่ได้จะ fallback เป็น text เดิม)
        var spannable = SpannableString(App.instance.autoTranslate(text))

        // Only the first "-->" in the translated text gets the arrow image; any later ones stay as
        // text.
        val separator = "-->"
        // start and end index the translated string. If setSpan throws, the catch below falls
        // back to plain text.
        val start = spannable.indexOf(separator)
        if (start >= 0) {
            val end = start + separator.length
            try {
                ContextCompat.getDrawable(
                    context, R.drawable.cell_pro_study_arrow_right
                )!!.apply { setBounds(0, 0, intrinsicWidth, intrinsicHeight) }.also { drawable ->
                    spannable.setSpan(
                        CenteredImageSpan(drawable, 4, context),
                        start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            } catch (e: Exception) {
                // ถ้ามีปัญหา whenผูกรูป — กลับไปใช้ข้อความธรรมดา
                CrashlyticsLog.recordException(e)
                // The fallback is the untranslated text, not the translated string, and it has no
                // span at all.
                spannable = SpannableString(text)
            }
        }
        // Whatever text is shown, the arrow span or the plain fallback, the colour and auto-size
        // steps below are applied to it.
        txtVal.text = spannable

        // 2) ตั้งสีข้อความ
        txtVal.setTextColor(
            ContextCompat.getColor(
                txtVal.context, R.color.color_text_pro_study
            )
        )

        // 3) Auto-fit ขนาดข้อความ
        val sizePx = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) { // Android 14 (U)
            // Turns the current size from pixels into sp. scaledDensity is deprecated from Android
            // 14 on, so on those versions fontScale times density gives the factor instead.
            txtVal.textSize / (txtVal.resources.configuration.fontScale * txtVal.resources.displayMetrics.density)
        } else {
            txtVal.textSize / txtVal.resources.displayMetrics.scaledDensity
        }

        val maxSp = sizePx
        // Lets the text shrink by up to 15 sp, but never below 1 sp. For example, 60 px at a
        // factor of 3 gives max 20 sp and min 5 sp.
        val minSp = (sizePx - 15).coerceAtLeast(1f)

        // ขั้นละ 1 sp
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
            txtVal, minSp.toInt(), maxSp.toInt(), 1, TypedValue.COMPLEX_UNIT_SP
        )
    }

    /**
     * The cell text is always shown. The "video" key only adds a play button under the text, by
     * switching the layout to vertical.
     */
    fun initProVideoCell(value: BodyCellValue) {
        txtVal.text = value.value
        if(value.value("video") != ""){
            // Wrap-content width and a fixed getPixels(34) height, with FIT_XY stretching the
            // button drawable to fill it.
            var p = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, getPixels(34))
            p.gravity = Gravity.CENTER

            layout.orientation = LinearLayout.VERTICAL

            imgWin.setImageResource(R.drawable.btn_video_2)
            imgWin.visibility = View.VISIBLE
            imgWin.scaleType = ImageView.ScaleType.FIT_XY
            imgWin.setPadding(getPixels(2), 0, getPixels(2), getPixels(10))
            imgWin.layoutParams = p

            imgWin.setOnClickListener{
                val url = value.value("video")
                if (url.contains("https://") || url.contains("http://") || url.contains("www.")) {
                    val iVdo = Intent(context, WebViewActivity::class.java)
                    // With SINGLE_TOP, if WebViewActivity is already on top, that instance is
                    // reused rather than a new one being started.
                    iVdo.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    iVdo.putExtra("link", url)
                    context.startActivity(iVdo)
                }
            }
        }
    }

    fun initProLineCell(value: BodyCellValue) {
        // "lineColor" is used as a colour resource id, not as a colour value. If it is missing or
        // not a number, the default line colour resource is used, and a number that isn't a colour
        // resource id would make getColor throw.
        val color = value.value("lineColor").toIntOrNull() ?: R.color.cell_race_table_pro_body_line
        this.setBackgroundColor(ContextCompat.getColor(context, color))
    }

    fun initProRealTimeOddsCell(value: BodyCellValue, line: Int) {
        var isOpacity = value.value("is_opacity") ?: "false"
        var isDisableCell = value.value("is_disable_cell") ?: "false"
        // The frame colour fills the whole cell, and the right and bottom padding let it show past
        // txtVal's own background as a thin border.
        this.setBackgroundColor(ContextCompat.getColor(context, R.color.cell_race_table_frame_bg))
        this.setPadding(0, 0, getPixels(1), getPixels(1))

        // A disabled cell overrides the striping; otherwise even lines are light and odd lines
        // dark.
        if (isDisableCell == "true") {
            txtVal.setBackgroundColor(ContextCompat.getColor(context, R.color.cell_race_table_pro_disable_cell))
        } else if (line % 2 == 0) {
            txtVal.setBackgroundColor(ContextCompat.getColor(context, R.color.cell_race_table_pro_odds_body_light_bg))
        } else {
            txtVal.setBackgroundColor(ContextCompat.getColor(context, R.color.cell_race_table_pro_odds_body_dark_bg))
        }

        txtVal.text = value.value("odds")

        // The "opacity" and normal modes below use the same rules with different colours: a
        // withdrawn runner shows "-" and stops, favourite comes next, and the odds-drop bands come
        // last.
        if (isOpacity == "true") {
            txtVal.setTextColor(ContextCompat.getColor(context, R.color.cell_race_table_pro_odds_body_opacity_text))

            // "withdraw" must be exactly "T", while "favor" below also accepts "t" because it is
            // uppercased first. Returning here keeps the muted text colour already set.
            if(value.value("withdraw") == "T"){
                txtVal.text = "-"
                return
            }

            if(value.value("favor").uppercase(Locale.getDefault()) == "T"){
                txtVal.setTextColor(ContextCompat.getColor(context, R.color.cell_race_table_pro_odds_body_opacity_favor_text))
                txtVal.setBackgroundColor(ContextCompat.getColor(context, R.color.cell_race_table_pro_odds_body_opacity_favor))
			}else if(value.value("oddsdrop").toIntOrNull() != null){
                if(20 <= Integer.parseInt(value.value("oddsdrop")) && Integer.parseInt(value.value("oddsdrop")) < 50){
                    txtVal.setTextColor(ContextCompat.getColor(context, R.color.cell_race_table_pro_odds_body_opacity_green_text))
                    txtVal.setBackgroundColor(ContextCompat.getColor(context, R.color.cell_race_table_body_opacity_green))
                }else if(Integer.parseInt(value.value("oddsdrop")) > 49){
                    txtVal.setTextColor(ContextCompat.getColor(context, R.color.cell_race_table_pro_odds_body_opacity_brown_text))
                    txtVal.setBackgroundColor(ContextCompat.getColor(context, R.color.cell_race_table_body_opacity_brown))
                }
            }
        }else{
            // Normal mode uses white text on full red, green or brown, in place of the muted
            // colours of opacity mode.
            txtVal.setTextColor(ContextCompat.getColor(context, R.color.cell_race_table_pro_odds_body_not_opacity_favor))

            if(value.value("withdraw") == "T"){
                txtVal.text = "-"
                return
            }

            if(value.value("favor").uppercase(Locale.getDefault()) == "T"){
                txtVal.setTextColor(Color.WHITE)
                txtVal.setBackgroundColor(ContextCompat.getColor(context, R.color.cell_race_table_body_red))
            }else if(value.value("oddsdrop").toIntOrNull() != null){
                if(20 <= Integer.parseInt(value.value("oddsdrop")) && Integer.parseInt(value.value("oddsdrop")) < 50){
                    txtVal.setTextColor(Color.WHITE)
                    txtVal.setBackgroundColor(ContextCompat.getColor(context, R.color.cell_race_table_body_green))
                }else if(Integer.parseInt(value.value("oddsdrop")) > 49){
                    txtVal.setTextColor(Color.WHITE)
                    txtVal.setBackgroundColor(ContextCompat.getColor(context, R.color.cell_race_table_body_brown))
                }
            }
        }
    }

    override fun initDarkCell(value: BodyCellValue) {
        // Uses the same frame-border trick as the real-time odds cell, with a dark fill behind
        // white text.
        this.setBackgroundColor(ContextCompat.getColor(context, R.color.cell_race_table_frame_bg))
        this.setPadding(0, 0, getPixels(1), getPixels(1))

        txtVal.text = value.value
        txtVal.setTextColor(Color.WHITE)
        txtVal.setBackgroundColor(ContextCompat.getColor(context, R.color.cell_race_table_pro_odds_dark_frame_bg))
    }

    fun initRealTimeOddsDoubleCell(line: Int, value: BodyCellValue) {
        var isOpacity = value.value("is_opacity") ?: "false"
        var isShowPercentageHighlight = value.value("is_show_percentage_highlight") ?: "false"
        // Vertical layout stacks the odds in txtVal above the percentage in txtVal2. Both start
        // with the same striped background.
        layout.orientation = LinearLayout.VERTICAL
        this.setBackgroundColor(ContextCompat.getColor(context, R.color.cell_race_table_frame_bg))
        this.setPadding(0, 0, getPixels(1), getPixels(1))

        if (line % 2 == 0) {
            txtVal.setBackgroundColor(ContextCompat.getColor(context, R.color.cell_race_table_pro_odds_body_light_bg))
            txtVal2.setBackgroundColor(ContextCompat.getColor(context, R.color.cell_race_table_pro_odds_body_light_bg))
        } else {
            txtVal.setBackgroundColor(ContextCompat.getColor(context, R.color.cell_race_table_pro_odds_body_dark_bg))
            txtVal2.setBackgroundColor(ContextCompat.getColor(context, R.color.cell_race_table_pro_odds_body_dark_bg))
        }

        // A withdrawn runner shows only "-". It returns before txtVal2 is filled or made visible,
        // so the percentage line stays as resetCell left it.
        if(value.value("withdraw") == "T"){
            txtVal.text = "-"
            return
        }

        txtVal.text = value.value("odds")
        var percentage = value.value("percentage")
        var pNum = ""
        // When the percentage contains a digit, its signs, commas and spaces are removed and the
        // number is capped at 999. The first character is then put back in front, so "+1,250"
        // becomes "+999" and "-12" stays "-12". If the stripped text isn't an integer, only that
        // first character is kept.
        var p = if (""".*\d.*""".toRegex().matches(percentage)) {
            pNum = percentage.replace("+", "").replace("-", "").replace(",", "").replace(" ", "")
            try {
                if (Integer.valueOf(pNum) > 999) pNum = "999"
            } catch (e: Exception) {
                pNum = ""
            }
            percentage[0].toString() + pNum
        } else {
            percentage
        }
        txtVal2.text = p
        txtVal2.visibility = View.VISIBLE

        // Colour rules: favourite comes first, then a "+" percentage, then a "-" percentage,
        // always checked on the raw percentage string. A percentage with neither sign keeps the
        // row stripes.
        if (isOpacity == "true") {
            txtVal.setTextColor(ContextCompat.getColor(context, R.color.cell_race_table_pro_odds_body_opacity_text))

            if(value.value("favor").uppercase(Locale.getDefault()) == "T"){
                txtVal.setTextColor(ContextCompat.getColor(context, R.color.cell_race_table_pro_odds_body_opacity_favor_text))
                txtVal2.setTextColor(ContextCompat.getColor(context, R.color.cell_race_table_pro_odds_body_opacity_favor_text))
                txtVal.setBackgroundColor(ContextCompat.getColor(context, R.color.cell_race_table_pro_odds_body_opacity_favor))
                txtVal2.setBackgroundColor(ContextCompat.getColor(context, R.color.cell_race_table_pro_odds_body_opacity_favor))
            }else if (percentage.contains("+")) {
                // With the highlight flag, both lines get one "up" colour. Without it, the colours
                // still depend on whether the line is even or odd, so the up colours keep the row
                // striping.
                if (isShowPercentageHighlight == "true") {
                    txtVal.setTextColor(ContextCompat.getColor(context, R.color.cell_race_table_pro_opacity_odds_up_text))
                    txtVal2.setTextColor(ContextCompat.getColor(context, R.color.cell_race_table_pro_opacity_odds_up_text))
                    txtVal.setBackgroundColor(ContextCompat.getColor(context, R.color.cell_race_table_pro_opacity_odds_up))
                    txtVal2.setBackgroundColor(ContextCompat.getColor(context, R.color.cell_race_table_pro_opacity_odds_up))
                } else {
                    if (line % 2 == 0) {
                        txtVal.setTextColor(ContextCompat.getColor(context, R.color.cell_race_table_pro_odds_body_opacity_up_row_odd_odds_text))
                        txtVal2.setTextColor(ContextCompat.getColor(context, R.color.cell_race_table_pro_odds_body_opacity_up_row_odd_percentage_text))
                        txtVal.setBackgroundColor(ContextCompat.getColor(context, R.color.cell_race_table_pro_odds_body_opacity_up_row_odd_bg))
                        txtVal2.setBackgroundColor(ContextCompat.getColor(context, R.color.cell_race_table_pro_odds_body_opacity_up_row_odd_bg))
                    } else {
                        txtVal.setTextColor(ContextCompat.getColor(context, R.color.cell_race_table_pro_odds_body_opacity_up_row_even_odds_text))
                        txtVal2.setTextColor(ContextCompat.getColor(context, R.color.cell_race_table_pro_odds_body_opacity_up_row_even_percentage_text))
                        txtVal.setBackgroundColor(ContextCompat.getColor(context, R.color.cell_race_table_pro_odds_body_opacity_up_row_even_bg))
                        txtVal2.setBackgroundColor(ContextCompat.getColor(context, R.color.cell_race_table_pro_odds_body_opacity_up_row_even_bg))
                    }
                }
            } else if (percentage.contains("-")) {
                if (isShowPercentageHighlight == "true") {
                    txtVal.setTextColor(ContextCompat.getColor(context, R.color.cell_race_table_pro_opacity_odds_down_text))
                    txtVal2.setTextColor(ContextCompat.getColor(context, R.color.cell_race_table_pro_opacity_odds_down_text))
                    txtVal.setBackgroundColor(ContextCompat.getColor(context, R.color.cell_race_table_pro_opacity_odds_down))
                    txtVal2.setBackgroundColor(ContextCompat.getColor(context, R.color.cell_race_table_pro_opacity_odds_down))
                } else {
                    if (line % 2 == 0) {
                        txtVal.setTextColor(ContextCompat.getColor(context, R.color.cell_race_table_pro_odds_body_opacity_down_row_odd_odds_text))
                        txtVal2.setTextColor(ContextCompat.getColor(context, R.color.cell_race_table_pro_odds_body_opacity_down_row_odd_percentage_text))
                        txtVal.setBackgroundColor(ContextCompat.getColor(context, R.color.cell_race_table_pro_odds_body_opacity_down_row_odd_bg))
                        txtVal2.setBackgroundColor(ContextCompat.getColor(context, R.color.cell_race_table_pro_odds_body_opacity_down_row_odd_bg))
                    } else {
                        txtVal.setTextColor(ContextCompat.getColor(context, R.color.cell_race_table_pro_odds_body_opacity_down_row_even_odds_text))
                        txtVal2.setTextColor(ContextCompat.getColor(context, R.color.cell_race_table_pro_odds_body_opacity_down_row_even_percentage_text))
                        txtVal.setBackgroundColor(ContextCompat.getColor(context, R.color.cell_race_table_pro_odds_body_opacity_down_row_even_bg))
                        txtVal2.setBackgroundColor(ContextCompat.getColor(context, R.color.cell_race_table_pro_odds_body_opacity_down_row_even_bg))
                    }
                }
            }
        } else {
            // In normal mode the odds text is not recoloured unless the cell is the favourite or
            // highlighted. Without the highlight flag, only the percentage line is coloured up or
            // down.
            txtVal.setTextColor(ContextCompat.getColor(context, R.color.cell_race_table_pro_odds_body_text_not_opacity))

            if(value.value("favor").uppercase(Locale.getDefault()) == "T"){
                txtVal.setTextColor(Color.WHITE)
                txtVal2.setTextColor(Color.WHITE)
                txtVal.setBackgroundColor(ContextCompat.getColor(context, R.color.cell_race_table_body_red))
                txtVal2.setBackgroundColor(ContextCompat.getColor(context, R.color.cell_race_table_body_red))
            } else if (percentage.contains("+")) {
                // Highlighting fills both lines with the up colour, but only the odds text gets
                // the highlight text colour; the percentage text keeps its own colour.
                if (isShowPercentageHighlight == "true") {
                    txtVal.setBackgroundColor(ContextCompat.getColor(context, R.color.cell_race_table_pro_odds_up))
                    txtVal.setTextColor(ContextCompat.getColor(context, R.color.cell_race_table_pro_odds_up_highlight_text))
                    txtVal2.setBackgroundColor(ContextCompat.getColor(context, R.color.cell_race_table_pro_odds_up))
                } else {
                    txtVal2.setTextColor(ContextCompat.getColor(context, R.color.cell_race_table_pro_odds_up))
                }
            } else if (percentage.contains("-")) {
                if (isShowPercentageHighlight == "true") {
                    txtVal.setBackgroundColor(ContextCompat.getColor(context, R.color.cell_race_table_pro_odds_down))
                    txtVal.setTextColor(ContextCompat.getColor(context, R.color.cell_race_table_pro_odds_down_highlight_text))
                    txtVal2.setBackgroundColor(ContextCompat.getColor(context, R.color.cell_race_table_pro_odds_down))
                } else {
                    txtVal2.setTextColor(ContextCompat.getColor(context, R.color.cell_race_table_pro_odds_down))
                }
            }
        }
    }

    /**
     * Both headers are added to the image request, and the auth and appid values are passed
     * through unchanged.
     */
    object Headers {
        fun getUrlWithHeaders(url: String, auth: String, appid: String): GlideUrl {
            return GlideUrl(url, LazyHeaders.Builder()
                    .addHeader("Authorization", auth)
                    .addHeader("appid", appid)
                    .build())
        }
    }
}
