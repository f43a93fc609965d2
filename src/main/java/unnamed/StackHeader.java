/*
 * A stack screen's header: its view, the element id to menu item id map, and each grouped
 * element's group, a submenu item shown while any of its items is.
 */
package unnamed;

import android.view.MenuItem;
import android.view.SubMenu;

import com.google.android.material.appbar.MaterialToolbar;

import java.util.Map;

public class StackHeader {
    public final HeaderView headerView;
    public final MenuItemApplicator menuApplicator = new MenuItemApplicator();
    public final Map<String, Integer> menuItemIds;
    private final Map<String, String> itemGroups;

    public StackHeader(HeaderView headerView, Map<String, Integer> menuItemIds, Map<String, String> itemGroups) {
        this.headerView = headerView;
        this.menuItemIds = menuItemIds;
        this.itemGroups = itemGroups;
    }

    private MenuItem find(MaterialToolbar toolbar, String id) {
        Integer itemId = menuItemIds.get(id);
        return itemId != null ? toolbar.getMenu().findItem(itemId) : null;
    }

    /* Returns the group of the element, which then needs a refresh, or null. */
    public String setItemHidden(MaterialToolbar toolbar, String id, Boolean hidden) {
        MenuItem item = find(toolbar, id);
        if (item != null) {
            item.setVisible(!hidden);
        }
        return itemGroups.get(id);
    }

    public void refreshGroup(MaterialToolbar toolbar, String group) {
        MenuItem item = find(toolbar, group);
        if (item == null || !item.hasSubMenu()) {
            return;
        }
        SubMenu menu = item.getSubMenu();
        boolean visible = false;
        for (int i = 0; i < menu.size(); i++) {
            visible |= menu.getItem(i).isVisible();
        }
        item.setVisible(visible);
    }
}
