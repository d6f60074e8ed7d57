/*
 * Click handler that shares the selected verses as plain text through an ACTION_SEND intent with a
 * subject from R.string.whatsapp, then clears AppState.verseCache and the selection and hides the
 * bottom bar.
 */
package app.ui.listeners;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.View;

import app.ui.listeners.util.AppState;

import com.elian.merubible.R;
import com.elian.merubible.VersesFragment;

import java.util.List;

public final class ShareVersesClickListener implements View.OnClickListener {
  public final VersesFragment fragment;

  public ShareVersesClickListener(VersesFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    final VersesFragment fragment = this.fragment;
    Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain")
        .putExtra(Intent.EXTRA_SUBJECT, fragment.getString(R.string.whatsapp));
    List<String> selectedVerses = AppState.selectedVerses;
    // putExtra returns the same Intent, and toString copies the list's text now, so clearing the
    // list below leaves the shared text intact; an ArrayList reads as [a, b].
    Intent shareIntent = intent.putExtra(Intent.EXTRA_TEXT, selectedVerses.toString());
    Activity activity = fragment.getActivity();
    ResolveInfo resolveInfo = null;
    if (activity != null) {
      PackageManager packageManager = activity.getPackageManager();
      if (packageManager != null) {
        resolveInfo = packageManager.resolveActivity(shareIntent, 0);
      }
    }
    // startActivity would throw ActivityNotFoundException with no matching app; the cleanup below
    // runs either way, even when the activity is null.
    if (resolveInfo != null) {
      fragment.startActivity(shareIntent);
    }
    AppState.verseCache.clear();
    selectedVerses.clear();
    // GONE, unlike INVISIBLE, also gives up the bar's layout space.
    fragment.binding.bottomLayout.setVisibility(View.GONE);
  }
}
