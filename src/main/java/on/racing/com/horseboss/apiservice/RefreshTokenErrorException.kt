/*
 * Declares an unchecked exception with no message or fields, recognised by its type alone.
 */
package on.racing.com.horseboss.apiservice

class RefreshTokenErrorException:RuntimeException() {
}
