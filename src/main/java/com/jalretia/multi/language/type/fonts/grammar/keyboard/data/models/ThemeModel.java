/*
 * Mutable record of one keyboard theme whose background is a colour string. It also holds colours
 * for key text, special-character text, key shape and enter/shift keys, plus a display label. It
 * matches MediaThemeModel except that itemBgColor replaces the int itemBgShape. Getters and
 * setters only copy values, so nulls and any colour format are stored as given.
 */
package com.jalretia.multi.language.type.fonts.grammar.keyboard.data.models;

public class ThemeModel {

    private int itemId;
    /**
     * Kept as an unparsed String like the other colours, so any format check happens wherever the
     * value is used.
     */
    private String itemBgColor;
    private String itemTextColor;
    private String specialCharactersTextColor;
    private String itemDisplayText;
    private String itemKeyShapeColor;
    private String itemEnterShiftColor;

    /**
     * Takes seven positional arguments, and all six after itemId are Strings. Passing them in the
     * wrong order still compiles, so the order of colours and display text must follow this
     * signature.
     */
    public ThemeModel(int itemId,
                      String itemBgColor,
                      String itemTextColor,
                      String specialCharactersTextColor,
                      String itemDisplayText,
                      String itemKeyShapeColor,
                      String itemEnterShiftColor) {
        this.itemId = itemId;
        this.itemBgColor = itemBgColor;
        this.itemTextColor = itemTextColor;
        this.specialCharactersTextColor = specialCharactersTextColor;
        this.itemDisplayText = itemDisplayText;
        this.itemKeyShapeColor = itemKeyShapeColor;
        this.itemEnterShiftColor = itemEnterShiftColor;
    }

    public String getItemBgColor() {
        return itemBgColor;
    }

    public String getItemDisplayText() {
        return itemDisplayText;
    }

    public String getItemEnterShiftColor() {
        return itemEnterShiftColor;
    }

    public int getItemId() {
        return itemId;
    }

    public String getItemKeyShapeColor() {
        return itemKeyShapeColor;
    }

    public String getItemTextColor() {
        return itemTextColor;
    }

    public String getSpecialCharactersTextColor() {
        return specialCharactersTextColor;
    }

    public void setItemBgColor(String itemBgColor) {
        this.itemBgColor = itemBgColor;
    }

    public void setItemDisplayText(String itemDisplayText) {
        this.itemDisplayText = itemDisplayText;
    }

    public void setItemEnterShiftColor(String itemEnterShiftColor) {
        this.itemEnterShiftColor = itemEnterShiftColor;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public void setItemKeyShapeColor(String itemKeyShapeColor) {
        this.itemKeyShapeColor = itemKeyShapeColor;
    }

    public void setItemTextColor(String itemTextColor) {
        this.itemTextColor = itemTextColor;
    }

    public void setSpecialCharactersTextColor(String specialCharactersTextColor) {
        this.specialCharactersTextColor = specialCharactersTextColor;
    }
}
