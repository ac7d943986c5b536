/*
 * A table body cell view that restyles itself from one BodyCellValue each time the table binds it.
 * On every bind it clears earlier styling, sets the text size, installs a click handler, chooses a
 * background, and then applies styling specific to the value's type.
 */
package on.racing.com.horseboss.ui.tablecell

import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import miguelbcr.ui.tableFixHeadesWrapper.TableFixHeaderAdapter
import on.racing.com.horseboss.R
import on.racing.com.horseboss.ui.tablecell.cellValue.BodyCellValue
import on.racing.com.horseboss.ui.tablecell.cellValue.CellType

class RaceTableBodyCell(context: FragmentActivity) :
    RaceTableCell(context),
    CellType,
    TableFixHeaderAdapter.BodyBinder<List<BodyCellValue>> {

    init {
        // Inflating with attachToRoot set to true places the layout's children directly inside
        // this cell, and this happens once per instance rather than on every bind.
        LayoutInflater.from(context).inflate(R.layout.cell_race_table_body, this, true)
    }

    /**
     * listValue holds a whole row and column picks the cell's value from it, so a column index
     * past the end of the list throws.
     */
    override fun bindBody(listValue: List<BodyCellValue>, row: Int, column: Int) {
        resetCell()

        txtVal.textSize = getSp(listValue[column].textSize)

        // 加入點擊事件
        this.setOnClickListener {
            // The listener is replaced on each bind, so a click reports the row and value from the
            // most recent bind.
            listValue[column].onClick.invoke(this, row, listValue[column].value.toString())
        }


        when (listValue[column].type) {
            BODY_FIRST -> {
                setFirstBodyBackgroundColor(row)
            }
            else -> {
                // 有 bg_color 數值則使用該值, 否則依列數決定背景
                if(listValue[column].value("bg_color").toIntOrNull() != null)
                    // If bg_color parses as an integer, that number is passed in place of the row
                    // index; for example, "12" gives setBodyBackgroundColor(12), while an empty or
                    // non-numeric string falls back to setBodyBackgroundColor(row).
                    setBodyBackgroundColor(listValue[column].value("bg_color").toInt())
                else
                    setBodyBackgroundColor(row)
            }
        }

        // Any type not listed here falls through to initBasicCell, which receives only the raw
        // value.
        when (listValue[column].type) {
            BODY_BOLD -> initBoldCell(listValue[column])
            BODY_GRAVITY_LEFT -> initGravityLeftCell(listValue[column])
            BODY_GRAVITY_RIGHT -> initGravityRightCell(listValue[column])
            BODY_HRNUM -> initBodyHrnumCell(listValue[column])
            BODY_ODDS -> initBodyOddsCell(listValue[column])
            BODY_ODDS_COMPARE -> initBodyOddsCompareCell(listValue[column])
            BODY_DIFF -> initBodyDiffCell(listValue[column])
            BODY_HIGHLIGHT -> initBodyHighlightCell(listValue[column])
            BODY_ORDER -> initBodyOrderCell(listValue[column])
            BODY_POOL -> initPoolCell(listValue[column])
            // BODY_FIRST uses the same bold styling as BODY_BOLD, on top of the row-based
            // background it was given above.
            BODY_FIRST -> initBoldCell(listValue[column])
            BODY_ICON -> initIconCell(listValue[column])
            // Only some types also need the row, for example this padded icon cell, the rate cell,
            // real-time odds and the check box.
            BODY_ICON_WITH_PADDING -> initIconWithPaddingCell(listValue[column], row)
            BODY_MATCH_HORSE -> initMatchHorseCell(listValue[column])
            BODY_LINE -> initLineCell()
            BODY_DARK -> initDarkCell(listValue[column])
            BODY_AB -> initAbCell(listValue[column])
            BODY_RATE -> initRateCell(listValue[column], row)
            BODY_EXPONENT -> initExponentCell(listValue[column])
            BODY_DATABASE_ODDS -> initDatabaseBodyOddsCell(listValue[column])
            BODY_DATABASE_MARKS -> initDatabaseMarksCell(listValue[column])
            BODY_DATABASE_MARKS_BOLD -> initDatabaseMarksCellBold(listValue[column])
            BODY_TIPS_HIGHLIGHT_TEXT -> initTipsHighlightTextCell(listValue[column])
            BODY_HISTORY_LINE -> initHistoryLineCell()
            BODY_DATABASE_BRACKET -> initDatabaseBracketCell(listValue[column])
            BODY_DATABASE_HRNAME -> initDatabaseHorseNameCell(listValue[column])
            BODY_DATABASE_OVERSEA_HRNAME -> initDatabaseOverseaHorseNameCell(listValue[column])
            BODY_REAL_TIME_ODDS -> initRealTimeOddsCell(listValue[column], row)
            BODY_CHECK_BOX -> initCheckBoxCell(listValue[column], row)
            BODY_OVERSEA_RECRNT_3_RACE -> initOverseaRecent3RaceCell(listValue[column])
            BODY_DISABLE_NO_BORDER -> initBodyDisableNoBorder(listValue[column])
            else -> initBasicCell(listValue[column].value)
        }
    }
}
