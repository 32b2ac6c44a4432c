/*
 * Same pattern as PrefStore, but only for strings: a named private SharedPreferences file, fetched
 * from the context on each call, with writes saved by apply.
 */
package recognizing.images.based.model;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsStore {

    private final Context context;
    private final String name;

    public PrefsStore(Context context, String name) {
        this.context = context;
        this.name = name;
    }

    private SharedPreferences.Editor edit() {
        return prefs().edit();
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public String getString(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    public void putString(String key, String value) {
        edit().putString(key, value).apply();
    }

}
