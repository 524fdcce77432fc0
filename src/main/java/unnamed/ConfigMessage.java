/*
 * Generated-style message whose dynamicMethod answers framework requests by number: the byte 1, a
 * ProtoInfo schema, a new instance, a builder factory, the shared default instance, or a parser
 * built once and cached. The static block registers DEFAULT_INSTANCE with GeneratedMessageBase
 * when the class loads.
 */
package unnamed;

public final class ConfigMessage extends GeneratedMessageBase {
    /**
     * volatile so that a parser published by one thread is fully visible to other threads that
     * read it outside the lock.
     */
    private static volatile ProtoParser parser;
    private static final ConfigMessage DEFAULT_INSTANCE = new ConfigMessage();
    private int bitField0;
    private int count;

    static {
        GeneratedMessageBase.registerDefaultInstance(ConfigMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, GeneratedMessageBase arg) {
        // Shifts to a zero-based index, so a method value of 3 reaches case 2 below and 7 falls
        // through to the last switch.
        int index = method - 1;
        switch (index) {
            case 0:
                return (byte) 1;
            default:
                switch (index) {
                    case 2: {
                        Object[] objects = {"", "", FieldVerifiers.verifier};
                        return new ProtoInfo(DEFAULT_INSTANCE, "", objects);
                    }
                    case 3:
                        return new ConfigMessage();
                    case 4:
                        return new ImmutableMessageFactory(DEFAULT_INSTANCE);
                    case 5:
                        return DEFAULT_INSTANCE;
                    default:
                        switch (method) {
                            case 7: {
                                ProtoParser p = parser;
                                // Double-checked: the second read under the class lock keeps two
                                // racing threads from each building a parser.
                                if (p == null) {
                                    synchronized (ConfigMessage.class) {
                                        p = parser;
                                        if (p == null) {
                                            p = new ProtoLazy(DEFAULT_INSTANCE);
                                            parser = p;
                                        }
                                    }
                                }
                                return p;
                            }
                            default:
                                // Any method not matched above, such as 2 or 8, throws a
                                // NullPointerException.
                                throw null;
                        }
                }
        }
    }
}
