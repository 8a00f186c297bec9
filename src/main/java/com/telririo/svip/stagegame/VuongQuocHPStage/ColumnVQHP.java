/*
 * Drives one reel column of a slot display. Three stacked result icons sit in one group, and an
 * 80-row vertical scroll pane of variant icons sits in a second, hidden group. setType fills the
 * per-instance icon list from one of four shared fourteen-region sets and rerolls both the result
 * icons and the reel rows; setValue then overwrites the three results from one-based ids. runSpin
 * swaps to the reel, jumps it to random offsets, swaps back and bounces the results into place. In
 * column 5 it then asks the owning VQHPTable to show win lines, and reset cuts a spin short.
 */
package com.telririo.svip.stagegame.VuongQuocHPStage;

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

public class ColumnVQHP extends Group{
    /**
     * Shared by every column: random result picks use slots 0 to 5 and reel rows use slots 7 to
     * 13. Each constructor reloads all four arrays with the same atlas lookups.
     */
    private static final TextureRegion arr_a[] = new TextureRegion[14];
    private static final TextureRegion arr_b[] = new TextureRegion[14];
    private static final TextureRegion arr_c[] = new TextureRegion[14];
    private static final TextureRegion arr_d[] = new TextureRegion[14];
    /**
     * The active set of 14 regions, copied by setType from one of the four static arrays; it stays
     * empty if setType gets a type outside 1 to 4.
     */
    public ArrayList<TextureRegion> arr_type = new ArrayList<>();
    /**
     * The 80 reel images in table order; every setType call replaces their drawables.
     */
    public ArrayList<Image> arrIMG = new ArrayList<>();
    private Table table;
    private ScrollPane scrollPane;
    /**
     * Holds the result icons from top to bottom, since ic_1 is stacked highest, so setValue writes
     * list entry i into arr[i].
     */
    public VQHPImage[] arr = new VQHPImage[3];
    private VQHPImage ic_1,ic_2,ic_3;
    /**
     * Compared with 5 when a spin ends, to decide whether this column triggers the table's
     * win-line display.
     */
    private int column = 0;

    public VQHPTable vqhpTable;
    /**
     * groupIC holds the three result icons and groupFake the scrolling reel; each time the code
     * switches between them, it shows one and hides the other.
     */
    private Group groupIC, groupFake;

    public ColumnVQHP(VQHPTable vqhpTable, int column){

        this.vqhpTable = vqhpTable;
        this.column = column;

        groupIC = new Group();
        groupFake = new Group();
        groupFake.setVisible(false);

        arr_a[0] = ResourceManager.shared().atlasThuycung.findRegion("ic_a1");
        arr_a[1] = ResourceManager.shared().atlasThuycung.findRegion("ic_a2");
        arr_a[2] = ResourceManager.shared().atlasThuycung.findRegion("ic_a3");
        arr_a[3] = ResourceManager.shared().atlasThuycung.findRegion("ic_a4");
        arr_a[4] = ResourceManager.shared().atlasThuycung.findRegion("ic_a5");
        arr_a[5] = ResourceManager.shared().atlasThuycung.findRegion("ic_a6");
        arr_a[6] = ResourceManager.shared().atlasThuycung.findRegion("ic_a7");
        arr_a[7] = ResourceManager.shared().atlasThuycung.findRegion("ic_a11");
        arr_a[8] = ResourceManager.shared().atlasThuycung.findRegion("ic_a21");
        arr_a[9] = ResourceManager.shared().atlasThuycung.findRegion("ic_a31");
        arr_a[10] = ResourceManager.shared().atlasThuycung.findRegion("ic_a41");
        arr_a[11] = ResourceManager.shared().atlasThuycung.findRegion("ic_a51");
        arr_a[12] = ResourceManager.shared().atlasThuycung.findRegion("ic_a61");
        arr_a[13] = ResourceManager.shared().atlasThuycung.findRegion("ic_a71");

        arr_b[0] = ResourceManager.shared().atlasThuycung.findRegion("ic_b1");
        arr_b[1] = ResourceManager.shared().atlasThuycung.findRegion("ic_b2");
        arr_b[2] = ResourceManager.shared().atlasThuycung.findRegion("ic_b3");
        arr_b[3] = ResourceManager.shared().atlasThuycung.findRegion("ic_b4");
        arr_b[4] = ResourceManager.shared().atlasThuycung.findRegion("ic_b5");
        arr_b[5] = ResourceManager.shared().atlasThuycung.findRegion("ic_b6");
        arr_b[6] = ResourceManager.shared().atlasThuycung.findRegion("ic_b7");
        arr_b[7] = ResourceManager.shared().atlasThuycung.findRegion("ic_b11");
        arr_b[8] = ResourceManager.shared().atlasThuycung.findRegion("ic_b21");
        arr_b[9] = ResourceManager.shared().atlasThuycung.findRegion("ic_b31");
        arr_b[10] = ResourceManager.shared().atlasThuycung.findRegion("ic_b41");
        arr_b[11] = ResourceManager.shared().atlasThuycung.findRegion("ic_b51");
        arr_b[12] = ResourceManager.shared().atlasThuycung.findRegion("ic_b61");
        arr_b[13] = ResourceManager.shared().atlasThuycung.findRegion("ic_b71");

        arr_c[0] = ResourceManager.shared().atlasThuycung.findRegion("ic_c1");
        arr_c[1] = ResourceManager.shared().atlasThuycung.findRegion("ic_c2");
        arr_c[2] = ResourceManager.shared().atlasThuycung.findRegion("ic_c3");
        arr_c[3] = ResourceManager.shared().atlasThuycung.findRegion("ic_c4");
        arr_c[4] = ResourceManager.shared().atlasThuycung.findRegion("ic_c5");
        arr_c[5] = ResourceManager.shared().atlasThuycung.findRegion("ic_c6");
        arr_c[6] = ResourceManager.shared().atlasThuycung.findRegion("ic_c7");
        arr_c[7] = ResourceManager.shared().atlasThuycung.findRegion("ic_c11");
        arr_c[8] = ResourceManager.shared().atlasThuycung.findRegion("ic_c21");
        arr_c[9] = ResourceManager.shared().atlasThuycung.findRegion("ic_c31");
        arr_c[10] = ResourceManager.shared().atlasThuycung.findRegion("ic_c41");
        arr_c[11] = ResourceManager.shared().atlasThuycung.findRegion("ic_c51");
        arr_c[12] = ResourceManager.shared().atlasThuycung.findRegion("ic_c61");
        arr_c[13] = ResourceManager.shared().atlasThuycung.findRegion("ic_c71");

        arr_d[0] = ResourceManager.shared().atlasThuycung.findRegion("ic_d1");
        arr_d[1] = ResourceManager.shared().atlasThuycung.findRegion("ic_d2");
        arr_d[2] = ResourceManager.shared().atlasThuycung.findRegion("ic_d3");
        arr_d[3] = ResourceManager.shared().atlasThuycung.findRegion("ic_d4");
        arr_d[4] = ResourceManager.shared().atlasThuycung.findRegion("ic_d5");
        arr_d[5] = ResourceManager.shared().atlasThuycung.findRegion("ic_d6");
        arr_d[6] = ResourceManager.shared().atlasThuycung.findRegion("ic_d7");
        arr_d[7] = ResourceManager.shared().atlasThuycung.findRegion("ic_d11");
        arr_d[8] = ResourceManager.shared().atlasThuycung.findRegion("ic_d21");
        arr_d[9] = ResourceManager.shared().atlasThuycung.findRegion("ic_d31");
        arr_d[10] = ResourceManager.shared().atlasThuycung.findRegion("ic_d41");
        arr_d[11] = ResourceManager.shared().atlasThuycung.findRegion("ic_d51");
        arr_d[12] = ResourceManager.shared().atlasThuycung.findRegion("ic_d61");
        arr_d[13] = ResourceManager.shared().atlasThuycung.findRegion("ic_d71");

        ic_1 = new VQHPImage(2);
        ic_2 = new VQHPImage(2);
        ic_3 = new VQHPImage(2);

        // Centered origins make any scale or rotation applied to an icon pivot about its middle.
        ic_1.setOrigin(Align.center);
        ic_2.setOrigin(Align.center);
        ic_3.setOrigin(Align.center);

        arr[0] = ic_1;
        arr[1] = ic_2;
        arr[2] = ic_3;

        groupIC.addActor(ic_1);
        groupIC.addActor(ic_2);
        groupIC.addActor(ic_3);

        // Each icon sits 5 units above the top edge of the one below it, so ic_3 must be placed
        // first. With icons 100 high and ic_3 at 0, ic_2 goes to 105 and ic_1 to 210.
        ic_2.setY(ic_3.getY(Align.top) + 5);
        ic_1.setY(ic_2.getY(Align.top) + 5);

        // setType(1) must run before the reel loop because the loop reads arr_type. At this point
        // arrIMG is still empty, so setType only sets the result icons.
        table = new Table();
        setType(1);
        // Each of the 80 rows draws an index from 0 to 6 (nextInt of 14 minus 7) and shifts it by
        // 7, the same range setType later uses for reel rows.
        for (int i = 0; i < 80; i++) {
            Group group = new Group();
            // only the blurred icons (index 7 and up) fill the spinning reel
            int randomStart = new Random().nextInt(arr_type.size() - 7);
            Image image = new Image(arr_type.get(randomStart + 7));
            group.addActor(image);
            table.add(image).padBottom(10).row();

            arrIMG.add(image);
        }

        scrollPane = new ScrollPane(table);
        // The viewport is one icon wide and 350 high, and the next call limits scrolling to the
        // vertical axis.
        scrollPane.setSize(ic_1.getWidth(), 350);
        groupFake.addActor(scrollPane);
        scrollPane.setScrollingDisabled(true, false);

        // groupFake is added first, so the result group draws over it whenever both are visible.
        addActor(groupFake);
        addActor(groupIC);

        // The column takes the icon width as its own width; its height is left unset.
        setWidth(ic_1.getWidth());
    }

    public void runSpin() {
        groupFake.setVisible(true);
        groupIC.setVisible(false);

        // The three steps run in order: 60 random jumps, then a jump to the far end, then the
        // switch back to the result icons.
        scrollPane.addAction(Actions.sequence(
                Actions.repeat(60, Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        // Each jump picks a row count k from 0 to 51 inclusive. With rows 100
                        // high, k = 3 gives an offset of 3 * 100 + 300 = 600.
                        scrollPane.setScrollY(arrIMG.get(0).getHeight() * MathUtils.random(0, 51) + 300);
                    }
                })),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        // An offset sized past the whole reel: with rows 100 high it is 100 * 80 +
                        // 79 * 45 + 200 = 11755.
                        scrollPane.setScrollY(arrIMG.get(0).getHeight() * (arrIMG.size()) + (arrIMG.size() - 1) * 45 + 200);
                    }
                }),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        groupIC.setVisible(true);
                        scrollPane.setScrollY(arrIMG.get(0).getHeight() * (arrIMG.size()) + (arrIMG.size() - 1) * 45 + 200);
                        groupFake.setVisible(false);
                        // The results restart 40 above their rest position and drop in. They move
                        // to -12, up to 5, back to -12, pause 0.1 s, then settle at 0, taking
                        // about 0.85 s in all.
                        groupIC.setY(40);
                        groupIC.addAction(Actions.sequence(
                                Actions.moveTo(0, -12, 0.2f),
                                Actions.moveTo(0, 5, 0.15f),
                                Actions.moveTo(0, -12, 0.2f),
                                Actions.delay(0.1f),
                                Actions.moveTo(0, 0, 0.2f),
                                Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Runs only after the bounce ends, and only for a column
                                        // numbered 5, the last.
                                        if (column == 5)
                                        showAllLine();
                                    }
                                })
                        ));
                    }
                })
        ));
    }

    /**
     * type_new must be 1 to 4. Any other value leaves arr_type empty, and the first get below then
     * throws IndexOutOfBoundsException.
     */
    public void setType(int type_new) {
        arr_type.clear();
        switch (type_new) {
            case 1:
                for (int i = 0; i < arr_a.length; i++) {
                    arr_type.add(arr_a[i]);
                }
                break;
            case 2:
                for (int i = 0; i < arr_b.length; i++) {
                    arr_type.add(arr_b[i]);
                }
                break;
            case 3:
                for (int i = 0; i < arr_c.length; i++) {
                    arr_type.add(arr_c[i]);
                }
                break;
            case 4:
                for (int i = 0; i < arr_d.length; i++) {
                    arr_type.add(arr_d[i]);
                }
                break;
        }

        // nextInt(6) yields 0 to 5, so a random result never shows index 6 or above; the same
        // index is passed alongside its region.
        int rand_1 = new Random().nextInt(6);
        ic_1.setValue(arr_type.get(rand_1), rand_1);

        int rand_2 = new Random().nextInt(6);
        ic_2.setValue(arr_type.get(rand_2), rand_2);

        int rand_3 = new Random().nextInt(6);
        ic_3.setValue(arr_type.get(rand_3), rand_3);

        // Reel rows get indexes 7 to 13 (nextInt(7) plus 7). During the constructor's call this
        // loop runs zero times, because arrIMG is filled afterwards.
        for (int i = 0; i < arrIMG.size(); i++) {
            int id = new Random().nextInt(7);
            arrIMG.get(i).setDrawable(new TextureRegionDrawable(arr_type.get(id + 7)));
        }
    }

    /**
     * Ids in list are one-based, so [3, 1, 7] shows regions 2, 0 and 6 from top to bottom. The
     * list needs at least three entries, each from 1 to 14, and setType must already have filled
     * arr_type.
     */
    public void setValue(ArrayList<Integer> list) {
        for (int i = 0; i < 3; i++) {
            arr[i].setValue(arr_type.get(list.get(i) - 1), list.get(i) - 1);
        }
    }

    /**
     * Delegates to the owning table; runSpin calls it only from column 5, once the bounce
     * finishes.
     */
    public void showAllLine() {
        vqhpTable.showAllLine();
    }

    public void reset() {
        // Only the reel's pending actions are dropped; a bounce already running on groupIC, along
        // with its column-5 callback, keeps going.
        scrollPane.clearActions();
        groupIC.setVisible(true);
        groupFake.setVisible(false);
    }
}
