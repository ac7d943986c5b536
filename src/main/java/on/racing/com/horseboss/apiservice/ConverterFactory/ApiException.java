/*
 * Unchecked exception whose message and getErrorMessage both return the error text passed to the
 * constructor.
 */
package on.racing.com.horseboss.apiservice.ConverterFactory;

public class ApiException extends RuntimeException {
private String mErrorMessage;
	public ApiException(String errorCode, String errorMessage) {
		super(errorMessage);
		mErrorMessage = errorMessage;
	}

	public String getErrorMessage(){
		return mErrorMessage;
	}
}
