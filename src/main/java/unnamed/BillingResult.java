/*
 * Holds a billing response code and a debug message. createDefault starts a builder with code 0
 * and an empty message, and toString renders the code by its ResponseCode entry.
 */
package unnamed;

import com.google.android.gms.internal.play_billing.zzc;

public final class BillingResult {
    public int responseCode;
    public String debugMessage;
    public int value;

    public static BillingResultBuilder createDefault() {
        BillingResultBuilder builder = new BillingResultBuilder();
        builder.responseCode = 0;
        builder.debugMessage = "";
        return builder;
    }

    @Override
    public final String toString() {
        int responseCode = this.responseCode;
        int ignored = zzc.a;
        CodeLookupMap codes = ResponseCode.byCode;
        Integer key = responseCode;
        // Codes missing from ResponseCode.byCode print as RESPONSE_CODE_UNSPECIFIED rather than
        // calling toString on a null lookup.
        return StringConcat.concat("Response Code: ",
                (!codes.containsKey(key) ? ResponseCode.RESPONSE_CODE_UNSPECIFIED : (ResponseCode) codes.get(key))
                        .toString(),
                ", Debug Message: ", this.debugMessage);
    }
}
