/*
 * Receives broadcasts and compares each intent's action against the fixed string
 * searching.recognizing.images.based.
 */
package recognizing.images.based.view.removegame;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * @Description: 广播接收器.
 */
public class MyReceiver extends BroadcastReceiver {


    /**
     * 当广播接受者接受到广播，该方法响应
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action.equals("searching.recognizing.images.based")) {
        }
    }

}
