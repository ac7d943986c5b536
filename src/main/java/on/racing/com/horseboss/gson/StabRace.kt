/*
 * Holds one record of sixteen read-only String properties; no value is parsed, checked or
 * converted, so every field stays exactly the text it was built with.
 */
package on.racing.com.horseboss.gson

/**
 * As a data class, equality, hashCode, toString and copy cover all sixteen properties, so any two
 * records differing in one field are unequal.
 */
data class StabRace ( val racedate : String ,
                val wincnt1 : String ,
                val wincnt2 : String ,
                val wincnt3 : String ,
                val wincntl : String ,
                val stababb : String ,
                val raceno : String ,
                val hrno : String ,
                val hrname_c : String ,
                val l_withdraw : String ,
                val stable_name : String ,
                val trumpcard : String ,
                val prefer : String ,
                val prority : String ,
                val order_e : String ,
                val gen_date : String)
