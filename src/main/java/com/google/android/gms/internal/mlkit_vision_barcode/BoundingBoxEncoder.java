/*
 * Writes a BoundingBox log entity into an ObjectEncoderContext as five named, numbered fields. The
 * static initializer creates the shared instance and then one FieldDescriptor per field. Each
 * descriptor carries the number passed to tag on its own FieldNumberBuilder. encode reads the
 * box's getters and hands each value to the context under the matching descriptor.
 */
package com.google.android.gms.internal.mlkit_vision_barcode;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class BoundingBoxEncoder implements ObjectEncoder {

    /**
     * The numbers run xMin 1, yMin 2, xMax 3, yMax 4 and confidenceScore 5, so changing a tag
     * changes how that field is identified in the encoded output.
     */
    public static final FieldDescriptor xMinDescriptor;
    public static final FieldDescriptor yMinDescriptor;
    public static final FieldDescriptor xMaxDescriptor;
    public static final FieldDescriptor yMaxDescriptor;
    public static final FieldDescriptor confidenceScoreDescriptor;

    public static final BoundingBoxEncoder instance;

    static {
        instance = new BoundingBoxEncoder();
        FieldDescriptor.Builder xMinBuilder = FieldDescriptor.builder("xMin");
        FieldNumberBuilder xMinNumberBuilder = new FieldNumberBuilder();
        xMinNumberBuilder.tag(1);
        // withProperty attaches the built number before build produces the final descriptor, and
        // the other four fields repeat this with tags 2 to 5.
        xMinDescriptor = xMinBuilder.withProperty(xMinNumberBuilder.build()).build();
        FieldDescriptor.Builder yMinBuilder = FieldDescriptor.builder("yMin");
        FieldNumberBuilder yMinNumberBuilder = new FieldNumberBuilder();
        yMinNumberBuilder.tag(2);
        yMinDescriptor = yMinBuilder.withProperty(yMinNumberBuilder.build()).build();
        FieldDescriptor.Builder xMaxBuilder = FieldDescriptor.builder("xMax");
        FieldNumberBuilder xMaxNumberBuilder = new FieldNumberBuilder();
        xMaxNumberBuilder.tag(3);
        xMaxDescriptor = xMaxBuilder.withProperty(xMaxNumberBuilder.build()).build();
        FieldDescriptor.Builder yMaxBuilder = FieldDescriptor.builder("yMax");
        FieldNumberBuilder yMaxNumberBuilder = new FieldNumberBuilder();
        yMaxNumberBuilder.tag(4);
        yMaxDescriptor = yMaxBuilder.withProperty(yMaxNumberBuilder.build()).build();
        FieldDescriptor.Builder confidenceScoreBuilder = FieldDescriptor.builder("confidenceScore");
        FieldNumberBuilder confidenceScoreNumberBuilder = new FieldNumberBuilder();
        confidenceScoreNumberBuilder.tag(5);
        confidenceScoreDescriptor = confidenceScoreBuilder.withProperty(confidenceScoreNumberBuilder.build()).build();
    }

    @Override
    public final void encode(Object firebaseLogEntity, Object encoderContext) throws IOException {
        // Both casts throw ClassCastException for any other entity or context type. An IOException
        // from one add call propagates, so the fields after it are not written.
        BoundingBox boundingBox = (BoundingBox) firebaseLogEntity;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) encoderContext;
        objectEncoderContext.add(xMinDescriptor, boundingBox.getXMin());
        objectEncoderContext.add(yMinDescriptor, boundingBox.getYMin());
        objectEncoderContext.add(xMaxDescriptor, boundingBox.getXMax());
        objectEncoderContext.add(yMaxDescriptor, boundingBox.getYMax());
        objectEncoderContext.add(confidenceScoreDescriptor, boundingBox.getConfidenceScore());
    }
}
