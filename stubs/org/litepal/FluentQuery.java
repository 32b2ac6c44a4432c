/*
 * Replacement for LitePal's FluentQuery (org.litepal), not the real library: the query that
 * LitePal.where(..) returns, with only findFirst.
 */
package org.litepal;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Arrays;

public class FluentQuery {

    private final String[] conditions;

    FluentQuery(String[] conditions) {
        this.conditions = conditions;
    }

    /** The first matching row as a new T (fields set from the columns of the same name), or null. */
    public <T> T findFirst(Class<T> modelClass) {
        String where = conditions.length > 0 ? conditions[0] : null;
        String[] args = conditions.length > 1 ? Arrays.copyOfRange(conditions, 1, conditions.length) : null;
        SQLiteDatabase db = LitePal.openDatabase();
        try (Cursor cursor = db.query(LitePal.tableName(modelClass), null, where, args, null, null, null, "1")) {
            return cursor.moveToFirst() ? read(cursor, modelClass) : null;
        } finally {
            db.close();
        }
    }

    private static <T> T read(Cursor cursor, Class<T> modelClass) {
        try {
            Constructor<T> constructor = modelClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            T model = constructor.newInstance();
            for (Field field : modelClass.getDeclaredFields()) {
                int i = cursor.getColumnIndex(field.getName());
                if (i < 0 || cursor.isNull(i) || Modifier.isStatic(field.getModifiers())) continue;
                field.setAccessible(true);
                Class<?> type = field.getType();
                // Only int, long, boolean, double and String fields are filled; fields of other
                // types, such as float or Date, which real LitePal also reads, keep their default
                // values.
                if (type == int.class || type == Integer.class) field.set(model, cursor.getInt(i));
                else if (type == long.class || type == Long.class) field.set(model, cursor.getLong(i));
                else if (type == boolean.class || type == Boolean.class) field.set(model, cursor.getInt(i) != 0);
                else if (type == double.class || type == Double.class) field.set(model, cursor.getDouble(i));
                else if (type == String.class) field.set(model, cursor.getString(i));
            }
            return model;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("cannot fill " + modelClass.getName(), e);
        }
    }
}
