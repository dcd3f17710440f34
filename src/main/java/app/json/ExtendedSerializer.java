/*
 * Joins ConsentSourceType and StructureDecoder into one type and adds access to a JsonContent
 * object.
 */
package app.json;

import app.serial.encoding.ConsentSourceType;

import app.serial.encoding.StructureDecoder;

public interface ExtendedSerializer extends ConsentSourceType, StructureDecoder {

    JsonContent getDescriptorSource();
}
