package unnamed;

import com.facebook.internal.FeatureManager;
import com.facebook.internal.FetchedAppSettingsManager;

public class PrivacyInitializer {
    public static void initialize() {
        // Returns without doing anything when CrashGuard reports this class as disabled.
        if (CrashGuard.isDisabled(PrivacyInitializer.class)) {
            return;
        }
        try {
            // The feature checks run only after app settings arrive.
            FetchedAppSettingsManager.getAppSettingsAsync(new FetchedAppSettingsManager.FetchedAppSettingsCallback() {
                @Override
                public void onSuccess(AppSettings settings) {
                    // The four checks are independent. Each one only turns its feature on when its
                    // callback reports true, and a false result never turns anything off.
                    FeatureManager.checkFeature(FeatureManager.Feature.AAM, new FeatureManager.Callback() {
                        @Override
                        public void onCompleted(boolean enabled) {
                            if (enabled) {
                                AamFeature.enable();
                            }
                        }
                    });
                    FeatureManager.checkFeature(FeatureManager.Feature.RestrictiveDataFiltering, new FeatureManager.Callback() {
                        @Override
                        public void onCompleted(boolean enabled) {
                            if (enabled) {
                                RestrictiveDataFilter.enable();
                            }
                        }
                    });
                    FeatureManager.checkFeature(FeatureManager.Feature.PrivacyProtection, new FeatureManager.Callback() {
                        @Override
                        public void onCompleted(boolean enabled) {
                            if (enabled) {
                                PrivacyProtectionFeature.enable();
                            }
                        }
                    });

                    FeatureManager.checkFeature(FeatureManager.Feature.EventDeactivation, new FeatureManager.Callback() {
                        @Override
                        public void onCompleted(boolean enabled) {
                            if (enabled) {
                                EventDeactivationFeature.enable();
                            }
                        }
                    });
                }

                @Override
                public void onError() {
                }
            });
        } catch (Throwable th) {
            // Anything thrown while registering is passed to CrashGuard instead of reaching the
            // caller.
            CrashGuard.handleThrowable(th, PrivacyInitializer.class);
        }
    }
}
