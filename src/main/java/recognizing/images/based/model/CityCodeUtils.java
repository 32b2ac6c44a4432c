/*
 * Looks up a city's code in a bundled SQLite database. getCityCode cleans the name, opens the
 * database through openDatabase, reads city_num from the first citys row whose name matches, and
 * then closes the cursor and the database. On first use, openDatabase copies xiaomi_weather.db
 * from the assets into App's database folder; after that it opens the existing copy.
 */
package recognizing.images.based.model;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import recognizing.images.based.App;

public class CityCodeUtils {
    public static String getCityCode(String cityName) {
        // Null or empty names return null without opening the database.
        if(TextUtils.isEmpty(cityName))return null;
        // Every 市 is removed before the lookup, so 北京市 is queried as 北京.
        if(cityName.contains("市"))cityName = cityName.replace("市","");
        SQLiteDatabase weatherDatabase = new CityCodeUtils().openDatabase(App.getInstance());
        Cursor cursor;
        cursor = weatherDatabase.rawQuery("select * from citys where name=?", new String[]{cityName});
        // Stays null when no row has that name.
        String city_num = null;
        if (cursor.moveToFirst()) {
            city_num = cursor.getString(cursor.getColumnIndex("city_num"));
        }
        cursor.close();
        weatherDatabase.close();
        return city_num;
    }

    public SQLiteDatabase openDatabase(Context context) {

        // The folder comes from App.getDatabaseDir, not from the context passed in; the context is
        // used only to open the asset.
        String path = App.getInstance().getDatabaseDir();
        String pathStr = path + "/" + "xiaomi_weather.db";
        File file = new File(pathStr);
        if (file.exists()) {
            SQLiteDatabase database = SQLiteDatabase.openOrCreateDatabase(file, null);
            return database;
        } else {
            File pathField = new File(path);
            pathField.mkdir();
            try {
                InputStream stream = context.getAssets().open("xiaomi_weather.db");
                FileOutputStream fos = new FileOutputStream(file);
                byte[] buffer = new byte[1024];
                int count = 0;
                while ((count = stream.read(buffer)) > 0) {
                    fos.write(buffer, 0, count);
                }
                fos.flush();
                fos.close();
                stream.close();
                // The recursive call now finds the copied file and opens it.
                return openDatabase(context);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}
