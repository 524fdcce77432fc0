/*
 * Wraps a value together with a zzr helper and started/closed flags. Equality and hash depend only
 * on the wrapped value, so two holders of equal values match in sets and maps whatever their
 * flags.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzr;

public final class ValueHolder {
    public final Object value;
    public zzr helper;
    public boolean started;
    public boolean closed;

    public ValueHolder(Object obj) {
        this.value = obj;
        this.helper = new zzr();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact ValueHolder class and a non-null value in this holder, since
        // value.equals is called on it.
        return obj != null && ValueHolder.class == obj.getClass() && this.value.equals(((ValueHolder) obj).value);
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }
}
