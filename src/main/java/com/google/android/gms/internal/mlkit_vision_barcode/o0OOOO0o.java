/*
 * Encodes a zzqk image description into four named fields through the ObjectEncoder contract. The
 * static block builds descriptors for imageFormat, originalImageSize, compressedImageSize and
 * isOdmlImage. Each is tied to a zzfa numbered 1 to 4, in that order. encode takes only two of its
 * values from the zzqk, and the last two fields always receive null.
 */
package com.google.android.gms.internal.mlkit_vision_barcode;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class o0OOOO0o implements ObjectEncoder {
    public static final o0OOOO0o OooO00o = new o0OOOO0o();
    public static final FieldDescriptor OooO0O0;
    public static final FieldDescriptor OooO0OO;
    public static final FieldDescriptor OooO0Oo;
    public static final FieldDescriptor OooO0o0;

    static {
        // Each descriptor follows the same pattern: name it, give a fresh zzfa its number, attach
        // that zzfa's OooO0O0() result, then build().
        FieldDescriptor.Builder imageFormatBuilder = FieldDescriptor.builder("imageFormat");
        zzfa imageFormatFieldNumberBuilder = new zzfa();
        imageFormatFieldNumberBuilder.OooO00o(1);
        OooO0O0 = imageFormatBuilder.withProperty(imageFormatFieldNumberBuilder.OooO0O0()).build();

        FieldDescriptor.Builder originalImageSizeBuilder = FieldDescriptor.builder("originalImageSize");
        zzfa originalImageSizeFieldNumberBuilder = new zzfa();
        originalImageSizeFieldNumberBuilder.OooO00o(2);
        OooO0OO = originalImageSizeBuilder.withProperty(originalImageSizeFieldNumberBuilder.OooO0O0()).build();

        FieldDescriptor.Builder compressedImageSizeBuilder = FieldDescriptor.builder("compressedImageSize");
        zzfa compressedImageSizeFieldNumberBuilder = new zzfa();
        compressedImageSizeFieldNumberBuilder.OooO00o(3);
        OooO0Oo = compressedImageSizeBuilder.withProperty(compressedImageSizeFieldNumberBuilder.OooO0O0()).build();

        FieldDescriptor.Builder isOdmlImageBuilder = FieldDescriptor.builder("isOdmlImage");
        zzfa isOdmlImageFieldNumberBuilder = new zzfa();
        isOdmlImageFieldNumberBuilder.OooO00o(4);
        OooO0o0 = isOdmlImageBuilder.withProperty(isOdmlImageFieldNumberBuilder.OooO0O0()).build();
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // Casting throws ClassCastException for any argument of another type.
        zzqk imageInfo = (zzqk) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) obj2;
        // imageFormat comes from OooO00o() and originalImageSize from OooO0O0().
        context.add(OooO0O0, imageInfo.OooO00o());
        context.add(OooO0OO, imageInfo.OooO0O0());
        // compressedImageSize and isOdmlImage are added with a literal null, so nothing in
        // imageInfo affects them.
        context.add(OooO0Oo, null);
        context.add(OooO0o0, null);
    }
}
