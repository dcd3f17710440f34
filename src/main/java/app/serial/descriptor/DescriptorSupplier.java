package app.serial.descriptor;

import app.functions.Provider;

/**
 * Each invoke hands the wrapped descriptor to ClassDescriptor.computeLazyValue.
 */
public final class DescriptorSupplier implements Provider {
    public final ClassDescriptor delegate;

    public DescriptorSupplier(ClassDescriptor descriptor) {
        this.delegate = descriptor;
    }

    @Override
    public final Object invoke() {
        return ClassDescriptor.computeLazyValue(this.delegate);
    }
}
