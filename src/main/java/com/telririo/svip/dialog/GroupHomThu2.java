/*
 * Shows the mailbox as three tabs over one scrolled list. show2 stores the message and event lists
 * and queues setTab on the render thread. setTab recolours the tab buttons, clears the rows and
 * fills them for the chosen tab, or puts a text in place of an empty list. On the admin tab it
 * shows the contact text alone. setTab reads the stored lists, so show2 must run before the first
 * message or event tab is built.
 */
package com.telririo.svip.dialog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.MainGame;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.component.ClickListener;
import com.telririo.svip.component.InputEvent;
import com.telririo.svip.component.Label;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.object.InfoEvent;
import com.telririo.svip.object.MessInfo;
import com.telririo.svip.statics.Res;

import java.util.ArrayList;

/**
 * The mailbox: tab 0 lists the messages, tab 1 the events, tab 2 how to reach the admin. A
 * tapped row opens the message or event in its own dialog; unread messages show in yellow.
 */
public class GroupHomThu2 extends GroupPanel {
    /**
     * Each tab value equals the index of its button in build, so button i calls setTab(i).
     */
    public static final int TAB_MESS = 0;
    public static final int TAB_EVENT = 1;
    public static final int TAB_ADMIN = 2;

    private ArrayList<MessInfo> mess;
    private ArrayList<InfoEvent> events;
    private int tab;
    private MyButton[] tabs;

    public GroupHomThu2(MainGame mainGame, DialogHomThu dialog) {
        super(mainGame, dialog, "HỘP THƯ");
    }

    @Override
    protected void build() {
        String[] names = {"Tin nhắn", "Sự kiện", "Admin"};
        tabs = new MyButton[names.length];
        for (int i = 0; i < names.length; i++) {
            final int t = i;
            // The buttons are spaced 190 apart from x = 60, giving 60, 250 and 440.
            tabs[i] = button(names[i], 60 + i * 190, getHeight() - 120, new Runnable() {
                @Override
                public void run() {
                    setTab(t);
                }
            });
        }
        scrolledTable(40, 40, getWidth() - 80, getHeight() - 190).left();
        // The text block is laid over the list area, so an empty-list message appears where the
        // rows would be.
        lblText.setSize(pane.getWidth(), pane.getHeight());
        lblText.setPosition(pane.getX(), pane.getY());
    }

    /**
     * Called from any thread: keeps the lists and the tab; the rows are built on the render
     * thread, before the show that DialogHomThu queues next.
     */
    public void show2(ArrayList<MessInfo> mess, ArrayList<InfoEvent> events, final int tab) {
        this.mess = mess;
        this.events = events;
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                setTab(tab);
            }
        });
    }

    public void setTab(int tab) {
        this.tab = tab;
        for (int i = 0; i < tabs.length; i++)
            tabs[i].getImage().setColor(i == tab ? Color.WHITE : Color.GRAY);
        // The old rows are dropped before each rebuild, so switching tabs never stacks lists.
        table.clearChildren();
        setText("");
        // The admin tab hides the list and keeps only the text.
        pane.setVisible(tab != TAB_ADMIN);
        if (tab == TAB_MESS) {
            // mess must already be set by show2, or this call fails.
            if (mess.isEmpty())
                setText("Bạn chưa có tin nhắn nào.");
            for (final MessInfo m : mess)
                row(m.guitu + "  " + m.guiLuc + "\n" + m.noiDung, m.isread == 0, new Runnable() {
                    @Override
                    public void run() {
                        mainGame.mainScreen.dialogDocThu.onShow(m);
                        // The tab is rebuilt from the same list right after opening, so each row's
                        // colour follows its message's isread as it stands then.
                        setTab(TAB_MESS);
                    }
                });
        } else if (tab == TAB_EVENT) {
            if (events.isEmpty())
                setText("Hiện chưa có sự kiện nào.");
            for (final InfoEvent e : events)
                row(e.getTitle(), e.isNew(), new Runnable() {
                    @Override
                    public void run() {
                        mainGame.mainScreen.dialogDocEvent.onShow(e);
                    }
                });
        } else {
            setText("Liên hệ Admin:\nĐiện thoại: " + Res.TXT_PhoneNumber + "\nFanpage: " + Res.TXT_PhoneNumber2
                    + "\nEmail nạp tiền: " + Res.TXT_EmailnapTien + "\nEmail đổi thưởng: " + Res.TXT_EmailDoiThuong);
        }
    }

    public int getTab() {
        return tab;
    }

    /**
     * A private overload with its own highlight flag: every row here can be tapped, and the flag
     * alone picks yellow or white.
     */
    private void row(String text, boolean highlight, final Runnable open) {
        Label l = new Label(text, FontManager.getInstance().lblFont18);
        l.setWrap(true);
        l.setAlignment(Align.left);
        l.setColor(highlight ? Color.YELLOW : Color.WHITE);
        l.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                open.run();
            }
        });
        // Each row spans the list's width less 10, so wrapped text stays clear of the pane's edge.
        table.add(l).width(pane.getWidth() - 10).padBottom(12).left();
        table.row();
    }
}
