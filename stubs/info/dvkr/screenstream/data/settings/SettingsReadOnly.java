// Stands in for info.dvkr.screenstream.data.settings.SettingsReadOnly (ScreenStream's settings API):
// only the listener type the app declares.
package info.dvkr.screenstream.data.settings;

public interface SettingsReadOnly {
    interface OnSettingsChangeListener {
        void onSettingsChanged(String key);
    }
}
