/*
 * A PrimitiveValue built with null content. Its name is the literal "null", and it is serialized
 * by NullValueSerializer.INSTANCE. INSTANCE is the shared object, although the public constructor
 * still allows more instances.
 */
package app.json;

import app.serial.FullSerializer;

public final class NullValue extends PrimitiveValue {
    public static final NullValue INSTANCE = new NullValue();

    public static final String nullLiteral = "null";

    @Override
    public String getName() {
        return nullLiteral;
    }

    public final FullSerializer serializer() {
        return NullValueSerializer.INSTANCE;
    }

    public NullValue() {
        super(null);
    }
}
