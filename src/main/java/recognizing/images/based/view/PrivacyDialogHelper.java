/*
 * Asks once for consent to the privacy policy and user agreement, and remembers a yes in the
 * privacy preferences file. showIfNeeded returns at once either way: false when consent is already
 * stored, or true after showing a dialog whose buttons later call onAgree or onDisagree. A refusal
 * stores nothing, so the next call shows the dialog again.
 */
package recognizing.images.based.view;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogBuilder;

import enavzw.fayqdv.com.lpbsmi.one.R;

import recognizing.images.based.activity.PrivacyActivity;

/**
 * 隐私政策与用户协议的同意弹窗, shown until the user has agreed once.
 */
public final class PrivacyDialogHelper {

    private static final String KEY_AGREED = "agreed";

    private PrivacyDialogHelper() {
    }

    public interface AgreementCallback {
        void onAgree();

        void onDisagree();
    }

    /** Shows the dialog and returns true, or returns false once the user has agreed. */
    public static boolean showIfNeeded(Activity activity, AgreementCallback callback) {
        SharedPreferences prefs = activity.getSharedPreferences("privacy", Context.MODE_PRIVATE);
        if (prefs.getBoolean(KEY_AGREED, false)) {
            return false;
        }
        // Back presses and outside touches cannot dismiss the dialog, so only the 不同意 and 同意
        // actions close it, and the vertical container stacks the four buttons.
        new QMUIDialog.MessageDialogBuilder(activity)
                .setTitle("隐私政策与用户协议")
                .setMessage("欢迎使用" + activity.getString(R.string.app_name)
                        + "！请您在使用前仔细阅读《隐私政策》和《用户协议》。点击“同意”即表示您已阅读并同意上述内容。")
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setActionContainerOrientation(QMUIDialogBuilder.VERTICAL)
                // These two open the pages and leave the dialog up.
                .addAction("隐私政策", (dialog, index) -> PrivacyActivity.start(activity, 0))
                .addAction("用户协议", (dialog, index) -> PrivacyActivity.start(activity, 1))
                .addAction("不同意", (dialog, index) -> {
                    dialog.dismiss();
                    callback.onDisagree();
                })
                .addAction("同意", (dialog, index) -> {
                    // apply updates the in-memory preferences at once and writes the file later,
                    // so a showIfNeeded made from onAgree already reads true.
                    prefs.edit().putBoolean(KEY_AGREED, true).apply();
                    dialog.dismiss();
                    callback.onAgree();
                })
                .show();
        // true means the answer is still pending, and the caller learns it only through the
        // callback.
        return true;
    }
}
