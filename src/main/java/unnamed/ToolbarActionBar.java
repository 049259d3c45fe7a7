/*
 * Implements ActionBar by forwarding to a DecorToolbar and reporting menu panel events to a
 * Window.Callback. ensureMenu installs the two inner callbacks on the toolbar once before it
 * returns the menu. Those callbacks turn mode changes, closes and submenu opens into panel calls
 * for feature 108. Menu refreshes are deferred by posting menuInvalidator, and visibility changes
 * reach listeners only when the value differs.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;

import java.util.ArrayList;

public class ToolbarActionBar extends ActionBar {
    public DecorToolbar decorToolbar;
    public Window.Callback windowCallback;
    /**
     * Set once ensureMenu has installed the callbacks, so later calls do not create new callback
     * objects.
     */
    public boolean menuCallbackSet;
    /**
     * Last value sent to listeners; it starts false, so a first dispatch of false notifies nobody.
     */
    public boolean lastMenuVisibility;
    public ArrayList<ActionBar.OnMenuVisibilityListener> menuVisibilityListeners;
    public Runnable menuInvalidator;

    public final class MenuBuilderCallback implements MenuBuilder.Callback {
        public MenuBuilderCallback() {
        }

        @Override
        public boolean onMenuItemSelected(MenuBuilder menuBuilder, MenuItem menuItem) {
            return false;
        }

        /**
         * When the overflow is showing, the panel is reported closed; otherwise it is reported
         * open only if onPreparePanel for feature 0 accepts the menu.
         */
        @Override
        public void onMenuModeChange(MenuBuilder menuBuilder) {
            ToolbarActionBar toolbarActionBar = ToolbarActionBar.this;
            if (toolbarActionBar.windowCallback != null) {
                // 108: feature id of the support action bar panel
                if (toolbarActionBar.decorToolbar.isOverflowMenuShowing()) {
                    ToolbarActionBar.this.windowCallback.onPanelClosed(108, menuBuilder);
                } else if (ToolbarActionBar.this.windowCallback.onPreparePanel(0, null, menuBuilder)) {
                    ToolbarActionBar.this.windowCallback.onMenuOpened(108, menuBuilder);
                }
            }
        }
    }

    public final class MenuPresenterCallback implements MenuPresenter.Callback {
        /**
         * True only while onCloseMenu is running, so a nested onCloseMenu made during dismissal or
         * notification returns without repeating the work.
         */
        public boolean closingActionMenu;

        public MenuPresenterCallback() {
        }

        @Override
        public void onCloseMenu(MenuBuilder menuBuilder, boolean z) {
            if (!this.closingActionMenu) {
                this.closingActionMenu = true;
                ToolbarActionBar.this.decorToolbar.dismissPopupMenus();
                Window.Callback callback = ToolbarActionBar.this.windowCallback;
                if (callback != null) {
                    callback.onPanelClosed(108, menuBuilder);
                }
                this.closingActionMenu = false;
            }
        }

        @Override
        public boolean onOpenSubMenu(MenuBuilder menuBuilder) {
            Window.Callback callback = ToolbarActionBar.this.windowCallback;
            if (callback != null) {
                callback.onMenuOpened(108, menuBuilder);
                return true;
            }
            return false;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
    }

    @Override
    public void addOnMenuVisibilityListener(ActionBar.OnMenuVisibilityListener listener) {
        this.menuVisibilityListeners.add(listener);
    }

    @Override
    public boolean onKeyShortcut(int i, KeyEvent keyEvent) {
        Menu ensureMenu = ensureMenu();
        if (ensureMenu == null) {
            return false;
        }
        // Qwerty mode is on unless the keyboard type is 1 (KeyCharacterMap.NUMERIC); a null event
        // falls back to device ID -1 (KeyCharacterMap.VIRTUAL_KEYBOARD).
        ensureMenu.setQwertyMode(KeyCharacterMap.load(keyEvent != null ? keyEvent.getDeviceId() : -1).getKeyboardType() != 1);
        return ensureMenu.performShortcut(i, keyEvent, 0);
    }

    @Override
    public boolean collapseActionView() {
        if (this.decorToolbar.hasExpandedActionView()) {
            this.decorToolbar.collapseActionView();
            return true;
        }
        return false;
    }

    @Override
    public boolean closeOptionsMenu() {
        return this.decorToolbar.hideOverflowMenu();
    }

    @Override
    public boolean onMenuKeyEvent(KeyEvent keyEvent) {
        // Action 1 is KeyEvent.ACTION_UP, so the overflow opens on release; both down and up
        // events are consumed.
        if (keyEvent.getAction() == 1) {
            openOptionsMenu();
        }
        return true;
    }

    /**
     * onKeyShortcut goes through here, so shortcut handling always has the callbacks installed
     * before the menu is used.
     */
    public final Menu ensureMenu() {
        if (!this.menuCallbackSet) {
            this.decorToolbar.setMenuCallbacks(new MenuPresenterCallback(), new MenuBuilderCallback());
            this.menuCallbackSet = true;
        }
        return this.decorToolbar.getMenu();
    }

    @Override
    public Context getThemedContext() {
        return this.decorToolbar.getContext();
    }

    @Override
    public void hide() {
        // 8 is View.GONE, so the toolbar leaves the layout rather than just turning invisible.
        this.decorToolbar.setVisibility(8);
    }

    @Override
    public int getDisplayOptions() {
        return this.decorToolbar.getDisplayOptions();
    }

    @Override
    public boolean openOptionsMenu() {
        return this.decorToolbar.showOverflowMenu();
    }

    @Override
    public void removeOnMenuVisibilityListener(ActionBar.OnMenuVisibilityListener listener) {
        this.menuVisibilityListeners.remove(listener);
    }

    @Override
    public void setDisplayHomeAsUpEnabled(boolean z) {
        // 4: home-as-up display option bit
        setDisplayOptions(z ? 4 : 0, 4);
    }

    @Override
    public void setTitle(CharSequence charSequence) {
        this.decorToolbar.setTitle(charSequence);
    }

    @Override
    public void setWindowTitle(CharSequence charSequence) {
        this.decorToolbar.setWindowTitle(charSequence);
    }

    public void setDisplayOptions(int i, int i2) {
        DecorToolbar toolbar = this.decorToolbar;
        // Replaces only the bits in mask i2 with those from i. Example: current 0b1010, i=4, i2=4
        // gives 4|(~4&0b1010)=0b1110; with i=0 the same mask clears bit 4.
        toolbar.setDisplayOptions((i & i2) | ((~i2) & toolbar.getDisplayOptions()));
    }

    @Override
    public boolean invalidateOptionsMenu() {
        // Removing before posting leaves at most one pending run, so repeated invalidations
        // collapse into a single run on the next animation frame.
        this.decorToolbar.getViewGroup().removeCallbacks(this.menuInvalidator);
        ViewCompat.postOnAnimation(this.decorToolbar.getViewGroup(), this.menuInvalidator);
        return true;
    }

    @Override
    public void onDestroy() {
        // Drops any pending invalidation so menuInvalidator cannot run after destruction.
        this.decorToolbar.getViewGroup().removeCallbacks(this.menuInvalidator);
    }

    @Override
    public void dispatchMenuVisibilityChanged(boolean z) {
        if (z == this.lastMenuVisibility) {
            return;
        }
        this.lastMenuVisibility = z;
        int size = this.menuVisibilityListeners.size();
        for (int i = 0; i < size; i++) {
            this.menuVisibilityListeners.get(i).onMenuVisibilityChanged(z);
        }
    }

    @Override
    public void setDefaultDisplayHomeAsUpEnabled(boolean z) {
    }

    @Override
    public void setShowHideAnimationEnabled(boolean z) {
    }
}
