/*
 * Holds one url string with a getter and setter; it starts null and nothing checks what is set.
 */
package com.jalretia.multi.language.type.fonts.grammar.keyboard.data.gif_model;

/**
 * The images of a GIF: the address of the one the keyboard shows.
 */
public class Images {

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
