/*
 * SQLite helper for a ranking table; the caller supplies the database name and version. onCreate
 * builds the table on the first open, and onUpgrade does nothing, so raising the version keeps the
 * existing schema.
 */
package recognizing.images.based.view.removegame;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.annotation.Nullable;

public class RankDatabaseHelper extends SQLiteOpenHelper {
    public RankDatabaseHelper(@Nullable Context context, @Nullable String name, @Nullable SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // 创建表
        String sql = "create table rank(id integer primary key autoincrement,name text,time integer,photo integer)";
        // Each row holds a name, a time and a photo stored as an integer, and autoincrement
        // assigns the id.
        db.execSQL(sql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
