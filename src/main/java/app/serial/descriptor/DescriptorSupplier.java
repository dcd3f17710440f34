/*
 * A zero-argument function holding one ClassDescriptor. Each invoke calls
 * ClassDescriptor.computeLazyValue with it again, and this class itself caches nothing. That makes
 * it usable as the initializer of a lazy value.
 */
package app.serial.descriptor;

import kotlin.jvm.functions.Function0;

public final class DescriptorSupplier implements Function0 {
    public final ClassDescriptor delegate;

    public DescriptorSupplier(ClassDescriptor descriptor) {
        this.delegate = descriptor;
    }

    @Override
    public final Object invoke() {
        return ClassDescriptor.computeLazyValue(this.delegate);
    }
}
