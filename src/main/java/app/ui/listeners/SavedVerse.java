/*
 * Immutable holder for one saved verse: an id plus the name, chapter, verse, text and date fields
 * that the save listeners pass to the verse store.
 */
package app.ui.listeners;

public final class SavedVerse {

  public final int id;
  public final String name;
  public final int chapter;
  public final int verse;
  public final String text;
  public final String date;

  public SavedVerse(final int id, final String name, final int chapter, final int verse,
      final String text, final String date) {
    this.id = id;
    this.name = name;
    this.chapter = chapter;
    this.verse = verse;
    this.text = text;
    this.date = date;
  }
}
