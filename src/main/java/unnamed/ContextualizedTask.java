/*
 * Marks an InstrumentBase as a GaugeInstrument; all behavior is inherited.
 */
package unnamed;

public final class ContextualizedTask extends InstrumentBase implements GaugeInstrument {

  public ContextualizedTask( InstrumentInfo descriptor, InstrumentStorage storage) {
    super(descriptor, storage);
  }
}
