/* Stand-in for the JSON library under the name this code calls it by: a thin type that hands on to Gson. */
package d.b.a.y.n;

import d.b.a.f_2;
import d.b.a.v;

import java.io.IOException;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

/** Writes a value with the adapter of its runtime type where that is more specific than the declared one. */
final class m<T> extends v<T> {
    private final f_2 context;
    private final v<T> delegate;
    private final Type type;

    m(f_2 context, v<T> delegate, Type type) {
        this.context = context;
        this.delegate = delegate;
        this.type = type;
    }

    @Override
    public T b(d.b.a.a0.a in) {
        return delegate.b(in);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void d(d.b.a.a0.c out, T value) throws IOException {
        boolean runtime = value != null && value.getClass() != type && (type instanceof Class || type instanceof TypeVariable);
        v<T> adapter = runtime ? (v<T>) context.j(d.b.a.z.a.b(value.getClass())) : delegate;
        adapter.d(out, value);
    }
}
