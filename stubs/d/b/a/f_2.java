/* Stand-in for the JSON library under the name this code calls it by: a thin type that hands on to Gson. */
package d.b.a;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.bind.ReflectiveTypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Field;

/**
 * The JSON entry point: classes that Gson would bind field by field go through the reflective
 * factory d.b.a.y.n.i_2; strings, numbers, booleans, collections and maps through Gson's own adapters.
 */
public final class f_2 {
    private final w reflective = new d.b.a.y.n.i_2(new d.b.a.y.c(), Field::getName, new d.b.a.y.d_2(), new d.b.a.y.n.d_2());
    private final Gson gson = new GsonBuilder().registerTypeAdapterFactory(new TypeAdapterFactory() {
        @Override
        @SuppressWarnings("unchecked")
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            if (!(gson.getDelegateAdapter(this, type) instanceof ReflectiveTypeAdapterFactory.Adapter)) {
                return null;
            }
            v<T> adapter = reflective.a(f_2.this, (d.b.a.z.a<T>) d.b.a.z.a.b(type.getType()));
            return new TypeAdapter<T>() {
                @Override
                public void write(JsonWriter out, T value) throws IOException {
                    adapter.d(new d.b.a.a0.c(out), value);
                }

                @Override
                public T read(JsonReader in) {
                    return adapter.b(new d.b.a.a0.a(in));
                }
            };
        }
    }).create();

    public <T> v<T> j(d.b.a.z.a<T> type) {
        TypeAdapter<T> adapter = gson.getAdapter(type.token);
        return new v<T>() {
            @Override
            public T b(d.b.a.a0.a in) {
                try {
                    return adapter.read(in.reader);
                } catch (IOException e) {
                    throw new JsonIOException(e);
                }
            }

            @Override
            public void d(d.b.a.a0.c out, T value) throws IOException {
                adapter.write(out.writer, value);
            }
        };
    }
}
