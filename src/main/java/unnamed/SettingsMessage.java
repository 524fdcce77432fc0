/*
 * Generated-style message answered through dynamicMethod. By method number it returns the byte 1,
 * a ProtoInfo schema, a new SettingsMessage, a MessageInfoFactory builder, the shared default
 * instance, or a parser cached on first use. The static block registers the default instance when
 * the class loads.
 */
package unnamed;

public final class SettingsMessage extends GeneratedMessageBase {
    /**
     * volatile so that the parser built under the lock is seen whole by threads that read it
     * without locking.
     */
    private static volatile ProtoParser parser;
    private static final SettingsMessage DEFAULT_INSTANCE = new SettingsMessage();
    private int bitField0;
    private int flags;
    private String name = "";

    static {
        GeneratedMessageBase.registerDefaultInstance(SettingsMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, GeneratedMessageBase arg) {
        // Zero-based switch: method 1 reaches case 0 and method 6 reaches case 5, while method 7
        // is matched on the raw value below.
        int index = method - 1;
        switch (index) {
            case 0:
                return (byte) 1;
            default:
                switch (index) {
                    case 2: {
                        Object[] objects = {"", "", ""};
                        return new ProtoInfo(DEFAULT_INSTANCE, "", objects);
                    }
                    case 3:
                        return new SettingsMessage();
                    case 4:
                        return new MessageInfoFactory(DEFAULT_INSTANCE);
                    case 5:
                        return DEFAULT_INSTANCE;
                    default:
                        switch (method) {
                            case 7: {
                                ProtoParser p = parser;
                                if (p == null) {
                                    synchronized (SettingsMessage.class) {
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
                                // Method 2 and any value outside 1 to 7 throw a
                                // NullPointerException.
                                throw null;
                        }
                }
        }
    }
}
