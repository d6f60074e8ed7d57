/*
 * Dialog button handler that cancels its dialog whichever button was pressed; one stateless
 * instance is shared through the static field.
 */
package app.ui.listeners;

import android.content.DialogInterface;

public final class CancelDialogListener implements DialogInterface.OnClickListener {
  public static final CancelDialogListener instance = new CancelDialogListener();

  @Override
  public final void onClick(DialogInterface dialogInterface, int which) {
    dialogInterface.cancel();
  }
}
