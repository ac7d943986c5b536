/*
 * Holds one content row of string fields, the element type of ProDividend's content list.
 */
package on.racing.com.horseboss.gson

/**
 * Every field is a required String with no default; as a data class, equals and hashCode compare
 * all twelve values.
 */
data class ProDividendContent(val drawno:String,
                     val jockey:String,
                     val blinker:String,
                     val timetot:String,
                     val buyyear:String,
                     val differby:String,
                     val hrname:String,
                     val hrid:String,
                     val hrno:String,
                     val stable:String,
                     val orderE:String,
                     val section:String)
