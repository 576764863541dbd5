/*
 * Serves both as a row of the gallery themes table and as a Parcel payload. Room builds rows
 * through the no-argument constructor and the setters. The seven-argument constructor is marked
 * @Ignore, so Room skips it; it serves the Parcel path and direct construction. writeToParcel and
 * the Parcel constructor must handle the same seven fields in the same order, so adding a field
 * means changing both.
 */
package com.jalretia.multi.language.type.fonts.grammar.keyboard.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * A keyboard theme made from a picture of the user's: itemBgImage is the saved image's file path,
 * the other fields are colour strings as ThemeModel holds them. Parcelable, as the crop screen
 * returns it under "Model".
 */
@Entity
public class LatestGalleryThemeModel implements Parcelable {

    /**
     * This is a primitive long, so 0 means unset: inserting a row whose itemId is 0 makes Room
     * assign the next id, and the row then keeps that value.
     */
    @PrimaryKey(autoGenerate = true)
    private long itemId;
    private String itemBgImage;
    private String itemTextColor;
    private String specialCharactersTextColor;
    private String itemDisplayText;
    private String itemKeyShapeColor;
    private String itemEnterShiftColor;

    public LatestGalleryThemeModel() {
    }

    @Ignore
    public LatestGalleryThemeModel(long itemId,
                                   String itemBgImage,
                                   String itemTextColor,
                                   String specialCharactersTextColor,
                                   String itemDisplayText,
                                   String itemKeyShapeColor,
                                   String itemEnterShiftColor) {
        this.itemId = itemId;
        this.itemBgImage = itemBgImage;
        this.itemTextColor = itemTextColor;
        this.specialCharactersTextColor = specialCharactersTextColor;
        this.itemDisplayText = itemDisplayText;
        this.itemKeyShapeColor = itemKeyShapeColor;
        this.itemEnterShiftColor = itemEnterShiftColor;
    }

    protected LatestGalleryThemeModel(Parcel in) {
        // Reads in the exact order writeToParcel wrote: the long id first, then the six strings
        // from itemBgImage to itemEnterShiftColor. A string written as null reads back as null, so
        // null fields survive the round trip.
        this(in.readLong(), in.readString(), in.readString(), in.readString(), in.readString(),
                in.readString(), in.readString());
    }

    /**
     * Android finds this static field by the name CREATOR to rebuild objects from a Parcel;
     * newArray only allocates an empty array of the requested size.
     */
    public static final Creator<LatestGalleryThemeModel> CREATOR = new Creator<LatestGalleryThemeModel>() {
        @Override
        public LatestGalleryThemeModel createFromParcel(Parcel in) {
            return new LatestGalleryThemeModel(in);
        }

        @Override
        public LatestGalleryThemeModel[] newArray(int size) {
            return new LatestGalleryThemeModel[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is fixed: id, image path, then the five colour and text strings.
        dest.writeLong(itemId);
        dest.writeString(itemBgImage);
        dest.writeString(itemTextColor);
        dest.writeString(specialCharactersTextColor);
        dest.writeString(itemDisplayText);
        dest.writeString(itemKeyShapeColor);
        dest.writeString(itemEnterShiftColor);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    public long getItemId() {
        return itemId;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public String getItemBgImage() {
        return itemBgImage;
    }

    public void setItemBgImage(String itemBgImage) {
        this.itemBgImage = itemBgImage;
    }

    public String getItemTextColor() {
        return itemTextColor;
    }

    public void setItemTextColor(String itemTextColor) {
        this.itemTextColor = itemTextColor;
    }

    public String getSpecialCharactersTextColor() {
        return specialCharactersTextColor;
    }

    public void setSpecialCharactersTextColor(String specialCharactersTextColor) {
        this.specialCharactersTextColor = specialCharactersTextColor;
    }

    public String getItemDisplayText() {
        return itemDisplayText;
    }

    public void setItemDisplayText(String itemDisplayText) {
        this.itemDisplayText = itemDisplayText;
    }

    public String getItemKeyShapeColor() {
        return itemKeyShapeColor;
    }

    public void setItemKeyShapeColor(String itemKeyShapeColor) {
        this.itemKeyShapeColor = itemKeyShapeColor;
    }

    public String getItemEnterShiftColor() {
        return itemEnterShiftColor;
    }

    public void setItemEnterShiftColor(String itemEnterShiftColor) {
        this.itemEnterShiftColor = itemEnterShiftColor;
    }
}
