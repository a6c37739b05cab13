// Stand-in for the support library's ActionBar, which no reachable registry serves.
// It holds only what the screens call and hands on to the platform's android.app.ActionBar.
package android.support.v7.app;

public class ActionBar {

    public static final int DISPLAY_SHOW_CUSTOM = android.app.ActionBar.DISPLAY_SHOW_CUSTOM;

    private final android.app.ActionBar platform;

    ActionBar(android.app.ActionBar platform) {
        this.platform = platform;
    }

    public void setDisplayOptions(int options) {
        platform.setDisplayOptions(options);
    }

    public void setCustomView(int resId) {
        platform.setCustomView(resId);
    }
}
