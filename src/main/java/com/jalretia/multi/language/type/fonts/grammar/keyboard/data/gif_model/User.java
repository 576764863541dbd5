/*
 * Holds a single username, which stays null until setUsername runs; the getter returns it
 * unchanged.
 */
package com.jalretia.multi.language.type.fonts.grammar.keyboard.data.gif_model;

/**
 * The account that posted a GIF.
 */
public class User {

    private String username;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
