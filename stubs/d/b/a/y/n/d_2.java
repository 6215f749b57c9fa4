/* Stand-in for the JSON library under the name this code calls it by: a thin type that hands on to Gson. */
package d.b.a.y.n;

import d.b.a.f_2;
import d.b.a.v;
import d.b.a.w;

/** Makes the adapter that a field's d.b.a.x.b annotation names: an adapter, or a factory asked for the field's type. */
public final class d_2 {
    public v<?> b(d.b.a.y.c constructors, f_2 context, d.b.a.z.a<?> type, d.b.a.x.b annotation) {
        Object instance = constructors.a(d.b.a.z.a.b(annotation.value())).a();
        if (instance instanceof v) {
            return (v<?>) instance;
        }
        if (instance instanceof w) {
            return ((w) instance).a(context, type);
        }
        throw new IllegalArgumentException(annotation.value().getName() + " is neither an adapter nor an adapter factory");
    }
}
