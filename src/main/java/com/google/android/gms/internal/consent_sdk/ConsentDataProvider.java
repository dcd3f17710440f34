/*
 * Factory that builds a new ConsentInformationImpl2 on every get call from four injected
 * providers, read in config, state, info, event order. The state provider is itself cast to
 * ConsentInformationProvider, so it must be that type; the other three are cast only on their
 * results.
 */
package com.google.android.gms.internal.consent_sdk;

public final class ConsentDataProvider implements Factory {
    public final Provider configProvider;
    public final Provider eventProvider;
    public final Provider infoProvider;
    public final Provider stateProvider;

    public ConsentDataProvider(Provider configProvider, Provider stateProvider, Provider infoProvider, Provider eventProvider) {
        this.configProvider = configProvider;
        this.stateProvider = stateProvider;
        this.infoProvider = infoProvider;
        this.eventProvider = eventProvider;
    }

    /**
     * Argument order matches the constructor, not the order in which the fields are declared.
     */
    public static ConsentDataProvider create(Provider configProvider, Provider stateProvider, Provider infoProvider, Provider eventProvider) {
        return new ConsentDataProvider(configProvider, stateProvider, infoProvider, eventProvider);
    }

    @Override
    public final Object get() {
        ConsentDependencies consentDependencies = (ConsentDependencies) this.configProvider.get();
        // Passing any other Provider type as the state provider throws ClassCastException here.
        ConsentInformationImpl consentInformationImpl = ((ConsentInformationProvider) this.stateProvider).get();
        ConsentFormManager consentFormManager = (ConsentFormManager) this.infoProvider.get();
        return new ConsentInformationImpl2(consentDependencies, consentInformationImpl, consentFormManager, (MetricsReporter) this.eventProvider.get());
    }
}
