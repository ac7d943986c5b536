/*
 * Holds a nullable list of Detail entries.
 */
package on.racing.com.horseboss.gson.island

data class ProConf(

	val details: List<Detail>?
) {
	/**
	 * The no-argument constructor sets details to an empty list rather than null.
	 */
	constructor() : this(emptyList())
}
