package app.ui.listeners.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elian.merubible.R;

/**
 * Views of the settings screen, looked up once from its layout.
 */
public final class SettingsBinding {
  public final View root;
  public final TextView showOptionText;

  public SettingsBinding(LayoutInflater inflater, ViewGroup parent) {
    // attachToRoot is false, so the parent only supplies layout params and the caller attaches
    // root.
    root = inflater.inflate(R.layout.settings, parent, false);
    showOptionText = root.findViewById(R.id.showOptionText);
  }
}
