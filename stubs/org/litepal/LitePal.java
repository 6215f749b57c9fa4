/* Stand-in for the LitePal ORM, which no registry serves: a small mapper over Android's SQLite. */
package org.litepal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Each model class gets a table of its simple name: an id column, and a column per field of the
 * same name (text for strings, integer for numbers and booleans, a boolean stored as 0 or 1).
 */
public class LitePal {
    private static SQLiteDatabase database;
    private static final Set<Class<?>> created = new HashSet<>();

    public static void initialize(Context context) {
        // Always litepal.db; LitePal itself takes the database name and version from litepal.xml.
        database = context.openOrCreateDatabase("litepal.db", Context.MODE_PRIVATE, null);
        created.clear();
    }

    /** Conditions with ? placeholders, and the values bound to them in order. */
    public static Query where(String conditions, String... values) {
        return new Query(conditions, values);
    }

    public static int delete(Class<?> modelClass, long id) {
        return database(modelClass).delete(modelClass.getSimpleName(), "id=?", new String[]{String.valueOf(id)});
    }

    /** The database, with the table of modelClass created on first use. */
    public static SQLiteDatabase database(Class<?> modelClass) {
        // Tables are only created, never altered, so fields added later get no column; LitePal
        // upgrades tables when the configured version rises.
        if (created.add(modelClass)) {
            StringBuilder sql = new StringBuilder("create table if not exists " + modelClass.getSimpleName() + " (id integer primary key autoincrement");
            for (Field field : columns(modelClass)) {
                sql.append(", ").append(field.getName()).append(field.getType() == String.class ? " text" : " integer");
            }
            database.execSQL(sql.append(")").toString());
        }
        return database;
    }

    /** The fields stored as columns: every declared instance field but id. */
    public static List<Field> columns(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Field field : modelClass.getDeclaredFields()) {
            int modifiers = field.getModifiers();
            if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers) && !field.getName().equals("id")) {
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }
}
