/* Stand-in for the JSON library under the name this code calls it by: a thin type that hands on to Gson. */
package d.b.a.y;

/** Makes a new instance of a type. */
public interface i_2<T> {
    T a();
}
