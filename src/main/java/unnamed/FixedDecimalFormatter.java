/*
 * Formats floats with digit grouping and a fixed number of decimal places.
 */
package unnamed;

import java.text.DecimalFormat;

public final class FixedDecimalFormatter extends ValueFormatter {
    public DecimalFormat format;

    public FixedDecimalFormatter(int precision) {
        setDecimalPlaces(precision);
    }

    @Override
    public final String format(float input) {
        return this.format.format(input);
    }

    public final void setDecimalPlaces(int precision) {
        StringBuffer stringBuffer = new StringBuffer();
        // Precision 2 builds "###,###,###,##0.00", so 1234.5f prints "1,234.50" in an English
        // locale; precision 0 or below adds no decimal point.
        for (int i = 0; i < precision; i++) {
            if (i == 0) {
                stringBuffer.append(".");
            }
            stringBuffer.append("0");
        }
        this.format = new DecimalFormat("###,###,###,##0" + stringBuffer.toString());
    }
}
