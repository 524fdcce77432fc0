/*
 * Message type whose dynamicMethod dispatches on method - 1. The codes return the cached
 * initialization state, a message info, a new instance, a builder, the default instance or a
 * lazily created shared parser. Any other code records whether arg0 was non-null. The static block
 * creates and registers the default instance, and every instance starts with memoizedIsInitialized
 * set to 2.
 */
package unnamed;

public final class ProtoMessage2 extends GeneratedMessageBase {
    private static final ProtoMessage2 DEFAULT_INSTANCE;
    private static volatile ProtoParser PARSER;
    private int bitField0;
    private ProtoField settings;
    private ProtoField preferences;
    private byte memoizedIsInitialized;

    @Override
    public final Object dynamicMethod(int method, GeneratedMessageBase arg0) {
        // Subtracting 1 maps the codes onto the cases; for example, 7 becomes case 6 and returns
        // the parser, while 2 becomes case 1 and falls to default.
        return switch (method - 1) {
            case 0 -> memoizedIsInitialized;
            case 2 -> new ProtoInfo(DEFAULT_INSTANCE, "",
                    new Object[]{"", "", ""});
            case 3 -> new ProtoMessage2();
            case 4 -> new ProtoBuilder(2, DEFAULT_INSTANCE);
            case 5 -> DEFAULT_INSTANCE;
            case 6 -> {
                ProtoParser parser = PARSER;

                if (parser == null) {
                    // Double-checked locking: the volatile field lets the unlocked read skip the
                    // lock once a parser exists, and the second read under the lock stops two
                    // threads from each creating one.
                    synchronized (ProtoMessage2.class) {
                        parser = PARSER;

                        if (parser == null) {
                            PARSER = parser = new ProtoLazy(DEFAULT_INSTANCE);
                        }
                    }
                }

                yield parser;
            }
            default -> {
                // Stores 1 for a non-null arg0 and 0 for null, replacing the starting value 2.
                memoizedIsInitialized = (arg0 == null) ? (byte) 0 : (byte) 1;
                yield null;
            }
        };
    }

    static {
        DEFAULT_INSTANCE = new ProtoMessage2();
        GeneratedMessageBase.registerDefaultInstance(ProtoMessage2.class, DEFAULT_INSTANCE);
    }

    {
        memoizedIsInitialized = (byte) 2;
    }
}
