/*
 * Lays out five reel columns side by side, starts them spinning one after another, and then gives
 * each column its new values from the stage's arrColumn. Once the columns are filled,
 * getArrayLineId copies one image from each column into 25 fixed five-image paths, picking row 0,
 * 1 or 2 of each column's arr for each path. It then scores every path with getIdLineWin and
 * stores the results in idLinewin. Every method reads the column list by index 0 to 4, so the
 * table assumes exactly five columns with at least three rows each. reset stops any pending spin
 * sequence before clearing the columns.
 */
package com.telririo.svip.stagegame.TetCoTruyenStage;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.component.Actions;
import com.telririo.svip.component.Group;

import java.util.ArrayList;

public class TCTTable extends Group {
    public TetCoTruyenStage tetCoTruyenStage;
    /**
     * Filled once by the constructor; index j holds the column built with number j + 1. The other
     * methods hard-code indices 0 to 4 against it.
     */
    public ArrayList<ColumnTCT> columnTCTs = new ArrayList<>();
    /**
     * Each arrlineN is one payline path with one image per column, in left-to-right order. All
     * slots are null until getArrayLineId first runs, and that method rewrites all of them
     * together.
     */
    public TCTImage[] arrline1= new TCTImage[5];
    public TCTImage[] arrline2= new TCTImage[5];
    public TCTImage[] arrline3= new TCTImage[5];
    public TCTImage[] arrline4= new TCTImage[5];
    public TCTImage[] arrline5= new TCTImage[5];
    public TCTImage[] arrline6= new TCTImage[5];
    public TCTImage[] arrline7= new TCTImage[5];
    public TCTImage[] arrline8= new TCTImage[5];
    public TCTImage[] arrline9= new TCTImage[5];
    public TCTImage[] arrline10= new TCTImage[5];
    public TCTImage[] arrline11= new TCTImage[5];
    public TCTImage[] arrline12= new TCTImage[5];
    public TCTImage[] arrline13= new TCTImage[5];
    public TCTImage[] arrline14= new TCTImage[5];
    public TCTImage[] arrline15= new TCTImage[5];
    public TCTImage[] arrline16= new TCTImage[5];
    public TCTImage[] arrline17= new TCTImage[5];
    public TCTImage[] arrline18= new TCTImage[5];
    public TCTImage[] arrline19= new TCTImage[5];
    public TCTImage[] arrline20= new TCTImage[5];
    public TCTImage[] arrline21= new TCTImage[5];
    public TCTImage[] arrline22= new TCTImage[5];
    public TCTImage[] arrline23= new TCTImage[5];
    public TCTImage[] arrline24= new TCTImage[5];
    public TCTImage[] arrline25= new TCTImage[5];
    /**
     * Rebuilt by getArrayLineId so that index i refers to the same array object as arrline(i + 1).
     */
    public ArrayList<TCTImage[]> arrwin = new ArrayList<>();
    /**
     * Slot k holds the score of arrline(k + 1) as (symbol id, run length). Slots stay null until
     * getArrayLineId runs.
     */
    public Vector2 idLinewin[] = new Vector2[25];

    public TCTTable(TetCoTruyenStage tetCoTruyenStage) {
        this.tetCoTruyenStage = tetCoTruyenStage;
        this.setSize(860, 390);
        // Columns are laid out left to right. The first sits 3 units from the table's left edge,
        // and every column sits on the table's bottom at y = 0.
        for (int i = 0; i < 5; i++) {
            ColumnTCT columnTCT = new ColumnTCT(this, i + 1);
            columnTCTs.add(columnTCT);
            addActor(columnTCT);
            if (i == 0) {
                columnTCT.setX(3);
            }
            if (i != 0) {
                // Placed from the already-positioned previous column, at its right edge plus a
                // 5-unit gap, so moving one column shifts every column after it.
                columnTCT.setX(columnTCTs.get(i - 1).getX(Align.right) + 5);
            }
            columnTCT.setY(0);
        }
    }

    public void runSpin() {

        BaseInfo.gI().startQuay();
        // Each column's spin start is wrapped in its own delay (0, then 0.1 for each later
        // column), so the reels start one after another rather than together. The last step
        // applies the result after a further 0.6.
        addAction(Actions.sequence(
                Actions.delay(0, Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        columnTCTs.get(0).runSpin();
                    }
                })),
                Actions.delay(0.1f, Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        columnTCTs.get(1).runSpin();
                    }
                })),
                Actions.delay(0.1f, Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        columnTCTs.get(2).runSpin();
                    }
                })),
                Actions.delay(0.1f, Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        columnTCTs.get(3).runSpin();
                    }
                })),
                Actions.delay(0.1f, Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        columnTCTs.get(4).runSpin();
                    }
                })),
                Actions.delay(0.6f, Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        // Reads arrColumn only when this step fires, not when runSpin is called.
                        // The stage must have filled it by then, or setValue leaves the columns
                        // unchanged if the list is still empty.
                        setValue(tetCoTruyenStage.arrColumn);
                    }
                }))
        ));
    }

    /**
     * Pushes the same type byte to every column, whatever its position.
     */
    public void setType(byte value) {
        for (int i = 0; i < columnTCTs.size(); i++) {
            columnTCTs.get(i).setType(value);
        }
    }

    public void setValue(ArrayList<ArrayList<Integer>> list) {
        // An empty list is ignored, so the columns keep their current images. A non-empty list
        // must hold at least five inner lists, because entry i goes to column i with no bounds
        // check.
        if (list.size() > 0) {
            for (int i = 0; i < 5; i++) {
                columnTCTs.get(i).setValue(list.get(i));
            }
        }
    }

    public void showAllLine() {
        // Delegates entirely to the owning stage; the table keeps no line-display state of its
        // own.
        tetCoTruyenStage.showAllLine();
    }

    public void reset() {
        // The table's own actions are cleared first. This cancels a runSpin sequence that is still
        // waiting, so its final setValue cannot fire after the columns are reset.
        clearActions();
        for (int i = 0; i < columnTCTs.size(); i++) {
            columnTCTs.get(i).clearActions();
            columnTCTs.get(i).reset();
        }
    }

    /////----------------------get array line ---------------------------------

    public void getArrayLineId() {
        // Every call lists these 25 arrays afresh, so arrwin holds line i at index i - 1. The
        // entries are references, so later writes to arrlineN show through arrwin.
        arrwin.clear();
        arrwin.add(arrline1);
        arrwin.add(arrline2);
        arrwin.add(arrline3);
        arrwin.add(arrline4);
        arrwin.add(arrline5);
        arrwin.add(arrline6);
        arrwin.add(arrline7);
        arrwin.add(arrline8);
        arrwin.add(arrline9);
        arrwin.add(arrline10);
        arrwin.add(arrline11);
        arrwin.add(arrline12);
        arrwin.add(arrline13);
        arrwin.add(arrline14);
        arrwin.add(arrline15);
        arrwin.add(arrline16);
        arrwin.add(arrline17);
        arrwin.add(arrline18);
        arrwin.add(arrline19);
        arrwin.add(arrline20);
        arrwin.add(arrline21);
        arrwin.add(arrline22);
        arrwin.add(arrline23);
        arrwin.add(arrline24);
        arrwin.add(arrline25);


        for (int i = 0; i < arrwin.size(); i++) {
            for (int j = 0; j < 5; j++) {
                arrwin.get(i)[j] = columnTCTs.get(j).arr[0];
            }
        }

        // arrline1 to arrline3 are the straight rows: every column contributes row 1, row 0 or row
        // 2 respectively.
        for (int i = 0; i < 5; i++) {
            arrline1[i] = columnTCTs.get(i).arr[1];
        }

        for (int i = 0; i < 5; i++) {
            arrline2[i] = columnTCTs.get(i).arr[0];
        }

        for (int i = 0; i < 5; i++) {
            arrline3[i] = columnTCTs.get(i).arr[2];
        }


        // From arrline4 on, each path names its row per column by hand. For example, arrline4
        // reads rows 2, 1, 0, 1, 2 across the five columns, and arrline5 reads the mirror pattern
        // 0, 1, 2, 1, 0.
        arrline4[0] = columnTCTs.get(0).arr[2];
        arrline4[1] = columnTCTs.get(1).arr[1];
        arrline4[2] = columnTCTs.get(2).arr[0];
        arrline4[3] = columnTCTs.get(3).arr[1];
        arrline4[4] = columnTCTs.get(4).arr[2];

        arrline5[0] = columnTCTs.get(0).arr[0];
        arrline5[1] = columnTCTs.get(1).arr[1];
        arrline5[2] = columnTCTs.get(2).arr[2];
        arrline5[3] = columnTCTs.get(3).arr[1];
        arrline5[4] = columnTCTs.get(4).arr[0];

        arrline6[0] = columnTCTs.get(0).arr[1];
        arrline6[1] = columnTCTs.get(1).arr[0];
        arrline6[2] = columnTCTs.get(2).arr[0];
        arrline6[3] = columnTCTs.get(3).arr[0];
        arrline6[4] = columnTCTs.get(4).arr[1];

        arrline7[0] = columnTCTs.get(0).arr[1];
        arrline7[1] = columnTCTs.get(1).arr[2];
        arrline7[2] = columnTCTs.get(2).arr[2];
        arrline7[3] = columnTCTs.get(3).arr[2];
        arrline7[4] = columnTCTs.get(4).arr[1];

        arrline8[0] = columnTCTs.get(0).arr[0];
        arrline8[1] = columnTCTs.get(1).arr[0];
        arrline8[2] = columnTCTs.get(2).arr[1];
        arrline8[3] = columnTCTs.get(3).arr[2];
        arrline8[4] = columnTCTs.get(4).arr[2];

        arrline9[0] = columnTCTs.get(0).arr[2];
        arrline9[1] = columnTCTs.get(1).arr[2];
        arrline9[2] = columnTCTs.get(2).arr[1];
        arrline9[3] = columnTCTs.get(3).arr[0];
        arrline9[4] = columnTCTs.get(4).arr[0];

        arrline10[0] = columnTCTs.get(0).arr[1];
        arrline10[1] = columnTCTs.get(1).arr[2];
        arrline10[2] = columnTCTs.get(2).arr[1];
        arrline10[3] = columnTCTs.get(3).arr[0];
        arrline10[4] = columnTCTs.get(4).arr[1];

        arrline11[0] = columnTCTs.get(0).arr[1];
        arrline11[1] = columnTCTs.get(1).arr[0];
        arrline11[2] = columnTCTs.get(2).arr[1];
        arrline11[3] = columnTCTs.get(3).arr[2];
        arrline11[4] = columnTCTs.get(4).arr[1];

        arrline12[0] = columnTCTs.get(0).arr[0];
        arrline12[1] = columnTCTs.get(1).arr[1];
        arrline12[2] = columnTCTs.get(2).arr[1];
        arrline12[3] = columnTCTs.get(3).arr[1];
        arrline12[4] = columnTCTs.get(4).arr[0];

        arrline13[0] = columnTCTs.get(0).arr[2];
        arrline13[1] = columnTCTs.get(1).arr[1];
        arrline13[2] = columnTCTs.get(2).arr[1];
        arrline13[3] = columnTCTs.get(3).arr[1];
        arrline13[4] = columnTCTs.get(4).arr[2];

        arrline14[0] = columnTCTs.get(0).arr[0];
        arrline14[1] = columnTCTs.get(1).arr[1];
        arrline14[2] = columnTCTs.get(2).arr[0];
        arrline14[3] = columnTCTs.get(3).arr[1];
        arrline14[4] = columnTCTs.get(4).arr[0];

        arrline15[0] = columnTCTs.get(0).arr[2];
        arrline15[1] = columnTCTs.get(1).arr[1];
        arrline15[2] = columnTCTs.get(2).arr[2];
        arrline15[3] = columnTCTs.get(3).arr[1];
        arrline15[4] = columnTCTs.get(4).arr[2];

        // arrline16 to arrline19 keep four columns on one row and move only the middle column. For
        // example, arrline16 reads 1, 1, 0, 1, 1.
        arrline16[0] = columnTCTs.get(0).arr[1];
        arrline16[1] = columnTCTs.get(1).arr[1];
        arrline16[2] = columnTCTs.get(2).arr[0];
        arrline16[3] = columnTCTs.get(3).arr[1];
        arrline16[4] = columnTCTs.get(4).arr[1];

        arrline17[0] = columnTCTs.get(0).arr[1];
        arrline17[1] = columnTCTs.get(1).arr[1];
        arrline17[2] = columnTCTs.get(2).arr[2];
        arrline17[3] = columnTCTs.get(3).arr[1];
        arrline17[4] = columnTCTs.get(4).arr[1];

        arrline18[0] = columnTCTs.get(0).arr[0];
        arrline18[1] = columnTCTs.get(1).arr[0];
        arrline18[2] = columnTCTs.get(2).arr[2];
        arrline18[3] = columnTCTs.get(3).arr[0];
        arrline18[4] = columnTCTs.get(4).arr[0];

        arrline19[0] = columnTCTs.get(0).arr[2];
        arrline19[1] = columnTCTs.get(1).arr[2];
        arrline19[2] = columnTCTs.get(2).arr[0];
        arrline19[3] = columnTCTs.get(3).arr[2];
        arrline19[4] = columnTCTs.get(4).arr[2];

        arrline20[0] = columnTCTs.get(0).arr[0];
        arrline20[1] = columnTCTs.get(1).arr[2];
        arrline20[2] = columnTCTs.get(2).arr[2];
        arrline20[3] = columnTCTs.get(3).arr[2];
        arrline20[4] = columnTCTs.get(4).arr[0];

        arrline21[0] = columnTCTs.get(0).arr[2];
        arrline21[1] = columnTCTs.get(1).arr[0];
        arrline21[2] = columnTCTs.get(2).arr[0];
        arrline21[3] = columnTCTs.get(3).arr[0];
        arrline21[4] = columnTCTs.get(4).arr[2];

        arrline22[0] = columnTCTs.get(0).arr[1];
        arrline22[1] = columnTCTs.get(1).arr[0];
        arrline22[2] = columnTCTs.get(2).arr[2];
        arrline22[3] = columnTCTs.get(3).arr[0];
        arrline22[4] = columnTCTs.get(4).arr[1];


        arrline23[0] = columnTCTs.get(0).arr[1];
        arrline23[1] = columnTCTs.get(1).arr[2];
        arrline23[2] = columnTCTs.get(2).arr[0];
        arrline23[3] = columnTCTs.get(3).arr[2];
        arrline23[4] = columnTCTs.get(4).arr[1];

        // arrline24 and arrline25 alternate between rows 0 and 2 in a zigzag: 0, 2, 0, 2, 0 and 2,
        // 0, 2, 0, 2.
        arrline24[0] = columnTCTs.get(0).arr[0];
        arrline24[1] = columnTCTs.get(1).arr[2];
        arrline24[2] = columnTCTs.get(2).arr[0];
        arrline24[3] = columnTCTs.get(3).arr[2];
        arrline24[4] = columnTCTs.get(4).arr[0];

        arrline25[0] = columnTCTs.get(0).arr[2];
        arrline25[1] = columnTCTs.get(1).arr[0];
        arrline25[2] = columnTCTs.get(2).arr[2];
        arrline25[3] = columnTCTs.get(3).arr[0];
        arrline25[4] = columnTCTs.get(4).arr[2];

        // Scores each path into the slot one below its number. Every path's first image must be
        // non-null here, because getIdLineWin always calls getId on index 0.
        idLinewin[0] = getIdLineWin(arrline1);
        idLinewin[1] = getIdLineWin(arrline2);
        idLinewin[2] = getIdLineWin(arrline3);
        idLinewin[3] = getIdLineWin(arrline4);
        idLinewin[4] = getIdLineWin(arrline5);
        idLinewin[5] = getIdLineWin(arrline6);
        idLinewin[6] = getIdLineWin(arrline7);
        idLinewin[7] = getIdLineWin(arrline8);
        idLinewin[8] = getIdLineWin(arrline9);
        idLinewin[9] = getIdLineWin(arrline10);
        idLinewin[10] = getIdLineWin(arrline11);
        idLinewin[11] = getIdLineWin(arrline12);
        idLinewin[12] = getIdLineWin(arrline13);
        idLinewin[13] = getIdLineWin(arrline14);
        idLinewin[14] = getIdLineWin(arrline15);
        idLinewin[15] = getIdLineWin(arrline16);
        idLinewin[16] = getIdLineWin(arrline17);
        idLinewin[17] = getIdLineWin(arrline18);
        idLinewin[18] = getIdLineWin(arrline19);
        idLinewin[19] = getIdLineWin(arrline20);
        idLinewin[20] = getIdLineWin(arrline21);
        idLinewin[21] = getIdLineWin(arrline22);
        idLinewin[22] = getIdLineWin(arrline23);
        idLinewin[23] = getIdLineWin(arrline24);
        idLinewin[24] = getIdLineWin(arrline25);

    }

    // Returns (symbol id, run length from the left); id 10 matches any symbol.
    public Vector2 getIdLineWin(TCTImage arrline[]) {
        // The result is returned as a Vector2, so x carries the symbol id and y the run length,
        // both as floats.
        int count = 0;
        // The run's symbol starts as the leftmost image's id. It may still change once if that id
        // is the wildcard 10.
        int id = arrline[0].getId();
        // Example for ids [10, 3, 10, 3, 5]: the first 10 counts 1; the 3 replaces the wildcard id
        // and counts 2; the next 10 counts 3; the 3 counts 4; the 5 stops the run, giving (3, 4).
        for (int i = 0; i < arrline.length; i++) {
            if (arrline[i].getId() == id) {
                count++;
                continue;
            } else if (arrline[i].getId() != id && id == 10) {
                id = arrline[i].getId();
                count++;
            } else if (arrline[i].getId() != id && arrline[i].getId() == 10) {
                count++;
            } else {
                // The first image that is neither the run's symbol nor a wildcard ends the run.
                // For ids [4, 10, 7, 4, 4] this gives (4, 2), and the later 4s are not counted.
                return new Vector2(id, count);
            }

        }

        // Reached when all five images extend the run, so the count equals the array length. An
        // all-wildcard path returns (10, 5).
        return new Vector2(id, count);
    }
}
