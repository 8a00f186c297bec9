/*
 * A single tile column for a spinning effect. It shows one still image chosen by id. Over that
 * image sits a hidden, one-tile-high ScrollPane holding fifty copies of the same region stacked in
 * a table. runEffect swaps the still image for the pane, jumps the pane to random offsets, settles
 * it, and then shows the still image again.
 */
package com.telririo.svip.object;

import com.badlogic.gdx.math.MathUtils;
import com.telririo.svip.component.Actions;
import com.telririo.svip.component.Group;
import com.telririo.svip.component.Image;
import com.telririo.svip.component.ScrollPane;
import com.telririo.svip.component.Table;
import com.telririo.svip.controller.ResourceManager;

public class ColumnTopHu extends Group {
    private Image image;
    private ScrollPane scrollPane;
    private Table table;
    public ColumnTopHu(int id) {
        // Ids 1 to 4 each pick their own region; any other id uses img_u.
        String name;
        if (id==1) {
            name = "img_t";
        } else if (id==2) {
            name = "img_o";
        } else if (id==3) {
            name = "img_p";
        } else if (id==4) {
            name = "img_h";
        }else {
            name = "img_u";
        }
        image = new Image(ResourceManager.shared().atlasHup.findRegion(name));
        table = new Table();
        for (int i = 0; i < 50; i++) {
            table.add(new Image(ResourceManager.shared().atlasHup.findRegion(name))).row();
        }
        // The table is fifty rows tall and the pane one row high, so a scroll of n times the image
        // height shows row n.
        table.setSize(image.getWidth(),image.getHeight()*50);

        scrollPane = new ScrollPane(table);
        scrollPane.setSize(table.getWidth(),image.getHeight());

        addActor(image);
        addActor(scrollPane);
        scrollPane.setVisible(false);
        setSize(image.getWidth(),image.getHeight());
    }

    public void runEffect() {
        image.setVisible(false);
        scrollPane.setVisible(true);
        scrollPane.addAction(Actions.sequence(Actions.repeat(200, Actions.run(new Runnable() {
            @Override
            public void run() {
                // MathUtils.random(0, 51) includes both ends, so each of the 200 repeats jumps to
                // one of 52 row offsets.
                scrollPane.setScrollY(image.getHeight()* MathUtils.random(0,51));
            }
        })), Actions.run(new Runnable() {
            @Override
            public void run() {
                // Both the settle step and the restore step leave the pane at 45 image heights.
                // For an image 40 high that is a scroll of 1800, so a later run starts from the
                // same place.
                scrollPane.setScrollY(image.getHeight()*45);
            }
        }),Actions.run(new Runnable() {
            @Override
            public void run() {
                image.setVisible(true);
                scrollPane.setVisible(false);
                scrollPane.setVisible(false);
                scrollPane.setScrollY(image.getHeight()*45);
            }
        })));
    }
}
