/*
 * Builds the fixed first column of a table row: each bind empties the row view and adds one child
 * cell per BodyCellValue, in list order. The value's type picks the child layout and any extras,
 * such as a click handler, a remark icon, a colour image or dark and light frame colours. getCell,
 * loadImage, getPixels and setFirstBodyBackgroundColor come from ProRaceTableCell. Because a row
 * view can be bound again for another row, bindFirstBody rebuilds every child each time rather
 * than updating existing ones.
 */
package on.racing.com.horseboss.ui.tablecell

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

import miguelbcr.ui.tableFixHeadesWrapper.TableFixHeaderAdapter

import on.racing.com.horseboss.R
import on.racing.com.horseboss.customComponent.CusTranslateTextView
import on.racing.com.horseboss.ui.tablecell.cellValue.BodyCellValue
import on.racing.com.horseboss.ui.tablecell.cellValue.CellType

class ProRaceTableFirstBodyCell(context: FragmentActivity) : ProRaceTableCell(context), CellType, TableFixHeaderAdapter.FirstBodyBinder<MutableList<BodyCellValue>> {

    init {
        // The layout is attached to this view, but bindFirstBody starts with removeAllViews, so
        // this content stays only until the first bind.
        LayoutInflater.from(context).inflate(R.layout.cell_race_table_basic, this, true)
    }

    /**
     * Example: for types [BODY_HRNUM, BODY_HRNAME] the row ends with two children, the number cell
     * first. An empty list leaves the row with no children and only the background from
     * setFirstBodyBackgroundColor.
     */
    override fun bindFirstBody(listValue: MutableList<BodyCellValue>, row: Int) {
        // Drops the children of the previous bind so a reused row does not gather cells from both
        // bindings.
        removeAllViews()
        setFirstBodyBackgroundColor(row)
        // The click lambdas capture listValue and i and read listValue[i] when tapped, so a change
        // to this mutable list after binding changes what a click reports.
        listValue.indices.forEach { i ->
            when (listValue[i].type) {
                // The horse name cell is the only type added without a click listener.
                BODY_HRNAME -> addView(getCell(R.layout.cell_race_table_pro_first_body_hrname, listValue[i].width, listValue[i].value))
                BODY_HRNUM -> {
                    getCell(R.layout.cell_race_table_pro_first_body_hrnum, listValue[i].width, listValue[i].value)
                            .apply {
                                setOnClickListener {
                                    // Reports the whole row cell rather than the tapped child,
                                    // along with the row index and the value as text.
                                    listValue[i].onClick.invoke(this@ProRaceTableFirstBodyCell,row,listValue[i].value.toString())
                                }

                                // Passes the "color" entry of the value to loadImage, together
                                // with this child's imgColor view.
                                loadImage(listValue[i].value("color"), findViewById<View>(R.id.imgColor) as ImageView)
                                addView(this)
                            }
                }
                BODY_MORNING_HRNAME -> getCell(R.layout.cell_race_table_pro_first_body_morning_hrname, listValue[i].width, listValue[i].value)
                        .apply {
                            setOnClickListener {
                                listValue[i].onClick.invoke(this@ProRaceTableFirstBodyCell,row,listValue[i].value.toString())
                            }

                            addView(this)
                        }
                // No value is passed here, so the cell shows no text. The value only chooses the
                // icon, and any value other than "1", "2" or "3" gets the normal icon.
                BODY_REMARK -> getCell(R.layout.cell_race_table_pro_first_body_remark, listValue[i].width)
                        .apply {
                            setOnClickListener {
                                listValue[i].onClick.invoke(this@ProRaceTableFirstBodyCell,row,listValue[i].value.toString())
                            }

                            when (listValue[i].value) {
                                "1" -> findViewById<ImageView>(R.id.imgItem).setImageResource(R.drawable.cell_race_table_remark_heart)
                                "2" -> findViewById<ImageView>(R.id.imgItem).setImageResource(R.drawable.cell_race_table_remark_tick)
                                "3" -> findViewById<ImageView>(R.id.imgItem).setImageResource(R.drawable.cell_race_table_remark_cross)
                                else -> findViewById<ImageView>(R.id.imgItem).setImageResource(R.drawable.cell_race_table_remark_normal)
                            }

                            addView(this)
                        }
                BODY_EMPTY -> {
                    getCell(R.layout.cell_race_table_pro_first_body, listValue[i].width, listValue[i].value)
                            .apply {
                                setOnClickListener {
                                    listValue[i].onClick.invoke(this@ProRaceTableFirstBodyCell,row,listValue[i].value.toString())
                                }
                                // An empty cell keeps its value text, but the light frame
                                // background goes on the child itself.
                                setBackgroundColor(ContextCompat.getColor(this@ProRaceTableFirstBodyCell.context, R.color.cell_race_table_pro_odds_light_frame_bg))
                                addView(this)
                            }
                }
                BODY_DARK -> {
                    // Only the dark type passes textSize on to getCell.
                    getCell(R.layout.cell_race_table_pro_first_body, listValue[i].width, listValue[i].value, listValue[i].textSize)
                            .apply {
                                setOnClickListener {
                                    listValue[i].onClick.invoke(this@ProRaceTableFirstBodyCell,row,listValue[i].value.toString())
                                }

                                findViewById<CusTranslateTextView>(R.id.txtVal).apply {
                                    // New layout params make txtVal fill the child and centre its
                                    // text, so the dark background set next covers the whole
                                    // child.
                                    layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT).apply { gravity = Gravity.CENTER }
                                    setBackgroundColor(ContextCompat.getColor(context, R.color.cell_race_table_pro_odds_dark_frame_bg))
                                    setTextColor(ContextCompat.getColor(context, R.color.cell_race_table_pro_first_body_text_2))
                                }

                                // The row cell itself shows the frame colour through its padding
                                this@ProRaceTableFirstBodyCell.setPadding(getPixels(1), 0, getPixels(1), getPixels(1))
                                // This padding and background are set on the row view, not the
                                // child, and no other branch in this method sets them again.
                                this@ProRaceTableFirstBodyCell.setBackgroundColor(ContextCompat.getColor(this@ProRaceTableFirstBodyCell.context, R.color.cell_race_table_frame_bg))
                                addView(this)
                            }
                }
                BODY_LIGHT -> {
                    getCell(R.layout.cell_race_table_pro_first_body, listValue[i].width, listValue[i].value)
                            .apply {
                                setOnClickListener {
                                    listValue[i].onClick.invoke(this@ProRaceTableFirstBodyCell,row,listValue[i].value.toString())
                                }

                                findViewById<CusTranslateTextView>(R.id.txtVal).apply {
                                    layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT).apply { gravity = Gravity.CENTER }
                                    setTextColor(ContextCompat.getColor(context, R.color.cell_race_table_pro_first_body_text_2))
                                }

                                // Unlike the dark type, the light background goes on the child
                                // while txtVal keeps its default background, so the light colour
                                // shows around and behind the text.
                                setBackgroundColor(ContextCompat.getColor(this@ProRaceTableFirstBodyCell.context, R.color.cell_race_table_pro_odds_light_frame_bg))
                                // The row cell itself shows the frame colour through its padding
                                this@ProRaceTableFirstBodyCell.setPadding(getPixels(1), 0, getPixels(1), getPixels(1))
                                this@ProRaceTableFirstBodyCell.setBackgroundColor(ContextCompat.getColor(this@ProRaceTableFirstBodyCell.context, R.color.cell_race_table_frame_bg))
                                addView(this)
                            }
                }
                else -> getCell(R.layout.cell_race_table_pro_first_body, listValue[i].width, listValue[i].value)
                        .apply {
                            setOnClickListener {
                                listValue[i].onClick.invoke(this@ProRaceTableFirstBodyCell,row,listValue[i].value.toString())
                            }
                            addView(this)
                        }
            }
        }
    }

}
