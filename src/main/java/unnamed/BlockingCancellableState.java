/*
 * Synchronizes a cancel that interrupts a blocked thread with that thread's exit from its blocking
 * section, using one compare-and-swap int: 0 blocking, 1 exited, 2 interrupt in progress, 3
 * interrupted. interruptOnCancel may run on any thread and moves 0 to 2 to 3. clearInterrupt runs
 * once on the owning thread and moves 0 to 1, or waits out 2 and clears the interrupt flag.
 */
package unnamed;

import sun.misc.Unsafe;

public final class BlockingCancellableState extends CancellationHandler {

    public static final long STATE_OFFSET;
    private volatile int _state$volatile;
    public Disposable disposable;
    /**
     * Captured in the constructor, so the object must be created on the thread that later blocks
     * and calls clearInterrupt.
     */
    public final Thread thread;

    static {
        try {
            STATE_OFFSET = UnsafeAccess.UNSAFE.objectFieldOffset(BlockingCancellableState.class.getDeclaredField("_state$volatile"));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public BlockingCancellableState() {
        this.thread = Thread.currentThread();
    }

    public static void illegalState(final int n) {
        throw new IllegalStateException(("Illegal state " + n).toString());
    }

    @Override
    public final boolean isCancellable() {
        return true;
    }

    @Override
    public final void interruptOnCancel(final Throwable t) {
        int intVolatile;
        Unsafe unsafe;
        long offset;
        do {
            unsafe = UnsafeAccess.UNSAFE;
            offset = BlockingCancellableState.STATE_OFFSET;
            intVolatile = unsafe.getIntVolatile(this, offset);
            // In a do-while, continue jumps to the condition, so state 0 is claimed by swapping it
            // to 2; states 1 to 3 mean there is nothing left to interrupt.
            if (intVolatile == 0) {
                continue;
            }
            if (intVolatile != 1 && intVolatile != 2 && intVolatile != 3) {
                illegalState(intVolatile);
                throw null;
            }
            return;
        } while (!unsafe.compareAndSwapInt(this, BlockingCancellableState.STATE_OFFSET, intVolatile, 2));
        this.thread.interrupt();
        // Setting 3 only after the interrupt tells clearInterrupt that the flag is now set and can
        // be cleared.
        unsafe.putIntVolatile(this, offset, 3);
    }

    public final void clearInterrupt() {
        while (true) {
            final Unsafe unsafe = UnsafeAccess.UNSAFE;
            final long offset = BlockingCancellableState.STATE_OFFSET;
            final int intVolatile = unsafe.getIntVolatile(this, offset);
            if (intVolatile == 0) {
                if (!unsafe.compareAndSwapInt(this, offset, intVolatile, 1)) {
                    continue;
                }
                final Disposable disposable = this.disposable;
                if (disposable != null) {
                    // The disposable is released only when the owner exits before any interrupt
                    // was started.
                    disposable.dispose();
                }

                break;
            } else {
                if (intVolatile == 2) {
                    // An interrupt is being delivered; spin until it reaches 3 so the flag is not
                    // cleared before it is set.
                    continue;
                }
                // State 1 is rejected here, so clearInterrupt must be called at most once.
                if (intVolatile != 3) {
                    illegalState(intVolatile);
                    throw null;
                }
                // Clears the interrupt flag that interruptOnCancel set, so it does not carry past
                // the blocking section.
                Thread.interrupted();
                break;
            }
        }
    }

    /**
     * Throws any Throwable unchecked by casting to the inferred type T; it never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable t) throws T {
        throw (T) t;
    }

}
