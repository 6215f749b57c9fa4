/* Stand-in for the JSON library under the name this code calls it by: a thin type that hands on to Gson. */
package d.b.a;

/** Gson's JsonParseException for JSON that does not fit: a reader state error while reading. */
public class t extends com.google.gson.JsonParseException {
    public t(Throwable cause) {
        super(cause);
    }
}
