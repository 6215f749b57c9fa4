/* Stand-in for the JSON library under the name this code calls it by: a thin type that hands on to Gson. */
package d.b.a.y.o;

import java.lang.reflect.AccessibleObject;

/** Makes fields accessible to reflection. */
public final class b {
    private static final b INSTANCE = new b();

    public static b a() {
        return INSTANCE;
    }

    public void b(AccessibleObject member) {
        member.setAccessible(true);
    }
}
