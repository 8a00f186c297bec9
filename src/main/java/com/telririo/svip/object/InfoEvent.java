package com.telririo.svip.object;

/**
 * One event from onListEventNew, in wire order: id, title, content, whether it is new, banner
 * image link and the page the banner opens.
 */
public class InfoEvent {
    private int id;
    private String title;
    private String content;
    private boolean isNew;
    private String imagelink;
    private String linkEvent;

    public InfoEvent(int id, String title, String content, boolean isNew, String imagelink, String linkEvent) {
        this.id = id;
        this.title = title;
        this.content = content;
        this.isNew = isNew;
        this.imagelink = imagelink;
        this.linkEvent = linkEvent;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public boolean isNew() {
        return isNew;
    }

    public String getImagelink() {
        return imagelink;
    }

    public String getLinkEvent() {
        return linkEvent;
    }
}
