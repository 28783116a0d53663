/*
 * Holds one parsed feed entry. TaitaController's parser fills it through the setters, and
 * TaitaFragment reads it for display and for opening the entry. Every field is a String as read
 * from the feed, including width and height, and stays null when its element or attribute is
 * absent.
 */
package de.meldalio.tpd.sbp.taita;

/**
 * An entry of the recommendation feed.
 */

public class TaitaItem {
    private String title;
    private String description;
    private String link;
    /**
     * TaitaFragment uses the guid as the package name of the app to launch.
     */
    private String guid;
    private String width;
    private String height;
    private String thumbnailUrl;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public String getLink() {
        return link;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public String getGuid() {
        return guid;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

}
