/*
 * Holds a token, its expiration timestamp and an int response code, and defines value equality, a
 * matching hash and a readable text form.
 */
package unnamed;

public final class TokenResult {
    public final String token;
    public final long expirationTimestamp;
    public final int responseCode;

    public TokenResult(String token, long expirationTimestamp, int responseCode) {
        this.token = token;
        this.expirationTimestamp = expirationTimestamp;
        this.responseCode = responseCode;
    }

    @Override
    public final boolean equals(Object obj) {
        // The same reference returns true at once; otherwise tokens are compared in a null-safe
        // way, timestamps must be exactly equal, and codes are compared last.
        if (obj != this) {
            if (obj instanceof TokenResult) {
                TokenResult tokenResult = (TokenResult) obj;
                String otherToken = tokenResult.token;
                String ownToken = this.token;
                if (ownToken == null ? otherToken == null : ownToken.equals(otherToken)) {
                    if (this.expirationTimestamp == tokenResult.expirationTimestamp) {
                        int otherCode = tokenResult.responseCode;
                        int ownCode = this.responseCode;
                        // A code of 0 stands for no response code.
                        if (ownCode == 0 ? otherCode == 0 : IntBundleUtil.areEqual(ownCode, otherCode)) {
                            return true;
                        }
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String token = this.token;
        int hashCode = token == null ? 0 : token.hashCode();
        long expiration = this.expirationTimestamp;
        // The 64-bit timestamp is folded to 32 bits by XORing its high and low halves. For
        // example, 0x1_00000002 gives 1 ^ 0x1_00000002 = 0x1_00000003, which casts to 3. The
        // result is then mixed with the token hash using the multiplier 1000003.
        int hash = ((hashCode ^ 1000003) * 1000003) ^ ((int) ((expiration >>> 32) ^ expiration));
        int code = this.responseCode;
        // Code 0 contributes 0 instead of IntBundleUtil.hashOf, just as equals lets 0 match only
        // 0, so equal objects hash equally.
        return (hash * 1000003) ^ (code != 0 ? IntBundleUtil.hashOf(code) : 0);
    }

    @Override
    public final String toString() {
        String codeName;
        StringBuilder builder = new StringBuilder("TokenResult{token=");
        builder.append(this.token);
        builder.append(", tokenExpirationTimestamp=");
        builder.append(this.expirationTimestamp);
        builder.append(", responseCode=");
        int code = this.responseCode;
        // Code 1 prints an empty name, 2 prints BAD_CONFIG, 3 prints AUTH_ERROR, and any other
        // value, including 0, prints the text null.
        if (code != 1) {
            codeName = code != 2 ? code != 3 ? "null" : "AUTH_ERROR" : "BAD_CONFIG";
        } else {
            codeName = "";
        }
        builder.append(codeName);
        builder.append("}");
        return builder.toString();
    }
}
