/*
 * Writes a ZoomEvent log entity into an ObjectEncoderContext as six named, numbered fields. The
 * static initializer first creates the shared instance, then builds one FieldDescriptor per field
 * with numbers 1 to 6. encode reads each getter in that same order and passes the value to add
 * with its matching descriptor.
 */
package com.google.android.gms.internal.mlkit_vision_barcode;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class ZoomEventEncoder implements ObjectEncoder {

    /**
     * These six descriptors are static final and assigned only in the static block. Code outside
     * this class therefore sees them set once class initialization has finished.
     */
    public static final FieldDescriptor appNameDescriptor;

    public static final FieldDescriptor sessionIdDescriptor;

    public static final FieldDescriptor startZoomLevelDescriptor;

    public static final FieldDescriptor endZoomLevelDescriptor;

    public static final FieldDescriptor durationMsDescriptor;

    public static final FieldDescriptor predictedAreaDescriptor;
    public static final ZoomEventEncoder instance;

    static {
        instance = new ZoomEventEncoder();

        // Each descriptor carries its field number as a property.
        FieldDescriptor.Builder appNameBuilder = FieldDescriptor.builder("appName");
        // A fresh FieldNumberBuilder per field keeps the numbers separate. appName gets 1,
        // sessionId 2, startZoomLevel 3, endZoomLevel 4, durationMs 5 and predictedArea 6.
        FieldNumberBuilder appNameNumberBuilder = new FieldNumberBuilder();
        appNameNumberBuilder.tag(1);
        appNameDescriptor = appNameBuilder.withProperty(appNameNumberBuilder.build()).build();

        FieldDescriptor.Builder sessionIdBuilder = FieldDescriptor.builder("sessionId");
        FieldNumberBuilder sessionIdNumberBuilder = new FieldNumberBuilder();
        sessionIdNumberBuilder.tag(2);
        sessionIdDescriptor = sessionIdBuilder.withProperty(sessionIdNumberBuilder.build()).build();

        FieldDescriptor.Builder startZoomLevelBuilder = FieldDescriptor.builder("startZoomLevel");
        FieldNumberBuilder startZoomLevelNumberBuilder = new FieldNumberBuilder();
        startZoomLevelNumberBuilder.tag(3);
        startZoomLevelDescriptor = startZoomLevelBuilder.withProperty(startZoomLevelNumberBuilder.build()).build();

        FieldDescriptor.Builder endZoomLevelBuilder = FieldDescriptor.builder("endZoomLevel");
        FieldNumberBuilder endZoomLevelNumberBuilder = new FieldNumberBuilder();
        endZoomLevelNumberBuilder.tag(4);
        endZoomLevelDescriptor = endZoomLevelBuilder.withProperty(endZoomLevelNumberBuilder.build()).build();

        // durationMs is 5 in this entity, while ModelEventEncoder gives its own durationMs the
        // number 1. Each encoder sets its numbers independently.
        FieldDescriptor.Builder durationMsBuilder = FieldDescriptor.builder("durationMs");
        FieldNumberBuilder durationMsNumberBuilder = new FieldNumberBuilder();
        durationMsNumberBuilder.tag(5);
        durationMsDescriptor = durationMsBuilder.withProperty(durationMsNumberBuilder.build()).build();

        FieldDescriptor.Builder predictedAreaBuilder = FieldDescriptor.builder("predictedArea");
        FieldNumberBuilder predictedAreaNumberBuilder = new FieldNumberBuilder();
        predictedAreaNumberBuilder.tag(6);
        predictedAreaDescriptor = predictedAreaBuilder.withProperty(predictedAreaNumberBuilder.build()).build();
    }

    @Override
    public final void encode(Object firebaseLogEntity, Object encoderContext) throws IOException {
        // Both casts throw ClassCastException for any other entity or context type. After that, an
        // IOException from an add call ends encoding, so fields after the failing one are not
        // written.
        ZoomEvent zoomEvent = (ZoomEvent) firebaseLogEntity;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) encoderContext;
        objectEncoderContext.add(appNameDescriptor, zoomEvent.getAppName());
        objectEncoderContext.add(sessionIdDescriptor, zoomEvent.getSessionId());
        objectEncoderContext.add(startZoomLevelDescriptor, zoomEvent.getStartZoomLevel());
        objectEncoderContext.add(endZoomLevelDescriptor, zoomEvent.getEndZoomLevel());
        objectEncoderContext.add(durationMsDescriptor, zoomEvent.getDurationMs());
        objectEncoderContext.add(predictedAreaDescriptor, zoomEvent.getPredictedArea());
    }
}
