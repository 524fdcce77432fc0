/*
 * Message class whose shared default instance is created and registered through e during class
 * initialization. a answers numbered requests with that default instance, a fresh instance, helper
 * objects built around the default, or a shared parser created on first use.
 */
package unnamed;

public final class ProtoMessage extends wp6 {

    private static final ProtoMessage DEFAULT_INSTANCE;
    private static volatile qq6 PARSER = null;
    private int bitField;
    private boolean active;
    private String text = "";
    private NestedMessage nestedMessage;

    static {
        ProtoMessage defaultInstance = new ProtoMessage();
        DEFAULT_INSTANCE = defaultInstance;
        e(ProtoMessage.class, defaultInstance);
    }

    // Dispatches on the requested operation; the parser is created lazily once.
    @Override
    public final Object a(int methodToInvoke, wp6 arg) {
        Object parser;
        // Subtracting 1 maps request codes 1 to 7 onto cases 0 to 6. Code 2 has no case, so it,
        // like any code outside the range, reaches throw null, which raises a
        // NullPointerException.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;

            case 2:
                return new wq6(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
            case 3:
                return new ProtoMessage();
            case 4:
                return new in6(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                parser = PARSER;

                // PARSER is volatile and is read a second time inside the lock, so threads that
                // race here still publish and return a single tp6.
                if (parser == null) {
                    synchronized (ProtoMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new tp6(DEFAULT_INSTANCE);

                            PARSER = (qq6) parser;
                        }
                    }
                }
                return parser;
            default:
                throw null;
        }
    }
}
