/*
 * Holds one KSerializer<Object> in a final public field, set once at construction.
 */
package kotlinx.serialization.internal;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder {

    public final KSerializer<Object> serializer;

    public SerializerHolder(KSerializer<Object> serializer) {
        this.serializer = serializer;
    }
}
