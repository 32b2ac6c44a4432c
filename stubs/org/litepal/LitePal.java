/*
 * Replacement for LitePal (org.litepal), not the real library: only the members this app calls,
 * over Android's SQLite. The database is the one assets/litepal.xml names; a table is the class's
 * simple name in lower case and its columns are the class's field names.
 */
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.util.Locale;

public class LitePal {

    private static Context context;

    /** Keeps the context; the database is opened only when it is first used. */
    public static void initialize(Context context) {
        LitePal.context = context.getApplicationContext();
    }

    /** conditions[0] is the where clause with ? marks, the rest are its bound arguments. */
    public static FluentQuery where(String... conditions) {
        return new FluentQuery(conditions);
    }

    /** Sets values on the row whose id is given; returns the number of rows changed. */
    public static int update(Class<?> modelClass, ContentValues values, long id) {
        SQLiteDatabase db = openDatabase();
        try {
            return db.update(tableName(modelClass), values, "id = ?", new String[]{String.valueOf(id)});
        } finally {
            db.close();
        }
    }

    static String tableName(Class<?> modelClass) {
        return modelClass.getSimpleName().toLowerCase(Locale.ROOT);
    }

    /** Opens the existing database file (the app puts it in place); never creates it. */
    static SQLiteDatabase openDatabase() {
        String path = context.getDatabasePath(databaseName()).getPath();
        return SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READWRITE);
    }

    /** The value of <dbname value="..."/> in assets/litepal.xml, with ".db" added. */
    private static String databaseName() {
        try (InputStream in = context.getAssets().open("litepal.xml")) {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, "UTF-8");
            while (parser.next() != XmlPullParser.END_DOCUMENT) {
                if (parser.getEventType() == XmlPullParser.START_TAG && "dbname".equals(parser.getName())) {
                    String name = parser.getAttributeValue(null, "value");
                    return name.endsWith(".db") ? name : name + ".db";
                }
            }
        } catch (Exception e) {
            throw new RuntimeException("cannot read assets/litepal.xml", e);
        }
        throw new IllegalStateException("assets/litepal.xml names no dbname");
    }
}
