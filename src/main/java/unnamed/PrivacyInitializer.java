/*
 * Waits for app settings to be fetched, then asks FeatureManager about four features and enables
 * the matching component for each one reported as enabled: metadata indexing, restrictive data
 * filtering, the model manager and event deactivation. The four checks are independent, so a
 * disabled feature does not block the others. If fetching the settings fails, onError does nothing
 * and no component is enabled.
 */
package unnamed;

import com.facebook.appevents.aam.MetadataIndexer;
import com.facebook.appevents.eventdeactivation.EventDeactivationManager;
import com.facebook.appevents.ml.ModelManager;
import com.facebook.appevents.restrictivedatafilter.RestrictiveDataManager;
import com.facebook.internal.FeatureManager;
import com.facebook.internal.FetchedAppSettings;
import com.facebook.internal.FetchedAppSettingsManager;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

public class PrivacyInitializer {
    public static void initialize() {
        // Returns without doing anything when CrashShieldHandler reports this class as disabled.
        if (CrashShieldHandler.isObjectCrashing(PrivacyInitializer.class)) {
            return;
        }
        try {
            // All enabling happens inside this callback, so a component is enabled only after the
            // settings fetch reports success.
            FetchedAppSettingsManager.getAppSettingsAsync(new FetchedAppSettingsManager.FetchedAppSettingsCallback() {
                @Override
                public void onSuccess(FetchedAppSettings settings) {
                    FeatureManager.checkFeature(FeatureManager.Feature.AAM, new FeatureManager.Callback() {
                        @Override
                        public void onCompleted(boolean enabled) {
                            if (enabled) {
                                MetadataIndexer.enable();
                            }
                        }
                    });
                    FeatureManager.checkFeature(FeatureManager.Feature.RestrictiveDataFiltering, new FeatureManager.Callback() {
                        @Override
                        public void onCompleted(boolean enabled) {
                            if (enabled) {
                                RestrictiveDataManager.enable();
                            }
                        }
                    });
                    // The PrivacyProtection feature is the one that gates ModelManager.enable.
                    FeatureManager.checkFeature(FeatureManager.Feature.PrivacyProtection, new FeatureManager.Callback() {
                        @Override
                        public void onCompleted(boolean enabled) {
                            if (enabled) {
                                ModelManager.enable();
                            }
                        }
                    });

                    FeatureManager.checkFeature(FeatureManager.Feature.EventDeactivation, new FeatureManager.Callback() {
                        @Override
                        public void onCompleted(boolean enabled) {
                            if (enabled) {
                                EventDeactivationManager.enable();
                            }
                        }
                    });
                }

                @Override
                public void onError() {
                }
            });
        } catch (Throwable th) {
            // Anything thrown while registering is passed to CrashShieldHandler instead of reaching the
            // caller.
            CrashShieldHandler.handleThrowable(th, PrivacyInitializer.class);
        }
    }
}
