/*
 * Wraps one named SharedPreferences file, opened in private mode, with typed getters and setters.
 * Each call fetches the preferences from the context again. Setters save with apply, which writes
 * to disk in the background. The store also shows a short toast through the same context saying
 * the network is busy.
 */
package recognizing.images.based.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

public class PrefStore {

    private final Context context;
    private final String name;

    public PrefStore(Context context, String name) {
        this.context = context;
        this.name = name;
    }

    private SharedPreferences.Editor edit() {
        return prefs().edit();
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public int getInt(String key, int defValue) {
        return prefs().getInt(key, defValue);
    }

    public String getString(String key, String defValue) {
        return prefs().getString(key, defValue);
    }


    public boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    /**
     * apply returns before the disk write, but later reads through this store already see the new
     * value.
     */
    public void  putInt(String key, int value) {
        edit().putInt(key, value).apply();
    }

    public void  putString(String key, String value) {
        edit().putString(key, value).apply();
    }


    public void  putBoolean(String key, boolean value) {
        edit().putBoolean(key, value).apply();
    }

    public void showBusyToast() {
        Toast.makeText(context, "网络繁忙，请稍后再试", Toast.LENGTH_SHORT).show();
    }
}
