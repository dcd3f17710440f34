/*
 * Firebase ObjectEncoder that writes a zzrr value as five named fields into an
 * ObjectEncoderContext. The static block builds one FieldDescriptor per field and numbers them 1
 * to 5 through zzfa properties. The five fields are inferenceCommonLogEvent, options,
 * detectedBarcodeFormats, detectedBarcodeValueTypes and imageInfo. Those descriptors are static
 * finals, and class initialization completes before encode can run on OooO00o. encode then pairs
 * each descriptor with one zzrr getter.
 */
package com.google.android.gms.internal.mlkit_vision_barcode;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class oO0O0OoO implements ObjectEncoder {
    public static final oO0O0OoO OooO00o = new oO0O0OoO();
    /**
     * Descriptor for inferenceCommonLogEvent (1); the later fields hold options (2),
     * detectedBarcodeFormats (3), imageInfo (5) and detectedBarcodeValueTypes (4), as assigned in
     * the static block.
     */
    public static final FieldDescriptor OooO0O0;
    public static final FieldDescriptor OooO0OO;
    public static final FieldDescriptor OooO0Oo;
    public static final FieldDescriptor OooO0o;
    public static final FieldDescriptor OooO0o0;

    @Override // com.google.firebase.encoders.Encoder
    public final void encode(Object obj, Object obj2) throws IOException {
        zzrr barcodeDetectionEventLog = (zzrr) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        // Getter names do not follow descriptor order; for example, detectedBarcodeFormats takes
        // OooO00o(), and imageInfo takes OooO0OO(). An IOException from the context propagates out
        // of encode.
        objectEncoderContext.add(OooO0O0, barcodeDetectionEventLog.OooO0Oo());
        objectEncoderContext.add(OooO0OO, barcodeDetectionEventLog.OooO0o0());
        objectEncoderContext.add(OooO0Oo, barcodeDetectionEventLog.OooO00o());
        // OooO0o0 is the detectedBarcodeValueTypes descriptor (4), even though it is declared
        // after OooO0o.
        objectEncoderContext.add(OooO0o0, barcodeDetectionEventLog.OooO0O0());
        objectEncoderContext.add(OooO0o, barcodeDetectionEventLog.OooO0OO());
    }

    static {
        FieldDescriptor.Builder builder = FieldDescriptor.builder("inferenceCommonLogEvent");
        zzfa fieldNumberBuilder = new zzfa();
        fieldNumberBuilder.OooO00o(1);
        // Assigning the result is what makes this descriptor usable in encode.
        OooO0O0 = builder.withProperty(fieldNumberBuilder.OooO0O0()).build();
        FieldDescriptor.Builder builder2 = FieldDescriptor.builder("options");
        zzfa fieldNumberBuilder2 = new zzfa();
        fieldNumberBuilder2.OooO00o(2);
        OooO0OO = builder2.withProperty(fieldNumberBuilder2.OooO0O0()).build();
        FieldDescriptor.Builder builder3 = FieldDescriptor.builder("detectedBarcodeFormats");
        zzfa fieldNumberBuilder3 = new zzfa();
        fieldNumberBuilder3.OooO00o(3);
        OooO0Oo = builder3.withProperty(fieldNumberBuilder3.OooO0O0()).build();
        FieldDescriptor.Builder builder4 = FieldDescriptor.builder("detectedBarcodeValueTypes");
        zzfa fieldNumberBuilder4 = new zzfa();
        fieldNumberBuilder4.OooO00o(4);
        OooO0o0 = builder4.withProperty(fieldNumberBuilder4.OooO0O0()).build();
        FieldDescriptor.Builder builder5 = FieldDescriptor.builder("imageInfo");
        zzfa fieldNumberBuilder5 = new zzfa();
        fieldNumberBuilder5.OooO00o(5);
        // Number 5 closes the sequence; adding a field would need the next number, 6.
        OooO0o = builder5.withProperty(fieldNumberBuilder5.OooO0O0()).build();
    }
}
