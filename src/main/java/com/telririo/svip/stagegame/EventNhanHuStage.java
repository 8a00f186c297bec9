/*
 * Shows a draggable floating badge (groupSelect) with a spinning layer, and under it a panel
 * (groupEvent) with a vertically scrolling list of ItemEventX234 rows. check() rebuilds that list
 * from the event flags of BaseInfo's X234TCT and X234VQHP, and shows both groups when either flag
 * is on. update, updateHu and createHu push amounts into the rows. Each frame, act() clamps the
 * badge to a fixed area and re-anchors the panel just below it, so the panel follows the badge
 * while it is dragged.
 */
package com.telririo.svip.stagegame;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.component.Actions;
import com.telririo.svip.component.ClickListener;
import com.telririo.svip.component.DragListener;
import com.telririo.svip.component.Group;
import com.telririo.svip.component.Image;
import com.telririo.svip.component.InputEvent;
import com.telririo.svip.component.ScrollPane;
import com.telririo.svip.component.Table;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.object.ItemEventX234;
import com.telririo.svip.screens.MainScreen;
import com.telririo.svip.stagegame.base.GameStage;

public class EventNhanHuStage extends GameStage {

    private com.telririo.svip.component.ScrollPane scrollPane;
    private boolean isDragging = false;

    private Group groupSelect = new Group();
    private Group groupEvent = new Group();

    private Image event_hu;
    private Image event_xoay;
    private Image eventx;
    private Image img_event;
    private Image bkg_event;

    private Table table;

    private ItemEventX234 item_pokermini ;
    private ItemEventX234 item_tetcotruyen;
    private ItemEventX234 item_vqhp ;

    private Image event_star;

    public EventNhanHuStage(MainScreen screen) {
        super(screen);
        addActor(groupSelect);
        addActor(groupEvent);
        event_hu = new Image(ResourceManager.shared().atlasHup.findRegion("event_hu"));
        event_xoay = new Image(ResourceManager.shared().atlasHup.findRegion("event_xoay"));
        eventx = new Image(ResourceManager.shared().atlasHup.findRegion("eventx"));
        img_event = new Image(ResourceManager.shared().atlasHup.findRegion("img_event"));

        // event_hu is never positioned, so it sits at the group origin; centring on its centre
        // places the spinning layer over it.
        event_xoay.setPosition(event_hu.getX(Align.center) - event_xoay.getWidth() / 2, event_hu.getY(Align.center) - event_xoay.getHeight()/2);
        event_xoay.setOrigin(Align.center);
        // The origin must be set to the centre first so the layer spins in place. rotateBy(-3600,
        // 13) is ten full clockwise turns every 13 seconds, repeated forever.
        event_xoay.addAction(Actions.forever(Actions.rotateBy(-3600, 13)));

        // The +8 lifts eventx 8 units above the spinner's true centre.
        eventx.setPosition(event_xoay.getX(Align.center) - eventx.getWidth()/2, event_xoay.getY(Align.center) - eventx.getHeight()/2+8);
        // img_event is centred horizontally and its top edge touches the bottom of eventx.
        img_event.setPosition(event_xoay.getX(Align.center) - img_event.getWidth()/2, eventx.getY()-img_event.getHeight());
        groupSelect.addActor(event_hu);
        groupSelect.addActor(event_xoay);
        groupSelect.addActor(eventx);
        groupSelect.addActor(img_event);

        // With touch disabled, hit detection skips the spinning layer, so touches there reach the
        // other children of the group.
        event_xoay.setTouchable(Touchable.disabled);
        // touchDragged depends on this size, because it measures the drag from the centre of the
        // group.
        groupSelect.setSize(event_hu.getWidth(), event_hu.getHeight());

        groupSelect.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
            }
        });

        groupSelect.addListener(new DragListener() {
            @Override
            public void dragStart(InputEvent event, float x, float y, int pointer) {
                super.dragStart(event, x, y, pointer);
                isDragging = true;
            }

            @Override
            public void drag(InputEvent event, float x, float y, int pointer) {
                super.drag(event, x, y, pointer);
            }

            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                super.touchDragged(event, x, y, pointer);

                // x and y are local to the group, so shifting by their offset from the centre
                // keeps the pointer at the centre. For example, with width 100, a touch at x = 80
                // moves the group 30 units right.
                groupSelect.moveBy(x - groupSelect.getWidth() / 2, y - groupSelect.getHeight() / 2);
            }

            @Override
            public void dragStop(InputEvent event, float x, float y, int pointer) {
                super.dragStop(event, x, y, pointer);
                isDragging = false;
            }
        });
        // This is only the start position; act() clamps it into range every frame.
        groupSelect.setPosition(650,380);

        // group Event
        bkg_event = new Image(ResourceManager.shared().atlasHup.findRegion("bkg_event"));
        groupEvent.setSize(bkg_event.getWidth(), bkg_event.getHeight());

        table = new Table();
        item_pokermini = new ItemEventX234("top_pkmn");
        item_tetcotruyen = new ItemEventX234("top_hlw");
        item_vqhp = new ItemEventX234("top_tc");
        event_star = new Image(ResourceManager.shared().atlasHup.findRegion("event_star"));
        // The star's bottom edge sits 1 unit below the top of the background, so most of the star
        // stands above the panel.
        event_star.setPosition(bkg_event.getX(Align.center) - event_star.getWidth() / 2, bkg_event.getY(Align.top) - 1);

        // This is the first row set; check() later replaces it from the event flags.
        table.add(item_tetcotruyen).row();
        table.add(item_vqhp).row();
        table.add(item_pokermini);
        scrollPane = new com.telririo.svip.component.ScrollPane(table);
        groupEvent.addActor(bkg_event);
        groupEvent.addActor(scrollPane);
        groupEvent.addActor(event_star);
        // The pane is 10 units smaller than the background in each direction, scrolls only
        // vertically, and is centred with a 3-unit shift to the left.
        scrollPane.setSize(bkg_event.getWidth() - 10, bkg_event.getHeight() - 10);
        scrollPane.setScrollingDisabled(true, false);
        scrollPane.setPosition(bkg_event.getX(Align.center) - scrollPane.getWidth() / 2 - 3, bkg_event.getY(Align.center) - scrollPane.getHeight() / 2);

        // The panel's top edge sits 10 units below the badge; act() repeats this placement every
        // frame.
        groupEvent.setPosition(groupSelect.getX(), groupSelect.getY() - groupEvent.getHeight() - 10);
        // The panel stays hidden until check() finds an active event.
        groupEvent.setVisible(false);
    }

    /**
     * clearChildren removes only the table cells, so the row objects and the values already pushed
     * into them survive a rebuild. Rows are added in a fixed order: tetcotruyen first, then vqhp.
     * When neither event is active, nothing is hidden, and both groups keep their current
     * visibility.
     */
    public void check() {
        table.clearChildren();
        if (BaseInfo.gI().X234TCT != null && BaseInfo.gI().X234TCT.isEvent()) {
            table.add(item_tetcotruyen).row();
        }
        if (BaseInfo.gI().X234VQHP != null && BaseInfo.gI().X234VQHP.isEvent()) {
            table.add(item_vqhp).row();
        }

        if (BaseInfo.gI().X234TCT != null && BaseInfo.gI().X234TCT.isEvent() ||
            BaseInfo.gI().X234VQHP != null && BaseInfo.gI().X234VQHP.isEvent()) {
            groupSelect.setVisible(true);
            groupEvent.setVisible(true);
        }
    }

    /**
     * gameId 21 updates the tetcotruyen row and 22 updates the vqhp row; any other id is ignored.
     */
    public void update(int gameId, byte id, long money) {
        if (gameId == 21) {
            item_tetcotruyen.update(id, money);
        } else if (gameId == 22) {
            item_vqhp.update(id, money);
        }
    }

    /**
     * Each row is refreshed only when its BaseInfo object is non-null.
     */
    public void updateHu() {
        if (BaseInfo.gI().X234TCT != null) {
            item_tetcotruyen.update(BaseInfo.gI().X234TCT);
        }
        if (BaseInfo.gI().X234VQHP != null) {
            item_vqhp.update(BaseInfo.gI().X234VQHP);
        }
    }

    /**
     * This reads entries 0 to 3 of tctInfo and vqhpInfo with no checks, so each list must hold at
     * least four entries before this is called.
     */
    public void createHu() {
        item_tetcotruyen.setMoneyHu(BaseInfo.gI().tctInfo.get(0).moneyHu, BaseInfo.gI().tctInfo.get(1).moneyHu, BaseInfo.gI().tctInfo.get(2).moneyHu, BaseInfo.gI().tctInfo.get(3).moneyHu);
        item_vqhp.setMoneyHu(BaseInfo.gI().vqhpInfo.get(0).moneyHu, BaseInfo.gI().vqhpInfo.get(1).moneyHu, BaseInfo.gI().vqhpInfo.get(2).moneyHu, BaseInfo.gI().vqhpInfo.get(3).moneyHu);
    }

    /**
     * The clamps run after super.act, so a drag applied this frame is corrected before drawing. x
     * is kept within 0 to 890 and y within 0 to 470.
     */
    @Override
    public void act(float delta) {
        super.act(delta);

        if (groupSelect.getX() < 0) {
            groupSelect.setX(0);
        }
        if (groupSelect.getX() > 890) {
            groupSelect.setX(890);
        }

        if (groupSelect.getY() > 470) {
            groupSelect.setY(470);
        }
        if (groupSelect.getY() < 0) {
            groupSelect.setY(0);
        }

        groupEvent.setPosition(groupSelect.getX(), groupSelect.getY() - groupEvent.getHeight() - 10);
    }

    /**
     * Only the badge is toggled here; the panel's visibility is left unchanged.
     */
    public void setVisible(boolean visible) {
        groupSelect.setVisible(visible);
    }
}
