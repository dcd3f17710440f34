/*
 * Joins ConsentLevelType and StructureEncoder into one type and adds access to a JsonSettings
 * object.
 */
package app.json;

import app.serial.encoding.ConsentLevelType;

import app.serial.encoding.StructureEncoder;

public interface ExtendedDescriptorProvider extends ConsentLevelType, StructureEncoder {

    JsonSettings getEnumDescriptor();


}
