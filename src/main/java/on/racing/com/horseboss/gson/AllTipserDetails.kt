/*
 * Carries per-race entries and two date strings, with helpers that wrap it in an AllTipser or keep
 * one race's entries.
 */
package on.racing.com.horseboss.gson

data class AllTipserDetails (
    val content: ArrayList<AllTipserDetailsContent>,
    val racedate: String,
    val gen_date: String)
{
    companion object{
        fun AllTipserDetails.toAllTipser(): AllTipser {
            // Amount and date stay empty; only the details are filled.
            return AllTipser("",this,"")
        }

        fun AllTipserDetails.filterRace(currentRace :Int):AllTipserDetails{
            var racedate  = this.racedate
            var gen_date = this.gen_date
            var content:ArrayList<AllTipserDetailsContent> = ArrayList()
            // currentRace counts from zero while raceno is matched as text counting from one, so
            // currentRace 0 keeps entries whose raceno is "1"; padded text like "01" fails the
            // match.
            content.addAll(this.content.filter { allTipserDetailsContent -> allTipserDetailsContent.raceno == (currentRace+1).toString() })
            return AllTipserDetails(content, racedate, gen_date)

        }

    }
}
