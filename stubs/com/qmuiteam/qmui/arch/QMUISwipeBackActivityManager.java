/*
 * Replacement for QMUI's QMUISwipeBackActivityManager (com.qmuiteam.qmui.arch, in the
 * com.qmuiteam:arch artifact, which no registry serves), not the real library: only init, which
 * the app calls at start; no screen here swipes back, so it keeps nothing.
 */
package com.qmuiteam.qmui.arch;

import android.app.Application;

public final class QMUISwipeBackActivityManager {

    private QMUISwipeBackActivityManager() {
    }

    public static void init(Application application) {
    }
}
