/*
 * Builds the cell lists for a race table of starters, which RaceTableFragment renders as a narrow
 * first table (horse number and name) beside a wider table of odds, draw, jockey, weights, rating
 * and age. Each getter rebuilds its lists from listData on every call, so changes to listData show
 * on the next build. The landscape getters compare getDp(landscapeScreenWidth) with totalWidth.
 * When the screen is wider, every column moves into the second table and the first table keeps
 * only placeholders. newInstance must set listData and callback before onCreate runs, because
 * onCreate invokes the callback.
 */
package on.racing.com.horseboss.ui.fragment

import android.os.Bundle
import on.racing.com.horseboss.R
import on.racing.com.horseboss.gson.Starter
import on.racing.com.horseboss.ui.tablecell.cellValue.BodyCellValue
import on.racing.com.horseboss.ui.tablecell.cellValue.CellType
import on.racing.com.horseboss.ui.tablecell.cellValue.HeaderCellValue

class RaceRankFragment : RaceTableFragment(), CellType {

	/**
	 * One entry per table row. Both tables index it the same way, so their row counts always
	 * match.
	 */
	var listData: ArrayList<Starter> = ArrayList()
	/**
	 * Sum of every header width: 110 for the first header (38 + 72) plus 518 for the main header.
	 * Any width change in the header lists must be reflected here.
	 */
	private val totalWidth = 628

	fun getTotalWidth() = totalWidth

	override fun onCreate(savedInstanceState: Bundle?){
    	super.onCreate(savedInstanceState)
    	// Invokes the callback stored by newInstance as soon as the fragment is created.
    	callback()
    }

	/**
	 * Uses context!!, so every header and landscape getter throws unless the fragment is attached
	 * to a context.
	 */
	override fun getFirstHeader(): MutableList<HeaderCellValue> {
		return mutableListOf<HeaderCellValue>().apply {
			add(HeaderCellValue(38,context!!.resources.getString(R.string.table_header_hrnum)))
			add(HeaderCellValue(72, context!!.resources.getString(R.string.table_header_hrname)))
		}
	}

	/**
	 * Thirteen headers in the same order as the thirteen cells of each getBody row. Adding or
	 * moving a column means changing both lists.
	 */
	override fun getHeader(): MutableList<HeaderCellValue> {
		return mutableListOf<HeaderCellValue>().apply {
			add(HeaderCellValue(40, HEADER_BASIC, context!!.resources.getString(R.string.table_header_win)))
			add(HeaderCellValue(40, HEADER_BASIC, context!!.resources.getString(R.string.table_header_place)))
			add(HeaderCellValue(55, HEADER_BASIC, context!!.resources.getString(R.string.table_header_blinker)))
			add(HeaderCellValue(28, HEADER_BASIC, context!!.resources.getString(R.string.table_header_drawno)))
			add(HeaderCellValue(83, HEADER_BASIC, context!!.resources.getString(R.string.table_header_jockey)))
			// Splits one header label across two columns: the first character is right-aligned
			// over the value column and the rest is left-aligned over the diff column. substring
			// throws if the resource string is empty.
			add(HeaderCellValue(33, HEADER_GRAVITY_RIGHT, context!!.resources.getString(R.string.table_header_weight).substring(0, 1)))
			add(HeaderCellValue(33, HEADER_GRAVITY_LEFT, context!!.resources.getString(R.string.table_header_weight).substring(1)))
			add(HeaderCellValue(38, HEADER_BASIC, context!!.resources.getString(R.string.table_header_stable)))
			add(HeaderCellValue(33, HEADER_GRAVITY_RIGHT, context!!.resources.getString(R.string.table_header_rating).substring(0, 1)))
			add(HeaderCellValue(33, HEADER_GRAVITY_LEFT, context!!.resources.getString(R.string.table_header_rating).substring(1)))
			add(HeaderCellValue(28, HEADER_BASIC, context!!.resources.getString(R.string.table_header_age)))
			// Same split, but after two characters. The label must have at least two characters or
			// substring(0, 2) throws.
			add(HeaderCellValue(37, HEADER_GRAVITY_RIGHT, context!!.resources.getString(R.string.table_header_hrweight).substring(0, 2)))
			add(HeaderCellValue(37, HEADER_GRAVITY_LEFT, context!!.resources.getString(R.string.table_header_hrweight).substring(2)))
		}
	}

	/**
	 * Gives the first-table cells explicit widths matching getFirstHeader (38 and 72). An empty
	 * listData yields an empty list.
	 */
	override fun getFirstBody(): MutableList<MutableList<BodyCellValue>> {
		return mutableListOf<MutableList<BodyCellValue>>().apply {
			listData.indices.forEach{ index ->
				add(mutableListOf<BodyCellValue>().apply {
					add(BodyCellValue(38, BODY_HRNUM, listData[index].hrno))
					add(BodyCellValue(72, BODY_HRNAME, listData[index].hrname_c))
				})
			}
		}
	}

	/**
	 * Body cells are built without widths.
	 */
	override fun getBody(): MutableList<MutableList<BodyCellValue>> {
		return mutableListOf<MutableList<BodyCellValue>>().apply {
			listData.indices.forEach { index ->
				add(mutableListOf<BodyCellValue>().apply {
					// Win-odds cell: a map with "value", "favor" and "drop", read by the BODY_ODDS
					// cell type.
					add(
						BodyCellValue(
							BODY_ODDS, mapOf(
							"value" to listData[index].odds,
							"favor" to listData[index].odds_favor,
							"drop" to listData[index].win_odds_drop
						))
					)
					// The place column uses place_odds_max as its value, with the place favor and
					// drop flags.
					add(
						BodyCellValue(
							BODY_ODDS, mapOf(
							"value" to listData[index].place_odds_max,
							"favor" to listData[index].place_odds_favor,
							"drop" to listData[index].place_odds_drop
						))
					)
					add(BodyCellValue(BODY_BASIC, listData[index].blinker))
					add(BodyCellValue(BODY_BASIC, listData[index].drawno))
					add(BodyCellValue(BODY_BASIC, listData[index].jockey))
					// Value and diff pairs (weight, rating, horse weight) use right gravity
					// followed by BODY_DIFF, so together they line up under the split right and
					// left header halves.
					add(BodyCellValue(BODY_GRAVITY_RIGHT, listData[index].weight))
					add(BodyCellValue(BODY_DIFF, listData[index].weight_diff))
					add(BodyCellValue(BODY_BASIC, listData[index].stable))
					add(BodyCellValue(BODY_GRAVITY_RIGHT, listData[index].rating))
					add(BodyCellValue(BODY_DIFF, listData[index].rate_diff))
					add(BodyCellValue(BODY_BASIC, listData[index].age))
					add(BodyCellValue(BODY_GRAVITY_RIGHT, listData[index].hrweight))
					add(BodyCellValue(BODY_DIFF, listData[index].hrwht_diff))
				})
			}
		}
	}

	override fun getFirstHeaderLandscape(): MutableList<HeaderCellValue> {
		// For example, at a width of 700, 700 > 628, so the first table gets one empty header. At
		// exactly 628 or less, the portrait layout is kept.
		if (getDp(landscapeScreenWidth) > totalWidth) {
			return mutableListOf<HeaderCellValue>().apply {
				add(HeaderCellValue())
			}
		} else {
			return getFirstHeader()
		}
	}

	/**
	 * In the wide case, the 13 portrait headers are preceded by the number and name headers,
	 * giving 15 columns of 628 total width.
	 */
	override fun getHeaderLandscape(): MutableList<HeaderCellValue> {
		if (getDp(landscapeScreenWidth) > totalWidth) {
			return mutableListOf<HeaderCellValue>().apply {
				add(HeaderCellValue(38, context!!.resources.getString(R.string.table_header_hrnum)))
				add(HeaderCellValue(72, context!!.resources.getString(R.string.table_header_hrname)))
				add(HeaderCellValue(40, HEADER_BASIC, context!!.resources.getString(R.string.table_header_win)))
				add(HeaderCellValue(40, HEADER_BASIC, context!!.resources.getString(R.string.table_header_place)))
				add(HeaderCellValue(55, HEADER_BASIC, context!!.resources.getString(R.string.table_header_blinker)))
				add(HeaderCellValue(28, HEADER_BASIC, context!!.resources.getString(R.string.table_header_drawno)))
				add(HeaderCellValue(83, HEADER_BASIC, context!!.resources.getString(R.string.table_header_jockey)))
				add(HeaderCellValue(33, HEADER_GRAVITY_RIGHT, context!!.resources.getString(R.string.table_header_weight).substring(0, 1)))
				add(HeaderCellValue(33, HEADER_GRAVITY_LEFT, context!!.resources.getString(R.string.table_header_weight).substring(1)))
				add(HeaderCellValue(38, HEADER_BASIC, context!!.resources.getString(R.string.table_header_stable)))
				add(HeaderCellValue(33, HEADER_GRAVITY_RIGHT, context!!.resources.getString(R.string.table_header_rating).substring(0, 1)))
				add(HeaderCellValue(33, HEADER_GRAVITY_LEFT, context!!.resources.getString(R.string.table_header_rating).substring(1)))
				add(HeaderCellValue(28, HEADER_BASIC, context!!.resources.getString(R.string.table_header_age)))
				add(HeaderCellValue(37, HEADER_GRAVITY_RIGHT, context!!.resources.getString(R.string.table_header_hrweight).substring(0, 2)))
				add(HeaderCellValue(37, HEADER_GRAVITY_LEFT, context!!.resources.getString(R.string.table_header_hrweight).substring(2)))
			}
		} else {
			return getHeader()
		}
	}

	override fun getFirstBodyLandscape(): MutableList<MutableList<BodyCellValue>> {
		if (getDp(landscapeScreenWidth) > totalWidth) {
			return mutableListOf<MutableList<BodyCellValue>>().apply {
				// One empty row per starter keeps the first table's row count equal to the body's,
				// even though it shows no cells.
				listData.indices.forEach { index ->
					add(mutableListOf<BodyCellValue>())
				}
			}
		} else {
			return getFirstBody()
		}
	}

	/**
	 * Must mirror getHeaderLandscape: in the wide case each row holds 15 cells, starting with
	 * number and name.
	 */
	override fun getBodyLandscape(): MutableList<MutableList<BodyCellValue>> {
		if (getDp(landscapeScreenWidth) > totalWidth) {
			return mutableListOf<MutableList<BodyCellValue>>().apply {
				listData.indices.forEach { index ->
					add(mutableListOf<BodyCellValue>().apply {
						// Unlike getFirstBody, these number and name cells carry no width.
						add(BodyCellValue(BODY_HRNUM, listData[index].hrno))
						add(BodyCellValue(BODY_HRNAME, listData[index].hrname_c))
						add(
							BodyCellValue(
								BODY_ODDS, mapOf(
								"value" to listData[index].odds,
								"favor" to listData[index].odds_favor,
								"drop" to listData[index].win_odds_drop
							))
						)
						add(
							BodyCellValue(
								BODY_ODDS, mapOf(
								"value" to listData[index].place_odds_max,
								"favor" to listData[index].place_odds_favor,
								"drop" to listData[index].place_odds_drop
							))
						)
						add(BodyCellValue(BODY_BASIC, listData[index].blinker))
						add(BodyCellValue(BODY_BASIC, listData[index].drawno))
						add(BodyCellValue(BODY_BASIC, listData[index].jockey))
						add(BodyCellValue(BODY_GRAVITY_RIGHT, listData[index].weight))
						add(BodyCellValue(BODY_DIFF, listData[index].weight_diff))
						add(BodyCellValue(BODY_BASIC, listData[index].stable))
						add(BodyCellValue(BODY_GRAVITY_RIGHT, listData[index].rating))
						add(BodyCellValue(BODY_DIFF, listData[index].rate_diff))
						add(BodyCellValue(BODY_BASIC, listData[index].age))
						add(BodyCellValue(BODY_GRAVITY_RIGHT, listData[index].hrweight))
						add(BodyCellValue(BODY_DIFF, listData[index].hrwht_diff))
					})
				}
			}
		} else {
			return getBody()
		}
	}

	companion object {

		/**
		 * Stores the list by reference rather than copying it, so later changes to that list
		 * appear the next time the cells are rebuilt.
		 */
		fun newInstance(list: ArrayList<Starter>, callback: ()-> Unit): RaceRankFragment = RaceRankFragment().apply {
			this.listData = list
			this.callback = callback
		}
	}
}
