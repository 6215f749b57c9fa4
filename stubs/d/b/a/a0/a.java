/* Stand-in for the JSON library under the name this code calls it by: a thin type that hands on to Gson. */
package d.b.a.a0;

import com.google.gson.JsonIOException;
import com.google.gson.stream.JsonReader;

import java.io.IOException;

/** A JSON reader over Gson's; I/O errors come out as Gson's JsonIOException. */
public final class a {
    public final JsonReader reader;

    public a(JsonReader reader) {
        this.reader = reader;
    }

    public b a0() {
        return io(() -> b.valueOf(reader.peek().name()));
    }

    public void W() {
        io(() -> { reader.nextNull(); return null; });
    }

    public void b() {
        io(() -> { reader.beginObject(); return null; });
    }

    public boolean I() {
        return io(reader::hasNext);
    }

    public String U() {
        return io(reader::nextName);
    }

    public void k0() {
        io(() -> { reader.skipValue(); return null; });
    }

    public void u() {
        io(() -> { reader.endObject(); return null; });
    }

    private interface Step<R> {
        R run() throws IOException;
    }

    private static <R> R io(Step<R> step) {
        try {
            return step.run();
        } catch (IOException e) {
            throw new JsonIOException(e);
        }
    }
}
