/*
 * Builds a horizontally scrolling row of game icons. Two IconGameHup icons come first and send
 * game ids 22 and 21 when clicked. They are followed by one ICONGAME per mybtn entry, each of
 * which wobbles and then sends its id through SendData. listIcon keeps the ICONGAME items in table
 * order, and act() calls checkGameClicked on flagged items whenever the pane is neither flinging
 * nor panning. onHideGameCard cuts the row down to the two IconGameHup icons when
 * BaseInfo.isVietNam is false, and setStartMoneyHu and updateMoneyHu feed amounts into those two
 * icons.
 */
package com.telririo.svip.stagegame;

import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.clientservice.SendData;
import com.telririo.svip.component.Actions;
import com.telririo.svip.component.ClickListener;
import com.telririo.svip.component.Group;
import com.telririo.svip.component.Image;
import com.telririo.svip.component.InputEvent;
import com.telririo.svip.component.ScrollPane;
import com.telririo.svip.component.Table;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.items.MyImage;
import com.telririo.svip.object.IconGameHup;
import com.telririo.svip.screens.MainScreen;
import com.telririo.svip.stagegame.base.GameStage;

import java.util.ArrayList;

public class FitSelectGame extends GameStage {

    private boolean isScrolling;

    public ScrollPane pane;
    private boolean ischangeEF = false;

    /**
     * Subclasses must supply click(). The base addActionTouchDown, checkGameClicked and
     * setEffectScale have empty bodies, so they do nothing unless a subclass overrides them.
     */
    abstract public class ICONGAME extends Group {
        public boolean isClick;
        public boolean isEffectScale = false;
        public int id = 0;
        public Image bg;

        public abstract void click();

        public ICONGAME(String name, String text, FitSelectGame fitSelectGame, int i) {
            this.id = i;
            bg = new MyImage(ResourceManager.shared().atlasSlotNew.findRegion(name));
            setSize(bg.getWidth(), bg.getHeight());
            setOrigin(Align.center);
            addActor(bg);
            addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    super.clicked(event, x, y);
                    // isClick blocks a second tap during the wobble; the final step of the action
                    // sequence clears it.
                    if (!isClick) {
                        addActionClicked(ICONGAME.this, fitSelectGame);
                    }
                    isClick = true;
                }

                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    // The touch-down hook runs before the listener's own touchDown handling.
                    addActionTouchDown(ICONGAME.this);
                    return super.touchDown(event, x, y, pointer, button);
                }

                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    super.touchUp(event, x, y, pointer, button);
                }

            });

        }

        public void addActionClicked(Group group, FitSelectGame fitSelectGame) {
            // The sequence runs checkGameClicked first, then seven 0.1 s rotations (0.7 s in
            // total) ending at 0 degrees, and only then click(). As a result, the game request
            // goes out after the animation finishes.
            group.addAction(Actions.sequence(
                    Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            checkGameClicked(fitSelectGame);
                        }
                    }), Actions.sequence(Actions.rotateTo(-10, 0.1f), Actions.rotateTo(10, 0.1f),
                            Actions.rotateTo(-10, 0.1f), Actions.rotateTo(10, 0.1f),
                            Actions.rotateTo(-10, 0.1f), Actions.rotateTo(10, 0.1f), Actions.rotateTo(0, 0.1f)),
                    Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            click();
                            isClick = false;
                        }
                    })));
        }

        public void addActionTouchDown(Group group) {
        }

        public void checkGameClicked(FitSelectGame fitSelectGame) {

        }

        public void setEffectScale(boolean b) {

        }

    }

    private IconGameHup icon;

    private Table table = new Table();

    /**
     * mybtn, region and gameID are read with the same loop index. The loop is bounded by
     * mybtn.length, so the other two arrays must be at least that long.
     */
    private String[] mybtn = {"Xóc Đĩa", "TLMN","TLMN Solo", "Sâm", "Mậu Binh", "Phỏm", "Liêng", "Poker", "Xì Tố", "3 Cây", "Chắn"};
    private String[] region = {"iconPoker", "iconXocDia", "iconPhom", "iconTlmn","iconTlmnSolo", "iconSam", "iconXito", "iconLieng", "iconBacay", "iconMauBinh", "iconChan"};

    private int[] gameID = {8, 9, 0, 1, 11, 6, 2, 5, 4, 3, 13};
    public IconGameHup icon_tetcotruyen;
    public IconGameHup icon_thuycung;

    public ArrayList<ICONGAME> listIcon = new ArrayList<>();//lưu icon game để xử lý effect

    public FitSelectGame(MainScreen screen, Viewport viewport) {
        super(screen, viewport);
        creatscrollPane();
    }

    /**
     * tạo pane game;
     */
    private void creatscrollPane() {
        // Clearing first keeps a rebuild from adding duplicate cells or list entries.
        table.clear();
        listIcon.clear();

        icon_tetcotruyen = new IconGameHup(1);//quỹ hũ game
        icon_tetcotruyen.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // The id is sent as a byte.
                SendData.onSendGameID((byte) 21);

            }
        });

        icon_thuycung = new IconGameHup(2);//quỹ hũ game
        icon_thuycung.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                SendData.onSendGameID((byte) 22);
            }
        });


        // The thuycung icon is placed before tetcotruyen, ahead of all ICONGAME items.
        table.add(icon_thuycung);
        table.add(icon_tetcotruyen);
        for (int i = 0; i < mybtn.length; i++) {
            // The index is copied to a final local so the anonymous subclass can capture it.
            final int index = i;
            ICONGAME item = new ICONGAME(region[i], mybtn[i], this, i) {
                @Override
                public void click() {
                    // Both branches show the waiting dialog first. Only index 7 also sets
                    // screen.game.gameID to 5 before sending 5; every other index sends
                    // gameID[index] without touching screen.game.
                    if (index == 7) {
                        screen.dialogWaitting.onShow();
                        screen.game.gameID = 5;
                        SendData.onSendGameID((byte) 5);
                    } else {
                        screen.dialogWaitting.onShow();
                        SendData.onSendGameID((byte) (gameID[index]));
                    }
                }
            };
            table.add(item);
            listIcon.add(item);

        }

        pane = new ScrollPane(table);
        addActor(pane);
        // Only horizontal scrolling is allowed.
        pane.setScrollingDisabled(false, true);
        pane.setSize(740, 360);
        // With a height of 360, y works out to 270 - 360 + 165 = 75.
        pane.setPosition(200, 270 - pane.getHeight() + 165);
        pane.setOrigin(pane.getWidth()/2,pane.getHeight()/2);
        // These calls index listIcon directly, so the list needs at least three items.
        listIcon.get(2).setEffectScale(true);
        listIcon.get(1).setEffectScale(true);

    }

    /**
     * This calls setEffectScale(false) on every ICONGAME item.
     */
    public void resetForMenu() {
        for (ICONGAME temp : listIcon) {
            temp.setEffectScale(false);
        }
    }


    public void onHideGameCard(){
        // When isVietNam is true, nothing changes. Otherwise the ICONGAME items are hidden, and
        // the table keeps only the two IconGameHup icons, with fixed padding.
        if (!BaseInfo.gI().isVietNam) {
            for (ICONGAME temp : listIcon) {
                temp.setVisible(false);
            }

            // The items stay in listIcon, so act() still polls any flagged ones.
            table.clearChildren();
            table.add(icon_thuycung).padLeft(30);
            table.add(icon_tetcotruyen).padLeft(120).padRight(40);
        }
    }

    @Override
    public void act(float delta) {
        super.act(delta);

        // isScrolling is recomputed every frame from the pane's fling and pan state.
        if(pane.isFlinging() || pane.isPanning()){
            isScrolling = true;
        }else {
            isScrolling = false;
        }

        // Flagged items are polled only while the pane is still.
        if(!isScrolling) {
            for (int i = 0; i < listIcon.size(); i++) {
                if (listIcon.get(i).isEffectScale) {
                    listIcon.get(i).checkGameClicked(this);
                }
            }
        }
    }

    public void setStartMoneyHu() {
        // Entries 0 to 3 of each list are read without checks: vqhpInfo feeds thuycung and tctInfo
        // feeds tetcotruyen.
        icon_thuycung.setMoneyStart(BaseInfo.gI().vqhpInfo.get(0).moneyHu, BaseInfo.gI().vqhpInfo.get(1).moneyHu, BaseInfo.gI().vqhpInfo.get(2).moneyHu, BaseInfo.gI().vqhpInfo.get(3).moneyHu);
        icon_tetcotruyen.setMoneyStart(BaseInfo.gI().tctInfo.get(0).moneyHu, BaseInfo.gI().tctInfo.get(1).moneyHu, BaseInfo.gI().tctInfo.get(2).moneyHu, BaseInfo.gI().tctInfo.get(3).moneyHu);
    }

    public void updateMoneyHu(int gameid, byte typeroom, long money) {
        // Id 22 goes to thuycung and 21 to tetcotruyen; any other id is ignored.
        if (gameid == 22) {
            // Arguments go to updateMoneyHu in the order money, typeroom.
            icon_thuycung.updateMoneyHu(money, typeroom);
        } else if (gameid == 21) {
            icon_tetcotruyen.updateMoneyHu(money, typeroom);

        }
    }
}
