/*
 * Deferred view task that, when run, recomputes the text view's layout helper from its current
 * text direction and alignment, unless the helper is already valid.
 */
package unnamed;

public final class TextDirectionUpdater extends DeferredViewTask {

  public final DirectionalTextView textView;
  public final TextLayoutState layoutState;

  public TextDirectionUpdater( DirectionalTextView textView, DirectionalTextView view, TextLayoutState layoutState) {
    super(view);
    this.textView = textView;
    this.layoutState = layoutState;
  }

  @Override
  public final TaskState getState() {
    // Returns the layout state passed to the constructor as this task's state.
    return this.layoutState;
  }

  @Override
  public final boolean execute() {
    DirectionalTextView view = this.textView;
    TextLayoutHelper helper = view.layoutHelper;
    if (!helper.isValid()) {
      helper.update(view.getTextDirection(), view.getTextAlignment());
    }

    // Reports success whether or not an update was needed.
    return true;
  }
}
