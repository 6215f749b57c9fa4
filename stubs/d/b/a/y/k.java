/* Stand-in for the JSON library under the name this code calls it by: a thin type that hands on to Gson. */
package d.b.a.y;

import com.google.gson.internal.Primitives;

import java.lang.reflect.Type;

/** Primitive types. */
public final class k {
    public static boolean a(Type type) {
        return Primitives.isPrimitive(type);
    }
}
