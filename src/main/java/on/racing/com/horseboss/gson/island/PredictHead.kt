/*
 * Mutable holder for race date, venue and race list; every field starts null.
 */
package on.racing.com.horseboss.gson.island

class PredictHead{
	var racedate: String? = null
	var venue: String? = null
	var gen_date: String? = null
	var content : List<PredictHeadContent>? = null
}
