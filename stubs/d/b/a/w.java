/* Stand-in for the JSON library under the name this code calls it by: a thin type that hands on to Gson. */
package d.b.a;

/** A type adapter factory: the adapter for a type, or null when the factory does not handle it. */
public interface w {
    <T> v<T> a(f_2 json, d.b.a.z.a<T> type);
}
