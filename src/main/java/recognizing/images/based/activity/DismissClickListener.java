/*
 * Stateless dialog action that dismisses whichever dialog was clicked, so the single shared
 * instance can be attached to any number of dialogs.
 */
package recognizing.images.based.activity;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

final class DismissClickListener implements QMUIDialogAction.ActionListener {

    public static final DismissClickListener instance;

    static {
        instance = new DismissClickListener();
    }

    @Override
    public final void onClick(QMUIDialog dialog, int index) {
        dialog.dismiss();
    }
}
