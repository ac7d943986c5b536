package on.racing.com.horseboss.gson.newsAndVideo

/**
 * Nothing reads a keyword's fields, so none are mapped.
 */
class Keyword
