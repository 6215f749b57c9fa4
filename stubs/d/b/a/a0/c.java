/* Stand-in for the JSON library under the name this code calls it by: a thin type that hands on to Gson. */
package d.b.a.a0;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/** A JSON writer over Gson's. */
public final class c {
    public final JsonWriter writer;

    public c(JsonWriter writer) {
        this.writer = writer;
    }

    public void N() throws IOException {
        writer.nullValue();
    }

    public void n() throws IOException {
        writer.beginObject();
    }

    public void I(String name) throws IOException {
        writer.name(name);
    }

    public void u() throws IOException {
        writer.endObject();
    }
}
