/*
 * Settings click handler for the OpenSans SemiBold font asset: it sets choice number 9 in
 * AppState.typefaceNo, persists it under "typefaceno" and replaces AppState.typeface with the
 * loaded font.
 */
package app.ui.listeners;

import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.ui.listeners.util.AppState;

import com.elian.merubible.SettingsFragment;

public final class OpenSansSemiBoldListener implements View.OnClickListener {
  public final SettingsFragment fragment;
  public final SharedPreferences prefs;

  public OpenSansSemiBoldListener(SettingsFragment fragment, SharedPreferences prefs) {
    this.fragment = fragment;
    this.prefs = prefs;
  }

  @Override
  public final void onClick(View view) {
    final SettingsFragment fragment = this.fragment;
    final SharedPreferences prefs = this.prefs;
    AppState.typefaceNo = 9;
    // requireActivity throws IllegalStateException if the fragment is detached; typefaceNo is then
    // already 9, but nothing is saved or loaded.
    FragmentActivity requireActivity = fragment.requireActivity();
    AppState.hideKeyboard(requireActivity);
    prefs.edit().putInt("typefaceno", AppState.typefaceNo).apply();
    AppState.typeface = Typeface.createFromAsset(requireActivity.getAssets(),
        "fonts/OpenSans-SemiBold.ttf");
  }
}
