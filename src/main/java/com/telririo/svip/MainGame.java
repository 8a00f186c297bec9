/*
 * Root libGDX game object. The constructor only stores the platform bridge. create, which libGDX
 * calls once the app starts, builds the preferences and the asset manager and has ResourceManager
 * load into that manager. It then builds the server listener over this game and opens the loading
 * screen. The public fields are state shared across the game: the main screen, the last update
 * notice, and lists of tables, rankings, tasks, products and SMS entries, which start empty here
 * and are filled by other code.
 */
package com.telririo.svip;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.assets.AssetManager;
import com.telririo.svip.clientservice.ListernerServer;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.object.NhiemVu;
import com.telririo.svip.object.ProductID;
import com.telririo.svip.object.SMS9029;
import com.telririo.svip.object.TableItem;
import com.telririo.svip.object.TopGame;
import com.telririo.svip.screens.LoadingScreen;
import com.telririo.svip.screens.MainScreen;
import com.telririo.svip.utils.MyPreferences;

import java.util.ArrayList;
import java.util.List;

public class MainGame extends Game {
    /**
     * Static, so any code can ask whether a keyboard is up; Keyboard sets it true when it shows
     * and false when it hides.
     */
    public static boolean isShowKeyboard;
    public PlatformBridge ui;
    public AssetManager manager;
    public MyPreferences myPref;
    public ListernerServer listernerServer;
    public MainScreen mainScreen;
    public int gameID;
    /**
     * The type of the last update notice (0 optional, others forced); -1 before any, so that onActive
     * offers activation unless an optional update is being asked.
     */
    public byte updateType = -1;
    public String linkUpdate;
    public String mess;
    public List<TableItem> listTable = new ArrayList<TableItem>();
    public ArrayList<TopGame> topXu = new ArrayList<TopGame>();
    public ArrayList<TopGame> topGift = new ArrayList<TopGame>();
    public ArrayList<Object> topChip = new ArrayList<Object>();
    public ArrayList<NhiemVu> listNV = new ArrayList<NhiemVu>();
    public ArrayList<ProductID> listProductIDs = new ArrayList<ProductID>();
    public List<SMS9029> listSms9029_viettel = new ArrayList<SMS9029>();
    public List<SMS9029> listSms9029_mobi = new ArrayList<SMS9029>();
    public List<SMS9029> listSms9029_vina = new ArrayList<SMS9029>();

    public MainGame(PlatformBridge ui) {
        this.ui = ui;
    }

    @Override
    public void create() {
        myPref = new MyPreferences();
        manager = new AssetManager();
        // ResourceManager is handed the manager made just above, so these two steps must stay in
        // this order.
        ResourceManager.shared().load(manager);
        listernerServer = new ListernerServer(this);
        setScreen(new LoadingScreen(this));
    }
}
