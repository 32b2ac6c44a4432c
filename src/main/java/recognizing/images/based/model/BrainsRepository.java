/*
 * Reads rows from a SQLite database bundled as an asset. openDatabase copies xiaomi_weathertype.db
 * into the app's database folder on first use and opens that copy. The two static queries each
 * open their own handle through it, read rows into new model objects and then close the handle.
 * getAll returns BrainsModel rows from brainsmodel, and findByTags returns DataModel rows from
 * staticmodel whose tags contain a keyword.
 */
package recognizing.images.based.model;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import recognizing.images.based.App;
import recognizing.images.based.entity.BrainsModel;
import recognizing.images.based.entity.DataModel;

public class BrainsRepository {

    /**
     * Reads every brainsmodel row with its id, mapping title into answer and content into content.
     * Errors are swallowed, giving a partial or empty list.
     */
    public static List<BrainsModel> getAll() {
        List<BrainsModel> datam = new ArrayList<>();
        // The context comes from App.getInstance(), so callers need none.
        SQLiteDatabase sqliteDatabase = new BrainsRepository().openDatabase(App.getInstance());
        Cursor cursor = null;
        try {
            cursor = sqliteDatabase.rawQuery("select * from brainsmodel", new String[0]);
            if (null != cursor && cursor.moveToFirst()) {
                do {
                    BrainsModel info = new BrainsModel();
                    info.setAnswer(cursor.getString(cursor.getColumnIndex("title")));
                    info.setContent(cursor.getString(cursor.getColumnIndex("content")));
                    info.id = cursor.getInt(cursor.getColumnIndex("id"));
                    datam.add(info);
                } while (cursor.moveToNext());
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) cursor.close();
        }
        sqliteDatabase.close();
        return datam;
    }

    public static List<DataModel> findByTags(String keyword) {
        SQLiteDatabase sqliteDatabase = new BrainsRepository().openDatabase(App.getInstance());
        Cursor cursor;
        // The keyword is wrapped in % wildcards and bound as a parameter, so "tea" also matches
        // tags such as "green tea set"; at most 70 rows come back.
        cursor = sqliteDatabase.rawQuery("select * from staticmodel where tags like ? limit 70", new String[]{"%" + keyword + "%"});
        List<DataModel> datam = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {
                DataModel info = new DataModel();
                // Columns are renamed on the way in: bigpicture goes into content, smallpicture
                // into img and type2 into movieType.
                info.title = (cursor.getString(cursor.getColumnIndex("title")));
                info.content = (cursor.getString(cursor.getColumnIndex("bigpicture")));
                info.img = cursor.getString(cursor.getColumnIndex("smallpicture"));
                info.movieType = cursor.getString(cursor.getColumnIndex("type2"));
                datam.add(info);
            } while (cursor.moveToNext());
        }
        cursor.close();
        sqliteDatabase.close();
        return datam;
    }

    /**
     * Uses the same copy-on-first-use scheme as CityCodeUtils, but in the folder the context gives
     * for its databases and with a different database file.
     */
    public SQLiteDatabase openDatabase(Context context) {
        // The folder is taken as the parent of the path the context gives for this file name, and
        // the file path is rebuilt from that folder.
        String path = context.getDatabasePath("xiaomi_weathertype.db").getParent();
        String pathStr = path + "/" + "xiaomi_weathertype.db";
        File file = new File(pathStr);
        if (file.exists()) {
            Log.i("test", "存在数据库");
            SQLiteDatabase database = SQLiteDatabase.openOrCreateDatabase(file, null);
            return database;

        } else {
            File pathField = new File(path);
            Log.i("test", "pathStr=" + pathField);
            // mkdir creates only the last folder level; its result is only logged, and the copy is
            // tried either way.
            boolean mkdir = pathField.mkdir();
            Log.i("test", mkdir ? "创建成功" : "创建失败");

            try {
                InputStream stream = context.getAssets().open("xiaomi_weathertype.db");
                Log.i("test", stream + "");
                FileOutputStream fos = new FileOutputStream(file);
                // The asset is copied in 1024-byte chunks until read returns no more bytes.
                byte[] buffer = new byte[1024];
                int count = 0;
                while ((count = stream.read(buffer)) > 0) {
                    fos.write(buffer, 0, count);
                }
                fos.flush();
                fos.close();
                stream.close();

                // The recursive call finds the new copy and opens it through the exists branch.
                return openDatabase(context);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Reached only when reading the asset or writing the copy throws IOException.
        return null;
    }


}
