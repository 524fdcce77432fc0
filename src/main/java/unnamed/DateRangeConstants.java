/*
 * Holds an optional dateMillis; loading the class runs a static block that builds calendars from
 * va3.a(1900, 0) and va3.a(2100, 11) and reads their times.
 */
package unnamed;

import java.util.Calendar;

public final class DateRangeConstants {
   public Long dateMillis;

   // The computed range bounds are not stored.
   static {
      long startMillis = va3.a(1900, 0).f;
      Calendar startCalendar = am5.c(null);
      startCalendar.setTimeInMillis(startMillis);
      am5.a(startCalendar).getTimeInMillis();
      long endMillis = va3.a(2100, 11).f;
      Calendar endCalendar = am5.c(null);
      endCalendar.setTimeInMillis(endMillis);
      am5.a(endCalendar).getTimeInMillis();
   }
}
