/*
 * Runs the line-selection dialog for a 20-line slot: 20 LineSelect toggles in a table of four rows
 * of five, four preset buttons, and closing through a button or a tap on the backdrop. Every
 * change calls BaseInfo.gI().chonline() and then sets the group's total bet to muccuocSlot times
 * the chosen count from getLineSelect, which also rebuilds arrlineSelect and reports the count
 * through setNumLine. pushArrayLine saves arrlineSelect for each room as text, and setLineAuto
 * reads it back and trims the choice to what the player's money covers.
 */
package com.telririo.svip.stagegame.slot;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.actor.MyButtonHp;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.component.ClickListener;
import com.telririo.svip.component.Group;
import com.telririo.svip.component.Image;
import com.telririo.svip.component.InputEvent;
import com.telririo.svip.component.Label;
import com.telririo.svip.component.Table;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.stagegame.VuongQuocHPStage.VuongQuocHPGroup;

import java.util.ArrayList;

public class SelectLineTable extends Group {
    /**
     * Holds the 20 toggles in order, so line n is at index n - 1.
     */
    public ArrayList<LineSelect> arrLine = new ArrayList<LineSelect>();
    /**
     * Holds the 1-based numbers of the chosen lines in ascending order; it is only rebuilt by
     * getLineSelect and cleared by reset, so between those calls it can differ from the toggles.
     */
    public ArrayList<Integer> arrlineSelect = new ArrayList<>();
    public MyButtonHp btn_line_le, btn_line_chan, btn_chonall, btn_bo_chon;
    public MyButtonHp btn_close;
    public VuongQuocHPGroup vuongQuocHPGroup;

    public SelectLineTable(final VuongQuocHPGroup vuongQuocHPGroup) {
        this.vuongQuocHPGroup = vuongQuocHPGroup;
        Image bkg = new Image(ResourceManager.shared().atlasHup.findRegion("bkgwaiting"));
        bkg.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // Tapping the backdrop hides the dialog, as the close button does.
                setVisible(false);
            }
        });
        bkg.setSize(960, 540);
        bkg.setColor(bkg.getColor().r, bkg.getColor().g, bkg.getColor().b, 0.9f);
        addActor(bkg);

        Image bg = new Image(ResourceManager.shared().atlasThuycung.findRegion("bkg_dialog2"));
        bg.setWidth(bg.getWidth() + 50);
        bg.setPosition(bkg.getX(Align.center) - bg.getWidth() / 2, bkg.getY(Align.center) - bg.getHeight() / 2);
        addActor(bg);
        // This size is replaced by the dialog background's size further down, and the later
        // setSize wins.
        setSize(960, 540);
        Label textMessage = new Label("CHỌN DÒNG", ResourceManager.shared().lbldialog_tct);
        textMessage.setWidth(bg.getWidth());
        textMessage.setAlignment(Align.center);
        addActor(textMessage);
        textMessage.setPosition(bg.getX(Align.center) - textMessage.getWidth() / 2 + 10, bg.getY(Align.topRight) - 95);

        btn_line_le = new MyButtonHp("btn_dialog", "CHỌN LẺ") {
            @Override
            public void precessClicked() {
                BaseInfo.gI().chonline();
                for (int i = 0; i < 20; i++) {
                    if (i % 2 == 1) {
                        arrLine.get(i).setChoose(false);
                    } else {
                        arrLine.get(i).setChoose(true);
                    }
                }
                // With muccuocSlot at 100 and ten lines chosen, the total bet becomes 1000.
                vuongQuocHPGroup.setTongCuoc(BaseInfo.gI().muccuocSlot * getLineSelect());
            }
        };
        btn_line_chan = new MyButtonHp("btn_dialog", "CHỌN CHẴN") {
            @Override
            public void precessClicked() {
                BaseInfo.gI().chonline();
                for (int i = 0; i < 20; i++) {
                    if (i % 2 == 1) {
                        arrLine.get(i).setChoose(true);
                    } else {
                        arrLine.get(i).setChoose(false);
                    }
                }
                vuongQuocHPGroup.setTongCuoc(BaseInfo.gI().muccuocSlot * getLineSelect());
            }
        };

        btn_chonall = new MyButtonHp("btn_dialog", "TẤT CẢ") {
            @Override
            public void precessClicked() {
                BaseInfo.gI().chonline();
                for (int i = 0; i < 20; i++) {
                    arrLine.get(i).setChoose(true);
                }
                vuongQuocHPGroup.setTongCuoc(BaseInfo.gI().muccuocSlot * getLineSelect());
            }
        };
        btn_bo_chon = new MyButtonHp("btn_dialog", "BỎ CHỌN") {
            @Override
            public void precessClicked() {
                BaseInfo.gI().chonline();
                for (int i = 0; i < 20; i++) {
                    arrLine.get(i).setChoose(false);
                }
                vuongQuocHPGroup.setTongCuoc(BaseInfo.gI().muccuocSlot * getLineSelect());
            }
        };
        btn_bo_chon.setColorText(Color.YELLOW);
        btn_chonall.setColorText(Color.YELLOW);
        btn_line_le.setColorText(Color.YELLOW);
        btn_line_chan.setColorText(Color.YELLOW);
        btn_close = new MyButtonHp("btn_close_hp") {
            @Override
            public void precessClicked() {
                SelectLineTable.this.setVisible(false);
            }
        };
        // The four preset buttons sit in a row on the bottom edge of the dialog background,
        // starting 185 from its left, each placed 5 after the previous button's right edge.
        btn_line_le.setPosition(bg.getX() + 185, bg.getY());
        btn_line_chan.setPosition(btn_line_le.getX(Align.topRight) + 5, btn_line_le.getY());
        btn_chonall.setPosition(btn_line_chan.getX(Align.topRight) + 5, btn_line_chan.getY());
        btn_bo_chon.setPosition(btn_chonall.getX(Align.topRight) + 5, btn_chonall.getY());

        btn_close.setPosition(bg.getX(Align.topRight) - btn_close.getWidth() / 2 - 60, bg.getY(Align.topRight) - btn_close.getHeight() / 2 - 50);
        addActor(btn_line_le);
        addActor(btn_line_chan);
        addActor(btn_chonall);
        addActor(btn_bo_chon);
        addActor(btn_close);

        setSize(bg.getWidth(), bg.getHeight());

        Table table = new Table();
        for (int i = 0; i < 20; i++) {
            final int numline = i + 1;
            final LineSelect line = new LineSelect(numline);
            line.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    super.clicked(event, x, y);
                    line.setChoose(!line.isChoose);
                    BaseInfo.gI().chonline();
                    vuongQuocHPGroup.setTongCuoc(BaseInfo.gI().muccuocSlot * getLineSelect());
                }
            });
            arrLine.add(line);
            if (i % 5 == 0) {
                table.row().padTop(2);
                table.add(line).padRight(0);
            } else {
                table.add(line).padRight(0);
            }
        }
        addActor(table);
        table.setSize(bg.getWidth(), bg.getHeight() - 50);
        table.setPosition(bg.getX() + 10, bg.getY() + 5);
    }

    public int getLineSelect() {
        arrlineSelect.clear();
        int count = 0;
        for (int i = 0; i < arrLine.size(); i++) {
            if (arrLine.get(i).isChoose) {
                count++;
                arrlineSelect.add(i + 1);
            }
        }
        vuongQuocHPGroup.setNumLine(count);
        return count;
    }

    /**
     * Replaces the selection with the given 1-based lines, each of which must be 1 to 20 or
     * arrLine.get throws. It updates arrlineSelect and the line count but not the total bet.
     */
    public void setLine(ArrayList<Integer> line) {
        reset();
        for (int i = 0; i < line.size(); i++) {
            arrLine.get(line.get(i) - 1).setChoose(true);
        }
        getLineSelect();
    }

    /**
     * Unchooses every toggle and empties arrlineSelect, but does not call setNumLine or change the
     * total bet.
     */
    public void reset() {
        for (int i = 0; i < arrLine.size(); i++) {
            arrLine.get(i).setChoose(false);
        }
        arrlineSelect.clear();
    }

    /**
     * Restores the selection saved for room 1–4; other rooms read an empty string and nothing
     * changes. The format is "n#n#…#" as written by pushArrayLine, so one line reads "5#". An
     * empty string leaves the selection as it is. Lines already chosen stay chosen.
     */
    public void setLineAuto() {
        String linesave = "";
        if (BaseInfo.gI().roomIDSlot == 1) {
            linesave = vuongQuocHPGroup.myPref.getNumLineVQHP1();
        } else if (BaseInfo.gI().roomIDSlot == 2) {
            linesave = vuongQuocHPGroup.myPref.getNumLineVQHP2();
        } else if (BaseInfo.gI().roomIDSlot == 3) {
            linesave = vuongQuocHPGroup.myPref.getNumLineVQHP3();
        }
        else if (BaseInfo.gI().roomIDSlot == 4) {
            linesave = vuongQuocHPGroup.myPref.getNumLineVQHP4();
        }

        if (linesave.length() > 0) {
            // String.split drops trailing empty strings, so "1#3#5#" gives three tokens; a token
            // that fails to parse is printed and skipped.
            String[] arr = linesave.split("#");
          ArrayList<Integer> lineArr = new ArrayList<>();
            for (int i = 0; i < arr.length; i++) {
                try {
                    lineArr.add(Integer.parseInt(arr[i]));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (lineArr.size() > 0) {
                if (BaseInfo.gI().mainInfo.money >= lineArr.size() * BaseInfo.gI().muccuocSlot) {
                    for (int i = 0; i < lineArr.size(); i++) {
                        arrLine.get(lineArr.get(i) - 1).setChoose(true);
                    }
                    vuongQuocHPGroup.setTongCuoc(BaseInfo.gI().muccuocSlot * SelectLineTable.this.getLineSelect());

                } else {
                    long numlines = BaseInfo.gI().mainInfo.money / BaseInfo.gI().muccuocSlot;
                    for (int i = 0; i < numlines; i++) {
                        arrLine.get(i).setChoose(true);
                    }
                    vuongQuocHPGroup.setTongCuoc(BaseInfo.gI().muccuocSlot * SelectLineTable.this.getLineSelect());
                }
            } else {
                // When no token parsed, all 20 lines are chosen if money covers 20 bets, otherwise
                // the first money / muccuocSlot lines; 20L makes the product a long.
                if (BaseInfo.gI().mainInfo.money >= BaseInfo.gI().muccuocSlot * 20L) {
                    for (int i = 0; i < 20; i++) {
                        arrLine.get(i).setChoose(true);
                    }
                    vuongQuocHPGroup.setTongCuoc(BaseInfo.gI().muccuocSlot * SelectLineTable.this.getLineSelect());
                } else {
                    long numlines = BaseInfo.gI().mainInfo.money / BaseInfo.gI().muccuocSlot;
                    for (int i = 0; i < numlines; i++) {
                        arrLine.get(i).setChoose(true);
                    }
                    vuongQuocHPGroup.setTongCuoc(BaseInfo.gI().muccuocSlot * SelectLineTable.this.getLineSelect());
                }
            }


        }

    }


    /**
     * Writes each line number followed by '#', so [1, 3, 5] becomes "1#3#5#" and an empty
     * selection becomes "", which setLineAuto ignores. It reads arrlineSelect, so it saves the
     * result of the last getLineSelect call rather than the toggles themselves; rooms other than 1
     * to 4 save nothing.
     */
    public void pushArrayLine() {
        ArrayList<Integer> lineArr = new ArrayList<>();
        com.badlogic.gdx.utils.StringBuilder tempLineSb = new com.badlogic.gdx.utils.StringBuilder("");
        for (int i = 0; i < arrlineSelect.size(); i++) {
            tempLineSb.append(String.valueOf(arrlineSelect.get(i)) + "#");
        }
        String tempLine = tempLineSb.toString();
        if (BaseInfo.gI().roomIDSlot == 1) {
            vuongQuocHPGroup.myPref.setNumLineVQHP1(tempLine);
        } else if (BaseInfo.gI().roomIDSlot == 2) {
            vuongQuocHPGroup.myPref.setNumLineVQHP2(tempLine);
        } else if (BaseInfo.gI().roomIDSlot == 3) {
            vuongQuocHPGroup.myPref.setNumLineVQHP3(tempLine);
        }
        else if (BaseInfo.gI().roomIDSlot == 4) {
            vuongQuocHPGroup.myPref.setNumLineVQHP4(tempLine);
        }
    }
}
