/*
 * Holds one study entry as an immutable record of twenty-five String fields, with equals,
 * hashCode, copy and toString generated from all of them.
 */
package on.racing.com.horseboss.gson

/**
 * Numbers and dates also stay Strings, so callers must parse them; no field has a default.
 */
data class Study (
        val racedate: String,
        val raceno: String,
        val hrno: String,
        val hrid: String,
        val hrname_c: String,
        val jockey: String,
        val stabb: String,
        val vs: String,
        val gate: String,
        val tips: String,
        val change_jockey: String,
        val change_blinker: String,
        val drawno: String,
        val change_stable: String,
        val jockey_horse: String,
        val trump: String,
        val prefer: String,
        val jockey_rate: String,
        val stable_rate: String,
        val morn_mark: String,
        val best_time: String,
        val distance_result: String,
        val condition_result: String,
        val running_position: String,
        val gen_date: String
        )
