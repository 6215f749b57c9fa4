/* Stand-in for the JSON library under the name this code calls it by: a thin type that hands on to Gson. */
package d.b.a.a0;

/** The kind of the next JSON token, as Gson's reader names it. */
public enum b {
    BEGIN_ARRAY, END_ARRAY, BEGIN_OBJECT, END_OBJECT, NAME, STRING, NUMBER, BOOLEAN, NULL, END_DOCUMENT
}
