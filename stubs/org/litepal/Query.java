/* Stand-in for the LitePal ORM, which no registry serves: its query object. */
package org.litepal;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.LitePalSupport;

/** Rows that match the conditions, oldest first. */
public class Query {
    private final String conditions;
    private final String[] values;

    Query(String conditions, String[] values) {
        this.conditions = conditions;
        this.values = values;
    }

    public <T> List<T> find(Class<T> modelClass) {
        return find(modelClass, null);
    }

    public <T> T findFirst(Class<T> modelClass) {
        List<T> models = find(modelClass, "1");
        return models.isEmpty() ? null : models.get(0);
    }

    private <T> List<T> find(Class<T> modelClass, String limit) {
        List<T> models = new ArrayList<>();
        // Rows always come back sorted by id here, unlike LitePal, which applies an order only
        // after order() is called.
        try (Cursor cursor = LitePal.database(modelClass).query(modelClass.getSimpleName(), null, conditions, values, null, null, "id", limit)) {
            while (cursor.moveToNext()) {
                models.add(LitePalSupport.read(modelClass, cursor));
            }
        }
        return models;
    }
}
