/*
 * Hosts the VQHP game: a background, a play group that starts hidden and the room-selection group
 * added last so that it draws on top. onJoinRoom swaps the two groups, sets isVQHP and forwards
 * the join data; reset swaps them back, and game-over and exit events pass straight to the play
 * group.
 */
package com.telririo.svip.stagegame.VuongQuocHPStage;

import com.badlogic.gdx.utils.viewport.Viewport;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.network.Message;
import com.telririo.svip.screens.MainScreen;
import com.telririo.svip.stagegame.base.GameStage;

public class VuongQuocHPStage extends GameStage {

    public VuongQuocHPGroup vuongQuocHPGroup;
    public VuongQuocHPChonGame vuongQuocHPChonGame;
    private com.telririo.svip.component.Image bkg;
    public MainScreen screen;
    public VuongQuocHPStage(MainScreen screen, Viewport viewport) {
        super(screen, viewport);
        // Assigned before the child groups are built, since they hold this stage and reach the
        // screen through it.
        this.screen = screen;
        bkg = new com.telririo.svip.component.Image(ResourceManager.shared().atlasThuycung.findRegion("bkg_hp"));
        vuongQuocHPChonGame = new VuongQuocHPChonGame(this);
        vuongQuocHPGroup = new VuongQuocHPGroup(this);
        vuongQuocHPGroup.setVisible(false);
        addActor(bkg);
        addActor(vuongQuocHPGroup);
        addActor(vuongQuocHPChonGame);
    }

    public void onJoinRoom(long moneyHu, byte type, String phien){
        vuongQuocHPChonGame.setVisible(false);
        vuongQuocHPGroup.setVisible(true);
        BaseInfo.gI().isVQHP = true;
        // The play group is made visible before onJoin runs, so whatever it sets up draws right
        // away.
        vuongQuocHPGroup.onJoin(moneyHu, type, phien);
    }

    public void onGameOver(Message message){
        vuongQuocHPGroup.onGameOver(message);
    }

    public void onExit(){
        vuongQuocHPGroup.onExit();
    }

    public void reset() {
        // Only swaps visibility back; isVQHP keeps the value onJoinRoom set.
        vuongQuocHPChonGame.setVisible(true);
        vuongQuocHPGroup.setVisible(false);
    }
}
