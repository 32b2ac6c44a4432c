/*
 * Shows the preference screen built from R.xml.preferences and reacts to changes. Toggling the bgm
 * key starts or stops MyService. The fragment registers itself as a change listener in onResume
 * and unregisters in onDestroy.
 */
package recognizing.images.based.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.preference.PreferenceFragmentCompat;

import enavzw.fayqdv.com.lpbsmi.one.R;

import recognizing.images.based.view.removegame.MyService;

public class GameSetFragment extends PreferenceFragmentCompat implements SharedPreferences.OnSharedPreferenceChangeListener {

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // Applies the custom style to the activity theme before the preferences inflate; true
        // forces it over attributes already set.
        requireActivity().getTheme().applyStyle(R.style.MyFragmentTheme, true);
        setPreferencesFromResource(R.xml.preferences, rootKey);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        getPreferenceScreen().getSharedPreferences()
                .unregisterOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        getPreferenceScreen().getSharedPreferences()
                .registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
                                          String key) {
        Context context = requireContext();
        Intent intent = new Intent(context, MyService.class);
        if (key.equals("bgm")) {
            // If the key is absent, the default true counts as on and starts the service; a start
            // on a running service only delivers another start command.
            if (sharedPreferences.getBoolean(key, true)) {
                context.startService(intent);
            } else {
                context.stopService(intent);
            }

        } else if (key.equals("click")) {
            sharedPreferences.getBoolean(key, true);
        }
    }
}
