package com.telririo.svip;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.telririo.svip.component.Image;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.nio.file.Path;
import java.util.List;

import static com.telririo.svip.GameHarness.field;
import static com.telririo.svip.GameHarness.login;
import static com.telririo.svip.GameHarness.waitFor;

public class EventBannerTest {
    /**
     * With two events on the stand-in, each lobby banner gets its image from the stand-in's image
     * server through HttpImageNew, which keeps it in its cache folder (under a fresh home here).
     */
    @Test
    public void eachEventBannerShowsTheImageItFetchedIntoTheCache(@TempDir Path home) throws Exception {
        System.setProperty("user.home", home.toString());
        System.setProperty("svip.stub.events", "2");
        MainGame game = GameHarness.start();
        login("eventuser", "secret1");
        List<Image> banners = field(game.mainScreen.menu.groupTop, "arr_img");
        for (int i = 1; i <= 2; i++) {
            FileHandle cached = Gdx.files.external("svip/giftevent" + i + ".png");
            Image banner = banners.get(i - 1);
            waitFor(() -> cached.exists()
                    && ((TextureRegionDrawable) banner.getDrawable()).getRegion().getRegionWidth() == 300, "banner " + i);
        }
    }

    /** Seven events fill the six banner slots. */
    @Test
    public void moreEventsThanSlotsFillEverySlot(@TempDir Path home) throws Exception {
        System.setProperty("user.home", home.toString());
        System.setProperty("svip.stub.events", "7");
        MainGame game = GameHarness.start();
        login("eventmany", "secret1");
        waitFor(() -> ((List<?>) field(game.mainScreen.menu.groupTop, "events")).size() == 6, "six banners");
    }
}
