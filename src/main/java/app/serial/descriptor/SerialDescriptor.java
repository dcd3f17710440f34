/*
 * Describes a serializable shape: its serial name, its kind, and its elements by index, each with
 * a name, an annotation list, a child descriptor and an optional flag. It also gives the reverse
 * lookup from a name to its index. DescriptorDefaults supplies fixed answers for annotations,
 * inlining and nullability, which implementations can return instead of writing their own.
 */
package app.serial.descriptor;

import java.util.List;

import kotlin.collections.CollectionsKt;

public interface SerialDescriptor {

    public abstract String getSerialName();

    public abstract SerialKind getKind();

    public abstract int getElementsCount();

    public abstract String getElementName(int i);

    public abstract boolean isNullable();

    public abstract List getElementAnnotations(int i);

    public abstract SerialDescriptor getElementDescriptor(int i);

    public abstract List getAnnotations();

    public abstract int getElementIndex(String str);

    public abstract boolean isInline();

    public abstract boolean isElementOptional(int i);

    /**
     * Declared inside an interface, this class is implicitly public and static. Its helpers ignore
     * their descriptor argument, and they return an empty list, false and false, whatever
     * descriptor is passed in.
     */
    public abstract class DescriptorDefaults {



        public static List getAnnotationsDefault(SerialDescriptor serialDescriptor) {
            return CollectionsKt.emptyList();
        }

        public static boolean isInlineDefault(SerialDescriptor serialDescriptor) {
            return false;
        }


        public static boolean isNullableDefault(SerialDescriptor serialDescriptor) {
            return false;
        }
    }

}
