/*
 * A started service that loops one background music clip. The first onStartCommand creates and
 * starts a looping player, and onDestroy releases it. onBind throws, so the service cannot be
 * bound.
 */
package recognizing.images.based.view.removegame;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.IBinder;

import enavzw.fayqdv.com.lpbsmi.one.R;

public class MyService extends Service {
    MediaPlayer player = null;

    public MyService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        if (player != null) {
            player.release();
        }
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // While a player exists, later start requests leave it playing instead of creating another
        // one.
        if (player == null) {
            player = MediaPlayer.create(MyService.this, R.raw.merrychristmas);
            if (!player.isLooping()) {
                player.setLooping(true);
            }
            player.start();
        }
        return super.onStartCommand(intent, flags, startId);
    }
}
