/* Stand-in for the JSON library under the name this code calls it by: a thin type that hands on to Gson. */
package d.b.a.z;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/** A type token: the full type and its raw class. */
public final class a<T> {
    public final TypeToken<T> token;

    private a(TypeToken<T> token) {
        this.token = token;
    }

    public static a<?> b(Type type) {
        return new a<>(TypeToken.get(type));
    }

    public Class<? super T> c() {
        return token.getRawType();
    }

    public Type e() {
        return token.getType();
    }
}
