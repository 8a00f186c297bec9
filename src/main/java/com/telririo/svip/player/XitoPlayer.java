/*
 * Manages one seat at the XiTo table on top of ABSUser: the constructor adds a hidden hand-type
 * image, initCardHand and initPlayer build and place a five-card hand whose layout depends on the
 * seat index pos, and the overrides react to results. setLoaiBai shows the hand-type image for
 * types 0 to 8 and animates it on the render thread. resetData, setExit, CreateInfoPlayer and
 * setVisibleRank each hide that image again. setRank plays win or loss audio only for seat 0.
 */
package com.telririo.svip.player;

import static com.telririo.svip.component.Actions.*;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.actor.ArrayCard;
import com.telririo.svip.base.ABSUser;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.component.Image;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.object.PlayerInfo;
import com.telririo.svip.stagegame.base.CasinoStage;
import com.telririo.svip.stagegame.casino.XiToStage;
import com.telririo.svip.stagegame.inputcard.XitoInput;

public class XitoPlayer extends ABSUser {


    public XitoPlayer(int pos, CasinoStage stage) {
        super(pos, stage);

        // Region [0][0] is only an initial drawable; setLoaiBai swaps in the region for the actual
        // hand type.
        sp_typeCard = new Image(ResourceManager.shared().typecardRegions[0][0]);
        sp_typeCard.setTouchable(Touchable.disabled);
        sp_typeCard.setVisible(false);
        addActor(sp_typeCard);
    }

    @Override
    protected void initCardHand() {
        if(pos == 0){
            // Seat 0 is the only seat whose cards get XitoInput listeners, and it uses 200 where
            // other seats use 160, the same value later passed to setTypeCard.
            cardHand = new ArrayCard(1, 200, false, 5, false, true, casinoStage.screen.game);

            for (int i = 0; i < cardHand.getSizeArrayCard(); i++){
                // The cast requires casinoStage to be a XiToStage; any other CasinoStage throws
                // ClassCastException here.
                cardHand.getCardbyPos(i).addListener(new XitoInput(this, (XiToStage) casinoStage, cardHand, cardHand.getCardbyPos(i)));
            }
        }else {
            cardHand = new ArrayCard(1, 160, false, 5, false, false, casinoStage.screen.game);
        }
    }

    @Override
    protected void initPlayer() {
        super.initPlayer();

        lbl_SoBai.setVisible(false);
        bkg_sobai.setVisible(false);

        // Every seat gets the 200 call; other seats then get a second call with 160, matching the
        // value their ArrayCard was built with.
        cardHand.setTypeCard(0, 200, false);
        if(pos != 0){
            cardHand.setTypeCard(0, 160, false);
        }

        // Seats 1 and 2 share one offset and seats 3 and 4 another; a pos outside 0 to 4 leaves
        // the hand where ArrayCard put it.
        switch (pos) {
            case 0:
                cardHand.setPosition(150, -40);
                break;
            case 1:
                cardHand.setPosition(-190, -35);
                break;
            case 2:
                cardHand.setPosition(-190, -35);
                break;
            case 3:
                cardHand.setPosition(130, -35);
                break;
            case 4:
                cardHand.setPosition(130, -35);
                break;
        }
    }

    @Override
    public void setRank(int rank) {
        // The clear is queued for the render thread, so it runs after the setPosition below has
        // already been applied on the calling thread.
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                sp_typeCard.clearActions();
            }
        });
        sp_typeCard.setPosition(0, -25);

        // Ranks 1 and 5 show img_Xoay with win audio, ranks 0, 2, 3 and 4 play loss audio, and any
        // other rank does nothing beyond the reset above.
        switch (rank){
            case 0://thua
                if(pos == 0) BaseInfo.gI().startLostAudio();
                break;
            case 1://thang
                img_Xoay.setVisible(true);
                if(pos == 0) BaseInfo.gI().startWinAudio();
                break;
            case 2:
                if(pos == 0) BaseInfo.gI().startLostAudio();
                break;
            case 3:
                if(pos == 0) BaseInfo.gI().startLostAudio();
                break;
            case 4:
                if(pos == 0) BaseInfo.gI().startLostAudio();
                break;
            case 5:
                img_Xoay.setVisible(true);
                if(pos == 0) BaseInfo.gI().startWinAudio();
                break;
        }
    }

    @Override
    public void resetData() {
        super.resetData();
        // sp_typeCard is assigned only after super(pos, stage) returns, so these overrides check
        // for null before hiding it.
        if (sp_typeCard!=null) sp_typeCard.setVisible(false);
    }

    @Override
    public void setExit() {
        super.setExit();
        if (sp_typeCard!=null) sp_typeCard.setVisible(false);
    }

    @Override
    public void CreateInfoPlayer(PlayerInfo playerInfo) {
        super.CreateInfoPlayer(playerInfo);
        if (sp_typeCard!=null) sp_typeCard.setVisible(false);
    }

    @Override
    public void setVisibleRank(boolean visible) {
        super.setVisibleRank(visible);
        if (sp_typeCard!=null) sp_typeCard.setVisible(false);
        ani_thang.setVisible(false);
    }

    @Override
    public void setLoaiBai(final int typeFN) {
        super.setLoaiBai(typeFN);
        // The range keeps typeFN a valid first index into typecardRegions; values outside it leave
        // the image unchanged.
        if(typeFN >= 0 && typeFN <= 8)
        {
            // Actor changes run through postRunnable so they happen on the render thread; typeFN
            // is final so the runnable can capture it.
            Gdx.app.postRunnable(new Runnable() {
                @Override
                public void run() {
                    sp_typeCard.clearActions();
                    sp_typeCard.setVisible(true);
                    TextureRegionDrawable drawable = new TextureRegionDrawable(ResourceManager.shared().typecardRegions[typeFN][0]);
                    sp_typeCard.setDrawable(drawable);
                    sp_typeCard.setOrigin(Align.center);
                    // Sizing from the region makes the image match the newly set texture rather
                    // than the one it was created with.
                    sp_typeCard.setSize(drawable.getRegion().getRegionWidth(), drawable.getRegion().getRegionHeight());
                    // Centres the image 40 px right of the hand origin, for example seat 0 with
                    // the hand at (150, -40) and a 100 px wide image gives (140, -40).
                    sp_typeCard.setPosition(cardHand.getX() - sp_typeCard.getWidth() / 2 + 40, cardHand.getY());
                    // Seats differ only in the rise: seat 0 moves up 127, seat 1 up 105, seat 2 up
                    // 77 and left 10, seat 3 up 77 and left 20, seat 4 up 105 and left 20. After
                    // the 0.5 s move the image pulses between scale 0.8 and 1 about its centre
                    // until clearActions runs. In the seat 0 example it ends at (140, 87).
                    switch (pos) {
                        case 0:
                            sp_typeCard.addAction(sequence(
                                    moveTo(sp_typeCard.getX(), sp_typeCard.getY() + 127, 0.5f),
                                    forever(forever(sequence(
                                            scaleTo(0.8f, 0.8f, 0.5f),
                                            scaleTo(1f, 1f, 0.5f)
                                    )))
                            ));
                            break;
                        case 1:
                            sp_typeCard.addAction(sequence(
                                    moveTo(sp_typeCard.getX(), sp_typeCard.getY() + 105, 0.5f),
                                    forever(forever(sequence(
                                            scaleTo(0.8f, 0.8f, 0.5f),
                                            scaleTo(1f, 1f, 0.5f)
                                    )))
                            ));
                            break;
                        case 2:
                            sp_typeCard.addAction(sequence(
                                    moveTo(sp_typeCard.getX() - 10, sp_typeCard.getY() + 77, 0.5f),
                                    forever(forever(sequence(
                                            scaleTo(0.8f, 0.8f, 0.5f),
                                            scaleTo(1f, 1f, 0.5f)
                                    )))
                            ));
                            break;
                        case 3:
                            sp_typeCard.addAction(sequence(
                                    moveTo(sp_typeCard.getX() - 20, sp_typeCard.getY() + 77, 0.5f),
                                    forever(forever(sequence(
                                            scaleTo(0.8f, 0.8f, 0.5f),
                                            scaleTo(1f, 1f, 0.5f)
                                    )))
                            ));
                            break;
                        case 4:
                            sp_typeCard.addAction(sequence(
                                    moveTo(sp_typeCard.getX() - 20, sp_typeCard.getY() + 105, 0.5f),
                                    forever(forever(sequence(
                                            scaleTo(0.8f, 0.8f, 0.5f),
                                            scaleTo(1f, 1f, 0.5f)
                                    )))
                            ));
                            break;
                    }
                }
            });
        }
    }

    @Override
    public void addToCardHand(int card, boolean isActive) {
        super.addToCardHand(card, isActive);

        // After the base handling, the card is also placed into this seat's cardHand.
        addToCard(cardHand, card, true, isActive, false);
    }
}
