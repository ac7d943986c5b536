/*
 * Marker annotation for types, kept only in source and dropped at compile time.
 */
package on.racing.com.horseboss.support;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.TYPE})
@Retention(RetentionPolicy.SOURCE)
public @interface ProUI {
}
