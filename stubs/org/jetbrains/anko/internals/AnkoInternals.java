/*
 * Replacement for Anko (org.jetbrains.anko.internals.AnkoInternals), not the real library: only
 * internalStartActivity, which starts an activity with the given extras.
 */
package org.jetbrains.anko.internals;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import kotlin.Pair;

public final class AnkoInternals {

    private AnkoInternals() {
    }

    /** Extras are Integer or String (the types the app passes). */
    public static void internalStartActivity(Context ctx, Class<? extends Activity> activity,
                                             Pair<String, ?>[] params) {
        Intent intent = new Intent(ctx, activity);
        for (Pair<String, ?> param : params) {
            Object value = param.getSecond();
            if (value instanceof Integer) intent.putExtra(param.getFirst(), (int) (Integer) value);
            else intent.putExtra(param.getFirst(), (String) value);
        }
        ctx.startActivity(intent);
    }
}
