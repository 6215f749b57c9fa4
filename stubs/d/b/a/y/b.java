/* Stand-in for the JSON library under the name this code calls it by: a thin type that hands on to Gson. */
package d.b.a.y;

import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.Type;

/** Type resolution: resolves a type's variables against the type that declares it. */
public final class b {
    public static Type p(Type context, Class<?> contextRawType, Type toResolve) {
        return $Gson$Types.resolve(context, contextRawType, toResolve);
    }
}
