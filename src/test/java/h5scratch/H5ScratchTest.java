package h5scratch;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.telririo.svip.base.BaseInfo;
import org.junit.jupiter.api.Test;

import static com.telririo.svip.GameHarness.*;

public class H5ScratchTest {
    @Test
    void probe() throws Exception {
        start();
        login("probe1", "secret1");
        waitFor(() -> BaseInfo.gI().tctInfo.size() == 4, "rooms");
        Thread.sleep(3000);
        click(game.mainScreen.fitSelectGame.icon_tetcotruyen);
        waitFor(() -> BaseInfo.gI().isTCT, 30, "tct");
        Thread.sleep(2000);
        click(field(game.mainScreen.tetCoTruyenStage, "btn_quay"));
        Thread.sleep(1500);
        onRender(() -> game.mainScreen.dialogThongBao.onHide());
        Thread.sleep(1500);
        for (String b : new String[]{"btn_quay", "btn_help", "btn_exit", "btn_cuoc_next"}) {
            onRender(() -> {
                Actor a = field(game.mainScreen.tetCoTruyenStage, b);
                Vector2 p = a.localToStageCoordinates(new Vector2(a.getWidth() / 2, a.getHeight() / 2));
                a.getStage().stageToScreenCoordinates(p);
                for (Actor c : game.mainScreen.stageDialog.getRoot().getChildren()) System.out.println("PROBE dialog " + c.getClass().getName() + " " + c.isVisible());
                InputMultiplexer m = (InputMultiplexer) Gdx.input.getInputProcessor();
                for (InputProcessor ip : m.getProcessors()) {
                    if (ip instanceof Stage) {
                        Stage st = (Stage) ip;
                        Vector2 q = st.screenToStageCoordinates(new Vector2(p));
                        Actor h = st.hit(q.x, q.y, true);
                        System.out.println("PROBE " + b + " " + ip.getClass().getSimpleName() + " -> " + (h == null ? null : h.getClass().getName() + " " + h.getName() + " parent " + (h.getParent() == null ? null : h.getParent().getClass().getName() + " " + h.getParent().getParent())));
                    }
                }
            });
        }
    }
}
