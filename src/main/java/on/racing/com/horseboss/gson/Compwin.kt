/*
 * Holds two lists of Group and one list of WinOdd values.
 */
package on.racing.com.horseboss.gson

data class Compwin (
    val group_1: ArrayList<Group>,
    val group_2: ArrayList<Group>,
    val win_odds: ArrayList<WinOdd>
)
