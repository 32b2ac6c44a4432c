/*
 * Plays one short sound per intent on the IntentService worker thread. The clip is chosen by the
 * "type" extra, which can be "ac", "wa" or "cl".
 */
package recognizing.images.based.view.removegame;

import android.app.IntentService;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;

import enavzw.fayqdv.com.lpbsmi.one.R;

public class MyIntentService extends IntentService {
    MediaPlayer player = null;
    public MyIntentService() {
        super("MyIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // 判断是否为空
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            String from = bundle.getString("type");
            switch(from) {
                case "ac":
                    player = MediaPlayer.create(MyIntentService.this, R.raw.correct);
                    break;
                case "wa":
                    player = MediaPlayer.create(MyIntentService.this, R.raw.warning);
                    break;
                case "cl":
                    player = MediaPlayer.create(MyIntentService.this, R.raw.click);
                    break;
            }
            // Once its clip ends, the player releases itself, so the service does not track
            // players across requests.
            player.setOnCompletionListener(MediaPlayer::release);
            player.start();
        }
    }
}
