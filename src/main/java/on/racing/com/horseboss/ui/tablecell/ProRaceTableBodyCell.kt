/*
 * A body cell for a table with fixed headers. Its layout is inflated into the view once, when it
 * is built. Each bindBody call sets the cell up from the value at the bound column. Binding resets
 * the cell, picks a background and sets the text sizes and click handler. It then passes the value
 * to a setup routine chosen by the value's type.
 */
package on.racing.com.horseboss.ui.tablecell

import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import miguelbcr.ui.tableFixHeadesWrapper.TableFixHeaderAdapter
import on.racing.com.horseboss.R
import on.racing.com.horseboss.ui.tablecell.cellValue.BodyCellValue
import on.racing.com.horseboss.ui.tablecell.cellValue.CellType

/**
 * PRO賽馬表的賽馬內容儲存格
 **/
class ProRaceTableBodyCell(context: FragmentActivity) : ProRaceTableCell(context), CellType,
    TableFixHeaderAdapter.BodyBinder<List<BodyCellValue>> {


    init {
        LayoutInflater.from(context).inflate(R.layout.cell_race_table_pro_body, this, true)
    }


    /**
     * listValue holds one value per column and is indexed by column, so column must be below its
     * size or the lookup throws.
     */
    override fun bindBody(listValue: List<BodyCellValue>, row: Int, column: Int) {
        // Runs first so the background and type routines below start from the state resetCell
        // leaves, not from an earlier bind of this view.
        resetCell()


        // Background order: an integer bg_color_first, then an integer bg_color, otherwise the row
        // number is passed to setBodyBackgroundColor. A string that is not a number skips that
        // option.
        if (listValue[column].value("bg_color_first").toIntOrNull() != null) {
            setFirstBodyBackgroundColor(Integer.parseInt(listValue[column].value("bg_color_first")))
        } else if (listValue[column].value("bg_color").toIntOrNull() != null) {
            setBodyBackgroundColor(Integer.parseInt(listValue[column].value("bg_color")))
        } else {
            setBodyBackgroundColor(row)
        }


        txtVal.textSize = getSp(listValue[column].textSize)
        txtVal2.textSize = getSp(listValue[column].textSize)
        // Replaced on every bind, so a click reports this bind's row and the string form of the
        // value.
        setOnClickListener {
            listValue[column].onClick.invoke(this, row, listValue[column].value.toString())
        }
        val type = listValue[column].type
        when (type) {
            BODY_REMARK -> {
                initRemarkCell(row, listValue[column])
            }

            BODY_HRNUM -> {
                initBodyHrnumCell(listValue[column])
            }

            BODY_ODDS -> {
                initBodyOddsCell(listValue[column])
            }

            BODY_GRAVITY_LEFT -> {
                initGravityLeftCell(listValue[column])
            }

            BODY_GRAVITY_RIGHT -> {
                initGravityRightCell(listValue[column])
            }

            BODY_DIFF -> {
                initBodyDiffCell(listValue[column])

            }

            BODY_ORDER -> {
                initBodyOrderCell(listValue[column], true)
            }

            BODY_POOL -> {
                initPoolCell(listValue[column])
            }

            BODY_DIFFERBY -> {
                initDifferbyCell(listValue[column])
            }

            BODY_PRO_STUDY -> {
                initProStudyCell(listValue[column])
            }

            BODY_VIDEO -> {
                initProVideoCell(listValue[column])
            }

            BODY_LINE -> {
                initProLineCell(listValue[column])
            }

            BODY_REAL_TIME_ODDS -> {
                initProRealTimeOddsCell(listValue[column], row)
            }

            BODY_DARK -> {
                initDarkCell(listValue[column])
            }

            BODY_REAL_TIME_ODDS_DOUBLE -> {
                initRealTimeOddsDoubleCell(row, listValue[column])
            }

            BODY_DISABLE_NO_BORDER -> {
                initBodyDisableNoBorder(listValue[column], true)
            }

            else -> {
                // Any type not listed above falls back to a plain cell built from the raw value.
                initBasicCell(listValue[column].value)
            }
        }
    }

}
