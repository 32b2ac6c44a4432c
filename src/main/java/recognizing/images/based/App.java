/*
 * Application subclass that publishes itself through a static field, sets up multidex, and starts
 * the storage, UI and analytics libraries when the process starts. Other screens reach it through
 * getInstance() for shared helpers: copying text to the clipboard, sharing text through a chooser,
 * and building folder paths for databases and saved pictures. getInstance() returns null until
 * onCreate has run.
 */
package recognizing.images.based;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.widget.Toast;

import androidx.multidex.MultiDex;

import com.qmuiteam.qmui.arch.QMUISwipeBackActivityManager;
import com.umeng.commonsdk.UMConfigure;

import org.litepal.LitePal;

import enavzw.fayqdv.com.lpbsmi.one.R;

import java.io.File;

import recognizing.images.based.ad.AdConfig;
import recognizing.images.based.model.BrainsRepository;
import recognizing.images.based.model.CityCodeUtils;
import recognizing.images.based.model.StartupHelper;

public class App extends Application {

    /**
     * Set in onCreate, so anything that reads it before then gets null.
     */
    private static App instance;

    public static App getInstance() {
        return instance;
    }

    public void copyText(String text) {
        ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        ClipData cd = ClipData.newPlainText("text", text);
        cmb.setPrimaryClip(cd);
        Toast.makeText(this, "复制成功~", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install has to run here, before onCreate, so classes in secondary dex files can
        // load when onCreate starts the libraries.
        MultiDex.install(this);
    }

    public String getDatabaseDir() {
        // Takes the parent of the external cache folder and appends "/databases", giving a
        // databases folder next to that cache folder.
        return getExternalCacheDir().getParent()  + "/databases";
    }

    public String getSaveDir() {
        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/"
                + getText(R.string.app_name);
        // Whether the folder exists is only printed, and the path is returned either way.
        File dir = new File(path);
        // mkdirs also creates any missing parent folders, and it returns false when the folder
        // already exists; exists() covers that case.
        System.out.println(dir.mkdirs() || dir.exists());
        return path;
    }

    public void shareText(Context ctx, String text) {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, text);
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The chooser title is the app name, and the chosen app gets the text as EXTRA_TEXT.
        ctx.startActivity(Intent.createChooser(shareIntent, ctx.getString(R.string.app_name)));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the other startup steps so that getInstance() already works for them;
        // the two openDatabase calls below also receive this instance.
        instance = this;
        UMConfigure.setLogEnabled(true);
        LitePal.initialize(this);
        QMUISwipeBackActivityManager.init(this);
        StartupHelper.init(this);
        new CityCodeUtils().openDatabase(instance);
        new BrainsRepository().openDatabase(instance);
        // This only pre-initializes analytics with the configured key and the channel string
        // resource.
        UMConfigure.preInit(this, AdConfig.umengKey, getString(R.string.channel));
    }

}
