/*
 * Joins Serializer and Deserializer. Both declare getDescriptor, so one descriptor serves both
 * directions.
 */
package app.serial;

import app.serial.descriptor.SerialDescriptor;

public interface FullSerializer
    extends Serializer, Deserializer {

    @Override
    SerialDescriptor getDescriptor();
}
