/*
 * Abstract base joining EntryContract with Java serialization; it adds no members.
 */
package unnamed;

import java.io.Serializable;

public abstract class AbstractSerializableEntry implements EntryContract, Serializable
{
}
