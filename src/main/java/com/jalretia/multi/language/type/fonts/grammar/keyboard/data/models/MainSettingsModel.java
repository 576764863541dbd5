/*
 * Mutable holder that pairs a display name with an int icon value for one settings entry. The
 * constructor takes the name first and the icon second, the reverse of the field order.
 */
package com.jalretia.multi.language.type.fonts.grammar.keyboard.data.models;

public class MainSettingsModel {

    private int itemIcon;
    private String itemName;

    public MainSettingsModel(String itemName, int itemIcon) {
        this.itemName = itemName;
        this.itemIcon = itemIcon;
    }

    public int getItemIcon() {
        return itemIcon;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemIcon(int itemIcon) {
        this.itemIcon = itemIcon;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }
}
