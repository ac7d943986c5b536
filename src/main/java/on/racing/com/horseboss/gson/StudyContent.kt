package on.racing.com.horseboss.gson

/**
 * userRemark is outside the constructor, so equals, hashCode and copy ignore it.
 */
data class StudyContent(
        val hrname: String,
        val hrid: String,
        val hrno: String,
        val comment: List<StudyComment>
){
    // Gson may bypass the initializer and leave the field null
    var userRemark: String = "99"
        get() = field ?: "99"
}
