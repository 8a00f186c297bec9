/*
 * One reel column of a slot-style board. groupIC holds three stacked result icons, and groupFake
 * holds a vertically scrolling strip of 80 random icons that is shown only while spinning. runSpin
 * hides the result icons, shows the strip and jumps it to random offsets, then swaps back and
 * drops the result icons in with a bounce. The swap shows whatever icons setValue has set by then.
 * The column built with index 5 then asks the shared TCTTable to show all lines, and reset
 * restores the idle view.
 */
package com.telririo.svip.stagegame.TetCoTruyenStage;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.component.Actions;
import com.telririo.svip.component.Group;
import com.telririo.svip.component.Image;
import com.telririo.svip.component.ScrollPane;
import com.telririo.svip.component.Table;
import com.telririo.svip.controller.ResourceManager;

import java.util.ArrayList;
import java.util.Random;

public class ColumnTCT extends Group {
    /**
     * The eleven icon regions ic1 to ic11. A region's list position is the id passed to
     * TCTImage.setValue, so setValue's 1-based ids map to index id - 1.
     */
    private final ArrayList<TextureRegion> arr_a = new ArrayList<>();
    public ArrayList<Image> arrIMG = new ArrayList<>();
    /**
     * arr[0] is ic_1, the top icon, down to arr[2], the bottom one.
     */
    public TCTImage[] arr = new TCTImage[3];
    private Group groupIC, groupFake;
    private TCTImage ic_1, ic_2, ic_3;
    private Table table;
    public TCTTable tctTable;
    private ScrollPane scrollPane;
    private int column = 0;

    public ColumnTCT(TCTTable tctTable, int column) {
        this.tctTable = tctTable;
        this.column = column;

        groupIC = new Group();
        groupFake = new Group();
        groupFake.setVisible(false);

        arr_a.add(ResourceManager.shared().atlasTetCoTruyen.findRegion("ic1"));
        arr_a.add(ResourceManager.shared().atlasTetCoTruyen.findRegion("ic2"));
        arr_a.add(ResourceManager.shared().atlasTetCoTruyen.findRegion("ic3"));
        arr_a.add(ResourceManager.shared().atlasTetCoTruyen.findRegion("ic4"));
        arr_a.add(ResourceManager.shared().atlasTetCoTruyen.findRegion("ic5"));
        arr_a.add(ResourceManager.shared().atlasTetCoTruyen.findRegion("ic6"));
        arr_a.add(ResourceManager.shared().atlasTetCoTruyen.findRegion("ic7"));
        arr_a.add(ResourceManager.shared().atlasTetCoTruyen.findRegion("ic8"));
        arr_a.add(ResourceManager.shared().atlasTetCoTruyen.findRegion("ic9"));
        arr_a.add(ResourceManager.shared().atlasTetCoTruyen.findRegion("ic10"));
        arr_a.add(ResourceManager.shared().atlasTetCoTruyen.findRegion("ic11"));
        ic_1 = new TCTImage(2);
        ic_2 = new TCTImage(2);
        ic_3 = new TCTImage(2);

        ic_1.setOrigin(Align.center);
        ic_2.setOrigin(Align.center);
        ic_3.setOrigin(Align.center);

        arr[0] = ic_1;
        arr[1] = ic_2;
        arr[2] = ic_3;

        groupIC.addActor(ic_1);
        groupIC.addActor(ic_2);
        groupIC.addActor(ic_3);

        // ic_3 stays at y 0 and the other two stack above it with a 1-pixel gap, so ic_1 ends up
        // on top.
        ic_2.setY(ic_3.getY(Align.top) + 1);
        ic_1.setY(ic_2.getY(Align.top) + 1);

        table = new Table();
        int sl = 80;
        // This runs before the strip is filled, so here it only randomises the three result icons.
        setType(1);
        // strip of random icons scrolled during the spin animation
        for (int k = 0; k < sl; k++) {
            Group group = new Group();
            // nextInt(size - 1) returns 0 to 9, so random picks never use ic11. That icon appears
            // only through setValue.
            int randomStart = new Random().nextInt(arr_a.size() - 1);
            Image image = new Image(arr_a.get(randomStart));
            group.addActor(image);
            table.add(image).padBottom(10).row();
            arrIMG.add(image);
        }

        scrollPane = new ScrollPane(table);
        scrollPane.setSize(ic_1.getWidth(), 350);
        groupFake.addActor(scrollPane);
        // Only vertical scrolling is enabled.
        scrollPane.setScrollingDisabled(true, false);

        addActor(groupFake);
        addActor(groupIC);

        setWidth(ic_1.getWidth());
        // ic_1 draws from the first ten icons, while ic_2 and ic_3 draw from the first six.
        int rand_1 = new Random().nextInt(arr_a.size() - 1);
        ic_1.setValue(arr_a.get(rand_1), rand_1);
        int rand_2 = new Random().nextInt(6);
        ic_2.setValue(arr_a.get(rand_2), rand_2);
        int rand_3 = new Random().nextInt(6);
        ic_3.setValue(arr_a.get(rand_3), rand_3);
    }

    public void runSpin() {

        groupFake.setVisible(true);
        groupIC.setVisible(false);
        // Sixty jumps, each to a random row from 0 to 51 times the row height, plus 300, make the
        // strip look like it is spinning.
        scrollPane.addAction(Actions.sequence(Actions.repeat(60, Actions.run(new Runnable() {
            @Override
            public void run() {
                scrollPane.setScrollY((arrIMG.get(0).getHeight()) * MathUtils.random(0, 51) + 300);
            }
        })), Actions.run(new Runnable() {
            @Override
            public void run() {
                // Then jumps to the strip's full height plus 45 per gap plus 200. With 80 rows of
                // height h this is 80h + 79*45 + 200 = 80h + 3755.
                scrollPane.setScrollY((arrIMG.get(0).getHeight() * arrIMG.size()) + (arrIMG.size() - 1) * 45 + 200);
            }
        }), Actions.run(new Runnable() {
            @Override
            public void run() {
                groupIC.setVisible(true);
                scrollPane.setScrollY((arrIMG.get(0).getHeight() * arrIMG.size()) + (arrIMG.size() - 1) * 45 + 200);
                groupFake.setVisible(false);
                // The result icons start 40 above rest. They move down to -12, up to 5, down to
                // -12, pause 0.1 s and settle at 0, about 0.85 s in all.
                groupIC.setY(40);
                groupIC.addAction(Actions.sequence(
                        Actions.moveTo(0, -12, 0.2f),
                        Actions.moveTo(0, 5, 0.15f),Actions.moveTo(0, -12, 0.2f),
                        Actions.delay(0.1f), Actions.moveTo(0, 0, 0.2f),
                        Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        // Only the column built with index 5 triggers the board's line display,
                        // and only after its own bounce has settled.
                        if (column == 5) {
                            showAllLine();
                        }
                    }
                })));
            }
        })));
    }

    /**
     * Re-randomises the three result icons with the same ranges as the constructor and gives every
     * strip image a new random icon.
     */
    public void setType(int type) {
        int rand_1 = new Random().nextInt(arr_a.size() - 1);
        ic_1.setValue(arr_a.get(rand_1), rand_1);
        int rand_2 = new Random().nextInt(6);
        ic_2.setValue(arr_a.get(rand_2), rand_2);
        int rand_3 = new Random().nextInt(6);
        ic_3.setValue(arr_a.get(rand_3), rand_3);
        for (int k = 0; k < arrIMG.size(); k++) {
            int id = new Random().nextInt(arr_a.size() - 1);
            arrIMG.get(k).setDrawable(new TextureRegionDrawable(arr_a.get(id)));
        }
    }

    /**
     * lst holds at least three 1-based icon ids, from top to bottom. For example, [3, 1, 11] puts
     * ic3 on top, ic1 in the middle and ic11 at the bottom.
     */
    public void setValue(ArrayList<Integer> lst) {
        for (int k = 0; k < 3; k++) {
            arr[k].setValue(arr_a.get(lst.get(k) - 1), lst.get(k) - 1);
        }
    }

    public void showAllLine() {
        tctTable.showAllLine();
    }

    /**
     * Stops the scroll sequence, shows the result icons instead of the strip, then calls
     * setMo(false) on all three result icons.
     */
    public void reset() {
        scrollPane.clearActions();
        groupIC.setVisible(true);
        groupFake.setVisible(false);
        ic_1.setMo(false);
        ic_2.setMo(false);
        ic_3.setMo(false);
    }
}
