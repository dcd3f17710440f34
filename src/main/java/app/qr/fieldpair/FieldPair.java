/*
 * Holds a parsed field with two small integer values, each checked to lie in 0 to 10, with 10
 * reported as full.
 */
package app.qr.fieldpair;

import com.google.zxing.FormatException;

public final class FieldPair extends ParsedField {
   public final int first;
   public final int second;

   public FieldPair(int id, int first, int second) throws FormatException {
      super(id);
      // Any value outside 0 to 10 rejects the field with ZXing's shared FormatException.
      if (first < 0 || first > 10 || second < 0 || second > 10) {
         throw FormatException.getFormatInstance();
      }
      this.first  = first;
      this.second = second;
   }

   public int getFirst() {
      return this.first;
   }

   public int getSecond() {
      return this.second;
   }

   public boolean isFirstFull() {
      // 10 is the largest value allowed, so it counts as full.
      return this.first == 10;
   }

   public boolean isSecondFull() {
      return this.second == 10;
   }
}
