/*
 * Builds a decoded string from the rv information when its b value is 84, and otherwise throws the
 * exception from ki3.d(). The text comes from the superclass methods r and v, followed by an
 * optional date: dateCode in parentheses, then year, month and day.
 */
package unnamed;

public final class ExpirationDateDecoder extends u {
   public final String dateCode;
   public final String aiPrefix;

   public ExpirationDateDecoder(rv information, String aiPrefix, String dateCode) {
      super(information);
      this.dateCode = dateCode;
      this.aiPrefix = aiPrefix;
   }

   /**
    * t and u split one combined weight. The part above 100000 goes in parentheses after aiPrefix,
    * and u keeps the remainder: 312345 gives (aiPrefix3) and 12345.
    */
   @Override
   public final void t(int weight, StringBuilder builder) {
      builder.append('(');
      builder.append(this.aiPrefix);
      builder.append(weight / 100000);
      builder.append(')');
   }

   @Override
   public final int u(int weight) {
      return weight % 100000;
   }

   @Override
   public final String j() throws ki3 {
      if (((rv)this.a).b != 84) {
         throw ki3.d();
      } else {
         StringBuilder builder = new StringBuilder();
         this.r(8, builder);
         this.v(builder, 48, 20);
         int date = rc.r(68, 16, (rv)((rc)this.b).b);
         // 38400 means no date is encoded.
         if (date != 38400) {
            builder.append('(');
            builder.append(this.dateCode);
            builder.append(')');
            // The date packs months * 32 + day. For 7000 the day is 7000 % 32 = 24 and months is
            // 218, so the month is 218 % 12 + 1 = 3 and the year 18, appended as 180324.
            int day = date % 32;
            int months = date / 32;
            int month = months % 12 + 1;
            int year = months / 12;
            // Values under 10 get a leading zero so they print as two digits.
            if (year / 10 == 0) {
               builder.append('0');
            }

            builder.append(year);
            if (month / 10 == 0) {
               builder.append('0');
            }

            builder.append(month);
            if (day / 10 == 0) {
               builder.append('0');
            }

            builder.append(day);
         }

         return builder.toString();
      }
   }
}
