package unnamed;

import java.util.List;

public interface PeekableList extends List {
    Object peek();
}
