/* Stand-in for the JSON library under the name this code calls it by: a thin type that hands on to Gson. */
package d.b.a.y;

import com.google.gson.internal.Excluder;

import java.lang.reflect.Field;

/** Gson's default exclusion: static and transient fields, anonymous and local classes. */
public final class d_2 {
    public boolean c(Class<?> type, boolean serialize) {
        return Excluder.DEFAULT.excludeClass(type, serialize);
    }

    public boolean f(Field field, boolean serialize) {
        return Excluder.DEFAULT.excludeField(field, serialize);
    }
}
