/*
 * Holds a parsed text field that may be flagged with an extra integer value.
 */
package app.qr.fieldpair;

public final class TextEntry extends ParsedField {
   public final String text;
   public final boolean flagged;
   public final int value;

   /**
    * An unflagged entry always has value 0, so check isFlagged before reading getValue, because a
    * flagged entry can also hold 0.
    */
   public TextEntry(int idx, String entry) {
      super(idx);
      this.text    = entry;
      this.flagged = false;
      this.value   = 0;
   }

   /**
    * This constructor always sets flagged and keeps previousStart as the value.
    */
   public TextEntry(int idx, String entry, int previousStart) {
      super(idx);
      this.flagged = true;
      this.value   = previousStart;
      this.text    = entry;
   }

   public String getText() {
      return this.text;
   }

   public int getValue() {
      return this.value;
   }

   public boolean isFlagged() {
      return this.flagged;
   }
}
