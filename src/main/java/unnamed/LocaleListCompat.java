/*
 * Wraps a platform LocaleList in a LocaleListHolder and parses comma-separated language tags into
 * one. Equality, hashing and text output all come from the wrapped list.
 */
package unnamed;

import android.os.LocaleList;

import java.util.Locale;

public final class LocaleListCompat {
    public static final LocaleListCompat EMPTY = new LocaleListCompat(new LocaleListHolder(new LocaleList(new Locale[0])));
    public final LocaleListHolder localeList;

    public LocaleListCompat(LocaleListHolder list) {
        this.localeList = list;
    }

    /**
     * Null or empty input returns the shared EMPTY instance.
     */
    public static LocaleListCompat forLanguageTags(String languageTags) {
        if (languageTags == null || languageTags.isEmpty()) {
            return EMPTY;
        }
        // Split limit -1 keeps trailing empty entries, so "en,fr," yields three entries. A
        // repeated tag such as "en,en" makes the LocaleList constructor throw
        // IllegalArgumentException.
        String[] tags = languageTags.split(",", -1);
        Locale[] list = new Locale[tags.length];
        for (int i = 0; i < list.length; i++) {
            list[i] = Locale.forLanguageTag(tags[i]);
        }
        return new LocaleListCompat(new LocaleListHolder(new LocaleList(list)));
    }

    @Override
    public boolean equals(Object obj) {
        return (obj instanceof LocaleListCompat) && this.localeList.equals(((LocaleListCompat) obj).localeList);
    }

    @Override
    public int hashCode() {
        return this.localeList.list.hashCode();
    }

    @Override
    public String toString() {
        return this.localeList.list.toString();
    }
}
