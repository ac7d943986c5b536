/*
 * Shows a purchased all-up bet as a header line plus one row per leg. setData reads only the first
 * PurchaseAllUp. It writes the race and ticket message plus the date into txtContent, then appends
 * one inflated panel_all_up_detail row per content entry to layoutDetails, filling each row's text
 * from getType, getChineseRace and getHrName. Because setData only appends, callers clear earlier
 * rows with removeViews first.
 */
package on.racing.com.horseboss.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout

import on.racing.com.horseboss.R
import on.racing.com.horseboss.customComponent.CusTranslateTextView
import on.racing.com.horseboss.databinding.PanelAllUpBinding
import on.racing.com.horseboss.gson.island.AllUpContent
import on.racing.com.horseboss.gson.island.AllUpContentDetail
import on.racing.com.horseboss.gson.island.PurchaseAllUp

class AllUpPanel(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs) {
    /**
     * Backing binding, set at construction and cleared in onDetachedFromWindow; any use of binding
     * after detach throws through the !! in the getter.
     */
    private var _binding: PanelAllUpBinding? = null
    private val binding get() = _binding!!
    init{
        _binding = PanelAllUpBinding.inflate(LayoutInflater.from(context),this,true)
    }
    constructor(context: Context) : this(context, null)

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        _binding = null
    }

    fun setData(list:ArrayList<PurchaseAllUp>){
        // Only the first element is read, so an empty list throws IndexOutOfBoundsException here.
        var list2 = list[0].details
        var text  = context.getString(R.string.island_all_up_txt_content_msg_race_and_ticket, list2.race,list2.ticket)+ "\n${list[0].date}"
        binding.txtContent.let {
            it.text = text
        }
        // Rows are added to whatever layoutDetails already holds, so a second call without
        // removeViews shows both sets.
        for(i in 0 until list2.content.size){
            binding.layoutDetails.let {
                it.addView(getImageView(list2.content[i]))
            }
        }
    }

    fun getImageView(content:AllUpContent):View{
        // Zero height with weight 1 lets the rows split the parent's height equally when the
        // parent is a vertical LinearLayout.
        val lp_panel_all_up_detail=
            LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0).apply {
                this.weight=1f

            }

        // Inflated with a null parent, so the XML root's own layout params are dropped and
        // replaced by the weighted params below.
        val view=LayoutInflater.from(context).inflate(R.layout.panel_all_up_detail,null)
        view.layoutParams=lp_panel_all_up_detail

        var txtType:CusTranslateTextView=view.findViewById(R.id.txtType)
        txtType.let {
            it.text = getType(content.type)
        }
        var txtRace:CusTranslateTextView=view.findViewById(R.id.txtRace)
        txtRace.let {
            it.text = getChineseRace(content.raceno)
        }
        var txtName:CusTranslateTextView=view.findViewById(R.id.txtName)
        txtName.let {
            it.text = getHrName(content.details)
        }
        return view
    }

    /**
     * Maps the four known bet codes to their Chinese labels; any other code is returned unchanged.
     */
    fun getType(type:String):String{
        return when(type){
            "WIN"-> "獨贏"
            "PLA"-> "位置"
            "QIN"-> "連贏"
            "QPL"-> "位置連贏"
            else->type
        }
    }

    fun getChineseRace(num:String):String{
        var text = if(num.length > 0) {
            // Order matters: 11, 12 and 13 are replaced before 10 and the single digits, so "12"
            // becomes "十二" rather than being converted digit by digit into "一二".
            num.replace("11", "十一").
            replace("12", "十二").
            replace("13", "十三").
            replace("10", "十").
            replace("9", "九").
            replace("8", "八").
            replace("7", "七").
            replace("6", "六").
            replace("5", "五").
            replace("4", "四").
            replace("3", "三").
            replace("2", "二").
            replace("1", "一")
        }else ""
        // A blank num still goes through the format string, with an empty race text.
        return context.getString(R.string.island_all_up_txt_content_chinese_race, text)

    }


    fun getHrName(details: List<AllUpContentDetail>):String{
        var text = ""
        for(i in 0 until details.size){
            text += details[i].hrno + "." + details[i].hrname_c +"　"
        }
        return text
    }

    /**
     * Clears the header text and every detail row so setData can start again from empty.
     */
    fun removeViews(){
        binding.txtContent.let {
            it.text = ""
        }
        binding.layoutDetails.let {
            it.removeAllViews()
        }
    }
}
