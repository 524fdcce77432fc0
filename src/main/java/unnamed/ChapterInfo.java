/*
 * Holds one chapter: start and end times in milliseconds, a hidden flag and an optional title.
 * Equality and hashing compare all four fields. A time equal to -9223372036854775807 is the unset
 * marker, which toString prints as UNSET or leaves out.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzajg;
import com.google.android.gms.internal.ads.zzguk;
import com.google.android.gms.internal.ads.zzx;

import java.util.Objects;

public final class ChapterInfo implements zzajg {
    public final long startTimeMs;
    public final long endTimeMs;
    public final boolean hidden;
    public final zzx title;

    public ChapterInfo(long j, long j2, boolean z, zzx titleValue) {
        // The condition passed to zzguk.a holds when either time is the unset marker or start is
        // not after end; for example, start 5000 with end 2000 gives false.
        zzguk.a(j == -9223372036854775807L || j2 == -9223372036854775807L || j <= j2);
        this.startTimeMs = j;
        this.endTimeMs = j2;
        hidden = z;
        title = titleValue;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Compares exact classes rather than using instanceof, so an object of any other class is
        // never equal.
        if (obj != null && ChapterInfo.class == obj.getClass()) {
            ChapterInfo chapterInfo = (ChapterInfo) obj;
            if (startTimeMs == chapterInfo.startTimeMs && endTimeMs == chapterInfo.endTimeMs && hidden == chapterInfo.hidden && Objects.equals(title, chapterInfo.title)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long j = startTimeMs;
        long j2 = endTimeMs;
        // Follows the 17-then-31 pattern (17 * 31 = 527), folding each long's high 32 bits into
        // its low 32 bits with XOR before mixing.
        int iHashCode = (((((int) (j ^ (j >>> 32))) + 527) * 31) + ((int) ((j2 >>> 32) ^ j2))) * 31;
        zzx titleValue = title;
        return ((iHashCode + (hidden ? 1 : 0)) * 31) + (titleValue != null ? titleValue.hashCode() : 0);
    }

    @Override
    public final String toString() {
        String endText;
        long j = startTimeMs;
        Object objValueOf = j != -9223372036854775807L ? Long.valueOf(j) : "UNSET";
        long j2 = endTimeMs;
        String string = objValueOf.toString();
        // An unset end time adds nothing to the string, while an unset start still shows as UNSET.
        if (j2 == -9223372036854775807L) {
            endText = "";
        } else {
            int length = String.valueOf(j2).length();
            // The capacity is the digit count plus 12, the length of ", endTimeMs=".
            endText = LongConcat.join(j2, ", endTimeMs=", new StringBuilder(length + 12));
        }
        String string2 = title == null ? "" : ", title=" + title.toString();
        String str = true == hidden ? ", hidden" : "";
        int length2 = string.length();
        int length3 = endText.length() + length2;
        // The 21 is the length of "Chapter: startTimeMs="; for an unset start and end, not hidden
        // and no title, the capacity is 5 + 0 + 0 + 21 + 0 = 26.
        int length4 = str.length() + length3 + 21;
        int length5 = string2.length();
        StringBuilder sb2 = new StringBuilder(length4 + length5);
        BuilderAppender.appendAll(sb2, "Chapter: startTimeMs=", string, endText, str);
        sb2.append(string2);
        return sb2.toString();
    }
}
