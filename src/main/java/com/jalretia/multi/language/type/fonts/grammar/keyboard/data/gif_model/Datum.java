/*
 * Room entity for one GIF row: Room builds the Datum table from the private fields and reaches
 * them through getters and setters whose names match the fields. images, user and analytics become
 * columns only through the converters listed in @TypeConverters, and without them Room could not
 * map those types. Every other field is a plain String or int column, null or 0 until set.
 */
package com.jalretia.multi.language.type.fonts.grammar.keyboard.data.gif_model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.jalretia.multi.language.type.fonts.grammar.keyboard.media_inputs.keyboard_giphy_gifs.LatestAnalyticsTypeConverters;
import com.jalretia.multi.language.type.fonts.grammar.keyboard.media_inputs.keyboard_giphy_gifs.LatestImagesTypeConverters;
import com.jalretia.multi.language.type.fonts.grammar.keyboard.media_inputs.keyboard_giphy_gifs.LatestUsersTypeConverters;

/**
 * One saved GIF, with the fields of a GIPHY result; itemId is the row's own key (0 lets the
 * database give the next one), id is GIPHY's. images, user and analytics are stored as JSON.
 */
@Entity
@TypeConverters({LatestImagesTypeConverters.class, LatestUsersTypeConverters.class,
        LatestAnalyticsTypeConverters.class})
public class Datum {

    // A non-zero itemId is stored as given, so inserting one that is already present clashes with
    // that row's primary key.
    @PrimaryKey(autoGenerate = true)
    private int itemId;
    private String type;
    // A plain column, not unique: saving the same GIF twice gives two rows with different itemId
    // values.
    private String id;
    private String url;
    private String slug;
    private String bitlyGifUrl;
    private String bitlyUrl;
    private String embedUrl;
    private String username;
    private String source;
    private String title;
    private String rating;
    // contentUrl, url and embedUrl are separate columns, and the entity itself picks none of them.
    private String contentUrl;
    private String sourceTld;
    private String sourcePostUrl;
    // An int column, not a boolean; the entity gives 0 or 1 no meaning of its own.
    private int isSticker;
    // Kept as received; nothing here parses these date-times, so ordering by them compares text.
    private String importDatetime;
    private String trendingDatetime;
    // Changing Images, User or Analytics changes what the converters must read back from rows
    // already stored.
    private Images images;
    private User user;
    // A separate string column, set independently of the analytics object.
    private String analyticsResponsePayload;
    private Analytics analytics;

    public int getItemId() {
        return itemId;
    }

    // Room calls this setter when it builds a Datum from a row.
    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    // Setting id does not touch itemId; the two keys are independent.
    public void setId(String id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSlug() {
        return slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public String getBitlyGifUrl() {
        return bitlyGifUrl;
    }

    public void setBitlyGifUrl(String bitlyGifUrl) {
        this.bitlyGifUrl = bitlyGifUrl;
    }

    public String getBitlyUrl() {
        return bitlyUrl;
    }

    public void setBitlyUrl(String bitlyUrl) {
        this.bitlyUrl = bitlyUrl;
    }

    public String getEmbedUrl() {
        return embedUrl;
    }

    public void setEmbedUrl(String embedUrl) {
        this.embedUrl = embedUrl;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    public String getSourceTld() {
        return sourceTld;
    }

    public void setSourceTld(String sourceTld) {
        this.sourceTld = sourceTld;
    }

    public String getSourcePostUrl() {
        return sourcePostUrl;
    }

    public void setSourcePostUrl(String sourcePostUrl) {
        this.sourcePostUrl = sourcePostUrl;
    }

    public int getIsSticker() {
        return isSticker;
    }

    public void setIsSticker(int isSticker) {
        this.isSticker = isSticker;
    }

    public String getImportDatetime() {
        return importDatetime;
    }

    public void setImportDatetime(String importDatetime) {
        this.importDatetime = importDatetime;
    }

    public String getTrendingDatetime() {
        return trendingDatetime;
    }

    public void setTrendingDatetime(String trendingDatetime) {
        this.trendingDatetime = trendingDatetime;
    }

    public Images getImages() {
        return images;
    }

    public void setImages(Images images) {
        this.images = images;
    }

    // Returns the object itself, so changes made through it alter this Datum, and they are stored
    // only when the entity is written again.
    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public String getAnalyticsResponsePayload() {
        return analyticsResponsePayload;
    }

    public void setAnalyticsResponsePayload(String analyticsResponsePayload) {
        this.analyticsResponsePayload = analyticsResponsePayload;
    }

    public Analytics getAnalytics() {
        return analytics;
    }

    public void setAnalytics(Analytics analytics) {
        this.analytics = analytics;
    }
}
