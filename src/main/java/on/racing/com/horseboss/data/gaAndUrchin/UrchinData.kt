/*
 * Holds a tag and title pair, built empty, from two strings, or copied field by field from another
 * instance.
 */
package on.racing.com.horseboss.data.gaAndUrchin

class UrchinData {
    var tag: String = ""
    var title: String = ""

    constructor(){
        //No-op
    }

    constructor( _tag: String,  _title: String) {
        tag = _tag
        title = _title
    }

    constructor(urchinData: UrchinData) {
        tag = urchinData.tag
        title = urchinData.title
    }
}
