/* Stand-in for the JSON library under the name this code calls it by: a thin type that hands on to Gson. */
package d.b.a;

import java.io.IOException;

/** A type adapter: b reads a value, d writes one. */
public abstract class v<T> {
    public abstract T b(d.b.a.a0.a in);

    public abstract void d(d.b.a.a0.c out, T value) throws IOException;
}
