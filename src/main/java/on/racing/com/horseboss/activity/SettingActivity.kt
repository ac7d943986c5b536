package on.racing.com.horseboss.activity

/**
 * Request codes must stay distinct so results can be told apart.
 */
private const val CHANGE_PASSWORD_REQUEST_CODE = 3
private const val REQUEST_DELETE_ACCOUNT = 5
private const val UPDATE_DIALOG_REQUEST_CODE = 1
