/* Stand-in for the JSON library under the name this code calls it by: a thin type that hands on to Gson. */
package d.b.a;

import java.lang.reflect.Field;

/** A field naming policy: the JSON name of a field. */
public interface e_2 {
    String a(Field field);
}
