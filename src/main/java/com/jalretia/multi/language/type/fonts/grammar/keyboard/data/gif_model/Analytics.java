/*
 * Holds one string with a getter and setter; url starts null and any value may be set.
 */
package com.jalretia.multi.language.type.fonts.grammar.keyboard.data.gif_model;

/**
 * The tracking address a GIF came with.
 */
public class Analytics {

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
