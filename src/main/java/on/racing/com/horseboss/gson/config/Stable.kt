package on.racing.com.horseboss.gson.config

/**
 * Nothing reads a stable entry's fields, so none are mapped.
 */
class Stable
