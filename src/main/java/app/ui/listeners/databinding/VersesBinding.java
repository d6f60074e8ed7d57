/*
 * Inflates the verses layout and keeps each of its views, found once by id, in a final field.
 * VersesFragment and its listeners then reach the views through these fields instead of repeating
 * the lookups.
 */
package app.ui.listeners.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.elian.merubible.R;

/**
 * Views of the verses screen, looked up once from its layout.
 */
public final class VersesBinding {
  public final View root;
  public final TextView titleText;
  public final ListView versesList;
  public final View bottomLayout;
  public final View previousButton;
  public final View allBooksButton;
  public final View saveButton;
  public final View shareButton;
  public final View speakButton;

  public VersesBinding(LayoutInflater inflater, ViewGroup parent) {
    // attachToRoot is false: the fragment returns root from onCreateView and the container
    // attaches it.
    root = inflater.inflate(R.layout.verses, parent, false);
    titleText = root.findViewById(R.id.titleText);
    versesList = root.findViewById(R.id.versesList);
    bottomLayout = root.findViewById(R.id.bottomLayout);
    previousButton = root.findViewById(R.id.previousButton);
    allBooksButton = root.findViewById(R.id.allBooksButton);
    saveButton = root.findViewById(R.id.saveButton);
    shareButton = root.findViewById(R.id.shareButton);
    speakButton = root.findViewById(R.id.speakButton);
  }
}
