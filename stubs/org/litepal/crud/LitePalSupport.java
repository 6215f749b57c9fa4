/* Stand-in for the LitePal ORM, which no registry serves: the base of its models. */
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;

import java.io.Serializable;
import java.lang.reflect.Field;

import org.litepal.LitePal;

/** A model saved to its table; a subclass keeps its row id in a long field named id. */
public class LitePalSupport implements Serializable {

    /** Inserts a new model and sets its id, or updates the row of one already saved. */
    public boolean save() {
        try {
            ContentValues values = new ContentValues();
            for (Field field : LitePal.columns(getClass())) {
                Object value = field.get(this);
                values.put(field.getName(), value instanceof Boolean ? ((Boolean) value ? "1" : "0") : value == null ? null : String.valueOf(value));
            }
            // The id is set with setLong, which fails on an int field, while LitePal accepts an
            // int or long id.
            Field id = idField(getClass());
            String table = getClass().getSimpleName();
            if (id.getLong(this) > 0) {
                return LitePal.database(getClass()).update(table, values, "id=?", new String[]{String.valueOf(id.getLong(this))}) == 1;
            }
            long rowId = LitePal.database(getClass()).insert(table, null, values);
            id.setLong(this, rowId);
            return rowId != -1;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The model of the cursor's current row. */
    public static <T> T read(Class<T> modelClass, Cursor cursor) {
        try {
            T model = modelClass.newInstance();
            for (Field field : LitePal.columns(modelClass)) {
                int column = cursor.getColumnIndexOrThrow(field.getName());
                Class<?> type = field.getType();
                if (type == String.class) {
                    field.set(model, cursor.getString(column));
                } else if (type == boolean.class) {
                    field.setBoolean(model, cursor.getInt(column) != 0);
                } else if (type == long.class) {
                    field.setLong(model, cursor.getLong(column));
                } else {
                    // Any other type is read as an int, so float or double fields lose fractions,
                    // unlike LitePal.
                    field.setInt(model, cursor.getInt(column));
                }
            }
            idField(modelClass).setLong(model, cursor.getLong(cursor.getColumnIndexOrThrow("id")));
            return model;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Field idField(Class<?> modelClass) throws NoSuchFieldException {
        Field id = modelClass.getDeclaredField("id");
        id.setAccessible(true);
        return id;
    }
}
