/*
 * Holds one article body string for the article row binder.
 */
package on.racing.com.horseboss.ui.ContentViewProvider.bean

class ContentArticle(var article: String)
