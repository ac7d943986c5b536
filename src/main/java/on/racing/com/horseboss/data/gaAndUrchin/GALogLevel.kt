/*
 * Three constants, FULL, ONLY_SCREEN_NAME and WITHOUT_SCREEN_NAME, with no fields or methods.
 */
package on.racing.com.horseboss.data.gaAndUrchin

enum class GALogLevel {
    FULL,
    ONLY_SCREEN_NAME,
    WITHOUT_SCREEN_NAME
}
