/*
 * Mutable record of one keyboard theme whose background is an int, itemBgShape, instead of a
 * colour string. It also holds text colours for normal and special-character keys, a key shape
 * colour, an enter/shift colour and a display label. Apart from that background value it matches
 * ThemeModel field for field. Every getter and setter passes values through unchanged, so null
 * strings and any string format are kept as given.
 */
package com.jalretia.multi.language.type.fonts.grammar.keyboard.data.models;

public class MediaThemeModel {

    /**
     * Plain int that is copied in and out with no uniqueness or range check.
     */
    private int itemId;
    /**
     * Stored as an int, unlike the colour strings around it, and nothing here checks that it
     * refers to a valid resource.
     */
    private int itemBgShape;
    private String itemTextColor;
    private String specialCharactersTextColor;
    private String itemDisplayText;
    private String itemKeyShapeColor;
    private String itemEnterShiftColor;

    /**
     * Takes seven positional arguments, and five of the six after the two ints are Strings. The
     * compiler cannot tell the String arguments apart, so swapping two colours or the display text
     * still compiles.
     */
    public MediaThemeModel(int itemId,
                           int itemBgShape,
                           String itemTextColor,
                           String specialCharactersTextColor,
                           String itemDisplayText,
                           String itemKeyShapeColor,
                           String itemEnterShiftColor) {
        this.itemId = itemId;
        this.itemBgShape = itemBgShape;
        this.itemTextColor = itemTextColor;
        this.specialCharactersTextColor = specialCharactersTextColor;
        this.itemDisplayText = itemDisplayText;
        this.itemKeyShapeColor = itemKeyShapeColor;
        this.itemEnterShiftColor = itemEnterShiftColor;
    }

    public int getItemBgShape() {
        return itemBgShape;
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

    public void setItemBgShape(int itemBgShape) {
        this.itemBgShape = itemBgShape;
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
