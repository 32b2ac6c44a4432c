package recognizing.images.based.fragment

import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.b

object DismissAction: b.b_2 {
    /**
     * Closes the dialog whichever index is passed.
     */
    override fun a(dialog: QMUIDialog, index: Int) {
        dialog.dismiss()
    }

}
