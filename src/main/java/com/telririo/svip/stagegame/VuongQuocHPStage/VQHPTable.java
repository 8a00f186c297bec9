/*
 * Holds the five reel columns of a slot grid and scores its 20 paylines. runSpin starts the
 * columns one after another and later gives them the result held in vuongQuocHPGroup.arrColumn.
 * Once the columns show their final symbols, getArrayLineId maps each payline to one cell per
 * column, and getIdLineWin writes a symbol id for each line into idLinewin. reset cancels a
 * pending spin on the table and on each column.
 */
package com.telririo.svip.stagegame.VuongQuocHPStage;

import com.badlogic.gdx.utils.Align;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.component.Actions;
import com.telririo.svip.component.Group;

import java.util.ArrayList;

public class VQHPTable extends Group {
    /**
     * Columns in left-to-right order; index i is the column built with number i + 1, and index j
     * in every line array refers to column j.
     */
    public ArrayList<ColumnVQHP> columnVQHPs = new ArrayList<>();
    public VuongQuocHPGroup vuongQuocHPGroup;
    /**
     * arrline1 to arrline20 each hold five references to the column cells on one payline;
     * getArrayLineId fills them, so they hold nulls before its first call.
     */
    public VQHPImage[] arrline1 = new VQHPImage[5];
    public VQHPImage[] arrline2 = new VQHPImage[5];
    public VQHPImage[] arrline3 = new VQHPImage[5];
    public VQHPImage[] arrline4 = new VQHPImage[5];
    public VQHPImage[] arrline5 = new VQHPImage[5];
    public VQHPImage[] arrline6 = new VQHPImage[5];
    public VQHPImage[] arrline7 = new VQHPImage[5];
    public VQHPImage[] arrline8 = new VQHPImage[5];
    public VQHPImage[] arrline9 = new VQHPImage[5];
    public VQHPImage[] arrline10 = new VQHPImage[5];
    public VQHPImage[] arrline11 = new VQHPImage[5];
    public VQHPImage[] arrline12 = new VQHPImage[5];
    public VQHPImage[] arrline13 = new VQHPImage[5];
    public VQHPImage[] arrline14 = new VQHPImage[5];
    public VQHPImage[] arrline15 = new VQHPImage[5];
    public VQHPImage[] arrline16 = new VQHPImage[5];
    public VQHPImage[] arrline17 = new VQHPImage[5];
    public VQHPImage[] arrline18 = new VQHPImage[5];
    public VQHPImage[] arrline19 = new VQHPImage[5];
    public VQHPImage[] arrline20 = new VQHPImage[5];
    /**
     * The 20 line arrays in payline order, rebuilt on each getArrayLineId call.
     */
    public ArrayList<VQHPImage[]> arrwin = new ArrayList<>();
    /**
     * Result of getIdLineWin per payline; index i is payline i + 1.
     */
    public int[] idLinewin = new int[20];
    public VQHPTable(VuongQuocHPGroup vuongQuocHPGroup) {
        this.vuongQuocHPGroup = vuongQuocHPGroup;
        setSize(750, 385);
        for (int i = 0; i < 5; i++) {

            ColumnVQHP vqhpColumn = new ColumnVQHP(this, i + 1);
            columnVQHPs.add(vqhpColumn);
            addActor(vqhpColumn);
            // The first column starts 25 px in, and each later one starts 10 px right of the
            // previous column's right edge, so the spacing depends on column widths.
            if (i == 0) vqhpColumn.setX(25);
            if (i != 0) {
                vqhpColumn.setX(columnVQHPs.get(i - 1).getX(Align.right) + 10);
            }
            vqhpColumn.setY(0);

        }
    }

    public void runSpin() {
        // The steps are chained in one sequence, so the columns start at 0, 0.1, 0.2, 0.3 and 0.4
        // s, and the result is applied at 1.0 s.
        BaseInfo.gI().startQuay();
        addAction(Actions.sequence(
                Actions.delay(0.0f, Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        columnVQHPs.get(0).runSpin();
                    }
                })),
                Actions.delay(0.1f, Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        columnVQHPs.get(1).runSpin();
                    }
                })),
                Actions.delay(0.1f, Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        columnVQHPs.get(2).runSpin();
                    }
                })),
                Actions.delay(0.1f, Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        columnVQHPs.get(3).runSpin();
                    }
                })),
                Actions.delay(0.1f, Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        columnVQHPs.get(4).runSpin();
                    }
                })),
                Actions.delay(0.6f, Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        setValue(vuongQuocHPGroup.arrColumn);
                    }
                }))
        ));
    }

    public void setType(byte typeGame) {
        for (int i = 0; i < columnVQHPs.size(); i++) {
            columnVQHPs.get(i).setType(typeGame);
        }
    }

    /**
     * arrColumn needs at least five inner lists; list i goes to column i, and any extra lists are
     * ignored.
     */
    public void setValue(ArrayList<ArrayList<Integer>> arrColumn) {
        for (int i = 0; i < 5; i++) {
            columnVQHPs.get(i).setValue(arrColumn.get(i));
        }
    }
    public void showAllLine(){
        vuongQuocHPGroup.showAllLine();
    }

    public void reset() {
        // Clearing the table's own actions first drops any runSpin steps not yet run, including
        // the delayed setValue; each column's actions are then cleared before its own reset.
        clearActions();
        for (int i = 0; i < columnVQHPs.size(); i++) {
            columnVQHPs.get(i).clearActions();
            columnVQHPs.get(i).reset();
        }
    }

    /**
     * Builds the 20 paylines as five cells each, one per column, picked from that column's arr[0],
     * arr[1] or arr[2]. It then stores each line's result in idLinewin, where index i is line i +
     * 1. Call it only after the columns show their final symbols, because it reads getId() at call
     * time. Each call lists the 20 arrays in arrwin afresh.
     */
    public void getArrayLineId() {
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
        for (int i = 0; i < arrwin.size(); i++) {
            for (int j = 0; j < 5; j++) {
                arrwin.get(i)[j] = columnVQHPs.get(j).arr[0];
            }
        }
        // Rows are named by arr index: arr[1] across all columns is payline 1, arr[0] is payline 2
        // and arr[2] is payline 3.
        for (int i = 0; i < 5; i++) {
            arrline1[i] = columnVQHPs.get(i).arr[1];
        }
        //Line2
        for (int i = 0; i < 5; i++) {
            arrline2[i] = columnVQHPs.get(i).arr[0];
        }
        //Line3
        for (int i = 0; i < 5; i++) {
            arrline3[i] = columnVQHPs.get(i).arr[2];
        }
        //Line4
        arrline4[0] = columnVQHPs.get(0).arr[1];
        arrline4[1] = columnVQHPs.get(1).arr[1];
        arrline4[2] = columnVQHPs.get(2).arr[0];
        arrline4[3] = columnVQHPs.get(3).arr[1];
        arrline4[4] = columnVQHPs.get(4).arr[1];
        //Line5
        arrline5[0] = arrline4[0];
        arrline5[1] = arrline4[1];
        arrline5[2] = columnVQHPs.get(2).arr[2];
        arrline5[3] = arrline4[3];
        arrline5[4] = arrline4[4];
        //Line6
        arrline6[0] = columnVQHPs.get(0).arr[0];
        arrline6[1] = columnVQHPs.get(1).arr[0];
        arrline6[2] = columnVQHPs.get(2).arr[1];
        arrline6[3] = columnVQHPs.get(3).arr[0];
        arrline6[4] = columnVQHPs.get(4).arr[0];
        //Line7
        arrline7[0] = columnVQHPs.get(0).arr[2];
        arrline7[1] = columnVQHPs.get(1).arr[2];
        arrline7[2] = columnVQHPs.get(2).arr[1];
        arrline7[3] = columnVQHPs.get(3).arr[2];
        arrline7[4] = columnVQHPs.get(4).arr[2];
        //Line8
        arrline8[0] = columnVQHPs.get(0).arr[0];
        arrline8[1] = columnVQHPs.get(1).arr[2];
        arrline8[2] = columnVQHPs.get(2).arr[0];
        arrline8[3] = columnVQHPs.get(3).arr[2];
        arrline8[4] = columnVQHPs.get(4).arr[0];

        //Line9
        arrline9[0] = columnVQHPs.get(0).arr[2];
        arrline9[1] = columnVQHPs.get(1).arr[0];
        arrline9[2] = columnVQHPs.get(2).arr[2];
        arrline9[3] = columnVQHPs.get(3).arr[0];
        arrline9[4] = columnVQHPs.get(4).arr[2];

        //Line10
        arrline10[0] = columnVQHPs.get(0).arr[1];
        arrline10[1] = columnVQHPs.get(1).arr[0];
        arrline10[2] = columnVQHPs.get(2).arr[2];
        arrline10[3] = columnVQHPs.get(3).arr[0];
        arrline10[4] = columnVQHPs.get(4).arr[1];

        //Line11
        arrline11[0] = columnVQHPs.get(0).arr[2];
        arrline11[1] = columnVQHPs.get(1).arr[1];
        arrline11[2] = columnVQHPs.get(2).arr[0];
        arrline11[3] = columnVQHPs.get(3).arr[1];
        arrline11[4] = columnVQHPs.get(4).arr[2];
        //Line12
        arrline12[0] = columnVQHPs.get(0).arr[0];
        arrline12[1] = columnVQHPs.get(1).arr[1];
        arrline12[2] = columnVQHPs.get(2).arr[2];
        arrline12[3] = columnVQHPs.get(3).arr[1];
        arrline12[4] = columnVQHPs.get(4).arr[0];
        //Line13
        arrline13[0] = columnVQHPs.get(0).arr[1];
        arrline13[1] = columnVQHPs.get(1).arr[2];
        arrline13[2] = columnVQHPs.get(2).arr[1];
        arrline13[3] = columnVQHPs.get(3).arr[0];
        arrline13[4] = columnVQHPs.get(4).arr[1];
        //Line14
        arrline14[0] = columnVQHPs.get(0).arr[1];
        arrline14[1] = columnVQHPs.get(1).arr[0];
        arrline14[2] = columnVQHPs.get(2).arr[1];
        arrline14[3] = columnVQHPs.get(3).arr[2];
        arrline14[4] = columnVQHPs.get(4).arr[1];
        //Line15
        arrline15[0] = columnVQHPs.get(0).arr[2];
        arrline15[1] = columnVQHPs.get(1).arr[1];
        arrline15[2] = columnVQHPs.get(2).arr[1];
        arrline15[3] = columnVQHPs.get(3).arr[1];
        arrline15[4] = columnVQHPs.get(4).arr[2];
        //Line16
        arrline16[0] = columnVQHPs.get(0).arr[0];
        arrline16[1] = columnVQHPs.get(1).arr[1];
        arrline16[2] = columnVQHPs.get(2).arr[1];
        arrline16[3] = columnVQHPs.get(3).arr[1];
        arrline16[4] = columnVQHPs.get(4).arr[0];
        //Line17
        arrline17[0] = columnVQHPs.get(0).arr[1];
        arrline17[1] = columnVQHPs.get(1).arr[2];
        arrline17[2] = columnVQHPs.get(2).arr[2];
        arrline17[3] = columnVQHPs.get(3).arr[2];
        arrline17[4] = columnVQHPs.get(4).arr[1];

        //Line18
        arrline18[0] = columnVQHPs.get(0).arr[1];
        arrline18[1] = columnVQHPs.get(1).arr[0];
        arrline18[2] = columnVQHPs.get(2).arr[0];
        arrline18[3] = columnVQHPs.get(3).arr[0];
        arrline18[4] = columnVQHPs.get(4).arr[1];

        //Line19
        arrline19[0] = columnVQHPs.get(0).arr[2];
        arrline19[1] = columnVQHPs.get(1).arr[2];
        arrline19[2] = columnVQHPs.get(2).arr[1];
        arrline19[3] = columnVQHPs.get(3).arr[0];
        arrline19[4] = columnVQHPs.get(4).arr[0];

        //Line20
        arrline20[0] = columnVQHPs.get(0).arr[0];
        arrline20[1] = columnVQHPs.get(1).arr[0];
        arrline20[2] = columnVQHPs.get(2).arr[1];
        arrline20[3] = columnVQHPs.get(3).arr[2];
        arrline20[4] = columnVQHPs.get(4).arr[2];
        // Each id is read from the cells as they are at this call, so the result reflects whatever
        // symbols the columns show now.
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
    }

    /**
     * Counts matching ids anywhere in the line, not only in adjacent cells. It tries cell 0's id
     * over all five cells, then cell 1's id over cells 1 to 4, and returns the first id that
     * reaches three or more. Example: ids 4,7,4,2,4 give 4, and ids 1,7,7,2,7 give 7. The line
     * needs its first three cells set.
     */
    public int getIdLineWin(VQHPImage[] arrline) {
        int id1 = arrline[0].getId();
        int countId1 = 1;
        for (int i = 1; i < arrline.length; i++) {
            if (arrline[i].getId() == id1) countId1++;
        }
        if(countId1 >= 3) return id1;

        int id2 = arrline[1].getId();
        int countId2 = 1;
        // Cell 0 is skipped; if it shared cell 1's id, the first test would already have counted
        // at least one more and returned.
        for (int i = 2; i < arrline.length; i++) {
            if (arrline[i].getId() == id2) countId2++;
        }
        if(countId2 >= 3) return id2;

        // Reached when neither tried id appears three times; the middle cell's id is returned
        // uncounted, so 1,2,5,5,5 gives 5 and 1,2,3,4,5 gives 3.
        return arrline[2].getId();
    }
}
