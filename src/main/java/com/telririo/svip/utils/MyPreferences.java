/*
 * Stores login details, contact strings, sound and notification toggles and per-game line settings
 * in one libGDX Preferences store opened under a fixed name. Every setter writes a single key and
 * flushes at once, so each change is saved on its own and a run of setters causes a run of
 * flushes. Getters return the stored value or a default: string reads without a default give an
 * empty string, and integer reads give 0 when the key is missing.
 */
package com.telririo.svip.utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public class MyPreferences {
    /**
     * Changing this name opens a different store, and values saved under the old name are no
     * longer found.
     */
    final String NAME = "com.tuantustudio.lucu0";
    private Preferences pref;

    public MyPreferences() {
        // This reads Gdx.app, so the object must be created after the libGDX application has
        // started; before that, Gdx.app is null.
        pref = Gdx.app.getPreferences(NAME);
    }

    public String getUsername() {
        return pref.getString("username");
    }

    public void putUsername(String username) {
        pref.putString("username", username);
        pref.flush();
    }

    public String getPassword() {
        return pref.getString("password");
    }

    public void putPassword(String password) {
        pref.putString("password", password);
        pref.flush();
    }

    public String getPhone() {
        return pref.getString("phone");
    }

    public void putPhone(String phone) {
        pref.putString("phone", phone);
        pref.flush();
    }

    public String getPhone2() {
        return pref.getString("phone2");
    }

    public void putPhone2(String phone) {
        pref.putString("phone2", phone);
        pref.flush();
    }

    public String getMailDT() {
        return pref.getString("mailDT");
    }

    public void putMailDT(String mail) {
        pref.putString("mailDT", mail);
        pref.flush();
    }

    public String getMailNT() {
        return pref.getString("mailNT");
    }

    public void putMailNT(String mail) {
        pref.putString("mailNT", mail);
        pref.flush();
    }

    public String getFBfanpage() {
        return pref.getString("fbfanpage");
    }

    public void putFBfanpage(String fanpage) {
        pref.putString("fbfanpage", fanpage);
        pref.flush();
    }
    public String getIDFBfanpage() {
        return pref.getString("IDfbfanpage");
    }

    public void putIDFBfanpage(String _id) {
        pref.putString("IDfbfanpage", _id);
        pref.flush();
    }
    public boolean getNhacnen() {
        // Background music defaults to on when the key has never been saved, while the sound
        // setting below defaults to off.
        return pref.getBoolean("nhacnen", true);
    }

    public void putNhacnen(boolean nhacnen) {
        pref.putBoolean("nhacnen", nhacnen);
        pref.flush();
    }

    public boolean getAmthanh() {
        return pref.getBoolean("amthanh", false);
    }

    public void putAmthanh(boolean amthanh) {
        pref.putBoolean("amthanh", amthanh);
        pref.flush();
    }
    public boolean getNhanloimoi() {
        return pref.getBoolean("nhanloimoi", true);
    }

    public void putNhanloimoi(boolean status) {
        pref.putBoolean("nhanloimoi", status);
        pref.flush();
    }
    public void putRung(boolean status) {
        pref.putBoolean("rung", status);
        pref.flush();
    }

    public boolean getRung() {
        return pref.getBoolean("rung", false);
    }

    public boolean isRegid() {
        // This is stored under the key gcmid and returns false until set_isRegid(true) has been
        // saved.
        return pref.getBoolean("gcmid", false);
    }
    public void set_isRegid(boolean regid) {
        pref.putBoolean("gcmid", regid);
        pref.flush();
    }
    public boolean getLoginFirts() {
        // This returns false on a fresh store until setLoginFirts(true) has been saved.
        return pref.getBoolean("login", false);
    }

    public void setLoginFirts(boolean login) {
        pref.putBoolean("login", login);
        pref.flush();
    }

    public int getTypeLogin(){
        // With no default argument, a missing key yields 0, so a saved 0 cannot be told apart from
        // a value that was never set.
        return pref.getInteger("typelogin");
    }

    public void setTypeLogin(int typelogin){
        pref.putInteger("typelogin", typelogin);
        pref.flush();
    }
    public boolean getSavePas(){
        // This defaults to true when the key has never been written.
        return pref.getBoolean("savepas", true);
    }
    public void putSavePas(boolean savepas){
         pref.putBoolean("savepas", savepas);
         pref.flush();
    }

    public void setRoomIdTCT(int roomIdTCT){
        // The key spelling differs from the method name. It must stay exactly as it is, or values
        // saved earlier will read back as 0.
        pref.putInteger("roomIDdTCT", roomIdTCT);
        pref.flush();
    }

    public int getRoomIdTCT(){
       return pref.getInteger("roomIDdTCT");
    }


    public void setNumLineTCT(int numLineTCT){
        pref.putInteger("numLineTCT", numLineTCT);
        pref.flush();
    }

    public int getNumLineTCT(){
        return pref.getInteger("numLineTCT");
    }

    /**
     * The four VQHP line settings are kept as strings under separate keys. An unsaved one reads
     * back as an empty string, so any caller that parses it as a number must handle that case.
     */
    public void setNumLineVQHP1(String numLine){
        pref.putString("numLineVQHP1", numLine);
        pref.flush();
    }

    public String getNumLineVQHP1(){
        return pref.getString("numLineVQHP1");
    }

    public void setNumLineVQHP2(String numLine){
        pref.putString("numLineVQHP2", numLine);
        pref.flush();
    }

    public String getNumLineVQHP2(){
        return pref.getString("numLineVQHP2");
    }

    public void setNumLineVQHP3(String numLine){
        pref.putString("numLineVQHP3", numLine);
        pref.flush();
    }

    public String getNumLineVQHP3(){
        return pref.getString("numLineVQHP3");
    }

    public void setNumLineVQHP4(String numLine){
        pref.putString("numLineVQHP4", numLine);
        pref.flush();
    }

    public String getNumLineVQHP4(){
        return pref.getString("numLineVQHP4");
    }


}
