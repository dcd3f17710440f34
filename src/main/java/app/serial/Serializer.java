/*
 * Writes a value to a ConsentLevelType encoder and exposes the descriptor of the shape it writes.
 */
package app.serial;

import app.serial.descriptor.SerialDescriptor;

import app.serial.encoding.ConsentLevelType;

public interface Serializer {

    SerialDescriptor getDescriptor();

    void serialize(ConsentLevelType encoder, Object value);


}
