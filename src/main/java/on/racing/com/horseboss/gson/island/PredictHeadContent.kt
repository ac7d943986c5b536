/*
 * Holds a single race number as a mutable string.
 */
package on.racing.com.horseboss.gson.island

class PredictHeadContent(
	var raceno: String){
}
