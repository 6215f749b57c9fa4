/* Stand-in for the JSON library under the name this code calls it by: a thin type that hands on to Gson. */
package d.b.a.x;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** The JSON name of a field, and alternate names that are read too. */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface c {
    String value();

    String[] alternate() default {};
}
