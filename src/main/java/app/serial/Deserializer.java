/*
 * Reads an object from a ConsentSourceType source and exposes the descriptor of the shape it
 * reads.
 */
package app.serial;

import app.serial.descriptor.SerialDescriptor;

import app.serial.encoding.ConsentSourceType;

public interface Deserializer {

    Object deserialize(ConsentSourceType sourceType);

    SerialDescriptor getDescriptor();


}
