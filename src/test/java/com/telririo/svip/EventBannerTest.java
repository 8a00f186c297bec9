package com.telririo.svip;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.telririo.svip.base.HttpImageNew;
import com.telririo.svip.component.Image;
import com.telririo.svip.utils.HttpImage;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import static com.telririo.svip.GameHarness.field;
import static com.telririo.svip.GameHarness.login;
import static com.telririo.svip.GameHarness.onRender;
import static com.telririo.svip.GameHarness.waitFor;
import static org.junit.jupiter.api.Assertions.assertNull;

public class EventBannerTest {
    @TempDir
    static Path home;
    static MainGame game;

    /** The pictures' cache lies under a fresh home. */
    @BeforeAll
    static void start() throws Exception {
        System.setProperty("user.home", home.toString());
        game = GameHarness.start();
    }

    /**
     * With two events on the stand-in, each lobby banner gets its image from the stand-in's image
     * server through HttpImageNew, which keeps it in its cache folder.
     */
    @Test
    public void eachEventBannerShowsTheImageItFetchedIntoTheCache() throws Exception {
        System.setProperty("svip.stub.events", "2");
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
    public void moreEventsThanSlotsFillEverySlot() throws Exception {
        System.setProperty("svip.stub.events", "7");
        login("eventmany", "secret1");
        waitFor(() -> ((List<?>) field(game.mainScreen.menu.groupTop, "events")).size() == 6, "six banners");
    }

    /**
     * A cached picture that does not decode, and a google avatar whose account id is no gmail
     * address, leave their images as they were, and the game goes on.
     */
    @Test
    public void aCachedPictureThatDoesNotDecodeLeavesTheImageAsItWas() throws Exception {
        Gdx.files.external("svip/giftbroken.png").writeString("not a picture", false);
        Gdx.files.external("svip/userbroken.png").writeString("not a picture", false);
        Image gift = new Image(), avatar = new Image(), google = new Image();
        new HttpImageNew().requestGift("http://localhost/broken.png", gift);
        new HttpImage(avatar, "http://localhost/broken.png");
        new HttpImage(google, "http://localhost:" + pictures(new CountDownLatch(0)) + "/googleusercontent.com/a");
        Thread.sleep(1000);
        onRender(() -> {
            assertNull(gift.getDrawable());
            assertNull(avatar.getDrawable());
            assertNull(google.getDrawable());
        });
    }

    /** A download cut off midway leaves no file that a later request would take for the picture. */
    @Test
    public void aPictureCutOffMidwayLeavesNoCachedFile() throws Exception {
        for (int i = 0; i < 2; i++) {
            CountDownLatch cut = new CountDownLatch(1);
            String url = "http://localhost:" + pictures(cut) + "/cut" + i + ".png";
            FileHandle part = Gdx.files.external(i == 0 ? "svip/giftcut0.png" : "svip/usercut1.png");
            if (i == 0)
                new HttpImageNew().requestGift(url, new Image());
            else
                new HttpImage(new Image(), url);
            waitFor(() -> part.exists(), "the copy to begin");
            cut.countDown();
            waitFor(() -> !part.exists(), "the cut copy to be removed");
        }
    }

    /**
     * A one-request picture server on loopback: it answers with the head of a chunked body, and
     * drops the connection once cut is counted down. Returns its port.
     */
    static int pictures(CountDownLatch cut) throws Exception {
        ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        new Thread(() -> {
            try (ServerSocket ss = server; Socket s = ss.accept()) {
                BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream()));
                while (!in.readLine().isEmpty()) {
                }
                OutputStream out = s.getOutputStream();
                out.write("HTTP/1.1 200 OK\r\nTransfer-Encoding: chunked\r\n\r\n400\r\n".getBytes());
                out.write(new byte[1024]);
                out.write("\r\n".getBytes());
                out.flush();
                cut.await();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();
        return server.getLocalPort();
    }
}
