/*
 * Implements DelegateContract by holding one DelegateSource, fixed at construction.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class Delegate implements DelegateContract {
	public final DelegateSource delegate;
	
	public Delegate(@NotNull DelegateSource delegate) {
		this.delegate = delegate;
	}
}
