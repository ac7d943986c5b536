/*
 * Empty class with no fields or methods; instances carry no data.
 */
package on.racing.com.horseboss.ui.ContentViewProvider.bean;

public class ContentPlaceholder {

}
