/*
 * Holds the screen name, category, action and label of one analytics event, built empty, from four
 * strings, or as a field-by-field copy of another instance.
 */
package on.racing.com.horseboss.data.gaAndUrchin

class GAData {
    var screenName: String = ""
    var category: String = ""
    var action: String = ""
    var label: String = ""

    constructor(){
        //No-op
    }

    constructor(
        screen: String,
        cat: String,
        act: String,
        lab: String
    ) {
        screenName = screen
        category = cat
        action = act
        label = lab
    }

    constructor(gaData: GAData) {
        screenName = gaData.screenName
        category = gaData.category
        action = gaData.action
        label = gaData.label
    }
}
