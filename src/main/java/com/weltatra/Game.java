/*
 * Plain data holder for one game entry, whose fields start as empty strings rather than null.
 */
package com.weltatra;

public class Game {
    public String id = "";
    public String type = "";
    public String thumb = "";
    public String name = "";
    public String url = "";

    public Game() {

    }
}
