package recognizing.images.based.activity;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.b;

/**
 * One shared, stateless instance that closes the dialog whatever button index it gets.
 */
final class DismissClickListener implements b.b_2 {

    public static final DismissClickListener instance;

    static {
        instance = new DismissClickListener();
    }

    @Override
    public final void a(QMUIDialog dialog, int index) {
        dialog.dismiss();
    }
}
