package com.telririo.svip.object;

/**
 * A player offered in the invite list (onListInvite): nick, display name, formatted balance,
 * avatar id and whether the user has picked them.
 */
public class InProfile {
    public String nick;
    public String displayName;
    public String money;
    public int idAvata;
    public boolean selected;

    public InProfile(String nick, String displayName, String money, int idAvata, boolean selected) {
        this.nick = nick;
        this.displayName = displayName;
        this.money = money;
        this.idAvata = idAvata;
        this.selected = selected;
    }
}
