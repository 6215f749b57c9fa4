/* Stand-in for the JSON library under the name this code calls it by: a thin type that hands on to Gson. */
package d.b.a.y;

import com.google.gson.internal.ConstructorConstructor;

import java.util.Collections;

/** Finds how to construct a type: its no-argument constructor, else Gson's unsafe allocation. */
public final class c {
    private final ConstructorConstructor constructors = new ConstructorConstructor(Collections.emptyMap(), true, Collections.emptyList());

    public <T> i_2<T> a(d.b.a.z.a<T> type) {
        return constructors.get(type.token)::construct;
    }
}
