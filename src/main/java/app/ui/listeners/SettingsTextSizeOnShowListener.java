package app.ui.listeners;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * Enlarges the settings dialog's message text when it appears.
 */
public final class SettingsTextSizeOnShowListener implements DialogInterface.OnShowListener {
  public final AlertDialog dialog;

  public SettingsTextSizeOnShowListener(AlertDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void onShow(DialogInterface dialogInterface) {
    // The message view exists only once the dialog is shown. Scaled pixels follow the user's
    // font scale.
    TextView textView = this.dialog.findViewById(android.R.id.message);
    if (textView != null) {
      textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0f);
    }
  }
}
